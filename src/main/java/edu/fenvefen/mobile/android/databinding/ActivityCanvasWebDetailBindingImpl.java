/*
 * Builds the concrete binding for activity_canvas_web_detail. The two static tables tell
 * mapBindings which slot of a 12-entry array receives each tagged view, each view found by id, and
 * the included toolbar, and the constructor then casts those slots into the parent's fields. A
 * single long, flags, records pending work: invalidateAll and toolbar changes set bits, and
 * executeBindings clears them before running the toolbar's own bindings. Only the toolbar is
 * registered as a contained binding, so it alone receives forwarded invalidation and lifecycle
 * calls; the other included layouts are wrapped with bind() once and left alone.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ActivityCanvasWebDetailBindingImpl extends ActivityCanvasWebDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar_generic_modules include sits inside the view at slot 1, and its binding is
        // stored at slot 7, which the constructor reads as toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic_modules"},
            new int[] {7},
            new int[] {R.layout.toolbar_generic_modules});
        // Each id is paired with the array slot the constructor later reads; for example, webView
        // goes to slot 10 and commonWebProgressBar to slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 4);
        sViewsWithIds.put(R.id.warningLayout, 5);
        sViewsWithIds.put(R.id.center_progress_bar_common_details, 6);
        sViewsWithIds.put(R.id.commonPullToRefresh, 8);
        sViewsWithIds.put(R.id.studyTitle, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.commonWebProgressBar, 11);
    }
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    public long flags = -1L;

    public ActivityCanvasWebDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasWebDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, the toolbar at local id 0. A slot that
        // mapBindings left null produces a null field instead of a wrapped binding.
        super(bindingComponent, root, 1
            , bindings[6] != null ? ProgresssBarLayoutBinding.bind((View) bindings[6]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[4] != null ? InternetConnectionLayoutBinding.bind((View) bindings[4]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) bindings[7]
            , bindings[5] != null ? PageWarningLayoutBinding.bind((View) bindings[5]) : null
            , (android.webkit.WebView) bindings[10]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        // Slots 0 to 3 are the views found by their binding tags; clearing the tags removes those
        // markers once the references are held.
        this.netblock.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs last, so every field, including toolbar, is assigned before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes from onChangeToolbar and
            // executeBindings. For example, right after construction flags is 0x2, so this returns
            // true even when the toolbar itself is idle.
            if (flags != 0) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll
                    // survives; returning true makes the base class request a rebind.
                    flags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change that arrives during its
            // execution sets a fresh bit instead of being erased.
            flags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
