/*
 * Concrete binding for activity_announcements_detail: it locates each view once, hands the views
 * to the abstract parent, and afterwards keeps only the included toolbar binding in step. Two
 * static tables tell ViewDataBinding.mapBindings which of 13 array slots each view or include
 * fills, and the private constructor reads the views out by slot number. The single long
 * mDirtyFlags records pending work under the lock on this: 0x2 after a full invalidation and 0x1
 * when the toolbar reports a whole-object change. executeBindings clears the flags and runs only
 * the toolbar's bindings, because this layout binds no variables of its own.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityAnnouncementsDetailBindingImpl extends ActivityAnnouncementsDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 12 are the views and include listed below, so this
        // size of 13 must match the count passed to mapBindings.
        sIncludes =
            new ViewDataBinding.IncludedLayouts(13);
        // The include on the root puts the toolbar_announcement layout in slot 2, so mapBindings
        // stores a ready ToolbarAnnouncementBinding there, which the constructor casts directly.
        sIncludes.setIncludes(0, new String[] { "toolbar_announcement" }, new int[] { 2 },
         new int[] { R.layout.toolbar_announcement});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds a plain view rather than an include, so the constructor wraps it with
        // InternetConnectionLayoutBinding.bind itself, or passes null if the view is absent.
        sViewsWithIds.put(R.id.networkLayout_announcement, 1);
        sViewsWithIds.put(R.id.titleTxtView, 3);
        sViewsWithIds.put(R.id.rl_view, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.blueDotImage, 6);
        sViewsWithIds.put(R.id.dateTxtView, 7);
        sViewsWithIds.put(R.id.Txt, 8);
        sViewsWithIds.put(R.id.attachmentLayout, 9);
        sViewsWithIds.put(R.id.draftAttachmentLinkTxt, 10);
        sViewsWithIds.put(R.id.announcementDetailWebView, 11);
        sViewsWithIds.put(R.id.commonWebProgressAnnouncementBar, 12);
    }
    
    /**
     * Starts as -1L, with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityAnnouncementsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAnnouncementsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // Each cast index matches the tables: for example Txt is registered at slot 8, so
        // bindings[8] becomes Txt.
        super(bindingComponent, root, 1
            , (CPTextView) bindings[8]
            , (WebView) bindings[11]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[12]
            , (CPTextView) bindings[7]
            , (CPTextView) bindings[10]
            , (bindings[1] != null) ? InternetConnectionLayoutBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[4]
            , (CPTextView) bindings[3]
            , (ToolbarAnnouncementBinding) bindings[2]
            , (View) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the toolbar binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.toolbarAnnouncement);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any 0x1 already set is dropped; 0x2 alone
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views are rebound on the next pass along with
        // this one.
        toolbarAnnouncement.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags give an immediate true; otherwise the result is the toolbar's own
            // pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAnnouncement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar binding observes with the same lifecycle.
        toolbarAnnouncement.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAnnouncement((ToolbarAnnouncementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAnnouncement(ToolbarAnnouncementBinding ToolbarAnnouncement, int fieldId) {
        // Only BR._all, a change to the whole object, sets 0x1 and returns true so that a rebind
        // follows; a change to a single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs. No views of this layout are bound here, so
            // the only work is executing the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarAnnouncement);
    }
}
