/*
 * Handles a click by running one of several screen actions, picked by the integer key fixed at
 * construction. The stored activity is cast to the screen that key expects. The actions are a date
 * picker for the topic's start date, bold or heading formatting in rich-text editors, a dialog
 * asking for a video link, or confirming keep-me-signed-in. Any key outside 0 to 4 takes the
 * keep-me-signed-in path.
 */
package app.listeners

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.KeepMeSignedInActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

class ActionClickListener(activity: AppCompatActivity?, @JvmField val key: Int) : View.OnClickListener {
    /**
     * Held as Any, so each branch casts it. Pairing a key with a different activity class, or
     * passing null, makes the click throw at the cast.
     */
    @JvmField
    val activity: Any? = activity

    override fun onClick(view: View) {
        when (key) {
            0 -> {
                val reference = this.activity as CanvasCreateDiscussionTopicActivity
                val etDate = reference.dataBindingNewDiscussionTopic.dateTxtFrom
                reference.showDatePicker(etDate)
            }
            1 -> {
                val reference = this.activity as CanvasCreatePostActivity
                reference.richEditor!!.setBold()
            }
            2 -> {
                val reference = this.activity as CanvasEditReplyPostActivity
                reference.richEditor!!.setBold()
            }
            3 -> {
                // Set the heading to h6
                val reference =
                    this.activity as CanvasGroupDiscussionCreatePostActivity
                reference.editor!!.setHeading(
                    6
                )
            }
            4 -> {
                val reference =
                    this.activity as CanvasGroupDiscussionCreatePostFacultyActivity
                val builder =
                    AlertDialog.Builder(reference)
                builder.setTitle("Create a youtube Link")
                // Set up the input
                val input = EditText(reference)
                // Uses the plain text input class. The same EditText is the whole dialog body and
                // is also handed to the OK button's listener.
                input.inputType = InputType.TYPE_CLASS_TEXT
                builder.setView(input)
                builder.setPositiveButton(
                    "OK",
                    YoutubeInsertDialogListener(input, reference)
                )
                builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                builder.show()
            }
            else -> {
                // Reached by every key other than 0 to 4. The preference is written and the action
                // tracked before goBack leaves the screen.
                val reference = this.activity as KeepMeSignedInActivity
                Preferences.addBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN, true)
                OmnitureTrack.trackAction("login:stay-logged-in:confirm:EMPID")
                reference.goBack()
            }
        }
    }
}
