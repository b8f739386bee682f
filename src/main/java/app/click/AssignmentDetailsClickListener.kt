package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasGradedAssignmentListAdapter
import edu.fenvefen.mobile.android.adapters.openInSubmissionDetail
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read only on click, so values stored in them after construction are the ones
 * passed on.
 */
class AssignmentDetailsClickListener(
    private val position: Int,
    private val adapter: CanvasGradedAssignmentListAdapter,
    private val assignmentName: Ref.ObjectRef<String>,
    private val status: Ref.ObjectRef<String>,
    private val viewDescriptionContents: Ref.ObjectRef<String>,
    private val htmlUrl: Ref.ObjectRef<String>,
    private val gradeScore: Ref.DoubleRef,
    private val totalScore: Ref.ObjectRef<String?>,
    private val submissionDownloadUrl: Ref.ObjectRef<String?>,
    private val isNewUpdate: Ref.BooleanRef
) :
    View.OnClickListener {
    /**
     * dueDate stays empty when the assignment has no due date.
     */
    override fun onClick(view: View?) {
        var dueDate: String = ""
        // Positions within items open from submission data; later positions fall back to
        // assignmentList.
        if (position < adapter.items.size) {
            // Nullable fields become text through templates, so a null value is passed as "null";
            // assignmentId must be non-null.
            openInSubmissionDetail(
                adapter.context,
                "${adapter.items!![position].body}",
                "${adapter.items!![position].previewUrl}",
                "${adapter.items!![position].cachedDueDate}",
                "${adapter.items!![position].submissionType}",
                "${adapter.items!![position].gradedAt}",
                assignmentName.element,
                status.element,
                viewDescriptionContents.element,
                htmlUrl.element,
                gradeScore.element,
                totalScore.element,
                "${adapter.items!![position].submittedAt}",
                adapter.canvasAuthToken,
                submissionDownloadUrl.element,
                isNewUpdate.element,
                adapter.items!![position].assignmentId!!,
                adapter.userId,
                adapter.courseId,
                adapter.courseTitle
            )
        } else {
            // With an empty assignmentList the click does nothing.
            if (adapter.assignmentList.size > 0) {
                // The else branch reads assignmentList at the same position, so that list must
                // hold it as well.
                if(adapter.assignmentList!![position].dueAt!=null){
                    dueDate = adapter.assignmentList!![position].dueAt!!
                }
                // Empty strings stand in for the body, due-date, submission-type and graded
                // fields, and the due date is passed where the submission time goes.
                openInSubmissionDetail(
                    adapter.context,
                    "",
                    "${adapter.assignmentList!![position].htmlUrl}",
                    "",
                    "",
                    "",
                    "${adapter.assignmentList!![position].name}",
                    status.element,
                    "${adapter.assignmentList!![position].description}",
                    htmlUrl.element,
                    gradeScore.element,
                    totalScore.element,
                    dueDate,
                    adapter.canvasAuthToken,
                    submissionDownloadUrl.element,
                    isNewUpdate.element,
                    adapter.assignmentList!![position].id,
                    adapter.userId,
                    adapter.courseId,
                    adapter.courseTitle
                )
            }
        }

    }
}
