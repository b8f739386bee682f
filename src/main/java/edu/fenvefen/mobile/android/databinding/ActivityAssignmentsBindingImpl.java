/*
 * Fills the assignments screen binding from a view tree and keeps track of when it needs
 * rebinding. The public constructor calls mapBindings with 11 slots: the root is slot 0, the
 * included toolbar binding is slot 5, and the views listed in sViewsWithIds fill slots 2-4 and
 * 6-10. The private constructor then casts each slot into its field. Dirty state lives in
 * mDirtyFlags, which invalidateAll sets, onFieldChange raises and executeBindings clears, each
 * under the object's lock. The screen binds no expressions of its own, so each rebind step is
 * handed to the included toolbar binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public class ActivityAssignmentsBindingImpl extends ActivityAssignmentsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The count 11 equals the number of slots passed to mapBindings. setIncludes(0, ...) says the
    // view in slot 0 holds one include, whose binding goes into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_generic"},
        new int[] {5},
        new int[] {R.layout.toolbar_generic});
    // Maps view ids to the slots mapBindings stores those views in; some keys are written as
    // literal ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362708, 2);
    sViewsWithIds.put(2131362717, 3);
    sViewsWithIds.put(R.id.center_progress_bar_Assignments, 4);
    sViewsWithIds.put(R.id.spinnerSortLayout, 6);
    sViewsWithIds.put(R.id.spinnerSortType, 7);
    sViewsWithIds.put(R.id.assignmentsListSwipeToRefresh, 8);
    sViewsWithIds.put(R.id.assignmentParentLayout, 9);
    sViewsWithIds.put(R.id.noAssignmentsLayout, 10);
  }

  public ActivityAssignmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 2, 3 and 4 hold plain views, so each is wrapped by its own binding's bind call, or left
   * null when the slot is empty. Slot 5 already holds a binding because it is listed in sIncludes.
   */
  private ActivityAssignmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[9]
        , (SwipeRefreshLayout) bindings[8]
        , (ToolbarGenericBinding) bindings[5]
        , bindings[4] != null ? ProgresssBarLayoutBinding.bind((View) bindings[4]) : null
        , (LinearLayout) bindings[1]
        , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
        , bindings[3] != null ? InternetConnectionLayoutOnScreenBinding.bind((View) bindings[3]) : null
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[6]
        , (Spinner) bindings[7]
        );
    // Slots 0 and 1 are not in sViewsWithIds, so mapBindings found them by their tags; clearing
    // those tags leaves them free for other code.
    this.llNetworkAssignment.setTag(null);
    this.parentLayout.setTag(null);
    // Registers the toolbar binding as a child, so its changes and rebinds run through this
    // binding.
    setContainedBinding(this.assignmentsToolbar);
    // Stores this binding on the root view, so later bind calls on that root can return it.
    setRootTag(root);
    // This call runs after the field initializer, so it replaces the all-ones starting value of
    // mDirtyFlags with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any earlier bits with flag 1 alone.
        mDirtyFlags = 0x2L;
    }
    assignmentsToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work counts if either this binding's flags or the toolbar's are set; for example,
    // flags of 0 with a dirty toolbar still give true.
    if (assignmentsToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar, so its observers follow the screen's lifecycle.
    assignmentsToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed slot, matching the count of 1 passed to the super
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeAssignmentsToolbar((ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAssignmentsToolbar(ToolbarGenericBinding AssignmentsToolbar, int fieldId) {
    // Only fieldId 0 ORs in flag 0x1 and returns true, asking for a rebind; any other id returns
    // false and leaves the flags untouched.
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
      // Flags are cleared before the toolbar runs, so a change raised during that call sets fresh
      // bits for the next pass instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(assignmentsToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): AssignmentsToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
