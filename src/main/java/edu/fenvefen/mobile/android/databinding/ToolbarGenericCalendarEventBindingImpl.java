/*
 * Finds the calendar-event toolbar's views once, in the constructor, and hands them to the
 * parent's final fields. A dirty flag records whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, all under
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

public class ToolbarGenericCalendarEventBindingImpl extends ToolbarGenericCalendarEventBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which has no
   * entry here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blog_relative, 1);
    sViewsWithIds.put(R.id.back_button_layout, 2);
    sViewsWithIds.put(R.id.back_button_img, 3);
    sViewsWithIds.put(R.id.back_header_txt, 4);
    sViewsWithIds.put(R.id.headerLayout, 5);
    sViewsWithIds.put(R.id.generic_title_txt, 6);
    sViewsWithIds.put(R.id.course_title_txt, 7);
    sViewsWithIds.put(R.id.dot_image, 8);
    sViewsWithIds.put(R.id.headerLineView, 9);
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks root into 10 slots: the root at 0 plus nine id-mapped views at 1 to 9.
   */
  public ToolbarGenericCalendarEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  /**
   * Each cast reads the slot set in sViewsWithIds. For example, back_button_img was put at 3, so
   * bindings[3] becomes backButtonImg; the map and these casts must change together.
   */
  private ToolbarGenericCalendarEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (CPTextView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (CPTextView) bindings[7]
        , (ImageView) bindings[8]
        , (CPTextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (View) bindings[9]
        , (LinearLayout) bindings[0]
        );
    // The root's tag is cleared, then setRootTag stores this binding on it, and invalidateAll
    // queues the first pass.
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

  /**
   * Returns true for every variableId and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        mDirtyFlags = 0;
    }
  }
}
