/*
 * Builds the post detail binding by mapping 31 view slots to resource ids and one included toolbar
 * layout, then resolving those slots into the parent's fields. The layout declares no variables,
 * so the only binding work is to run the toolbar's pending bindings. invalidateAll and a toolbar
 * change set bits in mDirtyFlags, hasPendingBindings reads them, and executeBindings clears them.
 * Access to mDirtyFlags is synchronized on this instance, while calls into the toolbar happen
 * outside the lock.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.BR;
import edu.fenvefen.mobile.android.R;

public class ActivityPostDetailBindingImpl extends ActivityPostDetailBinding {

    /**
     * Describes includes per parent slot: slot 0, the root, holds one include, the toolbar layout,
     * which lands in slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 here matches the slot count given to mapBindings, and every index used below is
        // smaller.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_discussion_canvas"},
            new int[] {5},
            new int[] {R.layout.toolbar_discussion_canvas});
        // Maps view ids to slot indexes for views found by id. Slots 0 and 1 are absent because
        // those views are found by binding tag instead, and the constructor later clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.networkLayoutPost, 2);
        // This entry is keyed by a raw number rather than an R constant; the view carrying that id
        // fills slot 3, which the constructor passes on as networkLayoutOnScreen.
        sViewsWithIds.put(2131362717, 3);
        sViewsWithIds.put(R.id.center_progress_bar_discussion_post_detail, 4);
        sViewsWithIds.put(R.id.desc_ll, 6);
        sViewsWithIds.put(R.id.postNameTxt, 7);
        sViewsWithIds.put(R.id.viewDescriptionTxt, 8);
        sViewsWithIds.put(R.id.postDetailListSwipeToRefresh, 9);
        sViewsWithIds.put(R.id.postMainContainer, 10);
        sViewsWithIds.put(R.id.mainPostDetailContainer, 11);
        sViewsWithIds.put(R.id.postTitle, 12);
        sViewsWithIds.put(R.id.topicGradePoints, 13);
        sViewsWithIds.put(R.id.formattedWebView, 14);
        sViewsWithIds.put(R.id.viewFormattedPost, 15);
        sViewsWithIds.put(R.id.postedNameTxt, 16);
        sViewsWithIds.put(R.id.postDateTxt, 17);
        sViewsWithIds.put(R.id.postedEmployeeRoleLayout, 18);
        sViewsWithIds.put(R.id.postedEmployeeRoleTxt, 19);
        sViewsWithIds.put(R.id.postBodyTextTxt, 20);
        // Also keyed by a raw number; the view found fills slot 21, which becomes
        // attachmentLayout.
        sViewsWithIds.put(2131361971, 21);
        sViewsWithIds.put(R.id.clip, 22);
        sViewsWithIds.put(R.id.postAttachmentSizeTxt, 23);
        sViewsWithIds.put(R.id.postAttachmentLinkTxt, 24);
        sViewsWithIds.put(R.id.replyPostBtnTxt, 25);
        sViewsWithIds.put(R.id.repliesTitleHeadTxt, 26);
        sViewsWithIds.put(R.id.replyListContainer, 27);
        sViewsWithIds.put(R.id.popupItemLayout, 28);
        sViewsWithIds.put(R.id.editTxt, 29);
        sViewsWithIds.put(R.id.deleteTxt, 30);
    }


    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation. Starting at -1L sets every bit
     * until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ActivityPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 31 slots holding the view, or the
        // included toolbar binding, found for each index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 are wrapped with their own bind methods only when a view was found,
        // otherwise null is passed. Slot 5 already holds the toolbar binding, so it is only cast.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[21]
            , (bindings[4] != null) ? ProgresssBarLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[22]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding) bindings[5]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[29]
            , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (bindings[3] != null) ? InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[24]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[23]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[20]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[25]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[15]
            );
        // Registers the toolbar as a child binding so its rebinds run as part of this one.
        setContainedBinding(this.discussionPostToolbar);
        // Slots 0 and 1 were found through view tags; clearing the tags afterwards leaves the
        // views untagged.
        this.networkLl.setTag(null);
        this.parentPostDetailContainer.setTag(null);
        // Ties this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation replaces any pending toolbar bit with
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        discussionPostToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; when this binding is clean, the toolbar is still
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discussionPostToolbar.hasPendingBindings()) {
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
        // Forwarding gives the included toolbar the same owner, so its observers follow the same
        // lifecycle.
        discussionPostToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the base class; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscussionPostToolbar((edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscussionPostToolbar(edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBinding DiscussionPostToolbar, int fieldId) {
        // Only a whole-object notification (BR._all) sets 0x1 and returns true to request a
        // rebind; a single-property change returns false.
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
            // Flags are reset under the lock before the work, so a change that arrives during
            // execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, the only work is to run the toolbar's pending
        // bindings.
        executeBindingsOn(discussionPostToolbar);
    }
}
