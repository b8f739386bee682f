/*
 * Fills the assignment-submission binding's fields from a 16-slot view array and keeps the
 * included generic toolbar's bindings in step with its own. mapBindings fills the array from the
 * include table and id map, and the private constructor casts each slot into the parent's final
 * fields in the parent's argument order. mDirtyFlags is the shared state: invalidateAll resets it
 * to 0x2, an observed toolbar change adds 0x1, and executeBindings clears it before running the
 * toolbar's own pass. No data values are bound at this level.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasAssignmentSubmissionLayoutBindingImpl extends ActivityCanvasAssignmentSubmissionLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots, indexes 0 to 15; this must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The toolbar include lives under slot 1 rather than the root. Its binding fills slot 4,
        // which the private constructor casts to ToolbarGenericBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic});
        // Views found by id rather than by binding tag, each mapped to its fixed slot in the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        // A raw numeric id. The view carrying it fills slot 3, which the private constructor wraps
        // with InternetConnectionLayoutBinding.bind to become networkLayout.
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(R.id.defaultImageLayout, 5);
        sViewsWithIds.put(R.id.sampleImage, 6);
        sViewsWithIds.put(R.id.commonPullToRefresh, 7);
        sViewsWithIds.put(R.id.fileAttachmentLayout, 8);
        sViewsWithIds.put(R.id.mImageView, 9);
        sViewsWithIds.put(R.id.messageAttachmentLinkTxt, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.bottomMenu, 12);
        sViewsWithIds.put(R.id.camera, 13);
        sViewsWithIds.put(R.id.gallery, 14);
        sViewsWithIds.put(R.id.device, 15);
    }

    public ActivityCanvasAssignmentSubmissionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk here fills the array; after construction only the typed fields
        // remain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasAssignmentSubmissionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-object count, matching the single toolbar case in onFieldChange.
        // Slot 2 becomes netblock. Slot 3 is wrapped only when non-null, so a missing view passes
        // null into networkLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Slots 0, 1 and 2 carried binding tags for mapBindings to find. Once they are bound,
        // those tags are cleared.
        this.netblock.setTag(null);
        // Makes the toolbar a child binding, so lifecycle changes and rebinds reach it through
        // this object.
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts the first pass, replacing the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this object keeps flag writes here, in onChangeToolbar and in executeBindings
        // from interleaving.
        synchronized(this) {
                // A full refresh sets exactly 0x2 and discards any pending 0x1, since a full pass
                // covers the toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, then asks for a rebind of this object. The toolbar is
        // refreshed through executeBindingsOn on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the toolbar still has unrun bindings, even when this object's
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the toolbar, so its observers follow the same owner as
        // this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the toolbar, the only tracked object; any other id returns
                // false.
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding Toolbar, int fieldId) {
        // Only BR._all, a change to the whole toolbar object, sets 0x1 and requests work.
        // Single-field ids are ignored here.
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
            // Clearing first means a toolbar change that arrives during the pass below sets a
            // fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        // The pass consists only of running the toolbar's bindings; this layout has no expressions
        // of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
