/*
 * Shows a Canvas calendar screen: a collapsible month calendar above a list of the assignments,
 * events and to-dos due on the selected day. onCreate reads course maps, the auth token and user
 * ids from the launching intent, starts a course lookup, and wires swipe gestures and the calendar
 * listener. loadAssignments, loadEvents and loadTodos start fetches observed by listener objects
 * that are handed this activity, and the three cached response fields are what a day selection
 * reads. Selecting a day converts each cached item's date to a zero-padded year-month-day key,
 * keeps the items whose key equals the selected day's key, and hands the combined list to
 * bindEventsAdapter. Tapping a row opens the matching details screen, and the launcher fields
 * react to those screens' results by reloading or recreating.
 */
package edu.fenvefen.mobile.android.ui

import app.listeners.ActionClickListener8
import app.listeners.ActionClickListener9
import app.listeners.ActivityResourceObserver
import app.listeners.ActivityResultHandler
import app.listeners.ActivityResultRefresher
import app.callbacks.CalendarResultOrRefreshListener
import app.listeners.CanvasLoadObserver
import app.listeners.ResourceChangeObserver
import app.listeners.ResourceObserver3
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.shrikanthravi.collapsiblecalendarview.data.Day
import com.shrikanthravi.collapsiblecalendarview.view.OnSwipeTouchListener
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CalendarEventsCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCalenderBinding
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.repository.model.CanvasUserCoursesListBean
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Implements ConnectivityReceiver.ConnectivityReceiverListener so that onResume can register this
 * activity for connectivity changes. Most fields are public vars so the listener and observer
 * objects built with this activity can read and fill them.
 */
class CanvasCalenderActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Assigned in onCreate before any gesture or calendar listener is attached; it is lateinit, so
     * addEventTags, the swipe handlers or the day listeners would throw if they ran before that
     * assignment.
     */
    lateinit var collapsibleCalendar: CollapsibleCalendar
    /**
     * Replaced by a new adapter on every bindEventsAdapter call rather than updated in place.
     */
    var calendarEventsListAdapter: CalendarEventsCanvasAdapter? = null
    /**
     * Two-digit day of the selected calendar day: days 1 to 9 get a leading zero, 10 and up are
     * kept as they are.
     */
    var selectedDay: String? = null
    /**
     * Scratch value for assignment dates; it is overwritten for each assignment scanned, so after
     * a selection it holds the last assignment's day.
     */
    var dayFormatted: String? = null
    var monthFormatted: String? = null
    /**
     * Scratch values for event dates, overwritten per event in the same way as the assignment
     * ones.
     */
    var dayFormattedEvent: String? = null
    var monthFormattedEvent: String? = null
    /**
     * Scratch values for to-do dates, overwritten per to-do in the same way.
     */
    var dayFormattedTodo: String? = null
    var monthFormattedTodo: String? = null
    /**
     * Month of the selected day as two digits, already shifted from the calendar's zero-based
     * month to 1 to 12.
     */
    var selectedMonth: String? = null
    var selectedYear: String? = null
    /**
     * Comparison key built as year-MM-dd, for example month index 2 and day 7 give year-03-07.
     * Item dates are turned into exactly this form and compared as plain strings, so padding on
     * both sides must match.
     */
    var selectedDate: String? = null
    lateinit var dataBindingCalendarEvents: ActivityCalenderBinding //activity data binding
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var filtercourseIds: String? = null
    /**
     * Context codes passed to the assignment and event fetches. It starts with one entry,
     * "course_" followed by the intent's course id (for id 42 that is course_42, or just course_
     * when no id is given); once filterCourse is set, loadAssignments and loadEvents replace it
     * with one course_ entry per filter course.
     */
    var courseIdFromFilter = ArrayList<String>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Cached responses scanned on every day selection. Each is skipped while null, so a selection
     * made before a response arrives shows only the kinds already present.
     */
    var calendarAssignmentListResponse: CanvasCalendarBean? = null
    var calendarEventListResponse: CanvasCalendarBean? = null
    var calendarTodoListResponse: CanvasCalendarBean? = null
    /**
     * The user's courses; used to name each row's course in bindEventsAdapter and to build the
     * course lists sent to the event and to-do details screens.
     */
    var canvasUserCourses: CanvasUserCoursesListBean? = null
    /**
     * Course filter. Null means none has been chosen and filterMap returns its input as is; an
     * empty list keeps only to-dos without a course; a non-empty list keeps to-dos of those
     * courses plus course-less ones.
     */
    var filterCourse: ArrayList<CustomCourseDetails>? = null
    /**
     * Created anew in each onResume and unregistered in onPause, so it lives only while the screen
     * is in the foreground.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    var authToken: String? = null
    /**
     * Authorization header value built from authToken in onCreate; the fetch methods pass it with
     * a non-null assertion, so they rely on onCreate having run first.
     */
    var bearerAuthToken: String? = null
    var courseId: String? = null
    var courseID: String? = null
    /**
     * Canvas user id prefixed with "user_", e.g. id 7 gives user_7, passed to the assignment and
     * event fetches.
     */
    var canvasUserID: String? = null
    /**
     * Per-day lists: assignments, events and to-dos that match selectedDate, and their
     * concatenation shown in the list. All four are cleared at the start of each selection.
     */
    var selectedDateList = ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>()
    var selectedDateEventList = ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>()
    var selectedDateTodoList = ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>()
    var selectedDateTotalList = ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>()
    var totalAssignmentList = ArrayList<String>()
    var totalEventList = ArrayList<String>()
    var totalTodoList = ArrayList<String>()
    var finalTotalList = ArrayList<String>()

    /**
     * Maps received from the intent extras and forwarded unchanged to the event and to-do details
     * screens under the same keys.
     */
    var courseMap: HashMap<String, String> = HashMap()
    var sectionMap: HashMap<String, String> = HashMap()
    var courseIndexMap: HashMap<Int, String> = HashMap()

    var courseTitle: String = ""
    var userType: String? = null

    /**
     * Numeric Canvas user id from the intent, 0 when absent; it feeds canvasUserID and the
     * assignment details screen.
     */
    var canvasUserId: Int = 0

    /**
     * Reused for each assignment tap and cleared before filling, so labels from an earlier tap do
     * not carry over.
     */
    var typeList = ArrayList<String>()
    /**
     * Set to true by every reload path in this file before fetching again, including a reconnect
     * after a connectivity failure.
     */
    var initialCalendarLoad: Boolean? = false


    // The new to-do screen returns here: ActivityResultHandler kind 0 reloads the items and shows
    // the returned snackbar.
    val courseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    // The new event screen returns here: CalendarResultOrRefreshListener recreates the screen.
    val calendarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CalendarResultOrRefreshListener(this, 0))

    /**
     * The course filter screen returns its checked courses ("CourseList") here;
     * ActivityResultRefresher kind 0 stores them in filterCourse and reloads.
     */
    val markAsLaucher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultRefresher(this, 0)::onActivityResult)


    /**
     * Reload on a successful result: the selected day's assignments are dropped and
     * loadAssignments fetches again.
     */
    private val refreshLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A successful result that carries no intent is ignored, so nothing is cleared or
            // reloaded.
            if (result.data == null) {
                return@registerForActivityResult
            }
            // The items are reloaded, which rebuilds the selected day's list.
            selectedDateList.clear()
            // The flag is set before the fetch starts so that it already holds when the fetch is
            // observed.
            initialCalendarLoad = true
            loadAssignments()
        }
    }


    /**
     * Result of the to-do details screen
     */
    private val todoDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // As with refreshLauncher, a successful result without data causes no reload.
                if (result.data == null) {
                    return@registerForActivityResult
                }
                // Clearing first keeps stale assignments of the old selection from showing until
                // the reload lands.
                selectedDateList.clear()
                // The edited or deleted to-do is reloaded, as after a new to-do.
                initialCalendarLoad = true
                loadAssignments()
            }
        }

    /**
     * Result of the event details screen
     */
    private val eventDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // recreate() rebuilds the activity with its original intent, so onCreate runs
                // again and reads the same extras.
                recreate()
            }
        }


    companion object {
        /**
         * Log tag holding the class name.
         */
        var TAG: String = "CanvasCalenderActivity"
    }

    /**
     * To set-up the calendar
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calender)
        // The three maps are replaced only when the intent has extras; otherwise they stay the
        // empty maps from their declarations.
        if(intent.extras!=null){
            courseMap = intent.extras?.getSerializable("HashMap") as HashMap<String, String>
            sectionMap = intent.extras?.getSerializable("HashMapSection") as HashMap<String, String>
            courseIndexMap = intent.extras?.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }

        /**
         * To get the bearer auth token for the authentication
         */
        authToken = intent?.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Header in "Bearer <token>" form; the token is inserted as is.
        bearerAuthToken = "Bearer $authToken"

        // Missing course id becomes an empty string, giving the single context code course_ in the
        // list below.
        courseId = intent?.getStringExtra(Constants.COURSE_ID) ?: ""
        courseIdFromFilter.add("course_$courseId")


        /**
         * used to get the current date from the system itself
         */
        val date = Calendar.getInstance().time

        userType = intent?.extras?.getString("user_type")
        // Bundle.getInt returns 0 for a missing key, and the elvis covers a null intent or bundle.
        canvasUserId =  intent?.extras?.getInt(Constants.CANVAS_USER_ID) ?: 0
        // Bundle.getString yields null for a missing key, which the elvis turns into an empty
        // title.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""

        // Built once here; loadAssignments and loadEvents use it with a non-null assertion.
        canvasUserID = "user_$canvasUserId"

        /**
         * toolbar top left page title
         */
        findViewById<View>(R.id.calendarToolbar)
            .findViewById<CPTextView>(R.id.genericTitleTxt).text = getString(R.string.canvas_calander)
        // The create icon is made visible here; its click is handled by ActionClickListener9 built
        // with this activity and kind 0.
        findViewById<TextView>(R.id.createIcon).visibility = View.VISIBLE

        /**
         * toolbar top middle course title
         */
        findViewById<View>(R.id.calendarToolbar)
            .findViewById<CPTextView>(R.id.courseTitleTxt).text = courseTitle

        findViewById<TextView>(R.id.createIcon).setOnClickListener(ActionClickListener9(this, 0))

        // The calendar link click is handled by ActionClickListener8 with this activity and kind
        // 0.
        findViewById<TextView>(R.id.tvCalendarLink).setOnClickListener(ActionClickListener8(this, 0))

        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)

        val calendarSelectedDateMonth = findViewById<TextView>(R.id.tv_date)
        val calendarTodayDateMonth = findViewById<TextView>(R.id.calendarTodayDateMonth)
        // Assigned before the swipe and calendar listeners below, which all use it.
        collapsibleCalendar = findViewById(R.id.collapsibleCalendarView)

        /**
         * bind adapter with viewmodel for getting API
         */
        val rvAdapter = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        // ViewModelProvider returns the existing CanvasCourseListViewModel for this activity if
        // one was already created, so the factory only matters for the first creation.
        canvasCourseListViewModel =
            ViewModelProvider(this, rvAdapter).get(CanvasCourseListViewModel::class.java)
        // Course details use the ids stored in CapellaKeyStore, not the intent's token, with empty
        // strings when they are null; the result is observed by ResourceChangeObserver with kind
        // 0.
        canvasCourseListViewModel.getCanvasUserCourseDetails(
            CapellaKeyStore.authCanvasAccessToken ?: "",
            CapellaKeyStore.authCanvasUserId ?: ""
        ).observe(
            this@CanvasCalenderActivity,
            ResourceChangeObserver(this@CanvasCalenderActivity, 0),
        )

        /**
         * To scroll left, right, bottom and top
         */
        scrollView.setOnTouchListener(object : OnSwipeTouchListener(this) {
            // Horizontal swipes move the selection one day: right goes to nextDay, left to
            // prevDay.
            override fun onSwipeRight() {
                collapsibleCalendar.nextDay()
            }

            override fun onSwipeLeft() {
                collapsibleCalendar.prevDay()
            }

            override fun onSwipeBottom() {

                // Vertical swipes expand or collapse the calendar; each checks the current state
                // first so a swipe in the same direction twice does nothing the second time.
                if (!collapsibleCalendar.expanded) {
                    collapsibleCalendar.expand(400)
                }
            }

            override fun onSwipeTop() {
                if (collapsibleCalendar.expanded) {
                    collapsibleCalendar.collapse(400)
                }
            }
        })


        /**
         * For expanding the header
         */
        collapsibleCalendar.setExpandIconVisible(true)

        // get current date
        val cal = GregorianCalendar()


        // set today date and expand calendar
        collapsibleCalendar.expand(400)
        // Calendar.MONTH is zero-based, so the Day holds a zero-based month; onDaySelect adds 1
        // and addEventTags subtracts 1 to match this.
        collapsibleCalendar.setSelectedDay(
            Day(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
        )
        // The listener handles header taps, day selection and the today button; the month, week,
        // item and data callbacks are left empty.
        collapsibleCalendar.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            override fun onClickListener() {
                // Tapping the header toggles between expanded and collapsed.
                if (collapsibleCalendar.expanded) collapsibleCalendar.collapse(400) else collapsibleCalendar.expand(
                    400
                )
            }

            // Builds the selectedDate key from the calendar's selection, then rebuilds the day's
            // list from the cached responses without a new fetch.
            override fun onDaySelect() {
                val day: Day? = collapsibleCalendar.selectedDay
                selectedDay = day?.day?.toString()
                // Only the single-digit strings 1 to 9 get a leading zero; for example 7 becomes
                // 07 while 12 stays 12.
                if (selectedDay in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                    selectedDay = "0$selectedDay"
                }
                // Adds 1 to the zero-based month, so index 0 becomes 1 and then 01 below.
                selectedMonth = collapsibleCalendar.selectedDay?.month?.plus(1).toString()
                if (selectedMonth in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                    selectedMonth = "0$selectedMonth"
                }
                selectedYear = collapsibleCalendar.selectedDay?.year?.toString()

                // For example year, month 03 and day 07 give year-03-07, the same shape the item
                // dates are converted to.
                selectedDate = "$selectedYear-$selectedMonth-$selectedDay"
                // Offline, the lists are not rebuilt at all; the previous list stays bound and the
                // offline layout is shown instead.
                if (Util.isDeviceOnline(this@CanvasCalenderActivity)) {
                    // Shows the content area and hides the on-screen offline layout in case an
                    // earlier offline selection showed it.
                    findViewById<RelativeLayout>(R.id.relativeLl).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.scrollView).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
                    findViewById<View>(R.id.networkLayout_on_screen).visibility =
                        View.GONE

                    // All four lists are cleared before scanning, since each selection rebuilds
                    // them from scratch.
                    selectedDateTotalList.clear()
                    selectedDateList.clear()
                    selectedDateEventList.clear()
                    selectedDateTodoList.clear()
                    // Assignments are matched on their due date; an assignment with no due date
                    // gets an empty key, which cannot equal selectedDate because that always
                    // contains two dashes.
                    if (calendarAssignmentListResponse != null) {
                        for (data in calendarAssignmentListResponse!!) {
                            val date = if (data.assignment?.dueAt != null) {
                                // The UTC due time is converted to local time and then passed to
                                // convertDateLocalToCSTCanvasNotification; the code expects the
                                // result to begin with month/day/year before the first space.
                                val convertedTime = Util.convertUtcToLocalCalendar(
                                    data.assignment?.dueAt,
                                    Constants.DATE_FORMAT_AM_PM
                                )
                                val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                var split = finalTime!!.split(" ")
                                // The date part is split on slashes into month, day and year in
                                // that order.
                                var split1 = split[0].split("/")
                                var month = split1[0]
                                var day = split1[1]
                                var year = split1[2].toInt()

                                // Parsing to Int drops any leading zero before padding again, so
                                // 07 and 7 both end up as 07 and match the selected key.
                                dayFormatted = day.toInt().toString()
                                monthFormatted = month.toInt().toString()
                                if (dayFormatted in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    dayFormatted = "0$dayFormatted"
                                }
                                if (monthFormatted in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    monthFormatted = "0$monthFormatted"
                                }

                                "$year-$monthFormatted-$dayFormatted"
                            } else {
                                ""
                            }

                            // A plain string comparison of year-MM-dd keys decides membership.
                            if (date == selectedDate) {
                                selectedDateList.add(data)
                            }
                        }

                    }

                    // Items are appended in a fixed order: the day's assignments, then events,
                    // then filtered to-dos.
                    selectedDateTotalList.addAll(selectedDateList)

                    if (calendarEventListResponse != null) {
                        for (data in calendarEventListResponse!!) {
                            // Events are matched on their start; an event with no start gets an
                            // empty key and is never shown, even when it is all-day.
                            val date = if (data.startAt != null) {
                                /**
                                 * All-day events carry a plain year-month-day date
                                 */
                                val (year, month, day) = if (data.allDay == true && data.allDayDate != null) {
                                    val split = data.allDayDate!!.split("-")
                                    Triple(split[0].toInt(), split[1].toInt(), split[2].toInt())
                                } else {
                                    // Other events convert startAt the same way as assignment due
                                    // dates.
                                    val convertedTime = Util.convertUtcToLocalCalendar(
                                        data.startAt,
                                        Constants.DATE_FORMAT_AM_PM
                                    )
                                    val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                    val split = finalTime!!.split(" ")
                                    val split1 = split[0].split("/")
                                    // The converted text reads month/day/year, so the Triple
                                    // reorders it to year, month, day to match the all-day branch.
                                    Triple(split1[2].toInt(), split1[0].toInt(), split1[1].toInt())
                                }

                                // The Ints are already free of leading zeros, so padding yields
                                // the two-digit form, e.g. 3 becomes 03.
                                dayFormattedEvent = day.toString()
                                monthFormattedEvent = month.toString()
                                if (dayFormattedEvent in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    dayFormattedEvent = "0$dayFormattedEvent"
                                }
                                if (monthFormattedEvent in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    monthFormattedEvent = "0$monthFormattedEvent"
                                }


                                "$year-$monthFormattedEvent-$dayFormattedEvent"
                            } else {
                                ""
                            }

                            if (date == selectedDate) {
                                selectedDateEventList.add(data)
                            }
                        }

                    }

                    // The day's events follow the assignments in the combined list.
                    selectedDateTotalList.addAll(selectedDateEventList)

                    if (calendarTodoListResponse != null) {
                        for (data in calendarTodoListResponse!!) {
                            val date = if (data.todoDate != null) {
                                val convertedTime = Util.convertUtcToLocalCalendar(
                                    data.todoDate,
                                    Constants.DATE_FORMAT_AM_PM
                                )
                                val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                var split = finalTime!!.split(" ")
                                var split1 = split[0].split("/")
                                var month = split1[0]
                                var day = split1[1]
                                var year = split1[2].toInt()

                                // Parsing drops a leading zero before padding, as with
                                // assignments.
                                dayFormattedTodo = day.toInt().toString()
                                monthFormattedTodo = month.toInt().toString()
                                if (dayFormattedTodo in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    dayFormattedTodo = "0$dayFormattedTodo"
                                }
                                if (monthFormattedTodo in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                    monthFormattedTodo = "0$monthFormattedTodo"
                                }

                                "$year-$monthFormattedTodo-$dayFormattedTodo"
                            } else {
                                ""
                            }
                            if (date == selectedDate) {
                                selectedDateTodoList.add(data)
                            }
                        }

                    }

                    // Only to-dos pass through the course filter; the day's assignments and events
                    // were added without it.
                    val map = filterMap(selectedDateTodoList)
                    // filterMap can return null when the to-do list is null and no filter applies,
                    // so the null or empty check guards addAll.
                    if (!map.isNullOrEmpty()) {
                        selectedDateTotalList.addAll(map)
                    }

                    // The no-events text shows only when none of the three kinds matched the
                    // selected day.
                    findViewById<TextView>(R.id.tv_no_events).visibility =
                        if (selectedDateTotalList.size == 0) { View.VISIBLE } else { View.GONE }

                    // A new adapter is built on each selection with the combined list.
                    bindEventsAdapter(selectedDateTotalList)

                } else {
                    // Offline: the on-screen offline layout is shown and the add button,
                    // connectivity banner and progress spinner are hidden.
                    findViewById<View>(R.id.networkLayout_on_screen).visibility = View.VISIBLE
                    findViewById<FloatingActionButton>(R.id.add_fab).visibility = View.GONE
                    findViewById<View>(R.id.networkLayoutCalendar).visibility = View.GONE
                    findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                        View.GONE
                }

            }

            override fun onItemClick(v: View) {}
            override fun onDataUpdate() {}
            override fun onMonthChange() {}
            override fun onWeekChange(position: Int) {}

            // The today button rebuilds the list only when the selected day-of-month equals the
            // day-of-month of the date captured at the start of onCreate.
            override fun onTodayClick() {
                OmnitureTrack.trackAction("canvas:calendar:today")

                // date is the value taken from Calendar.getInstance() in onCreate, formatted as a
                // two-digit day.
                val currentDate = DateFormat.format("dd", date).toString()
                val dayCalendar =
                    collapsibleCalendar.selectedDay!!.day.toString()
                // Pads the selected day to two digits so it compares with the "dd" text; for
                // example day 5 becomes 05.
                val SelectedDate =
                    if (collapsibleCalendar.selectedDay!!.day < 10) "0$dayCalendar" else collapsibleCalendar.selectedDay!!.day.toString()

                // Only the day-of-month numbers are compared here.
                if (SelectedDate == currentDate) {

                    selectedDay = collapsibleCalendar.selectedDay?.day?.toString()
                    if (selectedDay in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                        selectedDay = "0$selectedDay"
                    }
                    selectedMonth = collapsibleCalendar.selectedDay?.month?.plus(1).toString()
                    if (selectedMonth in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                        selectedMonth = "0$selectedMonth"
                    }
                    selectedYear = collapsibleCalendar.selectedDay?.year?.toString()

                    // Same key construction as onDaySelect.
                    selectedDate = "$selectedYear-$selectedMonth-$selectedDay"
                    // From here the rebuild is the same as in onDaySelect: clear, scan the three
                    // cached responses, filter to-dos, then bind.
                    if (Util.isDeviceOnline(this@CanvasCalenderActivity)) {
                        findViewById<RelativeLayout>(R.id.relativeLl).visibility = View.VISIBLE
                        findViewById<NestedScrollView>(R.id.scrollView).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
                        findViewById<View>(R.id.networkLayout_on_screen).visibility = View.GONE

                        selectedDateTotalList.clear()
                        selectedDateList.clear()
                        selectedDateEventList.clear()
                        selectedDateTodoList.clear()
                        if (calendarAssignmentListResponse != null) {
                            for (data in calendarAssignmentListResponse!!) {
                                // Assignment due dates go through the same conversion and padding
                                // as in onDaySelect.
                                val date = if (data.assignment?.dueAt != null) {
                                    val convertedTime = Util.convertUtcToLocalCalendar(
                                        data.assignment?.dueAt,
                                        Constants.DATE_FORMAT_AM_PM
                                    )
                                    val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                    var split = finalTime!!.split(" ")
                                    var split1 = split[0].split("/")
                                    var month = split1[0]
                                    var day = split1[1]
                                    var year = split1[2].toInt()

                                    dayFormatted = day.toInt().toString()
                                    monthFormatted = month.toInt().toString()
                                    if (dayFormatted in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                        dayFormatted = "0$dayFormatted"
                                    }
                                    if (monthFormatted in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
                                        monthFormatted = "0$monthFormatted"
                                    }

                                    "$year-$monthFormatted-$dayFormatted"
                                } else {
                                    ""
                                }

                                if (date == selectedDate) {
                                    selectedDateList.add(data)
                                }
                            }

                        }

                        selectedDateTotalList.addAll(selectedDateList)

                        if (calendarEventListResponse != null) {
                            for (data in calendarEventListResponse!!) {
                                // All-day events use allDayDate directly; others go through the
                                // time conversion.
                                val date = if (data.startAt != null) {
                                    /**
                                     * All-day events carry a plain year-month-day date
                                     */
                                    val (year, month, day) = if (data.allDay == true && data.allDayDate != null) {
                                        val split = data.allDayDate!!.split("-")
                                        Triple(
                                            split[0].toInt(),
                                            split[1].toInt(),
                                            split[2].toInt()
                                        )
                                    } else {
                                        val convertedTime = Util.convertUtcToLocalCalendar(
                                            data.startAt,
                                            Constants.DATE_FORMAT_AM_PM
                                        )
                                        val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                        val split = finalTime!!.split(" ")
                                        val split1 = split[0].split("/")
                                        Triple(
                                            split1[2].toInt(),
                                            split1[0].toInt(),
                                            split1[1].toInt()
                                        )
                                    }

                                    dayFormattedEvent = day.toString()
                                    monthFormattedEvent = month.toString()
                                    if (dayFormattedEvent in
                                        listOf(
                                            "1",
                                            "2",
                                            "3",
                                            "4",
                                            "5",
                                            "6",
                                            "7",
                                            "8",
                                            "9"
                                        )
                                    ) {
                                        dayFormattedEvent = "0$dayFormattedEvent"
                                    }
                                    if (monthFormattedEvent in
                                        listOf(
                                            "1",
                                            "2",
                                            "3",
                                            "4",
                                            "5",
                                            "6",
                                            "7",
                                            "8",
                                            "9"
                                        )
                                    ) {
                                        monthFormattedEvent = "0$monthFormattedEvent"
                                    }


                                    "$year-$monthFormattedEvent-$dayFormattedEvent"
                                } else {
                                    ""
                                }

                                if (date == selectedDate) {
                                    selectedDateEventList.add(data)
                                }
                            }

                        }

                        // Events follow assignments in the combined list.
                        selectedDateTotalList.addAll(selectedDateEventList)

                        if (calendarTodoListResponse != null) {
                            for (data in calendarTodoListResponse!!) {
                                // To-do dates use the same conversion as assignments.
                                val date = if (data.todoDate != null) {
                                    val convertedTime = Util.convertUtcToLocalCalendar(
                                        data.todoDate,
                                        Constants.DATE_FORMAT_AM_PM
                                    )
                                    val finalTime =Util.convertDateLocalToCSTCanvasNotification(convertedTime)
                                    val split = finalTime!!.split(" ")
                                    val split1 = split[0].split("/")
                                    val month = split1[0]
                                    val day = split1[1]
                                    val year = split1[2].toInt()
                                    dayFormattedTodo = day.toInt().toString()
                                    monthFormattedTodo = month.toInt().toString()
                                    if (dayFormattedTodo in
                                        listOf(
                                            "1",
                                            "2",
                                            "3",
                                            "4",
                                            "5",
                                            "6",
                                            "7",
                                            "8",
                                            "9"
                                        )
                                    ) {
                                        dayFormattedTodo = "0$dayFormattedTodo"
                                    }
                                    if (monthFormattedTodo in
                                        listOf(
                                            "1",
                                            "2",
                                            "3",
                                            "4",
                                            "5",
                                            "6",
                                            "7",
                                            "8",
                                            "9"
                                        )
                                    ) {
                                        monthFormattedTodo = "0$monthFormattedTodo"
                                    }


                                    "$year-$monthFormattedTodo-$dayFormattedTodo"
                                } else {
                                    ""
                                }
                                if (date == selectedDate) {
                                    selectedDateTodoList.add(data)
                                }
                            }

                        }

                        // Only to-dos pass through the course filter, as in onDaySelect.
                        val map = filterMap(selectedDateTodoList)
                        if (map != null && map.isNotEmpty()) {
                            selectedDateTotalList.addAll(map)
                        }

                        // Shows the empty message only when no item matched.
                        findViewById<TextView>(R.id.tv_no_events).visibility =
                            if (selectedDateTotalList.size == 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        bindEventsAdapter(selectedDateTotalList)

                    } else {
                        // Offline: same layout changes as the offline branch of onDaySelect.
                        findViewById<View>(R.id.networkLayout_on_screen).visibility = View.VISIBLE
                        findViewById<FloatingActionButton>(R.id.add_fab).visibility = View.GONE
                        findViewById<View>(R.id.networkLayoutCalendar).visibility = View.GONE
                        findViewById<View>(R.id.center_progress_bar_calendar_events).visibility =
                            View.GONE
                    }
                }
            }

            override fun onDayChanged() {

            }
        })

    }

    /**
     * Registers the connectivity receiver
     */
    override fun onResume() {
        // Registers this activity as the connectivity listener and a fresh receiver that is given
        // the networkLayoutCalendar view; it must be paired with the unregister in onPause.
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver =
            ConnectivityReceiver(findViewById<View>(R.id.networkLayoutCalendar))
        // The receiver listens for the ConnectivityManager connectivity broadcast action.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)

    }

    override fun onPause() {
        super.onPause()
        // After any onResume the receiver is non-null, so the unregister pairs with the register;
        // the listener is also cleared.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }


    /**
     * Filters the items by the selected courses; without a course filter the items are returned unchanged
     */
    fun filterItemsByCourse(filterObject: ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>?) = filterMap(filterObject)

    /**
     * Filters calendar items by course and removes duplicate ids. With filterCourse null the input
     * comes back unchanged, including a null input.
     */
    private fun filterMap(filterObject: ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>?): List<CanvasCalendarBean.CanvasCalendarBeanItem>? {
        val mutableList = ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>()
        if (filterCourse != null) {
            // An empty filter keeps only items without a course id, deduplicated by id.
            if (filterCourse!!.isEmpty()) {
                val tempList = filterObject?.filter { it.courseId == null }
                return tempList?.distinctBy { it.id }
            } else if (!filterObject.isNullOrEmpty()) {
                // Each filter course adds the items whose course id matches its shortCourseId
                // exactly (case-sensitive) plus every course-less item. For filters A and B with
                // items x (no course), y (A) and z (C): A adds x and y, B adds x, giving x, y, x.
                filterCourse?.forEach { filter ->
                    val filteredList = filterObject.filter {
                        (it.courseId == null) || it.courseId.equals(
                            filter.shortCourseId,
                            ignoreCase = false
                        )
                    }
                    if (filteredList.isNotEmpty()) {
                        mutableList.addAll(filteredList)
                    }
                }
                // Deduplication by id removes the repeats, so the example above returns x then y;
                // the first occurrence's order is kept.
                return mutableList.distinctBy { it.id }
            }
        }
        // Reached when no filter is set, or when a non-empty filter meets a null or empty input.
        return filterObject
    }

    /**
     * @param calendarEventsList is the  list of the particular  day of the month
     * To display events of particular day
     */

    fun bindEventsAdapter(calendarEventsList: ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>) {

        /**
         * Sets the course name of each item from the user's courses
         */
        if (canvasUserCourses?.isNotEmpty() == true) {
            calendarEventsList.forEach {
                it.todoContextName =
                    canvasUserCourses?.find { item -> item.id.toString() == (it.courseId ?: "0") }?.name
            }

        }


        // A new CalendarEventsCanvasAdapter is created on each call with the given list and a
        // click listener.
        val calendarListView = findViewById<RecyclerView>(R.id.calendarListView)
        calendarEventsListAdapter = CalendarEventsCanvasAdapter(
            this@CanvasCalenderActivity, calendarEventsList,
            object : CalendarEventsCanvasAdapter.CalendarEventsItemListener {
                // The item's type string picks the screen: event, assignment, or anything else,
                // which is treated as a to-do.
                override fun onItemClicked(calendarEventsItem: CanvasCalendarBean.CanvasCalendarBeanItem) {
                    if (calendarEventsItem.type == "event") {

                        // Only courses with a non-empty course code are sent, each as a
                        // CustomCourseDetails with the course id and name.
                        val courseDetailsList = arrayListOf<CustomCourseDetails>()
                        if (canvasUserCourses?.isNotEmpty() == true) {
                            canvasUserCourses?.forEach {
                                if (!it.courseCode.isNullOrEmpty()) courseDetailsList.add(
                                    CustomCourseDetails(it.id.toString(), "", it.name, it.name, false)
                                )
                            }
                        }
                        val intentCalendar = Intent(
                            this@CanvasCalenderActivity,
                            CanvasCalendarEventDetailsActivity::class.java
                        )



                        intentCalendar.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)

                        // The course list and the three maps go in one Bundle added with
                        // putExtras, next to the individual extras.
                        val i = Bundle()
                        i.putParcelableArrayList("CourseDetailsList", courseDetailsList)
                        i.putSerializable("HashMap", courseMap)
                        i.putSerializable("HashMapSection", sectionMap)
                        i.putSerializable("HashMapCourseIndex", courseIndexMap)
                        intentCalendar.putExtras(i)

                        intentCalendar.putExtra(
                            "webview_content",
                            calendarEventsItem.description
                        )


                        // Event identity, course and timing are sent separately, including both
                        // startAt and allDayDate plus the allDay flag.
                        intentCalendar.putExtra(Constants.EVENT_ITEM_ID, calendarEventsItem.id)
                        intentCalendar.putExtra(Constants.EVENT_COURSE_ID, calendarEventsItem.courseId)
                        intentCalendar.putExtra("user_type", userType)
                        intentCalendar.putExtra("EventTitle", calendarEventsItem.title)
                        intentCalendar.putExtra("EventStartDate", calendarEventsItem.startAt)
                        intentCalendar.putExtra("EventEndDate", calendarEventsItem.endAt)
                        intentCalendar.putExtra("EventAlldaydDate", calendarEventsItem.allDayDate)
                        intentCalendar.putExtra("AllDay", calendarEventsItem.allDay)
                        intentCalendar.putExtra("EventLocation", calendarEventsItem.locationName)
                        intentCalendar.putExtra("ContextName", calendarEventsItem.contextName)
                        intentCalendar.putExtra("CourseTitle", courseTitle)
                        intentCalendar.putExtra(
                            Constants.COURSE_ID,
                            courseId
                        )
                        // The reorder flag asks the system to bring an existing instance of the
                        // details activity to the front instead of creating a new one.
                        intentCalendar.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                        // Launched through eventDetailsLauncher, so a successful result recreates
                        // this screen.
                        eventDetailsLauncher.launch(intentCalendar)

                    } else if (calendarEventsItem.type == "assignment") {
                        // Assignment taps open the assignment details screen with the assignment
                        // description, ids, token, user id and derived labels.
                        val intentCalendar = Intent(
                            this@CanvasCalenderActivity,
                            CanvasAssignmentDetailsActivity::class.java
                        )
                        // The same description is sent both as webview_content and as the in-app
                        // URL extra.
                        intentCalendar.putExtra(
                            "webview_content",
                            calendarEventsItem.assignment?.description
                        )
                        intentCalendar.putExtra(
                            Constants.URL_FOR_IN_APP,
                            calendarEventsItem.assignment?.description
                        )
                        intentCalendar.putExtra("CourseTitle", courseTitle)
                        intentCalendar.putExtra(Constants.COURSE_ID, courseId)
                        intentCalendar.putExtra(Constants.EVENT_ITEM_ID, calendarEventsItem.id)
                        intentCalendar.putExtra(Constants.EVENT_COURSE_ID, calendarEventsItem.courseId)
                        intentCalendar.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
                        intentCalendar.putExtra(Constants.CANVAS_USER_ID, canvasUserId)
                        intentCalendar.putExtra("user_type", userType)
                        intentCalendar.putExtra(
                            Constants.CANVAS_ASSIGNMENT_ID,
                            calendarEventsItem.assignment?.id
                        )
                        // Points default to 0 when the assignment or its points are null.
                        val totalPoints: Int =
                            calendarEventsItem.assignment?.pointsPossible?.toInt() ?: 0
                        // The first submission type is sent as the raw submission type; the full
                        // list is translated below.
                        val submissionModeType: String? =
                            calendarEventsItem.assignment?.submissionTypes!![0]

                        var submissionModeTypeName = ""

                        // typeList is a field reused across taps, so it is cleared before filling.
                        typeList.clear()
                        // Each known submission type string is mapped to a display label and
                        // appended in the order received.
                        calendarEventsItem.assignment?.submissionTypes!!.forEach {
                            when (it) {
                                "not_graded" -> submissionModeTypeName = "Not graded"
                                "online_text_entry" -> submissionModeTypeName = "Text entry"
                                "online_upload" -> submissionModeTypeName = "File upload"
                                "online_url" -> submissionModeTypeName = "Website URL"
                                "media_recording" -> submissionModeTypeName =
                                    "Media recording"

                                "none" -> submissionModeTypeName =
                                    "No submission"

                                "discussion_topic" -> submissionModeTypeName =
                                    "Discussion Comment"

                                "online_quiz" -> submissionModeTypeName = "Quizzes"
                            }
                            typeList.add(submissionModeTypeName)


                        }
                        intentCalendar.putExtra(Constants.TOTAL_POINTS, totalPoints)
                        intentCalendar.putExtra(Constants.SUBMISSION_TYPE, submissionModeType)
                        // ArrayList.toString produces bracketed, comma-separated text, e.g. [Text
                        // entry, File upload].
                        intentCalendar.putExtra(Constants.SUBMISSION_MODE,typeList.toString())
                        intentCalendar.putExtra(
                            Constants.ASSIGNMENT_TYPE_QUIZ,
                            calendarEventsItem.assignment?.isQuizAssignment
                        )
                        intentCalendar.putExtra(
                            Constants.COURSE_ID,
                            intentCalendar.getStringExtra(Constants.COURSE_ID) ?: ""
                        )

                        // The original quiz id is sent as given, which may be null for assignments
                        // that are not quizzes.
                        intentCalendar.putExtra(
                            Constants.QUIZ_ID,
                            calendarEventsItem.assignment?.originalQuizId
                        )

                        // The discussion URL is sent only when both the topic and its URL are
                        // present.
                        if(calendarEventsItem.assignment?.discussionTopic != null) {
                            if(calendarEventsItem.assignment?.discussionTopic!!.url != null) {
                                intentCalendar.putExtra(
                                    Constants.DISCUSSION_URL,
                                    calendarEventsItem.assignment?.discussionTopic!!.url
                                )
                            }
                        }

                        // Status is chosen in order: a submitted or graded workflow state in title
                        // case; otherwise Submitted when there are submitted submissions;
                        // otherwise Missing when the due date is past; otherwise Not submitted.
                        val status = if (calendarEventsItem.assignment?.workflowState == "submitted" || calendarEventsItem.assignment?.workflowState == "graded") {
                            Util.toTitleCase(calendarEventsItem.assignment?.workflowState!!)
                        } else if (calendarEventsItem.assignment?.hasSubmittedSubmissions!!) {
                            "Submitted"
                        } else if (calendarEventsItem.assignment?.dueAt != null && Util.isPastDate(
                                calendarEventsItem.assignment?.dueAt!!
                            )
                        ) {
                            "Missing"
                        } else {
                            "Not submitted"
                        }
                        intentCalendar.putExtra(Constants.STATUS, status)
                        // The raw due date string is sent, or the text No due date when the
                        // assignment has none.
                        intentCalendar.putExtra(
                            Constants.DUE_DATE,
                            if (calendarEventsItem.assignment?.dueAt != null) calendarEventsItem.assignment?.dueAt else "No due date"
                        )
                        intentCalendar.putExtra(
                            Constants.TITLE,
                            calendarEventsItem.assignment?.name
                        )
                        // Started with startActivity, so this screen gets no result back from the
                        // assignment details.
                        startActivity(intentCalendar)
                    } else {
                        // Any type other than event or assignment opens the to-do details screen,
                        // with the same course list and maps as an event.
                        val courseDetailsList = arrayListOf<CustomCourseDetails>()


                        if (canvasUserCourses?.isNotEmpty() == true) {
                            canvasUserCourses?.forEach {
                                if (!it.courseCode.isNullOrEmpty()) courseDetailsList.add(
                                    CustomCourseDetails(it.id.toString(), "", it.name, it.name, false)
                                )
                            }
                        }


                        val todoCalendar = Intent(
                            this@CanvasCalenderActivity,
                            CanvasCalendarToDoDetailsActivity::class.java
                        )
                        todoCalendar.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)

                        val i = Bundle()
                        i.putParcelableArrayList("CourseDetailsList", courseDetailsList)
                        i.putSerializable("HashMap", courseMap)
                        i.putSerializable("HashMapSection", sectionMap)
                        i.putSerializable("HashMapCourseIndex", courseIndexMap)
                        todoCalendar.putExtras(i)

                        todoCalendar.putExtra(
                            "webview_content", calendarEventsItem.details
                        )
                        // To-do identity, title, course and date are sent under to-do-specific
                        // keys.
                        todoCalendar.putExtra(Constants.TODO_ITEM_ID, calendarEventsItem.id)
                        todoCalendar.putExtra("ToDoTitle", calendarEventsItem.title)
                        todoCalendar.putExtra(Constants.TODO_COURSE_ID, calendarEventsItem.courseId)
                        todoCalendar.putExtra("ToDoDate", calendarEventsItem.todoDate)
                        todoCalendar.putExtra("CourseTitle", courseTitle)
                        todoCalendar.putExtra(Constants.COURSE_ID, courseId)
                        todoCalendar.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        todoDetailsLauncher.launch(todoCalendar)

                    }

                }
            })
        // Attaching the adapter replaces whatever adapter the list showed before.
        calendarListView.adapter = calendarEventsListAdapter
    }

    /**
     * Marks the given dates on the calendar
     */
    fun addEventTags(assignmentDateList: ArrayList<String>) {
        // Marks each given date on the calendar in one colour. Strings containing a T are treated
        // as timestamps and converted like item dates; others are read as year-month-day.
        for (data in assignmentDateList) {
            var month = 0
            var day = 0
            var year = 0
            if (data.contains("T")) {
                // Converted the same way as assignment due dates, then read as month/day/year from
                // the part before the first space.
                val convertedTime = Util.convertUtcToLocalCalendar(
                    data,
                    Constants.DATE_FORMAT_AM_PM
                )
                val finalTime = Util.convertDateLocalToCSTCanvasNotification(convertedTime)

                val split = finalTime!!.split(" ")
                val split1 = split[0].split("/")
                month = split1[0].toInt()
                day = split1[1].toInt()
                year = split1[2].toInt()
            } else {
                // A date-only string is split on dashes into year, month and day in that order.
                val split = data.split("-")
                year = split[0].toInt()
                month = split[1].toInt()
                day = split[2].toInt()
            }

            // The month is reduced by 1 because the calendar uses zero-based months, as seen in
            // onCreate's setSelectedDay.
            collapsibleCalendar.addEventTag(year, month - 1, day, getColor(R.color.blueBackButton))
        }

    }


    /**
     * To make the API call to get the assignments details
     */
    fun loadAssignments() {
        // ViewModelProvider hands back the activity's existing CanvasViewModel when there is one,
        // so repeated calls share one instance.
        val rvAdapter = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        canvasViewModel =
            ViewModelProvider(this, rvAdapter).get(CanvasViewModel::class.java)
        // Once a filter exists, the context codes are rebuilt from it; an empty filter leaves the
        // list empty.
        if (filterCourse != null) {
            courseIdFromFilter.clear()
            filterCourse?.forEach { data ->
                courseIdFromFilter.add("course_${data.shortCourseId}")
            }
        }
        // Fetches assignment items for the user and the context codes; the result is observed by
        // ResourceObserver3 with kind 0, and a new observer is added on each call.
        canvasViewModel.getCalendarAssignmentsByUserAPI(
            bearerAuthToken!!, canvasUserID!!, courseIdFromFilter, true, true,
            "assignment", "100"
        ).observe(this@CanvasCalenderActivity, ResourceObserver3(this@CanvasCalenderActivity, 0)
        )

    }

    /**
     * To check for the internet
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {

        // Only a reconnect that follows a connectivity failure clears the flag and sets
        // initialCalendarLoad. A disconnect marks the failure.
        if (isConnected && isNetworkFailedDueToConnectivity() == true) {
            // Clearing the flag means later reconnects do nothing until another disconnect sets it
            // again.
            setNetworkFailedDueToConnectivity(null)

            initialCalendarLoad = true

        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }

    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * To load the event details
     */
    fun loadEvents() {
        // Gets the same shared CanvasViewModel as loadAssignments.
        val rvAdapter = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        canvasViewModel =
            ViewModelProvider(this, rvAdapter).get(CanvasViewModel::class.java)
        // Rebuilds the context codes from the filter courses, as loadAssignments does.
        if (filterCourse != null) {
            courseIdFromFilter.clear()
            filterCourse?.forEach { data ->
                courseIdFromFilter.add("course_${data.shortCourseId}")
            }
        }
        // Same call as loadAssignments with type event; the result goes to
        // ActivityResourceObserver with kind 0.
        canvasViewModel.getCalendarAssignmentsByUserAPI(
            bearerAuthToken!!, canvasUserID!!, courseIdFromFilter, true, true,
            "event", "100"
        ).observe(this@CanvasCalenderActivity, ActivityResourceObserver(this@CanvasCalenderActivity, 0))

    }


    /**
     * Loads the user's to-do list
     */
    fun loadTodos() {
        // Sets a vertical LinearLayoutManager on the list before fetching to-dos; it is the only
        // place in this file that gives the list a layout manager.
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.calendarListView).layoutManager = layoutManager
        val rvAdapter = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        canvasViewModel =
            ViewModelProvider(this, rvAdapter).get(CanvasViewModel::class.java)
        // To-dos are fetched with only the bearer token, with no user id or context codes; the
        // result goes to CanvasLoadObserver with kind 1.
        canvasViewModel.getCalendarTodoByUserAPI(
            bearerAuthToken!!, "100"
        ).observe(this@CanvasCalenderActivity, CanvasLoadObserver(this@CanvasCalenderActivity, 1))

    }
}
