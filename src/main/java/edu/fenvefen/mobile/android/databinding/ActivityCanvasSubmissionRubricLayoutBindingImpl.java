/*
 * Fills the abstract rubric binding's fields from a twelve-slot view array and keeps its included
 * generic toolbar binding in step. The static tables place the toolbar include inside the view at
 * slot 1 and locate the other views by id. The private constructor casts each slot, clears tags on
 * slots 0, 1 and 2, registers the toolbar as local field 0 and requests an initial bind. After
 * that, toolbar changes set bit 0x1, invalidateAll sets 0x2, and executeBindings clears both
 * before handing off to the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCanvasSubmissionRubricLayoutBindingImpl extends ActivityCanvasSubmissionRubricLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. setIncludes(1, ...) places the toolbar include inside the view at slot 1
        // rather than in the root, and stores its binding in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        // Slots 0, 1 and 2 have no entry because they are the tagged views the constructor clears.
        // Slot 3 is the view later wrapped as the network-status binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonPullToRefresh, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.bottomMenu, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.comment, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commentTextView, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.files, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.rubric, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonWebProgressBar, 7);
    }

    public ActivityCanvasSubmissionRubricLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 12-entry array; entries for views that are not found stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasSubmissionRubricLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, bottomMenu
        // comes from slot 8, comment from slot 9 and commentTextView from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // netblock is slot 2, so clearing its tag through the field has the same effect as the two
        // casts above.
        this.netblock.setTag(null);
        // Without this registration, toolbar changes would never reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bit, including 0x1 from the toolbar, is replaced by 0x2.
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
        // Pending work in the included toolbar counts as pending for this binding too.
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
        // Forwarded so the toolbar observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast targets ToolbarGenericBinding, matching the type the toolbar was
                // registered with.
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled. Any other field id from the toolbar returns false and
            // leaves the flags untouched.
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
            // Clearing happens before the toolbar runs, so bits set while it binds are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
