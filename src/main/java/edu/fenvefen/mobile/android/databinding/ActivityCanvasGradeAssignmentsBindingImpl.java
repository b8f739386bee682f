/*
 * Implements the grade assignments binding: one walk of the inflated tree fills a 9-slot array
 * using an id table and an include table, and the parent fields are set from that array. The
 * included toolbar is treated as a child binding. It is registered as observed field 0, and
 * invalidation, execution, the pending check and the lifecycle owner are all passed on to it. Bit
 * 0 of the dirty flags records a toolbar change notice and bit 1 a full invalidation.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityCanvasGradeAssignmentsBindingImpl extends ActivityCanvasGradeAssignmentsBinding  {

    /**
     * Declares that the root (slot 0) includes toolbar_generic, whose binding goes into slot 2;
     * mapBindings builds that nested binding itself, so slot 2 already holds a
     * ToolbarGenericBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {2},
            new int[] {R.layout.toolbar_generic});
        // The connection layout in slot 1 is found only by id and is wrapped by hand in the
        // constructor, so unlike the toolbar it is not tracked as a child binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.internet_connection_layout, 1);
        sViewsWithIds.put(R.id.dataLayout, 3);
        sViewsWithIds.put(R.id.noDataText, 4);
        sViewsWithIds.put(R.id.assignmentGroupHeader, 5);
        sViewsWithIds.put(R.id.refreshView, 6);
        sViewsWithIds.put(R.id.gradesListView, 7);
        sViewsWithIds.put(R.id.progress_bar_gradeslist, 8);
    }
    public long mDirtyFlags = -1L;
    public ActivityCanvasGradeAssignmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasGradeAssignmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CPTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , bindings[1] != null ? InternetConnectionLayoutBinding.bind((View) bindings[1]) : null
            , (CPTextView) bindings[4]
            , (ProgressBar) bindings[8]
            , (SwipeRefreshLayout) bindings[6]
            , (ToolbarGenericBinding) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar as observed field 0, which is why super was given a local field
        // count of 1; the toolbar's change notices then reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The toolbar runs its own pending bindings in the same pass, after this binding's flags
        // have been cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1, which nothing else sets; the toolbar is invalidated as well so
            // that both rebind together.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with fieldId 0 sets bit 0 and reports a change; any other field id is ignored
     * and returns false.
     */
    private boolean onChangeToolbar(ToolbarGenericBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
