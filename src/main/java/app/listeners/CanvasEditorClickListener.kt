/*
 * A single click listener whose integer action code, fixed at construction, decides what type the
 * stored object is cast to and what runs on click: undo or formatting in a rich editor, opening a
 * discussion topic in the announcement details screen, submitting an edited calendar to-do, or
 * dismissing a dialog. The host is kept as Any, so every branch casts it, and a mismatch between
 * code and host type throws ClassCastException only when the view is clicked. Action 2 is the only
 * branch that changes host state: it sets flags and messages on the edit screen, then observes the
 * API result through ResourceStatusObserver2.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasEditorClickListener : View.OnClickListener {

    /**
     * Typed as Any so one listener class can serve unrelated activities and a Dialog; it is set
     * once in the constructor and never reassigned.
     */
    private var mActivity : Any?= null
    /**
     * Codes 0 to 5 each expect one particular host type; any other value makes the click treat the
     * host as a Dialog and dismiss it.
     */
    private var mAction: Int

    constructor(activity: Any, action: Int){
        this.mActivity = activity
        this.mAction = action
    }

    override fun onClick(view: View) {
        when (mAction) {
            // Undoes the last change in the create-post rich editor; richEditor must already be
            // set when the click arrives, or the !! throws.
            0 ->
                (mActivity as CanvasCreatePostActivity).richEditor!!.undo()

            // The details screen opens only when a connection is available; without one, only the
            // no-internet dialog appears and nothing is launched.
            1 ->
                if (Util.isInternetOn(mActivity as CanvasDiscussionEntriesActivity)) {
                    val intent = Intent(mActivity as CanvasDiscussionEntriesActivity,
                            CanvasAnnouncementDetailsActivity::class.java).apply {
                        // The announcement-specific extras are passed as empty strings, while the
                        // content comes from the topic description and title, with FromDiscussion
                        // set to true.
                        putExtra(Constants.URL_FOR_IN_APP, "")
                        putExtra(Constants.READ_STATUS, "")
                        putExtra(Constants.ANNOUNCEMENT_ID, "")
                        putExtra(Constants.COURSE_ID, (mActivity as CanvasDiscussionEntriesActivity).courseId)
                        putExtra(Constants.CANVAS_AUTH_TOKEN, (mActivity as CanvasDiscussionEntriesActivity).canvasAuthToken)
                        putExtra("MessageContent", (mActivity as CanvasDiscussionEntriesActivity).topicDescription)
                        putExtra(Constants.IN_APP_TITLE, "Back")
                        putExtra("FromDiscussion", true)
                        putExtra(Constants.DATE, "")
                        putExtra(Constants.ITEM_TITLE, (mActivity as CanvasDiscussionEntriesActivity).topicTitle)
                    }
                    (mActivity as CanvasDiscussionEntriesActivity).startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(mActivity as CanvasDiscussionEntriesActivity)
                }

            // The progress bar is shown before the doneTapped check, so it also appears on taps
            // that submit nothing.
            2 -> {
                (mActivity as CanvasEditCalendarTodoActivity).showProgressBar()
                // doneTapped is nullable, and a null value throws here. While it is true, later
                // taps show the progress bar but submit nothing; a refused form clears it again.
                if (!(mActivity as CanvasEditCalendarTodoActivity).doneTapped!!) {
                    (mActivity as CanvasEditCalendarTodoActivity).doneTapped = true
                    OmnitureTrack.trackAction("canvas:calendar:edit-todo")
                    // These trimmed copies are used only for the blank check and are otherwise
                    // unused, because the API call below reads the fields again untrimmed.
                    var subject = (mActivity as CanvasEditCalendarTodoActivity)
                            .dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString().trim()
                    var message = (mActivity as CanvasEditCalendarTodoActivity)
                            .dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString().trim()

                    (mActivity as CanvasEditCalendarTodoActivity).hideKeyboard((mActivity as CanvasEditCalendarTodoActivity)
                            .dataBindingNewCalendarEvents.eventsBodyEditTxt)
                    (mActivity as CanvasEditCalendarTodoActivity).hideKeyboard((mActivity as CanvasEditCalendarTodoActivity)
                            .dataBindingNewCalendarEvents.eventsTitleEditTxt)

                    // If field empty show validation message
                    if (Validator.isBlank(subject) || Validator.isBlank(message)) {
                        // After the error dialog, the progress bar is hidden and doneTapped is
                        // reset, so the user can correct the fields and tap again.
                        DialogUtils.onLoginErrorDialog((mActivity as CanvasEditCalendarTodoActivity),
                                (mActivity as CanvasEditCalendarTodoActivity).getString(R.string.not_saved), (mActivity as CanvasEditCalendarTodoActivity).getString(R.string.you_must_have_content))
                        (mActivity as CanvasEditCalendarTodoActivity).hideProgressBar()
                        (mActivity as CanvasEditCalendarTodoActivity).doneTapped = false
                    } else {
                        //Time Unit - milliseconds
                        (mActivity as CanvasEditCalendarTodoActivity).snakeDuration = 3000
                        (mActivity as CanvasEditCalendarTodoActivity).postType = (mActivity as CanvasEditCalendarTodoActivity).postReplyThread
                        (mActivity as CanvasEditCalendarTodoActivity).successMsg = (mActivity as CanvasEditCalendarTodoActivity).getString(R.string.new_calendar_events_created_successfully)
                        (mActivity as CanvasEditCalendarTodoActivity).failureMsg = (mActivity as CanvasEditCalendarTodoActivity).getString(R.string.calendar_event_saved_failure)
                        // ViewModelProvider scoped to the activity returns the same
                        // MessageslistViewModelCanvasLMS instance for that owner, so a repeat
                        // submit after an error reuses the existing view model.
                        val apiService = RetrofitClientCanvasLMS.getAPIService()
                        (mActivity as CanvasEditCalendarTodoActivity).messagesListViewModel =
                                ViewModelProvider(
                                        (mActivity as CanvasEditCalendarTodoActivity),
                                        ViewModelFactory(apiService, (mActivity as CanvasEditCalendarTodoActivity).application)).get(MessageslistViewModelCanvasLMS::class.java)

                        // Joins the date text, "T", the time text and ":00Z", so time text "09:30"
                        // ends the string with "T09:30:00Z": seconds are always zero and the value
                        // is always marked as UTC. The LiveData returned by the call is observed
                        // with the activity as lifecycle owner and result code 1.
                        val tmpFormattedStartDate = "${(mActivity as CanvasEditCalendarTodoActivity)
                                .dataBindingNewCalendarEvents.dateTxt.text}T${(mActivity as CanvasEditCalendarTodoActivity)
                                .dataBindingNewCalendarEvents.timeTxt.text}:00Z"
                        (mActivity as CanvasEditCalendarTodoActivity).messagesListViewModel.editCalendarTodoAPI(
                                (mActivity as CanvasEditCalendarTodoActivity).bearerAuthToken!!,
                                (mActivity as CanvasEditCalendarTodoActivity).dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString(),
                                (mActivity as CanvasEditCalendarTodoActivity).dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString(),
                                tmpFormattedStartDate,
                                (mActivity as CanvasEditCalendarTodoActivity).todoCourseId,
                                (mActivity as CanvasEditCalendarTodoActivity).todoItemId
                        ).observe(mActivity as CanvasEditCalendarTodoActivity,
                                ResourceStatusObserver2(mActivity as CanvasEditCalendarTodoActivity, 1))

                    }
                }
            }

            // Undo in the edit-reply screen; like action 0, richEditor must be non-null when the
            // view is clicked.
            3 ->
                (mActivity as CanvasEditReplyPostActivity).richEditor!!.undo()

            // Applies heading level 4 in the student group-discussion editor, which must be
            // non-null when clicked.
            4 ->
                (mActivity as CanvasGroupDiscussionCreatePostActivity).editor!!.setHeading(4)

            // Calls setNumbers on the faculty group-discussion editor, which also must be non-null
            // when the view is clicked.
            5 ->
                (mActivity as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setNumbers()

            else ->
                (mActivity as Dialog).dismiss()
        }
    }
}
