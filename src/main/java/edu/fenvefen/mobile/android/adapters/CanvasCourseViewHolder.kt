/*
 * Holds the views of one course row, each looked up once by id when the holder is created, so
 * binds reuse them without searching the view tree again.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R

/**
 * A row of the Canvas course list (courses_list_row_canvas); every id must be in the layout.
 */
class CanvasCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The property name differs from the id it reads, courseCurrentParentLayout.
     */
    val currentCourseParentAccount: LinearLayout = view.findViewById(R.id.courseCurrentParentLayout)
    val courseIdentifier: TextView = view.findViewById(R.id.courseIdentifier)
    val courseTitle: TextView = view.findViewById(R.id.courseTitle)
    val courseTagLine: TextView = view.findViewById(R.id.courseTagLine)
    val instructorLayout: LinearLayout = view.findViewById(R.id.instructorLayout)
    val instructorLogoImg: ImageView = view.findViewById(R.id.instructorLogoImg)
    val instructorNameTxt: TextView = view.findViewById(R.id.instructorNameTxt)
}
