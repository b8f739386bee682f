// Stand-in for the Collapsible Calendar View library (com.shrikanthravi.collapsiblecalendarview, not served here).
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.shrikanthravi.collapsiblecalendarview.data.CalendarAdapter;
import com.shrikanthravi.collapsiblecalendarview.data.Day;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar that collapses to the one week row holding the selected day (or the week being
 * browsed) and expands back to the whole month. Day cells are TextViews built in code; the
 * selected day has a filled circle, today an outlined one, and days with an event a dot.
 *
 * <p>Listener calls: tapping a day gives onItemClick(view) then onDaySelect(); nextDay/prevDay give
 * onDaySelect() then onDayChanged(); changeToToday and the Today button give onTodayClick(); a change
 * of displayed month gives onMonthChange(); nextWeek/prevWeek give onWeekChange(row); addEventTag
 * gives onDataUpdate(); the handle {@link #m} gives onClickListener() (it toggles expand/collapse
 * itself when no listener is set). setSelectedDay does not call the listener.
 */
public class CollapsibleCalendar extends UICalendar {

    /** Callbacks from the calendar. */
    public interface CalendarListener {
        void onDaySelect();

        void onItemClick(View v);

        void onDataUpdate();

        void onMonthChange();

        void onWeekChange(int position);

        void onClickListener();

        void onTodayClick();

        void onDayChanged();
    }

    /** Whether the calendar is expanded (whole month shown); see {@link #getExpanded()}. */
    public boolean R_2 = true;
    /** Row index (week) of the displayed month shown when collapsed. */
    public int V;

    private CalendarAdapter mAdapter;
    private Day mSelectedDay;
    private CalendarListener mListener;
    private final List<TextView> mCells = new ArrayList<>();
    private final List<TableRow> mRows = new ArrayList<>();
    private ValueAnimator mAnimator;

    public CollapsibleCalendar(Context context) {
        super(context);
        setup();
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        mAdapter = new CalendarAdapter(getContext(), Calendar.getInstance());
        mAdapter.setFirstDayOfWeek(mFirstDayOfWeek);
        V = rowOf(Day.today());
        rebuild();
    }

    // ---------------------------------------------------------------- public API

    public void setCalendarListener(CalendarListener listener) {
        mListener = listener;
    }

    public CalendarListener getCalendarListener() {
        return mListener;
    }

    /** The selected day, or null when none is selected. */
    public Day getSelectedDay() {
        return mSelectedDay;
    }

    /** Selects the day and shows its month and week. Does not call the listener. */
    public void setSelectedDay(Day day) {
        mSelectedDay = day;
        if (day != null) {
            showMonthOf(day);
            V = rowOf(day);
        }
        rebuild();
    }

    public boolean getExpanded() {
        return R_2;
    }

    public boolean isExpanded() {
        return R_2;
    }

    public CalendarAdapter getAdapter() {
        return mAdapter;
    }

    public void nextMonth() {
        changeMonth(1);
    }

    public void prevMonth() {
        changeMonth(-1);
    }

    public void nextWeek() {
        changeWeek(1);
    }

    public void prevWeek() {
        changeWeek(-1);
    }

    public void nextDay() {
        changeDay(1);
    }

    public void prevDay() {
        changeDay(-1);
    }

    /** Selects today, shows its month and week, and calls onTodayClick(). */
    public void changeToToday() {
        Day today = Day.today();
        boolean monthChanged = !mAdapter.isInMonth(today);
        mSelectedDay = today;
        showMonthOf(today);
        V = rowOf(today);
        rebuild();
        if (mListener != null) {
            if (monthChanged) mListener.onMonthChange();
            mListener.onTodayClick();
        }
    }

    /** Shows the whole month, animating the height over {@code duration} ms. */
    public void expand(int duration) {
        int from = mScrollViewBody.getHeight();
        R_2 = true;
        applyRowVisibility();
        animateBody(from, duration);
    }

    /** Shows only the current week row, animating the height over {@code duration} ms. */
    public void collapse(int duration) {
        int from = mScrollViewBody.getHeight();
        R_2 = false;
        if (mSelectedDay != null && mAdapter.isInMonth(mSelectedDay)) V = rowOf(mSelectedDay);
        applyRowVisibility();
        animateBody(from, duration);
    }

    /** Marks the date (0-based month) with an event dot in the default event colour. */
    public void addEventTag(int year, int month, int day) {
        addEventTag(year, month, day, mEventColor);
    }

    /** Marks the date (0-based month) with an event dot of the given colour. */
    public void addEventTag(int year, int month, int day, int color) {
        Day d = new Day(year, month, day);
        mAdapter.addEvent(d, color);
        int i = mAdapter.indexOf(d);
        if (i >= 0 && i < mCells.size()) styleCell(i);
        if (mListener != null) mListener.onDataUpdate();
    }

    /** A day cell was tapped: selects its day (changing month if it is a neighbouring month's). */
    public void onItemClicked(View view, Day day) {
        if (day == null) return;
        boolean monthChanged = !mAdapter.isInMonth(day);
        mSelectedDay = day;
        showMonthOf(day);
        V = rowOf(day);
        rebuild();
        if (mListener != null) {
            if (monthChanged) mListener.onMonthChange();
            mListener.onItemClick(view);
            mListener.onDaySelect();
        }
    }

    /** Makes week row {@code index} of the displayed month the current one (shown when collapsed). */
    public void a(int index) {
        int rows = mAdapter.getWeekCount();
        V = Math.max(0, Math.min(index, rows - 1));
        applyRowVisibility();
    }

    // ---------------------------------------------------------------- UICalendar hooks

    @Override
    protected void onPrevClicked() {
        if (R_2) prevMonth(); else prevWeek();
    }

