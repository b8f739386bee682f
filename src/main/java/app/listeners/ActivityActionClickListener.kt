package app.listeners

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonWebDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * flags picks both the action and the activity type. A flag given with the wrong activity throws
 * ClassCastException.
 */
class ActivityActionClickListener(private val activity: BaseActivity, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (flags) {
            0 -> {
                with(activity as AdmissionsActivity) {
                    // Opens the FlexPath onboarding page in the in-app browser and records the
                    // screen state.
                    openInAppBrowser("https://media.school.example/noncoursemedia/onboardingelement239306/wrapper.asp", "FlexPath")
                    OmnitureTrack.trackState("Admissions: onboarding-fp: in-app-browser")
                }
            }
            1 -> {
                with(activity as CanvasCommonWebDetailsActivity) {
                    finish()
                }
            }
            2 -> {
                with(activity as CanvasCreatePostActivity) {
                    // The dialog asks for the link text; CreatePostInsertLinkListener reads the
                    // same EditText on OK.
                    val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialog.setTitle("Create a Link")
                    val input = EditText(this)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    alertDialog.setView(input)
                    alertDialog.setPositiveButton("OK", CreatePostInsertLinkListener(input, this))
                    alertDialog.setNegativeButton("Cancel", DialogCancelListener)
                    alertDialog.show()
                }
            }
            3 -> {
                with(activity as CanvasDiscussionEntriesActivity) {
                    // Goes back the same way as the system back button.
                    this.onBackPressed()
                }
            }
            4 -> {
                with(activity as CanvasEditCalendarTodoActivity) {
                    // The text may be null, so it is cleared only when present.
                    dataBindingNewCalendarEvents.eventsTitleEditTxt.text?.clear()
                    // The clear button is hidden once the title is empty.
                    dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
                }
            }
            5 -> {
                with(activity as CanvasEditReplyPostActivity) {
                    // Same dialog as flag 2, but it uses the edit-reply listeners.
                    val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialog.setTitle("Create a Link")
                    val input = EditText(this)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    alertDialog.setView(input)
                    alertDialog.setPositiveButton("OK", EditReplyInsertLinkListener(input, this))
                    alertDialog.setNegativeButton("Cancel", EditLinkCancelListener)
                    alertDialog.show()
                }
            }
            6 -> {
                with (activity as CanvasGroupDiscussionCreatePostActivity) {
                    // The editor must already be set, or the !! throws.
                    editor!!.setHeading(1)
                }
            }
            7 -> {
                with (activity as CanvasGroupDiscussionCreatePostFacultyActivity) {
                    // The editor must already be set, or the !! throws.
                    editor!!.setAlignRight()
                }
            }
            else -> {
                with(activity as CanvasModulesExpandableListActivity) {
                    this.onBackPressed()
                }
            }
        }
    }
}
