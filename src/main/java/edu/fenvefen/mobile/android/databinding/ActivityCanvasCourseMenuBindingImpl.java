/*
 * Binds the course menu layout's views to the fields of its abstract parent. It walks the inflated
 * tree once and passes each view found to the parent constructor, either as is or wrapped in the
 * generated binding of an included row, toolbar, progress-bar or connection layout. The static
 * table tells that walk which array slot each view id goes to; slots 0 to 4 are not in it. The
 * layout has no variables or observed fields, so the bind cycle only toggles one dirty flag:
 * construction sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public class ActivityCanvasCourseMenuBindingImpl extends ActivityCanvasCourseMenuBinding  {

    /**
     * Maps a view id to its index in the bindings array that mapBindings fills; the indices used
     * run from 5 to 70, and some keys are written as plain integers rather than R.id constants. An
     * id that the inflated layout does not contain leaves its slot null.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363201, 5);
        sViewsWithIds.put(2131362708, 6);
        sViewsWithIds.put(2131362717, 7);
        sViewsWithIds.put(R.id.gp2_classmate_Layout, 8);
        sViewsWithIds.put(R.id.gettingStartedLayout, 9);
        sViewsWithIds.put(R.id.GP_2_item_3, 10);
        sViewsWithIds.put(R.id.GP_2_item_4, 11);
        sViewsWithIds.put(R.id.thirdLayout, 12);
        sViewsWithIds.put(R.id.fourthLayout, 13);
        sViewsWithIds.put(2131363096, 14);
        sViewsWithIds.put(2131362622, 15);
        sViewsWithIds.put(2131362069, 16);
        sViewsWithIds.put(2131362623, 17);
        sViewsWithIds.put(2131362059, 18);
        sViewsWithIds.put(2131361932, 19);
        sViewsWithIds.put(2131361960, 20);
        sViewsWithIds.put(2131362281, 21);
        sViewsWithIds.put(2131362274, 22);
        sViewsWithIds.put(2131362432, 23);
        sViewsWithIds.put(2131362433, 24);
        sViewsWithIds.put(2131363068, 25);
        sViewsWithIds.put(2131362133, 26);
        sViewsWithIds.put(2131363279, 27);
        sViewsWithIds.put(R.id.center_progress_bar_course_menu, 28);
        sViewsWithIds.put(2131362061, 29);
        sViewsWithIds.put(R.id.mainLayout, 30);
        sViewsWithIds.put(R.id.error_layout, 31);
        sViewsWithIds.put(R.id.errorHeaderTxt, 32);
        sViewsWithIds.put(R.id.errorTxt, 33);
        sViewsWithIds.put(R.id.header_message_layout, 34);
        sViewsWithIds.put(R.id.header_layout, 35);
        sViewsWithIds.put(R.id.path_header, 36);
        sViewsWithIds.put(R.id.blueDotSpinner, 37);
        sViewsWithIds.put(R.id.path_description, 38);
        sViewsWithIds.put(R.id.courseRoomScrollView, 39);
        sViewsWithIds.put(R.id.engagement_verification_layout, 40);
        sViewsWithIds.put(R.id.alertHeaderTxt, 41);
        sViewsWithIds.put(2131361917, 42);
        sViewsWithIds.put(R.id.profileLayout, 43);
        sViewsWithIds.put(R.id.dotContainer, 44);
        sViewsWithIds.put(2131362206, 45);
        sViewsWithIds.put(R.id.dummyText, 46);
        sViewsWithIds.put(R.id.information_layout, 47);
        sViewsWithIds.put(2131362462, 48);
        sViewsWithIds.put(2131362257, 49);
        sViewsWithIds.put(R.id.next, 50);
        sViewsWithIds.put(2131362017, 51);
        sViewsWithIds.put(R.id.moduleLayout, 52);
        sViewsWithIds.put(R.id.moduleDotContainer, 53);
        sViewsWithIds.put(R.id.module_course_item_icon, 54);
        sViewsWithIds.put(R.id.moduleDummyText, 55);
        sViewsWithIds.put(R.id.module_information_layout, 56);
        sViewsWithIds.put(2131362643, 57);
        sViewsWithIds.put(R.id.moduleNext, 58);
        sViewsWithIds.put(R.id.gp2_header_recyclerView, 59);
        sViewsWithIds.put(R.id.header_seperator, 60);
        sViewsWithIds.put(R.id.bottomLineView, 61);
        sViewsWithIds.put(R.id.header_seperator_calendar, 62);
        sViewsWithIds.put(R.id.fpCourseMenuRecyclerLayout, 63);
        sViewsWithIds.put(2131362411, 64);
        sViewsWithIds.put(R.id.header_seperator_fp_course_menu, 65);
        sViewsWithIds.put(R.id.courseMenuRecyclerLayout, 66);
        sViewsWithIds.put(2131362190, 67);
        sViewsWithIds.put(R.id.header_seperator_full_site, 68);
        sViewsWithIds.put(R.id.assignmentRecyclerLayout, 69);
        sViewsWithIds.put(R.id.courseModuleList, 70);
    }
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll narrows the value to 1; the code only ever tests zero against
     * nonzero.
     */
    public long mDirtyFlags = -1L;
    /**
     * Asks mapBindings to fill a 71-slot array (highest index 70, plus one) from root, with no
     * included-layout table, then passes that array to the private constructor.
     */
    public ActivityCanvasCourseMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type its parent field expects, so a view of a different type
     * in the layout fails here with ClassCastException.
     */
    private ActivityCanvasCourseMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout is wrapped in its own binding only when its slot was filled, and null
        // is passed otherwise; for example, an empty slot 10 gives a null first row binding. The
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, bindings[10] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[10]) : null
            , bindings[11] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[11]) : null
            , (CPTextView) bindings[41]
            , (CPTextView) bindings[42]
            , bindings[19] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[19]) : null
            , (LinearLayout) bindings[69]
            , bindings[20] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[20]) : null
            , (ProgressBar) bindings[37]
            , (View) bindings[51]
            , (View) bindings[61]
            , bindings[18] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[18]) : null
            , (SwipeRefreshLayout) bindings[29]
            , bindings[16] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[16]) : null
            , bindings[28] != null ? ProgresssBarLayoutBinding.bind((View) bindings[28]) : null
            , bindings[26] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[26]) : null
            , (ImageView) bindings[45]
            , (RecyclerView) bindings[67]
            , (LinearLayout) bindings[66]
            , (RecyclerView) bindings[70]
            , (NestedScrollView) bindings[39]
            , (CPTextView) bindings[49]
            , bindings[22] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[22]) : null
            , bindings[21] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[21]) : null
            , (LinearLayout) bindings[44]
            , (CPTextView) bindings[46]
            , (LinearLayout) bindings[40]
            , (CPTextView) bindings[32]
            , (LinearLayout) bindings[31]
            , (CPTextView) bindings[33]
            , bindings[13] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[13]) : null
            , (RecyclerView) bindings[64]
            , (LinearLayout) bindings[63]
            , bindings[9] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[9]) : null
            , bindings[8] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[8]) : null
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[59]
            , bindings[23] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[23]) : null
            , bindings[24] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[24]) : null
            , (CPTextView) bindings[48]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[34]
            , (View) bindings[60]
            , (View) bindings[62]
            , (View) bindings[65]
            , (View) bindings[68]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[30]
            , bindings[15] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[15]) : null
            , bindings[17] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[17]) : null
            , (ImageView) bindings[54]
            , (LinearLayout) bindings[53]
            , (CPTextView) bindings[55]
            , (CPTextView) bindings[57]
            , (LinearLayout) bindings[56]
            , (RelativeLayout) bindings[52]
            , (ImageView) bindings[58]
            , bindings[6] != null ? InternetConnectionLayoutBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? InternetConnectionLayoutOnScreenBinding.bind((View) bindings[7]) : null
            , (ImageView) bindings[50]
            , (CPTextView) bindings[38]
            , (CPTextView) bindings[36]
            , (RelativeLayout) bindings[43]
            , bindings[25] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[25]) : null
            , bindings[14] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[14]) : null
            , bindings[12] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[12]) : null
            , bindings[5] != null ? ToolbarCourseMenuBinding.bind((View) bindings[5]) : null
            , bindings[27] != null ? RowItemCourseRoomMenuBinding.bind((View) bindings[27]) : null
            );
        // The root and slots 1 to 3, plus gp2Header, are not keyed in the id table, so mapBindings
        // reached them through their view tags; those tags are cleared once the views are stored.
        this.gp2Header.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Stores this binding on root, so a later lookup of the binding for the same view returns
        // this object instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; it must run only after super has stored
        // every field.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the flag
        // consistent across threads; there is nothing else to apply, because no variables exist.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding ever sets.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than calling it directly.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because there is no variable field to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered for observation (count 0 in the constructor), so no change
        // notice can mark this binding dirty.
        return false;
    }
}
