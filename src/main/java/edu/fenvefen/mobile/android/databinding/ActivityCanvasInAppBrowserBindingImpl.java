/*
 * Maps the in-app browser layout into the fields of its abstract parent and does not observe any
 * data. Seventeen slots are filled by mapBindings: ids fill slots 4 to 16 and tags fill slots 0 to
 * 3. There are no includes, so the toolbar, network view and progress view are wrapped with their
 * own bind calls. With no observed fields, only one dirty bit exists, and executeBindings simply
 * clears it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCanvasInAppBrowserBindingImpl extends ActivityCanvasInAppBrowserBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are not listed here and are located by tag: 0 is the root, 1 the toolbar
        // block, 2 the network block and 3 the web view parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.toolbar, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_common_webview, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.emptyData, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonDetailWebView, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.commonWebProgressBar, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.popup_layout, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.forwordImg, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.refresh_img, 12);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.openBrowserTxt, 13);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.copyLintTxt, 14);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.shareTxt, 15);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.printTxt, 16);
    }

    public ActivityCanvasInAppBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for includes means that no child layout is inflated as a contained binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityCanvasInAppBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. Slots 4, 5 and 6 are bound only if
        // the view exists and are otherwise null, so the toolbar is not tracked for changes.
        super(bindingComponent, root, 0
            , (bindings[6] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[5] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , (bindings[4] != null) ? edu.fenvefen.mobile.android.databinding.ToolbarFinancialBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the four tags used to locate views in slots 3, 2, 0 and 1.
        this.commonWebViewParent.setTag(null);
        this.netblock.setTag(null);
        this.parentLayout.setTag(null);
        this.toolbarBlock.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
