/*
 * Binds the login browser layout and keeps its included toolbar binding in sync. mapBindings fills
 * sixteen slots. The include declared under slot 1 yields the toolbar binding in slot 6, and ids
 * fill slots 4, 5 and 7 to 15. The toolbar is the single observed field, so a full change inside
 * it sets bit 0 of mDirtyFlags. invalidateAll sets bit 1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the toolbar. Slots 4 and 5 are
 * wrapped with their own bind calls and may be null.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;

public class ActivityCanvasLoginInAppBrowserBindingImpl extends ActivityCanvasLoginInAppBrowserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. The include sits inside the view in slot 1, and its binding lands in slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_generic_canvas_login"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic_canvas_login});
        // Slots 0 to 3 are not listed, so mapBindings finds them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_common_webview, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonDetailWebView, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonWebProgressBar, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.popup_layout, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.forwordImg, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.refresh_img, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.openBrowserTxt, 12);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.copyLintTxt, 13);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.shareTxt, 14);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.printTxt, 15);
    }

    public ActivityCanvasLoginInAppBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This pass also inflates the include's binding, so slot 6 already holds a
        // ToolbarGenericCanvasLoginBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasLoginInAppBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned above. The 1 reserves local field 0 for the
        // toolbar. Slot 6 is cast directly because mapBindings produced that binding.
        super(bindingComponent, root, 1
            , (bindings[5] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[4] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasLoginBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags used to locate slots 3, 2 and 0; slot 1 is cleared below.
        this.commonWebViewParent.setTag(null);
        this.netblock.setTag(null);
        this.parentLayout.setTag(null);
        // Registers the toolbar as local field 0, so its change events reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.toolbarBlock.setTag(null);
        // Makes the root resolvable back to this binding.
        setRootTag(root);
        // Runs after field initializers, so it overwrites the initial all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full rebind and also clears bit 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, so both rebind together.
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
        // A pending toolbar also counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasLoginBinding Toolbar, int fieldId) {
        // Only a change to all toolbar fields marks bit 0; other field ids are ignored.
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
            // Clearing before the toolbar runs means a change during the pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
