// Stand-in for the Collapsible Calendar View library (com.shrikanthravi.collapsiblecalendarview, not served here).
package com.shrikanthravi.collapsiblecalendarview.data;

import java.util.Calendar;

/** A calendar date. The month is 0-based, as in {@link Calendar#MONTH}. */
public class Day {
    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 0-based month (January is 0). */
    public int getMonth() {
        return month;
    }

    /** Day of month, from 1. */
    public int getDay() {
        return day;
    }

    /** A new Calendar at midnight of this date. */
    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return cal;
    }

    /** The date {@code days} days after (or before, if negative) this one. */
    public Day plusDays(int days) {
        Calendar cal = toCalendar();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return of(cal);
    }

    public static Day of(Calendar cal) {
        return new Day(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    public static Day today() {
        return of(Calendar.getInstance());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Day)) return false;
        Day other = (Day) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }
}
