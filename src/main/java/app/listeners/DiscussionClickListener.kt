/*
 * Routes clicks from several discussion screens by mode, casting the stored activity to the screen
 * each mode serves. The modes cover a rich-text heading, opening an attachment, posting a reply, a
 * gallery picker dialog, submitting a group-discussion reply and hiding a clear button. Mode 4 is
 * the longest path: it validates the preview text, fills the screen's message fields, builds the
 * discussion view model and observes the reply request through ResourceObserver. Any mode outside
 * 0 to 4 falls through to the reply-message screen.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View

import androidx.lifecycle.ViewModelProvider


import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.AttachmentLinkOpener
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

class DiscussionClickListener(@JvmField val activity: BaseActivity, @JvmField val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (activity as CanvasCreatePostFacultyActivity).richEditor!!.setHeading(1)
            1 -> (activity as CanvasDiscussionPostEntriesRepliesTreeActivity).run{
                        // The URL is read from the clicked view's tag, so the view must carry a
                        // String tag. A missing or non-String tag throws here, outside the try
                        // below.
                        val attachmentUrl = view.tag as String
                        try {
                            Util.openBrowserWithConfirmationPopupNew(
                                this,
                                AttachmentLinkOpener(
                                    attachmentUrl,
                                    this@run
                                )
                            )
                        } catch (Ошибка: Throwable) {
                            // Any failure inside the opener call is logged and printed rather than
                            // rethrown, so it does not leave this handler.
                            Util.trace(
                                "Attachment opening issue $Ошибка"
                            )
                            Ошибка.printStackTrace()
                        }
                    }
            2 -> (activity as CanvasDiscussionPostMoreEntriesRepliesActivity).run{
                // replyInProgress is raised before the reply call, so repeated taps do nothing. It
                // is not cleared in this handler.
                if (!replyInProgress) {
                    replyInProgress = true
                    val replyPostBtnTxt = findViewById<CPTextView>(R.id.replyPostBtnTxt)
                    replyToPost(replyPostBtnTxt)
                }
            }
            3 -> (activity as CanvasGroupDiscussionCreatePostActivity).run{
                val builder = AlertDialog.Builder(this)
                val items: Array<String> = arrayOf("Choose from Gallery", "Cancel")
                builder.setTitle("Choose an item")
                builder.setItems(items, CreatePostDialogClickListener2(this))
                builder.create().show()
                // uploadVideo is set as soon as the dialog is shown, before the user picks either
                // item.
                uploadVideo = true
            }
            4 -> (activity as CanvasGroupDiscussionCreatePostFacultyActivity).run{
                // The progress bar is shown before the pending check. In this handler it is hidden
                // again only when the message is blank.
                showProgressBar()
                if (!postPending) {

                    val message = dataBindingNewThread.preview.text.toString().trim()

                    hideKeyboard(dataBindingNewThread.preview)
                    // The check runs on the trimmed preview text.
                    if (Validator.isBlank(message)) {
                        hideProgressBar()
                        DialogUtils.onLoginErrorDialog(
                            this,
                            activity.getString(R.string.not_saved),
                            activity.getString(R.string.you_must_have_content)
                        )
                    } else {
                        // These screen fields are assigned before the request starts, so they are
                        // already set when the observed result arrives.
                        snakeDuration = 3000
                        POST_TYPE = POST_THREAD_CREATE


                        successMsg = activity.getString(R.string.new_reply_submitted_successfully)
                        failureMsg = getString(R.string.reply_submit_failure)
                        networkFailMsg = getString(R.string.thread_submit_internet_failure)

                        courseId!!
                        // threadId, and the bearer token, group id and topic id passed below, must
                        // be non-null. Any null one throws NullPointerException before the request
                        // is made.
                        val replyThreadId = threadId!!

                        val apiService = RetrofitClientCanvasLMS.getAPIService()
                        val viewModelFactory =
                            ViewModelFactory(apiService, application)
                        discussionsViewModelCanvas = ViewModelProvider(
                            this, viewModelFactory
                        )[DiscussionsViewModelCanvasLMS::class.java]

                        val canvasLiveData = discussionsViewModelCanvas
                            .getCreateGroupDiscussionPostReplyCanvasAPI(
                                bearerAuthToken!!,
                                groupId!!,
                                groupTopicId!!,
                                replyThreadId,
                                dataBindingNewThread.preview.text.toString()
                            )


                        // Observation is tied to this screen's lifecycle, and ResourceObserver in
                        // mode 2 receives each state of the reply request.
                        canvasLiveData.observe(this, ResourceObserver(this, 2))


                    }
                    // Hiding the keyboard and tracking the submit happen on both branches, blank
                    // message or not, as long as no post is pending.
                    Util.hideSoftKeyboard(this)
                    OmnitureTrack.trackAction("canvas:discussions:post:reply:submit")
                }
            }
            else -> (activity as CanvasReplyMessageActivity).dataBindingReplyMessage.btnClear.visibility = View.GONE
        }
    }
}
