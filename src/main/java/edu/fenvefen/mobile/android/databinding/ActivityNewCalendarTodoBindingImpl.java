package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewCalendarTodoBindingImpl extends ActivityNewCalendarTodoBinding  {

    /**
     * Declares one include under the root (slot 0): toolbar_calendar_canvas, whose binding object
     * lands in slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        15);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_calendar_canvas"},
                new int[]{3},
                new int[]{edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas});
        // Views found by id take slots 2 and 4 to 14. Slot 3 is filled from sIncludes, and slots 0
        // and 1 are the tagged LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.network_layout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.eventsTitleEditTxt, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.btn_clear, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.spinner_from, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.to_view_border, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateLayout, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateLableTxt, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateTxt, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.timeTxt, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.responseNameTxt, 12);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.eventsBodyEditTxt, 13);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.progress_bar, 14);
    }

    public ActivityNewCalendarTodoBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold indices 0 to 14, and progress_bar at 14 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewCalendarTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so eventsTitleEditTxt is slot 4 but comes
        // seventh. Slot 2 is turned into an InternetConnectionLayoutBinding only if a view was
        // mapped there; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[4]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[11]
            , (android.view.View) bindings[7]
            );
        // Clears the mapping tags on slots 0 and 1 once those views have been located.
        this.createCalendarEventsParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.newCalendarToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs: 0x2 replaces whatever was pending, including the all-ones
                // starting value, before the toolbar is invalidated and a rebind is requested.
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
        // Reached only when this binding's own flags are 0; the toolbar's check runs outside the
        // lock.
        if (newCalendarToolbar.hasPendingBindings()) {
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
        newCalendarToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; other ids return false and leave
                // the flags unchanged.
                return onChangeNewCalendarToolbar((edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCalendarToolbar(edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding NewCalendarToolbar, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // A full-change report (fieldId 0) ORs in 0x1, so flags of 0x2 become 0x3, and
                    // returning true reports that this binding is now dirty.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a toolbar change raised during the child's pass below leaves
            // bit 0 set for the next pass.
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
