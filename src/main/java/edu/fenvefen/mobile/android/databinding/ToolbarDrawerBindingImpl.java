/*
 * Concrete binding for the drawer toolbar layout, which has no variables or expressions. The
 * constructor maps the inflated tree into a six-slot array and hands the views to the superclass.
 * It then tags the root and marks itself dirty. After that, mDirtyFlags tracks whether a rebind is
 * pending, and executeBindings only clears it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ToolbarDrawerBindingImpl extends ToolbarDrawerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map used by mapBindings; the root takes slot 0, so these five ids fill slots
        // 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_frame_layout, 1);
        sViewsWithIds.put(R.id.drawer_imageView, 2);
        sViewsWithIds.put(R.id.hmenu_count_toolbar, 3);
        sViewsWithIds.put(R.id.menu_txt, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
    }
    /**
     * Starts with all bits set; invalidateAll sets it to 0x1 and executeBindings to 0.
     */
    public long mDirtyFlags = -1L;

    public ToolbarDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ToolbarDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[5]
            );
        ((androidx.appcompat.widget.Toolbar) bindings[0]).setTag(null);
        // Slot 0 holds the root, an appcompat Toolbar whose plain tag was cleared just above; this
        // records the binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so running only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
