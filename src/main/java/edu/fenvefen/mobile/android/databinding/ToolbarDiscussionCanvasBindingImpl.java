/*
 * Concrete binding for the discussion toolbar layout, which has no variables or expressions to
 * apply. The constructor maps the inflated tree into an array and passes the views to the
 * superclass. It then tags the root with this binding and marks itself dirty. From then on
 * mDirtyFlags records whether a rebind is pending, and executeBindings only clears it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ToolbarDiscussionCanvasBindingImpl extends ToolbarDiscussionCanvasBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; the root takes slot 0 and
     * is not listed, so the ten ids fill slots 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blog_relative, 1);
        sViewsWithIds.put(R.id.backButtonLayout, 2);
        sViewsWithIds.put(R.id.backButtonImg, 3);
        sViewsWithIds.put(R.id.backHeaderTxt, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.genericTitleTxt, 6);
        sViewsWithIds.put(R.id.courseTitleTxt, 7);
        sViewsWithIds.put(R.id.dotImg, 8);
        sViewsWithIds.put(R.id.createThreadImg, 9);
        sViewsWithIds.put(R.id.header_line_view, 10);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to the single bit 0x1 and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ToolbarDiscussionCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ToolbarDiscussionCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written and read only while holding this object's lock.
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
        // The local field count passed up is 0, so no observable fields exist and this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running only marks the binding clean so hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
