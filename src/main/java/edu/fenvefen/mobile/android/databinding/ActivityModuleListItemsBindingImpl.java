/*
 * Builds the module list items binding from an inflated view. mapBindings fills a six-slot array
 * using the include table and the id table, and the private constructor casts or wraps each slot
 * into the superclass fields. mDirtyFlags, guarded by a lock on this, is the only state. The
 * constructor ends with invalidateAll, onFieldChange raises bit 0x1 when the toolbar reports field
 * 0, and executeBindings clears the flags and runs the toolbar's pending work.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;

public class ActivityModuleListItemsBindingImpl extends ActivityModuleListItemsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 5. The toolbar include lives under slot 0 and binds into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_generic"},
        new int[] {4},
        new int[] {R.layout.toolbar_generic});
    // Slots 0 and 1 have no id entry and are matched by tag instead, which is why the constructor
    // clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.networkLayoutCoursetool, 2);
    sViewsWithIds.put(R.id.center_progress_bar, 3);
    sViewsWithIds.put(R.id.module_list_items, 5);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  public ActivityModuleListItemsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityModuleListItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2 and 3 are raw included views wrapped by their bind methods, giving null if the view
    // is not found; the 1 is the single watched field, the toolbar.
    super(bindingComponent, root, 1
        , (bindings[3] != null) ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
        , (RecyclerView) bindings[5]
        , (bindings[2] != null) ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
        , (LinearLayout) bindings[1]
        , (ToolbarGenericBinding) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.networkLlayout.setTag(null);
    // Makes toolbar a child binding, so its field changes arrive here as local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh; bit 0x1 is the toolbar-change bit that onChangeToolbar sets.
      mDirtyFlags = 2L;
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
    // A toolbar with pending work keeps this binding pending even when its own flags are zero.
    if (toolbar.hasPendingBindings()) {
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
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarGenericBinding Toolbar, int fieldId) {
    // Any other field id from the toolbar returns false, so no rebind is scheduled for it.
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
      // Cleared before delegating, so a toolbar change raised during execution leaves the binding
      // pending again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
