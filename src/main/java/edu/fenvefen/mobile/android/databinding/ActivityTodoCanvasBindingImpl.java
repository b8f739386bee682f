/*
 * Fills the to-do screen's binding fields from its view tree and keeps the included announcement
 * toolbar as an observed child binding. mapBindings uses the two static tables to fill a 13-slot
 * array. The root RelativeLayout is in slot 0, networkParentLayout is in slot 1, and the toolbar
 * include is in slot 5. The private constructor casts the slots into the parent's fields,
 * registers the toolbar and invalidates everything. Dirty flags then record whether the toolbar
 * changed or a full rebind was requested, and each pass simply runs the toolbar's bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityTodoCanvasBindingImpl extends ActivityTodoCanvasBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 13 matches the array length passed to mapBindings, and the toolbar
        // include is described under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_announcement"},
            new int[] {5},
            new int[] {R.layout.toolbar_announcement});
        // Slots 0 and 1 have no entry here, yet the constructor reads them as a RelativeLayout and
        // a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.networkLayout_canvas_courses, 2);
        sViewsWithIds.put(R.id.networkLayout_onScreen, 3);
        sViewsWithIds.put(R.id.center_progress_bar_canvas_courses, 4);
        sViewsWithIds.put(R.id.todoItemsPullToRefresh, 6);
        // This view's ID is resolved through a library's R class rather than the app's.
        sViewsWithIds.put(com.urbanairship.R.id.scrollView, 7);
        sViewsWithIds.put(2131362806, 8);
        sViewsWithIds.put(R.id.overDueLayoutMain, 9);
        sViewsWithIds.put(R.id.overDueLayout, 10);
        sViewsWithIds.put(R.id.courseLayout, 11);
        sViewsWithIds.put(R.id.expandableListCourseWork, 12);
    }

    // bit 0: included toolbar changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * mapBindings fills the 13-element array from the root using both tables, then the private
     * constructor consumes it.
     */
    public ActivityTodoCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The three network and progress slots are wrapped only when present, so their fields can be
     * null. Slot 5 arrives already as a ToolbarAnnouncementBinding. The local field count of 1
     * matches the single field id 0 in onFieldChange.
     */
    private ActivityTodoCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , bindings[4] != null ? ProgresssBarLayoutBinding.bind((View) bindings[4]) : null
            , (LinearLayout) bindings[11]
            , (ExpandableListView) bindings[12]
            , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? InternetConnectionLayoutOnScreenBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (ToolbarAnnouncementBinding) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the tags on the root and on networkParentLayout after mapping.
        this.networkParentLayout.setTag(null);
        // Registers the toolbar as a child binding, then stores this binding on the root and
        // schedules the first pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any bit 0 left from a toolbar change, since a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first and asks the toolbar only when they are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps the toolbar on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBinding Toolbar, int fieldId) {
        // Only a BR._all notification marks the toolbar as changed; an update to one specific
        // field returns false.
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
        // The flags are cleared under the lock before the toolbar's bindings run, because this
        // binding evaluates no expressions of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
