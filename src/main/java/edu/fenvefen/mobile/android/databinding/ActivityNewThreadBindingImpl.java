/*
 * Connects the inflated new-thread layout to the fields of ActivityNewThreadBinding and forwards
 * rebind work to the included generic toolbar. A 16-slot array filled by mapBindings from the
 * static include and id tables supplies the views that the private constructor casts and hands to
 * the superclass. A synchronized dirty-flag long tracks pending work: it is set by invalidateAll,
 * a toolbar change ORs in bit 0x1, and executeBindings resets it to zero before running the
 * toolbar's bindings. The layout has no expressions of its own, so a binding pass consists only of
 * that delegation.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityNewThreadBindingImpl extends ActivityNewThreadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 includes toolbar_generic, whose binding occupies slot 5; 16 must equal the slot
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar_generic"},
                new int[]{5}, new int[]{R.layout.toolbar_generic});
        // Id-to-slot table; slots 0, 1, 2 and 5 are missing because tags and the include resolve
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(R.id.failsLayout, 4);
        sViewsWithIds.put(R.id.postNameTxt, 6);
        sViewsWithIds.put(R.id.viewDescriptionTxt, 7);
        sViewsWithIds.put(R.id.threadSubjectEditTxt, 8);
        sViewsWithIds.put(R.id.btn_clear, 9);
        sViewsWithIds.put(R.id.responseNameTxt, 10);
        sViewsWithIds.put(R.id.threadBodyEditTxt, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(2131362872, 13);
        sViewsWithIds.put(R.id.saveAsDraftTxt, 14);
        sViewsWithIds.put(R.id.submitPostTxt, 15);
    }

    /**
     * All bits set at construction, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over the view tree fills all 16 slots before the fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityNewThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar; slots 3 and 4 become nested bindings only if the
        // view exists, otherwise null is passed.
        super(bindingComponent, root, 1
                , (Button) bindings[9]
                , (LinearLayout) bindings[0]
                , bindings[4] != null ? PostFailureLayoutBinding.bind((View) bindings[4]) : null
                , bindings[3] != null ? InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
                , (ToolbarGenericBinding) bindings[5]
                , (CPTextView) bindings[6]
                , (ProgressBar) bindings[13]
                , (CPTextView) bindings[10]
                , (CPTextView) bindings[14]
                , (CPTextView) bindings[15]
                , (CPEditText) bindings[11]
                , (CPEditText) bindings[8]
                , (View) bindings[12]
                , (CPTextView) bindings[7]
        );
        // These three views were found by their layout tags, and the tags are cleared once the
        // views are captured.
        this.createPostParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Makes the toolbar a child of this binding so that its rebind requests are forwarded
        // through it.
        setContainedBinding(this.newThreadToolbar);
        setRootTag(root);
        // Called after every field is set, which schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so only bit 0x2 remains after a full invalidation.
            mDirtyFlags = 0x2L;
        }
        // Pushes the invalidation into the toolbar, which otherwise would not rebind.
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
        // Checks the toolbar too, because this binding's own flags can be clear while the child
        // still has work.
        if (newThreadToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing the value.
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
        // Id 0 is the toolbar registered in the constructor; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeNewThreadToolbar((ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewThreadToolbar(ToolbarGenericBinding NewThreadToolbar, int fieldId) {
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
            // Cleared before delegating, so changes made while the toolbar binds are recorded for
            // the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(newThreadToolbar);
    }
}
