/*
 * Turns a tap on a graded-assignment row into one call to openInSubmissionDetail. It combines
 * values captured when the listener was built with fields read from the adapter at click time.
 * Positions inside adapter.items take their submission fields from that list. Positions past it
 * fall back to adapter.assignmentList, with empty strings for the submission fields. The adapter's
 * auth token, user id, course id and course title are read fresh on every click.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasGradedAssignmentListAdapter
import edu.fenvefen.mobile.android.adapters.openInSubmissionDetail

/**
 * Opens the graded assignment detail of the row at [position] with the values the adapter worked
 * out for that row.
 */
class AssignmentDetailsClickListener(
    private val position: Int,
    private val adapter: CanvasGradedAssignmentListAdapter,
    private val assignmentName: String,
    private val status: String,
    private val viewDescriptionContents: String,
    private val htmlUrl: String,
    private val gradeScore: Double,
    private val totalScore: String?,
    private val submissionDownloadUrl: String?,
    private val isNewUpdate: Boolean
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        var dueDate: String = ""
        // Positions within items use that row's submission data. String templates turn any null
        // field into the text "null", and assignmentId must be non-null or the !! assertion
        // throws.
        if (position < adapter.items.size) {
            openInSubmissionDetail(
                adapter.context,
                "${adapter.items!![position].body}",
                "${adapter.items!![position].previewUrl}",
                "${adapter.items!![position].cachedDueDate}",
                "${adapter.items!![position].submissionType}",
                "${adapter.items!![position].gradedAt}",
                assignmentName,
                status,
                viewDescriptionContents,
                htmlUrl,
                gradeScore,
                totalScore,
                "${adapter.items!![position].submittedAt}",
                adapter.canvasAuthToken,
                submissionDownloadUrl,
                isNewUpdate,
                adapter.items!![position].assignmentId!!,
                adapter.userId,
                adapter.courseId,
                adapter.courseTitle
            )
        } else {
            // When assignmentList is empty, nothing opens. Otherwise the same position indexes
            // assignmentList, so it must be below that list's size.
            if (adapter.assignmentList.size > 0) {
                // A null dueAt leaves dueDate as the empty string.
                if(adapter.assignmentList!![position].dueAt!=null){
                    dueDate = adapter.assignmentList!![position].dueAt!!
                }
                // The assignment's own name and description replace the captured ones, and its
                // htmlUrl fills the preview slot. dueDate fills the slot that the first branch
                // gives to submittedAt.
                openInSubmissionDetail(
                    adapter.context,
                    "",
                    "${adapter.assignmentList!![position].htmlUrl}",
                    "",
                    "",
                    "",
                    "${adapter.assignmentList!![position].name}",
                    status,
                    "${adapter.assignmentList!![position].description}",
                    htmlUrl,
                    gradeScore,
                    totalScore,
                    dueDate,
                    adapter.canvasAuthToken,
                    submissionDownloadUrl,
                    isNewUpdate,
                    adapter.assignmentList!![position].id!!,
                    adapter.userId,
                    adapter.courseId,
                    adapter.courseTitle
                )
            }
        }

    }
}
