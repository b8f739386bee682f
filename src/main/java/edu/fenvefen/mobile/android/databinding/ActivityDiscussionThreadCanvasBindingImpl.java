/*
 * Implements the discussion thread binding by mapping the inflated tree once and tracking one
 * child binding, the included toolbar. The static tables assign each id-bearing view and the
 * include slot an index in the array mapBindings fills, and the private constructor reads that
 * array by index. Shared state is mDirtyFlags, a bit mask guarded by synchronizing on this.
 * invalidateAll sets it, onFieldChange ORs in the toolbar bit, and executeBindings clears it
 * before running the toolbar's bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDiscussionThreadCanvasBindingImpl extends ActivityDiscussionThreadCanvasBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: index 0 is the root, 1 is found by tag, 4 holds the include, and the rest come
        // from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar_generic include sits inside the view at index 0, so bindings[4] holds a
        // ToolbarGenericBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_generic"},
            new int[] {4},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_generic});
        // Maps each view id to the array index the constructor reads; for example,
        // R.id.discussionThreadListView lands at 11 and is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 2);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_discussion_thread, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.desc_llayout, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.topicNameTxt, 6);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.viewDescriptionTxt, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noDiscussionTopicLayout, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.createNewThreadTxt, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.discussionThreadListSwipeToRefresh, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.discussionThreadListView, 11);
    }

    public ActivityDiscussionThreadCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be filled before the delegate constructor runs, because the superclass
        // constructor takes its entries as arguments; 12 matches the slot count above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussionThreadCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are wrapped with their own bind calls only when present, otherwise those
        // fields get null. Slot 1 becomes networkLayoutDisctopic.
        super(bindingComponent, root, 1
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) bindings[4]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            );
        // Views at 0 and 1 were located by their layout tags; each tag is reset to null once the
        // view has been found.
        this.disTopicParent.setTag(null);
        // Registers the toolbar as a child so its pending bindings run inside this binding's pass.
        setContainedBinding(this.discussionTopicToolbar);
        this.networkLayoutDisctopic.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 1 instead of ORing. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        discussionTopicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that the writers use. After that, the toolbar's own
            // pending state is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discussionTopicToolbar.hasPendingBindings()) {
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
        // Forwarded so the toolbar binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        discussionTopicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field; other ids fall through to false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscussionTopicToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscussionTopicToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericBinding DiscussionTopicToolbar, int fieldId) {
        // fieldId 0 (BR._all) means the whole toolbar object changed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0. Returning true tells the base class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the work, so a change during the pass sets fresh bits and causes
            // another pass.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(discussionTopicToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discussionTopicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
