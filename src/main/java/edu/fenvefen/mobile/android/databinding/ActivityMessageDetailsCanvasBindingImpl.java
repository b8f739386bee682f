/*
 * Wires the message-details layout to its abstract parent's fields and keeps the included toolbar
 * binding in step with it. Static tables tell mapBindings where each view lands in a 23-slot
 * array. The constructor casts the slots, binds three id-matched includes itself, and registers
 * the toolbar as a contained binding. Two dirty bits drive the rest: 0x2 means the whole binding
 * was invalidated, and 0x1 means the toolbar reported a change. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the toolbar.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public class ActivityMessageDetailsCanvasBindingImpl extends ActivityMessageDetailsCanvasBinding {

    /**
     * 23 matches the slot count given to mapBindings. The entry says the root, slot 0, includes
     * toolbar_messages, and that the included layout's binding goes into slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_messages"},
            new int[] {5},
            new int[] {R.layout.toolbar_messages});
        // Ids are mapped to slots 2 to 22, skipping 5, which the include table fills. Slots 0 and
        // 1 have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(2131362717, 3);
        sViewsWithIds.put(R.id.center_progress_bar_messages, 4);
        sViewsWithIds.put(R.id.msg_linearlayout, 6);
        sViewsWithIds.put(R.id.subjectNameTxt, 7);
        sViewsWithIds.put(2131363034, 8);
        sViewsWithIds.put(R.id.messageDetailsSwipeToRefresh, 9);
        sViewsWithIds.put(R.id.messageDetailsView, 10);
        sViewsWithIds.put(2131362827, 11);
        sViewsWithIds.put(R.id.replyTxt, 12);
        sViewsWithIds.put(R.id.replyAllTxt, 13);
        sViewsWithIds.put(R.id.markUnread, 14);
        sViewsWithIds.put(R.id.forwardtxt, 15);
        sViewsWithIds.put(R.id.archivetxt, 16);
        sViewsWithIds.put(R.id.deleteTxt, 17);
        sViewsWithIds.put(2131362826, 18);
        sViewsWithIds.put(R.id.replyItemTxt, 19);
        sViewsWithIds.put(R.id.replyAllItemTxt, 20);
        sViewsWithIds.put(R.id.forwardItemtxt, 21);
        sViewsWithIds.put(R.id.deleteItemTxt, 22);
    }

    public ActivityMessageDetailsCanvasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is passed so that mapBindings builds the toolbar binding in slot 5. The other
        // three includes, in slots 2, 3 and 4, are matched only by id and are wrapped in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailsCanvasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the toolbar, observed as field 0. Slots 2, 3 and 4 are
        // wrapped with their binding class's bind only when present, so a missing view gives null.
        // Slot 5 already arrives as a ToolbarMessagesBinding.
        super(bindingComponent, root, 1
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[22]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[21]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (SwipeRefreshLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[20]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            );
        this.messagesParent.setTag(null);
        // Registers the toolbar as local field 0, so its changes reach onFieldChange and set bit
        // 0x1.
        setContainedBinding(this.messagesToolbar);
        this.networkLayoutMessages.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, invalidates the toolbar as well, and
        // queues one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above the toolbar's 0x1, so the two causes stay distinct.
                // Assignment discards any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, so executeBindingsOn has work to run for it in the next
        // pass.
        messagesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the toolbar still has pending work, so both are checked.
        if (messagesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here: any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes the same lifecycle as this binding.
        messagesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the toolbar. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMessagesToolbar((edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessagesToolbar(edu.fenvefen.mobile.android.databinding.ToolbarMessagesBinding MessagesToolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any pending 0x2 from invalidateAll. Returning true tells the
                    // library that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs. A toolbar change reported after this
            // point sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this same pass.
        executeBindingsOn(messagesToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
