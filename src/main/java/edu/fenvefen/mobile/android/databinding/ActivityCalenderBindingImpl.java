/*
 * Concrete binding for the calendar screen. It maps the inflated view tree into sixteen slots,
 * unpacks them into the parent's fields, and keeps a dirty-flag word that decides when a rebind is
 * due. No variables are declared. The only observed piece is the nested toolbar binding,
 * registered as local field 0. Toolbar changes set a flag, requestRebind schedules
 * executeBindings, and executeBindings clears the flags and runs the toolbar's own pending
 * bindings. Every read and write of mDirtyFlags happens inside synchronized(this).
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

public class ActivityCalenderBindingImpl extends ActivityCalenderBinding {
  /**
   * The size 16 matches the slot count given to mapBindings. Slot 0 is the root view.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) contains one included layout, toolbar_generic, whose binding is placed in
    // slot 6.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
    // Each entry maps a key to the slot that view fills in the bindings array. The slot numbers
    // must stay in step with the indexes read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362709, 3);
    sViewsWithIds.put(2131362717, 4);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progressBar_calendar_events, 5);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.relative_ll, 7);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.tv_calendar_link, 8);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.collapsibleCalendarView, 9);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.scrollView, 10);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.tv_date, 11);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.view, 12);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.calendar_list_view, 13);
    sViewsWithIds.put(2131363234, 14);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.add_fab, 15);
  }

  public ActivityCalenderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and returns the filled 16-element array, which the
    // private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ActivityCalenderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observed field 0 for the toolbar. Slots 3, 4 and 5 are wrapped
    // by their layouts' static bind methods. Each of them yields null when its slot is empty.
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , bindings[5] != null ? ProgresssBarLayoutBinding.bind((android.view.View) bindings[5]) : null
        , (com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , bindings[3] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[3]) : null
        , bindings[4] != null ? InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[4]) : null
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[12]
        );
    // Registering the toolbar as a contained binding routes its change callbacks to onFieldChange
    // with local field id 0.
    setContainedBinding(this.calendarToolbar);
    // Slots 0, 1 and 2 are absent from sViewsWithIds, so mapBindings located them by tag. Those
    // tags are cleared here.
    this.canvasCalendarParent.setTag(null);
    this.mainLayout.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
    // Overwrites the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidate and bit 0x1 marks a toolbar change. Any nonzero value
        // counts as pending.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, so its own bindings rerun on the next pass.
    calendarToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change inside the toolbar counts as pending here, even when this binding's own
    // flags are zero.
    if (calendarToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so nothing is stored and every id reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar binding observes with the same lifecycle owner.
    calendarToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled. Any other id falls through to false, so no
    // rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeCalendarToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCalendarToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding CalendarToolbar, int fieldId) {
    // Only a BR._all change sets bit 0x1 and returns true. A change to any single field id returns
    // false.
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
      // Flags are cleared before the toolbar runs, so a change that arrives during the pass sets a
      // fresh bit instead of being wiped out.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this binding's pass.
    executeBindingsOn(calendarToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
