/*
 * Concrete binding for activity_courses_canvas. It fills seventeen view slots, wraps the included
 * layouts in their bindings and hands everything to the parent constructor. The toolbar include is
 * the only observed field, so its changes and pending work feed into this binding's dirty flags,
 * invalidation and executeBindings. With no variables to evaluate, a rebind only clears the flags
 * and runs the toolbar's pending bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public class ActivityCoursesCanvasBindingImpl extends ActivityCoursesCanvasBinding {
  /**
   * Records that the root (slot 0) contains a toolbar_announcement include that goes in slot 5.
   * mapBindings creates that include's binding itself, which is why slot 5 is cast straight to
   * ToolbarAnnouncementBinding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot map for the remaining views; slot 1 and the include's slot 5 do not appear here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_announcement"}
        , new int[] {5}
        , new int[] {R.layout.toolbar_announcement});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.networkLayout_canvas_courses, 2);
    sViewsWithIds.put(R.id.networkLayout_onScreen, 3);
    sViewsWithIds.put(R.id.center_progress_bar_canvas_courses, 4);
    sViewsWithIds.put(R.id.parentLayout, 6);
    sViewsWithIds.put(R.id.canvasLabel, 7);
    sViewsWithIds.put(R.id.courseId, 8);
    sViewsWithIds.put(R.id.canvasLbl, 9);
    sViewsWithIds.put(R.id.score, 10);
    sViewsWithIds.put(R.id.courseName, 11);
    sViewsWithIds.put(R.id.courseMenuLink, 12);
    sViewsWithIds.put(R.id.instructorName, 13);
    sViewsWithIds.put(R.id.courseEmailButton, 14);
    sViewsWithIds.put(R.id.overDueListView, 15);
    sViewsWithIds.put(R.id.expandableListCourseWork, 16);
  }

  public ActivityCoursesCanvasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: 0 for the root, 1 for a view not listed in sViewsWithIds, 5 for the
    // include, and the rest taken from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityCoursesCanvasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for the toolbar binding, which onFieldChange below
    // matches.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
        , (bindings[4] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[4]) : null
        , (android.widget.TextView) bindings[14]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
        , (android.widget.ExpandableListView) bindings[16]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
        , (bindings[2] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
        , (bindings[3] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[6]
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
        , (edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBinding) bindings[5]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Slot 1 is networkParentLayout; its tag is cleared just as the root's is.
    networkParentLayout.setTag(null);
    // Registers the toolbar as a child binding so that it follows this binding's rebinds.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 belongs to the toolbar field, so full invalidation uses the next bit, 0x2.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated as well, since this class does not rebind the include's views
    // itself.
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
    // Pending work in the toolbar also counts as pending work for this binding.
    if (toolbar.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the lifecycle owner on so the included toolbar observes under the same owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar binding, matching the count of 1 given to the parent
        // constructor.
        return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for any change in the toolbar; it sets bit 0, so flags of 0x0 become
      // 0x1, and returning true asks for a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After clearing its own flags, this binding runs the toolbar's pending bindings, so the
    // include is updated in the same pass.
    executeBindingsOn(toolbar);
  }

  /**
   * All bits stay set until the constructor's invalidateAll sets the flags to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
