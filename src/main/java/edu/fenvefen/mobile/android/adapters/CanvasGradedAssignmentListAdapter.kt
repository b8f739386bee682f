/*
 * Fills each row of a course's assignment list in a RecyclerView and opens a detail screen for a
 * chosen submission. The first items.size positions show graded or submitted entries from items.
 * The remaining positions show assignments from assignmentList by due date. Each row is matched to
 * assignmentList and assignmentGroup by assignment id to build its title, score and links. Read
 * states from filteredDBItems (graded rows) and assignmentListDBResponse (due or late rows) decide
 * whether the blue dot shows and whether the row counts as a new update. Each bind ends by
 * attaching an AssignmentDetailsClickListener that carries the values gathered during that bind,
 * while openInSubmissionDetail packs similar values into an Intent for
 * CanvasGradedAssignmentDetailActivity.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.content.Intent
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.utils.Constants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.AssignmentDetailsClickListener
import app.click.AssignmentOrReplyClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.utils.Util
import java.text.SimpleDateFormat

// Opens the graded assignment detail screen with the submission data as extras
fun openInSubmissionDetail(
    context: Context,
    submissionBody: String?,
    urlForInApp: String?,
    dueDate: String?,
    submissionType: String?,
    gradedDate: String?,
    assignmentName: String?,
    assignmentStatus: String?,
    viewDescription: String?,
    htmlUrl: String?,
    score: Double,
    possibleScore: String?,
    submittedDate: String?,
    canvasAuthToken: String?,
    submissionDownloadUrl: String?,
    newUpdate: Boolean,
    assignmentId: Int,
    userId: Int,
    courseId: String?,
    courseTitle: String?
) {
    // Each argument goes into its own extra under a Constants key, so the detail activity must
    // read the same keys with matching types: score as a Double, newUpdate as a Boolean,
    // assignmentId and userId as Ints, and the rest as Strings, which may be null.
    val intent = Intent(context, CanvasGradedAssignmentDetailActivity::class.java)
    intent.putExtra(Constants.ASSIGNMENT_NAME, assignmentName)
    intent.putExtra(Constants.ASSIGNMENT_STATUS, assignmentStatus)
    intent.putExtra(Constants.SUBMISSION_BODY, submissionBody)
    intent.putExtra(Constants.URL_FOR_IN_APP, urlForInApp)
    intent.putExtra(Constants.SUBMISSION_TYPE, submissionType)
    intent.putExtra(Constants.DUE_DATE, dueDate)
    intent.putExtra(Constants.GRADED_DATE, gradedDate)
    intent.putExtra(Constants.VIEW_DESCRIPTION, viewDescription)
    intent.putExtra(Constants.HTML_URL, htmlUrl)
    intent.putExtra(Constants.SCORE, score)
    intent.putExtra(Constants.POSSIBLE_SCORE, possibleScore)
    intent.putExtra(Constants.SUBMITTED_DATE, submittedDate)
    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
    intent.putExtra(Constants.SUBMISSION_DOWNLOAD_URL, submissionDownloadUrl)
    intent.putExtra(Constants.NEW_UPDATE, newUpdate)
    intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, assignmentId)
    intent.putExtra(Constants.CANVAS_USER_ID, userId)
    intent.putExtra(Constants.COURSE_ID, courseId)
    intent.putExtra(Constants.COURSE_TITLE, courseTitle)
    context.startActivity(intent)
}

/**
 * The row count comes from assignmentList alone, while items is read only for positions below
 * items.size. If items is longer than assignmentList, its extra entries are never shown.
 */
