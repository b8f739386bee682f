/*
 * Builds the concrete general-toolbar binding by resolving six child ids plus the root into a
 * seven-slot array, then casting each slot to its field type. No variables or observable fields
 * exist, so binding only moves one dirty flag between set and cleared.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarBindingImpl extends ToolbarBinding  {

    /**
     * Maps ids to slots 1 through 6, leaving slot 0 for the root. For example, headerTxt maps to
     * 4, so bindings[4] becomes the CPTextView field headerTxt.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.blog_relative, 1);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button_ll, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerTxt, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.dotImage, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerLineView, 6);
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 slots, the root plus six ids, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes the toolbar field. If the root is not a LinearLayout,
        // this cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's inflation tag so that setRootTag can store this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. That pass will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because there are no variables to track separately.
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
        boolean variableSet = true;
            // Accepts any variable id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the work here is only clearing the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
