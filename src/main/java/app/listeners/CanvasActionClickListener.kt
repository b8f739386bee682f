package app.listeners

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Util

// kind selects which activity the target is and which click handler runs
class CanvasActionClickListener(val target: BaseActivity, val kind: Int) : View.OnClickListener {
    /**
     * Each kind casts target to one activity type, so a kind paired with the wrong activity throws
     * ClassCastException on click. Kinds 0 to 6 have their own branches; any other value takes the
     * recipients branch.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> (this.target as CanvasCreateCalendarEventsActivity).finish()
            // richEditor must be set before the first click; the !! throws otherwise. Kinds 2 to 4
            // rely on the same rule.
            1 -> (this.target as CanvasCreatePostActivity).richEditor!!.setHeading(4)
            2 -> (this.target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setNumbers()
            3 -> (this.target as CanvasCreatePostFacultyActivity).richEditor!!.redo()
            4 -> (this.target as CanvasEditReplyPostActivity).richEditor!!.setHeading(4)
            5 -> {
                val canvasGradesAndStatusActivity = this.target as CanvasGradesAndStatusActivity
                // checkBoxEnabled must be non-null. Each click flips it, and the label switches
                // with it: unchecked shows gradePercentage, checked shows computedFinalScore.
                if (canvasGradesAndStatusActivity.checkBoxEnabled!!) {
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.checkBoxImg.setImageDrawable(ContextCompat.getDrawable(canvasGradesAndStatusActivity, R.drawable.ic_check_box_unchecked))
                    // Two decimals plus a literal percent sign, so 87.456 becomes "87.46%". The
                    // default locale is used, so the decimal separator can be a comma.
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.currentGradePercentTxt.text = String.format("%.2f%%", canvasGradesAndStatusActivity.gradePercentage)
                    canvasGradesAndStatusActivity.checkBoxEnabled = false
                } else {
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.checkBoxImg.setImageDrawable(ContextCompat.getDrawable(canvasGradesAndStatusActivity, R.drawable.ic_check_box_checked))
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.currentGradePercentTxt.text = String.format("%.2f%%", canvasGradesAndStatusActivity.computedFinalScore)
                    canvasGradesAndStatusActivity.checkBoxEnabled = true
                }
            }
            6 -> {
                val canvasGroupDiscussionPostEntriesRepliesTreeActivity = this.target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                // When offline, no screen is opened and only the no-internet dialog is shown.
                if (Util.isInternetOn(canvasGroupDiscussionPostEntriesRepliesTreeActivity)) {
                    val intent = Intent(canvasGroupDiscussionPostEntriesRepliesTreeActivity, CanvasAnnouncementDetailsActivity::class.java)
                    // The URL, read status, attachment, announcement id and date extras are sent
                    // as empty strings. Only course, token, description and title carry values.
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ATTACHMENT_NAME, "")
                    intent.putExtra(Constants.ATTACHMENT_URL, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.COURSE_ID, canvasGroupDiscussionPostEntriesRepliesTreeActivity.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasGroupDiscussionPostEntriesRepliesTreeActivity.canvasAuthToken)
                    intent.putExtra("MessageContent", canvasGroupDiscussionPostEntriesRepliesTreeActivity.topicDescription)
                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    intent.putExtra("FromDiscussion", true)
                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, canvasGroupDiscussionPostEntriesRepliesTreeActivity.topicTitle)
                    canvasGroupDiscussionPostEntriesRepliesTreeActivity.startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(canvasGroupDiscussionPostEntriesRepliesTreeActivity)
                }
            }

            else -> {
                // Every kind outside 0 to 6 lands here, so the target must be a
                // CanvasToRecipientActivity.
                val canvasToRecipientActivity = this.target as CanvasToRecipientActivity
                canvasToRecipientActivity.canvasReceipientsLayoutBinding.recipientsListView.visibility = View.VISIBLE
                canvasToRecipientActivity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                // The list is shown and then refreshed with the same students list.
                canvasToRecipientActivity.showRecipientsList(canvasToRecipientActivity.students)
                canvasToRecipientActivity.refreshRecipients(canvasToRecipientActivity.students)
            }
        }
    }

}
