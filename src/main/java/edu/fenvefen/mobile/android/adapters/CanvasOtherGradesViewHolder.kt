/*
 * Holds the child views of one RecyclerView row so binding code can set their text, visibility and
 * click handling without looking them up again. Every lookup runs once, in the constructor,
 * against the view passed in.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasOtherGradesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
     /**
      * Each field has a non-null declared type, so if the row's layout lacks one of these IDs,
      * constructing the holder throws instead of leaving the field null.
      */
     val gradedAssignmentName: TextView = view.findViewById(R.id.titleTxt)
     val statusDate: TextView = view.findViewById(R.id.statusMsgTxt)
     val completeLabel: TextView = view.findViewById(R.id.completeLabel)
     val gradeScore: TextView = view.findViewById(R.id.actualScoreTxt)
     val possibleScore: TextView = view.findViewById(R.id.totalPossibleScore)
     val attachmentLayout: LinearLayout = view.findViewById(R.id.attachmentLayout)
     val attachmentLink: TextView = view.findViewById(R.id.attachmentLinkText)
     val parent: LinearLayout =view.findViewById(R.id.parent)
     val blueDotContainer: LinearLayout = view.findViewById(R.id.blueDotContainer)
     val scoreLayout: RelativeLayout = view.findViewById(R.id.rightFloatingLayout)
     val divider: View = view.findViewById(R.id.separatorLine)
     val dividerSpace: View = view.findViewById(R.id.dividerSpace)
     val seeAllGradesLink: CPTextView = view.findViewById(R.id.seeAllGradesLink)
}
