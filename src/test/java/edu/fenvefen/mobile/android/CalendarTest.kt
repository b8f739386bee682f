/*
 * Exercises the course calendar end to end under Robolectric: each test starts fresh servers,
 * signs user 5101 in through the key store, opens the NURS4010 course home and reaches the
 * calendar through its menu. The helpers chain together: calendar() builds the screen and keeps
 * its controller, current() waits for the assignment, event and to-do loads to finish, selectDay()
 * steps the collapsible calendar to a day key, and dayList() reads the titles shown for that day.
 * Child screens are started by hand from the intents the parent queued, and their results are
 * handed back with returnResult(), so every create, edit or delete runs the same reload path a
 * device would.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import edu.fenvefen.mobile.android.adapters.CalendarEventsViewHolder
import edu.fenvefen.mobile.android.ui.CanvasCalendarCourseFilterActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.AuthStub
import stubserver.StubServers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/** Calendar jobs: the month/day calendar from the course home, the course filter, and events and to-dos created, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    /**
     * Assigned before each test and stopped after it, so no test sees servers left running by
     * another.
     */
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        // Runs before every test method, so each calendar() call below talks to servers started
        // for that test.
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    /** Signs learner1 in to Canvas (token, id and name in the key store) and opens the NURS4010 course home. */
    private fun courseHome(): CanvasCourseMenuActivity {
        // The token is issued for user 5101, the same id stored below and passed in the intent, so
        // later requests carry a matching user.
        val token = AuthStub.issueCanvasToken("5101")
        // The course screen reads its Canvas credentials from the key store as well as from the
        // intent, so both are filled before the activity is built.
        CapellaKeyStore.saveEncryptedData(token, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData("5101", PreferenceKeys.AUTH_CANVAS_USER_ID)
        CapellaKeyStore.saveEncryptedData("Jordan Rivera", PreferenceKeys.AUTH_CANVAS_USER_NAME)
        // The user id goes into the intent as an Int while the key store holds it as the string
        // "5101"; each place keeps the type it is given here.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasCourseMenuActivity::class.java)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra("CourseTitle", "NURS4010")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, token)
            .putExtra(Constants.CANVAS_USER_ID, 5101)
            .putExtra("user_type", Constants.LEARNER)
        // setup() drives create, start and resume, so the course home begins its menu load before
        // this returns.
        return Robolectric.buildActivity(CanvasCourseMenuActivity::class.java, intent).setup().get()
    }

    /** The calendar's controller: the screen recreates itself after an event changes. */
    private lateinit var calendarController: ActivityController<CanvasCalenderActivity>

    /** The calendar from the course home, once its assignments, events and to-dos are in. */
    private fun calendar(): CanvasCalenderActivity {
        // A new course home is built on every call, so a second calendar() in one test gives a
        // fresh screen that reads everything from the servers again.
        val home = courseHome()
        // The menu arrives over the network; clicking before "Calendar" is in the adapter would
        // find no item.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter?.menuList?.any { it.label == "Calendar" } == true })
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == "Calendar" }, home)
        // The controller is kept in the field rather than as a local so current() can reach the
        // screen again after the calendar recreates itself.
        calendarController = Robolectric.buildActivity(CanvasCalenderActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        return current()
    }

    /** The calendar on screen (after a recreate, the new instance), once its items are in. */
    private fun current(): CanvasCalenderActivity {
        // Runs 100 ms of main-looper time first, so work the screen has posted, such as a
        // recreate, happens before the instance is read.
        AppDriver.advance(100)
        val calendar = calendarController.get()
        assertTrue(AppDriver.waitUntil { loaded(calendar) })
        return calendar
    }

    /**
     * To-dos load last, so a non-null to-do response and a hidden centre spinner together mean all
     * three loads are done.
     */
    private fun loaded(calendar: CanvasCalenderActivity) = calendar.calendarTodoListResponse != null &&
        calendar.findViewById<View>(R.id.center_progress_bar_calendar_events).visibility != View.VISIBLE

    /** Titles in the selected day's list. */
    private fun dayList(calendar: CanvasCalenderActivity): List<String> =
        (calendar.calendarEventsListAdapter?.items ?: arrayListOf()).map { it.title.orEmpty() }

    /** The year-month-day key of [days] from today in Central time, as the calendar files its items. */
    private fun centralDay(days: Int): String {
        // No zone is set on the parser in selectDay, but here Central time decides which day an
        // instant falls on.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getTimeZone("America/Chicago")
        // Adds whole days plus 12 hours: for days = 2 the instant is now + 2 × 86,400,000 +
        // 43,200,000 ms, that is 60 hours ahead, then formatted as a Central-time day key.
        return format.format(System.currentTimeMillis() + days * 86_400_000L + 43_200_000L)
    }

    /** The Central-time day key of the UTC time [iso]. */
    private fun centralDayOf(iso: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getTimeZone("America/Chicago")
        // Instant.parse needs an ISO-8601 string with an offset or trailing Z; one without it
        // throws instead of returning a key.
        return format.format(java.time.Instant.parse(iso).toEpochMilli())
    }

    /** Selects the day [key] ("yyyy-MM-dd") by moving day by day from the selected one. */
    private fun selectDay(calendar: CanvasCalenderActivity, key: String) {
        // The key is parsed in the JVM's default zone, giving its local midnight, which is
        // compared with the calendar's selected day below.
        val target = SimpleDateFormat("yyyy-MM-dd").parse(key)!!
        val now = calendar.collapsibleCalendar.selectedDay!!.toCalendar()
        // Rounding absorbs an hour gained or lost to a clock change: a 23-hour gap is 0.958 days
        // and rounds to 1 step; three days ahead gives 3 nextDay calls, three days back gives 3
        // prevDay calls.
        val steps = Math.round((target.time - now.timeInMillis) / 86_400_000.0).toInt()
        repeat(Math.abs(steps)) { if (steps > 0) calendar.collapsibleCalendar.nextDay() else calendar.collapsibleCalendar.prevDay() }
        // The screen's own selectedDate must then equal the key, which catches a step count that
        // landed on the wrong day; with zero steps nothing moves and only this check runs.
        assertEquals(key, calendar.selectedDate)
    }

    /** The intent of the screen [parent] started last (Robolectric hands the newest first). */
    private fun lastStarted(parent: Activity): Intent = shadowOf(parent).nextStartedActivityForResult.intent

    /** Starts the screen [parent] started last, as the system would. */
    private fun startLast(parent: Activity): Activity {
        // Only screens started for a result are found this way; a plain startActivity would not be
        // in this queue.
        val intent = lastStarted(parent)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Hands the result that [child] finished with to [parent], as the system would. */
    private fun returnResult(parent: Activity, child: Activity) {
        // The child must have called finish() first; its result code and data are then passed to
        // the parent's onActivityResult as if the system delivered them.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Chooses item [index] of the calendar's add menu ("Create ToDo Item", "Create Event"). */
    private fun addFromCalendar(calendar: CanvasCalenderActivity, index: Int): Activity {
        // The add icon shows an item chooser; in these tests index 0 opens the to-do form and
        // index 1 the event form.
        calendar.findViewById<View>(R.id.createIcon).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        return startLast(calendar)
    }

    /** Taps the row titled [title] in the day's list and starts the detail screen it opens. */
    private fun openItem(calendar: CanvasCalenderActivity, title: String): Activity {
        val list = calendar.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.calendarListView)
        // The row index is the title's position in the adapter, which must match the view holder
        // position looked up below.
        val index = dayList(calendar).indexOf(title)
        assertTrue("$title not in ${dayList(calendar)}", index >= 0)
        // Without a measure and layout pass the RecyclerView binds no view holders and the lookup
        // returns null, failing the cast; only rows within the 4000-pixel height get bound.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (list.findViewHolderForAdapterPosition(index) as CalendarEventsViewHolder).calendarEventsListItem.performClick()
        return startLast(calendar)
    }

    private fun chooseOption(index: Int) {
        // Clicks an item in the most recent alert dialog; the detail screens' menus use 0 for edit
        // and 1 for delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
    }

    @Test
    fun calendarShowsEachDaysItemsAndMovesByDayAndMonth() {
        // The calendar opens on today, so the first list read is today's items.
        val calendar = calendar()
        // Today: the week 5 assignment of the course (due today); tomorrow: an event and a to-do.
        assertTrue(AppDriver.waitUntil { dayList(calendar).contains("Week 5 Assignment: Applying Evidence to Practice") })
        val tomorrow = centralDay(1)
        val (y, m, d) = tomorrow.split("-").map { it.toInt() }
        // Day takes a zero-based month, hence m - 1; this checks the day's event marker before the
        // day is selected.
        assertTrue(calendar.collapsibleCalendar.adapter.hasEvent(com.shrikanthravi.collapsiblecalendarview.data.Day(y, m - 1, d)))
        selectDay(calendar, tomorrow)
        assertTrue(dayList(calendar).containsAll(listOf("Study block", "Read chapter 5")))
        // Moving to another day replaces the list rather than adding to it.
        assertFalse(dayList(calendar).contains("Week 5 Assignment: Applying Evidence to Practice"))
        // The event of the day after tomorrow belongs to the course (its context name is shown).
        selectDay(calendar, centralDay(2))
        assertEquals(listOf("Live Session: Appraising the Evidence"), dayList(calendar))
        val month = calendar.collapsibleCalendar.adapter.month
        calendar.collapsibleCalendar.nextMonth()
        // The month index is zero-based and wraps, so from December (11) nextMonth gives 0.
        assertEquals((month + 1) % 12, calendar.collapsibleCalendar.adapter.month)
        calendar.collapsibleCalendar.prevMonth()
        assertEquals(month, calendar.collapsibleCalendar.adapter.month)
    }

    @Test
    fun theCalendarKeepsOneNetworkReceiverAcrossPauses() {
        calendar()
        val registered = AppDriver.networkReceivers()
        repeat(2) { calendarController.pause().resume() }
        assertEquals(registered, AppDriver.networkReceivers())
    }

    /**
     * Once loaded, the scroll view's touch listener must not consume a down touch; a listener that
     * returns true would block scrolling and taps on the list.
     */
    @Test
    fun theDayListTakesTouchesAgainOnceLoaded() {
        val calendar = calendar()
        val scroll = calendar.findViewById<NestedScrollView>(R.id.scrollView)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // A missing listener also counts as not consuming, through the false fallback.
        assertFalse(shadowOf(scroll).onTouchListener?.onTouch(scroll, down) ?: false)
    }

    /**
     * Opens the assignment, then a discussion, then the assignment again; the third read must
     * match the first, so values from the discussion must not carry into a later details screen.
     */
    @Test
    fun eachAssignmentsDetailsFromTheCalendarShowItsOwnSubmissionTypes() {
        val calendar = calendar()
        assertTrue(AppDriver.waitUntil { dayList(calendar).any { it.startsWith("Week 5 Discussion") } })
        // The details reach the course's assignment and grades (points and status need the course id).
        fun details(title: String): String {
            val screen = openItem(calendar, title)
            fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
            // Status is filled last from the grades call, so an empty status means the details are
            // still loading.
            assertTrue(AppDriver.waitUntil { text(R.id.status).isNotEmpty() })
            return listOf(R.id.submissionType, R.id.totalPoints, R.id.status).joinToString(" | ") { text(it) }
        }
        val assignment = "Week 5 Assignment: Applying Evidence to Practice"
        assertEquals("Text entry, File upload | 100 pts | Not Submitted", details(assignment))
        assertTrue(details(dayList(calendar).first { it.startsWith("Week 5 Discussion") }).startsWith("Discussion Comment | 25 pts | "))
        assertEquals("Text entry, File upload | 100 pts | Not Submitted", details(assignment))
    }

    /**
     * The filter screen lists every course of the user; unchecking all but 4002 and saving must
     * narrow what the calendar loads.
     */
    @Test
    fun courseFilterKeepsOnlyTheCheckedCourses() {
        val calendar = calendar()
        calendar.findViewById<View>(R.id.tvCalendarLink).performClick()
        val filter = startLast(calendar) as CanvasCalendarCourseFilterActivity
        assertEquals(listOf("NURS4010 - Evidence-Based Nursing Practice", "PSYC5002 - Foundations of Psychology"),
            filter.courseList.map { it.courseName.orEmpty() }.sorted())
        // Only course 4002 stays checked; the save icon then finishes the filter screen with its
        // result.
        filter.courseList.forEach { it.isChecked = it.shortCourseId == "4002" }
        filter.dataBindingCourseFilter.newCalendarToolbar.createThreadImg.performClick()
        // To-dos load last (after assignments and events), so a new to-do response ends the reload.
        val todos = calendar.calendarTodoListResponse
        returnResult(calendar, filter)
        assertTrue(AppDriver.waitUntil { loaded(calendar) && calendar.calendarTodoListResponse !== todos })
        assertEquals(listOf("4002"), calendar.filterCourse!!.map { it.shortCourseId })
        // Assignments always carry a course context, so all must be 4002; events may also belong
        // to the user, so only the absence of course 4001 is checked.
        assertTrue(calendar.calendarAssignmentListResponse!!.all { it.contextCode == "course_4002" })
        assertTrue(calendar.calendarEventListResponse!!.none { it.contextCode == "course_4001" })
    }

    /**
     * Fills title, body and date, the fields the to-do form needs before it posts.
     */
    @Test
    fun newToDoIsSavedAndShownOnItsDay() {
        val calendar = calendar()
        val create = addFromCalendar(calendar, 0) as CanvasCreateCalendarToDoActivity
        val day = centralDay(3)
        create.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Draft reflection")
        create.dataBindingNewCalendarEvents.eventsBodyEditTxt.setText("Two pages")
        // The date field takes a yyyy-MM-dd key, the same form centralDay returns.
        create.dataBindingNewCalendarEvents.dateTxt.setText(day)
        create.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { create.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        returnResult(calendar, create)
        // The reload after the result must bring the new to-do before its day is selected.
        assertTrue(AppDriver.waitUntil { loaded(calendar) && calendar.calendarTodoListResponse!!.any { it.title == "Draft reflection" } })
        selectDay(calendar, day)
        assertTrue(dayList(calendar).contains("Draft reflection"))
    }

    @Test
    fun eventIsCreatedEditedAndDeleted() {
        var calendar = calendar()
        val create = addFromCalendar(calendar, 1) as CanvasCreateCalendarEventsActivity
        // The form fetches its context code before it can save; saving earlier would post without
        // a user context.
        assertTrue(AppDriver.waitUntil { create.contextCode == "user_5101" })
        val day = centralDay(4)
        create.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Peer review call")
        create.dataBindingNewCalendarEvents.dateTxt.setText(day)
        create.dataBindingNewCalendarEvents.startTimeTxt.setText("15:00")
        create.dataBindingNewCalendarEvents.endTimeTxt.setText("16:00")
        create.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { create.isFinishing })
        // The calendar recreates itself and shows the new event on its day.
        returnResult(calendar, create)
        // current() reads the recreated instance from the stored controller and waits for its
        // loads.
        calendar = current()
        selectDay(calendar, day)
        assertTrue(dayList(calendar).contains("Peer review call"))

        // Edit: the detail screen's menu opens the editor, whose result closes the detail screen.
        val details = openItem(calendar, "Peer review call") as CanvasCalendarEventDetailsActivity
        assertEquals("Peer review call", details.dataBindingCalendarDetails.eventTitle.text.toString())
        // The event opened from this course's calendar carries course 4001 into the details
        // screen.
        assertEquals("4001", details.courseId)
        details.dataBindingCalendarDetails.toolbarCalendar.dotImage.performClick()
        chooseOption(0)
        val edit = startLast(details) as CanvasEditCalendarEventsActivity
        assertTrue(AppDriver.waitUntil { edit.contextCode == "user_5101" })
        // An empty title must be refused with the Not Saved dialog before a valid one is accepted.
        edit.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("")
        refused(edit, edit.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg)
        edit.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Peer review call (moved)")
        edit.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        // The editor's result closes the details screen, whose own result then reaches the
        // calendar, so results are handed back in that order.
        returnResult(details, edit)
        returnResult(calendar, details)
        calendar = current()
        selectDay(calendar, day)
        // Exactly one item means the edit replaced the event instead of adding a second one.
        assertEquals(listOf("Peer review call (moved)"), dayList(calendar))

        // Delete, confirmed in the delete dialog.
        val details2 = openItem(calendar, "Peer review call (moved)") as CanvasCalendarEventDetailsActivity
        details2.dataBindingCalendarDetails.deleteTxt.performClick()
        // Delete opens a chooser first; item 1 then shows the confirm dialog whose continue button
        // deletes.
        chooseOption(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        assertTrue(AppDriver.waitUntil { details2.isFinishing })
        returnResult(calendar, details2)
        calendar = current()
        selectDay(calendar, day)
        assertFalse(dayList(calendar).contains("Peer review call (moved)"))
    }

    @Test
    fun aDatePickedAfterTheEditorTurnsWithThePickerOpenIsKept() {
        val calendar = calendar()
        val block = calendar.calendarEventListResponse!!.first { it.title == "Study block" }
        // Selects the day the event falls on in Central time, taken from its own start time.
        selectDay(calendar, centralDayOf(block.startAt!!))
        val details = openItem(calendar, "Study block") as CanvasCalendarEventDetailsActivity
        details.dataBindingCalendarDetails.toolbarCalendar.dotImage.performClick()
        chooseOption(0)
        // The editor is built here instead of through startLast so its controller can recreate it
        // like a turned device.
        val editor = Robolectric.buildActivity(CanvasEditCalendarEventsActivity::class.java, lastStarted(details)).setup()
        editor.get().dataBindingNewCalendarEvents.dateTxt.performClick()
        AppDriver.advance(100)
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
        // The device turns: the editor and its open picker are made again.
        editor.recreate()
        val edit = editor.get()
        // After recreate the picker is the one the fragment manager restored under its tag, not
        // the dialog opened before.
        val picker = (edit.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // Month arguments are zero-based, so 0 is January, matching the month 01 in the expected
        // text.
        picker.updateDate(2031, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog hands the button press on through the main looper.
        AppDriver.advance(100)
        assertEquals("2031-01-15", edit.dataBindingNewCalendarEvents.dateTxt.text.toString())
    }

    @Test
    fun toDoIsEditedAndDeleted() {
        // "Read chapter 5" is listed on tomorrow's day.
        val calendar = calendar()
        selectDay(calendar, centralDay(1))
        val details = openItem(calendar, "Read chapter 5") as CanvasCalendarToDoDetailsActivity
        assertEquals("Read chapter 5", details.dataBindingCalendarDetails.toDoTitle.text.toString())
        details.dataBindingCalendarDetails.toolbarCalendar.dotImage.performClick()
        chooseOption(0)
        val edit = startLast(details) as CanvasEditCalendarTodoActivity
        edit.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("")
        refused(edit, edit.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg)
        edit.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Read chapters 5 and 6")
        edit.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        returnResult(details, edit)
        // The editor's result closes the details screen as well.
        assertTrue(details.isFinishing)
        // The calendar that opened the details reloads its day's list (to-dos load last).
        val todos = calendar.calendarTodoListResponse
        returnResult(calendar, details)
        assertTrue("${dayList(calendar)}", AppDriver.waitUntil { loaded(calendar) && calendar.calendarTodoListResponse !== todos })
        assertTrue(dayList(calendar).contains("Read chapters 5 and 6"))
        assertFalse(dayList(calendar).contains("Read chapter 5"))
        // The to-do list is read when the calendar opens.
        val reopened = calendar()
        val edited = reopened.calendarTodoListResponse!!.first { it.title == "Read chapters 5 and 6" }
        // The edit must keep the to-do's course; the key of its day is then taken from its own
        // date.
        assertEquals("4001", edited.courseId)
        selectDay(reopened, centralDayOf(edited.todoDate!!))
        assertTrue(dayList(reopened).contains("Read chapters 5 and 6"))

        // The delete label opens the same chooser as the menu icon.
        val details2 = openItem(reopened, "Read chapters 5 and 6") as CanvasCalendarToDoDetailsActivity
        details2.dataBindingCalendarDetails.deleteTxt.performClick()
        chooseOption(1)
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm dialog's texts are read from continueTV's parent in view order: question,
        // Cancel, then Delete.
        val words = (confirm.findViewById<View>(R.id.continueTV).parent as android.view.ViewGroup).children.map { (it as TextView).text.toString() }
        assertEquals(listOf("Delete this to-do item?", "Cancel", "Delete"), words.toList())
        confirm.findViewById<View>(R.id.continueTV).performClick()
        assertTrue(AppDriver.waitUntil { details2.isFinishing })
        val todos2 = reopened.calendarTodoListResponse
        returnResult(reopened, details2)
        assertTrue("${dayList(reopened)}", AppDriver.waitUntil { loaded(reopened) && reopened.calendarTodoListResponse !== todos2 })
        assertFalse(dayList(reopened).contains("Read chapters 5 and 6"))
        // Deleting the to-do leaves the event of the same day in place.
        assertTrue(dayList(reopened).contains("Study block"))
        val again = calendar()
        // A fresh calendar confirms the delete reached the servers, while another to-do is still
        // there.
        assertFalse(again.calendarTodoListResponse!!.any { it.title == "Read chapters 5 and 6" })
        assertTrue(again.calendarTodoListResponse!!.any { it.title == "Plan capstone topic" })
    }

    /** Presses the form's save, as refused, closes the "Not Saved" dialog with OK. */
    private fun refused(form: Activity, save: View) {
        // The save must be refused before the form posts: the Not Saved dialog shows, OK closes
        // it, and the form stays open.
        save.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(form.getString(R.string.not_saved), dialog.findViewById<TextView>(R.id.headerTxt).text.toString())
        dialog.findViewById<View>(R.id.okTxtView).performClick()
        assertFalse(form.isFinishing)
    }

    @Test
    fun anEventAndAToDoRefusedForAMissingFieldAreSavedOnceItIsFilled() {
        val calendar = calendar()
        val event = addFromCalendar(calendar, 1) as CanvasCreateCalendarEventsActivity
        assertTrue(AppDriver.waitUntil { event.contextCode == "user_5101" })
        // A date but no title: the event form refuses the save.
        event.dataBindingNewCalendarEvents.dateTxt.setText(centralDay(4))
        refused(event, event.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg)
        event.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Capstone check-in")
        event.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { event.isFinishing })

        val todo = addFromCalendar(calendar, 0) as CanvasCreateCalendarToDoActivity
        todo.dataBindingNewCalendarEvents.eventsTitleEditTxt.setText("Outline capstone")
        todo.dataBindingNewCalendarEvents.dateTxt.setText(centralDay(3))
        // The to-do form with a title and date but no body is refused too; filling the body then
        // lets it save.
        refused(todo, todo.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg)
        todo.dataBindingNewCalendarEvents.eventsBodyEditTxt.setText("Three headings")
        todo.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { todo.isFinishing })

        val again = calendar()
        // Exactly one of each means the refused presses posted nothing and each valid save posted
        // once.
        assertEquals(1, again.calendarEventListResponse!!.count { it.title == "Capstone check-in" })
        assertEquals(1, again.calendarTodoListResponse!!.count { it.title == "Outline capstone" })
    }

    @Test
    fun eventWithoutTitleIsRefused() {
        val calendar = calendar()
        val create = addFromCalendar(calendar, 1) as CanvasCreateCalendarEventsActivity
        create.dataBindingNewCalendarEvents.dateTxt.setText(centralDay(4))
        create.dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(create.getString(R.string.not_saved), dialog.findViewById<TextView>(R.id.headerTxt).text.toString())
        assertFalse(create.isFinishing)
        // The fresh calendar still holds four events, the count it reads when nothing was added,
        // so the refused form posted nothing.
        assertEquals(4, calendar().calendarEventListResponse!!.size)
    }
}
