/*
 * Handles taps for several Canvas course screens from one listener: the integer code and the
 * runtime type of the host activity together pick a branch, and each branch casts the host and
 * works directly on its fields, bindings and editor. A branch either changes the screen in place
 * (editor formatting, a grade toggle, the recipients list), closes it, starts another screen with
 * extras taken from the host's topic and course fields, or submits a new calendar event through an
 * activity-scoped view model. The listener keeps no state of its own; flags such as doneTapped,
 * allDay, checkBoxEnabled and the picker fields live on the host and persist between taps. Fields
 * read with !!, such as richEditor, editor, checkBoxEnabled and bearerAuthToken, must be set on
 * the host before the first tap.
 */
package app.listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity.CustomTag
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import java.util.Calendar

// kind selects which activity the target is and which click handler runs
/**
 * The second piece dispatches on mAction: 0 saves a new calendar event, 1 and 4 cancel a post or reply editor, 2
 * opens the reply editor, 3 shows a date picker, and any other value sets heading level 2. Each
 * branch casts mActivity to the activity it expects, so pairing a code with a different activity
 * throws ClassCastException on the first tap.
 */
class CanvasActionClickListener(val target: BaseActivity, val kind: Int) : View.OnClickListener {
    /**
     * Holds the same values as target and kind; onSecondPieceClick reads these names while
     * onFirstPieceClick reads target and kind.
     */
    private val mActivity: BaseActivity = target
    private val mAction: Int = kind

    /**
     * The class came in two pieces that number their branches independently. A kind reaches the
     * second piece when its branch there casts to this activity's type, else the first piece;
     * callers name the first piece alone as ActionClickListener6.
     */
    override fun onClick(view: View) {
        // Routing example: code 7 with a CanvasGroupDiscussionCreatePostFacultyActivity host
        // passes the else test and sets heading 2, while code 7 with a CanvasToRecipientActivity
        // host fails it and reaches the first piece's recipients branch; code 5 with a
        // CanvasGradesAndStatusActivity host also fails the else test and reaches the grade
        // toggle.
        val secondPieceHost = when (mAction) {
            0 -> mActivity is CanvasCreateCalendarEventsActivity
            1 -> mActivity is CanvasCreatePostActivity
            2 -> mActivity is CanvasDiscussionPostEntriesRepliesTreeActivity
            3 -> mActivity is CanvasEditCalendarEventsActivity
            4 -> mActivity is CanvasEditReplyPostActivity
            else -> mActivity is CanvasGroupDiscussionCreatePostFacultyActivity
        }
        if (secondPieceHost) onSecondPieceClick(view) else onFirstPieceClick(view)
    }

