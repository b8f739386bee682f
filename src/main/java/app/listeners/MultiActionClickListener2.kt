/*
 * Dispatches a view click to one of nine handlers chosen by the action code fixed at construction,
 * casting the untyped target to the type that code expects, so a mismatched pair throws
 * ClassCastException. The handlers cover dismissing the push coach overlay, opening a time picker,
 * rich-text formatting in three editors, saving a discussion topic, prompting for a link,
 * dismissing a dialog and replying to a post. The clicked view itself is never read.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.widgets.CPTextView

class MultiActionClickListener2(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                val activity = target as CampusActivity
                // FIRST_TIME_PUSH is stored as true before the overlay is hidden, and the toolbar,
                // drawer icon and drawer lock are all re-enabled in the same click so the screen
                // becomes navigable at once.
                Preferences.addBoolean(PreferenceKeys.FIRST_TIME_PUSH, true)
                activity.dataBinding.coachPushView.root.visibility = View.GONE
                activity.dataBinding.toolbarDrawer.toolBarFrameLayout.visibility = View.VISIBLE
                activity.dataBinding.toolbarDrawer.drawerImageView.isEnabled = true
                activity.dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            1 -> {
                val activity = target as CanvasCreateDiscussionTopicActivity
                // Opens the time picker bound to the timeTxtTo field of the topic form.
                activity.showTimePicker(activity.dataBindingNewDiscussionTopic.timeTxtTo)
            }
            2 -> {
                val activity = target as CanvasCreatePostActivity
                // Applies superscript through the rich editor; the !! makes a click throw
                // NullPointerException while the editor is still null.
                activity.richEditor!!.setSuperscript()
            }
            3 -> {
                val activity = target as CanvasEditDiscussionTopicDraftActivity
                // The spinner is shown and the window stops accepting touches before validation
                // runs, so no second tap can start another save; the blank-input path calls
                // hideProgressBar before showing its error.
                activity.dataBindingNewDiscussionTopic.progressBar.visibility = View.VISIBLE
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )
                // allowPublish only chooses which success and failure messages are used; both
                // paths validate the same way, set postType to postThreadCreate and call
                // createDraftTopic.
                if (activity.allowPublish) {
                    val topicTitle = activity.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
                    val topicBody = activity.dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
                    // Both fields are trimmed before Validator.isBlank sees them; if either is
                    // blank the spinner is hidden and the not-saved dialog appears instead of a
                    // save.
                    if (Validator.isBlank(topicTitle) || Validator.isBlank(topicBody)) {
                        activity.hideProgressBar()
                        DialogUtils.onLoginErrorDialog(
                            activity,
                            activity.getString(R.string.not_saved),
                            activity.getString(R.string.you_must_have_content),
                        )
                    } else {
                        activity.apply {
                            // All message fields and the post type are assigned before
                            // createDraftTopic runs, so they already hold these values when it
                            // starts.
                            snakeDuration = 3000
                            postType = postThreadCreate
                            successMsg = getString(R.string.new_discussion_topic_created_successfully)
                            failureMsg = getString(R.string.new_discussion_topic_submit_failure)
                            networkFailMsg = getString(R.string.thread_submit_internet_failure)
                            createDraftTopic()
                        }
                    }
                } else {
                    val topicTitle = activity.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
                    val topicBody = activity.dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
                    if (Validator.isBlank(topicTitle) || Validator.isBlank(topicBody)) {
                        activity.hideProgressBar()
                        DialogUtils.onLoginErrorDialog(
                            activity,
                            activity.getString(R.string.not_saved),
                            activity.getString(R.string.you_must_have_content),
                        )
                    } else {
                        // Same save as above, but with the draft-saved messages.
                        activity.apply {
                            snakeDuration = 3000
                            postType = postThreadCreate
                            successMsg = getString(R.string.draft_saved_successfully)
                            failureMsg = getString(R.string.draft_saved_failure)
                            networkFailMsg = getString(R.string.thread_submit_internet_failure)
                            createDraftTopic()
                        }
                    }
                }
            }
            4 -> {
                val activity = target as CanvasEditReplyPostActivity
                activity.richEditor!!.setSuperscript()
            }
            5 -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity
                // Left-aligns text in the group post editor; the !! throws if the editor is null.
                activity.editor!!.setAlignLeft()
            }
            6 -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                // Builds a one-field link prompt that is not kept after showing; the OK listener
                // is handed the EditText and the activity, and Cancel uses the shared
                // CancelDialogClickListener instance.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Create a Link")
                val input = EditText(activity)
                input.inputType = InputType.TYPE_CLASS_TEXT
                builder.setView(input)
                builder.setPositiveButton("OK", InsertLinkDialogListener(input, activity))
                builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                builder.show()
            }
            7 -> {
                // Here the target is the dialog itself, not an activity.
                val dialog = target as Dialog
                dialog.dismiss()
            }
            //more entries activity
            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // Replies using the reply button text view looked up by id in the activity's
                // current layout.
                activity.replyToPost(activity.findViewById<CPTextView>(R.id.replyPostBtnTxt))
            }
        }
    }
}
