/*
 * Creates the concrete calendar canvas toolbar binding by collecting eleven child views and the
 * root into a twelve-slot array. It then casts each slot into the parent constructor's order. With
 * no variables or observed fields, the lifecycle methods only set and clear a single dirty flag.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarCalendarCanvasBindingImpl extends ToolbarCalendarCanvasBinding  {

    /**
     * Assigns slots 1 through 11 to child ids, and slot 0 goes to the root. For example,
     * doneButton maps to 10, so bindings[10] is cast to CPTextView and passed as doneButton.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.blog_relative, 1);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button_layout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button_img, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.backHeaderTxt, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerLayout, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.genericTitleTxt, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.courseTitleTxt, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.createThreadImg, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.attachmentImg, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.doneButton, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerLineView, 11);
    }

    public ToolbarCalendarCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the eleven ids. The null argument means no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ToolbarCalendarCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the id order. attachmentImg comes first and reads
        // bindings[9], while the root in bindings[0] comes last as toolbar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the inflation tag from the root LinearLayout. setRootTag then stores this
        // binding there.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Ends construction with the flag set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, because nothing can change on its own.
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
            // Reports success for every id but keeps no value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated. Clearing the flag is what ends a pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
