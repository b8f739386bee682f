/*
 * One click listener runs nine screen actions: action picks the branch, and target is cast to the
 * object that branch needs. Actions 0, 1 and 3 apply rich-editor formatting. Action 2 asks for a
 * link in a dialog. Actions 4 and 5 open the topic description in another screen. Action 6
 * dismisses a dialog and action 7 closes the submission screen. Any other value opens the
 * technical support link. A mismatched action and target fails with a ClassCastException on click.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Util

/**
 * a click listener that runs one of several screen actions, selected by [action]
 *
 */
class ViewClickDispatcher3(
        private val target: Any,
        private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every action above 7, and any negative action, reaches the contact screen branch.
        when (action) {
            // The editor is dereferenced with !!, so it must exist before the button can be
            // tapped.
            0 -> (target as CanvasCreatePostActivity).richEditor!!.setUnderline()
            1 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setAlignCenter()
            2 -> {
                val act = target as CanvasCreatePostFacultyActivity
                val builder = AlertDialog.Builder(act)
                builder.setTitle("Create a Link")

                // Set up the input
                val input = EditText(act)
                // Specify the type of input expected: plain text
                input.inputType = InputType.TYPE_CLASS_TEXT
                // A single-line plain-text field is the dialog's only content.
                builder.setView(input)

                // Set up the buttons
                builder.setPositiveButton("OK", CreatePostFacultyInsertLinkListener(input, act))
                builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                builder.show()
            }
            3 -> (target as CanvasEditReplyPostActivity).richEditor!!.setUnderline()
            4 -> {
                val context = target as CanvasGroupDiscussionEntriesActivity
                // The detail screen opens only when the device is online. Otherwise the
                // no-internet dialog is shown.
                if (Util.isInternetOn(context)) {

                    val intent = Intent(context, CanvasAnnouncementDetailsActivity::class.java)
                    // The announcement-only extras are sent empty. The topic supplies the course
                    // ID, token, description and title.
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.COURSE_ID, context.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, context.authToken)
                    intent.putExtra("MessageContent", context.topicDescription)

                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    // Together with the "Back" title, this flag tells the detail screen it was
                    // opened from a discussion rather than from an announcement.
                    intent.putExtra("FromDiscussion", true)

                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, context.topicTitle)
                    context.startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(context)
                }
            }
            5 -> {
                val context = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                // The topic description is passed as the formatted body, with an empty parent
                // message ID.
                val formatedHTMLBody = context.topicDescription
                val formatedWebViewActivity = Intent(context, FormatedWebViewActivity::class.java)
                formatedWebViewActivity.putExtra(Constants.FORMATTED_BODY, formatedHTMLBody)
                formatedWebViewActivity.putExtra(Constants.PARENT_MESSAGE_ID, "")
                context.startActivity(formatedWebViewActivity)
                // Called right after startActivity, so the new screen slides up while the current
                // one stays still.
                context.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
            // Here target must be the Dialog itself.
            6 -> (target as Dialog).dismiss()
            7 -> (target as CanvasSubmissionAndRubricActivity).finish()
            else -> {
                val activity = target as ContactUsActivity
                // The screen name prefix is set before openLink is called.
                DialogUtils.setScreenNamePrefix("contact:tech-support")
                activity.openLink(activity, NetworkConstants.TECHNICAL_SUPPORT, "Technical Support")
            }
        }
    }
}
