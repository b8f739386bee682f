/*
 * Binds a view tree to typed fields and keeps one included toolbar binding in step with it.
 * mapBindings uses two static tables to decide which slot each view or include lands in. The
 * private constructor passes those slots to the parent binding, clears the mapping tags, registers
 * the toolbar and then calls invalidateAll, which must come last. After that, the methods here
 * read and write mDirtyFlags only inside synchronized(this). Each invalidate, pending check,
 * lifecycle change and execute step is forwarded to the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCanvasModulesBindingImpl extends ActivityCanvasModulesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 10, matching the slot count passed to mapBindings.
        // setIncludes(0, ...) says the toolbar include sits directly in the view at slot 0, and
        // its binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_modules"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic_modules});
        // Views found by id go to fixed slots, for example the expandable list to slot 8. Slots 1
        // and 2 have no entry here because they are tagged views, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131362717, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_modules, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.expandableList, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noModulesListLayout, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.recycler_layout, 7);
    }

    public ActivityCanvasModulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 10-entry Object array that the private
        // constructor reads by index; any slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasModulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields, and field 0 will be the toolbar. Slots 5, 3 and 4
        // hold plain root views of included layouts, so each is wrapped with that layout's bind,
        // or left null when mapBindings found no view for the id.
        super(bindingComponent, root, 1
            , bindings[5] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[5]) : null
            , (android.widget.ExpandableListView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) bindings[6]
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, so they do not stay on the views
        // afterwards.
        this.modulesCanvasParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.RelativeLayout) bindings[2]).setTag(null);
        // Registers the toolbar as local field 0, which is the only way its changes reach
        // onFieldChange below.
        setContainedBinding(this.modulesToolbar);
        setRootTag(root);
        // Runs last, so the dirty bit and the rebind request are made only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The toolbar keeps its own flags, so it must
                // be invalidated separately.
                mDirtyFlags = 0x2L;
        }
        modulesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind can still be pending in the toolbar when this binding's own flags are zero.
        if (modulesToolbar.hasPendingBindings()) {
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
        // Passed down so the included toolbar observes with the same owner as this binding.
        modulesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModulesToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModulesToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBinding ModulesToolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole toolbar as changed and sets bit 0x1. Any other field id is
            // ignored and returns false.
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
            // Flags are cleared under the lock before the toolbar binds, so a change arriving
            // during executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(modulesToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modulesToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
