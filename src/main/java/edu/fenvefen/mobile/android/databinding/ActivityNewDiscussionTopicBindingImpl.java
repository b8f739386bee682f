/*
 * Binds the new-discussion-topic screen's view tree to typed fields. Static tables map one
 * included toolbar layout and 29 view ids to slots in a 33-entry array. mapBindings fills that
 * array from the root, and the private constructor passes each slot to the superclass, either cast
 * or wrapped in its own binding. No layout variables are bound, and the included toolbar is the
 * only observed child; its changes set bit 0 of mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that toolbar binding, so the two are
 * tracked and rebound together.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public class ActivityNewDiscussionTopicBindingImpl extends ActivityNewDiscussionTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the slot count: indexes 0 to 32, with timeTxtTo in slot 32 being the highest. The
        // same count is passed to mapBindings in the public constructor, so the two numbers must
        // stay equal.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The root in slot 0 includes toolbar_generic_canvas, and that include's binding is placed
        // in slot 6; the constructor later casts slot 6 to ToolbarGenericCanvasBinding.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_generic_canvas"},
            new int[] {6},
            new int[] {R.layout.toolbar_generic_canvas});
        // Each entry maps a view id to the slot that mapBindings fills with the view carrying that
        // id. Slots 3, 4 and 5 are wrapped with their own bind() calls in the constructor instead
        // of being cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131362717, 4);
        sViewsWithIds.put(R.id.failsLayout, 5);
        sViewsWithIds.put(R.id.topicTitleEditTxt, 7);
        sViewsWithIds.put(R.id.btn_clear, 8);
        sViewsWithIds.put(R.id.responseNameTxt, 9);
        sViewsWithIds.put(R.id.topicBodyEditTxt, 10);
        sViewsWithIds.put(2131362872, 11);
        sViewsWithIds.put(R.id.publishLayout, 12);
        sViewsWithIds.put(R.id.allowPublish, 13);
        sViewsWithIds.put(2131363186, 14);
        sViewsWithIds.put(R.id.allowThreadedRepliesLayout, 15);
        sViewsWithIds.put(R.id.allowThreadedReplies, 16);
        sViewsWithIds.put(2131363187, 17);
        sViewsWithIds.put(R.id.userPostBeforeReplyLayout, 18);
        sViewsWithIds.put(R.id.userPostBeforeReply, 19);
        sViewsWithIds.put(2131363196, 20);
        sViewsWithIds.put(R.id.allowLikingLayout, 21);
        sViewsWithIds.put(R.id.allowLiking, 22);
        sViewsWithIds.put(2131363185, 23);
        sViewsWithIds.put(R.id.availableFromLayout, 24);
        sViewsWithIds.put(R.id.availableFrom, 25);
        sViewsWithIds.put(R.id.dateTxtFrom, 26);
        sViewsWithIds.put(R.id.timeTxtFrom, 27);
        sViewsWithIds.put(R.id.availableToLayout, 28);
        sViewsWithIds.put(R.id.availableTo, 29);
        sViewsWithIds.put(R.id.availableToDate, 30);
        sViewsWithIds.put(R.id.dateTxtTo, 31);
        sViewsWithIds.put(R.id.timeTxtTo, 32);
    }

    /**
     * Scans root once with the static tables and hands the filled array to the private
     * constructor.
     */
    public ActivityNewDiscussionTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityNewDiscussionTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the toolbar. Arguments are matched to
        // superclass parameters purely by position, so a reordered slot gives a field the wrong
        // view or fails its cast. Slots 3, 4 and 5 are bound only when present; otherwise null is
        // passed.
        super(bindingComponent, root, 1
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[22]
                , (android.widget.RelativeLayout) bindings[21]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[15]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[24]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.Button) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[26]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[31]
                , bindings[5] != null ? edu.fenvefen.mobile.android.databinding.PostFailureLayoutBinding.bind((android.view.View) bindings[5]) : null
                , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[3]) : null
                , bindings[4] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[4]) : null
                , (edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) bindings[6]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[27]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[32]
                , (android.widget.Switch) bindings[23]
                , (android.widget.Switch) bindings[14]
                , (android.widget.Switch) bindings[17]
                , (android.widget.Switch) bindings[20]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[10]
                , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[7]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[18]
        );
        // Slots 1 and 2 get no field of their own. Only their tags are cleared, together with the
        // tag on the root.
        this.createPostParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Registering the toolbar as a child routes its change notices to onFieldChange as local
        // field 0. setRootTag then ties this binding to root, and invalidateAll schedules the
        // first bind.
        setContainedBinding(this.newThreadToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones start value with bit 1 alone, under the same lock that the readers
        // use.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        newThreadToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local dirty bit is set, or if the included toolbar still
            // has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newThreadToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so nothing is stored, and the result is true
        // whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar is given the same lifecycle owner, so both bindings observe with that owner.
        super.setLifecycleOwner(lifecycleOwner);
        newThreadToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar registered in the constructor, is handled; any other id
        // marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewThreadToolbar((edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, asking for a rebind, only when fieldId is 0. The bit is ORed in so that other
     * dirty bits are kept.
     */
    private boolean onChangeNewThreadToolbar(edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBinding NewThreadToolbar, int fieldId) {
        // field id 0 stands for a change of any property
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
        // The flags are cleared before the toolbar runs, so a change that arrives during that run
        // sets a bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(newThreadToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newThreadToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
