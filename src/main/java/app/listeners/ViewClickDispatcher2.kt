/*
 * Routes a click to one of nine actions chosen by kind, casting target to the screen type that
 * kind expects, so a mismatched pair fails with ClassCastException. The actions open screens or
 * web pages, pick an image, show a date picker or a YouTube link prompt, or apply formatting in a
 * rich editor. Dialogs hand their results to separate listener classes such as DueDateSetListener,
 * YoutubeLinkInsertListener and EditReplyYoutubeListener.
 */
package app.listeners

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.tabs.ProfileTab
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import java.util.Calendar
import java.util.Objects

/** Click dispatcher for activity-hosted views; kind selects the action and target is the host. */
class ViewClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener{

    override fun onClick(view: View) {
        // Any kind other than 0 to 7 falls to the profile tab branch.
        when (kind) {
            // Opens the finances page in the in-app browser and records a matching analytics
            // state.
            0 -> { val activity = target as AdmissionsActivity
                activity.openInAppBrowser("https://campus.university.example/finances", "Finances")
                OmnitureTrack.trackState("Admissions: finances: in-app-browser")
            }
            1 -> { val activity = target as CanvasAssignmentSubmissionActivity
                // Hides the file attachment area while the image picker takes over.
                activity.dataBindingView.fileAttachmentLayout.visibility = View.GONE
                val photoPickerIntent =
                    Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                // The picked image comes back to the activity's onActivityResult tagged with
                // pickImageRequestCode, so that code must match what the activity checks there.
                activity.startActivityForResult(photoPickerIntent, activity.pickImageRequestCode)
            }
            2 -> { val activity = target as CanvasCreateCalendarToDoActivity
                val dateTxt = activity.dataBindingNewCalendarEvents.dateTxt
                val c = Calendar.getInstance()
                // Today's year, month and day are stored on the activity in postType,
                // postThreadCreate and postThreadDraftUnused, then used as the picker's initial
                // date. DueDateSetListener receives the chosen date.
                activity.postType = c.get(Calendar.YEAR)
                activity.postThreadCreate = c.get(Calendar.MONTH) // Calendar.MONTH is 0-based (0 to 11).
                activity.postThreadDraftUnused = c.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog(
                    activity, DueDateSetListener(activity),
                    activity.postType, activity.postThreadCreate, activity.postThreadDraftUnused
                )
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            3 -> { val activity = target as CanvasCreatePostActivity
                Objects.requireNonNull(activity)
                // Builds a text prompt for a YouTube link. OK hands the EditText and activity to
                // YoutubeLinkInsertListener, and Cancel uses the shared CancelDialogClickListener
                // instance.
                val alertDialogBuilder = AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle("Create a youtube Link")
                val userInput = EditText(activity)
                userInput.inputType = InputType.TYPE_CLASS_TEXT
                alertDialogBuilder.setView(userInput)

                alertDialogBuilder.setPositiveButton("OK", YoutubeLinkInsertListener(userInput, activity))

                alertDialogBuilder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                alertDialogBuilder.show()
            }
            4 -> { val activity = target as CanvasCreatePostActivityGroupDiscussion
                // Requires richEditor to be set; a null editor throws NullPointerException.
                activity.richEditor!!.setSuperscript()
            }
            5 -> { val activity = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                // Only opens the details screen when a connection is available; otherwise it shows
                // the no-internet dialog instead.
                if(Util.isInternetOn(activity)) {
                    val intent = Intent(activity, CanvasAnnouncementDetailsActivity::class.java)
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.ATTACHMENT_NAME, "")
                    intent.putExtra(Constants.ATTACHMENT_URL, "")
                    // Passes on the course id, auth token, message content and item title, sets
                    // FromDiscussion to true and sets the in-app title to Back.
                    intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.canvasAuthToken)
                    intent.putExtra("MessageContent", activity.messageContent)
                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    intent.putExtra("FromDiscussion", true)
                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, activity.itemTitle)
                    activity.startActivity(intent)
                } else{
                    DialogUtils.showNoInternetErrorDialog(activity)
                }
            }
            6 -> { val activity = target as CanvasEditReplyPostActivity
                Objects.requireNonNull(activity)
                // Same YouTube link prompt as kind 3, but OK goes to EditReplyYoutubeListener for
                // the reply editing screen.
                val alertDialogBuilder = AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle("Create a youtube Link")
                val userInput = EditText(activity)
                userInput.inputType = InputType.TYPE_CLASS_TEXT
                alertDialogBuilder.setView(userInput)

                alertDialogBuilder.setPositiveButton("OK", EditReplyYoutubeListener(userInput, activity))

                alertDialogBuilder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                alertDialogBuilder.show()
            }
            7 -> { val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                // Applies left alignment in the editor, which must be non-null.
                activity.editor!!.setAlignLeft()
            }
            else -> { val activity = target as ProfileTab
                // Sets the screen name prefix before opening the campus email editing link-out,
                // labelled Profile - Email.
                DialogUtils.setScreenNamePrefix("user-profile:edit-email-linkout")
                activity.openLinkOut(activity.activityContext, NetworkConstants.EDIT_EMAIL_ON_CAMPUS, "Profile - Email")
            }
        }
    }
}
