/*
 * Binds the grades layout's views to typed fields. It resolves them once from the inflated root
 * and keeps one included toolbar binding in step with this binding. A ten-slot array from
 * mapBindings feeds the superclass constructor. The toolbar is registered as local field 0, so its
 * changes set bit 0 of mDirtyFlags. A full invalidation sets bit 1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the toolbar, so
 * the parent and the included binding are refreshed together.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;

public class ActivityCanvasGradesFacultyBindingImpl extends ActivityCanvasGradesFacultyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root, indexes 1 to 3 and 5 to 9 hold views, and the include
        // declared under slot 0 places the toolbar's own binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        // Each id listed here is stored in the given slot; slots 0 and 1 are not listed and are
        // found by the tags that mapBindings reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_Assignments, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noAssignmentsLayout, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentsListSwipeToRefresh, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentsListLayout, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentGroupHeader, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentsListView, 9);
    }

    public ActivityCanvasGradesFacultyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasGradesFacultyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index must match the slot assigned above, for example 4 for the toolbar and 8 for
        // the header. The 1 reserves one observed field for the toolbar. Slots 2 and 3 become
        // bindings only when the view is present and are otherwise null.
        super(bindingComponent, root, 1
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            , (bindings[3] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[2] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[5]
            );
        // Registering the toolbar as local field 0 routes its change events to onFieldChange.
        setContainedBinding(this.assignmentsToolbar);
        // Clears the tag that mapBindings used to find this view.
        this.llNetworkAssignment.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding later.
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones initial
        // flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind and drops any stale bit 0.
                mDirtyFlags = 0x2L;
        }
        assignmentsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending while the included toolbar still has work queued.
        if (assignmentsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so anything observed inside it follows the same
        // lifecycle.
        assignmentsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAssignmentsToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssignmentsToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding AssignmentsToolbar, int fieldId) {
        // Only a change to all of the toolbar's fields sets bit 0 and reports true; a single-field
        // change does not.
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
            // Flags are cleared first, so a change that arrives while bindings run marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // The toolbar's own pending bindings run inside this pass.
        executeBindingsOn(assignmentsToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignmentsToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
