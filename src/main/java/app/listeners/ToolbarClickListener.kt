/*
 * Handles toolbar taps for several editing screens by mode: blockquote, redo and heading actions,
 * saving a calendar event, and marking submitted assignments read. Mode 2 is the only multi-step
 * path. It collects the event fields, checks the required ones, builds the message-list view model
 * and sends the edit, leaving the result to ScreenResourceObserver in mode 1. Each mode casts the
 * stored activity to its own screen, so a wrong pairing throws ClassCastException.
 */
package app.listeners

import android.view.View

import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ToolbarClickListener(@JvmField val activity: BaseActivity, @JvmField val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {

        when (mode) {
            0 -> (activity as CanvasCreatePostActivity).richEditor!!.setBlockquote()
            1 -> (activity as CanvasCreatePostActivityGroupDiscussion).richEditor!!.redo()
            2 -> with(activity as CanvasEditCalendarEventsActivity) {
                // The progress indicator is shown on every tap, including taps that are skipped
                // while doneTapped is set.
                showProgress()
                // doneTapped is set before validation, so taps while a save is pending skip the
                // submit block; a refused form clears it again.
                if (!doneTapped) {
                    doneTapped = true
                    OmnitureTrack.trackAction("canvas:calendar:edit-event")
                    val title = dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString().trim()
                    dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString().trim()
                    val dateTxt = dataBindingNewCalendarEvents.dateTxt.text.toString().trim()
                    val startTimeTxt = dataBindingNewCalendarEvents.startTimeTxt.text.toString().trim()
                    val endTimeTxt = dataBindingNewCalendarEvents.endTimeTxt.text.toString().trim()

                    //hide keyboard for body and title
                    hideKeyboard(dataBindingNewCalendarEvents.eventsBodyEditTxt)
                    hideKeyboard(dataBindingNewCalendarEvents.eventsTitleEditTxt)

                    // Title, date, start time and end time are required; body and location may be
                    // blank.
                    if (!Validator.isBlank(title) && !Validator.isBlank(dateTxt) && !Validator.isBlank(
                            startTimeTxt
                        ) && !Validator.isBlank(endTimeTxt)
                    ) {
                        // The screen fields for duration, post type and messages are assigned
                        // before the request, so they are in place when the observed result comes
                        // back.
                        snakeDuration = 3000
                        postType = POST_REPLY_THREAD
                        successMsg = getString(R.string.calendar_events_edited_successfully)
                        failureMsg = getString(R.string.calendar_event_saved_failure)
                        val apiService = RetrofitClientCanvasLMS.getAPIService()
                        val viewModelFactory =
                            ViewModelFactory(apiService, application)
                        messagesListViewModel = ViewModelProvider(
                            this, viewModelFactory
                        )[MessageslistViewModelCanvasLMS::class.java]
                        // Start and end are each built from the date field plus a time field, with
                        // seconds and a Z suffix appended. For example, a start time of 09:30
                        // gives the date text followed by T09:30:00Z.
                        val creationDate: String =
                            dataBindingNewCalendarEvents.dateTxt.text.toString() + "T" + dataBindingNewCalendarEvents.startTimeTxt.text.toString() + ":00Z"
                        val endDate: String =
                            dataBindingNewCalendarEvents.dateTxt.text.toString() + "T" + dataBindingNewCalendarEvents.endTimeTxt.text.toString() + ":00Z"

                        // bearerAuthToken must be non-null, or this throws before the edit request
                        // is made. The body argument is sent as an empty string.
                        val liveDataNewCanvasEvent = messagesListViewModel
                            .editCalendarEventAPI(
                                bearerAuthToken!!, eventItemId,
                                dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString(),
                                "", creationDate, endDate,
                                dataBindingNewCalendarEvents.locationEditTxt.text.toString(),
                                contextCode
                            )

                        // ScreenResourceObserver in mode 1 receives the request states for as long
                        // as this screen's lifecycle allows.
                        liveDataNewCanvasEvent.observe(this, ScreenResourceObserver(this, 1))
                    } else {
                        DialogUtils.onLoginErrorDialog(
                            this,
                            getString(R.string.not_saved),
                            getString(R.string.you_must_have_all_content)
                        )
                        // On refusal, the progress indicator shown at the top is hidden again.
                        hideProgress()
                        doneTapped = false
                    }
                }
            }
            3 -> (activity as CanvasEditReplyPostActivity).richEditor!!.setBlockquote()
            // Mode 4 delegates entirely to the grades screen. The fallback mode sets a level-5
            // heading in the group discussion editor.
            4 -> (activity as CanvasGradesFacultyActivity).markSubmittedAssignmentsRead()
            else -> (activity as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setHeading(5)
        }
    }

}
