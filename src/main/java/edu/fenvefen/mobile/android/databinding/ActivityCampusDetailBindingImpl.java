/*
 * Concrete campus-detail binding. It maps the tree into seven slots, unpacks them into the
 * parent's fields and tracks a dirty-flag word. Its only observed piece is the included toolbar
 * binding, local field 0, so toolbar changes set a flag and lead to a rebind. executeBindings
 * clears the flags and then runs the toolbar's pending bindings. Flag access is guarded by
 * synchronized(this).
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

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCampusDetailBindingImpl extends ActivityCampusDetailBinding {
  /**
   * The size 7 matches the slot count given to mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) contains the included toolbar layout, whose binding fills slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    // The keys map views to slots 2 to 6. These indexes must match those read in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.titleTxtView, 3);
    sViewsWithIds.put(R.id.dateTxtView, 4);
    sViewsWithIds.put(R.id.campusDetailWebViewLL, 5);
    sViewsWithIds.put(R.id.campusDetailWebView, 6);
  }

  public ActivityCampusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a seven-element array from the tree under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ActivityCampusDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observed field 0 for the toolbar. Slot 0, the root linear
    // layout, gets no field of its own.
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
        , (android.widget.ScrollView) bindings[2]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[3]
        , (edu.fenvefen.mobile.android.databinding.ToolbarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Registering the contained binding routes toolbar changes to onFieldChange with local field
    // id 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidate and bit 0x1 marks a toolbar change.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, so its own bindings rerun on the next pass.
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
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables are declared for this layout, so nothing is stored and every id reports true.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar observes with the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only a BR._all change sets bit 0x1 and returns true.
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
      // Clearing the flags before running the toolbar keeps a change made during the pass from
      // being lost.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this binding's pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
