/*
 * Maps the activity_new_entry_canvas view tree onto the fields declared by
 * ActivityNewEntryCanvasBinding. Static tables list one included calendar toolbar and 48
 * id-to-slot pairs. mapBindings fills a 51-entry array from the root, and the private constructor
 * feeds the slots to the superclass in that class's parameter order. No layout variables exist;
 * the toolbar is the only observed child, and its changes set bit 0 of mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the toolbar, so both
 * bindings are tracked and rebound together.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public class ActivityNewEntryCanvasBindingImpl extends ActivityNewEntryCanvasBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 51 slots cover indexes 0 to 50, with preview in slot 50 being the highest. The public
        // constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The root in slot 0 includes toolbar_calendar_canvas, and that include's binding lands in
        // slot 4, which is later cast to ToolbarCalendarCanvasBinding.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_calendar_canvas"},
            new int[] {4},
            new int[] {R.layout.toolbar_calendar_canvas});
        // Slots 2 and 3 hold the network layouts, which the constructor wraps with their own
        // bind() calls. Slot 1, whose tag is cleared later, has no entry here and gets no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(2131362717, 3);
        sViewsWithIds.put(R.id.parentConstraintLayout, 5);
        sViewsWithIds.put(R.id.NestedScrollView, 6);
        sViewsWithIds.put(R.id.roundedImage, 7);
        sViewsWithIds.put(2131362008, 8);
        sViewsWithIds.put(2131363260, 9);
        sViewsWithIds.put(2131363262, 10);
        sViewsWithIds.put(2131362838, 11);
        sViewsWithIds.put(2131362929, 12);
        sViewsWithIds.put(2131362928, 13);
        sViewsWithIds.put(2131362935, 14);
        sViewsWithIds.put(2131362403, 15);
        sViewsWithIds.put(2131363271, 16);
        sViewsWithIds.put(R.id.editor, 17);
        sViewsWithIds.put(2131362872, 18);
        sViewsWithIds.put(R.id.horizontalScrollView, 19);
        sViewsWithIds.put(R.id.action_undo, 20);
        sViewsWithIds.put(R.id.action_redo, 21);
        sViewsWithIds.put(R.id.action_bold, 22);
        sViewsWithIds.put(R.id.action_italic, 23);
        sViewsWithIds.put(R.id.action_subscript, 24);
        sViewsWithIds.put(R.id.action_superscript, 25);
        sViewsWithIds.put(R.id.action_strikethrough, 26);
        sViewsWithIds.put(R.id.action_underline, 27);
        sViewsWithIds.put(R.id.action_heading1, 28);
        sViewsWithIds.put(R.id.action_heading2, 29);
        sViewsWithIds.put(R.id.action_heading3, 30);
        sViewsWithIds.put(R.id.action_heading4, 31);
        sViewsWithIds.put(R.id.action_heading5, 32);
        sViewsWithIds.put(R.id.action_heading6, 33);
        sViewsWithIds.put(R.id.action_txt_color, 34);
        sViewsWithIds.put(R.id.action_bg_color, 35);
        sViewsWithIds.put(R.id.action_indent, 36);
        sViewsWithIds.put(R.id.action_outdent, 37);
        sViewsWithIds.put(R.id.action_align_left, 38);
        sViewsWithIds.put(R.id.action_align_center, 39);
        sViewsWithIds.put(R.id.action_align_right, 40);
        sViewsWithIds.put(R.id.action_insert_bullets, 41);
        sViewsWithIds.put(R.id.action_insert_numbers, 42);
        sViewsWithIds.put(R.id.action_blockquote, 43);
        sViewsWithIds.put(R.id.action_insert_image, 44);
        sViewsWithIds.put(R.id.action_insert_audio, 45);
        sViewsWithIds.put(R.id.action_insert_video, 46);
        sViewsWithIds.put(R.id.action_insert_youtube, 47);
        sViewsWithIds.put(R.id.action_insert_link, 48);
        sViewsWithIds.put(R.id.action_insert_checkbox, 49);
        sViewsWithIds.put(R.id.preview, 50);
    }

    public ActivityNewEntryCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once with the static tables and hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private ActivityNewEntryCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The superclass parameters run by name, while the
        // slots follow the table above: actionAlignCenter takes slot 39 and actionAlignLeft takes
        // 38. A mistake on either side gives a field the wrong view, or a ClassCastException when
        // the types differ.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.ImageButton) bindings[39]
                , (android.widget.ImageButton) bindings[38]
                , (android.widget.ImageButton) bindings[40]
                , (android.widget.ImageButton) bindings[35]
                , (android.widget.ImageButton) bindings[43]
                , (android.widget.ImageButton) bindings[22]
                , (android.widget.ImageButton) bindings[28]
                , (android.widget.ImageButton) bindings[29]
                , (android.widget.ImageButton) bindings[30]
                , (android.widget.ImageButton) bindings[31]
                , (android.widget.ImageButton) bindings[32]
                , (android.widget.ImageButton) bindings[33]
                , (android.widget.ImageButton) bindings[36]
                , (android.widget.ImageButton) bindings[45]
                , (android.widget.ImageButton) bindings[41]
                , (android.widget.ImageButton) bindings[49]
                , (android.widget.ImageButton) bindings[44]
                , (android.widget.ImageButton) bindings[48]
                , (android.widget.ImageButton) bindings[42]
                , (android.widget.ImageButton) bindings[46]
                , (android.widget.ImageButton) bindings[47]
                , (android.widget.ImageButton) bindings[23]
                , (android.widget.ImageButton) bindings[37]
                , (android.widget.ImageButton) bindings[21]
                , (android.widget.ImageButton) bindings[26]
                , (android.widget.ImageButton) bindings[24]
                , (android.widget.ImageButton) bindings[25]
                , (android.widget.ImageButton) bindings[34]
                , (android.widget.ImageButton) bindings[27]
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (jp.wasabeef.richeditor.RichEditor) bindings[17]
                , (edu.fenvefen.mobile.android.widgets.CWebView) bindings[15]
                , (android.widget.HorizontalScrollView) bindings[19]
                , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
                , bindings[3] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutOnScreenBinding.bind((android.view.View) bindings[3]) : null
                , (edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[50]
                , (android.widget.ProgressBar) bindings[18]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[13]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[12]
                , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[16]
        );
        // Clears the tags on the root and on slot 1's LinearLayout, which gets no field.
        this.createPostParent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registering the toolbar as a child routes its change notices to onFieldChange as local
        // field 0. invalidateAll comes last and schedules the first bind for both bindings.
        setContainedBinding(this.newThreadToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones start value with bit 1 alone; bit 0 is set only by toolbar change
        // notices.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        newThreadToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local dirty bit is set, or if the toolbar still has bindings to run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so nothing is stored, and the result is true
        // for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        newThreadToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeNewThreadToolbar((edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, asking for a rebind, only when fieldId is 0. The bit is ORed in so that other
     * set bits are kept.
     */
    private boolean onChangeNewThreadToolbar(edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBinding NewThreadToolbar, int fieldId) {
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
        // This layout binds no expressions of its own, so clearing the flags is all the local
        // work. Clearing them first means a change that arrives while the toolbar rebinds sets a
        // bit again and is not lost.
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
