/*
 * Finds the canvas login toolbar's views once in the constructor and stores them through the
 * parent constructor. With no variables or observable fields, its rebind cycle reduces to a dirty
 * flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under
 * the instance lock.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ToolbarGenericCanvasLoginBindingImpl extends ToolbarGenericCanvasLoginBinding {
  /**
   * Eight ids are mapped to slots 1 to 8; the root takes slot 0 without an entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blog_relative, 1);
    sViewsWithIds.put(R.id.back_button_layout, 2);
    sViewsWithIds.put(R.id.back_button_img, 3);
    sViewsWithIds.put(R.id.back_header_txt, 4);
    sViewsWithIds.put(R.id.generic_title_txt, 5);
    sViewsWithIds.put(R.id.createThreadImg, 6);
    sViewsWithIds.put(R.id.attachmentImg, 7);
    sViewsWithIds.put(R.id.headerLineView, 8);
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  /**
   * Nine slots hold the root plus eight mapped views, one more than the highest slot, 8.
   */
  public ToolbarGenericCanvasLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  /**
   * Slot order differs from field order. For example, attachmentImg is first in the parent but
   * comes from bindings[7], and genericTitleTxt comes from bindings[5].
   */
  private ToolbarGenericCanvasLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (CPTextView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[6]
        , (CPTextView) bindings[5]
        , (View) bindings[8]
        , (LinearLayout) bindings[0]
        );
    // The root tag is cleared before setRootTag saves this binding on it; invalidateAll then
    // queues the first rebind.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Leaves the views untouched and only zeroes the flag, so hasPendingBindings returns false until
   * the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