class CanvasGradedAssignmentListAdapter(
    var context: Context,
    var assignmentList: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>,
    var items: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
    var assignmentGroup: CanvasAssignmentGroupsBean?,
    var gradeType: String,
    var canvasAuthToken: String,
    var filteredDBItems: ArrayList<CanvasGradesDBBean.GradesList>,
    var userId: Int,
    var courseId: String,
    var courseTitle: String?,
    // stored read states of late / due assignments
    var assignmentListDBResponse: ArrayList<CanvasAssignmentDBBean.AssignmentList>?, var courseItemListener: CanvasGradedAssignmentListAdapter.CourseItemListener
) :
    RecyclerView.Adapter<GradedAssignmentViewHolder>() {
    /**
     * Rows below items.size show a graded or submitted item; later rows, up to
     * assignmentList.size, show an assignment by its due date. The dot, warning, score and attachment views
     * are reset on each bind; other views are set only on some paths, so a recycled holder can
     * keep their visibility from an earlier row.
     */
    override fun onBindViewHolder(parent: GradedAssignmentViewHolder, position: Int) {
        // These defaults reach the click listener when a branch leaves them unset. Due-date rows,
        // for example, keep assignmentName, description, htmlUrl and fileUrl empty and the score
        // at 0.0.
        var isNewUpdate = false
        var gradeScoreValue = 0.0
        var totalScore = ""
        var status = ""
        var assignmentName = ""
        var fileUrl = ""
        var description = ""
        var htmlUrl = ""
        parent.blueDotView.visibility = View.GONE
        parent.scoreLayout.visibility = View.VISIBLE
        // Visible by default. Only the submitted branch and the due-today, due-soon and
        // due-this-week branches hide it, so graded rows and late rows keep it shown.
        parent.rightFloatingLayout.visibility = View.VISIBLE
        parent.attachmentLayout.visibility = View.GONE
        parent.warningImage.visibility = View.GONE
        // Positions below items.size read items[position]. The rest read assignmentList[position]
        // at the same index, not offset by items.size, so with 3 items and 10 assignments,
        // position 3 shows assignmentList[3].
        if (position < items.size) {
            // shown after the assignment name in the row title
            val hasBeenStatus = " has been ${items.get(position).workflowState}"
            // Scans the whole list without stopping. If several assignments share the id, the last
            // match sets the title; if none matches, assignmentName stays empty and the title is
            // not set on this path.
            assignmentList.forEach {
                if (it.id == items.get(position).assignmentId) {
                    /**
                     * Row item title of assignment name + workflow state
                     */
                    assignmentName = it.name!!
                    parent.gradedAssignmentName.text =
                        assignmentName + hasBeenStatus
                }
            }
            val assignmentId = items[position].assignmentId
            var assignmentGroupName = ""
            for (assignment in assignmentList) {
                if (assignmentId.toString().equals(assignment.id.toString(), true)) {
                    val assignmentGroupId = assignment.assignmentGroupId?.toString() ?: ""
                    // Forced non-null, so binding a graded row whose assignment is found throws
                    // when assignmentGroup is null. Ids are compared as strings, ignoring case.
                    for (group in assignmentGroup!!) {
                        if (assignmentGroupId.equals(group?.id.toString(), true)) {
                            assignmentGroupName = group?.name!!
                            break
                        }
                    }
                    break
                }
            }
            // Taken from the assignment with a matching id; empty when none or no URL.
            fileUrl = assignmentList.firstOrNull {
                assignmentId.toString().equals(it.id.toString(), true)
            }?.submissionsDownloadUrl ?: ""
            // Uses the same id lookup as fileUrl; each of these four lookups rescans
            // assignmentList from the start.
            description = assignmentList.firstOrNull {
                assignmentId.toString().equals(it.id.toString(), true)
            }?.description ?: ""
            /**
             * @htmlUrl is the htmlUrl of the assignment detail
             */
            htmlUrl = assignmentList.firstOrNull {
                assignmentId.toString().equals(it.id.toString(), true)
            }?.let { it.htmlUrl!! } ?: ""
            // Falls back to 0.0 when no assignment matches or the value is null, and totalScore
            // then reads "0".
            val pointsPossible = assignmentList.firstOrNull {
                assignmentId.toString().equals(it.id.toString(), true)
            }?.pointsPossible ?: 0.0
            val gradedAt = items[position].gradedAt
            var isContains = false
            // Any stored entry for this assignment marked "unread" turns the dot on. Other read
            // states leave it off here, though the graded checks below can still turn it on.
            filteredDBItems.forEach {
                if (assignmentId == it.assignmentId && it.readStatus == "unread") {
                    isContains = true
                }
            }
            isNewUpdate = isContains
            if (isNewUpdate) {
                parent.blueDotView.visibility = View.VISIBLE
            }

            // Only "graded" and "submitted" are handled. Any other workflowState leaves status
            // empty, statusDate unchanged and the score layout visible.
            if (items[position].workflowState == "graded") {
                status = "graded"
                // gradedAt is forced non-null, converted to local time in the AM/PM format, then
                // passed through Util.convertGradeDateToCST.
                parent.statusDate.text = Util.convertGradeDateToCST(
                    Util.convertUtcToLocal(
                        items[position].gradedAt!!.toString(),
                        Constants.DATE_FORMAT_AM_PM
                    )
                )
                gradeScoreValue = items[position].score!!
                // Drops trailing zeros without exponent, so 10.5 gives "10.5" and 100.0 gives "100".
                totalScore = java.math.BigDecimal.valueOf(pointsPossible).stripTrailingZeros().toPlainString()
                parent.gradeScore.visibility = View.VISIBLE
                // Formats with two decimals in the default locale, so a score of 8.0 with 10
                // points possible shows "8.00" then "/10".
                parent.gradeScore.text =
                    String.format("%.2f", gradeScoreValue)
                parent.possibleScore.text =
                    '/'.toString() + totalScore
                // When there are no stored entries at all, a grade date that
                // Util.isCanvasDateWithinThreeDays accepts marks the row as new.
                if (filteredDBItems.isEmpty()) {
                    val createdAtDate = items.get(position).gradedAt!!
                    if (Util.isCanvasDateWithinThreeDays(createdAtDate)) {
                        parent.blueDotView.visibility = View.VISIBLE
                        isNewUpdate = true
                    }
                }
                // This row counts as new when its assignment has no stored entry.
                if (items.size > filteredDBItems.size) {
                    // Runs only when there are more graded items than stored entries. For example,
                    // 5 items and 3 entries runs the check, while 5 and 5 skips it even if this id
                    // has no entry.
                    if (filteredDBItems.none { it.assignmentId == assignmentId }) {
                        parent.blueDotView.visibility = View.VISIBLE
                        isNewUpdate = true
                    }
                }
            } else if (items[position].workflowState == "submitted") {
                // Submitted rows hide both the right floating layout and the scores, and take
                // their date from submittedAt, which must be non-null.
                parent.rightFloatingLayout.visibility = View.GONE
                status = "submitted"
                parent.statusDate.text = Util.convertGradeDateToCST(
                    Util.convertUtcToLocal(
                        items[position].submittedAt!!.toString(),
                        Constants.DATE_FORMAT_AM_PM
                    )

                )
                parent.scoreLayout.visibility = View.GONE
            }
            // Runs after the state branches, so a "complete" grade hides the score even on graded
            // rows and shows the complete label instead. A null grade counts as not complete.
            if (items[position].grade.equals("complete")) {
                parent.completeLabel.visibility = View.VISIBLE
                parent.scoreLayout.visibility = View.GONE
            } else {
                parent.completeLabel.visibility = View.GONE
            }
            // With several attachments, each pass overwrites the text and the listener, so the row
            // shows and opens the last attachment. An empty list leaves the layout hidden, as
            // reset above.
            if (items[position].attachments != null) {
                items[position].attachments?.forEach { attachment ->
                    parent.attachmentLayout.visibility = View.VISIBLE
                    parent.attachmentLinkText.text = attachment?.displayName
                    parent.attachmentLayout.setOnClickListener(
                        AssignmentOrReplyClickListener(this, attachment, 0)
                    )
                }
            }

        } else {
            // A null dueAt stops here; every later branch forces dueAt non-null, and the branch
            // order decides the case, since the first matching Util check wins.
            if (assignmentList[position].dueAt == null) {
                status = "is not submitted"
                parent.statusDate.text = "Due date not available"
                parent.completeLabel.visibility = View.GONE
                parent.warningImage.visibility = View.GONE
                parent.rightFloatingLayout.visibility = View.GONE
                parent.scoreLayout.visibility = View.GONE
            } else if (Util.isCanvasDateIsLate(assignmentList[position].dueAt!!)) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date1 = sdf.parse(assignmentList[position].dueAt!!)
                status = "is late"
                var isContains = false
                // assignmentListDBResponse must be non-null for late, due-today and due-soon rows.
                // The dot shows only when no stored entry marks this assignment as late and read,
                // and Util.isCanvasDateLateWithinThreeDay also holds.
                assignmentListDBResponse!!.forEach {
                    if (assignmentList[position].id!! == it.assignmentId &&
                        it.status == Constants.LATE && it.readStatus == "read"
                    ) {
                        isContains = true
                    }
                }
                if (!isContains) {
                    if (Util.isCanvasDateLateWithinThreeDay(assignmentList[position].dueAt!!)) {
                        isNewUpdate = true
                        parent.blueDotView.visibility = View.VISIBLE
                        parent.blueDotText.text = status
                    }
                }
                parent.gradedAssignmentName.text =
                    assignmentList[position].name + status
                parent.completeLabel.visibility = View.GONE
                parent.warningImage.visibility = View.VISIBLE
                parent.scoreLayout.visibility = View.GONE
                // Late rows use the "As of: " prefix and keep the right floating layout visible,
                // unlike the due-today, due-soon and due-this-week rows.
                parent.statusDate.text ="As of: ".plus(
                    Util.convertGradeDateToCST(
                        Util.convertUtcToLocal(
                            assignmentList[position].dueAt!!,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                )
            } else if (Util.isCanvasDateDueToday(assignmentList[position].dueAt!!)) {
                status = "is due today"
                parent.completeLabel.visibility = View.GONE
                parent.warningImage.visibility = View.VISIBLE
                parent.scoreLayout.visibility = View.GONE
                parent.rightFloatingLayout.visibility = View.GONE
                parent.statusDate.text ="Submit by: ".plus(
                    Util.convertGradeDateToCST(
                        Util.convertUtcToLocal(
                            assignmentList[position].dueAt!!,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                )
                // No time-window check applies here: the absence of a stored due-today entry
                // marked read is enough to show the dot and set isNewUpdate.
                var isContains = false
                assignmentListDBResponse!!.forEach {
                    if (assignmentList[position].id!! == it.assignmentId &&
                        it.status == Constants.DUE_TODAY && it.readStatus == "read"
                    ) {
                        isContains = true
                    }
                }
                if (!isContains) {
                    parent.blueDotView.visibility = View.VISIBLE
                    parent.blueDotText.text = status
                    isNewUpdate = true
                }
            } else if (Util.isCanvasDateDueWithinThreeDays(assignmentList[position].dueAt!!)) {
                // A due date passing several Util checks takes the first matching branch, so an
                // assignment due today never reaches this due-soon check.
                status = "is due soon"
                parent.completeLabel.visibility = View.GONE
                parent.warningImage.visibility = View.VISIBLE
                parent.scoreLayout.visibility = View.GONE
                parent.rightFloatingLayout.visibility = View.GONE
                parent.statusDate.text ="Submit by: ".plus(
                    Util.convertGradeDateToCST(
                        Util.convertUtcToLocal(
                            assignmentList[position].dueAt!!,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                )
                // Only a stored due-soon entry marked read suppresses the dot. Entries stored
                // under another status for the same assignment do not suppress it.
                var isContains = false
                assignmentListDBResponse!!.forEach {
                    if (assignmentList[position].id!! == it.assignmentId &&
                        it.status == Constants.DUE_SOON && it.readStatus == "read"
                    ) {
                        isContains = true
                    }
                }
                if (!isContains) {
                    isNewUpdate = true
                    parent.blueDotView.visibility = View.VISIBLE
                    parent.blueDotText.text = status
                }
            } else if (Util.isCanvasDateDueWithinWeek(assignmentList[position].dueAt!!)) {
                // Due-this-week rows check no read state, so they never show the dot or set
                // isNewUpdate.
                status = "is due this week"
                parent.completeLabel.visibility = View.GONE
                parent.warningImage.visibility = View.VISIBLE
                parent.scoreLayout.visibility = View.GONE
                parent.rightFloatingLayout.visibility = View.GONE
                parent.statusDate.text ="Submit by: ".plus(
                    Util.convertGradeDateToCST(
                        Util.convertUtcToLocal(
                            assignmentList[position].dueAt!!,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                )
            }
            // Replaces any title set above. An assignment named X with status "is due soon" shows
            // "X", a newline, then "is due soon". A due date beyond a week matches no branch, so
            // status stays empty and only the name and a newline appear.
            parent.gradedAssignmentName.text =
                assignmentList[position].name.plus('\n').plus(
                    status
                )
        }
        // The last row, at itemCount - 1, hides its divider with INVISIBLE, so the divider still
        // keeps its space.
        parent.divider.visibility = if (position < itemCount - 1) View.VISIBLE else View.INVISIBLE
        // A new listener replaces the previous one on each bind and carries this row's position
        // and the values gathered above.
        parent.parent.setOnClickListener(
            AssignmentDetailsClickListener(
                position, this, assignmentName, status,
                description, htmlUrl, gradeScoreValue, totalScore, fileUrl, isNewUpdate
            )
        )
    }

    override fun getItemCount(): Int {
        // Counts assignmentList only, so graded rows share positions with the first assignments
        // rather than adding to the total.
        return assignmentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradedAssignmentViewHolder {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        val view =
            LayoutInflater.from(context).inflate(R.layout.canvas_assignment_grades_row, parent, false)

        return GradedAssignmentViewHolder(
            view

        )
    }

    /**
     * Callback that receives one graded item; courseItemListener holds the implementation passed
     * in by the creator of the adapter.
     */
    interface CourseItemListener {
        fun onItemClicked(menuName: CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem)
    }
}
