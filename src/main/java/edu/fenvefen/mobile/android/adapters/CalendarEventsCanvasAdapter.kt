/*
 * Renders Canvas calendar entries as RecyclerView rows, branching on each item's type string:
 * "assignment", "event" or anything else. Each bind sets the course label, the title, a formatted
 * date, an icon glyph and the points line. It then attaches a CalendarEventClickListener that
 * holds this adapter and the row position.
 */
package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.click.CalendarEventClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean.CanvasCalendarBeanItem
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

import java.util.ArrayList

class CalendarEventsCanvasAdapter(
    var context: Context,
    var items: ArrayList<CanvasCalendarBeanItem>,
    var calendarEventsItemListener: CalendarEventsItemListener
) : RecyclerView.Adapter<CalendarEventsViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CalendarEventsViewHolder, position: Int) {
        if (items[position]!!.type == "assignment" || items[position]!!.type == "event") {
            holder.calendarEventsCourseNameTxt.visibility = View.VISIBLE
            holder.calendarEventsCourseNameTxt.text = items[position]!!.contextName
        } else {
            if (items[position]!!.courseId != null) {
                holder.calendarEventsCourseNameTxt.visibility = View.VISIBLE
                holder.calendarEventsCourseNameTxt.text = items[position]!!.todoContextName
            } else {
                holder.calendarEventsCourseNameTxt.visibility = View.GONE
            }
        }

        if (items[position]!!.title != null) {
            holder.calendarEventsTitleTxt.text = items[position]!!.title
        } else {
            // A single space is written instead of leaving the view alone, so a recycled holder
            // never keeps the previous row's title.
            holder.calendarEventsTitleTxt.text = " "
        }
        if (items[position]!!.type == "assignment") {
            val canvasEventItem = items[position]!!.assignment
            holder.calendarEventsDueDateTxt.text = Util.convertDateLocalToCSTCanvasDiscussion(
                Util.convertUtcToLocal(
                    canvasEventItem?.dueAt,
                    Constants.DATE_FORMAT_AM_PM
                )
            )
        } else if (items[position]!!.type == "event") {
            // allDay is compared with true, so a null allDay counts as false. allDayDate is shown
            // as it is, skipping both conversions, only when allDay is true and allDayDate is
            // non-null.
            if ((items[position]!!.allDayDate != null) && (items[position]!!.allDay == true)) {
                holder.calendarEventsDueDateTxt.text = items[position]!!.allDayDate
            } else {
                holder.calendarEventsDueDateTxt.text = Util.convertDateLocalToCSTCanvasDiscussion(
                    Util.convertUtcToLocal(
                        items[position]!!.startAt, Constants.DATE_FORMAT_AM_PM
                    )
                )
            }
        } else {
            holder.calendarEventsDueDateTxt.text = Util.convertDateLocalToCSTCanvasDiscussion(
                Util.convertUtcToLocal(
                    items[position]!!.todoDate,
                    Constants.DATE_FORMAT_AM_PM
                )
            )
        }
        // Events and non-assignment types share one glyph from icomoon1, with events tinted dark
        // blue. Assignments use a different glyph from icomoon_canvas, tinted red.
        if (items[position]!!.type == "event") {
            holder.icon.text = "\ue90e"
            holder.icon.setTextColor(context.resources.getColor(R.color.dark_blue_color))
            val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.icomoon1)
            holder.icon.typeface = typeface
        } else if (items[position]!!.type == "assignment") {
            holder.icon.text = "\ue915"
            holder.icon.setTextColor(context.resources.getColor(R.color.red_800))
            val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.icomoon_canvas)
            holder.icon.typeface = typeface
        } else {
            holder.icon.text = "\ue90e"
            val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.icomoon1)
            holder.icon.typeface = typeface
        }
        // Possible points appear only for assignments and are hidden otherwise, so a recycled
        // assignment row doesn't carry its points into a row of another type.
        if (items[position]!!.type == "assignment") {
            val canvasEventItem = items[position]!!.assignment
            holder.calendarEventsPossiblePointsTxt.visibility = View.VISIBLE
            holder.calendarEventsPossiblePointsTxt.text = canvasEventItem?.pointsPossible.toString()
        } else {
            holder.calendarEventsPossiblePointsTxt.visibility = View.GONE
        }
        // A new listener is created on every bind, capturing this adapter and the position known
        // at that bind.
        holder.calendarEventsListItem.setOnClickListener(
            CalendarEventClickListener(
                this,
                position
            )
        )
    }

    /**
     * Inflating with attachToRoot false applies the parent's layout params while leaving
     * RecyclerView to attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventsViewHolder {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.row_calendar_events_canvas, parent, false)
        return CalendarEventsViewHolder(inflatedView)
    }

    /**
     * The click callback receives the whole calendar item rather than its position.
     */
    interface CalendarEventsItemListener {
        fun onItemClicked(eventsItem: CanvasCalendarBeanItem)
    }
}
