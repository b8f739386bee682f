/*
 * A single click handler whose action is chosen by the integer type given at construction, with
 * the target cast to a matching activity, dialog or fragment. Branches set editor formatting, open
 * a time picker or a link-entry dialog, dismiss a dialog, clear an event title, or finish a
 * screen. Any type not listed opens a fixed web address from a course tab. A type paired with the
 * wrong target throws ClassCastException on click.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.tabs.CurrentCourseTab

class ViewActionClickListener(private val target: Any, private val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            1 -> {
                val a = target as CanvasCreateCalendarEventsActivity
                // Opens the time picker bound to the end-time field.
                a.showTimePicker(a.dataBindingNewCalendarEvents.endTimeTxt)
            }

            2 -> {
                val a = target as CanvasCreatePostActivity
                // The editor is asserted non-null, as in the other formatting branches.
                a.richEditor!!.setAlignLeft()
            }

            3 -> {
                val a = target as CanvasCreatePostActivityGroupDiscussion
                // Builds a link-entry dialog; OK hands the text field and the activity to
                // InsertLinkClickListener, which reads the typed link.
                with(AlertDialog.Builder(a)) {
                    setTitle("Create a Link")
                    val input = EditText(a)
                    // Plain single-line text input with no URL keyboard.
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    setView(input)
                    setPositiveButton(
                        "OK",
                        InsertLinkClickListener(
                            input,
                            a
                        )
                    )
                    setNegativeButton(
                        "Cancel",
                        CancelDialogClickListener.INSTANCE
                    )
                    show()
                }
            }

            4 -> {
                val activity = target as CanvasCreatePostFacultyActivity
                activity.richEditor!!.setStrikeThrough()
            }

            5 -> {
                // Here the target is the dialog itself rather than an activity.
                val dialog = target as Dialog
                dialog.dismiss()
            }

            6 -> {
                val activity = target as CanvasEditCalendarEventsActivity
                // Clears the title text in place and hides the clear button, since there is
                // nothing left to clear.
                activity.dataBindingNewCalendarEvents.eventsTitleEditTxt.text?.clear()
                activity.dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
            }

            7 -> {
                val a = target as CanvasEditReplyPostActivity
                a.richEditor!!.setAlignLeft()
            }

            8 -> {
                val activity = target as CanvasGroupDiscussionCreatePostFacultyActivity
                // This screen's editor field is named editor rather than richEditor.
                activity.editor!!.setHeading(1)
            }

            0 -> {
                val activity = target as CanvasClassmatesActivity
                // Type 0 closes the classmates screen.
                activity.finish()
            }

            else -> {
                // Handles every type value not listed above; the fragment starts the intent, which
                // throws ActivityNotFoundException if no installed app can view the address.
                val fragment = target as CurrentCourseTab
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://direct.university.example")
                )
                fragment.startActivity(intent)
            }
        }
    }
}
