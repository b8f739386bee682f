/*
 * Routes each LiveData emission to the screen that created this observer and updates it according
 * to the emission's loading, error or success status. The host activity type is checked first: a
 * campus host or a more-replies host goes to onChangedMenuHost, and every other host is handled by
 * the branch for the integer kind passed to the constructor. Each branch casts the target with
 * `as`, so a kind that does not match the host type throws ClassCastException before any view
 * changes. LOADING and ERROR usually only show or hide the host's progress indicator. SUCCESS
 * writes straight into the host's public fields, adapters and views, or sets an OK result and
 * finishes the host.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteConversationResponse
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.TopicItemListener
import edu.fenvefen.mobile.android.ui.LastReplyDateComparator1
import edu.fenvefen.mobile.android.ui.LastReplyDateComparator2
import edu.fenvefen.mobile.android.ui.UnitWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status.ERROR
import edu.fenvefen.mobile.android.utils.Status.LOADING
import edu.fenvefen.mobile.android.utils.Status.SUCCESS
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import retrofit2.Response

/**
 * One instance serves one screen; the kind fixed at construction picks the branch for every later
 * emission, so the observer must be created with the kind that matches the activity passed as
 * target.
 */
class ActivityResourceObserver(private val target: BaseActivity, private val kind: Int) : Observer<Any?> {
    /**
     * The value is taken as Any? and cast per branch, because one observer class is used for
     * LiveData of several payload types.
     */
    override fun onChanged(obj: Any?) {
        // The campus home and the more-replies screen use their own kinds (merged from the second
        // piece of this class): 0 the campus learner profile, any other the read status.
        if (target is CampusActivity || target is CanvasDiscussionPostMoreEntriesRepliesActivity) return onChangedMenuHost(obj)
        when (kind) {
            0 -> {
                // Kind 0 fills the calendar screen: it collects every event's date marker and the
                // events that fall on the date selected on that screen.
                val ca = target as CanvasCalenderActivity
                // A null emission is skipped by the let below.
                val calendarResource = obj as Resource<*>?

                calendarResource?.let {
                    when (calendarResource.status) {
                        SUCCESS -> {
                            try {
                                ca.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility = View.GONE
                                // The parsed response is kept on the activity so the loop and
                                // later calendar code read the same object.
                                ca.calendarEventListResponse = calendarResource.data as CanvasCalendarBean?

                                ca.calendarEventListResponse?.let {
                                    // The loop reads the activity field, so each event is both
                                    // added to totalEventList and checked against the selected
                                    // date in one pass.
                                    CCA@ for (data in ca.calendarEventListResponse!!) {
                                        data.startAt?.let {
                                            // For an all-day event with allDayDate set, that date
                                            // string is used as the marker and startAt is not
                                            // used. Any other event uses the raw startAt value.
                                            if (data.allDay == true && data.allDayDate != null) {
                                                ca.totalEventList.add(data.allDayDate!!)
                                            } else {
                                                ca.totalEventList.add(data.startAt!!)
                                            }
                                        }

                                        var selectedDate = ""
                                        // Builds a zero-padded year-month-day key for this event
                                        // so it can be compared with ca.selectedDate as a string.
                                        data.startAt?.let {
                                            val currentDate: List<String>
                                            val year: Int
                                            val month: Int
                                            val day: Int
                                            if (data.allDay == true && data.allDayDate != null) {
                                                // allDayDate is split on "-" and read in year,
                                                // month, day order; a part that is not numeric makes
                                                // toInt throw, which the outer catch takes and which
                                                // ends the loop.
                                                currentDate = data.allDayDate!!.split("-")
                                                year = currentDate[0].toInt()
                                                month = currentDate[1].toInt()
                                                day = currentDate[2].toInt()
                                            } else {
                                                // Otherwise startAt is converted to local time in
                                                // DATE_FORMAT_AM_PM and then passed through
                                                // convertDateLocalToCSTCanvasNotification. The first
                                                // space-separated token of the result is then read
                                                // as month/day/year. If the result is null, the `!!`
                                                // throws and the outer catch stops processing the
                                                // remaining events.
                                                val userLocalDate = Util.convertDateLocalToCSTCanvasNotification(Util.convertUtcToLocalCalendar(data.startAt, Constants.DATE_FORMAT_AM_PM))
                                                val currentUserLocalDate = userLocalDate!!.split(" ")
                                                currentDate = currentUserLocalDate[0].split("/")
                                                month = currentDate[0].toInt()
                                                day = currentDate[1].toInt()
                                                year = currentDate[2].toInt()
                                            }
                                            var dayStr = day.toString()
                                            var monthStr = month.toString()

                                            // Single-digit values get a leading zero, so month 3
                                            // and day 7 become "03" and "07", and the key reads
                                            // year-03-07 to match the selected date's format.
                                            when (dayStr) {
                                                "1", "2", "3", "4", "5", "6", "7", "8", "9" -> dayStr = "0$dayStr"
                                            }
                                            when (monthStr) {
                                                "1", "2", "3", "4", "5", "6", "7", "8", "9" -> monthStr = "0$monthStr"
                                            }
                                            selectedDate = "$year-$monthStr-$dayStr"
                                        }

                                        Log.d("selectedDateEvent", ca.selectedDate.toString())
                                        // An event whose startAt is null keeps the initial value
                                        // of selectedDate, because the key-building block is
                                        // skipped.
                                        if (selectedDate == ca.selectedDate) {
                                            ca.selectedDateEventList.add(data)
                                        }

                                    }
                                }
                                // The collected lists are appended to the display lists, not
                                // swapped in, so anything those lists already held stays in front
                                // of the new entries.
                                ca.finalTotalList.addAll(ca.totalEventList)
                                ca.selectedDateTotalList.addAll(ca.selectedDateEventList)
                                Log.d("Event List", ca.selectedDateEventList.size.toString())
                                // loadTodos runs only after both display lists are filled, so
                                // whatever it builds can read the events for the selected date.
                                ca.loadTodos()

                                Log.d("LMS Calendar Events Response:", "${ca.calendarEventListResponse}")
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        ERROR -> {
                            ca.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility = View.GONE
                        }
                        LOADING -> {
                            ca.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 handles the outcome of deleting a discussion topic from the post tree
                // screen.
                val cp = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                val deleteTopicRespListResource = obj as Resource<*>
                // Every status is handled whether or not data is present. LOADING and ERROR
                // update the progress bar and the dialog even without data.
                deleteTopicRespListResource.let {
                    when (deleteTopicRespListResource.status) {
                        ERROR -> {
                            cp.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            // On error the screen stays open and a generic error dialog is shown.
                            DialogUtils.showGenericErrorDialog(cp)
                        }
                        LOADING -> {
                            cp.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        }
                        SUCCESS -> {
                            try {
                                val responseList = deleteTopicRespListResource.data as CanvasDeleteDiscussionTopicBean?
                                Log.d("Discussion topic delete Response:", responseList.toString())
                                cp.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                // A successful delete sends back an OK result carrying the host's
                                // message and duration, so the opening screen can show a notice,
                                // and then the host closes.
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, cp.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, cp.snakeDuration)
                                cp.setResult(Activity.RESULT_OK, intent)
                                cp.finish()
                            } catch (throwable: Throwable) {
                                Util.trace("Serious error : $throwable")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 builds the draft topic list: it keeps only unpublished topics, split into
                // a group section and an other section.
                val cd = target as CanvasDiscussionTopicDraftActivity
                val discussionTopicListResource = obj as Resource<*>?

                discussionTopicListResource?.let {
                    when (discussionTopicListResource.status) {
                        ERROR -> {
                            cd.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                        }
                        LOADING -> {
                            cd.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.VISIBLE
                        }
                        SUCCESS -> {
                            try {
                                cd.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                                cd.dataBindingDiscussionTopic.networkLayoutOnScreen.root.visibility = View.GONE

                                // Unlike the other branches, this cast allows no null, so a null
                                // payload throws here and is only printed by the catch below.
                                val discussionGroupTopicList = discussionTopicListResource.data as DiscussionCanvasTopicBean
                                // A topic counts as a group topic when groupCategoryId is set;
                                // every other topic counts as other. Each bucket then keeps only
                                // topics whose published flag is exactly false, so a topic with a
                                // null flag appears in neither list.
                                cd.groupDiscussionList = discussionGroupTopicList.filter { it.groupCategoryId != null } as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                cd.unPublishedGroupDiscussionList = cd.groupDiscussionList.filter { it.published == false } as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                cd.otherDiscussionList = discussionGroupTopicList.filter { it.groupCategoryId == null } as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                cd.unPublishedOtherDiscussionList = cd.otherDiscussionList.filter { it.published == false } as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>

                                // Each section is sorted with its own comparator, which is built
                                // with the host activity.
                                val otherDiscussionlast = cd.unPublishedOtherDiscussionList.sortedWith(LastReplyDateComparator1(cd))
                                val groupDiscussionlast = cd.unPublishedGroupDiscussionList.sortedWith(LastReplyDateComparator2(cd))
                                val sortedDiscussionList = ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>()
                                // Only the first item of each non-empty section is marked
                                // headerVisible, so the adapter shows one header per section. For
                                // example, two unpublished group topics and no unpublished other
                                // topics give one header, on the first group topic.
                                if (otherDiscussionlast.isNotEmpty()) {
                                    otherDiscussionlast.get(0).headerVisible = true
                                }
                                if (groupDiscussionlast.isNotEmpty()) {
                                    groupDiscussionlast.get(0).headerVisible = true
                                }
                                // Group topics come before other topics, so the header order in
                                // the list follows this order of addAll calls.
                                sortedDiscussionList.addAll(groupDiscussionlast)
                                sortedDiscussionList.addAll(otherDiscussionlast)

                                // A new adapter is made on each success and replaces the previous
                                // one on the list view.
                                cd.discussionTopicListAdapter = DiscussionTopicCanvasAdapter(cd, sortedDiscussionList, TopicItemListener(cd))
                                cd.dataBindingDiscussionTopic.discussionForumListView.adapter = cd.discussionTopicListAdapter

                                Log.d("LMS Discussion Topic Response:", discussionTopicListResource.data.toString())
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            3 -> {
                // Kind 3 handles the outcome of deleting a conversation on the message details
                // screen, following the same result-and-finish pattern as kind 1.
                val cm = target as CanvasMessageDetailsActivity
                val deleteMessageRespListResource = obj as Resource<*>?

                deleteMessageRespListResource?.let {
                    when (deleteMessageRespListResource.status) {
                        ERROR -> {
                            cm.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                        }
                        LOADING -> {
                            cm.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.VISIBLE
                        }
                        SUCCESS -> {
                            try {
                                cm.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                                val deleteMsgResp = deleteMessageRespListResource.data as CanvasDeleteConversationResponse?
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, cm.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, cm.snakeDuration)
                                cm.setResult(Activity.RESULT_OK, intent)
                                // finish does not stop this method, so the log line below still
                                // runs after the host has been asked to close.
                                cm.finish()
                                Log.d("Delete Conversation Response:", "" + deleteMsgResp.toString())
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            4 -> {
                // Kind 4 fills the current course list, or shows one of two placeholder layouts.
                val cc = target as CoursesActivity
                val courseListResp = obj as Resource<*>
                courseListResp.run {
                    // The payload is cast before the status is checked, so during LOADING and
                    // ERROR it may be null without any effect.
                    val courseListBean = courseListResp.data as CourseListBean?
                    when (courseListResp.status) {
                        ERROR -> {
                            cc.dataBindingCourseList.progressBarCourselist.visibility = View.GONE
                            // On error the course error layout is shown rather than the
                            // empty-course layout.
                            cc.findViewById<LinearLayout>(R.id.currentNoCourseErrorLayout).visibility = View.VISIBLE
                        }
                        LOADING -> {
                            cc.dataBindingCourseList.progressBarCourselist.visibility = View.VISIBLE
                        }
                        SUCCESS -> {
                            cc.dataBindingCourseList.progressBarCourselist.visibility = View.GONE
                            try {
                                // The argument expression chooses which layout to make visible.
                                // The error layout is chosen when the response carries errorData,
                                // and the no-course layout when there are no enrollments or the
                                // populated list is empty.
                                cc.findViewById<LinearLayout>(
                                    if (courseListBean?.errorData != null) {
                                        R.id.currentNoCourseErrorLayout
                                    } else if (courseListBean?.newCourseroomData?.currentCourseEnrollments != null) {
                                        // populateCurrentCourses fills currentCourseList from the
                                        // enrollments; the size check below reads that list after
                                        // it has been filled.
                                        cc.populateCurrentCourses(courseListBean.newCourseroomData!!.currentCourseEnrollments!!)
                                        if (cc.currentCourseList.size > 0) {
                                            OmnitureTrack.trackAction("courses:courses-current")
                                            cc.currentCourseAdapter?.notifyDataSetChanged()
                                            // Because run is inline, this return leaves onChanged
                                            // itself, so when courses exist no placeholder layout
                                            // is looked up or shown.
                                            return
                                        } else {
                                            OmnitureTrack.trackAction("courses:courses-no-active-current")
                                            R.id.currentNoCourseLayout
                                        }
                                    } else {
                                        R.id.currentNoCourseLayout
                                    }
                                ).visibility = View.VISIBLE
                            } catch (throwable: Throwable) {
                                Util.trace("Serious error : " + throwable)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 through 4 is treated as the unit web view screen.
                val ub = target as UnitWebViewActivity
                val resource = obj as Resource<*>
                val data = resource.data as PingAccessTokenBean?
                when (resource.status) {
                    ERROR -> {
                        ub.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility = View.GONE
                        // The web view is started on error as well, after the spinner is hidden,
                        // so the page still loads when the token ping fails.
                        ub.initWebView()
                    }
                    SUCCESS -> {
                        // On success the web view starts only when a token response body is
                        // present. LOADING starts nothing.
                        if (data != null) {
                            ub.initWebView()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Handles the campus home and more-replies screens. Kind 0 stores the learner profile and
     * updates the menu title. Any other kind refreshes the read status of discussion replies.
     */
    private fun onChangedMenuHost(resource: Any?) {
        when (this.kind) {
            0 -> {
                val campusActivity = this.target as CampusActivity
                // This unchecked cast only fixes the generic type for the compiler. A null
                // emission is not guarded here and fails on resource.status.
                resource as Resource<LearnerInformationBean>
                val data = resource.data
                when (resource.status) {
                    Status.LOADING -> campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.VISIBLE
                    Status.SUCCESS -> {
                        campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                        // The whole profile is stored encrypted as its string form, before the
                        // name and id fields are read from it.
                        CapellaKeyStore.saveEncryptedData(data.toString(), PreferenceKeys.LEARNER_PROFILE)
                        var userName = ""
                        // The first name is stored only when a profile block exists. If that block
                        // is present but firstName is null, the `!!` throws, and this method has
                        // no catch for it.
                        if (data!!.profileLearnerData?.profile != null) {
                            userName = data.profileLearnerData?.profile?.firstName!!
                            CapellaKeyStore.saveEncryptedData(userName, PreferenceKeys.USER_FIRST_NAME)
                        }
                        // userId stays null when the auth data has no employee id, and that null
                        // is passed on to the menu title.
                        var userId: String? = null
                        if (data.authData?.employeeId != null) {
                            userId = data.authData?.employeeId?.value
                        }

                        // The stored user type is passed on, with a missing value replaced by an
                        // empty string, because updateMenuUserTitle takes a non-null role.
                        val userRole = CapellaKeyStore.getUserType()
                        campusActivity.updateMenuUserTitle(userName, userId, userRole ?: "")
                    }

                    Status.ERROR -> {
                        campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                    }

                    else -> {}
                }
            }

            else -> {
                val discussionActivity = this.target as CanvasDiscussionPostMoreEntriesRepliesActivity
                // A null emission is ignored for this screen, so nothing happens on it.
                val result = resource as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.LOADING -> {
                            discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        }

                        Status.SUCCESS -> {
                            try {
                                discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                // The body is kept only for the log line below; the screen update
                                // does not depend on its contents.
                                val data = result.data as Response<*>?
                                try {
                                    // The inner try means a failure in onReadStatusUpdated is
                                    // printed and the log line after it still runs.
                                    discussionActivity.onReadStatusUpdated()}catch (e : Throwable) {
                                        e.printStackTrace()
                                    }
                                Log.d("LMS Discussion post Read Status Response:", data.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        Status.ERROR -> {
                            // On error only the spinner is hidden, and the read status shown on
                            // screen is left as it was.
                            discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
