/*
 * Holds a course menu row's name text view and its parent layout, looked up once when the holder
 * is created so binding code can reuse them.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R

class CourseMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val courseMenuName: TextView = view.findViewById<TextView>(R.id.menuName)
    val parent: LinearLayout = view.findViewById<LinearLayout>(R.id.course_menu_parent_layout)
}
