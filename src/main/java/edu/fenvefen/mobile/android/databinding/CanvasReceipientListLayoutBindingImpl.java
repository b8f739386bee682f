/*
 * Builds the concrete binding for the recipient list layout. A static table maps view ids to slots
 * in an array. The constructor has the library fill that array from the inflated view tree and
 * passes the slots to the parent's final fields. The layout binds no expressions of its own, so
 * rebinding only clears dirty flags and runs the nested toolbar binding, which is also the only
 * observed field. Invalidation and the lifecycle owner are passed down to the toolbar so the two
 * bindings stay in step.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class CanvasReceipientListLayoutBindingImpl extends CanvasReceipientListLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Allocates nineteen slots, indices 0 through 18. The view in slot 0 contains the
        // toolbar_generic_canvas include, whose binding goes to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_canvas"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic_canvas});
        // Lists views found by their id rather than by a binding tag. For example, R.id.check_box
        // lands in slot 18, which the private constructor passes on as checkBox. Slots 0, 1 and 4
        // are filled by other means.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recipientsListView, 5);
        sViewsWithIds.put(R.id.message_layout, 6);
        sViewsWithIds.put(R.id.teacherLayoutMain, 7);
        sViewsWithIds.put(R.id.teacherInitial, 8);
        sViewsWithIds.put(R.id.teacherLayout, 9);
        sViewsWithIds.put(R.id.teacher, 10);
        sViewsWithIds.put(R.id.teacherCount, 11);
        sViewsWithIds.put(R.id.checkBoxTeacher, 12);
        sViewsWithIds.put(R.id.studentLayoutMain, 13);
        sViewsWithIds.put(R.id.studentInitial, 14);
        sViewsWithIds.put(R.id.studentLayout, 15);
        sViewsWithIds.put(R.id.student, 16);
        sViewsWithIds.put(R.id.studentCount, 17);
        sViewsWithIds.put(R.id.check_box, 18);
    }

    public CanvasReceipientListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 19-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CanvasReceipientListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the toolbar as field 0. The network
        // and progress-bar slots are wrapped in their own bindings only when present, so those
        // fields are null if the view is absent from the tree.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) bindings[4]
            );
        // Clears the tags used to locate the root and the slot-1 LinearLayout during mapping. The
        // slot-1 view is not kept as a field.
        this.layoutParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Links the toolbar as a child binding, so its pending work runs through this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to 0x2 and a
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 1 is set, and any pending toolbar bit 0 is
                // dropped, because toolbar.invalidateAll below redoes the child in full.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll, onChangeToolbar and
            // executeBindings use to write them.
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
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar observes with this binding's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single field declared to the parent constructor. Any
        // other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding Toolbar, int fieldId) {
        // Marks bit 0 only for a whole-object change (BR._all); a change to a single property
        // returns false and leaves the flags unchanged.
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
            // Clears the flags before running the child, so a change raised while the toolbar
            // executes sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions bound here, the only work is running the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
