/*
 * Connects the grades-detail screen's views to the typed fields of its abstract binding parent,
 * and tracks when the included toolbar must be rebound. The public constructor passes the root
 * view to mapBindings, which fills a 29-slot array using the static include table and the
 * id-to-slot map. The private constructor then casts each slot into the parent's fields. The only
 * state is mDirtyFlags: invalidateAll resets it to 0x2, a whole-toolbar change ORs in 0x1, and
 * executeBindings clears it and hands work to the toolbar, which is the only thing it binds.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasAssignmentGradesDetailBindingImpl extends ActivityCanvasAssignmentGradesDetailBinding  {

    /**
     * Records which slots are filled by included layouts rather than plain views, so mapBindings
     * builds a child binding for them instead of returning a bare View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count, indexes 0 to 28. It must equal the size passed to
        // mapBindings in the public constructor, or the highest slots would fall outside the
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include sits under slot 0, the root. Its toolbar_generic_modules binding goes into
        // slot 4, which the private constructor casts to ToolbarGenericModulesBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_modules"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic_modules});
        // Maps view ids to array slots for views that carry no binding tag of their own;
        // mapBindings looks each one up by id while walking the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        // This entry uses a raw numeric id rather than an R.id constant. Whatever view carries it
        // fills slot 2, which the private constructor wraps with
        // InternetConnectionLayoutBinding.bind.
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(R.id.center_progress_bar_classmates_list, 3);
        sViewsWithIds.put(R.id.assignmentDetails, 5);
        sViewsWithIds.put(R.id.viewUnitTxt, 6);
        sViewsWithIds.put(R.id.scoringLayout, 7);
        sViewsWithIds.put(R.id.score, 8);
        sViewsWithIds.put(R.id.possibleScore, 9);
        sViewsWithIds.put(R.id.assignmentTitle, 10);
        sViewsWithIds.put(R.id.gradedDate, 11);
        sViewsWithIds.put(R.id.labelSubmitted, 12);
        sViewsWithIds.put(R.id.submittedDate, 13);
        // These two raw ids fill slots 14 and 15. The private constructor casts those to a
        // LinearLayout and a CPTextView, passed as its fifth and sixth view arguments.
        sViewsWithIds.put(2131362006, 14);
        sViewsWithIds.put(2131362010, 15);
        sViewsWithIds.put(R.id.lateStatus, 16);
        sViewsWithIds.put(R.id.assignmentGroupHeader, 17);
        sViewsWithIds.put(R.id.assignmentGroup, 18);
        sViewsWithIds.put(R.id.submissionTypeHeader, 19);
        sViewsWithIds.put(R.id.submissionType, 20);
        sViewsWithIds.put(R.id.contentHeader, 21);
        sViewsWithIds.put(R.id.webView, 22);
        sViewsWithIds.put(R.id.submissionDetailHeader, 23);
        sViewsWithIds.put(R.id.noSubmissionText, 24);
        sViewsWithIds.put(R.id.otherFeedbackHeader, 25);
        sViewsWithIds.put(R.id.otherFeedbackText, 26);
        sViewsWithIds.put(R.id.viewSubmissionDetail, 27);
        sViewsWithIds.put(R.id.viewFullSiteLink, 28);
    }

    public ActivityCanvasAssignmentGradesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once here, and the resulting array is used only during
        // construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasAssignmentGradesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed child objects: the toolbar, later seen in onFieldChange
        // as localFieldId 0. Argument order must match the parent's parameter list exactly. Slots
        // 2 and 3 are wrapped in child bindings only when present; otherwise null is passed
        // through.
        super(bindingComponent, root, 1
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[18]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , bindings[3] != null ? ProgresssBarLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[21]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[24]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[25]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[26]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[23]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[20]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) bindings[4]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[28]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[27]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.webkit.WebView) bindings[22]
            );
        // Clears the tags that mapBindings matched on, so the root and the slot-1 layout keep no
        // binding marker after setup.
        this.llNetwork.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding so that it follows this binding's rebinds and
        // lifecycle owner.
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first binding pass. It also replaces the all-ones starting value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by onChangeToolbar and executeBindings too, so every access locks
        // on this object.
        synchronized(this) {
                // Assigns rather than ORs: 0x2 stands for a full refresh, so any smaller pending
                // flag such as 0x1 is dropped as already covered.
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
        // Pending work in the toolbar counts as pending here too, even when this object's own
        // flags are 0.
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
                // Only slot 0 is observed, so any other localFieldId is reported as causing no
                // change.
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. A change to a single field
        // returns false and triggers no rebind from this level.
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
            // Flags are cleared before the toolbar runs, so a change raised during that run sets
            // them again rather than being wiped.
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own; the whole pass is running the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
