// Stand-in for the Collapsible Calendar View library (com.shrikanthravi.collapsiblecalendarview, not served here).
package com.shrikanthravi.collapsiblecalendarview.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The days of one displayed month laid out in whole weeks (7 items a row, 4 to 6 rows), starting on
 * the first day of the week; leading and trailing days belong to the neighbouring months. Also keeps
 * the event marks (date to colour).
 */
public class CalendarAdapter {
    private final Context context;
    private int year;
    private int month;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private final List<Day> items = new ArrayList<>();
    private final Map<Day, Integer> events = new HashMap<>();

    public CalendarAdapter(Context context, Calendar cal) {
        this.context = context;
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH);
        refresh();
    }

    public Context getContext() {
        return context;
    }

    /** Shows the month containing the given date. */
    public void setMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, 1);
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH);
        refresh();
    }

    /** Moves the displayed month by {@code delta} months. */
    public void addMonths(int delta) {
        setMonth(year, month + delta);
    }

    public int getYear() {
        return year;
    }

    /** The displayed month, 0-based. */
    public int getMonth() {
        return month;
    }

    /** A Calendar at the first day of the displayed month. */
    public Calendar getCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, 1);
        return cal;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        refresh();
    }

    /** Rebuilds the list of days for the displayed month. */
    public void refresh() {
        items.clear();
        Calendar cal = getCalendar();
        int lead = (cal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int total = ((lead + daysInMonth + 6) / 7) * 7;
        cal.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < total; i++) {
            items.add(Day.of(cal));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public int getCount() {
        return items.size();
    }

    public Day getItem(int position) {
        return items.get(position);
    }

    /** Number of week rows (4 to 6). */
    public int getWeekCount() {
        return items.size() / 7;
    }

    /** Position of the day in the grid, or -1. */
    public int indexOf(Day day) {
        return day == null ? -1 : items.indexOf(day);
    }

    /** Whether the day belongs to the displayed month (not a leading or trailing day). */
    public boolean isInMonth(Day day) {
        return day != null && day.getYear() == year && day.getMonth() == month;
    }

    public void addEvent(Day day, int color) {
        events.put(day, color);
    }

    public boolean hasEvent(Day day) {
        return events.containsKey(day);
    }

    /** The colour of the day's event mark, or null when it has none. */
    public Integer getEventColor(Day day) {
        return events.get(day);
    }

    public void clearEvents() {
        events.clear();
    }
}
