/*
 * Concrete binding for the generic toolbar layout, which declares no variables or expressions. The
 * constructor maps the inflated tree into a twelve-slot array, passes the views up in the
 * superclass's parameter order, tags the root and marks itself dirty. mDirtyFlags then records
 * whether a rebind is pending, and executeBindings only clears it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ToolbarGenericBindingImpl extends ToolbarGenericBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map used by mapBindings; the root takes slot 0, so these eleven ids fill
        // slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blog_relative, 1);
        sViewsWithIds.put(R.id.backButtonLayout, 2);
        sViewsWithIds.put(R.id.backButtonImg, 3);
        sViewsWithIds.put(R.id.backHeaderTxt, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.genericTitleTxt, 6);
        sViewsWithIds.put(R.id.courseTitleTxt, 7);
        sViewsWithIds.put(R.id.createIcon, 8);
        sViewsWithIds.put(R.id.createThreadImg, 9);
        sViewsWithIds.put(R.id.attachmentImg, 10);
        sViewsWithIds.put(R.id.header_line_view, 11);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1 and executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public ToolbarGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ToolbarGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Slot 0, the root, is the toolbar; its plain tag is cleared and setRootTag then records
        // this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags happens under this object's lock.
        synchronized(this) {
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply, so execution only marks the binding clean for hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
