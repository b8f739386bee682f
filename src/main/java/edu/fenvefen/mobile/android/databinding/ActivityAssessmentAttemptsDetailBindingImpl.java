/*
 * Concrete binding for activity_assessment_attempts_detail. ViewDataBinding.mapBindings fills a
 * 9-slot array using an include table and an id table, and the private constructor hands the slots
 * to the parent, wrapping two of them in their own bindings. After construction only the included
 * ToolbarGenericBinding is kept in step: mDirtyFlags, guarded by the lock on this, becomes 0x2 on
 * invalidateAll and gains 0x1 on a whole-object toolbar change. executeBindings clears the flags
 * and runs the toolbar's bindings, since this layout has no variables of its own.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public  class ActivityAssessmentAttemptsDetailBindingImpl extends ActivityAssessmentAttemptsDetailBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root RelativeLayout, 1 is llLayout1, and 2 to 8 are the include and
        // ids below; the same 9 is passed to mapBindings.
        sIncludes = 
            new ViewDataBinding.IncludedLayouts(9);
        // The toolbar_generic include fills slot 4 with a ready ToolbarGenericBinding.
        sIncludes.setIncludes(0, new String[] { "toolbar_generic" }, new int[] { 4 },
         new int[] { R.layout.toolbar_generic});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold plain views; the constructor wraps them with
        // InternetConnectionLayoutBinding.bind and ProgresssBarLayoutBinding.bind, passing null
        // for either view that is absent.
        sViewsWithIds.put(R.id.networkLayout, 2);
        sViewsWithIds.put(R.id.center_progress_bar_Assessment_attempt, 3);
        sViewsWithIds.put(R.id.assessmentDetailView, 5);
        sViewsWithIds.put(R.id.syllabusTitle, 6);
        sViewsWithIds.put(R.id.swiperefresh, 7);
        sViewsWithIds.put(R.id.attempt_list, 8);
    }
    
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityAssessmentAttemptsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                       @NonNull View root) {
        // The mapped array feeds the private constructor, which reads the views by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAssessmentAttemptsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example
        // assessmentDetailView comes from slot 5 and attemptList from slot 8.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (bindings[3] != null) ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[1]
            , (bindings[2] != null) ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , (SwipeRefreshLayout) bindings[7]
            , (CPTextView) bindings[6]
            , (ToolbarGenericBinding) bindings[4]
            );
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds llLayout1 by its tag; that
        // tag, and the root's on the next line, are cleared once the lookup is done.
        this.llLayout1.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding as the container of the toolbar binding before the first rebind.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding, so binding the same view again can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending 0x1; the nonzero value keeps
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views are rebound on the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero local flags answer at once; otherwise the toolbar's own pending state
            // decides.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarGenericBinding Toolbar, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and returns true to trigger a rebind; a single
        // property id returns false.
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
        // Flags are reset first; the only binding work left is executing the toolbar's pending
        // bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
