/*
 * Gives the reply-message screen typed access to its views, with one included toolbar layout whose
 * binding is tracked as a child. The two static tables tell mapBindings where each view belongs in
 * a 22-slot array. The include table puts the toolbar in slot 6 under the root in slot 0, and the
 * ID table sends the other views to their slots. The private constructor casts those slots into
 * the parent's fields, registers the toolbar, and calls invalidateAll. After that, the dirty-flag
 * methods pass invalidation, pending checks, the lifecycle owner and binding execution on to the
 * toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.repository.model.RecipientCompletionView;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityReplyMessageBindingImpl extends ActivityReplyMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 22 matches the array length passed to mapBindings, so every slot from 0
        // to 21 can be described.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic_canvas"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic_canvas});
        // Slots 1 and 2 have no entry here, yet the constructor still reads them as LinearLayouts,
        // so mapBindings must reach them some other way than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131362717, 4);
        sViewsWithIds.put(R.id.failsLayout, 5);
        sViewsWithIds.put(R.id.courseContextName, 7);
        sViewsWithIds.put(R.id.to_linear_layout, 8);
        sViewsWithIds.put(R.id.recipient_completion_view, 9);
        sViewsWithIds.put(R.id.to_view_border, 10);
        sViewsWithIds.put(R.id.threadSubjectEditTxt, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.forwardMessageTxt, 13);
        sViewsWithIds.put(R.id.threadBodyEditTxt, 14);
        sViewsWithIds.put(2131362614, 15);
        sViewsWithIds.put(2131362567, 16);
        sViewsWithIds.put(2131362615, 17);
        sViewsWithIds.put(2131363271, 18);
        sViewsWithIds.put(2131362872, 19);
        sViewsWithIds.put(R.id.saveAsDraftTxt, 20);
        sViewsWithIds.put(R.id.addReplyTxt, 21);
    }

    // bit 0: included toolbar changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root with both tables to fill the 22-element array, then hands that
     * array to the private constructor.
     */
    public ActivityReplyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 4 and 5 are wrapped through their own bind only when non-null, so those fields stay
     * null if the view is absent. Slot 6 already holds the toolbar binding built from the include
     * table. The 1 passed to super is the local field count and matches the single field id 0
     * handled in onFieldChange.
     */
    private ActivityReplyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CPTextView) bindings[21]
            , (Button) bindings[12]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , bindings[5] != null ? PostFailureLayoutBinding.bind((View) bindings[5]) : null
            , (CPTextView) bindings[13]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[15]
            , (CPTextView) bindings[17]
            , bindings[3] != null ? InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? InternetConnectionLayoutOnScreenBinding.bind((View) bindings[4]) : null
            , (ToolbarGenericCanvasBinding) bindings[6]
            , (ProgressBar) bindings[19]
            , (RecipientCompletionView) bindings[9]
            , (CPTextView) bindings[20]
            , (CPEditText) bindings[14]
            , (CPTextView) bindings[11]
            , (LinearLayoutCompat) bindings[8]
            , (View) bindings[10]
            , (View) bindings[18]
            );
        // Clears the tags on the root and on the two layouts in slots 1 and 2 once the mapping has
        // used them.
        this.createPostParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Marks the toolbar as a child binding of this one.
        setContainedBinding(this.newThreadToolbar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the first dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 replaces any earlier bits rather than adding to them. The toolbar keeps
        // its own flags, so it is invalidated separately before requestRebind schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        newThreadToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if either this binding or the toolbar has work. For example, after
        // onChangeNewThreadToolbar sets bit 0, the flags equal 1 and this returns true without
        // asking the toolbar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newThreadToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Passes the same owner to the toolbar so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newThreadToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is the toolbar; any other id is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewThreadToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0. A notification for any specific field returns false
     * and leaves the flags alone.
     */
    private boolean onChangeNewThreadToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding NewThreadToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding has no expressions of its own, so clearing the flags and running the toolbar's
     * bindings is all the work there is.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(newThreadToolbar);
    }
}
