/*
 * Concrete data binding for the announcements layout. It maps the inflated tree into a slot array,
 * wraps the included layouts, and keeps dirty bits for its one observed child, the announcement
 * toolbar. Toolbar changes set a bit. executeBindings clears the bits and forwards execution to
 * the toolbar.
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

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityAnnouncementsBindingImpl extends ActivityAnnouncementsBinding {

    /**
     * Eight binding slots; slot 4 is filled by inflating the toolbar_announcement include found
     * under slot 0, the root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar_announcement"}, new int[] {4}, new int[] {R.layout.toolbar_announcement});
        // Maps view ids to binding-array slots for mapBindings; the constructor reads each slot by
        // these same numbers, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.networkLayout_announcement, 2);
        sViewsWithIds.put(R.id.center_progress_bar_announcement, 3);
        sViewsWithIds.put(R.id.announcementsSwipeRefresh, 5);
        sViewsWithIds.put(R.id.announcementsListView, 6);
        sViewsWithIds.put(2131362747, 7);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
        flag mapping end*/

    public ActivityAnnouncementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an eight-entry array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAnnouncementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are wrapped only when present, so the included progress and connectivity
        // bindings can be null here.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[5],
                bindings[3] != null ? ProgresssBarLayoutBinding.bind((View) bindings[3]) : null,
                bindings[2] != null ? InternetConnectionLayoutBinding.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[1],
                (CPTextView) bindings[7],
                (ToolbarAnnouncementBinding) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.networkParentLayout.setTag(null);
        // Registering the toolbar as a contained binding lets its pending bindings run through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches toolbar and requests
        // a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its own observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2, the bit the flag
                // map labels null.
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarAnnouncementBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            // Sets bit 0x1 for a toolbar change; returning true tells the runtime a rebind is
            // needed.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAnnouncementBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before any work, so a change arriving during execution sets them
            // again and is not lost.
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
}
