/*
 * Locates the sixteen views of activity_common_webview in one pass and keeps only a flag saying
 * whether a rebind is pending. sViewsWithIds assigns slots 4 to 15 by view id, and slots 0 to 3
 * are the views whose tags the constructor clears. No include table is passed and no local field
 * is tracked. So the toolbar in slot 4 is wrapped with ToolbarFinancialBinding.bind and never
 * observed, and executeBindings only resets mDirtyFlags.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

public class ActivityCommonWebviewBindingImpl extends ActivityCommonWebviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363201, 4);
        sViewsWithIds.put(R.id.network_layout, 5);
        sViewsWithIds.put(R.id.center_progress_bar_common_webview, 6);
        sViewsWithIds.put(R.id.commonDetailWebView, 7);
        sViewsWithIds.put(R.id.commonWebProgressBar, 8);
        sViewsWithIds.put(R.id.popupLayout, 9);
        sViewsWithIds.put(2131362409, 10);
        sViewsWithIds.put(2131362915, 11);
        sViewsWithIds.put(R.id.openBrowserTxt, 12);
        sViewsWithIds.put(2131362175, 13);
        sViewsWithIds.put(R.id.shareTxt, 14);
        sViewsWithIds.put(R.id.printTxt, 15);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to 0x1, and
     * executeBindings lowers it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityCommonWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null is passed for the include table because no slot here is filled from an include
        // entry. 16 is the length of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityCommonWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no local field is watched. Slots 4, 5 and 6 become bindings only when
        // mapBindings found a view there; otherwise they stay null.
        super(bindingComponent, root, 0
            , bindings[6] != null ? ProgresssBarLayoutBinding.bind((View) bindings[6]) : null
            , (CWebView) bindings[7]
            , (ProgressBar) bindings[8]
            , (RelativeLayout) bindings[3]
            , (CPTextView) bindings[13]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , bindings[5] != null ? InternetConnectionLayoutBinding.bind((View) bindings[5]) : null
            , (CPTextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (CPTextView) bindings[15]
            , (ImageView) bindings[11]
            , (CPTextView) bindings[14]
            , bindings[4] != null ? ToolbarFinancialBinding.bind((View) bindings[4]) : null
            , (LinearLayout) bindings[1]
            );
        // Resets the tags on the four views in slots 0 to 3 once mapping is done.
        this.commonWebViewParent.setTag(null);
        this.netblock.setTag(null);
        this.parentLayout.setTag(null);
        this.toolbarBlock.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, so any pending state is this single flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked; the toolbar's pending state is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, returning true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound beyond clearing the flag. The toolbar binding is not a registered
            // child, so this pass does not run it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no local fields registered, every change notice returns false and no rebind is
      // requested.
      return false;
    }
}
