/*
 * Concrete binding for canvas_users_layout that maps the inflated views into six slots and wires
 * the included toolbar in as a nested binding. Its only rebinding work is to run the toolbar's
 * bindings. mDirtyFlags tracks pending work: changes reported by the toolbar set bit 0,
 * invalidateAll sets bit 1, and executeBindings clears the flags and rebinds the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CanvasUsersLayoutBindingImpl extends CanvasUsersLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings. The toolbar_generic_canvas layout
        // included under slot 0 lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_canvas"},
            new int[] {3},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic_canvas});
        // Maps each id to its slot in the bindings array. For example, recipientsListView goes to
        // slot 5, which the constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.progressBar, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.recipientsListView, 5);
    }

    public CanvasUsersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CanvasUsersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar is observed as local field 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , ((bindings[2]) != null) ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) bindings[3]
            );
        // Clears the tags that mapping used to find these views.
        this.layoutParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the flag mapped to no variable. Setting it alone still marks this
                // binding as pending, and the toolbar is invalidated too.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar's pending rebinds count as this binding's own, so a dirty toolbar makes this
        // return true even with mDirtyFlags at 0.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding Toolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before rebinding, so a change that arrives during
            // executeBindingsOn marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
