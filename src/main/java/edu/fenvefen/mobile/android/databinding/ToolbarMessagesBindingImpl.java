/*
 * Supplies the concrete toolbar_messages binding, which has no variables or expressions. Its
 * constructor collects the root and nine child views into an array through mapBindings and hands
 * them to the superclass. After that the only state is the mDirtyFlags bit, set by invalidateAll
 * and cleared by executeBindings, both under the object's lock.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ToolbarMessagesBindingImpl extends ToolbarMessagesBinding {

    /**
     * Gives each child view ID its slot in the bindings array; slot 0, the root, has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_relative, 1);
        sViewsWithIds.put(R.id.backButtonLayout, 2);
        sViewsWithIds.put(R.id.backButtonImg, 3);
        sViewsWithIds.put(R.id.backHeaderTxt, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.genericTitleTxt, 6);
        sViewsWithIds.put(R.id.courseTitleTxt, 7);
        sViewsWithIds.put(R.id.dotImage, 8);
        sViewsWithIds.put(R.id.headerLineView, 9);
    }

    public ToolbarMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine mapped IDs plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ToolbarMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, e.g. backButtonImg comes
        // from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.toolbar.setTag(null);
        // setRootTag records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since nothing else is tracked; it replaces the initial all-ones
                // value during construction.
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
        // Accepts any variableId and reports it as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running bindings only clears the flags so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
