/*
 * Handles clicks for calendar expand and collapse, opening an assignment submission page in the
 * in-app browser, rich-editor heading and alignment buttons, and submitting a reply in a group
 * discussion. kind picks the branch and fixes which type target is cast to. The reply branch
 * guards against repeat taps with the activity's doneTapped flag, checks the trimmed text, stores
 * result messages on the activity, then requests the reply through a view model and observes the
 * result with the activity as lifecycle owner.
 */
package app.canvas.actions

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.listeners.CanvasResourceObserver3

class ExpandCollapseClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val t = target as CollapsibleCalendar
                // R_2 picks the direction: true collapses and false expands, and both pass the
                // same value 400.
                if (t.R_2) {
                    t.collapse(400)
                } else {
                    t.expand(400)
                }
            }
            1 -> {
                val t = target as CanvasAssignmentDetailsActivity
                // Every value the browser screen needs is copied into extras from the activity's
                // fields; the course title uses the literal key "CourseTitle" rather than a
                // Constants key.
                val intent =
                    Intent(t, CanvasCommonInAppBrowserActivity::class.java)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, t.canvasAuthToken)
                intent.putExtra(Constants.URL_FOR_IN_APP, t.previewUrl)
                intent.putExtra(Constants.IN_APP_TITLE, "Assignment Submission")
                intent.putExtra(Constants.COURSE_ID, t.courseId)
                intent.putExtra("CourseTitle", t.courseTitle)
                intent.putExtra(Constants.CANVAS_USER_ID, t.canvasUserId)
                intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, t.assignmentId)
                t.startActivity(intent)
            }
            2 -> {
                val t = target as CanvasCreatePostActivityGroupDiscussion
                t.richEditor!!.setHeading(3)
            }
            3 -> {
                val t = target as CanvasCreatePostFacultyActivity
                t.richEditor!!.setAlignRight()
            }
            else -> {
                val t = target as CanvasGroupDiscussionCreatePostActivity
                t.showProgressBar()
                // doneTapped is set before any work and is reset only after the blank-text error,
                // so any other second tap skips submission.
                if (!t.doneTapped) {
                    t.doneTapped = true
                    // The trimmed copy is used only for the blank check; the request below reads
                    // the preview text again untrimmed, so leading and trailing whitespace is sent
                    // as typed.
                    val text = t.dataBindingNewThread.preview.text.toString().trim()

                    // hide keyboard on done tap
                    t.hideKeyboard(t.dataBindingNewThread.preview)

                    if (Validator.isBlank(text)) {
                        // empty message
                        t.hideProgressBar()
                        t.doneTapped = false
                        DialogUtils.onLoginErrorDialog(
                            t,
                            t.getString(R.string.not_saved),
                            t.getString(R.string.you_must_have_content),
                        )
                    } else {
                        // submit reply
                        t.snakeDuration = 3000
                        t.POST_TYPE = t.POST_THREAD_CREATE
                        t.successMsg = t.getString(R.string.new_reply_submitted_successfully)
                        t.failureMsg = t.getString(R.string.reply_submit_failure)
                        t.networkFailMsg =
                            t.getString(R.string.thread_submit_internet_failure)
                        // Asserts only that topicId is set, throwing before any request if it is
                        // null.
                        t.topicId!!
                        // threadId, authToken, courseId and groupId must all be non-null; each !!
                        // throws before the request is sent.
                        val threadId = t.threadId!!
                        val apiService: APIInterface = RetrofitClientCanvasLMS.getAPIService()
                        val application: Application = t.application
                        val factory = ViewModelFactory(apiService, application)
                        // ViewModelProvider returns the instance already held for this activity if
                        // one exists, so the factory is used only the first time.
                        t.discussionsViewModelCanvas =
                            ViewModelProvider(t, factory).get(DiscussionsViewModelCanvasLMS::class.java)
                        // Observing with the activity as owner ties delivery of the result to the
                        // activity's lifecycle; CanvasResourceObserver3 gets the activity and kind
                        // 2.
                        t.discussionsViewModelCanvas.getCreateGroupDiscussionPostReplyCanvasAPI(
                            t.authToken!!,
                            t.courseId!!,
                            t.groupId!!,
                            threadId,
                            t.dataBindingNewThread.preview.text.toString(),
                        ).observe(t, CanvasResourceObserver3(t, 2))
                    }

                    // hide keyboard on done tap
                    Util.hideSoftKeyboard(t)
                    // omniture
                    OmnitureTrack.trackAction("canvas:discussions:post:reply:submit")
                }
            }
        }
    }
}
