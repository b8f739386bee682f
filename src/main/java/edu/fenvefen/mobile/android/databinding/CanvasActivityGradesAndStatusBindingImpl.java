/*
 * Binds the grades-and-status screen to typed view fields and keeps its single included toolbar
 * binding in step with it. The two static tables tell mapBindings where each view goes in a
 * 32-slot array, and the private constructor then casts those slots into the superclass fields.
 * After that, mDirtyFlags records pending work under synchronized(this). invalidateAll and toolbar
 * change events set bits in it, and executeBindings clears them and passes the rebind on to the
 * toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class CanvasActivityGradesAndStatusBindingImpl extends CanvasActivityGradesAndStatusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-two matches the slot count given to mapBindings, one slot for each index from 0
        // through 31.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Only the view in slot 1 has an include. Its toolbar_generic layout becomes the
        // ToolbarGenericBinding kept in slot 5, which is why slot 5 never appears in
        // sViewsWithIds.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic"},
            new int[] {5},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        // Slots 0, 1, 2 and 5 get no id entry here. Slot 5 comes from the include above, and the
        // first three are not located through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with R.id.studentTab lands in slot 3, which the constructor wraps with
        // InternetConnectionLayoutBinding.bind if a view was found there.
        sViewsWithIds.put(R.id.studentTab, 3);
        sViewsWithIds.put(R.id.center_progress_bar_grade, 4);
        // R.id.viewAllGrades goes to slot 6, which becomes the last constructor argument, a
        // CPTextView.
        sViewsWithIds.put(R.id.viewAllGrades, 6);
        sViewsWithIds.put(R.id.commonFrame, 7);
        sViewsWithIds.put(R.id.facultyView, 8);
        sViewsWithIds.put(R.id.noAssignmentsStatusesTxt, 9);
        sViewsWithIds.put(R.id.facultyContainer, 10);
        sViewsWithIds.put(R.id.studentView, 11);
        sViewsWithIds.put(R.id.studentContainer, 12);
        sViewsWithIds.put(R.id.noCurrentCourseGradeTxt, 13);
        sViewsWithIds.put(R.id.currentGradeBlockLayout, 14);
        sViewsWithIds.put(R.id.gradeRightSideImg, 15);
        sViewsWithIds.put(R.id.gradeMoreInfoImg, 16);
        sViewsWithIds.put(R.id.keepMeLbl, 17);
        sViewsWithIds.put(R.id.currentGradePercentTxt, 18);
        sViewsWithIds.put(R.id.gradeUpdateDateTxt, 19);
        sViewsWithIds.put(R.id.noAssignmentGradeLayout, 20);
        sViewsWithIds.put(R.id.gradeAssignmentMsgTxt, 21);
        sViewsWithIds.put(R.id.assignmentGradesPopperLayout, 22);
        sViewsWithIds.put(R.id.cheviAssig, 23);
        sViewsWithIds.put(R.id.assignmentTopLine, 24);
        sViewsWithIds.put(R.id.assignmentGradesNotificationLayout, 25);
        sViewsWithIds.put(R.id.noOtherGradeLayout, 26);
        sViewsWithIds.put(R.id.otherGradeAssignmentMsgTxt, 27);
        sViewsWithIds.put(R.id.otherGradesPopperLayout, 28);
        sViewsWithIds.put(R.id.cheviOther, 29);
        sViewsWithIds.put(R.id.otherTopLine, 30);
        sViewsWithIds.put(R.id.otherGradesNotificationLayout, 31);
    }

    public CanvasActivityGradesAndStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy using both static tables and returns the filled
        // slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CanvasActivityGradesAndStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed child fields. Field 0 is the toolbar binding, matching
        // the only case in onFieldChange. Slots 3 and 4 are wrapped with their own bind calls only
        // when non-null, so those two superclass fields may be null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (bindings[4] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[21]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (bindings[3] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[20]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            );
        this.parentLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.toolbarBlock.setTag(null);
        // Makes this binding the container of the toolbar binding, which the methods below treat
        // as one unit by forwarding invalidation, lifecycle and execution to it.
        setContainedBinding(this.toolbarGeneric);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees complete
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits and leaves only bit 1. The
                // toolbar is invalidated separately because its dirty state lives in its own
                // binding.
                mDirtyFlags = 0x2L;
        }
        toolbarGeneric.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. Pending work is reported if either this
        // binding or the toolbar still has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarGeneric.hasPendingBindings()) {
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
        // Hands the same owner to the toolbar so both bindings observe with one lifecycle.
        toolbarGeneric.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarGeneric((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarGeneric(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding ToolbarGeneric, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A single-property change on the toolbar
        // returns false and leaves the flags alone.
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
            // Flags are cleared before the work runs, so a mark made by another thread during
            // execution survives to the next pass. This layout has no expressions of its own, so
            // executing only runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarGeneric);
    }
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with 0x2.
     * Bit 0 is set by toolbar changes and bit 1 by invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarGeneric
        flag 1 (0x2L): null
    flag mapping end*/
}
