/*
 * Exercises the web-based screens under Robolectric against stub servers that are started per
 * test: course announcements, the Canvas in-app browser and its session pages, the pages behind
 * Ping sign-on and the formatted HTML views. Most tests first sign in through splash and login.
 * From there they either walk the drawer and course list to a screen, or start the screen directly
 * from an Intent carrying the extras it reads. What a WebView shows is read from Robolectric's
 * shadow, as the last URL loaded or the last HTML given with a base URL. Page events are played by
 * calling the shadow's client by hand. AuthStub issues and expires Canvas tokens, so the token
 * renewal paths run.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonWebDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionWebView
import edu.fenvefen.mobile.android.ui.CanvasExternalBrowserPerformerActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.ui.CommonDetailActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.UnitWebViewActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import stubserver.AuthStub
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL

/** Web jobs: course announcements and their detail, the Canvas in-app browser and the other web screens. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    /**
     * Set in startServers before each test and stopped in stopServers, so tokens issued or expired
     * in one test do not reach the next.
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

    private fun signIn(user: String = "learner1"): CampusActivity {
        // Goes through the splash delay and the login form with the shared password; the default
        // user is learner1.
        val splash = AppDriver.launch()
        AppDriver.advance(3500)
        val login = AppDriver.follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText("Passw0rd!")
        login.dataBinding.btnLogin.performClick()
        // Waits for the sign-in to start home and brings it up; the cast fails if anything but the
        // campus screen follows.
        return AppDriver.followWhenStarted(login) as CampusActivity
    }

    /** Opens Courses from the drawer and waits for the current courses. */
    private fun openCourses(home: MenuActivity): CoursesActivity {
        // Opens the drawer; the clock then moves in ten 100 ms steps with computeScroll each time,
        // so the drawer's slide runs to its end before its rows are used.
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        // Finds the laid-out drawer row whose menu_name reads Courses; first throws if no such row
        // exists.
        val list: RecyclerView = home.dataBinding.drawerRecylerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_name).text.toString() == "Courses" }.performClick()
        // The same ten steps let the drawer close after the tap, before the courses screen is
        // followed.
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val courses = AppDriver.followWhenStarted(home) as CoursesActivity
        // The current courses load from the server after the screen starts, so a tap must wait
        // until the current tab's adapter holds items.
        assertTrue(AppDriver.waitUntil { courses.currentCourseTab.currentCourseAdapter?.items?.isNotEmpty() == true })
        return courses
    }

    private fun tapCourse(courses: CoursesActivity, title: String) {
        val tab = courses.currentCourseTab
        // Maps each item to its course title, so the tapped row is the one at that title's
        // position.
        val titles = (tab.currentCourseAdapter as CourseListAdapter).items.map { it?.courseSection?.course?.title }
        val listView = tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
        // The row must already be laid out, since findViewHolderForAdapterPosition returns null
        // for rows without a view, and the !! then throws.
        listView.findViewHolderForAdapterPosition(titles.indexOf(title))!!.itemView.performClick()
    }

    /** Signs in, holds a Canvas token (as the Canvas sign-in leaves it) and opens [title]'s course home. */
    private fun openCourseHome(title: String): CanvasCourseMenuActivity {
        val courses = openCourses(signIn())
        // Saves a Canvas token and user id for 5101 before the tap, so the course opens its home
        // directly; without them the tap leads to the Canvas sign-in, as the renewal test shows.
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken("5101"), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData("5101", PreferenceKeys.AUTH_CANVAS_USER_ID)
        tapCourse(courses, title)
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        // The course menu loads afterwards, and callers use its adapter, so this waits until the
        // adapter exists.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        return home
    }

    /** Starts the activity [from] asked for and keeps its controller, to take it through pause and resume. */
    private fun startNext(from: Activity): ActivityController<Activity> {
        // Unlike AppDriver.follow, this keeps the ActivityController, so a test can later pause
        // and resume the screen; it fails with the starter's name if nothing was started.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Loads the class named in the intent and takes it through setup with that intent, up to
        // resumed and visible.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Starts a screen straight from the given intent, with no screen before it, for screens that
     * can be reached without walking the app.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The last URL passed to loadUrl on this WebView; null while nothing has been loaded.
     */
    private fun loadedUrl(webView: WebView): String? = shadowOf(webView).lastLoadedUrl

    /**
     * The HTML of the last loadDataWithBaseURL call, or an empty string when there was none.
     */
    private fun loadedHtml(webView: WebView): String = shadowOf(webView).lastLoadDataWithBaseURL?.data.orEmpty()

    /** The unread announcements of course 4001 as the stand-in holds them for the token's user. */
    private fun unreadTitlesOnServer(token: String): String {
        // Queries the stub Canvas API directly with the same bearer token, so the test checks the
        // server's read state and not only what the screen shows.
        val connection = URL(servers.url() + "/api/v1/courses/4001/discussion_topics?only_announcements=true&filter_by=unread")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun courseAnnouncementsListedAndADetailShownIsReadAfterItsPageLoads() {
        val home = openCourseHome("Evidence-Based Nursing Practice")
        // Calls the menu handler with the Announcements entry, as a tap on that row would.
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == "Announcements" }, home)
        // The controller is kept for the pause and resume at the end of the test.
        val listController = startNext(home)
        val list = listController.get() as CanvasAnnouncementActivity
        // The stub holds three announcements for this course, and the list is complete only when
        // all three are in the adapter.
        assertTrue(AppDriver.waitUntil { list.announcementListAdapter?.items?.size == 3 })
        val items = list.announcementListAdapter!!.items!!
        assertEquals(setOf("Welcome to NURS4010", "Week 2 reminders", "Live session this week"), items.map { it.title }.toSet())
        // The titles were compared as a set, so the row position is looked up instead of assumed.
        val position = items.indexOfFirst { it.title == "Live session this week" }
        assertEquals("unread", items[position].readState)

        val rows = list.dataBindingAnnouncement.announcementsListView
        // Lays the list out on a phone-sized screen so that its rows exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // The !! fails if the row at that position was not laid out.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val detail = AppDriver.follow(list) as CanvasAnnouncementDetailsActivity
        assertEquals("Live session this week", detail.dataBindingCanvasCommon.titleTxtView.text.toString())
        // The blue dot marks the announcement as unread when the detail opens.
        assertEquals(View.VISIBLE, detail.dataBindingCanvasCommon.blueDotImage.visibility)
        // It has no attachment, so no attachment row.
        assertEquals(View.GONE, detail.dataBindingCanvasCommon.attachmentLayout.visibility)
        val webView = detail.dataBindingCanvasCommon.announcementDetailWebView
        // The body arrives as HTML through loadDataWithBaseURL, not as a URL.
        assertTrue(loadedHtml(webView).contains("Join the live session on"))

        // The page has loaded: the screen marks the announcement read.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        val token = CapellaKeyStore.authCanvasAccessToken
        // Polls the server until the title drops out of the unread filter, so the mark-read call
        // must have reached it.
        assertTrue(AppDriver.waitUntil { !unreadTitlesOnServer(token).contains("Live session this week") })
        // Back on the list, it reads as read.
        listController.pause().resume()
        // On resume the list reloads, and the same item now reports read.
        assertTrue(AppDriver.waitUntil { list.announcementListAdapter?.items?.first { it.title == "Live session this week" }?.readState == "read" })
    }

    @Test
    fun anAnnouncementNotificationOpensItsDetailStraightAway() {
        signIn()
        // The extras a notification tap carries: the notification flag, an announcements deep
        // link, and the course, announcement id and title.
        val intent = Intent().putExtra(NetworkConstants.IS_NOTIFICATION, true)
            .putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_ANNOUNCEMENTS_CANVAS)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra(Constants.CANVAS_COURSE_NAME, "Evidence-Based Nursing Practice")
            .putExtra(Constants.ANNOUNCEMENT_ID, "42")
            .putExtra(Constants.ITEM_TITLE, "Live session this week")
        val list = start(CanvasAnnouncementActivity::class.java, intent)
        // The toolbar takes its course title from CANVAS_COURSE_NAME.
        assertEquals("Evidence-Based Nursing Practice", list.dataBindingAnnouncement.toolbar.courseTitleTxt.text.toString())
        // With these extras, the list screen starts the detail at once and passes on the id,
        // course and title.
        val detail = AppDriver.nextStarted(list)!!
        assertEquals(CanvasAnnouncementDetailsActivity::class.java.name, detail.component?.className)
        assertEquals("42", detail.getStringExtra(Constants.ANNOUNCEMENT_ID))
        assertEquals("4001", detail.getStringExtra(Constants.COURSE_ID))
        assertEquals("Live session this week", detail.getStringExtra(Constants.ITEM_TITLE))
    }

    @Test
    fun anExpiredCanvasTokenWhileLoadingAnnouncementsThatCannotBeRenewedShowsTheErrorLayout() {
        signIn()
        // Saves a freshly issued token, then expires every Canvas token at the stub, so the list's
        // request is refused.
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken("5101"), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        AuthStub.expireCanvasTokens()
        val intent = Intent().putExtra(Constants.COURSE_ID, "4001").putExtra("CourseTitle", "Evidence-Based Nursing Practice")
        val list = start(CanvasAnnouncementActivity::class.java, intent)
        assertTrue(AppDriver.waitUntil { list.findViewById<View>(R.id.currentNoCourseErrorLayout).visibility == View.VISIBLE })
        // The screen tried one token refresh, and it ended on the error layout instead of a list.
        assertTrue(list.refreshTokenAPIAlreadyCalled!!)
    }

    @Test
    fun courseHomeOpensThePageInTheInAppBrowserThroughACanvasSessionAndCopiesItsLink() {
        val home = openCourseHome("Foundations of Psychology")
        // moduleLayout opens the course's home page, titled Home, in the in-app browser.
        home.dataBindingCanvasMenu.moduleLayout.performClick()
        val browser = AppDriver.follow(home) as CanvasCommonInAppBrowserActivity
        assertEquals("Home", browser.dataBindingCommonWebView.toolbar.headerTxt.text.toString())
        val webView = browser.dataBindingCommonWebView.commonDetailWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        val session = loadedUrl(webView)!!
        // The page is reached through a Canvas session URL built from the stored token, and the
        // browser keeps that URL as pageUrl.
        assertTrue(session, session.startsWith(servers.url() + "/login/session_token?session_token="))
        assertEquals(session, browser.pageUrl)

        // Plays the visited-history callback with the session URL; the copy button then puts that
        // URL on the clipboard.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, session, false)
        browser.dataBindingCommonWebView.copyLintTxt.performClick()
        val clipboard = browser.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(session, clipboard.primaryClip!!.getItemAt(0).text.toString())
        browser.dataBindingCommonWebView.refreshImg.performClick()
        // reloadInvocations counts reload calls, so the refresh button reloaded exactly once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun anExpiredCanvasTokenIsRenewedOnceAndTheSessionPageStillLoads() {
        // The Canvas sign-in stores both tokens; then the access token expires.
        val courses = openCourses(signIn())
        // With no Canvas token saved, tapping the course opens the Canvas sign-in browser instead
        // of the course home.
        tapCourse(courses, "Foundations of Psychology")
        val login = AppDriver.follow(courses) as CanvasLoginInAppBrowserActivity
        // The sign-in page has no menu button, so its menu stays closed.
        assertFalse(AppDriver.screenText(login).any { it in listOf("Open in browser", "Copy link", "Share", "Print") })
        val loginView = login.dataBindingCommonWebView.commonDetailWebView
        // Waits until the screen has put in its own login client, because the redirect below must
        // pass through that client's shouldOverrideUrlLoading.
        assertTrue(AppDriver.waitUntil { shadowOf(loginView).webViewClient is CanvasLoginInAppBrowserActivity.CanvasLoginWebViewClient })
        val authorize = loadedUrl(loginView)!!
        // Cuts the authorize path out of the loaded URL and fetches it from the stub directly, as
        // the page a user would see.
        val page = (URL(servers.url() + authorize.substring(authorize.indexOf("/login/oauth2/auth"))).openConnection() as HttpURLConnection)
            .inputStream.bufferedReader().readText()
        // Pulls the continue link out of the page and turns its HTML-escaped &amp; back into &, so
        // the redirect's query parameters survive.
        val redirect = Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        // Handing the redirect to the client completes the Canvas sign-in, which stores the tokens
        // and starts the course home.
        shadowOf(loginView).webViewClient.shouldOverrideUrlLoading(loginView, redirect)
        val home = AppDriver.followWhenStarted(login) as CanvasCourseMenuActivity
        // Expires the tokens just issued, so the next session page needs a renewal.
        AuthStub.expireCanvasTokens()

        home.dataBindingCanvasMenu.moduleLayout.performClick()
        val browser = AppDriver.follow(home) as CanvasCommonInAppBrowserActivity
        val webView = browser.dataBindingCommonWebView.commonDetailWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        assertTrue(loadedUrl(webView)!!.contains("/login/session_token?session_token="))
        // The browser renewed once, and the access token stored afterwards is one the stub accepts
        // again.
        assertTrue(browser.refreshTokenAPIAlreadyCalled!!)
        assertTrue(AuthStub.isCanvasTokenValid(CapellaKeyStore.authCanvasAccessToken))
    }

    @Test
    fun aSessionlessModuleItemLoadsItsUrlDirectly() {
        signIn()
        val url = servers.url() + "/courses/4002/pages/unit-1"
        // SESSION_LESS_URL set to true with an empty token makes the browser load the URL as
        // given, with no session URL, and hide the menu dot.
        val intent = Intent().putExtra(Constants.CAPELLA_URL, url).putExtra(Constants.ITEM_TITLE, "Unit 1")
            .putExtra(Constants.SESSION_LESS_URL, true).putExtra(Constants.CANVAS_AUTH_TOKEN, "")
        val browser = start(CanvasCommonInAppBrowserActivity::class.java, intent)
        assertEquals(url, loadedUrl(browser.dataBindingCommonWebView.commonDetailWebView))
        assertEquals("Unit 1", browser.dataBindingCommonWebView.toolbar.headerTxt.text.toString())
        assertEquals(View.GONE, browser.dataBindingCommonWebView.toolbar.dotImage.visibility)
    }

    @Test
    fun canvasWebDetailsLoadsTheSessionUrlOfItsPage() {
        signIn()
        val token = AuthStub.issueCanvasToken("5101")
        val intent = Intent().putExtra(Constants.URL_FOR_IN_APP, servers.url() + "/courses/4001/pages/orientation")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, token).putExtra(Constants.ITEM_TITLE, "Orientation")
            .putExtra(Constants.IN_APP_TITLE, "Pages")
        val details = start(CanvasCommonWebDetailsActivity::class.java, intent)
        assertEquals("Orientation", details.dataBindingCanvasCommon.studyTitle.text.toString())
        val webView = details.dataBindingCanvasCommon.studyWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        // The details screen turns the page URL into a session URL from the token it was handed.
        assertTrue(loadedUrl(webView)!!.startsWith(servers.url() + "/login/session_token?session_token="))
    }

    @Test
    fun htmlContentDetailShowsThePageBodyItIsGiven() {
        signIn()
        val intent = Intent().putExtra(Constants.COURSE_ID, "4001").putExtra("CourseTitle", "Evidence-Based Nursing Practice")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, "token").putExtra(Constants.CONTENT_NAME, "Study")
            .putExtra(Constants.TITLE, "Orientation").putExtra("webview_content", "<p>Welcome to the course.</p>")
        val detail = start(CanvasWebViewDetailActivity::class.java, intent)
        assertEquals("Orientation", detail.dataBindingCommonWebView.toolbar.genericTitleTxt.text.toString())
        assertTrue(loadedHtml(detail.dataBindingCommonWebView.webView).contains("<p>Welcome to the course.</p>"))
    }

    @Test
    fun externalBrowserHandOffOpensTheSessionUrlOnceConfirmed() {
        signIn()
        val intent = Intent().putExtra(Constants.URL_FOR_IN_APP, servers.url() + "/courses/4001/grades")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, AuthStub.issueCanvasToken("5101"))
        val performer = start(CanvasExternalBrowserPerformerActivity::class.java, intent)
        // Waits until the dialog with its continue view is shown.
        assertTrue(AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.continueTV) != null })
        // Only after Continue does the screen send a VIEW intent with the session URL and finish.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        val browser = AppDriver.nextStarted(performer)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith(servers.url() + "/login/session_token?session_token="))
        assertTrue(performer.isFinishing)
    }

    @Test
    fun admissionsPageLoadsInTheCommonWebViewAfterPingSignOn() {
        signIn()
        val admissions = start(AdmissionsActivity::class.java, Intent())
        // The document center row opens the common web view, which loads its page once Ping
        // sign-on has run.
        admissions.findViewById<View>(R.id.documentParentMainLayout).performClick()
        val web = AppDriver.follow(admissions) as CommonWebViewActivity
        assertEquals("Document Center", web.dataBindingCommonWebView.toolbar.headerTxt.text.toString())
        val webView = web.dataBindingCommonWebView.commonDetailWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        assertEquals("https://dms.school.example", loadedUrl(webView))
    }

    @Test
    fun unitPageLoadsAfterPingSignOnAndItsLinksOpenInTheGp2Browser() {
        signIn()
        val intent = Intent().putExtra(Constants.URL_FOR_IN_APP, "https://media.school.example/unit1.html")
            .putExtra(Constants.IN_APP_TITLE, "Unit 1").putExtra(Constants.ORANGE_TITLE, "Unit 1 Overview")
        val unit = start(UnitWebViewActivity::class.java, intent)
        val webView = unit.findViewById<WebView>(R.id.commonDetailWebView)
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        assertEquals("https://media.school.example/unit1.html", loadedUrl(webView))

        // A tap on a link of the page.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null))
        // The link is given as http, and the GP2 browser loads it as https, as the check below
        // shows.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://media.school.example/figure1.html")
        val gp2 = AppDriver.follow(unit) as GP2InAppBrowser
        assertEquals("Unit 1", gp2.dataBindingGP2WebView.toolbar.headerTxt.text.toString())
        val menu = listOf("Open in browser", "Copy link", "Share", "Print")
        // The browser menu stays hidden until the dot in the toolbar is tapped.
        assertFalse(AppDriver.screenText(gp2).any { it in menu })
        gp2.dataBindingGP2WebView.toolbar.dotImage.performClick()
        assertTrue(AppDriver.screenText(gp2).containsAll(menu))
        val gp2View = gp2.dataBindingGP2WebView.commonDetailWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(gp2View) != null })
        assertEquals("https://media.school.example/figure1.html", loadedUrl(gp2View))
    }

    @Test
    fun commonDetailLoadsItsPageAfterPingSignOn() {
        signIn()
        val intent = Intent().putExtra(Constants.URL_FOR_IN_APP, "https://campus.school.example/news/1")
            .putExtra(Constants.ITEM_TITLE, "Library hours").putExtra(Constants.IN_APP_TITLE, "News")
        val detail = start(CommonDetailActivity::class.java, intent)
        val webView = detail.dataBindingCommonDetailWebview.studyWebView
        assertTrue(AppDriver.waitUntil { loadedUrl(webView) != null })
        assertEquals("https://campus.school.example/news/1", loadedUrl(webView))
        // After the page loads, the progress bar is gone.
        assertEquals(View.GONE, detail.dataBindingCommonDetailWebview.commonWebProgressBar.visibility)
    }

    @Test
    fun formattedViewsShowThePostBodyTheyAreGiven() {
        val body = "<p>My <b>formatted</b> reply.</p>"
        // The same body goes to three viewers, and each shows it through loadDataWithBaseURL.
        val formatted = start(FormatedWebViewActivity::class.java,
            Intent().putExtra(Constants.FORMATTED_BODY, body).putExtra(Constants.PARENT_MESSAGE_ID, 10001))
        assertTrue(loadedHtml(formatted.dataBindingFormattedWebView.formatedWebView).contains(body))

        // This screen is given plain string keys, not Constants, for topic title, body, course
        // title and token.
        val topic = start(CanvasWebViewActivity::class.java, Intent().putExtra("topicTitle", "Study Team Check-in")
            .putExtra("topicDescriptionMessage", body).putExtra("courseTitle", "Foundations of Psychology").putExtra("authtoken", "t"))
        assertEquals("Study Team Check-in", topic.dataBindingCanvasWebView.toolbarGeneric.genericTitleTxt.text.toString())
        assertTrue(loadedHtml(topic.dataBindingCanvasWebView.canvasWebView).contains(body))

        val viewer = start(CanvasDiscussionWebView::class.java, Intent().putExtra(Constants.FORMATTED_BODY, body))
        assertTrue(loadedHtml(viewer.findViewById(R.id.canvasWebView)).contains(body))
    }
}
