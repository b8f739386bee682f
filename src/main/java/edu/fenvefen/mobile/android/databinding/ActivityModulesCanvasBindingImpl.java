/*
 * Builds the modules canvas binding from an inflated view. mapBindings fills an eleven-slot array
 * from the include and id tables, and the private constructor casts plain views and wraps included
 * ones into the superclass fields. Only mDirtyFlags is tracked, always under a lock on this. The
 * constructor calls invalidateAll, a toolbar field-0 change raises bit 0x1, and executeBindings
 * zeroes the flags before running the toolbar's pending bindings.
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

import edu.fenvefen.mobile.android.R;

public class ActivityModulesCanvasBindingImpl extends ActivityModulesCanvasBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots, 0 to 10. The toolbar include under slot 0 binds into slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_generic"},
        new int[] {6},
        new int[] {R.layout.toolbar_generic});
    // Slots 0, 1 and 2 have no id entry; they are matched by tag, and the constructor clears those
    // tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.networkLayout, 3);
    sViewsWithIds.put(R.id.networkLayoutOnScreen, 4);
    sViewsWithIds.put(R.id.center_progress_bar_modules, 5);
    sViewsWithIds.put(R.id.recycler_layout, 7);
    sViewsWithIds.put(R.id.modulesListSwipeToRefresh, 8);
    sViewsWithIds.put(R.id.modulesListView, 9);
    sViewsWithIds.put(R.id.noModulesListLayout, 10);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the value to 2.
   */
  public long mDirtyFlags = -1L;

  public ActivityModulesCanvasBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 must match the size given to IncludedLayouts, so that every slot index above fits the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityModulesCanvasBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts the toolbar as the only watched field. Slots 3, 4 and 5 are raw included views,
    // wrapped by their bind methods and null when missing.
    super(bindingComponent, root, 1
        , (bindings[5] != null) ? ProgresssBarLayoutBinding.bind((View) bindings[5]) : null
        , (LinearLayout) bindings[0]
        , (SwipeRefreshLayout) bindings[8]
        , (RecyclerView) bindings[9]
        , (ToolbarGenericBinding) bindings[6]
        , (bindings[3] != null) ? InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
        , (bindings[4] != null) ? InternetConnectionLayoutOnScreenBinding.bind((View) bindings[4]) : null
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[7]
        );
    ((LinearLayout) bindings[1]).setTag(null);
    ((RelativeLayout) bindings[2]).setTag(null);
    this.modulesCanvasParent.setTag(null);
    // Links the toolbar as a child binding, so its field changes call onFieldChange with local
    // field 0.
    setContainedBinding(this.modulesToolbar);
    setRootTag(root);
    // Leaves a rebind queued, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the value instead of ORing, so bit 0x1 stays clear; the toolbar refreshes through
      // its own invalidateAll.
      mDirtyFlags = 2L;
    }
    modulesToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with its own flags clear, this binding stays pending while the toolbar has work.
    if (modulesToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    modulesToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModulesToolbar((ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModulesToolbar(ToolbarGenericBinding ModulesToolbar, int fieldId) {
    // Field id 0 raises bit 0x1, and returning true requests a rebind; other ids leave the flags
    // untouched.
    if (fieldId == 0) {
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
      // Clearing first means a change arriving while the toolbar executes marks this binding dirty
      // again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(modulesToolbar);
  }
}
