/*
 * Routes a click to one action chosen by the integer kind fixed at construction. The held activity
 * is cast to the screen type that matches that kind, so the caller must pair each kind with the
 * right activity or the click throws ClassCastException. Kinds 0 to 9 open a date picker, apply
 * rich-editor formatting, show an upload chooser, close screens, open an attachment link or hide a
 * popup. Any other kind closes the update screen.
 */
package app.listeners

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.ui.OpenAttachmentLinkListener
import edu.fenvefen.mobile.android.ui.UpdateVersionActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import java.util.Calendar

class ActivityClickListener3: View.OnClickListener {
    /**
     * Held as Any so one listener class can serve every screen; each branch casts it back to its
     * own type.
     */
    private val target: Any
    private val kind: Int


    constructor(activity: BaseActivity, nKind: Int){
        target  = activity
        kind    = nKind
    }

    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                (target as CanvasCreateCalendarEventsActivity).run {
                    val dateTxt = dataBindingNewCalendarEvents.dateTxt
                    val c: Calendar = Calendar.getInstance()
                    // Today's date from the device's default calendar seeds the picker and is
                    // written into the activity's year, month and dayOfMonth fields; month is
                    // zero-based, so January is 0.
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
                    // CalendarDateSetListener receives the date the user picks.
                    val datePickerDialog = DatePickerDialog(this, CalendarDateSetListener(this), year, month, dayOfMonth)
                    if (!datePickerDialog.isShowing) {
                        datePickerDialog.show()
                    }
                }
            }
            1 -> {
                (target as CanvasCreatePostActivity).richEditor!!.setIndent()
            }
            2 -> {
                (target as CanvasCreatePostActivityGroupDiscussion).run {
                    val alertDialog = AlertDialog.Builder(this)
                    alertDialog.setTitle("Choose an item")
                    val items = arrayOf<CharSequence>("Choose from Gallery", "Cancel")
                    // The index of the tapped item, 0 for the gallery choice or 1 for Cancel, goes
                    // to DialogClickListener with kind 0.
                    alertDialog.setItems(items, DialogClickListener(this, 0))
                    val dialog = alertDialog.create()
                    dialog.show()
                    // The flag is set as soon as the dialog opens, before the user has picked any
                    // item.
                    this.uploadAudio = true
                }
            }
            3 -> {
                (target as CanvasCreatePostFacultyActivity).richEditor!!.setSubscript()
            }
            4 -> {
                (target as CanvasEditCalendarEventsActivity).finish()
            }
            5 -> {
                (target as CanvasEditReplyPostActivity).richEditor!!.setIndent()
            }
            6 -> {
                (target as CanvasGroupDiscussionCreatePostFacultyActivity).run {
                    hideKeyboard(dataBindingNewThread.preview)
                    // A createEntry of false tracks the new-thread cancel action; any other value
                    // tracks the reply cancel action.
                    OmnitureTrack.trackAction(if(createEntry == false)"course:discussions:new-thread:cancel" else "course:discussions:post:reply:cancel")
                    finish()
                }
            }
            7 -> {
                (target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity).run {
                    // The URL comes from the clicked view's tag. A null view or a tag that is not
                    // a String throws here, outside the try block, so that error is not caught.
                    val attachmentURL = v?.tag as String
                    try {
                        // Any Throwable from opening the link is traced and printed instead of
                        // ending the click handler.
                        Util.openBrowserWithConfirmationPopupNew(this,
                            OpenAttachmentLinkListener(attachmentURL,this)
                        )
                    } catch (e: Throwable) {
                        Util.trace("Attachment opening issue $e")
                        e.printStackTrace()
                    }
                }
            }
            8 -> {
                (target as CanvasToRecipientActivity).run {
                    Util.hideSoftKeyboard(this)
                    finish()
                }
            }
            9 -> {
                (target as GP2InAppBrowser).apply {
                    // The popup is changed only while it is visible; a popup that is already gone
                    // or invisible is left as it is.
                    if (findViewById<LinearLayout>(R.id.popupLayout).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.popupLayout).visibility = View.GONE
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 9 reaches this branch.
                val activity = target as UpdateVersionActivity
                Util.trace("apply animationfinish")
                activity.finish()
                // The analytics action is still sent after finish is called, because finish does
                // not end this method.
                OmnitureTrack.trackAction("login:update-required-screen-close")
            }
        }
    }
}
