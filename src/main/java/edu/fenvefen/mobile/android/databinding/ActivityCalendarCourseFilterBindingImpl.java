/*
 * Fills the calendar course filter binding from a view tree and tracks when it needs rebinding.
 * mapBindings gets 10 slots: the root is slot 0, an inner layout with no field is slot 1, and the
 * included toolbar's binding is slot 3. Views found by id fill slots 2 and 4-9. Rebind state is
 * the mDirtyFlags field, which invalidateAll sets, onFieldChange raises and executeBindings
 * clears, each under the object's lock. The layout has no expressions of its own, so every rebind
 * step is handed to the toolbar binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityCalendarCourseFilterBindingImpl extends ActivityCalendarCourseFilterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots match the count given to mapBindings; the root's one include,
    // toolbar_calendar_canvas, is bound into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_calendar_canvas"},
        new int[] {3},
        new int[] {R.layout.toolbar_calendar_canvas});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362708, 2);
    // This id is read from another package's R rather than the app's.
    sViewsWithIds.put(com.urbanairship.R.id.scrollView, 4);
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.infoTxt, 6);
    sViewsWithIds.put(R.id.header_seperator_calendar, 7);
    sViewsWithIds.put(R.id.calendarCourseList, 8);
    sViewsWithIds.put(R.id.progress_bar_calendar_filter, 9);
  }

  public ActivityCalendarCourseFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 2 holds a plain view, so InternetConnectionLayoutBinding.bind wraps it; the field is null
   * if the slot is empty.
   */
  private ActivityCalendarCourseFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[8]
        , (LinearLayout) bindings[0]
        , (View) bindings[7]
        , (CPTextView) bindings[6]
        , (LinearLayout) bindings[5]
        , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
        , (ToolbarCalendarCanvasBinding) bindings[3]
        , (ProgressBar) bindings[9]
        , (ScrollView) bindings[4]
        );
    this.createCalendarEventsParent.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setContainedBinding(this.newCalendarToolbar);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones; this call replaces that with
    // 0x2 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, so earlier bits such as 0x1 are replaced by flag 1.
        mDirtyFlags = 0x2L;
    }
    newCalendarToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true if either this binding or the toolbar has work; both must be clean for false.
    if (newCalendarToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing and answers true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the toolbar's observers use the same lifecycle.
    newCalendarToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNewCalendarToolbar((ToolbarCalendarCanvasBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewCalendarToolbar(ToolbarCalendarCanvasBinding NewCalendarToolbar, int fieldId) {
    // fieldId 0 sets flag 0x1 and returns true to request a rebind; other ids return false and
    // leave the flags unchanged.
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
      // Clearing first means a change raised while the toolbar executes leaves new bits for the
      // next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(newCalendarToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): newCalendarToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
