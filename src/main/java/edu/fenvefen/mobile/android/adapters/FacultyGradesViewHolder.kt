/*
 * Holds one faculty grades row's name, blue-dot container and due-date views, each found once when
 * the holder is built.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class FacultyGradesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val assignmentName: TextView = view.findViewById<CPTextView>(R.id.assignmentName)
    val blueDotContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.blueDotContainer)
    /**
     * Read from the blueDotText id.
     */
    val dueDateTxt: TextView = view.findViewById<CPTextView>(R.id.blueDotText)
}
