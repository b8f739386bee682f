/*
 * Binds the new-message screen's inflated views to the fields declared by
 * ActivityNewMessageBinding and keeps the included toolbar binding in step with this one. The two
 * static tables tell mapBindings which slot of a 24-entry array each tagged, included or
 * id-bearing view fills, and the private constructor casts those slots into the superclass fields.
 * A dirty-flag long, read and written only while synchronized on this, records whether a rebind is
 * pending. invalidateAll sets it, a toolbar change ORs in its own bit, and executeBindings clears
 * it and then runs the toolbar's bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.repository.model.RecipientCompletionView;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityNewMessageBindingImpl extends ActivityNewMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes the toolbar_generic_canvas layout, and its child binding
        // lands in slot 5; the size 24 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"toolbar_generic_canvas"},
                new int[]{5}, new int[]{R.layout.toolbar_generic_canvas});
        // Maps a view id to its slot index; slots 0, 1, 2 and 5 are not listed because they are
        // found through layout tags or the include instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(R.id.failsLayout, 4);
        sViewsWithIds.put(R.id.spinner_from, 6);
        sViewsWithIds.put(R.id.to_linear_layout, 7);
        sViewsWithIds.put(R.id.recipient_completion_view, 8);
        sViewsWithIds.put(R.id.addAttachmentIcon, 9);
        sViewsWithIds.put(R.id.to_view_border, 10);
        sViewsWithIds.put(R.id.threadSubjectEditTxt, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.individualMessageLayout, 13);
        sViewsWithIds.put(R.id.individualMessage, 14);
        sViewsWithIds.put(2131363192, 15);
        sViewsWithIds.put(R.id.individualView, 16);
        sViewsWithIds.put(R.id.responseNameTxt, 17);
        sViewsWithIds.put(R.id.threadBodyEditTxt, 18);
        sViewsWithIds.put(2131362614, 19);
        sViewsWithIds.put(2131362567, 20);
        sViewsWithIds.put(2131362615, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(2131362872, 23);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs; bit 0x1 marks a toolbar change and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 24-slot array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityNewMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the toolbar; slots 3 and 4
        // hold plain views that get wrapped by their own binding classes, and an absent view stays
        // null.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (Button) bindings[12]
                , (LinearLayout) bindings[0]
                , bindings[4] != null ? PostFailureLayoutBinding.bind((View) bindings[4]) : null
                , (CPTextView) bindings[14]
                , (RelativeLayout) bindings[13]
                , (View) bindings[16]
                , (ImageView) bindings[20]
                , (RelativeLayout) bindings[19]
                , (CPTextView) bindings[21]
                , bindings[3] != null ? InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
                , (ToolbarGenericCanvasBinding) bindings[5]
                , (ProgressBar) bindings[23]
                , (RecipientCompletionView) bindings[8]
                , (CPTextView) bindings[17]
                , (Spinner) bindings[6]
                , (CPEditText) bindings[18]
                , (CPEditText) bindings[11]
                , (LinearLayoutCompat) bindings[7]
                , (View) bindings[10]
                , (Switch) bindings[15]
                , (View) bindings[22]
        );
        // Slots 0, 1 and 2 were located by their layout tags, which are cleared here now that
        // mapBindings has found them.
        this.createPostParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.newThreadToolbar);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any earlier toolbar bit with the single
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // Cascades into the toolbar so its bindings also rerun on the next pass.
        newThreadToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or if the included toolbar still has work of its
        // own.
        if (newThreadToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variableId and the value are ignored, and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newThreadToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeNewThreadToolbar((ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewThreadToolbar(ToolbarGenericCanvasBinding NewThreadToolbar, int fieldId) {
        // field id 0 means every property of the included toolbar changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar runs, so a change that arrives
            // while it runs sets a fresh bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(newThreadToolbar);
    }
}
