// Stand-in for the Collapsible Calendar View library (com.shrikanthravi.collapsiblecalendarview, not served here).
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Base of the calendar widget: builds the views in code (no resources) and holds the colours.
 * Layout, top to bottom: header (prev, month title, Today, next), weekday names, the day grid in
 * {@link #mScrollViewBody}, and the expand/collapse handle {@link #m}.
 */
public abstract class UICalendar extends LinearLayout {

    /** The expand/collapse handle under the grid. */
    public View m;
    /** Scroll container of the day grid. */
    public ScrollView mScrollViewBody;

    protected TextView mTxtTitle;
    protected TextView mBtnPrev;
    protected TextView mBtnNext;
    protected TextView mBtnToday;
    protected LinearLayout mLayoutHeader;
    protected LinearLayout mTableHead;
    protected TableLayout mTableBody;

    protected int mFirstDayOfWeek = Calendar.SUNDAY;
    protected int mTextColor = 0xFF212121;
    protected int mOtherMonthTextColor = 0xFFBDBDBD;
    protected int mPrimaryColor = 0xFF1E88E5;
    protected int mSelectedTextColor = 0xFFFFFFFF;
    protected int mEventColor = 0xFFE53935;

    public UICalendar(Context context) {
        this(context, null);
    }

    public UICalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs reach only LinearLayout here: this stub reads no calendar attributes from XML,
        // so colours and the first day of week always keep the defaults above. The library instead
        // reads its styled attributes and inflates a layout resource.
        buildViews(context);
    }

    private void buildViews(Context context) {
        setOrientation(VERTICAL);

        mLayoutHeader = new LinearLayout(context);
        mLayoutHeader.setOrientation(HORIZONTAL);
        mLayoutHeader.setGravity(Gravity.CENTER_VERTICAL);
        mLayoutHeader.setPadding(dp(8), dp(4), dp(8), dp(4));
        mBtnPrev = headerButton(context, "\u2039");
        mBtnPrev.setContentDescription("Previous");
        mTxtTitle = new TextView(context);
        mTxtTitle.setGravity(Gravity.CENTER);
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTxtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTxtTitle.setTextColor(mTextColor);
        mBtnToday = headerButton(context, "Today");
        mBtnToday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBtnNext = headerButton(context, "\u203A");
        mBtnNext.setContentDescription("Next");
        mLayoutHeader.addView(mBtnPrev, new LayoutParams(dp(40), dp(40)));
        mLayoutHeader.addView(mTxtTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mLayoutHeader.addView(mBtnToday, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        mLayoutHeader.addView(mBtnNext, new LayoutParams(dp(40), dp(40)));
        addView(mLayoutHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTableHead = new LinearLayout(context);
        mTableHead.setOrientation(HORIZONTAL);
        addView(mTableHead, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buildWeekHeader();

        mScrollViewBody = new ScrollView(context);
        mScrollViewBody.setVerticalScrollBarEnabled(false);
        mTableBody = new TableLayout(context);
        mTableBody.setStretchAllColumns(true);
        mScrollViewBody.addView(mTableBody, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mScrollViewBody, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView handle = new TextView(context);
        handle.setGravity(Gravity.CENTER);
        handle.setTextColor(mPrimaryColor);
        handle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        handle.setClickable(true);
        handle.setContentDescription("Expand or collapse");
        m = handle;
        addView(m, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));

        mBtnPrev.setOnClickListener(v -> onPrevClicked());
        mBtnNext.setOnClickListener(v -> onNextClicked());
        mBtnToday.setOnClickListener(v -> onTodayClicked());
        m.setOnClickListener(v -> onHandleClicked());
    }

    private TextView headerButton(Context context, String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        b.setTextColor(mPrimaryColor);
        b.setPadding(dp(8), 0, dp(8), 0);
        b.setClickable(true);
        return b;
    }

    /** Rebuilds the weekday-name row from {@link #mFirstDayOfWeek}. */
    protected void buildWeekHeader() {
        mTableHead.removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int dow = (mFirstDayOfWeek - 1 + i) % 7 + 1;
            TextView tv = new TextView(getContext());
            String name = names[dow];
            tv.setText(name.length() > 2 ? name.substring(0, 2) : name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(mOtherMonthTextColor);
            tv.setPadding(0, dp(4), 0, dp(4));
            mTableHead.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Shows or hides the expand/collapse handle. */
    public void setExpandIconVisible(boolean visible) {
        m.setVisibility(visible ? VISIBLE : GONE);
    }

    protected abstract void onPrevClicked();

    protected abstract void onNextClicked();

    protected abstract void onTodayClicked();

    protected abstract void onHandleClicked();

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Background of a day cell: an optional filled or outlined circle behind the number, and an
     * optional event dot under it.
     */
    protected static class DayCellDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Integer fillColor;
        private final Integer ringColor;
        private final Integer dotColor;
        private final float ringWidth;
        private final float dotRadius;
        private final float bottomSpace;

        public DayCellDrawable(Integer fillColor, Integer ringColor, Integer dotColor,
                               float ringWidth, float dotRadius, float bottomSpace) {
            this.fillColor = fillColor;
            this.ringColor = ringColor;
            this.dotColor = dotColor;
            this.ringWidth = ringWidth;
            this.dotRadius = dotRadius;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float h = b.height() - bottomSpace;
            float cy = b.top + h / 2f;
            float r = Math.min(b.width(), h) / 2f - ringWidth;
            if (fillColor != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                canvas.drawCircle(cx, cy, r, paint);
            }
            if (ringColor != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ringWidth);
                paint.setColor(ringColor);
                canvas.drawCircle(cx, cy, r, paint);
            }
            if (dotColor != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dotColor);
                canvas.drawCircle(cx, b.bottom - bottomSpace / 2f, dotRadius, paint);
            }
        }

        public Integer getDotColor() {
            return dotColor;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        @SuppressWarnings("deprecation")
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
