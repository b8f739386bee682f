/*
 * Connects the assignment details layout to its binding fields by mapping every view in the
 * inflated tree into a 44-slot array and passing those slots to the parent constructor. Two static
 * tables drive the mapping: sIncludes places the toolbar include inside slot 1, and sViewsWithIds
 * gives the slot for each view found by id. Change tracking covers only the included toolbar
 * binding, whose updates set bits in mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the toolbar too, so the two
 * bindings stay in step.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasAssignmentDetailsLayoutBindingImpl extends ActivityCanvasAssignmentDetailsLayoutBinding  {

    /**
     * Built once in the static block and shared by all instances; lists included layouts by the
     * slot of the view that contains them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its array slot; slots 0 to 3 and 7 have no entry because those views are
     * not looked up by id here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 44 matches the slot count given to mapBindings, so indices 0 to 43 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Inside the view at slot 1, the include named toolbar_generic goes to slot 7 and is
        // inflated from R.layout.toolbar_generic; that slot then holds a ToolbarGenericBinding,
        // which the constructor casts directly.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic"},
            new int[] {7},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id has no field of its own; slot 4 is later wrapped as the networkLayout binding,
        // just as slots 5 and 6 become warningLayout and centerProgressBarCommonDetails.
        sViewsWithIds.put(R.id.linearlayoutCommonDetails, 4);
        sViewsWithIds.put(R.id.warningLayout, 5);
        sViewsWithIds.put(R.id.center_progress_bar_common_details, 6);
        sViewsWithIds.put(R.id.commonPullToRefresh, 8);
        // Example: the view with id assignmentName lands in slot 9, and bindings[9] becomes the
        // assignmentName argument, the second field argument, of the parent constructor.
        sViewsWithIds.put(R.id.assignmentName, 9);
        sViewsWithIds.put(R.id.totalPoints, 10);
        sViewsWithIds.put(R.id.statusIcon, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.dueDate, 13);
        sViewsWithIds.put(R.id.lockedHeader, 14);
        sViewsWithIds.put(R.id.lockedText, 15);
        sViewsWithIds.put(R.id.lockedDivider, 16);
        sViewsWithIds.put(R.id.submissionTypeHeader, 17);
        sViewsWithIds.put(R.id.submissionType, 18);
        sViewsWithIds.put(R.id.submissionDivider, 19);
        sViewsWithIds.put(R.id.attemptsHeader, 20);
        sViewsWithIds.put(R.id.attemptsAllowed, 21);
        sViewsWithIds.put(R.id.attemptsUsed, 22);
        sViewsWithIds.put(R.id.attemptsDivider, 23);
        sViewsWithIds.put(R.id.gradeLabel, 24);
        sViewsWithIds.put(R.id.submitHeader, 25);
        sViewsWithIds.put(R.id.submitText, 26);
        sViewsWithIds.put(R.id.gradePoint, 27);
        sViewsWithIds.put(R.id.quizSettings, 28);
        sViewsWithIds.put(R.id.quizQuestionsLayout, 29);
        sViewsWithIds.put(R.id.questions, 30);
        sViewsWithIds.put(R.id.quizTimeLimitLayout, 31);
        sViewsWithIds.put(R.id.timeLimit, 32);
        sViewsWithIds.put(R.id.quizAllowedAttemptLayout, 33);
        sViewsWithIds.put(R.id.allowedAttempts, 34);
        sViewsWithIds.put(R.id.quizFooter, 35);
        sViewsWithIds.put(R.id.submissionLink, 36);
        sViewsWithIds.put(R.id.rightArrow, 37);
        sViewsWithIds.put(R.id.studyTitle, 38);
        sViewsWithIds.put(R.id.webView, 39);
        sViewsWithIds.put(R.id.submitAssignmentLayout, 40);
        sViewsWithIds.put(R.id.submitAssignmentButton, 41);
        sViewsWithIds.put(R.id.viewQuizzButton, 42);
        sViewsWithIds.put(R.id.commonWebProgressBar, 43);
    }

    public ActivityCanvasAssignmentDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's tree once, filling the 44-slot array from both tables, then delegates
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is read once and cast to the type of the matching parent field; a wrong index or
     * type surfaces here as a ClassCastException.
     */
    private ActivityCanvasAssignmentDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the toolbar, which is local field 0 in
        // onFieldChange. Slots 4, 5 and 6 are wrapped with each included layout's own bind method,
        // and a slot with no view passes null instead.
        super(bindingComponent, root, 1
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[34]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , bindings[6] != null ? ProgresssBarLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[43]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[24]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[27]
            , (android.view.View) bindings[16]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[4] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[38]
            , (android.view.View) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[36]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[18]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[25]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[26]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[32]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[42]
            , bindings[5] != null ? PageWarningLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.webkit.WebView) bindings[39]
            );
        // Clears the view tags used during mapping on the four views in slots 0 to 3.
        this.mainLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.netblock.setTag(null);
        // Registers the toolbar as a child binding so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Marks all state dirty and schedules the first binding pass, which also covers the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending toolbar bit is replaced by bit 1, leaving a
                // non-zero value that hasPendingBindings reports as pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated outside the lock, after this binding's own flags are set.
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
        // With no flags of its own set, a pending change in the toolbar still makes this binding
        // report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar, so both bindings observe with one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only field counted by the 1 passed to the parent; any
        // other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding Toolbar, int fieldId) {
        // Only a change of the whole toolbar binding, BR._all, marks this binding dirty; a
        // single-property id returns false and leaves the flags untouched.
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
            // Flags are cleared under the lock first; no view here reads them, so the only
            // remaining work is the toolbar's own pass.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the toolbar as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
