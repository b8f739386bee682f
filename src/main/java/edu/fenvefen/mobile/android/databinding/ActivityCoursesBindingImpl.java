/*
 * Concrete binding for activity_courses. It collects the layout's views into an array and passes
 * them to the parent constructor. Because the class holds no variables, the cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a single dirty bit.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public class ActivityCoursesBindingImpl extends ActivityCoursesBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
   * root, so the four ids use slots 1 to 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.networkLayout, 1);
    sViewsWithIds.put(R.id.coursesHostTab, 2);
    sViewsWithIds.put(R.id.coursePagerContainer, 3);
    sViewsWithIds.put(R.id.progressBarCourselist, 4);
  }

  public ActivityCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids mapped above; no included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing here is observed for changes. The included network layout
    // is wrapped only when its slot was filled.
    super(bindingComponent, root, 0
        , (edu.fenvefen.mobile.android.widgets.CViewPager) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (bindings[1] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ProgressBar) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the library can find the existing binding from the view
    // later.
    setRootTag(root);
    // Marks everything dirty and schedules a rebind as the last step of construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag and stands for invalidating everything.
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
    // Reports success for any variable id and stores nothing, as this class has no variable
    // fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all a rebind does here; there are no binding expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1, since field
   * initializers run after super() but before the rest of the constructor body.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
