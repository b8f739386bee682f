/*
 * Builds the concrete binding for the new-entry canvas layout. Static tables map view ids and one
 * include to slots of a 48-entry array, mapBindings fills that array from the inflated tree, and
 * the private constructor casts each slot to the field that the parent class declares. Only the
 * included toolbar binding is observed, as local field 0. Two bits of mDirtyFlags record a toolbar
 * change and a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the toolbar so it stays in step. The layout has no variables or
 * expressions of its own, so executing bindings only clears the flags and runs the toolbar's
 * bindings.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewEntryFacultyCanvasBindingImpl extends ActivityNewEntryFacultyCanvasBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 48 is the size of the bindings array and must equal the count passed to mapBindings;
        // every slot index used below lies in 0 to 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The view in slot 0, the root, includes toolbar_calendar_canvas, and its binding object
        // rather than a bare view goes into slot 4, which is why the constructor can cast
        // bindings[4] to ToolbarCalendarCanvasBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_calendar_canvas"},
            new int[] {4},
            new int[] {edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas});
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_align_center, 35);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_align_left, 34);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_align_right, 36);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_bg_color, 31);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_blockquote, 39);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_bold, 18);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading1, 24);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading2, 25);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading3, 26);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading4, 27);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading5, 28);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_heading6, 29);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_indent, 32);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_audio, 41);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_bullets, 37);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_checkbox, 45);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_image, 40);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_link, 44);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_numbers, 38);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_video, 42);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_insert_youtube, 43);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_italic, 19);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_outdent, 33);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_redo, 17);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_strikethrough, 22);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_subscript, 20);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_superscript, 21);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_txt_color, 30);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_underline, 23);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.action_undo, 16);
        // Some keys are plain integer ids but map to slots the same way. Slots 2 and 3 among them
        // hold bare views that the constructor binds by hand.
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(2131362717, 3);
        sViewsWithIds.put(2131362008, 6);
        sViewsWithIds.put(2131363260, 7);
        sViewsWithIds.put(2131363262, 8);
        sViewsWithIds.put(2131362838, 9);
        sViewsWithIds.put(2131362929, 10);
        sViewsWithIds.put(2131362928, 11);
        sViewsWithIds.put(2131362935, 12);
        sViewsWithIds.put(2131362403, 13);
        sViewsWithIds.put(2131363271, 14);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.editor, 15);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.preview, 46);
        sViewsWithIds.put(2131362872, 47);
        sViewsWithIds.put(edu.fenvefen.mobile.android.R.id.roundedImage, 5);
    }

    /**
     * mapBindings walks root once and returns the filled array, leaving null in any slot whose
     * view it did not find; the private constructor then reads that array by index.
     */
    public ActivityNewEntryFacultyCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityNewEntryFacultyCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: for example
        // actionAlignCenter comes from slot 35 and actionUndo from slot 16. Slots 2 and 3 are
        // wrapped with the included bindings' bind methods, and a missing view there gives a null
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.wasabeef.richeditor.RichEditor) bindings[15]
            , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[13]
            , bindings[2] != null ? InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
            , (edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ProgressBar) bindings[47]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the root and on the LinearLayout in slot 1 once the lookup is done,
        // so other code can use those tags; slot 1 is never stored in a field.
        this.createPostParent.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Registers the toolbar binding as a child so that its rebinding is driven from this
        // binding.
        setContainedBinding(this.newThreadToolbar);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because a full invalidation already covers a toolbar change, so
        // bit 0x1 can be dropped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, since executeBindings only runs the toolbar's own
        // pending work and would otherwise find none.
        newThreadToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the toolbar's are non-zero. The lock
     * is released before the toolbar is asked, so this lock is never held while the toolbar's is
     * taken.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newThreadToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and every id is answered true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the same owner on to the toolbar binding, so both use one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newThreadToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed; any other id returns false, meaning no change
     * was recorded.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewThreadToolbar((edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for field id 0. A change reported under any other field
     * id returns false and leaves this binding's flags untouched.
     */
    private boolean onChangeNewThreadToolbar(edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding NewThreadToolbar, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the toolbar runs, so a change that arrives during that run sets
     * a fresh bit and is not lost.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(newThreadToolbar);
    }
    /**
     * Starts with every bit set; after the constructor's invalidateAll it holds 0x2 until the
     * first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newThreadToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
