/*
 * Shows one checkbox row for each CustomCourseDetails in a RecyclerView used to filter calendar
 * courses. onCreateViewHolder inflates the row layout. onBindViewHolder fills in the course name,
 * checks the box from the item's isChecked flag and gives the box a CourseFilterClickListener that
 * holds this adapter, the row position and the item. The list is held by reference and handed out
 * again through selectedItems.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.click.CourseFilterClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails

import java.util.ArrayList

class CalendarCourseFilterAdapter(
    var context: Context,
    var items: ArrayList<CustomCourseDetails>,
    var courseItemListener: CourseFilterItemListener
) : RecyclerView.Adapter<CalendarFilterViewHolder>() {
    var checkBoxStateArray = SparseBooleanArray()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the adapter's own items list, checked and unchecked entries alike, so a caller sees
     * later changes made to it.
     */
    val selectedItems: ArrayList<CustomCourseDetails>
        get() {
            return items
        }

    override fun onBindViewHolder(holder: CalendarFilterViewHolder, position: Int) {
        val customCalendarFilters: CustomCourseDetails = items[position]
        holder.courseItemName.text = customCalendarFilters.courseName
        // The check state is read from the model on every bind, so a recycled row never shows the
        // previous item's state.
        holder.courseItemCheckBox.isChecked = customCalendarFilters.isChecked
        holder.courseItemCheckBox.setOnClickListener(
            CourseFilterClickListener(
                this,
                position,
                customCalendarFilters
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarFilterViewHolder {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.calendar_course_filter_row_canvas, parent, false)
        return CalendarFilterViewHolder(inflatedView)
    }

    interface CourseFilterItemListener {
        fun onItemClicked(courseName: String)
    }
}
