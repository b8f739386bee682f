/*
 * Holds the views of one calendar event row, found by id once when the holder is built. An adapter
 * can then fill the course name, title, due date, points and icon, and set the row's click target,
 * without searching the layout again.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class CalendarEventsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val calendarEventsCourseNameTxt: CPTextView = view.findViewById(R.id.calendarEventsCourseName)
    val calendarEventsTitleTxt: CPTextView = view.findViewById(R.id.calendarEventsTitleTxt)
    val calendarEventsDueDateTxt: CPTextView = view.findViewById(R.id.calendarEventsDueDate)
    val calendarEventsPossiblePointsTxt: CPTextView = view.findViewById(R.id.calendarEventsPossiblePoints)
    /**
     * The icon is typed as a plain TextView, unlike the other labels, so only TextView members are
     * reachable through it.
     */
    val icon: TextView = view.findViewById(R.id.icon)
    val calendarEventsListItem: RelativeLayout = view.findViewById(R.id.calendarEventsListItem)
}
