/*
 * Maps the text-submission layout into the typed fields of its abstract parent and keeps the
 * included canvas toolbar's bindings current. mapBindings fills an 8-slot array from the include
 * table and id map, and the private constructor casts the slots in the parent's argument order.
 * invalidateAll, onChangeToolbar and executeBindings share mDirtyFlags under a lock: 0x2 means a
 * full refresh, 0x1 means the toolbar changed, and a pass clears both before running the toolbar's
 * bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasAssignmentTextSubmissionLayoutBindingImpl extends ActivityCanvasAssignmentTextSubmissionLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots, 0 to 7, matching the count passed to mapBindings; slots 0 to 2 are tagged views
        // and 3 to 7 come from includes or ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The canvas toolbar is included under slot 1, and its binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic_canvas"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic_canvas});
        // Maps views that have ids but no binding tag to slots 3, 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // A raw numeric id. The view carrying it fills slot 3, which becomes networkLayout through
        // InternetConnectionLayoutBinding.bind.
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(R.id.commonPullToRefresh, 5);
        sViewsWithIds.put(R.id.editTextComment, 6);
        sViewsWithIds.put(R.id.commonWebProgressBar, 7);
    }

    public ActivityCanvasAssignmentTextSubmissionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree fills the slot array that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasAssignmentTextSubmissionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the toolbar as the only observed object. Slot 2 becomes netblock. Slot 3 is
        // wrapped only if the view exists, so otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Clears the tags mapBindings used on slots 0, 1 and 2 once their views are captured.
        this.netblock.setTag(null);
        // Registers the toolbar as a child, so rebinds and lifecycle owner changes reach it.
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets flags to 0x2 for the first pass, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because a full refresh makes the 0x1 toolbar flag
                // redundant.
                mDirtyFlags = 0x2L;
        }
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
        // Pending toolbar work counts as pending here too, even when this object's own flags are
        // 0.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0, the toolbar, is tracked; every other id reports no change.
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding Toolbar, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and returns true; changes to single fields
        // return false.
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
            // Clearing before running the toolbar means a change raised during that run leaves a
            // fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // This pass has no bindings of its own; it only runs the toolbar's.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
