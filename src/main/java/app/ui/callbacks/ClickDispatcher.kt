/*
 * Serves as one click listener for buttons on nine different screens. The integer kind picks the
 * action, and the target is cast to that screen's type, so kind and target must be paired
 * correctly. Several branches drive a rich-text editor with !! on the editor field. That editor
 * must already be set when the click arrives, or a NullPointerException is thrown. Any kind
 * greater than 7 falls into the final underline branch.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import edu.fenvefen.mobile.android.activity.tabs.PreviousCourseTab
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPEditText

import app.listeners.GroupPostDialogListener

/**
 * Click listener shared by several screens; [kind] selects which screen's action runs on [target].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Opens the URL through ACTION_VIEW. startActivity throws ActivityNotFoundException if
            // no installed app handles it.
            0 ->
                (target as PreviousCourseTab).startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://direct.example")
                    )
                )
            1 ->
                (target as CanvasClassmatesActivity).finish()
            2 -> {
                val activity = target as CanvasCreateCalendarEventsActivity
                // Passes the start-time field from the screen's data binding to showTimePicker.
                val startTimeTxt: CPEditText = activity.dataBindingNewCalendarEvents.startTimeTxt
                activity.showTimePicker(startTimeTxt)
            }
            3 ->
                (target as CanvasCreatePostActivity).richEditor!!.setOutdent()
            4 -> {
                val activity = target as CanvasCreatePostActivityGroupDiscussion
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                // The listener receives the tapped index in array order: 0 for "Choose from
                // Gallery" and 1 for "Cancel".
                builder.setItems(arrayOf("Choose from Gallery", "Cancel"), GroupPostDialogListener(activity))
                builder.create().show()
                // show() does not block, so uploadVideo is already true before the user picks
                // anything, including Cancel.
                activity.uploadVideo = true
            }
            5 ->
                (target as CanvasCreatePostFacultyActivity).richEditor!!.setSuperscript()
            6 -> {
                val activity = target as CanvasEditCalendarEventsActivity
                // The soft keyboard is hidden before finish is called.
                Util.hideSoftKeyboard(activity)
                activity.finish()
            }
            7 ->
                (target as CanvasEditReplyPostActivity).richEditor!!.setOutdent()
            else ->
                (target as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setUnderline()
        }
    }
}
