/*
 * Sends a click to one of five discussion actions chosen by the action code, casting the stored
 * activity to the type each branch needs; any other code closes a recipient-list screen. The two
 * submit branches follow the same steps: prepare, check submitInProgress, reject blank text, set
 * the messages, then get the view model through the factory and observe a post request with an
 * observer bound to the activity. One of them posts a reply under a topic and thread, the other a
 * new entry under a topic only. They also differ in messages, observer type and when the keyboard
 * is hidden. The remaining branches open a details screen, apply numbered-list or italic
 * formatting, or finish the screen.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The constructor takes any BaseActivity, but each branch casts it to one concrete activity, so
 * the action code must match the activity passed or the click throws ClassCastException.
 */
class DiscussionActionClickListener(
    activity: BaseActivity,
    val action: Int,
) : View.OnClickListener {
    /**
     * Set once in init and typed Any; every branch casts it back to the activity it needs.
     */
    val target: Any

    init {
        target = activity
    }

    companion object {
        /**
         * Action codes 0 to 4; any other value takes the else branch.
         */
        private const val ANONYMOUS_MESSAGE_REPLIES = 0
        private const val COURSE_DISCUSSION_TOPIC_ENTRY_REPLIES = 1
        private const val CANVAS_DISCUSSION_POST_ENTRY_REPLIES_TREE = 2
        private const val GROUP_DISCUSSION_CREATE_POST = 3
        private const val GROUP_DISCUSSION_CREATE_POST_FACULTY = 4
    }

    override fun onClick(view: View) {
        when (action) {
            ANONYMOUS_MESSAGE_REPLIES -> {
                val activity = target as CanvasCreatePostActivity

                // Called before the guard, so it runs even on a repeated tap while a submission is
                // pending.
                activity.prepareSubmit()

                // The flag is set before validation and cleared only on blank input, so after a
                // request starts, further taps skip everything below until something else resets
                // it.
                if ( ! activity.submitInProgress ) {
                    activity.submitInProgress = true

                    // The text is trimmed only to test for blankness; the request sends the
                    // untrimmed text read again from the preview.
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
                        // Resetting the flag on blank input lets the user edit the text and submit
                        // again.
                        activity.submitInProgress = false
                    } else {
                        // Reply-specific texts and a 3000 snake duration are set before the
                        // request starts, so they are already assigned whatever the outcome.
                        activity.snakeDuration = 3000
                        activity.snakeType = activity.defaultSnakeType
                        activity.successMsg = activity.getString(R.string.new_reply_submitted_successfully)
                        activity.failureMsg = activity.getString(R.string.reply_submit_failure)
                        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)

                        val courseId = activity.courseId
                        // These !! throw NullPointerException when the screen has no topic, thread
                        // or token, before any request is made.
                        val topicId = activity.topicId!!
                        val threadId = activity.threadId!!

                        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)

                        // ViewModelProvider returns the view model already stored for this
                        // activity if one exists; the factory only matters on first creation.
                        activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory).get(
                            DiscussionsViewModelCanvasLMS::class.java)

                        // A reply needs course, topic and thread ids; the LiveData result goes to
                        // MultiResourceObserver2 with 2 passed as given, for as long as the
                        // activity's lifecycle allows.
                        activity.discussionsViewModelCanvas.getCreatePostReplyCanvasAPI(
                            activity.bearerAuthToken!!,
                            courseId,
                            topicId,
                            threadId,
                            activity.dataBindingNewThread.preview.text.toString())
                            .observe(activity, MultiResourceObserver2(activity, 2))

                    }
                    // Runs after both the blank and the submitted path, but only when no
                    // submission was already in progress.
                    Util.hideSoftKeyboard(activity)
                    OmnitureTrack.trackAction("canvas:discussions:post:reply:submit")
                }
            }

            COURSE_DISCUSSION_TOPIC_ENTRY_REPLIES -> {
                val activity = target as CanvasCreatePostFacultyActivity

                // As in the reply branch, prepareSubmit runs before the guard on every tap.
                activity.prepareSubmit()
                if ( ! activity.submitInProgress ) {
                    activity.submitInProgress = true

                    // Here the keyboard is hidden right after the flag is set, before validation,
                    // rather than after it as in the reply branch.
                    Util.hideSoftKeyboard(activity)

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
                        activity.submitInProgress = false
                    } else {
                        activity.snakeDuration = 3000
                        activity.snakeType = activity.defaultSnakeType
                        // Entry texts are used here instead of the reply texts; only the
                        // no-network message is shared between the two branches.
                        activity.successMsg = activity.getString(R.string.new_entry_submitted_successfully)
                        activity.failureMsg = activity.getString(R.string.entry_submit_failure)
                        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)

                        val courseId = activity.courseId
                        // Unlike the reply branch, no thread id is read, because the entry request
                        // takes only the topic.
                        val topicId = activity.topicId!!

                        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)

                        activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory).get(
                            DiscussionsViewModelCanvasLMS::class.java)

                        // The result is observed by ScreenResourceObserver with 0, bound to the
                        // activity's lifecycle.
                        activity.discussionsViewModelCanvas.getCreatePostEntryCanvasAPI(
                            activity.bearerAuthToken!!,
                            courseId,
                            topicId,
                            activity.dataBindingNewThread.preview.text.toString())
                            .observe(activity, ScreenResourceObserver(activity, 0))

                    }
                    // Tracked on every accepted tap, blank or not, under a different event name
                    // from the reply branch.
                    OmnitureTrack.trackAction( "course:discussions:new-thread:submit" )
                }
            }

            CANVAS_DISCUSSION_POST_ENTRY_REPLIES_TREE -> {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity

                // The details screen opens only when Util.isInternetOn reports a connection;
                // otherwise the no-internet dialog is shown and nothing is launched.
                if (Util.isInternetOn(activity)) {
                    val part_model_intent = Intent(activity, CanvasAnnouncementDetailsActivity::class.java)

                    // These extras are sent as empty strings rather than left out, so a receiver
                    // reading them with getStringExtra gets "" instead of null.
                    part_model_intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    part_model_intent.putExtra(Constants.READ_STATUS, "")
                    part_model_intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    part_model_intent.putExtra(Constants.ATTACHMENT_NAME, "")
                    part_model_intent.putExtra(Constants.ATTACHMENT_URL, "")

                    part_model_intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    part_model_intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                    part_model_intent.putExtra("MessageContent", activity.topicDescription)
                    part_model_intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    part_model_intent.putExtra("FromDiscussion", true)
                    part_model_intent.putExtra(Constants.DATE, "")
                    part_model_intent.putExtra(Constants.ITEM_TITLE, activity.topicTitle)

                    // Started with startActivity, so no result comes back, unlike the
                    // result-launcher path used for new posts.
                    activity.startActivity(part_model_intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(activity)
                }
            }

            GROUP_DISCUSSION_CREATE_POST -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity

                // editor must be non-null by the time this button is clicked, or the !! throws
                // NullPointerException.
                activity.editor!!.setNumbers()
            }

            GROUP_DISCUSSION_CREATE_POST_FACULTY -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity

                // Same rule as above: a null editor throws before italic is applied.
                activity.editor!!.setItalic()

            }

            else -> {
                // Every other code lands here, so the activity must be a
                // CanvasRecipientListActivity; the keyboard is hidden before the screen finishes.
                val activity = target as CanvasRecipientListActivity
                Util.hideSoftKeyboard(activity)
                activity.finish()
            }
        }
    }
}
