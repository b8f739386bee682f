/*
 * Wires the views of the new-calendar-event screen into the binding fields and keeps one included
 * toolbar binding in step with this one. The static tables tell mapBindings where each view lands
 * in a 25-slot array. The private constructor hands those slots to the base class, and
 * invalidateAll then schedules a first pass. Dirty state lives in mDirtyFlags, read and written
 * under synchronized(this): onFieldChange sets bit 0 when the toolbar reports a full change,
 * invalidateAll sets bit 1, and executeBindings clears both before running the toolbar's own
 * bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewCalendarEventsBindingImpl extends ActivityNewCalendarEventsBinding  {

    /**
     * Describes the one include inside the root view (slot 0): the toolbar_calendar_canvas layout,
     * whose binding object is stored in slot 3, which is why the constructor can cast bindings[3]
     * straight to ToolbarCalendarCanvasBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        25);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_calendar_canvas"},
                new int[]{3},
                new int[]{edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas});
        // Maps view ids to array slots for views found by id. Slots 0 and 1 are not listed because
        // those two LinearLayouts are found through their binding tags, and slot 3 comes from
        // sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.network_layout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.titleLableTxt, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.eventsTitleEditTxt, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.btn_clear, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateLayout, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateLableTxt, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dateTxt, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.startTimeLayout, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.startTimeLableTxt, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.startTimeTxt, 12);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.endTimeLayout, 13);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.endTimeLableTxt, 14);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.endTimeTxt, 15);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.locationLayout, 16);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.locationLableTxt, 17);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.locationEditTxt, 18);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.calendarLableTxt, 19);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.spinner_from, 20);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.to_view_border, 21);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.btn_more, 22);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.eventsBodyEditTxt, 23);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.progress_bar, 24);
    }

    public ActivityNewCalendarEventsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 25 covers indices 0 to 24, where 24 (progress_bar) is the highest index
        // used; a smaller count would put that index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityNewCalendarEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the base constructor's parameter order, not slot order: btn_clear
        // sits in slot 6 yet goes first as btnClear. The 1 reserves one observed-field slot, used
        // for the toolbar as local field 0. Slot 2 is wrapped with
        // InternetConnectionLayoutBinding.bind only when mapBindings found a view there; otherwise
        // null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[22]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[15]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[23]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[18]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.Spinner) bindings[20]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.view.View) bindings[21]
            );
        // The root and inner LinearLayout carried tags that were used only to locate them during
        // mapping; clearing them frees the tag for other code.
        this.createCalendarEventsParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.newCalendarToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 alone marks the whole binding dirty. This
                // replaces the all-ones start value and any pending bit 0; the toolbar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        newCalendarToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks the toolbar, so a
            // pending change in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Forwards the owner so the included toolbar's observers share this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        newCalendarToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and is the only observed field; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCalendarToolbar((edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCalendarToolbar(edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding NewCalendarToolbar, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with mDirtyFlags at 0, a full-change report from the toolbar makes
                    // it 0x1, so hasPendingBindings returns true until the next executeBindings.
                    // Any other fieldId leaves the flags as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during its pass sets a
            // fresh bit instead of being wiped.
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
