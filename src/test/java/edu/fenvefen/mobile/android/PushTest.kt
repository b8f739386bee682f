/*
 * Runs push and deep-link flows under Robolectric. Each test signs learner1 in through splash and
 * login, then delivers a push, a notification action or a deep link through the shared `UAirship`
 * instance. It then builds the activity the application context was asked to start, and follows
 * the chain of started screens until the expected content appears. Item ids are read from the stub
 * servers' Canvas API with the same token the test stores, so every link names an item that
 * exists. Push-settings tests instead open the settings screens and check that switch states
 * survive closing and reopening. Teardown lands `UAirship` before stopping the servers.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.PushMessage
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.ui.SettingActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.DeepLinkData
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AuthStub
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL

/**
 * Push and deep-link jobs: what the Airship stand-in delivers reaches the app's listeners
 * (registered by CapellaAutopilot), which hand it to the router (AirshipNavigatorActivity) and on
 * to the screen of the item the link names.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Fresh per test; started in `startServers` and stopped in `stopServers`.
     */
    private lateinit var servers: StubServers
    /**
     * Set only by `signIn`, so `canvas()` called before `signIn` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var canvasToken: String

    @Before
    fun startServers() {
        // Clears the statically held generic dialog, so the error-dialog test sees only a dialog
        // shown during this test.
        DialogUtils.releaseGenericDialog()
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // Lands the shared Airship instance first, so the next test's app launch takes off from a
        // clean state.
        UAirship.land()
        servers.stop()
    }

    /**
     * A getter, so it reads the current Robolectric application on every access instead of caching
     * one.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** learner1 signed in (home on display) with a Canvas token stored. */
    private fun signIn(withCanvasToken: Boolean = true): CampusActivity {
        val splash = AppDriver.launch()
        // Moves the clock 3.5 seconds forward so the splash screen's delayed step runs and login
        // is started.
        AppDriver.advance(3500)
        val login = AppDriver.follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText("learner1")
        login.dataBinding.txtPassword.setText("Passw0rd!")
        login.dataBinding.btnLogin.performClick()
        val home = AppDriver.followWhenStarted(login) as CampusActivity
        // A token is issued even when nothing is stored, because `canvas()` needs it to look up
        // item ids for the links.
        canvasToken = AuthStub.issueCanvasToken("5101")
        // With `withCanvasToken` false, the key store has no Canvas token, and the link and
        // notification tests then expect the Canvas sign-in screen.
        if (withCanvasToken) {
            CapellaKeyStore.saveEncryptedData(canvasToken, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
            CapellaKeyStore.saveEncryptedData("5101", PreferenceKeys.AUTH_CANVAS_USER_ID)
        }
        // Only what the push or link starts is looked at from here on.
        AppDriver.waitUntil(1000) { false }
        // Drains every activity start queued so far, so `appStarted()` later returns only what the
        // push or link started.
        while (shadowOf(app).nextStartedActivity != null) continue
        return home
    }

    /** A Canvas API answer from the stand-in, read as learner1. */
    private fun canvas(path: String): String {
        // `path` is appended after "/api/v1", so callers pass it with a leading slash and any
        // query string.
        val connection = URL(servers.url() + "/api/v1" + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $canvasToken")
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * `first` throws `NoSuchElementException` if no object in the array has `key` equal to
     * `value`.
     */
    private fun idOf(array: JSONArray, key: String, value: String): Long =
        (0 until array.length()).map { array.getJSONObject(it) }.first { it.optString(key) == value }.getLong("id")

    private fun link(path: String) = "capella://app/$path"

    /** The activity the app context started last (deep links start their screens from it). */
    private fun appStarted(): Intent {
        // Peeks first so that the wait does not consume the intent.
        assertTrue(AppDriver.waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        // Then polls it, which removes it, so a second call returns the next start; the grades
        // test relies on this.
        return shadowOf(app).nextStartedActivity
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the screens that [first] opens, one after the other, until one is [reached]. */
    private fun followUntil(first: Activity, what: String, reached: (Activity) -> Boolean): Activity {
        var screen = first
        // At most six screens are followed; if none matches, the error includes a description of
        // the last screen.
        for (hop in 0 until 6) {
            AppDriver.waitUntil { reached(screen) || AppDriver.nextStarted(screen) != null }
            // The condition is checked again after the wait, because the wait ends on either
            // outcome.
            if (reached(screen)) return screen
            // Nothing new started and nothing matched, so the chain ends here and the assertion
            // error below is thrown.
            if (AppDriver.nextStarted(screen) == null) break
            screen = AppDriver.follow(screen)
        }
        throw AssertionError("no screen $what; last:\n" + AppDriver.describe(screen))
    }

    private fun followUntilShown(first: Activity, text: String): Activity =
        followUntil(first, "showed \"$text\"") { screen -> AppDriver.screenText(screen).any { it.contains(text) } }

    /** Finishes the Canvas sign-in as a browser would: the authorize page the screen loads redirects back with a code. */
    private fun finishCanvasSignIn(login: CanvasLoginInAppBrowserActivity) {
        val webView = login.dataBindingCommonWebView.commonDetailWebView
        // The sign-in screen sets its own WebView client asynchronously, and the client is needed
        // to hand it the redirect.
        assertTrue(AppDriver.waitUntil { shadowOf(webView).webViewClient is CanvasLoginInAppBrowserActivity.CanvasLoginWebViewClient })
        val authorize = shadowOf(webView).lastLoadedUrl
        // Only the part from "/login/oauth2/auth" onward is kept, so the authorize page is
        // requested from the local servers whatever host the loaded URL names.
        val page = URL(servers.url() + authorize.substring(authorize.indexOf("/login/oauth2/auth"))).readText()
        // Takes the href of the element with id "continue" and turns "&amp;" back into "&" so that
        // the query parameters are separated correctly.
        val redirect = Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        // Hands the redirect to the client as if the WebView were about to load it, which is how
        // the sign-in screen receives the code.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    }

    /** The in-app notification list with learner1's notifications loaded. */
    private fun notificationList(): InappNotificationsListActivity {
        val list = start(Intent(app, InappNotificationsListActivity::class.java)) as InappNotificationsListActivity
        // The adapter or its list may not exist yet; any exception counts as "not loaded yet"
        // until the list is non-empty.
        assertTrue(AppDriver.waitUntil { runCatching { list.inappNotificationListAdapter.currentList!!.isNotEmpty() }.getOrDefault(false) })
        return list
    }

    /** Follows [first] until the announcement details screen shows [title]. */
    private fun announcementShown(first: Activity, title: String) = followUntil(first, "showed announcement \"$title\"") {
        // Matches only the announcement details screen, and only once its text includes the title.
        it is CanvasAnnouncementDetailsActivity && AppDriver.screenText(it).contains(title)
    }

    /** A push carrying [deepLink] as its "^d" action, received and then opened by the user. */
    private fun pushAndOpen(alert: String, deepLink: String) {
        val payload = Bundle()
        payload.putString(PushMessage.EXTRA_ALERT, alert)
        // The actions extra is a JSON object whose "^d" key holds the deep link.
        payload.putString(PushMessage.EXTRA_ACTIONS, JSONObject().put("^d", deepLink).toString())
        val pushManager = UAirship.shared().pushManager
        // `deliverPush` returns the notification info, and it must be non-null for the open to be
        // delivered.
        val info = pushManager.deliverPush(PushMessage(payload))
        assertNotNull(info)
        // Delivering "opened" acts as the user tapping the notification, which starts the router
        // from the app context.
        pushManager.deliverNotificationOpened(info!!)
    }

    @Test
    fun pushedAnnouncementOpensThatAnnouncement() {
        signIn()
        // The announcement id is looked up by title, so the link names an announcement the server
        // actually has.
        val id = idOf(JSONArray(canvas("/courses/4001/discussion_topics?only_announcements=true")), "title", "Live session this week")
        pushAndOpen("New announcement", link("canvaslink/announcements?canvas_course_id=4001&discussion_topics_id=$id"))
        // The first activity the app context starts must be the router; `followUntilShown` then
        // follows it to the announcement.
        val router = start(appStarted())
        assertTrue(router is AirshipNavigatorActivity)
        followUntilShown(router, "Live session this week")
    }

    @Test
    fun deepLinkToAMessageOpensThatConversation() {
        signIn()
        val id = idOf(JSONArray(canvas("/conversations?scope=inbox")), "subject", "Welcome to NURS4010")
        // A deep link delivered straight to Airship, without a push notification, takes the same
        // route as an opened push.
        UAirship.shared().deliverDeepLink(link("canvaslink/messages?canvas_course_id=4001&message_id=$id"))
        val screen = followUntilShown(start(appStarted()), "Welcome to NURS4010")
        assertTrue(AppDriver.describe(screen), screen is CanvasMessageDetailsActivity)
        // The conversation id in the link reaches the details screen unchanged.
        assertEquals(id.toString(), (screen as CanvasMessageDetailsActivity).conversationId)
    }

    @Test
    fun deepLinkToAPostReplyOpensItsThreadWithTitleAndPoints() {
        signIn()
        val topics = JSONArray(canvas("/courses/4001/discussion_topics"))
        // The full topic title is kept so it can be checked on the thread screen later.
        val title = (0 until topics.length()).map { topics.getJSONObject(it).getString("title") }.first { it.startsWith("Week 1 Discussion") }
        val topic = idOf(topics, "title", title)
        val view = JSONObject(canvas("/courses/4001/discussion_topics/$topic/view")).getJSONArray("view")
        // The parent entry is the reply whose message contains "relies on tradition", and its id
        // becomes `parent_id` in the link.
        val parent = (0 until view.length()).map { view.getJSONObject(it) }.first { it.optString("message").contains("relies on tradition") }.getLong("id")
        UAirship.shared().deliverDeepLink(link("canvaslink/discussions?canvas_course_id=4001&topic_id=$topic&parent_id=$parent"))
        val thread = followUntil(start(appStarted()), "opened the topic's thread") { it is CanvasDiscussionPostEntriesRepliesTreeActivity }
        assertEquals(topic.toString(), thread.intent.getStringExtra(Constants.TOPIC_ID))
        // The thread must show both the topic title and "25.0 pts", and the wait allows for them
        // to load.
        assertTrue(AppDriver.describe(thread), AppDriver.waitUntil { AppDriver.screenText(thread).containsAll(listOf(title, "25.0 pts")) })
    }

    @Test
    fun deepLinkToGradesOpensTheCoursePageInTheBrowser() {
        signIn()
        UAirship.shared().deliverDeepLink(link("canvaslink/grades?canvas_course_id=4001&assignment_id=1"))
        val router = start(appStarted())
        assertTrue(router is AirshipNavigatorActivity)
        // The router starts the browser from the app context too, so a second `appStarted()`
        // returns the browser intent.
        val browser = appStarted()
        assertEquals(CanvasCommonInAppBrowserActivity::class.java.name, browser.component?.className)
        // Grades open the course page in the browser, so the URL ends with "/courses/4001", and
        // the stored token is passed along with it.
        assertTrue(browser.getStringExtra(Constants.URL_FOR_IN_APP)!!.endsWith("/courses/4001"))
        assertEquals(canvasToken, browser.getStringExtra(Constants.CANVAS_AUTH_TOKEN))
    }

    @Test
    fun deepLinkToAnUnknownCourseShowsTheErrorDialog() {
        signIn()
        // Course 9999 does not exist on the stub servers, so the router should end at the error
        // dialog.
        UAirship.shared().deliverDeepLink(link("canvaslink/announcements?canvas_course_id=9999&discussion_topics_id=1"))
        start(appStarted())
        assertTrue(AppDriver.waitUntil {
            // Matches the generic dialog by the text of its `message_generic_error` view, not by
            // any dialog being shown.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_generic_error)?.text?.contains("temporary system issue") == true
        })
    }

    @Test
    fun backgroundActionParsesALegacyCourseLinkForTheRouter() {
        signIn()
        val payload = Bundle()
        payload.putString(PushMessage.EXTRA_ALERT, "New grade")
        // The legacy "courselink" form names the course by a long course id and the item by
        // `item_id` and `item_type`.
        payload.putString(PushMessage.EXTRA_ACTIONS, JSONObject().put("^d", link("courselink/grades?long_course_id=NURS4010_010234_1_1252_1_01&item_id=12&item_type=assignment")).toString())
        val pushManager = UAirship.shared().pushManager
        val info = pushManager.deliverPush(PushMessage(payload))!!
        // A "view" action button that is not a foreground action, so this takes the background
        // path instead of a notification open.
        pushManager.deliverNotificationAction(info, NotificationActionButtonInfo("view", false))
        val router = appStarted()
        assertEquals(AirshipNavigatorActivity::class.java.name, router.component?.className)
        // The router receives the link already parsed: the link type, plus a `DeepLinkData`
        // holding the long course id and item id.
        assertEquals(Constants.LINK_GRADES, router.getStringExtra(Constants.DEEP_LINK_TYPE))
        val data = router.getSerializableExtra(Constants.DEEP_LINK_DATA) as DeepLinkData
        assertEquals("NURS4010_010234_1_1252_1_01", data.longCourseId)
        assertEquals("12", data.itemId)
    }

    @Test
    fun withoutACanvasTokenAMessageDeepLinkSignsInToCanvasAndOpensTheConversation() {
        signIn(withCanvasToken = false)
        val id = idOf(JSONArray(canvas("/conversations?scope=inbox")), "subject", "Welcome to NURS4010")
        UAirship.shared().deliverDeepLink(link("canvaslink/messages?canvas_course_id=4001&message_id=$id"))
        // With no Canvas token stored, the link first opens the Canvas sign-in screen instead of
        // the router's target.
        val login = start(appStarted()) as CanvasLoginInAppBrowserActivity
        finishCanvasSignIn(login)
        // Following from the sign-in screen shows that the original link is resumed after sign-in
        // completes.
        val screen = followUntilShown(login, "Welcome to NURS4010")
        assertTrue(AppDriver.describe(screen), screen is CanvasMessageDetailsActivity)
    }

    @Test
    fun withoutACanvasTokenACanvasNotificationSignsInToCanvasAndOpensTheAnnouncement() {
        signIn(withCanvasToken = false)
        val list = notificationList()
        // Takes the first notification in category "canvas_announcement"; its title is checked
        // later from its event data.
        val notification = list.inappNotificationListAdapter.currentList!!.first { it.categoryId == "canvas_announcement" }
        list.onItemClicked(notification)
        // Without a token, tapping the notification opens the Canvas sign-in screen first.
        val login = AppDriver.follow(list) as CanvasLoginInAppBrowserActivity
        finishCanvasSignIn(login)
        announcementShown(login, notification.eventRequest!!.notificationData!!.topicTitle!!)
    }

    @Test
    fun withACanvasTokenACanvasAnnouncementNotificationOpensTheAnnouncement() {
        signIn()
        val list = notificationList()
        val notification = list.inappNotificationListAdapter.currentList!!.first { it.categoryId == "canvas_announcement" }
        list.onItemClicked(notification)
        // With a token, tapping the notification leads straight on toward the announcement.
        announcementShown(AppDriver.follow(list), notification.eventRequest!!.notificationData!!.topicTitle!!)
    }

    /** Push settings opened from Settings, with the saved preferences loaded. */
    private fun openPushSettings(): ActivityController<PushNotificationsSettingsActivity> {
        val settings = start(Intent(app, SettingActivity::class.java))
        // In Settings, clicking `announcementSwitch` starts the push settings screen.
        settings.findViewById<View>(R.id.announcementSwitch).performClick()
        // The push settings screen is built from the intent Settings started, so it receives the
        // same extras.
        val push = Robolectric.buildActivity(PushNotificationsSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        // The view becomes enabled once the saved preferences have loaded.
        assertTrue(AppDriver.waitUntil { push.get().findViewById<View>(R.id.push_notifiaction_view).isEnabled })
        // The screen loads the preferences on create and again on resume: let the second answer land too.
        AppDriver.waitUntil(1000) { false }
        return push
    }

    private fun toggle(push: ActivityController<PushNotificationsSettingsActivity>, id: Int) = push.get().findViewById<Switch>(id)

    @Test
    fun pushSettingsShowTheSavedPreferencesAndKeepTwoChangesAfterReopening() {
        signIn()
        // learner1 saved every preference except replies.
        val push = openPushSettings()
        assertTrue(toggle(push, R.id.toggleGrades).isChecked)
        assertFalse(toggle(push, R.id.toggleReply).isChecked)
        toggle(push, R.id.toggleGrades).isChecked = false
        toggle(push, R.id.toggleReply).isChecked = true
        // The full teardown is run so the changes are saved before reopening.
        push.pause().stop().destroy()
        val reopened = openPushSettings()
        // Both changes must still hold in a new instance, which reads the preferences from the
        // server again.
        assertFalse(toggle(reopened, R.id.toggleGrades).isChecked)
        assertTrue(toggle(reopened, R.id.toggleReply).isChecked)
    }

    @Test
    fun pushSettingsKeepCourseUpdatesInStepWithTheAttemptsSwitch() {
        signIn()
        // Attempts off and replies on, then attempts on again: all five are saved, attempts last.
        val push = openPushSettings()
        toggle(push, R.id.toggleAttempt).isChecked = false
        toggle(push, R.id.toggleReply).isChecked = true
        push.pause().stop().destroy()
        // The second opening starts from attempts off and replies on.
        val again = openPushSettings()
        toggle(again, R.id.toggleAttempt).isChecked = true
        again.pause().stop().destroy()
        val allOn = openPushSettings()
        // Turning attempts back on must also leave course updates on.
        assertTrue(toggle(allOn, R.id.toggleCourseUpdates).isChecked)
        // Attempts off again: course updates goes off with it, so the choice is kept.
        toggle(allOn, R.id.toggleAttempt).isChecked = false
        allOn.pause().stop().destroy()
        // Only attempts is checked on the final reopening; a fresh screen shows it still off.
        assertFalse(toggle(openPushSettings(), R.id.toggleAttempt).isChecked)
    }
}