    /**
     * Internal rather than private, so code in the same module can call it without the routing in
     * onClick. Each branch casts target to a fixed activity type; its codes mean different things
     * from the same codes in onSecondPieceClick.
     */
    internal fun onFirstPieceClick(view: View) {
        when (this.kind) {
            0 -> (this.target as CanvasCreateCalendarEventsActivity).finish()
            // Codes 1 to 4 drive the host's rich editor: heading level 4, a numbered list, redo,
            // and heading level 4 again; richEditor!! throws if the host has not created its
            // editor.
            1 -> (this.target as CanvasCreatePostActivity).richEditor!!.setHeading(4)
            2 -> (this.target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setNumbers()
            3 -> (this.target as CanvasCreatePostFacultyActivity).richEditor!!.redo()
            4 -> (this.target as CanvasEditReplyPostActivity).richEditor!!.setHeading(4)
            5 -> {
                val canvasGradesAndStatusActivity = this.target as CanvasGradesAndStatusActivity
                // When the box was checked, the tap unchecks it and shows gradePercentage; when
                // unchecked, it checks it and shows computedFinalScore. Both use two decimals and
                // a percent sign, so 87.456 becomes "87.46%", with the default locale's decimal
                // separator. The flag is flipped last, so the next tap takes the other branch;
                // checkBoxEnabled!! throws if it was never set.
                if (canvasGradesAndStatusActivity.checkBoxEnabled!!) {
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.checkBoxImg.setImageDrawable(ContextCompat.getDrawable(canvasGradesAndStatusActivity, R.drawable.ic_check_box_unchecked))
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.currentGradePercentTxt.text = String.format("%.2f%%", canvasGradesAndStatusActivity.gradePercentage)
                    canvasGradesAndStatusActivity.checkBoxEnabled = false
                } else {
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.checkBoxImg.setImageDrawable(ContextCompat.getDrawable(canvasGradesAndStatusActivity, R.drawable.ic_check_box_checked))
                    canvasGradesAndStatusActivity.dataBindingGradesAndStatus.currentGradePercentTxt.text = String.format("%.2f%%", canvasGradesAndStatusActivity.computedFinalScore)
                    canvasGradesAndStatusActivity.checkBoxEnabled = true
                }
            }
            6 -> {
                val canvasGroupDiscussionPostEntriesRepliesTreeActivity = this.target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                // Without a connection, only the no-internet dialog appears and nothing is
                // launched. Otherwise the topic description opens in
                // CanvasAnnouncementDetailsActivity with empty strings for the URL, read status,
                // attachment, announcement id and date extras and with FromDiscussion set to true;
                // only the course, token, description and title come from the host.
                if (Util.isInternetOn(canvasGroupDiscussionPostEntriesRepliesTreeActivity)) {
                    val intent = Intent(canvasGroupDiscussionPostEntriesRepliesTreeActivity, CanvasAnnouncementDetailsActivity::class.java)
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ATTACHMENT_NAME, "")
                    intent.putExtra(Constants.ATTACHMENT_URL, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.COURSE_ID, canvasGroupDiscussionPostEntriesRepliesTreeActivity.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasGroupDiscussionPostEntriesRepliesTreeActivity.canvasAuthToken)
                    intent.putExtra("MessageContent", canvasGroupDiscussionPostEntriesRepliesTreeActivity.topicDescription)
                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    intent.putExtra("FromDiscussion", true)
                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, canvasGroupDiscussionPostEntriesRepliesTreeActivity.topicTitle)
                    canvasGroupDiscussionPostEntriesRepliesTreeActivity.startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(canvasGroupDiscussionPostEntriesRepliesTreeActivity)
                }
            }

            else -> {
                // Any code other than 0 to 6 lands here and expects a CanvasToRecipientActivity:
                // the recipients list becomes visible, the message layout is set to GONE, and the
                // host's students are passed to both showRecipientsList and refreshRecipients.
                val canvasToRecipientActivity = this.target as CanvasToRecipientActivity
                canvasToRecipientActivity.canvasReceipientsLayoutBinding.recipientsListView.visibility = View.VISIBLE
                canvasToRecipientActivity.canvasReceipientsLayoutBinding.messageLayout.visibility = View.GONE
                canvasToRecipientActivity.showRecipientsList(canvasToRecipientActivity.students)
                canvasToRecipientActivity.refreshRecipients(canvasToRecipientActivity.students)
            }
        }
    }

    /** The second piece of this class. */
    private fun onSecondPieceClick(view: View) {
        when (mAction) {
            0 -> {
                // This bare cast throws ClassCastException on a wrong host; otherwise it
                // smart-casts mActivity for the rest of the branch, which Kotlin allows because
                // mActivity is a private val.
                mActivity as CanvasCreateCalendarEventsActivity
                // Progress shows on every tap, but the submission below runs only while doneTapped
                // is false, so further taps during a pending request send nothing. Only the
                // blank-field path below clears the flag again.
                mActivity.showProgress()
                if (!mActivity.doneTapped) {
                    mActivity.doneTapped = true
                    OmnitureTrack.trackAction("canvas:calendar:add:event")

                    // The subject, message, date and both times are trimmed copies. The subject
                    // only serves the blank check, because the title sent in the API call is read
                    // again from the field without trimming.
                    var subject = mActivity.dataBindingNewCalendarEvents
                            .eventsTitleEditTxt.text.toString().trim()
                    var message = mActivity.dataBindingNewCalendarEvents
                            .eventsBodyEditTxt.text.toString().trim()
                    var date = mActivity.dataBindingNewCalendarEvents.dateTxt.text.toString().trim()
                    var tmpFormattedStartDate = ""
                    var startTime = mActivity.dataBindingNewCalendarEvents.startTimeTxt.text.toString().trim()
                    var endTime = mActivity.dataBindingNewCalendarEvents.endTimeTxt.text.toString().trim()

                    mActivity.hideKeyboard(mActivity.dataBindingNewCalendarEvents.eventsBodyEditTxt)
                    mActivity.hideKeyboard(mActivity.dataBindingNewCalendarEvents.eventsTitleEditTxt)

                    // If field empty show validation message
                    if (Validator.isBlank(subject) || Validator.isBlank(date)) {
                        // Title and date are required; the body, times and location may be empty.
                        // On failure, progress is hidden and doneTapped is reset so the user can
                        // correct the form and tap again.
                        DialogUtils.onLoginErrorDialog(mActivity, mActivity.getString(R.string.not_saved),
                                mActivity.getString(R.string.you_must_have_all_content))
                        mActivity.hideProgress()
                        mActivity.doneTapped = false

                    } else {
                        //Time Unit - milliseconds
                        mActivity.snakeDuration = 3000

                        mActivity.postType = mActivity.postReplyThread

                        mActivity.successMsg = mActivity.getString(R.string.new_calendar_events_created_successfully)
                        mActivity.failureMsg = mActivity.getString(R.string.calendar_event_saved_failure)

                        val apiService = RetrofitClientCanvasLMS.getAPIService()

                        // ViewModelProvider scoped to the host returns the same
                        // MessageslistViewModelCanvasLMS on later taps and builds it through
                        // ViewModelFactory with the Retrofit service only the first time.
                        mActivity.messagesListViewModel =
                                ViewModelProvider(
                                        mActivity,
                                        ViewModelFactory(apiService, mActivity.application)).get(MessageslistViewModelCanvasLMS::class.java)

                        // startDate is assigned only in the timed branches, and each of them then
                        // overwrites date with it. tmpFormattedStartDate carries the end value
                        // that is sent as the fifth argument.
                        val startDate: String
                        // Example with date D: with both times empty, date stays D, the end value
                        // is empty and allDay is true. With only a start of 09:30, date becomes
                        // "DT09:30:00Z" and the end is D. With only an end of 17:00, the range is
                        // "DT12:00:00Z" to "DT17:00:00Z". With both times set, the range is
                        // "DT09:30:00Z" to "DT17:00:00Z". The emptiness tests read the untrimmed
                        // text, while the appended times are the trimmed copies.
                        if(mActivity.dataBindingNewCalendarEvents.startTimeTxt.text.isNullOrEmpty() && mActivity.dataBindingNewCalendarEvents.endTimeTxt.text.isNullOrEmpty()) {
                            // all day event: neither start nor end time is set
                            tmpFormattedStartDate = ""
                            mActivity.allDay = true
                        } else {
                            if (!mActivity.dataBindingNewCalendarEvents.startTimeTxt.text.isNullOrEmpty() && mActivity.dataBindingNewCalendarEvents.endTimeTxt.text.isNullOrEmpty()) {
                                // only a start time: the end is the bare date
                                mActivity.allDay = false
                                startDate = "$date"+"T"+startTime+":00Z"
                                tmpFormattedStartDate = date
                            } else if (mActivity.dataBindingNewCalendarEvents.startTimeTxt.text.isNullOrEmpty() && !mActivity.dataBindingNewCalendarEvents.endTimeTxt.text.isNullOrEmpty()) {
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
                            date = startDate
                        }

                        // bearerAuthToken!! throws if the host has no token. The returned result
                        // is observed for the host's lifecycle by BrowserSessionObserver with code
                        // 1.
                        mActivity.messagesListViewModel.createCalendarEventAPI(
                                mActivity.bearerAuthToken!!,
                                mActivity.dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString(),
                                message,
                                date,
                                tmpFormattedStartDate,
                                mActivity.allDay,
                                mActivity.dataBindingNewCalendarEvents.locationEditTxt.text.toString(),
                                mActivity.contextCode).observe(mActivity,
                                BrowserSessionObserver(mActivity, 1)
                        )
                    }
                }
            }

            1 -> {
                mActivity as CanvasCreatePostActivity
                // The keyboard is hidden before finish. The analytics tag differs between a reply
                // and a new thread, and both paths close the editor.
                mActivity.hideKeyboard(mActivity.dataBindingNewThread.preview)
                if (mActivity.isReply) {
                    OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                } else {
                    OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                }
                mActivity.finish()
            }

            2 -> {
                mActivity as CanvasDiscussionPostEntriesRepliesTreeActivity
                // The reply button's tag supplies the parent id, subject, author, description,
                // date and avatar of the post being answered. The button must exist in the layout
                // and carry a CustomTag, or this line throws.
                val tag = mActivity.findViewById<CPTextView>(R.id.replyPostBtnTxt).tag as CustomTag
                // Faculty post with the faculty editor.
                val intent = Intent(mActivity, if (mActivity.userType == "faculty") CanvasCreatePostFacultyActivity::class.java else CanvasCreatePostActivity::class.java)
                // CREATE_ENTRY is true here and false in ReplyClickListener, which otherwise sends
                // the same set of extras. The reorder-to-front flag below brings an editor
                // instance already in the task forward instead of stacking a new one.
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
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId)
                intent.putExtra(Constants.SUBJECT, tag.subject)
                intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName)
                intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
                intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
                intent.putExtra(Constants.BACK_TITLE, mActivity.getString(R.string.cancel))
                // The editor's result comes back through the host's editDiscussionLauncher, and
                // the analytics event is recorded after the launch.
                mActivity.editDiscussionLauncher.launch(intent)
                OmnitureTrack.trackAction("course:discussions:post:reply")
            }

            3 -> {
                mActivity as CanvasEditCalendarEventsActivity
                val calendarInstance = Calendar.getInstance()
                // Calendar.MONTH is zero-based, which is the convention DatePickerDialog also
                // expects, so the month passes through unchanged. The three values stay on the
                // host in its picker fields.
                mActivity.pickerYear = calendarInstance.get(Calendar.YEAR)
                mActivity.pickerMonth = calendarInstance.get(Calendar.MONTH)
                mActivity.pickerDay = calendarInstance.get(Calendar.DAY_OF_MONTH)
                val calendarDateSetListener = EditEventDateSetListener(mActivity)
                // date picker preset to today's date
                val myDateDialog = DatePickerDialog(mActivity, calendarDateSetListener, mActivity.pickerYear, mActivity.pickerMonth, mActivity.pickerDay)
                if (!myDateDialog.isShowing) myDateDialog.show()
            }

            4 -> {
                mActivity as CanvasEditReplyPostActivity
                // This is the same cancel tag as a cancelled reply under code 1; the editor closes
                // and nothing is sent.
                OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                mActivity.finish()
            }

            else -> {
                mActivity as CanvasGroupDiscussionCreatePostFacultyActivity
                // This sets heading level 2, unlike the level 4 set by the first piece's codes 1
                // and 4; editor!! throws if the host has not created its editor.
                mActivity.editor!!.setHeading(2)
            }

        }
    }
}
