/*
 * Drives the app under Robolectric from sign-in through the course list and a course's menu to its
 * assignment list, assignment details, text and file submissions, the learner gradebook and the
 * faculty grade feed, checking what each screen shows against the data StubServers serves. Every
 * test gets servers started for it in startServers and stopped in stopServers. The helpers chain:
 * openCourseHome signs in through AppDriver, writes the Canvas token and user id to the key store,
 * and taps through the drawer and Courses to one course's home, and openMenuEntry and
 * openAssignments build on that. The gradebook tests clear and read the Room tables of grades and
 * due statuses on worker threads, so stored read marks start empty and can be checked as the
 * screens change them. Several screens are rebuilt from their own intents with
 * Robolectric.buildActivity to see what a fresh start shows from stored state.
 */
package edu.fenvefen.mobile.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import edu.fenvefen.mobile.android.adapters.CanvasGradedAssignmentListAdapter
import edu.fenvefen.mobile.android.database.AppDataBase
import edu.fenvefen.mobile.android.databinding.AssignmentListRowCanvasBinding
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentTextSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import stubserver.AuthStub
import stubserver.StubServers
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Assignments, submissions and grades: from the course home to the stand-in Canvas and back. */
@RunWith(RobolectricTestRunner::class)
class GradesTest {
    /**
     * Set anew before each test. It is lateinit, so it holds nothing until startServers has run.
     */
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    /** Signs in, stores the Canvas token the OAuth flow would store and opens [title]'s home from Courses. */
    private fun openCourseHome(user: String, canvasUserId: String, title: String): CanvasCourseMenuActivity {
        // The login screen is followed from the splash only after AppDriver.advance has moved the
        // clock by 3500.
        val splash = AppDriver.launch()
        AppDriver.advance(3500)
        // The cast fails the test with a ClassCastException if the splash opened any other screen.
        val login = AppDriver.follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText("Passw0rd!")
        login.dataBinding.btnLogin.performClick()
        // The cast checks that login opened CampusActivity, but the value is typed MenuActivity,
        // whose dataBinding gives the drawer views used below.
        val home: MenuActivity = AppDriver.followWhenStarted(login) as CampusActivity
        // The token and user id are written after login and before Courses opens, so the course
        // screens opened below find them under these PreferenceKeys.
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken(canvasUserId), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(canvasUserId, PreferenceKeys.AUTH_CANVAS_USER_ID)
        // Courses, from the drawer.
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        // Each of the ten steps advances the clock by 100 and calls computeScroll so the drawer's
        // opening can progress and its rows get laid out before they are searched.
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        // Only laid-out rows are children here. If no child reads "Courses", first throws
        // NoSuchElementException and the test fails.
        val drawer: RecyclerView = home.dataBinding.drawerRecylerView
        (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_name).text.toString() == "Courses" }.performClick()
        // The same ten steps let the tap's effects settle before the started Courses screen is
        // followed.
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val courses = AppDriver.followWhenStarted(home) as CoursesActivity
        // The course adapter fills after a load. If it never fills, waitUntil returns false and
        // the test fails here rather than at the lookup below.
        assertTrue(AppDriver.waitUntil { courses.currentCourseTab.currentCourseAdapter?.items?.isNotEmpty() == true })
        val tab = courses.currentCourseTab
        // indexOfFirst gives -1 when no course has that title. In that case the !! below fails the
        // test, as it also does whenever the row has no view holder.
        val position = tab.currentCourseAdapter!!.items.indexOfFirst { it?.courseSection?.course?.title == title }
        tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val courseHome = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        // Waiting for the menu adapter keeps openMenuEntry from reaching its !! while the adapter
        // is still null.
        assertTrue(AppDriver.waitUntil { courseHome.courseMenuListAdapter != null })
        return courseHome
    }

    /**
     * Calls the course home's click handler directly with the first menu item whose label matches,
     * instead of tapping a row, and returns the activity that call starts. A missing label throws
     * NoSuchElementException.
     */
    private fun openMenuEntry(home: CanvasCourseMenuActivity, label: String): Activity {
        val adapter = home.courseMenuListAdapter!!
        home.onMenuListItemClick(adapter.menuList.first { it.label == label }, home)
        return AppDriver.follow(home)
    }

    /** Opens the assignment list of the course and waits for its rows. */
    private fun openAssignments(user: String, canvasUserId: String, title: String): CanvasAssignmentsActivity {
        val list = openMenuEntry(openCourseHome(user, canvasUserId, title), "Assignments") as CanvasAssignmentsActivity
        // The rows are added after the list loads. Waiting for at least one named row keeps
        // rowNames and openRow from reading an empty layout.
        assertTrue(AppDriver.waitUntil { rowNames(list).isNotEmpty() })
        return list
    }

    /**
     * Binds each child as an assignment row and keeps only non-empty names. Children whose names
     * are "A", "" and "B" give [A, B].
     */
    private fun rowNames(list: CanvasAssignmentsActivity): List<String> {
        val parent = list.dataBindingCanvas.assignmentParentLayout
        return (0 until parent.childCount).mapNotNull {
            AssignmentListRowCanvasBinding.bind(parent.getChildAt(it)).assignmentName.text?.toString()?.takeIf { name -> name.isNotEmpty() }
        }
    }

    /**
     * Unlike rowNames it keeps every child, empty group names included, so the result lines up
     * one-to-one with the layout's children.
     */
    private fun headers(list: CanvasAssignmentsActivity): List<String> {
        val parent = list.dataBindingCanvas.assignmentParentLayout
        return (0 until parent.childCount).map { AssignmentListRowCanvasBinding.bind(parent.getChildAt(it)).assignmentGroupName.text.toString() }
    }

    /** Taps the row of [name] in the list and starts the screen it opens. */
    private fun openRow(list: CanvasAssignmentsActivity, name: String): Activity {
        // Taps the first row whose name equals name exactly. If none does, first throws and the
        // test fails before anything is followed.
        val parent = list.dataBindingCanvas.assignmentParentLayout
        (0 until parent.childCount).map { parent.getChildAt(it) }
            .first { AssignmentListRowCanvasBinding.bind(it).assignmentName.text.toString() == name }.performClick()
        return AppDriver.follow(list)
    }

    /** Row [position] of [list], bound by its adapter as the list binds it when it shows it. */
    private fun row(list: RecyclerView, position: Int): View {
        // The unchecked cast lets the generic createViewHolder and bindViewHolder take an adapter
        // of any holder type. Each call makes a new detached view, so two calls for one position
        // give two separate views.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Passing the position's view type makes the adapter inflate the same layout it would use
        // for that row in the list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * The result of the wait is ignored. If the status never fills, this returns an empty string
     * and the caller's own assertion reports the failure.
     */
    private fun waitForStatus(details: CanvasAssignmentDetailsActivity): String {
        AppDriver.waitUntil { details.dataBindingView.status.text.isNotEmpty() }
        return details.dataBindingView.status.text.toString()
    }

    /** The same details screen opened again, as it is when its submission screen closes. */
    private fun reopen(details: CanvasAssignmentDetailsActivity): CanvasAssignmentDetailsActivity =
        Robolectric.buildActivity(CanvasAssignmentDetailsActivity::class.java, Intent(details.intent)).setup().get()

    @Test
    fun theAssignmentListGroupsTheCourseAssignmentsAndADetailShowsTheOwnScore() {
        val list = openAssignments("learner1", "5101", "Evidence-Based Nursing Practice")
        val names = rowNames(list)
        // names.toString() is the assertion message, so a failure prints every name that was
        // found.
        assertTrue(names.toString(), names.containsAll(listOf(
            "Week 1 Assignment: Foundations of Evidence-Based Practice", "Week 2 Discussion: Asking Clinical Questions",
            "Week 2 Knowledge Check"
        )))
        // None of the course's assignments is locked: no row says "Closed".
        assertFalse(AppDriver.screenText(list).contains(list.getString(R.string.closed)))
        // Waiting for the status first ensures the details have loaded before points and grade are
        // read.
        val details = openRow(list, "Week 2 Assignment: Asking Clinical Questions") as CanvasAssignmentDetailsActivity
        waitForStatus(details)
        assertEquals("100 pts", details.dataBindingView.totalPoints.text.toString())
        assertEquals("92.0 out of 100 points", details.dataBindingView.gradePoint.text.toString())
    }

    @Test
    fun theListSortedByTimeOpensAnAssignmentByItsIdInTheDetailsScreen() {
        val list = openAssignments("learner1", "5101", "Evidence-Based Nursing Practice")
        // Let the loads of the grouped list settle before sorting by time.
        AppDriver.waitUntil(2000) { false }
        // Selection 1 is checked below as sort by time. The wait needs both the sortByTime flag
        // and a PAST_ASSIGNMENTS header, so the list must have been rebuilt and not just flagged.
        list.dataBindingCanvas.spinnerSortType.setSelection(1)
        assertTrue(AppDriver.waitUntil { list.sortByTime && headers(list).contains(Constants.PAST_ASSIGNMENTS) })
        // In time order the row opens CanvasAssignmentDetailActivity, which starts the details
        // screen. isFinishing confirms it closes itself after doing so.
        val opener = openRow(list, "Week 6 Assignment: Evaluating Outcomes") as CanvasAssignmentDetailActivity
        val details = AppDriver.followWhenStarted(opener) as CanvasAssignmentDetailsActivity
        assertTrue(opener.isFinishing)
        assertEquals("Week 6 Assignment: Evaluating Outcomes", details.dataBindingView.assignmentName.text.toString())
        assertEquals("Not Submitted", waitForStatus(details))
    }

    @Test
    fun aTextSubmissionReachesCanvasAndTheDetailsShowItSubmitted() {
        val list = openAssignments("learner1", "5101", "Evidence-Based Nursing Practice")
        val details = openRow(list, "Week 6 Assignment: Evaluating Outcomes") as CanvasAssignmentDetailsActivity
        assertEquals("Not Submitted", waitForStatus(details))
        // Before submitting, neither a Submitted label nor quiz settings may appear among the
        // screen's words. The words are printed if this fails.
        val words = AppDriver.screenText(details)
        assertFalse(words.toString(), words.contains("Submitted") || words.contains("Quiz settings"))
        details.dataBindingView.submitAssignmentButton.performClick()
        // Text entry and file upload are both allowed: the chooser asks which.
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        val editor = AppDriver.follow(details) as CanvasAssignmentTextSubmissionActivity
        editor.dataBindingView.editTextComment.setText("<p>My week 6 paper.</p>")
        // Focus goes to the comment field through both the view and the shadow activity, as it
        // would be after typing, before done is pressed.
        editor.dataBindingView.editTextComment.requestFocus()
        shadowOf(editor).setCurrentFocus(editor.dataBindingView.editTextComment)
        editor.dataBindingView.toolbar.doneButton.performClick()
        // The editor finishes once the text is accepted. The reopened details must then load the
        // new status from the server.
        assertTrue(AppDriver.waitUntil { editor.isFinishing })

        assertTrue(waitForStatus(reopen(details)).startsWith("Submitted"))
    }

    @Test
    fun aQuizDetailShowsTheQuizAttemptsFromCanvas() {
        val list = openAssignments("learner1", "5101", "Evidence-Based Nursing Practice")
        val details = openRow(list, "Week 2 Knowledge Check") as CanvasAssignmentDetailsActivity
        // attemptsAllowed is filled after the quiz data arrives, so it is read only once it is
        // non-empty.
        assertTrue(AppDriver.waitUntil { details.dataBindingView.attemptsAllowed.text.isNotEmpty() })
        assertEquals("Attempts allowed: 2", details.dataBindingView.attemptsAllowed.text.toString())
    }

    @Test
    fun anEmptyTextSubmissionIsRefusedAndTheEditorStaysOpen() {
        val list = openAssignments("learner1", "5101", "Evidence-Based Nursing Practice")
        val details = openRow(list, "Week 6 Assignment: Evaluating Outcomes") as CanvasAssignmentDetailsActivity
        waitForStatus(details)
        details.dataBindingView.submitAssignmentButton.performClick()
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        val editor = AppDriver.follow(details) as CanvasAssignmentTextSubmissionActivity
        // No text is set, so done is pressed on an empty field.
        editor.dataBindingView.editTextComment.requestFocus()
        shadowOf(editor).setCurrentFocus(editor.dataBindingView.editTextComment)
        editor.dataBindingView.toolbar.doneButton.performClick()
        // The progress bar going GONE marks the end of the submit attempt. Only after that does a
        // false isFinishing show that the editor refused to close.
        assertTrue(AppDriver.waitUntil { editor.dataBindingView.commonWebProgressBar.visibility == View.GONE })
        assertFalse(editor.isFinishing)
        // A fresh details screen still reads "Not Submitted", so nothing reached the server.
        assertEquals("Not Submitted", waitForStatus(reopen(details)))
    }

    @Test
    fun aFileSubmissionGoesUpInThreeStepsAndTheDetailsShowItSubmitted() {
        val list = openAssignments("learner1", "5101", "Foundations of Psychology")
        val details = openRow(list, "Assessment 2: Research Methods Analysis") as CanvasAssignmentDetailsActivity
        assertEquals("Not Submitted", waitForStatus(details))
        // For this assignment the button opens the upload screen directly, with no chooser dialog
        // as in the text-and-file case.
        details.dataBindingView.submitAssignmentButton.performClick()
        val upload = AppDriver.follow(details) as CanvasAssignmentSubmissionActivity
        // Granting the read permission before tapping device lets the tap start the picker rather
        // than a permission request.
        shadowOf(upload.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        upload.dataBindingView.device.performClick()
        // Taking the picker's started intent lets receiveResult deliver the result under the
        // request code that screen used.
        val picker = shadowOf(upload).nextStartedActivityForResult
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "analysis.txt")
        file.writeText("Research methods analysis")
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The attachment shown is the picked file's name, without its directory.
        assertEquals("analysis.txt", upload.dataBindingView.messageAttachmentLinkTxt.text.toString())
        // The upload screen finishes only after the whole upload is done, so the status is read
        // after that.
        assertTrue(AppDriver.waitUntil { upload.isFinishing })

        assertTrue(waitForStatus(reopen(details)).startsWith("Submitted"))
    }

    @Test
    fun theGradebookShowsScoresMarksANewGradeAndClearsTheMarkOnceRead() {
        val dao = AppDataBase.getDatabase(ApplicationProvider.getApplicationContext()).canvasAssignmentGradesDao()
        val statusDao = AppDataBase.getDatabase(ApplicationProvider.getApplicationContext()).canvasAssignmentStatusDao()
        // Room refuses the main thread, as the app's view model does, so the test reads it from another one.
        fun readStates() = Executors.newSingleThreadExecutor().submit(Callable { dao.getAllCanvasGradesById(5101, "4001") }).get()
        fun dueStates() = Executors.newSingleThreadExecutor().submit(Callable { statusDao.getAssignmentStatusById(5101, "4001") }).get()
        // Clearing both tables for the keys 5101 and "4001" before the app starts makes the course
        // home store every graded item fresh. .get() blocks until the deletes are done.
        Executors.newSingleThreadExecutor().submit { dao.deleteExistingGradesByUserId(5101, "4001"); statusDao.deleteExistingRecordsByUserId(5101, "4001") }.get()
        val home = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        // Nothing seen yet: the course home stores the graded items unread.
        assertTrue(AppDriver.waitUntil { readStates().any { it.readStatus == "unread" } })
        val grades = openMenuEntry(home, "Grades") as CanvasGradesAndStatusActivity
        val binding = grades.dataBindingGradesAndStatus
        // The percent sign marks the current grade as loaded before visibilities are checked.
        assertTrue(AppDriver.waitUntil { binding.currentGradePercentTxt.text.endsWith("%") })
        // Graded discussions and the quiz count as other grades.
        assertEquals(View.VISIBLE, binding.otherGradesPopperLayout.visibility)
        // Grades of both kinds and a current grade: none of the "No ... yet" words show.
        val words = AppDriver.screenText(grades)
        // Fails with the list of words if "Current grade" is absent or any word begins with "No ".
        assertTrue(words.toString(), words.contains("Current grade") && words.none { it.startsWith("No ") })

        binding.assignmentGradesPopperLayout.performClick()
        val assignmentGrades = AppDriver.follow(grades) as CanvasAssignmentGradesActivity
        val rows = assignmentGrades.dataBindingCanvasGrades.gradesListView
        // The adapter is filled after a load, so rows are bound only once it has items.
        assertTrue(AppDriver.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        val first = row(rows, 0)
        // The gradebook shows two decimals, so the 92 that the details screen shows as "92.0 out
        // of 100 points" reads "92.00" here.
        assertEquals("92.00", first.findViewById<TextView>(R.id.actualScoreTxt).text.toString())
        // Nothing read yet: the graded row is marked new.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.blueDotContainer).visibility)

        // Opening the graded detail is what stores the grade as read, as the wait below confirms.
        first.findViewById<View>(R.id.gradesParent).performClick()
        val detail = AppDriver.follow(assignmentGrades) as CanvasGradedAssignmentDetailActivity
        assertEquals("92.00", detail.dataBindingGrades.score.text.toString())
        assertTrue(AppDriver.waitUntil { readStates().any { it.readStatus == "read" } })

        // Rebuilt from the same intent, the list reloads and takes each row's new mark from the
        // stored read status.
        val again = Robolectric.buildActivity(CanvasAssignmentGradesActivity::class.java, assignmentGrades.intent).setup().get()
        val rowsAgain = again.dataBindingCanvasGrades.gradesListView
        assertTrue(AppDriver.waitUntil { (rowsAgain.adapter?.itemCount ?: 0) > 0 })
        assertEquals(View.GONE, row(rowsAgain, 0).findViewById<View>(R.id.blueDotContainer).visibility)

        // Week 5 is due today. Once its details were seen it marks the gradebook no more: due today is not also "due soon".
        val week5 = (0 until rowsAgain.adapter!!.itemCount).first { row(rowsAgain, it).findViewById<TextView>(R.id.titleTxt).text.startsWith("Week 5") }
        row(rowsAgain, week5).findViewById<View>(R.id.gradesParent).performClick()
        // Following the started screen lets the assignment details load, which stores the due
        // status waited for below.
        AppDriver.follow(again)
        assertTrue(AppDriver.waitUntil { dueStates().any { it.status == Constants.DUE_TODAY } })
        // Called with no new grades and the stored due statuses, so only those statuses decide the
        // notification. With Week 5 stored as DUE_TODAY, it stays GONE.
        grades.checkForNewGrades(arrayListOf(), dueStates())
        assertEquals(View.GONE, binding.assignmentGradesNotificationLayout.visibility)
    }

    @Test
    fun theFlexPathGradebookReachesItsGradedAssessment() {
        val grades = openMenuEntry(openCourseHome("learner1", "5101", "Foundations of Psychology"), "Grades") as CanvasGradesAndStatusActivity
        val binding = grades.dataBindingGradesAndStatus
        // Two decimals again: a grade of 85 shows as "85.00%".
        assertTrue(AppDriver.waitUntil { binding.currentGradePercentTxt.text.toString() == "85.00%" })
        // The course's only group, "Assessments", counts under assignment grades.
        assertTrue(AppDriver.waitUntil { binding.assignmentGradesPopperLayout.visibility == View.VISIBLE })
        binding.assignmentGradesPopperLayout.performClick()
        val rows = (AppDriver.follow(grades) as CanvasAssignmentGradesActivity).dataBindingCanvasGrades.gradesListView
        assertTrue(AppDriver.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        val first = row(rows, 0)
        // A graded row's title is the assignment's name followed by "has been graded".
        assertEquals("Assessment 1: Psychological Perspectives has been graded", first.findViewById<TextView>(R.id.titleTxt).text.toString())
        assertEquals("85.00", first.findViewById<TextView>(R.id.actualScoreTxt).text.toString())
    }

    @Test
    fun eachGradedRowOpensTheSubmissionsOfItsOwnAssignment() {
        val grades = openMenuEntry(openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice"), "Grades") as CanvasGradesAndStatusActivity
        val binding = grades.dataBindingGradesAndStatus
        // Tapping before the click listener is set would start nothing, so the wait is for the
        // listener itself.
        assertTrue(AppDriver.waitUntil { binding.assignmentGradesPopperLayout.hasOnClickListeners() })
        binding.assignmentGradesPopperLayout.performClick()
        val list = AppDriver.follow(grades) as CanvasAssignmentGradesActivity
        val rows = list.dataBindingCanvasGrades.gradesListView
        assertTrue(AppDriver.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        val adapter = rows.adapter as CanvasGradedAssignmentListAdapter
        // Graded rows are sorted by grading time, the assignments are not: each row still hands on its own assignment's submissions.
        assertTrue(adapter.items.size > 1)
        // Each row is bound afresh and tapped. nextStartedActivity removes the intent it returns,
        // so every pass reads the intent its own tap started.
        for (position in adapter.items.indices) {
            row(rows, position).findViewById<View>(R.id.gradesParent).performClick()
            val detail = shadowOf(list).nextStartedActivity
            // For a row with assignmentId 12, a URL ending
            // ".../courses/4001/assignments/12/submissions?zip=1" leaves
            // "/assignments/12/submissions?zip=1". Without "/courses/4001", substringAfter returns
            // the whole URL and the check fails.
            assertEquals("/assignments/${adapter.items[position].assignmentId}/submissions?zip=1",
                detail.getStringExtra(Constants.SUBMISSION_DOWNLOAD_URL)!!.substringAfter("/courses/4001"))
        }
    }

    @Test
    fun aNewGradeMarksTheCourseHomeAndGradebookUntilItIsRead() {
        val db = AppDataBase.getDatabase(ApplicationProvider.getApplicationContext())
        fun stored() = Executors.newSingleThreadExecutor().submit(Callable { db.canvasAssignmentGradesDao().getAllCanvasGradesById(5101, "4002") }).get()
        // The isNotEmpty check is needed because all on an empty list is true. Without it, a table
        // not yet written would count as seen.
        fun seen() = stored().let { rows -> rows.isNotEmpty() && rows.all { it.readStatus == "read" } } &&
            Executors.newSingleThreadExecutor().submit(Callable { db.canvasAssignmentStatusDao().getAssignmentStatusById(5101, "4002") }).get().isNotEmpty()
        // The stored grades and statuses are cleared, and .get() blocks until that is done, so the
        // course home starts with no read marks.
        Executors.newSingleThreadExecutor().submit {
            db.canvasAssignmentGradesDao().deleteExistingGradesByUserId(5101, "4002")
            db.canvasAssignmentStatusDao().deleteExistingRecordsByUserId(5101, "4002")
        }.get()
        // Assessment 1 was graded two days ago and never seen: the course home stores it unread and marks Grades.
        val home = openCourseHome("learner1", "5101", "Foundations of Psychology")
        // The blue dot flag on the menu adapter is what marks Grades on the course home.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter?.gradesBlueDotStatus == true })
        assertTrue(AppDriver.waitUntil { stored().any { it.readStatus == "unread" } })
        val grades = openMenuEntry(home, "Grades") as CanvasGradesAndStatusActivity
        val binding = grades.dataBindingGradesAndStatus
        // The gradebook finds it among its stored unread grades and marks assignment grades.
        assertTrue(AppDriver.waitUntil { grades.newGradedItems.isNotEmpty() && binding.currentGradePercentTxt.text.endsWith("%") })
        assertEquals(View.VISIBLE, binding.assignmentGradesNotificationLayout.visibility)
        binding.assignmentGradesPopperLayout.performClick()
        val list = AppDriver.follow(grades) as CanvasAssignmentGradesActivity
        val rows = list.dataBindingCanvasGrades.gradesListView
        assertTrue(AppDriver.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        // The single new grade is the first row, and it carries the blue dot.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById<View>(R.id.blueDotContainer).visibility)
        row(rows, 0).findViewById<View>(R.id.gradesParent).performClick()
        // Following opens the graded detail, whose load stores the grade as read and the due
        // status that seen waits for.
        AppDriver.follow(list)
        assertTrue(AppDriver.waitUntil { seen() })

        // Read: neither the gradebook nor the course home marks it again.
        val gradesAgain = Robolectric.buildActivity(CanvasGradesAndStatusActivity::class.java, grades.intent).setup().get()
        val homeAgain = Robolectric.buildActivity(CanvasCourseMenuActivity::class.java, home.intent).setup().get()
        // Both rebuilt screens must finish loading first, or the check below could pass only
        // because nothing had loaded yet.
        assertTrue(AppDriver.waitUntil { homeAgain.courseMenuListAdapter != null && gradesAgain.gradedItemsCache.isNotEmpty() })
        // This waitUntil is meant to time out: assertFalse passes only if neither mark appears
        // during the whole 5000 given.
        assertFalse(AppDriver.waitUntil(5000) {
            gradesAgain.dataBindingGradesAndStatus.assignmentGradesNotificationLayout.visibility == View.VISIBLE ||
                homeAgain.courseMenuListAdapter?.gradesBlueDotStatus == true
        })
    }

    @Test
    fun theGradesListOpensAnItemsDetailsWithTheLearnersOwnScore() {
        // Nothing in the app starts this screen yet: it opens with the extras it reads.
        AppDriver.signIn("learner1")
        // The user id extra is the Int 5101, while the token is issued for the string "5101".
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasGradesActivity::class.java)
            .putExtra(Constants.CANVAS_AUTH_TOKEN, AuthStub.issueCanvasToken("5101")).putExtra(Constants.CANVAS_USER_ID, 5101)
            .putExtra(Constants.COURSE_ID, "4001").putExtra("CourseTitle", "Evidence-Based Nursing Practice").putExtra("user_type", Constants.LEARNER)
        val list = Robolectric.buildActivity(CanvasGradesActivity::class.java, intent).setup().get()
        val rows = list.dataBindingCanvas.gradesContainer
        // Returns null instead of throwing, so it can be polled until the row appears.
        fun named(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.assignmentName).text.toString() == name }
        assertTrue(AppDriver.waitUntil { named("Week 2 Assignment: Asking Clinical Questions") != null })
        named("Week 2 Assignment: Asking Clinical Questions")!!.performClick()
        val details = AppDriver.follow(list) as CanvasAssignmentDetailsActivity
        waitForStatus(details)
        assertEquals("92.0 out of 100 points", details.dataBindingView.gradePoint.text.toString())
    }

    @Test
    fun facultySeeTheCoursesGradeFeedOfSubmissionsToGrade() {
        // For a faculty sign-in the same "Grades" entry opens the faculty grade feed.
        val faculty = openMenuEntry(openCourseHome("faculty1", "5201", "Evidence-Based Nursing Practice"), "Grades") as CanvasGradesFacultyActivity
        val rows = faculty.dataBindingCanvas.assignmentsListView
        assertTrue(AppDriver.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        // Each row is bound through row and its assignment text is read.
        val texts = (0 until rows.adapter!!.itemCount).map { row(rows, it).findViewById<TextView>(R.id.assignmentName).text.toString() }
        // The feed has one row per submission, so two learners' submissions of one assignment must
        // show as two rows.
        assertTrue(texts.toString(), texts.any { it.startsWith("Week 3 Assignment: Searching the Literature from Jordan Rivera has been submitted on") })
        assertTrue(texts.toString(), texts.any { it.startsWith("Week 3 Assignment: Searching the Literature from Sam Patel has been submitted on") })
    }

    @Test
    fun theFacultyGradeFeedPausedAgainAfterAResumeStaysOpen() {
        val faculty = openMenuEntry(openCourseHome("faculty1", "5201", "Evidence-Based Nursing Practice"), "Grades") as CanvasGradesFacultyActivity
        // setup runs create, start and resume. The pause, resume and pause that follow must leave
        // the screen open.
        val again = Robolectric.buildActivity(CanvasGradesFacultyActivity::class.java, faculty.intent).setup()
        again.pause().resume().pause()
        assertFalse(again.get().isFinishing)
    }

    @Test
    fun anImagePickedOnTheSubmissionScreenGoesUpUnderItsOwnName() {
        // Nothing in the app starts this screen yet: it opens with the extras it reads.
        AppDriver.signIn("learner1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasSubmissionAndRubricActivity::class.java)
            .putExtra("CourseTitle", "Evidence-Based Nursing Practice").putExtra(Constants.COURSE_ID, "4001")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, AuthStub.issueCanvasToken("5101")).putExtra(Constants.CANVAS_USER_ID, 5101)
        val screen = Robolectric.buildActivity(CanvasSubmissionAndRubricActivity::class.java, intent).setup().get()
        // The screen's own load must end, with its progress bar GONE, before files is tapped.
        assertTrue(AppDriver.waitUntil { screen.dataBindingView.commonWebProgressBar.visibility == View.GONE })
        screen.dataBindingView.files.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // A 2048-byte file is written under the screen's files dir so that the picked Uri points
        // to a readable file.
        val file = File(screen.filesDir, "ward_photo.jpg").apply { writeBytes(ByteArray(2048)) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Step one's answer names the file it was asked for.
        assertTrue(AppDriver.waitUntil { ShadowLog.getLogsForTag("Upload Step one Response:").isNotEmpty() })
        // single also fails if step one was logged more than once, so exactly one upload was
        // started, and its answer must name ward_photo.jpg.
        assertTrue(ShadowLog.getLogsForTag("Upload Step one Response:").single().msg.contains("filename=ward_photo.jpg"))
    }
}