    @Override
    protected void onNextClicked() {
        if (R_2) nextMonth(); else nextWeek();
    }

    @Override
    protected void onTodayClicked() {
        changeToToday();
    }

    @Override
    protected void onHandleClicked() {
        if (mListener != null) {
            mListener.onClickListener();
        } else if (R_2) {
            collapse(400);
        } else {
            expand(400);
        }
    }

    // ---------------------------------------------------------------- internals

    private void changeMonth(int delta) {
        mAdapter.addMonths(delta);
        V = (mSelectedDay != null && mAdapter.isInMonth(mSelectedDay)) ? rowOf(mSelectedDay) : 0;
        rebuild();
        if (mListener != null) mListener.onMonthChange();
    }

    private void changeWeek(int delta) {
        int rows = mAdapter.getWeekCount();
        int row = Math.max(0, Math.min(V, rows - 1));
        Day weekStart = mAdapter.getItem(row * 7).plusDays(7 * delta);
        boolean monthChanged = false;
        if (!weekTouchesMonth(weekStart)) {
            Day target = delta > 0 ? weekStart : weekStart.plusDays(6);
            mAdapter.setMonth(target.getYear(), target.getMonth());
            monthChanged = true;
        }
        V = Math.max(0, rowOf(weekStart));
        rebuild();
        if (mListener != null) {
            if (monthChanged) mListener.onMonthChange();
            mListener.onWeekChange(V);
        }
    }

    private void changeDay(int delta) {
        Day base = mSelectedDay != null ? mSelectedDay : Day.today();
        Day d = base.plusDays(delta);
        boolean monthChanged = !mAdapter.isInMonth(d);
        mSelectedDay = d;
        showMonthOf(d);
        V = rowOf(d);
        rebuild();
        if (mListener != null) {
            if (monthChanged) mListener.onMonthChange();
            mListener.onDaySelect();
            mListener.onDayChanged();
        }
    }

    private boolean weekTouchesMonth(Day weekStart) {
        for (int i = 0; i < 7; i++) {
            if (mAdapter.isInMonth(weekStart.plusDays(i))) return true;
        }
        return false;
    }

    private void showMonthOf(Day day) {
        if (!mAdapter.isInMonth(day)) mAdapter.setMonth(day.getYear(), day.getMonth());
    }

    private int rowOf(Day day) {
        int i = mAdapter.indexOf(day);
        return i < 0 ? 0 : i / 7;
    }

    /** Rebuilds title and grid for the displayed month. */
    private void rebuild() {
        SimpleDateFormat fmt = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        mTxtTitle.setText(fmt.format(mAdapter.getCalendar().getTime()));
        m.setContentDescription(R_2 ? "Collapse" : "Expand");

        mTableBody.removeAllViews();
        mCells.clear();
        mRows.clear();
        int rows = mAdapter.getWeekCount();
        for (int r = 0; r < rows; r++) {
            TableRow row = new TableRow(getContext());
            for (int c = 0; c < 7; c++) {
                int position = r * 7 + c;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cell.setPadding(0, 0, 0, dp(8));
                cell.setClickable(true);
                Day day = mAdapter.getItem(position);
                cell.setText(String.valueOf(day.getDay()));
                cell.setTag(day);
                cell.setOnClickListener(v -> onItemClicked(v, (Day) v.getTag()));
                row.addView(cell, new TableRow.LayoutParams(0, dp(44), 1f));
                mCells.add(cell);
            }
            mTableBody.addView(row, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRows.add(row);
        }
        for (int i = 0; i < mCells.size(); i++) styleCell(i);
        applyRowVisibility();
    }

    private void styleCell(int i) {
        TextView cell = mCells.get(i);
        Day day = mAdapter.getItem(i);
        boolean selected = day.equals(mSelectedDay);
        boolean today = day.equals(Day.today());
        Integer fill = null;
        Integer ring = null;
        int textColor = mAdapter.isInMonth(day) ? mTextColor : mOtherMonthTextColor;
        if (selected) {
            fill = mPrimaryColor;
            textColor = mSelectedTextColor;
        } else if (today) {
            ring = mPrimaryColor;
            textColor = mPrimaryColor;
        }
        cell.setTextColor(textColor);
        cell.setSelected(selected);
        cell.setBackground(new DayCellDrawable(fill, ring, mAdapter.getEventColor(day),
                dp(1), dp(2.5f), dp(8)));
        cell.setContentDescription(day.toString() + (mAdapter.hasEvent(day) ? " event" : ""));
    }

    private void applyRowVisibility() {
        int rows = mRows.size();
        if (rows > 0) V = Math.max(0, Math.min(V, rows - 1));
        for (int r = 0; r < rows; r++) {
            mRows.get(r).setVisibility(R_2 || r == V ? VISIBLE : GONE);
        }
        if (m instanceof TextView) ((TextView) m).setText(R_2 ? "\u25B2" : "\u25BC");
        m.setContentDescription(R_2 ? "Collapse" : "Expand");
    }

    private void animateBody(int fromHeight, int duration) {
        if (mAnimator != null) mAnimator.cancel();
        final ViewGroup.LayoutParams lp = mScrollViewBody.getLayoutParams();
        int width = mScrollViewBody.getWidth();
        if (lp == null || duration <= 0 || fromHeight <= 0 || width <= 0) {
            if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mScrollViewBody.setLayoutParams(lp);
            }
            return;
        }
        mTableBody.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int to = mTableBody.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            lp.height = (int) a.getAnimatedValue();
            mScrollViewBody.setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mScrollViewBody.setLayoutParams(lp);
                if (mAnimator == animation) mAnimator = null;
            }
        });
        mAnimator = animator;
        animator.start();
    }
}
