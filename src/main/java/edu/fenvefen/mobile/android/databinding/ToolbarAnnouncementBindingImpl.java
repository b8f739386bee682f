/*
 * Supplies the concrete binding for the announcement toolbar by mapping the inflated hierarchy's
 * ids to array slots. Each slot is then passed to the parent constructor in the order it expects.
 * No variables or observable fields exist, so the binding cycle only sets and clears one dirty
 * flag, and executeBindings updates no view.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarAnnouncementBindingImpl extends ToolbarAnnouncementBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, back_button
     * maps to 3, so the view lands in bindings[3] and becomes backButton. Slot 0 is left for the
     * root, which becomes parentLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.blog_relative, 1);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button_ll, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.back_button, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.backTxt, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerLayout, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerTxt, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.courseTitleTxt, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.headerLineView, 8);
    }

    public ToolbarAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8: the root plus the eight ids above. The null
        // argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ToolbarAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange, which never reacts to a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag the root view carried from inflation. setRootTag then records this
        // binding on the root instead.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind. The fields are already assigned at this
        // point, so a rebind would find them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can become dirty.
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
            // Stores nothing and reports success for any id and value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the work here is clearing the flags. After
        // this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
