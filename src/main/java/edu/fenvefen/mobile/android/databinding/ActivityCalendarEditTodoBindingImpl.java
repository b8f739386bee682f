/*
 * Fills the calendar to-do edit binding from a view tree and keeps track of when it needs
 * rebinding. mapBindings is given 15 slots: slot 0 is the root, slot 1 is an inner layout with no
 * field, and slot 3 is the included toolbar binding. Slots 2 and 4-14 hold views found through
 * sViewsWithIds. The private constructor casts each slot into its field, then tags the root and
 * starts the first rebind. mDirtyFlags is the shared dirty state, written under the object's lock
 * by invalidateAll, onFieldChange and executeBindings. Every rebind step ends in the toolbar
 * binding, since this layout binds no expressions of its own.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityCalendarEditTodoBindingImpl extends ActivityCalendarEditTodoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 15 matches the slot count passed to mapBindings; setIncludes puts the root's
    // toolbar_calendar_canvas include into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_calendar_canvas"},
        new int[] {3},
        new int[] {R.layout.toolbar_calendar_canvas});
    // Each entry maps a view id to the slot mapBindings stores that view in; three keys are
    // literal ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362708, 2);
    sViewsWithIds.put(R.id.eventsTitleEditTxt, 4);
    sViewsWithIds.put(R.id.btn_clear, 5);
    sViewsWithIds.put(R.id.spinner_from, 6);
    sViewsWithIds.put(R.id.to_view_border, 7);
    sViewsWithIds.put(R.id.dateLayout, 8);
    sViewsWithIds.put(R.id.dateLableTxt, 9);
    sViewsWithIds.put(2131362239, 10);
    sViewsWithIds.put(R.id.timeTxt, 11);
    sViewsWithIds.put(R.id.responseNameTxt, 12);
    sViewsWithIds.put(R.id.eventsBodyEditTxt, 13);
    sViewsWithIds.put(2131362872, 14);
  }

  public ActivityCalendarEditTodoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the superclass constructor's order, not slot order; for example, btnClear
   * comes from slot 5 and createCalendarEventsParent from slot 0.
   */
  private ActivityCalendarEditTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (LinearLayout) bindings[0]
        , (CPTextView) bindings[9]
        , (RelativeLayout) bindings[8]
        , (CPEditText) bindings[10]
        , (CPEditText) bindings[13]
        , (CPEditText) bindings[4]
        , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
        , (ToolbarCalendarCanvasBinding) bindings[3]
        , (ProgressBar) bindings[14]
        , (CPTextView) bindings[12]
        , (Spinner) bindings[6]
        , (CPEditText) bindings[11]
        , (View) bindings[7]
        );
    // Slots 0 and 1 are not in sViewsWithIds, so mapBindings found them by tag; clearing those
    // tags frees them for other use.
    this.createCalendarEventsParent.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Registers the toolbar as a child binding, so its rebinds run through this one.
    setContainedBinding(this.newCalendarToolbar);
    // Tags the root with this binding, so later lookups on that root find it.
    setRootTag(root);
    // Replaces the all-ones value set by the field initializer with 0x2 and asks for the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so it also rebinds in full on the next pass.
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
    // True while either this binding's flags or the toolbar's pending state is set.
    if (newCalendarToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true comes back for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, which keeps its observers on the screen's lifecycle.
    newCalendarToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar, the single slot set up by the 1 passed to super.
    switch (localFieldId) {
      case 0 :
        return onChangeNewCalendarToolbar((ToolbarCalendarCanvasBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewCalendarToolbar(ToolbarCalendarCanvasBinding NewCalendarToolbar, int fieldId) {
    // For example, a change with fieldId 0 ORs 0x1 into flags of 0, giving 0x1, and returns true;
    // fieldId 5 returns false and leaves the flags at 0.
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
    // Flags are cleared before the toolbar runs, so changes raised during its pass survive for the
    // next one.
    synchronized(this) {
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
