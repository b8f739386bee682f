/*
 * Caches the three views of one course filter row, found by id once when the holder is created:
 * the name label, the checkbox and the containing layout.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class CalendarFilterViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    /**
     * The lookup asks for a CPTextView but the property exposes it as TextView, so callers see
     * only TextView members.
     */
    val courseItemName : TextView = view.findViewById<CPTextView>(R.id.courseItemText)
    val courseItemCheckBox : CheckBox = view.findViewById(R.id.checkboxCourseItem)
    val parent : LinearLayout = view.findViewById(R.id.calendar_filter_view)
}
