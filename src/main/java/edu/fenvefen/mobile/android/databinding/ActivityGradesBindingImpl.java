/*
 * Concrete binding for the grades screen: it maps the inflated view tree into numbered slots,
 * builds the nested bindings and tracks when a rebind is due. Its one observed field is the
 * included toolbar binding, so change tracking comes down to two bits in mDirtyFlags: 0x1 for a
 * toolbar change and 0x2 for a full invalidation. The constructor ends with invalidateAll, which
 * schedules the first pass. executeBindings then clears the flags and only runs the toolbar's own
 * bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityGradesBindingImpl extends ActivityGradesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots match the ten entries of the bindings array. Slot 0, the root, includes
    // toolbar_generic into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {5},
            new int[] { R.layout.toolbar_generic});
    // Views found by id are put into the slots listed here. Slots 0, 1 and 5 are not listed; slot
    // 5 comes from the include above.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.networkLayout, 2);
    sViewsWithIds.put(R.id.networkLayoutOnScreen, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.assignmentsListSwipeToRefresh, 6);
    sViewsWithIds.put(R.id.scoreLayout, 7);
    sViewsWithIds.put(R.id.currentGradeScore, 8);
    sViewsWithIds.put(R.id.gradesContainer, 9);
  }

  // ensures the full calculation methods are called at least once
  public long mDirtyFlags = -1L;

  public ActivityGradesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 1 becomes llNetworkAssignment and slot 0 becomes parentLayout. Slots 2, 3 and 4 are
   * wrapped in their nested binding classes only when present; otherwise that field is null. The 1
   * passed up is the number of observed local fields, which matches the single case in
   * onFieldChange.
   */
  private ActivityGradesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[5]
      , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[1]
      , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
      , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
      , (android.widget.RelativeLayout) bindings[0]
      , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[4]) : null
      , (android.widget.RelativeLayout) bindings[7]
      );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this one.
    setContainedBinding(this.assignmentsToolbar);
    // Resets the tags on the two tagged views now that they are held in fields.
    this.llNetworkAssignment.setTag(null);
    this.parentLayout.setTag(null);
    // Tags the root with this binding so that a later lookup on the root view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so a full invalidation replaces any pending toolbar bit; for
        // example, 0x1 becomes 0x2.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so hasPendingBindings stays true until both bindings have
    // executed.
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
    // Pending work in the included toolbar counts as pending here even when this binding's own
    // flags are zero.
    if (assignmentsToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    assignmentsToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAssignmentsToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAssignmentsToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding AssignmentsToolbar, int fieldId) {
    // Only a change to all fields sets the toolbar bit; any other field id is reported as
    // unhandled. For example, flags of 0x2 become 0x3.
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
      // The flags are cleared before the toolbar executes, so a change reported during that pass
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // Skip full executeBindings for include(s)
    executeBindingsOn(assignmentsToolbar);
  }
}
