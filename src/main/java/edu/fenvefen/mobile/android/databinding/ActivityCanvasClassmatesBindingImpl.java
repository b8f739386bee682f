/*
 * Maps the classmates screen's inflated views into typed fields and keeps an included toolbar
 * binding in step with this one. The constructor sorts the view tree into eight slots, hands them
 * to the superclass and calls invalidateAll. Toolbar changes (local field 0) or a full
 * invalidation set bits in mDirtyFlags, and the rebind that follows runs executeBindings, which
 * clears the bits and runs the toolbar's pending bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityCanvasClassmatesBindingImpl extends ActivityCanvasClassmatesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array; slots 0 and 1 have no entry and are
     * found through view tags, which the constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {R.layout.toolbar_generic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.networkLayout, 2);
        sViewsWithIds.put(R.id.center_progress_bar_classmates_list, 3);
        sViewsWithIds.put(R.id.classMateListSwipeToRefresh, 5);
        sViewsWithIds.put(R.id.classmatesListView, 6);
        sViewsWithIds.put(R.id.noClassmatesLayout, 7);
    }

    // 0x1: toolbar binding changed, 0x2: full rebind pending
    public long mDirtyFlags = -1L;

    public ActivityCanvasClassmatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCanvasClassmatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, whose only id 0 is the toolbar that
        // onFieldChange handles; each argument is read by slot number, so a slot change in the
        // static tables must be mirrored here.
        super(bindingComponent, root, 1
            , (bindings[3] != null) ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (SwipeRefreshLayout) bindings[5]
            , (ToolbarGenericBinding) bindings[4]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[1]
            , (bindings[2] != null) ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[7]
            );
        // Makes the toolbar report to this binding, so its rebind requests go through this
        // binding's requestRebind.
        setContainedBinding(this.classMateToolbar);
        this.llNetworkClassmates.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        classMateToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        classMateToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ToolbarGenericBinding ToolBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; any specific property id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the work runs, so a change that arrives during
            // executeBindingsOn sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(classMateToolbar);
    }
}
