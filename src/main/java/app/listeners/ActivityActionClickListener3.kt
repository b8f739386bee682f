/*
 * Handles a click by running one of six screen actions, chosen by the action code given at
 * construction, and casts target to the activity type that branch expects; any other code treats
 * target as a Dialog and dismisses it. The caller must pair code and target correctly, because a
 * mismatch throws ClassCastException only when the view is clicked. Most branches make a single
 * call into the activity. The reply branch reads the typed text, checks it is not blank, sets the
 * snake and message fields, then starts a view-model request and observes its LiveData with a
 * CallbackObserver tied to the activity's lifecycle.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import app.ui.callbacks.CallbackObserver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * target is typed Any so one listener class can serve several unrelated activities and a Dialog;
 * action alone decides which type it is cast to.
 */
class ActivityActionClickListener3(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * Action codes 0 to 5, one per branch of onClick; any other value reaches the Dialog branch.
     */
    companion object {
        private const val CANVAS_CREATE_NEW_POST = 0
        private const val CANVAS_DETAILS = 1
        private const val DRAFT_DESCRIPTION_TO_TIME_PICKER = 2
        private const val GRP_DISCUSSION_CREATE_POST = 3
        private const val GRP_DISCUSSION_CREATE_POST_FACULTY = 4
        private const val RECIPIENTS = 5
    }

    override fun onClick(view: View) {
        when (action) {
            CANVAS_CREATE_NEW_POST -> {
                val activity = target as CanvasCreatePostFacultyActivity

                // prepareSubmit runs on every click, even when a submission is already under way
                // and the rest of the branch is skipped.
                activity.prepareSubmit()
                // submitInProgress blocks double taps. It is set before validation and cleared
                // here only when the content is blank, so once a request has started, later clicks
                // do nothing in this branch until something else resets the flag.
                if ( ! activity.submitInProgress ) {
                    activity.submitInProgress = true

                    // The text is trimmed only for the blank check; the request below sends the
                    // untrimmed text, so "  hi " is posted with its spaces.
                    val content = activity.dataBindingNewThread.preview.text.toString().trim()

                    activity.hideKeyboard(activity.dataBindingNewThread.preview)

                    //Validate that all the required fields are provided
                    if (Validator.isBlank(content)) {
                        activity.hideProgressBar()
                        DialogUtils.onLoginErrorDialog(
                            activity,
                            activity.getString(R.string.not_saved),
                            activity.getString(R.string.you_must_have_content)
                        )
                        // Clearing the flag on blank content lets the user fix the text and tap
                        // again.
                        activity.submitInProgress = false
                    } else {
                        // All of these fields are assigned before the request starts, so the
                        // success, failure and no-network texts are already set whichever way the
                        // request ends.
                        activity.snakeDuration = 3000
                        activity.snakeType = activity.defaultSnakeType
                        activity.successMsg = activity.getString(R.string.new_reply_submitted_successfully)
                        activity.failureMsg = activity.getString(R.string.reply_submit_failure)
                        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)

                        val courseId = activity.courseId
                        // These !! throw NullPointerException if the topic, thread or token is
                        // missing.
                        val topicId = activity.topicId!!
                        val threadId = activity.threadId!!

                        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)

                        // ViewModelProvider returns the instance already held for this activity if
                        // one exists, so the factory is used only on first creation; the field is
                        // still reassigned on each submit.
                        activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory).get(
                            DiscussionsViewModelCanvasLMS::class.java)

                        // The LiveData is observed with the activity as lifecycle owner, so
                        // updates stop once the activity is destroyed; the 1 is passed to
                        // CallbackObserver unchanged.
                        activity.discussionsViewModelCanvas.getCreatePostReplyCanvasAPI(
                            activity.bearerAuthToken!!,
                            courseId,
                            topicId,
                            threadId,
                            activity.dataBindingNewThread.preview.text.toString())
                            .observe(activity, CallbackObserver(activity, 1))

                    }
                    // Hiding the keyboard and the tracking event run for blank and non-blank
                    // content alike, but only when no submission was already in progress.
                    Util.hideSoftKeyboard(activity)
                    OmnitureTrack.trackAction("canvas:discussions:post:reply:submit")
                }
            }

            CANVAS_DETAILS -> {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity

                // showDialog runs on every click, before the postingEnabled check.
                activity.showDialog()
                // postingEnabled is set to true and back to false within this same block, so it is
                // false again by the time onClick returns.
                if ( ! activity.postingEnabled ) {
                    activity.postingEnabled = true

                    val createNewThreadIntent = Intent(activity, CanvasCreatePostActivity::class.java)

                    createNewThreadIntent.putExtra(Constants.CANVAS_TOPIC_ID, activity.topicId)
                    createNewThreadIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                    createNewThreadIntent.putExtra("MessageContent", activity.topicDescription)
                    createNewThreadIntent.putExtra(Constants.ITEM_TITLE, activity.topicTitle)
                    createNewThreadIntent.putExtra(Constants.COURSE_ID, activity.courseId)
                    createNewThreadIntent.putExtra(Constants.BACK_TITLE, activity.getString(R.string.cancel))
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the post
                    // screen to the front instead of stacking a new one.
                    createNewThreadIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    // The post screen is started through the activity's result launcher, so its
                    // result goes to that launcher's callback rather than being dropped.
                    activity.discussionResultLauncher.launch(createNewThreadIntent)

                    activity.postingEnabled = false
                }
            }

            DRAFT_DESCRIPTION_TO_TIME_PICKER -> {
                val activity = target as CanvasEditDiscussionTopicDraftActivity

                // The "to" time view is passed to showTimePicker as its target view.
                activity.showTimePicker(activity.dataBindingNewDiscussionTopic.timeTxtTo)
            }

            GRP_DISCUSSION_CREATE_POST -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity

                // editor must already be set when this button is clicked, or the !! throws
                // NullPointerException.
                activity.editor!!.setBullets()
            }

            GRP_DISCUSSION_CREATE_POST_FACULTY -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity

                activity.editor!!.setBold()
            }


            RECIPIENTS -> {
                val activity = target as CanvasRecipientListActivity
                // The recipients list is shown and the message layout hidden before the list is
                // filled from groupRecipients.
                activity.canvasReceipientsLayoutBinding.recipientsListView.visibility = View.VISIBLE
                activity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                activity.populateRecipientsList(activity.groupRecipients)
            }


            else -> {
                // Any code outside 0 to 5, including negative ones, lands here, so target must
                // then be a Dialog.
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
