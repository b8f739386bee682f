/*
 * A single View.OnClickListener serves several screens: the integer action fixed at construction
 * picks the branch, and the branch casts target to the activity type it expects, so a mismatched
 * pair throws ClassCastException on click. Actions 0 and 4 submit a new discussion entry and
 * action 5 submits a message reply. Each of those three sets a pending flag on the activity,
 * rejects blank text with a dialog, loads the activity's message fields, then gets a view model
 * through ViewModelFactory and observes the returned result with a separate observer class that
 * receives the activity and a case number. Actions 1 to 3 format editor text, open a
 * formatted-body viewer or prompt for a link, and any other value opens the main menu drawer.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider


import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

// Shared click handler; action selects which screen's behaviour runs.
class ActionClickListener4 (val target: BaseActivity, val action: Int) : View.OnClickListener {
    /**
     * The branch runs on the main thread for each click, and its work depends only on action and
     * the activity's current fields.
     */
    override fun onClick(view: View) {
        when(action) {
            // Submits a new thread entry on a course discussion topic, reading its text from the
            // preview view of the screen's binding.
            0 -> { val activity = target as CanvasCreatePostActivity
                activity.showProgressBar()
                Util.hideSoftKeyboard(activity)
                // postPending keeps repeated taps from sending a second request while one is
                // outstanding; only the blank-text path clears it here, so after a request is sent
                // it stays true until something else resets it.
                if (!activity.postPending) {
                    activity.postPending = true
                    val textFromWebView = activity.dataBindingNewThread.preview.text.toString().trim()
                    activity.hideKeyboard(activity.dataBindingNewThread.preview)
                    // Blank input stops here: the progress bar is hidden, a not-saved dialog is
                    // shown and the pending flag is cleared so the user can try again.
                    if (Validator.isBlank(textFromWebView)) {
                        activity.hideProgressBar()
                        val not_saved = activity.getString(R.string.not_saved)
                        val content = activity.getString(R.string.you_must_have_content)
                        DialogUtils.onLoginErrorDialog(activity, not_saved, content)
                        activity.postPending = false
                    } else {
                        // These fields are set before the request because the result observer
                        // reads them to pick the post type and the message to show.
                        activity.snakeDuration = 3000
                        activity.postType = activity.postThreadCreate
                        activity.successMsg = activity.getString(R.string.new_entry_submitted_successfully)
                        activity.failureMsg = activity.getString(R.string.entry_submit_failure)
                        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)
                        val courseId = activity.courseId
                        // Throws NullPointerException if the topic id was never set, before any
                        // view model or request is created.
                        val topicId = activity.topicId!!
                        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), activity.application)
                        // ViewModelProvider returns the same view model instance for this activity
                        // while it lives, so repeated submits reuse it rather than building a new
                        // one.
                        activity.discussionsViewModelCanvas = ViewModelProvider(activity, factory).get(DiscussionsViewModelCanvasLMS::class.java)
                        // The untrimmed preview text is sent, while the trimmed copy is used only
                        // for the blank check; case 2 of ActivityResourceObserver3 handles the
                        // result.
                        activity.discussionsViewModelCanvas.getCreatePostEntryCanvasAPI(activity.bearerAuthToken!!, courseId, topicId, activity.dataBindingNewThread.preview.text.toString() ).observe(activity, ActivityResourceObserver3(activity, 2))
                    }
                    // The submit action is tracked on every non-pending tap, including taps
                    // rejected for blank text.
                    OmnitureTrack.trackAction("course:discussions:new-thread:submit")
                }
            }
            1 -> { val activity = target as CanvasCreatePostFacultyActivity
                // Applies heading level 2 to the current selection in the rich editor, and throws
                // if richEditor is null.
                activity.richEditor!!.setHeading(2)
            }
            // Opens FormatedWebViewActivity with this reply's formatted body and an empty parent
            // message id, sliding it up from the bottom.
            2 -> { val activity = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val formattedBody = activity.formattedMessageBody
                val intent = Intent(activity, FormatedWebViewActivity::class.java)
                intent.putExtra(Constants.FORMATTED_BODY, formattedBody)
                intent.putExtra(Constants.PARENT_MESSAGE_ID, "")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
            // Prompts for link text in an alert dialog; LinkInsertDialogListener receives the same
            // EditText so it can read what was typed when OK is pressed.
            3 -> { val activity = target as CanvasGroupDiscussionCreatePostActivity
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                builder.setTitle("Create a Link")

                // Set up the input
                val input = EditText(activity)

                // Specify the type of input expected
                input.inputType = InputType.TYPE_CLASS_TEXT
                builder.setView(input)

                // Set up the buttons
                builder.setPositiveButton("OK", LinkInsertDialogListener(input, activity))
                // Cancel only dismisses the dialog, so nothing is inserted.
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog, _ -> dialog.cancel() }
                builder.show()
            }
            // Same submit flow as action 0, for a group discussion, but the request is keyed by
            // group id and group topic id and the result goes to case 1 of
            // ActivityResourceObserver5.
            4 -> { val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                activity.showProgressBar()
                // Here the keyboard is hidden only inside the pending check, unlike action 0,
                // which hides it before the check.
                if (!activity.postPending) {
                    activity.postPending = true
                    Util.hideSoftKeyboard(activity)
                    val textFromWebView = activity.dataBindingNewThread.preview.text.toString().trim()
                    activity.hideKeyboard(activity.dataBindingNewThread.preview)
                    if (Validator.isBlank(textFromWebView)) {
                        activity.hideProgressBar()
                        val not_saved = activity.getString(R.string.not_saved)
                        val content = activity.getString(R.string.you_must_have_content)
                        DialogUtils.onLoginErrorDialog(activity, not_saved, content)
                        activity.postPending = false
                    } else {
                        activity.snakeDuration = 3000
                        activity.POST_TYPE = activity.POST_THREAD_CREATE
                        activity.successMsg = activity.getString(R.string.new_entry_submitted_successfully)
                        activity.failureMsg = activity.getString(R.string.entry_submit_failure)
                        activity.networkFailMsg = activity.getString(R.string.thread_submit_internet_failure)
                        // The expression's value is unused; it only throws NullPointerException
                        // when topicId is null, which stops the submit before the request.
                        activity.topicId!!
                        val factory = ViewModelFactory(
                            RetrofitClientCanvasLMS.getAPIService(),
                            activity.application
                        )
                        activity.discussionsViewModelCanvas = ViewModelProvider(
                            activity,
                            factory
                        )[DiscussionsViewModelCanvasLMS::class.java]
                        // The group id, group topic id and bearer token must all be non-null, or
                        // this call throws.
                        activity.discussionsViewModelCanvas.getCreateGroupDiscussionPostEntryCanvasAPI(
                            activity.bearerAuthToken!!, activity.groupId!!, activity.groupTopicId!!,
                            activity.dataBindingNewThread.preview.text.toString()).observe(activity, ActivityResourceObserver5(activity, 1))
                    }
                    OmnitureTrack.trackAction("course:discussions:new-thread:submit")
                }
            }
            // Sends a reply within an existing conversation to the listed recipients, with any
            // attachments.
            5 -> { val activity = target as CanvasReplyMessageActivity
                activity.showProgress()
                // The flag is set before the online check and cleared again on the offline path.
                if (!activity.pendingFlag) {
                    activity.pendingFlag = true
                    // With no connection, no request is made and the on-screen network notice is
                    // shown instead.
                    if (Util.isDeviceOnline(activity)) {
                        activity.dataBindingReplyMessage.networkLayoutOnScreen.root.visibility =
                            View.GONE
                        OmnitureTrack.trackState("canvas:message:reply")
                        activity.dataBindingReplyMessage.networkLayoutOnScreen.root.visibility =
                            View.GONE
                        val textFromWebView = activity.dataBindingReplyMessage.threadBodyEditTxt.text.toString().trim()
                        if (Validator.isBlank(textFromWebView)) {
                            val not_saved = activity.getString(R.string.not_saved)
                            val content = activity.getString(R.string.you_must_have_content)
                            DialogUtils.onLoginErrorDialog(activity, not_saved, content)
                            activity.hideProgress()
                            activity.pendingFlag = false
                            // The blank path makes the toolbar's create button clickable again so
                            // the user can resubmit.
                            activity.dataBindingReplyMessage.newThreadToolbar.createThreadImg.isClickable = true
                        } else {
                            activity.snakeDuration = 3000
                            activity.postType = activity.postReplyThread
                            activity.successMsg = activity.getString(R.string.reply_saved_successfully)
                            activity.failureMsg = activity.getString(R.string.message_saved_failure)
                            // Each recipient id is appended to receiptIds, and a null id is stored
                            // as 0.
                            if (null != activity.recipients) {
                                for (i in 0 until activity.recipients!!.size) {
                                    activity.receiptIds.add(activity.recipients!![i].id ?: 0)
                                }
                            }
                            val factory = ViewModelFactory(
                                RetrofitClientCanvasLMS.getAPIService(),
                                activity.application
                            )
                            activity.messagesListViewModel =
                                ViewModelProvider(
                                    activity,
                                    factory
                                )[MessageslistViewModelCanvasLMS::class.java]
                            // Attachment ids are sent as one comma-separated string, so ids 12 and
                            // 34 become "12,34"; case 2 of MultiResourceObserver handles the
                            // result.
                            activity.messagesListViewModel.addMessageReplyAPI(
                                activity.bearerAuthToken!!, activity.conversationId!!,
                                activity.dataBindingReplyMessage.threadBodyEditTxt.text.toString(),
                                activity.receiptIds, activity.attachmentIds.joinToString(",") ).observe(activity, MultiResourceObserver(activity, 2))
                        }
                    } else {
                        // The on-screen network layout is shown, the other network layout is
                        // hidden, and the pending flag is cleared so a retry is allowed once the
                        // device is online.
                        activity.dataBindingReplyMessage.networkLayoutOnScreen.root.visibility =
                            View.VISIBLE
                        activity.dataBindingReplyMessage.networkLayout.root.visibility = View.GONE
                        activity.hideProgress()
                        activity.pendingFlag = false
                    }
                }
            }
            else -> { val activity = target as MenuActivity
                // Opens the navigation drawer from the start edge, which is the left side in
                // left-to-right layouts.
                OmnitureTrack.trackAction("mainMenu:from-hamburger")
                activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
                // Only learner users get the learner menu shown and refreshed, and other user
                // types just see the drawer open.
                if (CapellaKeyStore.userType.equals(Constants.LEARNER)) {
                    activity.showLearnerMenu(true)
                    activity.refreshLearnerMenu()
                }
            }
        }
    }
}
