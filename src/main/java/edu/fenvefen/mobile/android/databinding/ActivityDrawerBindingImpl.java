/*
 * Implements the drawer binding by mapping the inflated tree once and keeping the included drawer
 * toolbar as a child binding. The static tables assign view ids and the include to indexes in the
 * array that mapBindings fills, which the private constructor then reads by index. mDirtyFlags,
 * guarded by synchronizing on this, holds pending work. invalidateAll and onFieldChange set bits,
 * and executeBindings clears them before running the toolbar's bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1, 2 and 3 are found by tag, 7 is the include, and the rest are
        // listed by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar_drawer include sits inside the view at index 2, the menuToolbarLayout, so
        // bindings[7] is a ToolbarDrawerBinding.
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_drawer"},
            new int[] {7},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_drawer});
        // Values are the array indexes the constructor reads; for example, R.id.drawerRecylerView
        // maps to 9 and is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_course_menu, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.coachPushView, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.navigationHeaderView, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.mainContainer, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.drawerRecylerView, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.progressBar1, 10);
    }

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled first because the superclass constructor takes its entries; 11
        // matches the slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 6 get nested bindings only when present, otherwise the field is null.
        super(bindingComponent, root, 1
            , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? edu.fenvefen.mobile.android.databinding.CoachPushNotificationScreenBinding.bind((View) bindings[5]) : null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[6] != null ? edu.fenvefen.mobile.android.databinding.DrawerHeaderLayoutBinding.bind((View) bindings[6]) : null
            , (android.widget.ProgressBar) bindings[10]
            , (edu.fenvefen.mobile.android.databinding.ToolbarDrawerBinding) bindings[7]
            );
        // Views 0 to 3 were found by tags that are reset to null here. Views 1 and 3 have no field
        // and are reached only by the raw casts below.
        this.drawerLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        ((android.widget.RelativeLayout) bindings[3]).setTag(null);
        this.menuToolbarLayout.setTag(null);
        // Registers the toolbar so its pending bindings run inside this binding's pass.
        setContainedBinding(this.toolbarDrawer);
        // Stores this binding on root so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to bit 1 outright. Any nonzero value counts as pending until
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's own flags are separate and need their own invalidation.
        toolbarDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers hold, before the toolbar's state is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDrawer.hasPendingBindings()) {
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
        // Passes the owner on so the toolbar binding uses the same lifecycle.
        toolbarDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the toolbar, is the only observed field; other slots return false without a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarDrawer((edu.fenvefen.mobile.android.databinding.ToolbarDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarDrawer(edu.fenvefen.mobile.android.databinding.ToolbarDrawerBinding ToolbarDrawer, int fieldId) {
        // fieldId 0 (BR._all) means the whole toolbar changed, so bit 0 is set and true requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before running, so bits set by changes during the pass schedule another pass.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so only the toolbar's bindings run.
        executeBindingsOn(toolbarDrawer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarDrawer
        flag 1 (0x2L): null
    flag mapping end*/
}
