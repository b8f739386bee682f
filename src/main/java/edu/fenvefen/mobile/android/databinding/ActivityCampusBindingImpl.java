/*
 * Concrete campus binding. It maps the inflated tree into nine slots, unpacks them into the
 * parent's fields and keeps a dirty-flag word. It observes no fields and declares no variables, so
 * a rebind pass only resets the flags.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCampusBindingImpl extends ActivityCampusBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The keys map to slots 1 to 8. Slot 0, the root, is not listed, so mapBindings finds it by
    // its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout_campusNews, 1);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout_on_screen, 2);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.alertLayout, 3);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.fl_recycler_view, 4);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.campus_swipe_refresh, 5);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.campusListView, 6);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.no_info_txt, 7);
    sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.progressBar_campusnews, 8);
  }

  public ActivityCampusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No included-layout table is passed. The two network sections are wrapped from slots 1 and 2
    // in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ActivityCampusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed. Slots 1 and 2 are wrapped by their layouts'
    // static bind methods and give null when empty.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , bindings[1] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[1]) : null
        , bindings[2] != null ? InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[2]) : null
        , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to locate the root in slot 0.
    this.rlActivityCampus.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
        // Reports pending only while a flag is set. executeBindings resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist for this layout, so nothing is stored and every id reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to handle, so a rebind is never requested from
    // here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because no expressions are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
