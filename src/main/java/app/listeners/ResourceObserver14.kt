/*
 * Observes a Resource stream for one of two screens, picked by the kind code given at
 * construction. With kind 0 it fills the calendar to-do screen's course spinner, and with any
 * other value it treats the owner as the to-do list screen and opens assignment details. Each
 * branch first casts the activity and the emitted value, so a mismatched kind throws
 * ClassCastException. Null emissions are ignored, and LOADING shows a progress indicator while
 * ERROR hides it. SUCCESS does the branch's work inside a catch that only prints failures.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CourseSpinnerItemSelectedListener
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean

class ResourceObserver14(val activity: BaseActivity, val kind: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val calendarActivity = activity as CanvasCreateCalendarToDoActivity
                val resource = t as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> calendarActivity.showProgress()
                        Status.SUCCESS -> {
                            // Any exception here, such as a null courseNameList or a null map
                            // entry, is printed and swallowed. Progress has already been hidden by
                            // then, and the spinner keeps whatever adapter it had.
                            try {
                                calendarActivity.hideProgress()
                                val data = resource.data as CanvasSelfGroupBean?
                                val list = ArrayList<Any>()
                                // The list starts with a placeholder entry, followed by each value
                                // from coursesMap in the map's key order.
                                list.add("Courses(Optional)")
                                for (key in calendarActivity.coursesMap.keys) {
                                    list.add(calendarActivity.coursesMap[key]!!)
                                }
                                // The spinner is filled from the activity's courseNameList and
                                // uses the platform's standard dropdown row layout.
                                val adapter = ArrayAdapter(
                                    calendarActivity,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    calendarActivity.courseNameList!!
                                )
                                calendarActivity.dataBindingNewCalendarEvents.spinnerFrom.adapter = adapter
                                // Selections are handled by CourseSpinnerItemSelectedListener,
                                // which is given the activity.
                                calendarActivity.dataBindingNewCalendarEvents.spinnerFrom.onItemSelectedListener =
                                    CourseSpinnerItemSelectedListener(calendarActivity)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> calendarActivity.hideProgress()
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // For any kind other than 0, the owner must be a CanvasTodoItemsActivity.
                val todoActivity = activity as CanvasTodoItemsActivity
                val resource = t as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            // The centered progress bar in the courses binding is the only loading
                            // indicator this branch uses, and both SUCCESS and ERROR hide it.
                            todoActivity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root
                                .visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            todoActivity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root
                                .visibility = View.GONE
                            // Any failure while building the intent, such as null data or an empty
                            // submission list, is printed, and no details screen opens.
                            try {
                                val data = resource.data as CanvasAssignmentBean?
                                val intent = Intent(todoActivity, CanvasAssignmentDetailsActivity::class.java)
                                intent.putExtra(Constants.TITLE, data?.name)
                                intent.putExtra(Constants.BACK_TITLE, todoActivity.getString(R.string.back))
                                // The description is sent twice, once as webview_content and once
                                // as the in-app URL extra.
                                intent.putExtra("webview_content", data?.description)
                                intent.putExtra(Constants.URL_FOR_IN_APP, data?.description)
                                intent.putExtra(Constants.COURSE_ID, todoActivity.courseId)
                                intent.putExtra("CourseTitle", todoActivity.courseTitle)
                                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, todoActivity.authToken)
                                intent.putExtra(Constants.CANVAS_USER_ID, todoActivity.userId?.toInt())
                                intent.putExtra("user_type", todoActivity.userType)
                                intent.putExtra(Constants.CANVAS_ASSIGNMENT_ID, data?.id)
                                intent.putExtra(Constants.ASSIGNMENT_GROUP_NAME, data?.name)
                                intent.putExtra(Constants.ALLOWED_ATTEMPTS, data?.allowedAttempts)

                                var submissionMode = ""
                                val name = data?.name ?: ""
                                // weekNumber is reset on every success and set to "" when the name
                                // has no "Week", so a value from an earlier assignment does not
                                // carry over.
                                if (name.contains("Week", true)) {
                                    // Extract the "Week N" part of the assignment name
                                    val fromWeek = name.substring(name.indexOf("Week", ignoreCase = true))
                                    // Keeps everything from the first "Week" (in any case) up to
                                    // the second space, then strips spaces. For example, "Intro
                                    // Week 3 Quiz" gives fromWeek "Week 3 Quiz", with the first
                                    // space at 4 and the second at 6, so weekPart is "Week 3" and
                                    // weekNumber is "Week3". When no second space exists, the
                                    // whole rest is kept, so "Final Week" gives "Week".
                                    val secondSpace = fromWeek.indexOf(' ', fromWeek.indexOf(' ') + 1)
                                    val weekPart = fromWeek.substring(
                                        0,
                                        if (secondSpace >= 0) secondSpace else fromWeek.length
                                    )
                                    todoActivity.weekNumber = weekPart.replace(" ", "")
                                } else {
                                    todoActivity.weekNumber = ""
                                }
                                intent.putExtra(Constants.WEEK_NUMBER, todoActivity.weekNumber)

                                // Points default to 0 when the assignment has no pointsPossible.
                                val totalPoints = if (data?.pointsPossible != null) {
                                    data.pointsPossible!!.toInt()
                                } else {
                                    0
                                }

                                // The first submission type is sent as the raw API string. If data
                                // or its list is null, or the list is empty, this line throws and
                                // control goes to the catch.
                                val submissionType = data?.submissionTypes!![0]
                                // Each type's label is added to the activity's submissionModes,
                                // which this code never clears. An unrecognised type keeps the
                                // previous label, so ["online_upload", "other"] adds "File upload"
                                // twice, and an unrecognised first type adds an empty string.
                                for (type in data.submissionTypes!!) {
                                    when (type) {
                                        "not_graded" -> submissionMode = "Not graded"
                                        "online_text_entry" -> submissionMode = "Text entry"
                                        "online_upload" -> submissionMode = "File upload"
                                        "online_url" -> submissionMode = "Website URL"
                                        "media_recording" -> submissionMode = "Media recording"
                                        "none" -> submissionMode = "No submission"
                                        "discussion_topic" -> submissionMode = "Discussion Comment"
                                        "online_quiz" -> submissionMode = "Quizzes"
                                        else -> {
                                        }
                                    }
                                    todoActivity.submissionModes.add(submissionMode)
                                }

                                intent.putExtra(Constants.TOTAL_POINTS, totalPoints)
                                intent.putExtra(Constants.SUBMISSION_TYPE, submissionType)
                                // The modes are sent as the collection's string form, not as a
                                // list extra.
                                intent.putExtra(Constants.SUBMISSION_MODE, todoActivity.submissionModes.toString())
                                intent.putExtra(Constants.ASSIGNMENT_TYPE_QUIZ, data.isQuizAssignment)
                                intent.putExtra(Constants.COURSE_ID, todoActivity.courseId)
                                intent.putExtra(Constants.QUIZ_ID, data.quizId)
                                // The discussion URL extra is added only when both the topic and
                                // its URL are present.
                                if (data.discussionTopic != null) {
                                    if (data.discussionTopic!!.url != null) {
                                        intent.putExtra(Constants.DISCUSSION_URL, data.discussionTopic!!.url)
                                    }
                                }
                                // Assignments without dueAt get the literal text "No due date"
                                // instead of a date.
                                var dueDate = "No due date"
                                if (data.dueAt != null) {
                                    dueDate = data.dueAt!!
                                }
                                intent.putExtra(Constants.DUE_DATE, dueDate)
                                // The details screen opens only if every step above succeeded.
                                todoActivity.startActivity(intent)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            todoActivity.dataBindingCanvasCourses.centerProgressBarCanvasCourses.root
                                .visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
