/*
 * Drives the courses screens end to end under Robolectric. Each test signs a user in against stub
 * servers, then mostly taps the app's own views and adapters, picking up each started screen
 * through AppDriver's follow calls. The helpers chain together. openCourses reaches the course
 * list through the drawer, and tapCourse picks a row by title. Then either signInToCanvasFrom
 * walks the Canvas OAuth redirect, or storeCanvasToken plants a token so openCourseHome goes
 * straight to the course home. Stored Canvas tokens and stub-side token expiry are shared state,
 * so the order of storing, tapping and expiring decides which path a test exercises.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuListAdapter
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.adapters.PagesCanvasAdapter
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.AppDriver.signIn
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
import stubserver.AuthStub
import stubserver.MobileFeedStub
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset

/** Courses jobs: the course list, the Canvas sign-in, the course home and the screens it reaches. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    /**
     * Assigned fresh before each test and stopped after it; canvasRedirectFor builds its request
     * address from this instance's url().
     */
    private lateinit var servers: StubServers

    /** The tabs of NURS4010 the home lists (Home, week and admin tabs left out), after its one non-week module. */
    private val nursingHomeEntries = listOf(
        "Course Resources", "Announcements", "Assignments", "Discussions", "Grades", "Modules", "Pages",
        "People", "Syllabus", "Calendar", "Inbox", "Clinical Skills Tutor"
    )

    @Before
    fun startServers() {
        // Running in @Before gives every test its own freshly started stub servers, so data
        // touched by one test cannot carry into another through the servers.
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // JUnit runs @After even when the test body fails, so the servers are stopped on every
        // outcome.
        servers.stop()
    }

    /** Opens Courses from the drawer, as a person would, and waits for both lists and their instructors. */
    private fun openCourses(home: MenuActivity): CoursesActivity {
        // The drawer opens with an animation. The loop advances the driver ten times by 100 and
        // calls computeScroll each time, so the drawer has settled before its rows are read.
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        // Only rows already laid out are searched through childCount and getChildAt. The Courses
        // entry must therefore be on screen once the drawer is open; first throws if no row
        // carries that name.
        val list: RecyclerView = home.dataBinding.drawerRecylerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_name).text.toString() == "Courses" }.performClick()
        // A second settle pass lets the drawer close and the click's navigation run before the
        // started activity is taken.
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val courses = AppDriver.followWhenStarted(home) as CoursesActivity
        // Instructors arrive after the course rows, so both tabs' instructor lists are awaited;
        // later title and name checks then never see half-filled adapters. The ?. chain counts a
        // missing adapter as not ready.
        assertTrue(AppDriver.waitUntil {
            courses.currentCourseTab.currentCourseAdapter?.instructors?.isNotEmpty() == true &&
                    courses.previousCourseTab.previousCourseAdapter?.instructors?.isNotEmpty() == true
        })
        return courses
    }

    /** The UTC date [daysAgo] days back, as the course list gives a section's start date. */
    private fun startDate(daysAgo: Long): String = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).toString()

    /**
     * Titles keep adapter order, so indexOf on this list gives the position a course holds. A null
     * item or a missing section or course yields a null title, and a tab without an adapter fails
     * on the !!.
     */
    private fun titles(adapter: CourseListAdapter?): List<String?> = adapter!!.items.map { it?.courseSection?.course?.title }

    /**
     * Searches only the Current tab. A course from the Previous tab has to be tapped through
     * previousCourseListView, as everyCourseTheCourseListShowsOpensItsHome does.
     */
    private fun tapCourse(courses: CoursesActivity, title: String) {
        val tab = courses.currentCourseTab
        // An unknown title gives -1 here. That position, like a row not yet laid out, leaves no
        // view holder, so the !! below fails the test.
        val position = titles(tab.currentCourseAdapter).indexOf(title)
        val listView = tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
        listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** What a browser does with the Canvas authorize page: fetch it from the stand-in and follow its redirect. */
    private fun canvasRedirectFor(authorizeUrl: String): String {
        // Keeps everything from /login/oauth2/auth onward and drops whatever host the app used, so
        // the page is fetched from the local stub. For example, a URL ending
        // /login/oauth2/auth?client_id=1 becomes servers.url() + "/login/oauth2/auth?client_id=1".
        // A URL without that path makes substring throw.
        val path = authorizeUrl.substring(authorizeUrl.indexOf("/login/oauth2/auth"))
        // A plain GET reads the whole page as text. The onward link is then pulled out of the HTML
        // rather than followed by the connection.
        val page = (URL(servers.url() + path).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        // The pattern needs id="continue" written directly before href in that order. Unescaping
        // &amp; splits the query again; for example, href="x?code=a&amp;state=b" yields
        // x?code=a&state=b. A page without the link fails on !!.
        return Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
    }

    /** Taps [title] with no Canvas token stored and goes through the Canvas sign-in, as a new user does. */
    private fun signInToCanvasFrom(courses: CoursesActivity, title: String): CanvasCourseMenuActivity {
        tapCourse(courses, title)
        // With no Canvas token stored, the tap starts the Canvas login browser instead of the
        // course home.
        val login = AppDriver.follow(courses) as CanvasLoginInAppBrowserActivity
        // The Ping flow ends by loading the Canvas authorize page through the sign-in web client.
        val webView = shadowOf(login.dataBindingCommonWebView.commonDetailWebView)
        assertTrue(AppDriver.waitUntil { webView.webViewClient is CanvasLoginInAppBrowserActivity.CanvasLoginWebViewClient })
        // lastLoadedUrl is read only after the wait above. Only then is the login web client in
        // place, and the last load is the one the test expects to be the authorize page.
        val redirect = canvasRedirectFor(webView.lastLoadedUrl)
        // Passing the redirect to shouldOverrideUrlLoading stands in for the web view navigating
        // there. The test then expects the client to have started the course home.
        webView.webViewClient.shouldOverrideUrlLoading(login.dataBindingCommonWebView.commonDetailWebView, redirect)
        return AppDriver.followWhenStarted(login) as CanvasCourseMenuActivity
    }

    /**
     * Returns the HTML last given to loadDataWithBaseURL on the detail web view. orEmpty turns
     * "nothing loaded" into an empty string, so callers' contains checks fail rather than throw.
     */
    private fun loadedHtml(detail: CanvasWebViewDetailActivity): String =
        shadowOf(detail.dataBindingCommonWebView.webView).lastLoadDataWithBaseURL?.data.orEmpty()

    /**
     * Module names come first, then menu labels, which is the order nursingHomeEntries lists. A
     * home whose adapter is still null fails on the !!.
     */
    private fun menuLabels(home: CanvasCourseMenuActivity): List<String?> {
        val adapter = home.courseMenuListAdapter!!
        return adapter.moduleList.map { it.name } + adapter.menuList.map { it.label }
    }

    private fun openMenuEntry(home: CanvasCourseMenuActivity, label: String): Activity {
        val adapter = home.courseMenuListAdapter!!
        // Calls the home's click handler with the matching menu item instead of tapping a row, so
        // the entry need not be scrolled into view. first throws if no item has that label, and
        // follow returns whatever the handler started.
        home.onMenuListItemClick(adapter.menuList.first { it.label == label }, home)
        return AppDriver.follow(home)
    }

    /** Stores the Canvas token and user id that the OAuth flow would store for [canvasUserId]. */
    private fun storeCanvasToken(canvasUserId: String) {
        // The id passed here must match the one stored next to it. The tests pair learner1 with
        // 5101, faculty1 with 5201 and learner2 with 5102.
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken(canvasUserId), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(canvasUserId, PreferenceKeys.AUTH_CANVAS_USER_ID)
    }

    /** Signs in to Canvas beforehand (the token the OAuth flow would store) and opens [title]'s home from Courses. */
    private fun openCourseHome(user: String, canvasUserId: String, title: String): CanvasCourseMenuActivity {
        val courses = openCourses(signIn(user))
        // Storing the token after the list has loaded but before the tap lets the tap skip the
        // Canvas login, unlike signInToCanvasFrom.
        storeCanvasToken(canvasUserId)
        tapCourse(courses, title)
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        // The menu adapter is set only once the home has loaded its data. Waiting for it lets
        // callers use menuLabels and openMenuEntry straight away.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        return home
    }

    @Test
    fun coursesListCurrentAndPreviousEnrolmentsWithTheirInstructors() {
        val courses = openCourses(signIn("learner1"))
        val current = courses.currentCourseTab.currentCourseAdapter!!
        // associate maps each current course's title to its instructor's full name, so a
        // duplicated title would keep only its last pair. The map comparison ignores row order.
        assertEquals(
            mapOf("Evidence-Based Nursing Practice" to "Morgan Lee", "Foundations of Psychology" to "Taylor Brooks"),
            current.items.associate { it!!.courseSection!!.course!!.title to current.instructorOf(it)?.fullName }
        )
        // The single ended course for learner1 sits alone on the Previous tab.
        assertEquals(listOf("Business Communication"), titles(courses.previousCourseTab.previousCourseAdapter))
        val text = AppDriver.screenText(courses)
        // The screen text doubles as the failure message, so a failed check prints what was
        // actually shown.
        assertTrue(text.toString(), text.containsAll(listOf("Current", "Previous", "Evidence-Based Nursing Practice", "Morgan Lee")))
        // Both tabs list courses: neither tab's empty or error words show.
        val empty = listOf(R.string.no_current_courses, R.string.courses_load_error, R.string.no_previous_courses, R.string.course_not_found)
        assertTrue(text.toString(), empty.none { text.contains(courses.getString(it)) })
    }

    @Test
    fun aCourseTappedWithoutCanvasTokenSignsInToCanvasThenOpensTheCourseHome() {
        val courses = openCourses(signIn("learner1"))
        // Starting with an empty token sends the tap down the sign-in path rather than straight to
        // the home.
        assertTrue(CapellaKeyStore.authCanvasAccessToken.isEmpty())
        val home = signInToCanvasFrom(courses, "Evidence-Based Nursing Practice")
        // The sign-in stores 5101 for learner1, the same Canvas id that the stored-token tests
        // plant for this user.
        assertEquals("5101", CapellaKeyStore.authCanvasUserId)
        assertTrue(AuthStub.isCanvasTokenValid(CapellaKeyStore.authCanvasAccessToken))
        // 4001 is the course id that Evidence-Based Nursing Practice opens with throughout these
        // tests, including the to-do and full-site checks.
        assertEquals("4001", home.courseId)
        assertEquals("Evidence-Based Nursing Practice", home.courseTitle)
        // The course list's start date of NURS4010 (35 days ago) comes through the sign-in.
        assertEquals(startDate(35), home.intent.getStringExtra(Constants.COURSE_START_DATE))
        assertEquals(Constants.LEARNER, home.userType)
        // The menu adapter is awaited before its labels are compared, because it is filled after
        // the home starts.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        assertEquals(nursingHomeEntries, menuLabels(home))
    }

    @Test
    fun courseHomeListsTheCourseTabsAndReachesClassmatesToDoAndOverview() {
        val home = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        assertEquals(nursingHomeEntries, menuLabels(home))
        // The menu header names the course's instructor, matching the instructor the course list
        // showed.
        assertEquals("Morgan Lee", home.dataBindingCanvasMenu.header.text.toString())

        val classmates = openMenuEntry(home, "People") as CanvasClassmatesActivity
        assertTrue(AppDriver.waitUntil { classmates.classmates.isNotEmpty() })
        val names = classmates.classmates.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("Sam Patel", "Priya Shah")))
        // The people list must include the two classmates and leave out Jordan Rivera.
        assertFalse(names.contains("Jordan Rivera"))

        // Home of a GuidedPath course is its to-do list.
        home.dataBindingCanvasMenu.moduleLayout.performClick()
        // The to-do screen receives the same course id, 4001, as the home it was opened from.
        val todo = AppDriver.follow(home) as CanvasTodoItemsActivity
        assertEquals("4001", todo.canvasCourseId)
        assertTrue(AppDriver.waitUntil { todo.overDueFilteredMainList.isNotEmpty() })

        // Tapping the header opens the course overview. A non-empty score is taken as a sign its
        // data has arrived.
        home.dataBindingCanvasMenu.headerLayout.performClick()
        val overview = AppDriver.follow(home) as CanvasCoursesActivity
        assertTrue(AppDriver.waitUntil { overview.dataBindingCanvasCourses.score.text.isNotEmpty() })
        assertEquals("Evidence-Based Nursing Practice", overview.dataBindingCanvasCourses.courseName.text.toString())
    }

    @Test
    fun toDoListsOnlyAssignmentsAlreadyPastDueAsOverdue() {
        val home = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        home.dataBindingCanvasMenu.moduleLayout.performClick()
        val todo = AppDriver.follow(home) as CanvasTodoItemsActivity
        assertTrue(AppDriver.waitUntil { todo.overDueFilteredItemList.isNotEmpty() })
        // learner1 has not submitted weeks 4 (due a week ago), 5 (due tonight) and 6 (due in a week).
        val titles = todo.overDueFilteredItemList.map { it.title }
        // Exactly one title is expected. The entries due tonight and in a week are not yet past
        // due, so only week 4 counts as overdue.
        assertEquals(listOf("Week 4 Assignment: Appraising the Evidence"), titles)
    }

    @Test
    fun courseHomeMarksUnreadAnnouncementsAndAsksForEngagementOnlyWithoutHistory() {
        val learnerHome = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        // The unread-announcement flag is set from loaded data, so it is polled rather than read
        // once.
        assertTrue(AppDriver.waitUntil { learnerHome.courseMenuListAdapter?.announcementBlueDotStatus == true })
        // Discussion drafts are faculty's: learners don't get the row.
        assertFalse(AppDriver.screenText(learnerHome).contains("Discussion Drafts"))
        // learner1 has Canvas history: no engagement verification alert.
        assertFalse(AppDriver.waitUntil(3000) { learnerHome.dataBindingCanvasMenu.engagementVerificationLayout.visibility == View.VISIBLE })
        // The course loaded: neither its error nor the alert words show.
        val words = AppDriver.screenText(learnerHome)
        // Neither the course error header nor the course alert header may appear anywhere in the
        // screen text.
        assertFalse(words.toString(), words.contains(learnerHome.getString(R.string.course_error_header)) || words.contains(learnerHome.getString(R.string.course_alert_header)))
    }

    @Test
    fun facultyOpenTheirCourseAsFacultyAndGradesLeadToTheFacultyGradebook() {
        val home = openCourseHome("faculty1", "5201", "Evidence-Based Nursing Practice")
        // The same course opened by faculty1 with Canvas id 5201 reports the user type as the
        // literal faculty.
        assertEquals("faculty", home.userType)
        // faculty1 has no Canvas history: the engagement verification alert shows.
        assertTrue(AppDriver.waitUntil { home.dataBindingCanvasMenu.engagementVerificationLayout.visibility == View.VISIBLE })
        assertTrue(AppDriver.screenText(home).containsAll(listOf(home.getString(R.string.course_alert_header), home.getString(R.string.complete_assessment))))
        // For faculty, Grades leads to the faculty gradebook. For learner1 the same entry opens
        // CanvasGradesAndStatusActivity in the next test.
        assertTrue(openMenuEntry(home, "Grades") is CanvasGradesFacultyActivity)
    }

    @Test
    fun learnersGradesEntryOpensTheirGradesAndTheInstructorOpensTheProfile() {
        val home = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        assertTrue(openMenuEntry(home, "Grades") is CanvasGradesAndStatusActivity)
        // The profile area opens the instructor's details; the detail screen must carry mateId
        // 2000201 and, once loaded, show Morgan Lee.
        home.dataBindingCanvasMenu.profileLayout.performClick()
        val instructor = AppDriver.follow(home) as ClassmateDetailActivity
        assertEquals("2000201", instructor.mateId)
        assertTrue(AppDriver.waitUntil { instructor.isDataObtained })
        assertEquals("Morgan Lee", instructor.dataBindingClassMatesDetails.classmateName.text.toString())
    }

    @Test
    fun facultyOpenTheirDiscussionDraftsAndTheCourseOnTheFullSiteFromTheCourseHome() {
        val home = openCourseHome("faculty1", "5201", "Evidence-Based Nursing Practice")
        val text = AppDriver.screenText(home)
        assertTrue(text.toString(), text.containsAll(listOf("Discussion Drafts", "View course on full site")))
        home.dataBindingCanvasMenu.discussionDraftsLayout.root.performClick()
        val drafts = AppDriver.follow(home) as CanvasDiscussionTopicDraftActivity
        assertTrue(AppDriver.waitUntil { drafts.discussionTopicListAdapter != null })
        // The draft list must hold the week 7 draft once its adapter exists.
        assertTrue(drafts.discussionTopicListAdapter!!.items.any { it.title == "Week 7 Debate (draft)" })

        home.dataBindingCanvasMenu.viewOnFullSiteLayout.root.performClick()
        // nextStarted returns the start intent without following it, so only its class name and
        // URL extra are checked. The URL must end in the course id 4001.
        val browser = AppDriver.nextStarted(home)!!
        assertEquals(CanvasCommonInAppBrowserActivity::class.java.name, browser.component?.className)
        assertTrue(browser.getStringExtra(Constants.URL_FOR_IN_APP)!!.endsWith("/courses/4001"))
    }

    @Test
    fun withAnExpiredCanvasTokenOneTapRenewsItAndOpensTheCourse() {
        val courses = openCourses(signIn("learner1"))
        // The first course is opened through the full OAuth sign-in before every Canvas token is
        // expired, unlike the next test, which plants a token with storeCanvasToken.
        signInToCanvasFrom(courses, "Evidence-Based Nursing Practice")
        AuthStub.expireCanvasTokens()
        tapCourse(courses, "Foundations of Psychology")
        // One tap is expected to reach the second course's home directly, with no login screen in
        // between.
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        assertEquals("4002", home.courseId)
        // After the expiry, the stored token again passes the stub's validity check, so it is no
        // longer the one that was expired.
        assertTrue(AuthStub.isCanvasTokenValid(CapellaKeyStore.authCanvasAccessToken))
    }

    @Test
    fun aCourseHomeWhoseCanvasTokenLapsesAndCannotBeRenewedSaysItCouldNotLoad() {
        val courses = openCourses(signIn("learner1"))
        // The token the test stores comes without a refresh token.
        storeCanvasToken("5101")
        tapCourse(courses, "Evidence-Based Nursing Practice")
        // Waiting only for the start intent, without following it, puts the expiry between the tap
        // and the creation of the home.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(courses) != null })
        // It lapses as the course home opens: Canvas refuses the home's requests and the renewal fails.
        AuthStub.expireCanvasTokens()
        val home = AppDriver.follow(courses) as CanvasCourseMenuActivity
        val error = listOf(home.getString(R.string.course_error_header), home.getString(R.string.course_error))
        // describe(home) is the failure message, so a failed wait reports what the home was
        // showing.
        assertTrue(AppDriver.describe(home), AppDriver.waitUntil { AppDriver.screenText(home).containsAll(error) })
    }

    @Test
    fun afterTheCanvasSignInMessagesHasItsFiltersAndComposeOpensTheRecipientPicker() {
        val home = signInToCanvasFrom(openCourses(signIn("learner1")), "Evidence-Based Nursing Practice")
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        val inbox = openMenuEntry(home, "Inbox") as CanvasMessagesActivity
        val scopes = inbox.dataBindingCanvasMessages.messageFilter.adapter
        // The scope filter offers five entries.
        assertEquals(5, scopes?.count)
        val courseFilter = inbox.dataBindingCanvasMessages.courseFilter.adapter
        // The course filter must hold both section codes plus All Courses. Comparing as sets
        // ignores order and duplicates.
        assertEquals(setOf("010234", "010777", "All Courses"), (0 until courseFilter.count).map { courseFilter.getItem(it) }.toSet())

        inbox.dataBindingCanvasMessages.messagesToolbar.createIcon.performClick()
        val compose = AppDriver.follow(inbox) as CanvasCreateMessageActivity
        val from = compose.dataBindingNewMessage.spinnerFrom
        assertTrue(AppDriver.waitUntil { from.adapter != null })
        // The other course's section: its recipients are picked in that course.
        from.setSelection((0 until from.adapter.count).first { from.adapter.getItem(it) == "010777" })
        // Picking that section switches compose to course type with course id 4002, the id
        // Foundations of Psychology opens with elsewhere.
        assertTrue(AppDriver.waitUntil { compose.selectedItemType == "courseType" && compose.courseId == "4002" })
        compose.dataBindingNewMessage.addAttachmentIcon.performClick()
        // Reads the next start-for-result Robolectric recorded on the compose screen. A null
        // intent makes the checks below fail.
        val picker = shadowOf(compose).nextStartedActivityForResult?.intent
        assertEquals(CanvasRecipientListActivity::class.java.name, picker?.component?.className)
        assertEquals("4002", picker!!.getStringExtra(Constants.COURSE_ID))
    }

    @Test
    fun aCourseOpenedWithTheStoredCanvasTokenShowsItsSyllabus() {
        val home = openCourseHome("learner1", "5101", "Foundations of Psychology")
        val syllabus = openMenuEntry(home, "Syllabus") as CanvasWebViewDetailActivity
        assertTrue(loadedHtml(syllabus).contains("PSYC5002 Syllabus"))
    }

    @Test
    fun theStudiesHeaderReopensTheCoursePages() {
        val home = openCourseHome("learner1", "5101", "Evidence-Based Nursing Practice")
        val pages = openMenuEntry(home, "Pages") as CanvasStudiesPagesActivity
        val header = pages.dataStudiesBinding.toolbar.backHeaderTxt
        // The Studies header must be visible and labelled Studies. Tapping it finishes this pages
        // screen and starts a fresh one, which follow picks up.
        assertTrue(AppDriver.visibleViews(pages).contains(header))
        assertEquals(pages.getString(R.string.studies), header.text.toString())
        header.performClick()
        assertTrue(pages.isFinishing)
        val again = AppDriver.follow(pages) as CanvasStudiesPagesActivity
        assertTrue(AppDriver.waitUntil { again.pagesListAdapter != null })
        // The cast assumes the pages list uses PagesCanvasAdapter. The fresh screen must still
        // list the week 1 page.
        assertTrue((again.pagesListAdapter as PagesCanvasAdapter).items!!.any { it.title == "Week 1 Overview" })
    }

    @Test
    fun everyCourseTheCourseListShowsOpensItsHome() {
        val courses = openCourses(signIn("learner2"))
        // learner2 is paired with Canvas id 5102, so both of this test's taps open homes without a
        // login.
        storeCanvasToken("5102")
        tapCourse(courses, "Community Health Nursing")
        val current = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        assertEquals("4003", current.courseId)
        // The current course starts 10 days back, while the ended course below starts 200 days
        // back.
        assertEquals(startDate(10), current.intent.getStringExtra(Constants.COURSE_START_DATE))
        assertTrue(AppDriver.waitUntil { current.courseMenuListAdapter != null })

        // The ended course, from the Previous tab; its syllabus comes along too.
        courses.dataBindingCourseList.coursePagerContainer.currentItem = 1
        // Pager page 1 is the Previous tab. The advance lets the pager settle before that tab's
        // list is read.
        AppDriver.advance(500)
        val tab = courses.previousCourseTab
        val position = titles(tab.previousCourseAdapter).indexOf("Strategic Leadership")
        val listView = tab.requireView().findViewById<RecyclerView>(R.id.previousCourseListView)
        listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val previous = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        assertEquals("4005", previous.courseId)
        assertEquals(startDate(200), previous.intent.getStringExtra(Constants.COURSE_START_DATE))
        assertTrue(AppDriver.waitUntil { previous.courseMenuListAdapter != null })
        val syllabus = openMenuEntry(previous, "Syllabus") as CanvasWebViewDetailActivity
        assertTrue(loadedHtml(syllabus).contains("MBA6008 Syllabus"))
    }

    @Test
    fun anEndedMobileFeedSessionSendsTheCourseListBackToSignIn() {
        signIn("learner1")
        // Expiring the mobile-feed tokens after sign-in makes the course list's own load meet an
        // ended session.
        MobileFeedStub.expireTokens()
        // The activity is built directly with an empty intent, not through the drawer, so only the
        // course list's start-up is exercised.
        val courses = Robolectric.buildActivity(CoursesActivity::class.java, Intent()).setup().get()
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(courses) != null })
        val next = AppDriver.nextStarted(courses)!!
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The sign-in screen must be started with auto-forward set, and the course list must
        // finish itself.
        assertTrue(next.getBooleanExtra(Constants.IS_AUTO_FORWARD, false))
        assertTrue(courses.isFinishing)
    }

    @Test
    fun aNotificationHandedToCoursesOpensItsAnnouncement() {
        signIn("learner1")
        // The intent carries the notification flag, the Canvas-announcements deep-link type,
        // course and announcement ids, and the course name.
        val intent = Intent().putExtra(NetworkConstants.IS_NOTIFICATION, true)
            .putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_ANNOUNCEMENTS_CANVAS)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra(Constants.CANVAS_COURSE_NAME, "Evidence-Based Nursing Practice")
            .putExtra(Constants.ANNOUNCEMENT_ID, "42")
        val courses = Robolectric.buildActivity(CoursesActivity::class.java, intent).setup().get()
        // setup() runs the lifecycle through to resumed, and the announcement is expected to have
        // been started already, without any wait.
        val next = AppDriver.nextStarted(courses)!!
        assertEquals(CanvasAnnouncementActivity::class.java.name, next.component?.className)
        assertEquals("4001", next.getStringExtra(Constants.COURSE_ID))
        assertEquals("42", next.getStringExtra(Constants.ANNOUNCEMENT_ID))
        // The course name is read back under the literal key CourseTitle, not the
        // CANVAS_COURSE_NAME key it was sent under.
        assertEquals("Evidence-Based Nursing Practice", next.getStringExtra("CourseTitle"))
    }

    /** People's pictures load from the mobile-feed picture address that the capella.server setting points here. */
    @Test
    fun theCourseListShowsTheInstructorsPicture() {
        // Uses AppDriver's own openCourses and signIn rather than this class's helpers.
        val courses = AppDriver.openCourses(AppDriver.signIn("learner1"))
        val list = courses.currentCourseTab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
        // Polls the first current row until its instructor name is filled and its picture view
        // holds a BitmapDrawable, which is taken as the picture having loaded.
        assertTrue(AppDriver.waitUntil {
            val row = list.findViewHolderForAdapterPosition(0)?.itemView
            row?.findViewById<TextView>(R.id.instructorNameTxt)?.text?.isNotEmpty() == true &&
                row.findViewById<ImageView>(R.id.instructorLogoImg).drawable is BitmapDrawable
        })
    }
}
