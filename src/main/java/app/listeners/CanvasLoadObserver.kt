/*
 * Observes LiveData whose values are expected to be `Resource` wrappers, and `flag` picks which
 * screen handles them. Flag 0 serves the assignment grades screen: on success it chains a second
 * request for the assignment list and observes that with `AssignmentGroupsObserver`, passing along
 * the groups just received. Flag 1 serves the calendar: it filters the response by course, records
 * every item's raw date for event tags, and shows only items whose converted date equals the
 * selected date. Any other flag serves the discussion post screen, which reloads its thread after
 * a success. In every branch a null value returns before any UI change.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

class CanvasLoadObserver(
    val activity: MenuActivity,
    val flag: Int,) : Observer<Any?> {
    /**
     * A value that is not a `Resource` makes the cast in each branch throw ClassCastException. A
     * null value ends the call.
     */
    override fun onChanged(value: Any?) {
        when (flag) {
            0 -> {
                val activity = activity as CanvasAssignmentGradesActivity
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    // LOADING shows the grades progress bar; ERROR hides it.
                    Status.LOADING -> {
                        activity.dataBindingCanvasGrades.progressBarGradeslist.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        activity.dataBindingCanvasGrades.progressBarGradeslist.visibility = View.GONE
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    Status.SUCCESS -> {
                        try {
                           // The data may be null and is handed on unchanged to the chained
                           // observer.
                           val response2 = resource.data as CanvasAssignmentGroupsBean?
                            Log.d("LMS Assignment Grpup Response:",response2.toString())
                              // The assignment list request depends on this response and is
                              // observed with the activity as lifecycle owner. A null
                              // `bearerAuthToken` throws here, and the throw is caught and
                              // printed.
                              activity.gradesViewModel.getAssignmentListAPI(activity.bearerAuthToken!!, activity.courseId)
                                   .observe(activity,
                                       AssignmentGroupsObserver(activity, response2)
                                   )
                            } catch (e: Throwable) {
                            e.printStackTrace()
                            }
                    }
                    else -> {}
                }
                return
            } 1 -> {
            val activity = activity as CanvasCalenderActivity
            val resource = value as Resource<*>? ?: return
            when (resource.status) {
                Status.LOADING -> {
                    activity.findViewById<View>(R.id.center_progress_bar_calendar_events)!!.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    try {
                        activity.findViewById<View>(R.id.center_progress_bar_calendar_events)!!.visibility = View.GONE
                        // The raw response is kept on the activity. The list returned by
                        // `filterItemsByCourse` drives everything below.
                        activity.calendarTodoListResponse = resource.data as CanvasCalendarBean?
                        val response2 =
                            activity.filterItemsByCourse(activity.calendarTodoListResponse)

                        // Clears any touch listener previously set on the scroll view, which
                        // restores its default touch handling.
                        activity.findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener(null)

                        if (response2 != null) {
                            for (item in response2) {
                                if (item.todoDate != null) {
                                    activity.totalTodoList.add(item.todoDate!!)
                                }

                                var todoDateFormat: String = ""

                                if (item.todoDate != null) {
                                    // The date goes from UTC to the local calendar and then
                                    // through the notification converter. The first
                                    // space-separated token is expected to read month/day/year.
                                    val localDateWithFormat =
                                        Util.convertUtcToLocalCalendar(item.todoDate,
                                            Constants.DATE_FORMAT_AM_PM
                                        )
                                    val localDate = Util.convertDateLocalToCSTCanvasNotification(
                                        localDateWithFormat
                                    )
                                    // If the converter returns null, or a part is not numeric, the
                                    // throw skips the rest of the success handling, including the
                                    // list updates and UI changes, and the catch prints it.
                                    val date = localDate!!.split(" ")[0]
                                    // `toInt` drops any leading zero, so "03" becomes 3, which is
                                    // why the padding below is needed.
                                    val month = date.split("/")[0].toInt()
                                    val day = date.split("/")[1].toInt()
                                    val year = date.split("/")[2].toInt()

                                    var oMonth = month.toString()
                                    var oDay = day.toString()

                                    // Pad single-digit day and month with a leading zero
                                    when (oDay) {
                                        "1" -> {
                                            oDay = "0$oDay"
                                        }

                                        "2" -> {
                                            oDay = "0$oDay"
                                        }

                                        "3" -> {
                                            oDay = "0$oDay"
                                        }

                                        "4" -> {
                                            oDay = "0$oDay"
                                        }

                                        "5" -> {
                                            oDay = "0$oDay"
                                        }

                                        "6" -> {
                                            oDay = "0$oDay"
                                        }

                                        "7" -> {
                                            oDay = "0$oDay"
                                        }

                                        "8" -> {
                                            oDay = "0$oDay"
                                        }

                                        "9" -> {
                                            oDay = "0$oDay"
                                        }
                                    }
                                    // Months 10 to 12 have two digits and are left unchanged.
                                    when (oMonth) {
                                        "1" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "2" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "3" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "4" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "5" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "6" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "7" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "8" -> {
                                            oMonth = "0$oMonth"
                                        }

                                        "9" -> {
                                            oMonth = "0$oMonth"
                                        }
                                    }
                                    // For example, month 3, day 7 and a four-digit year give
                                    // "year-03-07", the form compared with `selectedDate`. The
                                    // year is not padded.
                                    todoDateFormat = "$year-$oMonth-$oDay"
                                }
                                // Only items whose date exactly equals the selected date are
                                // listed for that day.
                                if (todoDateFormat == activity.selectedDate) {
                                    activity.selectedDateTodoList.add(item)
                                }
                            }
                        }
                        // Both lists are appended to, and they keep whatever entries they already
                        // held.
                        activity.selectedDateTotalList.addAll(activity.selectedDateTodoList)
                        activity.finalTotalList.addAll(activity.totalTodoList)
                        Log.d("Event List", activity.selectedDateTotalList.size.toString())
                        // Event tags are added only on the first load. The flag is then turned
                        // off, so later loads leave the tags alone.
                        if (activity.initialCalendarLoad == true) {
                            activity.addEventTags(activity.finalTotalList)
                            activity.initialCalendarLoad = false
                        }
                        // An empty list for the day shows the no-events text. Otherwise that text
                        // is hidden and the adapter is bound.
                        if (activity.selectedDateTotalList.size == 0) {
                            activity.findViewById<TextView>(R.id.tv_no_events)!!
                                .setVisibility(View.VISIBLE)
                        } else {
                            activity.findViewById<TextView>(R.id.tv_no_events)!!.setVisibility(
                                View.GONE
                            )
                            activity.bindEventsAdapter(activity.selectedDateTotalList)

                        }
                        Log.d("LMS Calendar Events Response:",response2.toString())
                    }catch(e: Throwable) {
                        e.printStackTrace()
                    }

                }
                Status.ERROR -> {
                    // On error the spinner is hidden and no dialog is shown.
                    activity.findViewById<View>(R.id.center_progress_bar_calendar_events)!!
                        .setVisibility(View.GONE)
                }
                else -> {}
            }
            return
        } else -> {
            val activity = activity as CanvasDiscussionPostEntriesRepliesTreeActivity
            val resource = value as Resource<*>? ?: return
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        // The response is only logged below.
                        val response = resource.data as Response<*>?
                        try {
                            // The inner try lets a failure in the reload be printed while the log
                            // line still runs.
                            activity.loadDiscussionThread()
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                        Log.d("LMS Discussion Post Read Status Response:",response.toString())

                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    // On error only the progress indicator is hidden. LOADING and any other status
                    // do nothing in this branch.
                    activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                }
                else -> {}
            }
            return
        }
        }
    }
}
