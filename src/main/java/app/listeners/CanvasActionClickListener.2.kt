package app.listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity.CustomTag
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import java.util.Calendar

/**
 * Dispatches on mAction: 0 saves a new calendar event, 1 and 4 cancel a post or reply editor, 2
 * opens the reply editor, 3 shows a date picker, and any other value sets heading level 2. Each
 * branch casts mActivity to the activity it expects, so pairing a code with a different activity
 * throws ClassCastException on the first tap.
 */
class CanvasActionClickListener(private val mActivity: BaseActivity, private val mAction: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (mAction) {
            0 -> {
                // Because mActivity is a val, this bare cast smart-casts it for the rest of the
                // branch.
                mActivity as CanvasCreateCalendarEventsActivity
                mActivity.showProgress()
                // Progress is shown on every tap, but the save runs only for the first one;
                // doneTapped blocks duplicate events from repeated taps.
                if (!mActivity.doneTapped) {
                    mActivity.doneTapped = true
                    OmnitureTrack.trackAction("canvas:calendar:add:event")

                    var subject = mActivity.getDataBindingNewCalendarEvents()
                            .eventsTitleEditTxt.text.toString().trim()
                    var message = mActivity.getDataBindingNewCalendarEvents()
                            .eventsBodyEditTxt.text.toString().trim()
                    var date = mActivity.getDataBindingNewCalendarEvents().dateTxt.text.toString().trim()
                    var tmpFormattedStartDate = ""
                    var startTime = mActivity.getDataBindingNewCalendarEvents().startTimeTxt.text.toString().trim()
                    var endTime = mActivity.getDataBindingNewCalendarEvents().endTimeTxt.text.toString().trim()

                    mActivity.hideKeyboard(mActivity.getDataBindingNewCalendarEvents().eventsBodyEditTxt)
                    mActivity.hideKeyboard(mActivity.getDataBindingNewCalendarEvents().eventsTitleEditTxt)

                    // If field empty show validation message
                    if (Validator.isBlank(subject) || Validator.isBlank(date)) {
                        // Only the title and the date are required; an empty body is allowed.
                        DialogUtils.onLoginErrorDialog(mActivity, mActivity.getString(R.string.not_saved),
                                mActivity.getString(R.string.you_must_have_all_content))
                        mActivity.hideProgress()

                    } else {
                        //Time Unit - milliseconds
                        mActivity.snakeDuration = 3000

                        mActivity.postType = mActivity.postReplyThread

                        mActivity.successMsg = mActivity.getString(R.string.new_calendar_events_created_successfully)
                        mActivity.failureMsg = mActivity.getString(R.string.calendar_event_saved_failure)

                        val apiService = RetrofitClientCanvasLMS.getAPIService()

                        // ViewModelProvider returns the instance already held for this activity,
                        // so the factory is only used on the first save.
                        mActivity.messagesListViewModel =
                                ViewModelProvider(
                                        mActivity,
                                        ViewModelFactory(apiService, mActivity.application)).get(MessageslistViewModelCanvasLMS::class.java)

                        // Assigned in every timed branch and read only there, which satisfies
                        // definite assignment.
                        val startDate: String
                        // These checks read the raw field text, while startTime and endTime hold
                        // trimmed copies.
                        if(mActivity.getDataBindingNewCalendarEvents().startTimeTxt.text.isNullOrEmpty() && mActivity.getDataBindingNewCalendarEvents().endTimeTxt.text.isNullOrEmpty()) {
                            // all day event: neither start nor end time is set
                            tmpFormattedStartDate = ""
                            mActivity.allDay = true
                        } else {
                            // With date D: a start of "09:30" alone gives start "DT09:30:00Z" and
                            // end argument D. An end of "17:00" alone gives "DT12:00:00Z" and
                            // "DT17:00:00Z". Both together give "DT09:30:00Z" and "DT17:00:00Z".
                            if (!mActivity.getDataBindingNewCalendarEvents().startTimeTxt.text.isNullOrEmpty() && mActivity.getDataBindingNewCalendarEvents().endTimeTxt.text.isNullOrEmpty()) {
                                // only a start time: the end is the bare date
                                mActivity.allDay = false
                                startDate = "$date"+"T"+startTime+":00Z"
                                tmpFormattedStartDate = date
                            } else if (mActivity.getDataBindingNewCalendarEvents().startTimeTxt.text.isNullOrEmpty() && !mActivity.getDataBindingNewCalendarEvents().endTimeTxt.text.isNullOrEmpty()) {
                                // only an end time: the start falls back to 12:00
                                mActivity.allDay = false
                                startTime= "12:00"
                                tmpFormattedStartDate = date+"T"+endTime+":00Z"
                                startDate = date+"T"+startTime+":00Z"
                            } else {
                                mActivity.allDay = false
                                startDate = "$date" +"T"+startTime+":00Z"
                                tmpFormattedStartDate = date+"T"+endTime+":00Z"
                            }
                            // From here date carries the full start timestamp; in the all-day case
                            // it stays the bare date and tmpFormattedStartDate stays empty.
                            date = startDate
                        }

                        // tmpFormattedStartDate is built from endTime or the bare date, so it
                        // fills the end slot despite its name. The title is read again untrimmed,
                        // although the trimmed copy is what was validated. bearerAuthToken must be
                        // set or this throws.
                        mActivity.messagesListViewModel.createCalendarEventAPI(
                                mActivity.bearerAuthToken!!,
                                mActivity.getDataBindingNewCalendarEvents().eventsTitleEditTxt.text.toString(),
                                message,
                                date,
                                tmpFormattedStartDate,
                                mActivity.allDay,
                                mActivity.getDataBindingNewCalendarEvents().locationEditTxt.text.toString(),
                                mActivity.contextCode).observe(mActivity,
                                BrowserSessionObserver(mActivity, 1)
                        )
                    }
                }
            }

            1 -> {
                mActivity as CanvasCreatePostActivity
                mActivity.hideKeyboard(mActivity.getDataBindingNewThread().preview)
                // Cancel is tracked under a different action name for replies than for new
                // threads.
                if (mActivity.isReply) {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                }
                mActivity.finish()
            }

            2 -> {
                mActivity as CanvasDiscussionPostEntriesRepliesTreeActivity
                // replyPostBtnTxt must carry a CustomTag; a missing or differently typed tag makes
                // this cast throw.
                val tag = mActivity.findViewById<CPTextView>(R.id.replyPostBtnTxt).tag as CustomTag
                val intent = Intent(mActivity, CanvasCreatePostActivity::class.java)
                intent.putExtra(Constants.CREATE_ENTRY, true)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, mActivity.authToken)
                intent.putExtra("MessageContent", mActivity.topicDescription)
                intent.putExtra(Constants.ITEM_TITLE, mActivity.topicTitle)
                intent.putExtra(Constants.COURSE_ID, mActivity.courseId)
                intent.putExtra("CourseTitle", mActivity.courseTitle)
                intent.putExtra(Constants.CANVAS_TOPIC_ID, mActivity.topicId)
                intent.putExtra(Constants.CANVAS_THREAD_ID, mActivity.entryId)
                intent.putExtra(Constants.POSTS_TITLE, mActivity.postingTitle)
                intent.putExtra("avatarImageUrl", tag.avatarImageUrl)
                // Assignment replaces any earlier flags; an existing CanvasCreatePostActivity in
                // the task is brought forward instead of a new one being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId)
                intent.putExtra(Constants.SUBJECT, tag.subject)
                intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName)
                intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
                intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
                intent.putExtra(Constants.BACK_TITLE, mActivity.getString(R.string.cancel))
                // Launched through editDiscussionLauncher so the result comes back to this
                // activity.
                mActivity.editDiscussionLauncher.launch(intent)
                OmnitureTrack.trackAction("course:discussions:post:reply")
            }

            3 -> {
                mActivity as CanvasEditCalendarEventsActivity
                val calendarInstance = Calendar.getInstance()
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so no
                // adjustment is needed.
                mActivity.pickerYear = calendarInstance.get(Calendar.YEAR)
                mActivity.pickerMonth = calendarInstance.get(Calendar.MONTH)
                mActivity.pickerDay = calendarInstance.get(Calendar.DAY_OF_MONTH)
                val calendarDateSetListener = CalendarDateSetListener2(mActivity)
                // date picker preset to today's date
                val myDateDialog = DatePickerDialog(mActivity, calendarDateSetListener, mActivity.pickerYear, mActivity.pickerMonth, mActivity.pickerDay)
                if (!myDateDialog.isShowing) myDateDialog.show()
            }

            4 -> {
                mActivity as CanvasEditReplyPostActivity
                OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                mActivity.finish()
            }

            else -> {
                // The else covers every unlisted code. An unknown action is therefore treated as
                // the heading button and needs this activity type and a non-null editor.
                mActivity as CanvasGroupDiscussionCreatePostFacultyActivity
                mActivity.editor!!.setHeading(2)
            }

        }
    }
}
