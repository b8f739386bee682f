/*
 * Routes a click on one of several activities to the action that belongs to it, with the integer
 * given at construction picking the action. onClick tests the host activity against a type chosen
 * by that integer, then hands off to onSecondPieceClick or onFirstPieceClick. Each of those
 * switches on the same integer again and casts the activity to the type its branch needs. The
 * actions open in-app browser pages, finish or go back, show link or media chooser dialogs, call
 * formatting methods on an activity's editor, or validate and submit a new calendar to-do through
 * a view model. Apart from the activity and the integer, the listener keeps no state.
 */
package app.listeners

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.AttachmentLinkOpener
import edu.fenvefen.mobile.android.ui.CanvasCommonWebDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ActivityActionClickListener(private val activity: BaseActivity, private val flags: Int) : View.OnClickListener {
    /**
     * Holds the same object as activity, typed Any. onSecondPieceClick reaches its activity only
     * by casting this field, while onFirstPieceClick casts activity directly.
     */
    val target: Any = activity
    val actionType: Int = flags

    /**
     * The class came in two pieces that number their branches independently. A flag reaches the
     * second piece when its branch there casts to this activity's type, else the first piece.
     */
    override fun onClick(v: View) {
        // For example, flags 4 on a CanvasEditCalendarTodoActivity fails the test for 4, so
        // onFirstPieceClick clears the title field. Flags 5 on that same activity passes the test
        // for 5, so onSecondPieceClick hides the keyboard and finishes it.
        val secondPieceHost = when (actionType) {
            0 -> activity is AdmissionsActivity
            1 -> activity is CanvasCreateCalendarToDoActivity
            2 -> activity is CanvasCreatePostActivity
            3 -> activity is CanvasCreatePostActivityGroupDiscussion
            4 -> activity is CanvasDiscussionPostMoreEntriesRepliesActivity
            5 -> activity is CanvasEditCalendarTodoActivity
            6 -> activity is CanvasEditReplyPostActivity
            7 -> activity is CanvasGroupDiscussionCreatePostActivity
            else -> activity is CanvasGroupDiscussionCreatePostFacultyActivity
        }
        if (secondPieceHost) onSecondPieceClick(v) else onFirstPieceClick(v)
    }

    /** The first piece of this class: the branches its callers name as ActionClickListener2. */
    internal fun onFirstPieceClick(v: View) {
        // flags and actionType hold the same value, so this index is the one onClick already
        // tested. Each branch casts activity to its own type and throws a ClassCastException if
        // the host is of another type.
        when (flags) {
            0 -> {
                with(activity as AdmissionsActivity) {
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
                    // Builds a dialog with one text field. The entered text is read only when OK
                    // is pressed, by CreatePostInsertLinkListener, which gets both the field and
                    // the activity.
                    val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialog.setTitle("Create a Link")
                    val input = EditText(this)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    alertDialog.setView(input)
                    alertDialog.setPositiveButton("OK", CreatePostInsertLinkListener(input, this))
                    alertDialog.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                    alertDialog.show()
                }
            }
            3 -> {
                with(activity as CanvasDiscussionEntriesActivity) {
                    this.onBackPressed()
                }
            }
            4 -> {
                with(activity as CanvasEditCalendarTodoActivity) {
                    // Empties the title and hides btnClear in the same step, so no clear button is
                    // left next to an empty field.
                    dataBindingNewCalendarEvents.eventsTitleEditTxt.text?.clear()
                    dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
                }
            }
            5 -> {
                with(activity as CanvasEditReplyPostActivity) {
                    val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    alertDialog.setTitle("Create a Link")
                    val input = EditText(this)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    alertDialog.setView(input)
                    // Builds the same dialog as the branch for 2, but an OK press goes to
                    // EditReplyInsertLinkListener with this activity.
                    alertDialog.setPositiveButton("OK", EditReplyInsertLinkListener(input, this))
                    alertDialog.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                    alertDialog.show()
                }
            }
            6 -> {
                with (activity as CanvasGroupDiscussionCreatePostActivity) {
                    // editor must already be set when this runs, or the !! throws a
                    // NullPointerException.
                    editor!!.setHeading(1)
                }
            }
            7 -> {
                with (activity as CanvasGroupDiscussionCreatePostFacultyActivity) {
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

    /** The second piece of this class. */
    private fun onSecondPieceClick(v: View) {
        when (actionType) {
            0 -> {
                val t = this.target as AdmissionsActivity
                t.openInAppBrowser("https://media.university.example/noncoursemedia/onboardingelement240030/wrapper.asp", GP_STR)
                OmnitureTrack.trackState("Admissions: onboarding-gp : in-app-browser")
            }
            1 -> {
                val t = this.target as CanvasCreateCalendarToDoActivity
                // Progress is shown before the doneTapped check. A repeated tap while a save is
                // running still calls showProgress but submits nothing.
                t.showProgress()
                // doneTapped stops repeated taps from submitting twice. It is set before
                // validation, and here it is reset only when validation fails, so the user can
                // correct the fields and tap again.
                if (!t.doneTapped) {
                    t.doneTapped = true
                    val eventId = t.mCourseID
                    OmnitureTrack.trackAction("canvas:calendar:add:todo")
                    // The trimmed copies serve only the blank check; the API call below reads the
                    // field text again without trimming.
                    val title = t.dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString().trim()
                    val body = t.dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString().trim()
                    val date = t.dataBindingNewCalendarEvents.dateTxt.text.toString().trim()
                    val time = t.dataBindingNewCalendarEvents.timeTxt.text.toString().trim()
                    t.hideKeyboard(t.dataBindingNewCalendarEvents.eventsBodyEditTxt)
                    t.hideKeyboard(t.dataBindingNewCalendarEvents.eventsTitleEditTxt)
                    // Time is not required, because an empty time falls back to noon when postDate
                    // is built.
                    if (Validator.isBlank(title) || Validator.isBlank(body) || Validator.isBlank(date)) {
                        DialogUtils.onLoginErrorDialog(t, t.getString(R.string.not_saved), t.getString(R.string.you_must_have_all_content))
                        t.hideProgress()
                        t.doneTapped = false
                    } else {
                        t.snakeDuration = 3000
                        t.postTypeValue = t.postReplyThread
                        t.successMsg = t.getString(R.string.new_calendar_todo_created_successfully)
                        t.failureMsg = t.getString(R.string.calendar_event_saved_failure)
                        val retrofitService: APIInterface = RetrofitClientCanvasLMS.getAPIService()
                        // ViewModelProvider returns the view model this activity already holds if
                        // there is one, so the factory is used only when none exists yet.
                        t.messagesListViewModel = ViewModelProvider(
                            t, ViewModelFactory(
                                retrofitService,
                                t.application
                            )
                        )[MessageslistViewModelCanvasLMS::class.java]

                        //if time is empty, set it to default
                        val postDate =
                            (if (t.dataBindingNewCalendarEvents.timeTxt.text.isNullOrEmpty()) t.dataBindingNewCalendarEvents.dateTxt.text.toString() + "T" + "12:00:00Z"
                            else t.dataBindingNewCalendarEvents.dateTxt.text.toString() + "T" + t.dataBindingNewCalendarEvents.timeTxt.text.toString() + ":00Z")

                        // postDate is the date text plus a UTC time suffix: an empty time gives
                        // T12:00:00Z, and a time of 14:30 gives T14:30:00Z. The returned LiveData
                        // is observed by an ActivityDataObserver bound to this activity.
                        t.messagesListViewModel.createCalendarTodoAPI(
                            t.bearerAuthToken!!,
                            t.dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString(),
                            t.dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString(),
                            postDate,
                            eventId
                        ).observe(
                            t, ActivityDataObserver(
                                t,
                                3
                            )
                        )
                    }
                }
            }
            2 -> {
                // This local activity shadows the constructor property for the rest of the branch.
                val activity = this.target as CanvasCreatePostActivity
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose an item")
                builder.setItems(arrayOf("Choose from Gallery", "Cancel"), CreatePostDialogListener(activity, 0))
                val alert = builder.create()
                alert.show()
                // show() does not wait for a choice, so select is already true when the dialog
                // appears, before the user picks any item.
                activity.select = true
            }
            3 -> {
                val t = this.target as CanvasCreatePostActivityGroupDiscussion
                t.showProgress()
                // draftSaved keeps repeated taps from submitting the thread twice. The tracking
                // call runs only on that first tap.
                if (!t.draftSaved) {
                    t.draftSaved = true
                    t.submitThread()
                    OmnitureTrack.trackAction("course:discussions:new-thread:submit")
                }
            }
            4 -> {
                val t = this.target as CanvasDiscussionPostMoreEntriesRepliesActivity
                // The clicked view must carry the attachment URL as its String tag. This cast sits
                // outside the try, so a missing or non-String tag is not caught below.
                val url = v.tag as String
                try {
                    val openLinkUtils = AttachmentLinkOpener(url, t)
                    Util.openBrowserWithConfirmationPopupNew(t, openLinkUtils)
                } catch (t: Throwable) {
                    // Inside this catch, t names the Throwable, not the activity. The failure is
                    // logged and printed, and the click does nothing more.
                    Util.trace("Attachment opening issue $t")
                    t.printStackTrace()
                }
            }
            5 -> {
                val t = this.target as CanvasEditCalendarTodoActivity
                Util.hideSoftKeyboard(t)
                t.finish()
            }
            6 -> {
                val target = this.target as CanvasEditReplyPostActivity
                val builder = AlertDialog.Builder(target)
                builder.setTitle("Choose an item")
                builder.setItems(arrayOf("Take Photo", "Choose from Gallery", "Cancel"), MediaSourceDialogListener(target, 1))
                builder.create().show()
                // As in the branch for 2, uploadVideo is set as soon as the dialog shows, before
                // the user picks one of the three items.
                target.uploadVideo = true
            }
            7 -> {
                val t = this.target as CanvasGroupDiscussionCreatePostActivity
                t.editor!!.setUnderline()
            }
            else -> {
                val t = this.target as CanvasGroupDiscussionCreatePostFacultyActivity
                t.editor!!.setAlignCenter()
            }
        }
    }

    companion object {
        private const val GP_STR = "GuidePath"
    }
}
