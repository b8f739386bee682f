/*
 * Concrete binding for the to-do details layout, built like the event details binding but with 19
 * slots and the toolbar_messages include. mapBindings fills a slot array using the static
 * id-to-slot table, and the private constructor passes those slots to the parent's fields.
 * mDirtyFlags bit 0x1 follows toolbar changes and bit 0x2 follows invalidateAll. Both bits are
 * cleared when executeBindings flushes the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasCalendarTodoDetailsBindingImpl extends ActivityCanvasCalendarTodoDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;

    /**
     * Initially -1; the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags =-1;

    static {
        // 19 slots, indexes 0 to 18; the toolbar_messages binding goes in slot 5 under the view at
        // slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[]{"toolbar_messages"},  new int[]{5},  new int[]{R.layout.toolbar_messages});
        // Slots 0 to 2 come from binding tags, not from this table.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.network_layout, 3);
        viewIndexMap.put(R.id.center_progress_bar_calendar_details, 4);
        viewIndexMap.put(R.id.mainLayout, 6);
        viewIndexMap.put(R.id.toDoTitle, 7);
        viewIndexMap.put(R.id.titleView, 8);
        viewIndexMap.put(R.id.toDoDateLable, 9);
        viewIndexMap.put(R.id.toDoDate, 10);
        viewIndexMap.put(R.id.dateView, 11);
        viewIndexMap.put(R.id.toDoDecriptionLable, 12);
        viewIndexMap.put(R.id.toDoDescription, 13);
        viewIndexMap.put(R.id.formattedWebViewCalendar, 14);
        viewIndexMap.put(R.id.popupLayoutCalendar, 15);
        viewIndexMap.put(R.id.editTxt, 16);
        viewIndexMap.put(R.id.deleteTxt, 17);
        viewIndexMap.put(R.id.calendarProgressBar, 18);
    }

    public ActivityCanvasCalendarTodoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 19-entry slot array in one pass over root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexMap));
    }
    private ActivityCanvasCalendarTodoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field id 0 is the toolbar. Slots 4 and 3 are wrapped with their binding's bind only when
        // non-null, otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[18]
            , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.view.View) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding) bindings[5]
            );
        // Removes the binding tags from the three tagged views after mapping.
        this.netblock.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Links the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarCalendar);
        setRootTag(root);
        // Triggers the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Propagates the full invalidation to the toolbar.
        toolbarCalendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own dirty bits first, then asks the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success; no variables exist to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        toolbarCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCalendar((edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCalendar(edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding ToolbarCalendar, int fieldId) {
        // Only BR._all sets bit 0x1; true tells the framework a rebind is needed.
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
            // Flags are reset before the toolbar runs, so later changes are not lost.
            mDirtyFlags = 0;
        }
        // Runs only the toolbar's pending bindings.
        executeBindingsOn(toolbarCalendar);
    }

    /* flag mapping
        flag 0 (0x1L): toolbarCalendar
        flag 1 (0x2L): null
    flag mapping end*/
}
