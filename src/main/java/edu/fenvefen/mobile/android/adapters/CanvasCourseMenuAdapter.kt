/*
 * Lists course menu entries from a string array, one row per entry, and reports a tapped entry's
 * name through CourseItemListener. Rows are inflated from canvas_courses_menu_row and bound by
 * position.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R

class CanvasCourseMenuAdapter(
        var context: Context,
        var items:Array<String>,
        var courseItemListener: CourseItemListener
) :
        RecyclerView.Adapter<CourseMenuViewHolder>() {

    interface CourseItemListener {
        fun onItemClicked(menuName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CourseMenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.canvas_courses_menu_row, parent, false)
        return CourseMenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(parent: CourseMenuViewHolder, position: Int) {
        parent.courseMenuName.text = items[position].toString()
        // Here parent.parent is the holder's own parent view, not the RecyclerView. Tapping it
        // sends the string at the position captured when the row was bound.
        parent.parent.setOnClickListener { courseItemListener.onItemClicked(items[position]) }
    }
}
