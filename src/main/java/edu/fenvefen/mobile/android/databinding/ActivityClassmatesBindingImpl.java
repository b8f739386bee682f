/*
 * Creates the concrete binding for activity_classmates. mapBindings walks the root and fills an
 * 8-slot array using the include table and the id table; the constructor casts each slot into a
 * parent field and wraps the progress and network includes with bind(). The toolbar is the one
 * contained binding: it is linked to this binding, included in its pending checks and executions,
 * and given the same lifecycle owner. State that is shared across calls lives only in the flags
 * mask, and the instance lock guards every read and write of it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.fenvefen.mobile.android.R;

public class ActivityClassmatesBindingImpl extends ActivityClassmatesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar_generic include is a direct child of the root at slot 0, and its binding
        // lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic});
        // Slots set here line up with the constructor's indices; for example, classmatesListView
        // maps to slot 6 and noClassmatesLayout to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(R.id.center_progress_bar_classmates_list, 3);
        sViewsWithIds.put(R.id.classMateListSwipeToRefresh, 5);
        sViewsWithIds.put(R.id.classmatesListView, 6);
        sViewsWithIds.put(R.id.noClassmatesLayout, 7);
    }
    /**
     * Starting at -1L means every bit is set, so a rebind is pending from the moment the object
     * exists.
     */
    public long flags = -1L;

    public ActivityClassmatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityClassmatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed local field, the toolbar. If slot 3 or slot 2 came back
        // null, the matching included binding field is null.
        super(bindingComponent, root, 1
            , bindings[3] != null ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[7]
            );
        setContainedBinding(this.classMateToolbar);
        // llNetworkClassmates at slot 1 and the root at slot 0 were located by binding tags, and
        // clearing the tags removes those markers.
        this.llNetworkClassmates.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after every field and the contained link are in place, so the toolbar
        // reference is valid when invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x2L;
        }
        classMateToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The answer is true if this binding's own mask is non-zero, or otherwise if the
            // toolbar reports pending work, as when flags is 0x2 right after construction.
            if (flags != 0) {
                return true;
            }
        }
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
                    // Setting bit 0x1 records the toolbar change without clearing a pending 0x2,
                    // and the true result lets the base class schedule the rebind.
                    flags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so any toolbar change during executeBindingsOn sets a new
            // bit for the next pass.
            flags = 0;
        }
        executeBindingsOn(classMateToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): classMateToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
