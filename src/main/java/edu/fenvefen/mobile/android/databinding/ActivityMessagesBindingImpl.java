/*
 * Binds the messages screen layout to typed view fields. A static table maps view ids, plus one
 * included toolbar layout, to slots in a 15-entry array. mapBindings fills that array from the
 * inflated root, and the private constructor passes each slot to the superclass, wrapping slots 3,
 * 4 and 5 in their own bindings when those views exist. The only state is mDirtyFlags, read and
 * written under a lock on this. invalidateAll, onFieldChange and executeBindings set, raise and
 * clear it, and each also forwards to the contained toolbar binding, so the toolbar's pending work
 * is counted and run together with this binding's.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMessagesBindingImpl extends ActivityMessagesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 15 slots, 0 through 14, that the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The toolbar_generic include sits under the view in slot 0, and its binding lands in slot
        // 6, which the constructor casts to ToolbarGenericBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        // Slots 0, 1 and 2 have no id entry here; they are found through view tags, which the
        // constructor clears once the slots are resolved.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayoutOnScreen, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.centerProgressBarAssignments, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.recycler_layout, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.filterLayout, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.messageFilter, 9);
        sViewsWithIds.put(2131362183, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentsListSwipeToRefresh, 11);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.assignmentsListLayout, 12);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.messagesListView, 13);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noMessagesLayout, 14);
    }

    public ActivityMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: only the toolbar, seen as field 0 in
        // onFieldChange. Slots 3, 4 and 5 hold raw included views, which are wrapped by their bind
        // methods and become null when the view is absent.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (bindings[5] != null) ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[5]) : null
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[6]
            , (bindings[3] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Drops the tags used to locate the tag-mapped views, now that their slots are filled.
        this.llNetworkAssignment.setTag(null);
        ((android.widget.RelativeLayout) bindings[2]).setTag(null);
        this.messagesParent.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange and its
        // rebinds run with this one.
        setContainedBinding(this.messagesToolbar);
        // Stores this binding on the root view, so a later lookup from that root returns this
        // object.
        setRootTag(root);
        // The first rebind request here makes executeBindings run before anything is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which leaves the toolbar bit 0x1 clear; the toolbar is
                // refreshed through its own invalidateAll on the next line.
                mDirtyFlags = 0x2L;
        }
        messagesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the toolbar, so pending work in either
        // one reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messagesToolbar.hasPendingBindings()) {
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
        // Gives the toolbar the same lifecycle owner, so both bindings observe the same lifecycle.
        messagesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered in the constructor; any other id falls through
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessagesToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessagesToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding MessagesToolbar, int fieldId) {
        // Only field id 0 raises bit 0x1. Returning true tells the caller that a rebind is needed;
        // other ids change nothing.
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
            // Flags are zeroed before the work runs, so a change that arrives during execution
            // raises them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the only work is running the toolbar's
        // pending bindings.
        executeBindingsOn(messagesToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messagesToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
