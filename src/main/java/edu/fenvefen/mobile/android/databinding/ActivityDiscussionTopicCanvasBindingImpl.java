/*
 * Implements the discussion topic binding: one pass over the inflated tree fills the parent's view
 * fields, and the included toolbar is tracked as a child binding. The static tables give each
 * id-bearing view and the include an index in the array that mapBindings fills, and the private
 * constructor reads that array by index. mDirtyFlags, guarded by synchronizing on this, records
 * pending work. invalidateAll and onFieldChange set bits, executeBindings clears them and then
 * runs the toolbar's bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDiscussionTopicCanvasBindingImpl extends ActivityDiscussionTopicCanvasBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, 1 and 2 are found by tag, 6 is the include, and the rest are
        // listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar_discussion_canvas include lies inside the view at index 0, so bindings[6] is
        // a ToolbarDiscussionCanvasBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_discussion_canvas"},
            new int[] {6},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_discussion_canvas});
        // Each value is the array index the constructor reads; for example, R.id.addFab maps to
        // 10, which is cast to FloatingActionButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayout, 3);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.networkLayoutOnScreen, 4);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.center_progress_bar_discussion_forum, 5);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.recycler_layout, 7);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.discussionForumListSwipeToRefresh, 8);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.discussionForumListView, 9);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.addFab, 10);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.noDiscussionTopicLayout, 11);
    }

    public ActivityDiscussionTopicCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to fill the array before the superclass constructor can take its
        // entries; 12 matches the slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussionTopicCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are wrapped in their own nested bindings only when present, otherwise
        // the field gets null.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , bindings[5] != null ? edu.fenvefen.mobile.android.databinding.ProgresssBarLayoutBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding) bindings[6]
            , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Views 0, 1 and 2 were located by their tags, which are reset to null here. Views 1 and 2
        // have no field, so they are reached only through the raw casts below.
        this.disTopicCanvasParent.setTag(null);
        // Registers the toolbar as a child so its bindings run during this binding's pass.
        setContainedBinding(this.discussionForumToolbar);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.RelativeLayout) bindings[2]).setTag(null);
        // Tags root with this binding so a later bind on the same view can reuse it.
        setRootTag(root);
        // Schedules the first pass with every flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 1. Any nonzero value keeps hasPendingBindings true
                // until executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The toolbar tracks its own flags and has to be invalidated on its own.
        discussionForumToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write to the mask. If no bit is set, the
            // toolbar's own pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discussionForumToolbar.hasPendingBindings()) {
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
        // Keeps the toolbar on the same lifecycle owner as this binding.
        discussionForumToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscussionForumToolbar((edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscussionForumToolbar(edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding DiscussionForumToolbar, int fieldId) {
        // fieldId 0 (BR._all) signals that the whole toolbar object changed, which marks bit 0
        // dirty.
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
            // Clearing first lets changes made during the pass set new bits and request another
            // pass.
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout, so only the toolbar's pending bindings are
        // executed.
        executeBindingsOn(discussionForumToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discussionForumToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
