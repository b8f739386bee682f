/*
 * Builds the concrete binding for activity_classmate_detail. Static tables assign each relevant
 * view to one of 15 array slots: slot 0 is the root RelativeLayout, slot 1 is the tagged
 * networkLl, slot 4 holds the included toolbar_generic binding, and the rest are found by id. The
 * constructor reads the array that mapBindings fills and passes it to the parent constructor.
 * After that, a long bitmask named flags tracks whether a rebind is due, and executeBindings
 * resets it and delegates to the contained classMateToolbar, which is also the only child that
 * receives forwarded lifecycle and invalidation calls.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ActivityClassmateDetailBindingImpl extends ActivityClassmateDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Index 0 means the include lives directly under the root view; its binding lands in slot
        // 4, which the constructor reads as classMateToolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic});
        // Slot numbers here must match the indices used in the constructor; for example,
        // classmateName maps to slot 10 and classmateAboutText to slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(R.id.center_progress_bar_classmates_deatils, 3);
        sViewsWithIds.put(R.id.mateDetailSwipeToRefresh, 5);
        sViewsWithIds.put(R.id.mateTroubleTxt, 6);
        sViewsWithIds.put(R.id.matesDetailParentLayout, 7);
        sViewsWithIds.put(R.id.matesDetailLayout, 8);
        sViewsWithIds.put(R.id.classmateSmallLogo, 9);
        sViewsWithIds.put(R.id.classmateName, 10);
        sViewsWithIds.put(R.id.classmateAddress, 11);
        sViewsWithIds.put(R.id.classmateEmailTxt, 12);
        sViewsWithIds.put(R.id.classmateAboutLayout, 13);
        sViewsWithIds.put(R.id.classmateAboutText, 14);
    }
    /**
     * Initially every bit is set, which keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    public long flags = -1L;

    public ActivityClassmateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityClassmateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only local field 0, the toolbar, is observed, hence the 1. The progress and network
        // includes are wrapped with their own bind() when their slot is non-null, and they stay
        // null otherwise.
        super(bindingComponent, root, 1
            , bindings[3] != null ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            );
        // Registering the toolbar as contained routes its rebind requests through this binding
        // instead of letting it schedule its own.
        setContainedBinding(this.classMateToolbar);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Clearing the binding tags on the root and on networkLl removes the markers that
        // mapBindings used to locate them.
        this.networkLl.setTag(null);
        setRootTag(root);
        // This must come after every field is set, because it calls
        // classMateToolbar.invalidateAll, which would fail on an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites the initial -1L, leaving exactly one bit set to mark a
                // full rebind as pending.
                flags = 0x2L;
        }
        classMateToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        // A pending change inside the toolbar still counts even when this binding's own mask is 0,
        // because a later executeBindings also runs the toolbar's bindings.
        if (classMateToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included toolbar observes the same lifecycle as its
        // container.
        classMateToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClassMateToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassMateToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding ClassMateToolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any other pending bit, so a change after invalidateAll gives 0x3;
                    // returning true lets the base class schedule a rebind.
                    flags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock and before the child executes, so a change that
            // arrives meanwhile is kept for the next pass.
            flags = 0;
        }
        executeBindingsOn(classMateToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): classMateToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
