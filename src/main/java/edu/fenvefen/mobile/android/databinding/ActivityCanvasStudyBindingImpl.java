/*
 * Maps a view array of seven slots onto the fields of ActivityCanvasStudyBinding and tracks one
 * included toolbar binding. mapBindings fills the slot array from the two static tables. The
 * private constructor hands slots to the parent, clears the root's tag and registers the toolbar
 * as local field 0. The dirty-flag methods then report and clear pending work, forwarding each
 * step to the toolbar, and they touch mDirtyFlags only inside synchronized(this).
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCanvasStudyBindingImpl extends ActivityCanvasStudyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. The toolbar include lives directly in the root at slot 0,
        // and its binding is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_modules"},
            new int[] {3},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic_modules});
        // Id-to-slot table. Slot 0 is the root itself and needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 1);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_study, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.studiesListView, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.studiesSwipeLayout, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noInfoTxt, 6);
    }

    public ActivityCanvasStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 must match the IncludedLayouts size, because every index in both tables
        // must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are root views of included layouts found by id, so each is bound here, or
        // left null when mapBindings found nothing. Slot 3 is already a binding built from
        // sIncludes and is only cast.
        super(bindingComponent, root, 1
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[1]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Local field 0 becomes the toolbar, matching the single case in onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 is discarded. A full rebind covers the
                // toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock. The toolbar is asked only after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Keeps the toolbar's observers tied to the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because local field 0 is registered only through
                // setContainedBinding with the toolbar.
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Worked case: a toolbar change with fieldId 0 turns flags 0 into 0x1, so
            // hasPendingBindings returns true until executeBindings clears it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so the only work is letting the toolbar run its own
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
