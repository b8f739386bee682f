/*
 * Concrete data binding for receipent_item_layout with no variables or expressions, so it only
 * maps child views into fields and tracks a dirty flag. The constructor gathers the views through
 * mapBindings and the sViewsWithIds table, clears the root's tag, tags the root with this binding
 * and marks it dirty. The invalidateAll, hasPendingBindings and executeBindings methods all read
 * or write mDirtyFlags inside synchronized(this), so a rebind request and its execution agree on
 * whether work is pending.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

  public class ReceipentItemLayoutBindingImpl extends ReceipentItemLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to a slot in the bindings array, so slot 1 holds the name TextView
    // and slot 2 the close ImageView.
    sViewsWithIds.put(R.id.txtViewRecipientName, 1);
    sViewsWithIds.put(R.id.imageViewClose, 2);
  }

  public ReceipentItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array holds 3 slots: slot 0 is the root, filled by mapBindings apart from this table,
      // and slots 1 and 2 come from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ReceipentItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (TextView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root lets a later bind or getBinding on this view find this instance instead of
    // building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks everything dirty, so the requested rebind has pending work.
        mDirtyFlags = 0x1L;
    }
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
    // The binding has no variables, so no value is stored for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so running the bindings only clears the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
