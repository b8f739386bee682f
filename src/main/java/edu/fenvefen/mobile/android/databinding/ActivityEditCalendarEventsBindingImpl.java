/*
 * Concrete binding for the calendar-event edit layout. A static table maps layout view ids to
 * slots in an array, mapBindings fills that array from the root view, and the constructor casts
 * each slot into the base class fields. The included toolbar arrives as its own binding, and
 * invalidation, pending checks, rebinding and the lifecycle owner are all passed through to it. A
 * dirtyFlags bit mask, changed only under the instance lock, records pending work until
 * executeBindings clears it.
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

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityEditCalendarEventsBindingImpl extends ActivityEditCalendarEventsBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bit 0 marks a toolbar change and bit 1 marks a full invalidation. The constructor replaces
     * the initial -1 by calling invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(25);
        // The root, in slot 0, includes the toolbar_calendar_canvas layout, and that include's
        // binding is placed in slot 3.
        includedLayouts.setIncludes(
                0, new String[]{"toolbar_calendar_canvas"}, new int[]{3}, new int[]{R.layout.toolbar_calendar_canvas});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.network_layout, 2);
        viewIds.put(R.id.titleLableTxt, 4);
        viewIds.put(R.id.eventsTitleEditTxt, 5);
        viewIds.put(R.id.btn_clear, 6);
        viewIds.put(R.id.dateLayout, 7);
        viewIds.put(R.id.dateLableTxt, 8);
        viewIds.put(R.id.dateTxt, 9);
        viewIds.put(R.id.startTimeLayout, 10);
        viewIds.put(R.id.startTimeLableTxt, 11);
        viewIds.put(R.id.startTimeTxt, 12);
        viewIds.put(R.id.endTimeLayout, 13);
        viewIds.put(R.id.endTimeLableTxt, 14);
        viewIds.put(R.id.endTimeTxt, 15);
        viewIds.put(R.id.locationLayout, 16);
        viewIds.put(R.id.locationLableTxt, 17);
        viewIds.put(R.id.locationEditTxt, 18);
        viewIds.put(R.id.calendarLableTxt, 19);
        viewIds.put(R.id.spinner_from, 20);
        viewIds.put(R.id.to_view_border, 21);
        viewIds.put(R.id.btn_more, 22);
        viewIds.put(R.id.eventsBodyEditTxt, 23);
        viewIds.put(R.id.progressBar, 24);
    }

    public ActivityEditCalendarEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills a 25-element array, using includedLayouts for the
        // toolbar and viewIds for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIds));
    }

    private ActivityEditCalendarEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout. The network layout in slot 2 is a plain view that is
        // wrapped in its binding here, or left null if it was not found, while slot 3 already
        // holds the toolbar binding.
        super(bindingComponent, root, 1, (Button) bindings[6], (Button) bindings[22], (CPTextView) bindings[19], (LinearLayout) bindings[0], (CPTextView) bindings[8], (RelativeLayout) bindings[7], (CPEditText) bindings[9], (CPTextView) bindings[14], (RelativeLayout) bindings[13], (CPEditText) bindings[15], (CPEditText) bindings[23], (CPEditText) bindings[5], (CPEditText) bindings[18], (CPTextView) bindings[17], (RelativeLayout) bindings[16], bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null, (ToolbarCalendarCanvasBinding) bindings[3], (ProgressBar) bindings[24], (Spinner) bindings[20], (CPTextView) bindings[11], (RelativeLayout) bindings[10], (CPEditText) bindings[12], (CPTextView) bindings[4], (View) bindings[21]);
        // Clears the tags set in the layout on the root and on the unnamed LinearLayout in slot 1.
        createCalendarEventsParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(newCalendarToolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 1 replaces the initial -1 and keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 2L;
        }
        newCalendarToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set here or while the toolbar has its own pending
        // work. For example, right after construction dirtyFlags is 2, so this returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (newCalendarToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, returning true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeNewCalendarToolbar((ToolbarCalendarCanvasBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewCalendarToolbar(ToolbarCalendarCanvasBinding ToolbarCalendarCanvasBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A change to a single toolbar property
        // returns false and leaves dirtyFlags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar pass, so a change that arrives
            // during that pass sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(newCalendarToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its bindings follow the same lifecycle as this one.
        newCalendarToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
