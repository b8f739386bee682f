package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS.AssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean.GradesList
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class CanvasOtherGradesAdapter(
    var context: Context,
    var items:ArrayList<GradedAssignmentListLMSItem>?,
    var assignmentList : ArrayList<AssignmentListLMSItem>?, var assignmentGroup : CanvasAssignmentGroupsBean?,var gradeType:String, var filteredDBItems:ArrayList<GradesList>,var courseId:String,var courseItemListener: CourseItemListener
) : RecyclerView.Adapter<CanvasOtherGradesViewHolder>(){

    interface CourseItemListener {
        fun onItemClicked(menuName: GradedAssignmentListLMSItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanvasOtherGradesViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.canvas_row_other_grades, parent, false)
        return CanvasOtherGradesViewHolder(view)
    }

    override fun onBindViewHolder(holder: CanvasOtherGradesViewHolder, position: Int) {
        var status = items?.get(position)!!.workflowState
        for(assignList in assignmentList!!){
            if(assignList.id == items?.get(position)!!.assignmentId) {
                holder.gradedAssignmentName.text =  assignList.name

                var gName = ""
                var asgmnt_id = items!![position].assignmentId
                for (groupId in assignmentList!!){
                    if(asgmnt_id.toString().equals(groupId.id.toString(),true)){
                        var group_id =  groupId.assignmentGroupId?.toString()!!
                        for(item in assignmentGroup!!){
                            if(group_id.toString().equals(item?.id.toString(),true)){
                                gName = item?.name!!
                                break
                            }
                        }
                        break
                    }
                }

                var asgmnt_id1 = items!![position].assignmentId
                var description = ""
                for (desc in assignmentList!!){
                    if(asgmnt_id1.toString().equals(desc.id.toString(),true)){
                        description =  desc.description!!
                        break
                    }
                }

                var asgmnt_id2 = items!![position].assignmentId.toString()
                var htmlUrl = ""
                for (url in assignmentList!!){
                    if(asgmnt_id2.equals(url.id.toString(),true)){
                        htmlUrl =  url.htmlUrl!!
                        break
                    }
                }

                var asgmnt_id3 = items!![position].assignmentId
                var totalScore = 0.00
                for (score in assignmentList!!){
                    if(asgmnt_id3.toString().equals(score.id.toString(),true)){
                        totalScore =  score.pointsPossible!!
                        break
                    }
                }
                var aquiredScore = items?.get(position)!!.score.toString().substringBefore(".")
                var obtainedScore = items?.get(position)!!.score
                var pointsPossible = totalScore.toString().substringBefore(".")

                var assignment_id = items!![position].assignmentId
                var gradedDate = items!![position].gradedAt
                // The last DB entry for this assignment decides whether the dot is shown
                var showBlueDot = false
                for (gradeBean in filteredDBItems) {
                    if (assignment_id == gradeBean.assignmentId) {
                        showBlueDot = gradeBean.readStatus == "unread" && Util.isCanvasDateWithinThreeDays(gradedDate!!)
                    }
                }

                if (showBlueDot) {
                    holder.blueDotContainer.visibility = View.VISIBLE
                } else {
                    holder.blueDotContainer.visibility = View.GONE
                }

                if(items?.get(position)!!.grade.equals("complete")){
                    holder.completeLabel.visibility = View.VISIBLE
                    holder.scoreLayout.visibility = View.GONE
                }else{
                    holder.completeLabel.visibility = View.GONE
                    holder.gradeScore.visibility = View.VISIBLE
                    holder.gradeScore.text = String.format("%.2f", obtainedScore)
                    holder.possibleScore.text = "/" + pointsPossible
                }
            }
        }
        if(items?.get(position)!!.workflowState.equals("graded",true) || items?.get(position)!!.workflowState.equals("pending_review",true)){
            holder.statusDate.text = Util.convertGradeDateToCST(
                Util.convertUtcToLocal(items?.get(position)!!.gradedAt!!.toString(), Constants.DATE_FORMAT_AM_PM))
        }
        if(items?.get(position)!!.attachments != null){
            items?.get(position)!!.attachments?.let { attachments ->
                for (feed in attachments) {
                    holder.attachmentLayout.visibility = View.VISIBLE
                    holder.attachmentLink.text = feed?.displayName
                    holder.attachmentLink.setOnClickListener {
                        val event = AttachmentEventListener(feed, this@CanvasOtherGradesAdapter)
                        event.update()
                    }
                }
            }
        }

        holder.seeAllGradesLink.setOnClickListener{
            val intent = Intent(context, CanvasAssignmentsActivity::class.java).apply {
                putExtra(Constants.ACTION_ARG_FROM_COURSE_OVERVIEW, "Grades")
                putExtra(Constants.ACTION_ARG_COURSE_ID, courseId)
            }
            context.startActivity(intent)
        }
        if (position < itemCount - 1) {
            // Hide the link and show the divider for all items except the last one
            holder.seeAllGradesLink.visibility = View.GONE
            holder.divider.visibility = View.VISIBLE
        } else {
            // Show the link and hide the divider only for the last item
            holder.seeAllGradesLink.visibility = View.VISIBLE
            holder.divider.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return assignmentList!!.size
    }
}
