/*
 * Locates the views of activity_common_webview_canvas_detail by slot index and tracks whether the
 * included toolbar needs a rebind. mapBindings fills a 12-entry array using two tables:
 * sViewsWithIds maps view ids to slots, and sIncludes places the toolbar_generic include found in
 * slot 1 into slot 7. Slots 0 to 3 are the views whose tags the constructor clears. mDirtyFlags
 * uses bit 0x1 for a toolbar change and 0x2 for a full invalidate. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each pass through to the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityCommonWebviewCanvasDetailBindingImpl extends ActivityCommonWebviewCanvasDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has 12 slots. The include declared under slot 1 is toolbar_generic, and its
    // binding object is stored in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] { "toolbar_generic" },
            new int[] { 7 },
            new int[] { R.layout.toolbar_generic });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.center_progress_bar_common_details, 6);
    sViewsWithIds.put(R.id.warningLayout, 5);
    sViewsWithIds.put(R.id.commonPullToRefresh, 8);
    sViewsWithIds.put(2131363073, 10);
    sViewsWithIds.put(R.id.commonWebProgressBar, 11);
    sViewsWithIds.put(R.id.studyTitle, 9);
    sViewsWithIds.put(R.id.network_layout, 4);
  }

  /**
   * All bits are set at first, so the binding is dirty until the constructor's invalidateAll sets
   * it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityCommonWebviewCanvasDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityCommonWebviewCanvasDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 1 reserves local field 0 for the toolbar. Slots 4, 5 and 6 are wrapped from their
    // root views and stay null when absent. Slot 7 is already a ToolbarGenericBinding built from
    // the include table.
    super(bindingComponent, root, 1
      , bindings[6] != null ? ProgresssBarLayoutBinding.bind((View) bindings[6]) : null
      , (SwipeRefreshLayout) bindings[8]
      , (ProgressBar) bindings[11]
      , (LinearLayout) bindings[2]
      , bindings[4] != null ? InternetConnectionLayoutBinding.bind((View) bindings[4]) : null
      , (CPTextView) bindings[9]
      , (WebView) bindings[10]
      , (ToolbarGenericBinding) bindings[7]
      , bindings[5] != null ? PageWarningLayoutBinding.bind((View) bindings[5]) : null
      );
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    // netblock is slot 2, so this finishes clearing the tags on slots 0 to 3.
    this.netblock.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolbar);
    // Puts this binding on the root view, so DataBindingUtil.getBinding on the root finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so both levels are dirty. requestRebind schedules the pass
    // instead of running it at once.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero value covers both the 0x1 toolbar bit and the 0x2 full bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's own pending work also makes this binding report pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags before running the child means a change reported during the pass sets
    // them again rather than being lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id without storing anything.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar uses the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled. Every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Example: from flags 0x2 after invalidateAll, a fieldId of 0 gives 0x3, and the true result
   * asks for a rebind. Any other fieldId returns false and leaves the flags unchanged.
   */
  private boolean onChangeToolbar(ToolbarGenericBinding Toolbar, int fieldId) {
    // field id 0 stands for a change of the whole binding
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
