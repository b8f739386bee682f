package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.utils.Util

class CanvasGradesFacultyAdapter(
    var context: Context,
    var items: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
    var responseFromDB: List<CanvasGradesDBBean.GradesList>?,
    var courseItemListener: CourseItemListener
) : RecyclerView.Adapter<FacultyGradesViewHolder>() {

    interface CourseItemListener {
        fun onItemClicked(menuName: AssignmentListCanvasLMS.AssignmentListLMSItem)
    }


    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        parent: FacultyGradesViewHolder,
        position: Int
    ) {
        // Every item must have submittedAt set, or `!!` throws while binding.
        var strTime = items[position].submittedAt!!
        parent.assignmentName.text =
            "${items[position].assignmentName} from ${items[position].userName} has been submitted on ${
                Util.getCanvasSubmittedDateFormatted(strTime)
            }"
        // responseFromDB must be non-null before the first bind.
        responseFromDB!!.forEach {
            // A row matches on both assignmentId and userName. If several entries match, the last
            // one decides. If none match, visibility is left as it was.
            if (it.assignmentId == items[position].assignmentId && it.userName == items[position].userName) {
                // Only the exact status "unread" shows the dot, and any other value hides it.
                parent.blueDotContainer.visibility =
                    if (it.readStatus == "unread") View.VISIBLE else View.GONE
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FacultyGradesViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.canvas_faculty_grades_row, parent, false)
        return FacultyGradesViewHolder(
            view
        )
    }

}
