/*
 * Concrete binding for activity_announcements_detail_canvas. ViewDataBinding.mapBindings fills a
 * 13-slot array from the include and id tables, and the private constructor passes each slot to
 * the parent in parameter order. Afterwards the binding only mirrors the included
 * ToolbarGenericModulesBinding: mDirtyFlags, guarded by the lock on this, holds 0x2 after
 * invalidateAll and gains 0x1 on a whole-object toolbar change. executeBindings resets the flags
 * and runs only the toolbar's bindings, and setVariable accepts any id without storing anything.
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

public class ActivityAnnouncementsDetailCanvasBindingImpl extends ActivityAnnouncementsDetailCanvasBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 for the root LinearLayout and 1 to 12 for the entries below; the same
        // count is passed to mapBindings.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(13);
        // The toolbar_generic_modules include fills slot 2 with a ToolbarGenericModulesBinding,
        // which the constructor casts without wrapping.
        sIncludes.setIncludes(0, new String[]{"toolbar_generic_modules"}, new int[]{2},
                new int[]{R.layout.toolbar_generic_modules});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is a plain view, so the constructor binds it with
        // InternetConnectionLayoutBinding.bind, or passes null when the view is missing.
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
     * All bits are set until the constructor's invalidateAll overwrites the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityAnnouncementsDetailCanvasBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAnnouncementsDetailCanvasBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example
        // announcementDetailWebView comes from slot 11 and Txt from slot 8.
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
                , (ToolbarGenericModulesBinding) bindings[2]
                , (View) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbarAnnouncement);
        // Tags the root view with this binding, so that binding the same view again can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier 0x1 is lost; the nonzero value is what
            // hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so both bindings rebind on the next pass.
        toolbarAnnouncement.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero local flag is enough; when it is zero, the toolbar's pending state
            // decides.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbarAnnouncement.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids fall through and report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarAnnouncement((ToolbarGenericModulesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarAnnouncement(ToolbarGenericModulesBinding ToolbarAnnouncement, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and returns true to request a rebind; any
        // single property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags go to zero first; the only binding work is then running the toolbar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarAnnouncement);
    }
}
