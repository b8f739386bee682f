/*
 * Caches the views of one graded assignment row (title, status date, score pair, attachment link,
 * warning icon and blue-dot marker) for a RecyclerView adapter to fill. Every lookup runs once in
 * the constructor, and any id absent from the inflated layout makes construction fail.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R

class GradedAssignmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val gradedAssignmentName: TextView = view.findViewById(R.id.titleTxt)
    val statusDate: TextView = view.findViewById(R.id.titleStatusTxt)
    val completeLabel: TextView = view.findViewById(R.id.completeLabel)
    /**
     * The actual and possible scores sit in separate fields, so each can be set on its own.
     */
    val gradeScore: TextView = view.findViewById(R.id.actualScoreTxt)
    val possibleScore: TextView = view.findViewById(R.id.totalPossibleScore)
    val attachmentLayout: LinearLayout = view.findViewById(R.id.attachmentLayout)
    val attachmentLinkText: TextView = view.findViewById(R.id.attachmentLinkText)
    val parent: LinearLayout = view.findViewById(R.id.gradesParent)
    val divider: View = view.findViewById(R.id.separatorLine)
    val rightFloatingLayout: RelativeLayout = view.findViewById(R.id.rightFloatingLayout)
    val scoreLayout: LinearLayout = view.findViewById(R.id.scoreLayout)
    val warningImage: ImageView = view.findViewById(R.id.warningImg)
    //Blue Dot
    val blueDotView: View = view.findViewById(R.id.blueDotContainer)
    val blueDotText: TextView = view.findViewById(R.id.blueDotText)
}
