/*
 * Drives the app end to end under Robolectric against local stub servers. Each test signs in
 * through the splash and login screens, reaches the campus home, and then checks one of these: the
 * home list, the navigation drawer and the screens it opens, logout, or the in-app notification
 * list. Stub data is seeded through static stub objects before or during a test, and the screens
 * then read it over the network. Async work is awaited with AppDriver.waitUntil and the scheduler
 * clock is moved with AppDriver.advance. Screens a test starts are read back from the launching
 * activity's queue of started intents.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.AlertDetailActivity
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CampusDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.ErrorLogsActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.ui.ProfileActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.ui.SettingActivity
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import com.urbanairship.UAirship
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AirshipRestStub
import stubserver.MobileFeedStub
import stubserver.MuleStub
import stubserver.StubServers

/** Home jobs: campus home, the drawer and the screens it reaches, logout, in-app notifications. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        // Runs before each test, so every test signs in against freshly started stub servers.
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // The feed stub keeps its app version outside any single test, so it is cleared here;
        // otherwise a version set by an update-dialog test would make every later home screen show
        // that dialog too.
        MobileFeedStub.setAppVersion(null)
        servers.stop()
    }

    /** Splash, sign-in as [user], then the home screen with its news loaded. */
    private fun signInToHome(user: String = "learner1"): CampusActivity {
        val splash = AppDriver.launch()
        // Advances the clock 3500 ms so the splash screen's delayed move to login has run before
        // it is followed.
        AppDriver.advance(3500)
        // follow takes the intent the splash screen started and builds that screen, which must be
        // the login screen or the cast fails.
        val login = AppDriver.follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText("Passw0rd!")
        // The click starts sign-in against the stub auth server; the home screen only starts once
        // that call returns, hence followWhenStarted below.
        login.dataBinding.btnLogin.performClick()
        val home = AppDriver.followWhenStarted(login) as CampusActivity
        // Both the news list and the other items load asynchronously after the home screen starts;
        // the campus rows the tests read are only complete once both are non-empty.
        assertTrue(AppDriver.waitUntil { home.newsList.isNotEmpty() && home.otherItems.isNotEmpty() })
        return home
    }

    /**
     * Maps each adapter item to the title shown on its row: alerts and news items give their
     * title, with null becoming an empty string, and any other kind of item gives an empty string.
     * Row positions therefore line up with the adapter positions that row() binds.
     */
    private fun campusRows(home: CampusActivity): List<String> =
        (home.dataBindingCampus.campusListView.adapter as edu.fenvefen.mobile.android.adapters.CampusAdapter).items.map {
            when (it) {
                is edu.fenvefen.mobile.android.repository.model.EventMessage -> it.title.orEmpty()
                is edu.fenvefen.mobile.android.repository.model.CampusNewsBean.NewsItem -> it.title.orEmpty()
                else -> ""
            }
        }

    /**
     * Lets the drawer's slide finish. Robolectric draws no frames, so the drawer's scroll is
     * computed here as each frame would.
     */
    private fun settleDrawer(screen: MenuActivity) {
        // 10 steps of 100 ms move the clock 1000 ms in all. computeScroll after each step advances
        // the drawer's scroller the way a drawn frame would, so the drawer ends fully open or
        // fully closed.
        repeat(10) {
            AppDriver.advance(100)
            screen.dataBinding.drawerLayout.computeScroll()
        }
    }

    /**
     * The row of [list] at [position] as its adapter binds it (the test layouts are not laid out
     * to the screen's size, so rows further down are not on screen).
     */
    private fun row(list: RecyclerView, position: Int): View {
        // The adapter's real holder type is not known here; the cast only lets create and bind be
        // called with a plain ViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Builds and binds a fresh holder for the position instead of looking one up in the list,
        // so any position works even when the list has laid out no row for it.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    /** Opens the drawer from the hamburger and taps the entry titled [title]. */
    private fun tapDrawerEntry(screen: MenuActivity, title: String): View {
        // The hamburger is disabled while the first-run coach view shows, so callers dismiss the
        // coach before using this.
        screen.dataBinding.toolbarDrawer.drawerImageView.performClick()
        settleDrawer(screen)
        val list: RecyclerView = screen.dataBinding.drawerRecylerView
        // Looks the entry up by title in the screen's own menu list, so the test does not depend
        // on the drawer's order; indexOfFirst gives -1 when no title matches.
        val position = screen.menuList.indexOfFirst { it.title == title }
        val entry = row(list, position)
        // Checks that the bound row really shows the title before tapping it, so a menu list and
        // adapter that disagree fail here rather than opening the wrong screen.
        assertEquals(title, entry.findViewById<TextView>(R.id.menu_name).text.toString())
        entry.performClick()
        // Lets the drawer close after the tap before the caller reads what was started.
        settleDrawer(screen)
        return entry
    }

    /**
     * Returns the activity built from the intent the tap started; the drawer screen itself stays
     * open for the next tap.
     */
    private fun openFromDrawer(screen: MenuActivity, title: String): Activity {
        tapDrawerEntry(screen, title)
        return AppDriver.followWhenStarted(screen)
    }

    /**
     * setup() takes the activity through create, start and resume with an empty intent, so the
     * screen runs as if opened with no extras.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent()).setup().get()

    /**
     * Checks the first screen after sign-in: the seeded news and alerts are listed, alerts above
     * news, and the header shows the learner's first name.
     */
    @Test
    fun signInReachesHomeWithNewsAlertsAndLearnerName() {
        val home = signInToHome()
        val rows = campusRows(home)
        assertTrue(rows.contains("Library extends weekend hours"))
        assertTrue(rows.contains("Scheduled maintenance"))
        // Alerts come before the news.
        assertTrue(rows.indexOf("Weather closure") < rows.indexOf("Library extends weekend hours"))
        // The name arrives from a separate profile call, so it is awaited rather than read at
        // once.
        assertTrue(AppDriver.waitUntil { home.findViewById<TextView>(R.id.userNameTxt)?.text?.toString() == "Jordan" })
    }

    /**
     * Checks pull-to-refresh: items added to the stubs after the first load appear once the
     * refresh listener runs, and the spinner is turned off.
     */
    @Test
    fun pullingTheCampusListFetchesNewsAndAlertsAgain() {
        val home = signInToHome()
        val swipe = home.dataBindingCampus.campusSwipeRefresh
        // The swipe layout must be the list's direct parent for a pull on the list to reach it.
        assertEquals(swipe, home.dataBindingCampus.campusListView.parent)
        MobileFeedStub.addNewsItem("Career fair next week", "<p>Booths.</p>", 0.0)
        MuleStub.addAlert("Network upgrade tonight", "Short outages.", -0.1, 1.0)
        swipe.isRefreshing = true
        // Robolectric cannot perform the pull gesture, so the layout's registered listener is read
        // from its private field and called directly, after isRefreshing was set as the gesture
        // would set it.
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        assertTrue(AppDriver.waitUntil { campusRows(home).containsAll(listOf("Career fair next week", "Network upgrade tonight")) })
        // Read only after the new rows are in, so the screen must clear the refreshing flag once
        // its reload is done.
        assertFalse(swipe.isRefreshing)
    }

    /**
     * Checks the age cut-off for news: the item added with 130.0, past the 122 days the test name
     * gives, is dropped while the recent seeded news stays.
     */
    @Test
    fun newsOlderThan122DaysIsLeftOut() {
        MobileFeedStub.addNewsItem("Old town hall", "<p>Minutes.</p>", 130.0)
        val rows = campusRows(signInToHome())
        assertTrue(rows.contains("Commencement recap"))
        assertFalse(rows.contains("Old town hall"))
    }

    /**
     * Checks the first-run coach: the drawer button is disabled while the coach shows, and OK
     * hides it, re-enables the button and records FIRST_TIME_PUSH so the coach is not shown again.
     */
    @Test
    fun firstRunCoachLocksDrawerUntilDismissed() {
        val home = signInToHome()
        assertEquals(View.VISIBLE, home.dataBinding.coachPushView.root.visibility)
        assertFalse(home.dataBinding.toolbarDrawer.drawerImageView.isEnabled)
        home.dataBinding.coachPushView.coachPushOkTxtView.performClick()
        assertEquals(View.GONE, home.dataBinding.coachPushView.root.visibility)
        assertTrue(home.dataBinding.toolbarDrawer.drawerImageView.isEnabled)
        assertTrue(Preferences.getBoolean(PreferenceKeys.FIRST_TIME_PUSH))
    }

    /**
     * Checks that tapping a news row opens the article screen for that same item.
     */
    @Test
    fun newsItemOpensItsArticle() {
        val home = signInToHome()
        val index = campusRows(home).indexOf("Library extends weekend hours")
        // The tap goes to the row's inner news layout, which carries the click listener, not to
        // the row root.
        row(home.dataBindingCampus.campusListView, index).findViewById<View>(R.id.newsParentLayout).performClick()
        val article = AppDriver.follow(home) as CampusDetailActivity
        assertEquals("Library extends weekend hours", article.dataBindingCampusDetail.titleTxtView.text.toString())
    }

    /**
     * Checks that tapping an alert row opens its detail screen titled with the alert, and that the
     * toolbar's back control finishes that screen.
     */
    @Test
    fun alertOpensItsDetailAndBackCloses() {
        val home = signInToHome()
        val index = campusRows(home).indexOf("Weather closure")
        row(home.dataBindingCampus.campusListView, index).findViewById<View>(R.id.alertParentLayout).performClick()
        val alert = AppDriver.follow(home) as AlertDetailActivity
        assertEquals("Weather closure", alert.dataBindingAlertDetail.toolbar.headerTxt.text.toString())
        alert.dataBindingAlertDetail.toolbar.backButtonLl.performClick()
        assertTrue(alert.isFinishing)
    }

    /**
     * Checks the update prompt: the version the feed stub reports is seen when a new home screen
     * opens, and the dialog is known by its continue text view.
     */
    @Test
    fun newerStoreVersionShowsUpdateDialog() {
        signInToHome()
        // A version released while signed in is found when the home screen opens again.
        MobileFeedStub.setAppVersion("6.9.0")
        start(CampusActivity::class.java)
        // The version check is asynchronous, so the test waits until the latest dialog holds that
        // view.
        assertTrue(AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewContinue) != null })
    }

    /**
     * Same check with a two-part version string, so the comparison must still see it as newer when
     * it has fewer dotted parts than the installed version.
     */
    @Test
    fun newerMajorVersionWithFewerPartsShowsUpdateDialog() {
        signInToHome()
        MobileFeedStub.setAppVersion("7.0")
        start(CampusActivity::class.java)
        assertTrue(AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewContinue) != null })
    }

    /**
     * Checks that a home screen opened with deep-link extras hands the link straight on to the
     * Airship navigator screen, keeping its link type.
     */
    @Test
    fun pendingDeepLinkIsHandedToNavigator() {
        signInToHome()
        // The three extras flag the intent as a deep link and carry its type and its parsed data
        // for the Canvas messages link.
        val intent = Intent().putExtra(Constants.IS_DEEP_LINK, true)
            .putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_MESSAGES_CANVAS)
            .putExtra(Constants.DEEP_LINK_DATA, edu.fenvefen.mobile.android.utils.DeepLinkData(edu.fenvefen.mobile.android.utils.DeepLinkType.Canvas_Messages))
        val home = Robolectric.buildActivity(CampusActivity::class.java, intent).setup().get()
        // The handoff happens after the screen starts, so the test waits for a started intent
        // before reading it.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(home) != null })
        val next = AppDriver.nextStarted(home)!!
        assertEquals(AirshipNavigatorActivity::class.java.name, next.component?.className)
        assertEquals(Constants.LINK_MESSAGES_CANVAS, next.getStringExtra(Constants.DEEP_LINK_TYPE))
    }

    /**
     * Checks that each listed drawer entry opens its own screen; all entries are tapped from the
     * same home screen one after the other.
     */
    @Test
    fun drawerEntriesOpenTheirScreens() {
        val home = signInToHome()
        // Dismisses the first-run coach, which otherwise keeps the drawer button disabled.
        home.dataBinding.coachPushView.coachPushOkTxtView.performClick()
        // linkedMapOf keeps this order, so the entries are tapped in the order written.
        val expected = linkedMapOf(
            "Courses" to CoursesActivity::class.java,
            "Notifications" to InappNotificationsListActivity::class.java,
            "Profile" to ProfileActivity::class.java,
            "Admissions" to AdmissionsActivity::class.java,
            "Settings" to SettingActivity::class.java,
            "Contact Us" to ContactUsActivity::class.java,
            "Error Logs" to ErrorLogsActivity::class.java
        )
        for ((title, cls) in expected) {
            val screen = openFromDrawer(home, title)
            // The title is passed as the assertion message, so a failure names the entry that
            // opened the wrong screen.
            assertEquals(title, cls, screen.javaClass)
        }
    }

    /**
     * Checks the Email entry: it shows the unread count of 3 from the stub, and tapping it starts
     * a browser view of the mail address.
     */
    @Test
    fun emailEntryShowsUnreadCountAndOpensMailLogin() {
        val home = signInToHome()
        home.dataBinding.coachPushView.coachPushOkTxtView.performClick()
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        settleDrawer(home)
        // The count is only awaited once the drawer is open; it has to be in place before the row
        // is bound so the row can show it.
        assertTrue(AppDriver.waitUntil { home.unreadEmailCount == 3 })
        // Closes the drawer again because tapDrawerEntry opens it itself from the hamburger.
        home.dataBinding.drawerLayout.closeDrawers()
        settleDrawer(home)
        val row = tapDrawerEntry(home, "Email")
        // The row tapDrawerEntry returns was bound after the count arrived, so its badge must read
        // 3.
        assertEquals("3", row.findViewById<TextView>(R.id.email_count).text.toString())
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(home) != null })
        val mail = AppDriver.nextStarted(home)!!
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.dataString!!.startsWith("https://mail.school.example/owa/"))
    }

    /**
     * Checks that the profile screen shows the learner's name, id and about text, and that its
     * second tab switches the pager to the ID card.
     */
    @Test
    fun profileShowsLearnerAndIdCard() {
        signInToHome()
        val profile = start(ProfileActivity::class.java)
        assertTrue(AppDriver.waitUntil {
            profile.findViewById<TextView>(R.id.profileNameTxt)?.text?.toString() == "Jordan Rivera"
        })
        assertEquals("1000101", profile.findViewById<TextView>(R.id.profileIdTxt).text.toString())
        assertEquals("RN working toward a BSN. I enjoy trail running.", profile.findViewById<TextView>(R.id.profileAboutText).text.toString())
        val tabs = profile.dataBindingProfile.profileHostTab
        assertEquals(listOf("Profile", "ID Card"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        // Selecting a tab moves the pager through posted work, so the clock is advanced before
        // reading currentItem.
        AppDriver.advance(100)
        assertEquals(1, profile.dataBindingProfile.pagerForContainer.currentItem)
        assertEquals("Jordan Rivera", profile.findViewById<TextView>(R.id.idCardProfileName).text.toString())
    }

    /**
     * Checks that every Contact Us number starts a dial intent for the number its view shows.
     */
    @Test
    fun contactUsNumbersDialOut() {
        signInToHome()
        val contact = start(ContactUsActivity::class.java)
        val numbers = contact.dataBindingContactUs.run { listOf(tollFreeNoCapella, tollFreeNoSecond, internationalNo) }
        for (number in numbers) {
            assertTrue(number.text.isNotBlank())
            number.performClick()
            // Taking the next started activity removes it from the queue, so each loop pass reads
            // the intent from its own click.
            val dial = shadowOf(contact).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:" + number.text, dial.dataString)
        }
    }

    /**
     * Checks the admissions tiles: all six are shown, and tapping one opens the in-app browser
     * with that tile's address and title.
     */
    @Test
    fun admissionsTileOpensItsPageInTheBrowser() {
        signInToHome()
        val admissions = start(AdmissionsActivity::class.java)
        assertTrue(AppDriver.screenText(admissions).containsAll(listOf("Admission Center", "Document Center", "Finances", "New to Northfield", "GuidedPath", "FlexPath")))
        admissions.findViewById<View>(R.id.documentParentMainLayout).performClick()
        val web = AppDriver.nextStarted(admissions)!!
        assertEquals("https://dms.school.example", web.getStringExtra(Constants.URL_FOR_IN_APP))
        assertEquals("Document Center", web.getStringExtra(Constants.IN_APP_TITLE))
        // The two onboarding tiles share a kind number in one listener but open different pages.
        shadowOf(admissions).nextStartedActivity
        // The queue was emptied just above, so each nextStartedActivity that follows returns the
        // intent from that click only.
        admissions.findViewById<View>(R.id.btnGuidedPath).performClick()
        assertEquals("GuidePath", shadowOf(admissions).nextStartedActivity.getStringExtra(Constants.IN_APP_TITLE))
        admissions.findViewById<View>(R.id.btnFlexPath).performClick()
        assertEquals("FlexPath", shadowOf(admissions).nextStartedActivity.getStringExtra(Constants.IN_APP_TITLE))
    }

    /**
     * Checks the settings screen: turning off Keep me signed in writes false to its preference at
     * once, and the push entry opens the push settings screen.
     */
    @Test
    fun settingsTurnOffKeepSignedInAndOpenPushSettings() {
        signInToHome()
        // Seeded before the screen starts, so the toggle must come up checked from the stored
        // value.
        Preferences.addBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN, true)
        val settings = start(SettingActivity::class.java)
        val toggle = settings.findViewById<Switch>(R.id.toggleKeepMeSignedIn)
        assertTrue(AppDriver.screenText(settings).containsAll(listOf("Push Notifications", "Manage notifications", "Keep me signed in")))
        assertTrue(toggle.isChecked)
        toggle.isChecked = false
        // Read straight after the change with no wait, so the toggle's listener must write the
        // preference synchronously.
        assertFalse(Preferences.getBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN))
        settings.findViewById<View>(R.id.announcementSwitch).performClick()
        assertEquals(PushNotificationsSettingsActivity::class.java.name, AppDriver.nextStarted(settings)?.component?.className)
    }

    /**
     * Checks that the push settings screen shows the tags the server holds for the user and writes
     * changed choices into the contact's user_pref tag group.
     */
    @Test
    fun pushSettingsShowServerTagsAndSaveChoicesToContact() {
        signInToHome()
        // Names the Airship contact with the learner's id so the screen's tag lookup and later
        // save go to that contact.
        UAirship.shared().contact.identify("1000101")
        val push = Robolectric.buildActivity(PushNotificationsSettingsActivity::class.java, Intent()).setup()
        val screen = push.get()
        val serverTags = AirshipRestStub.userPrefTags("1000101")
        // The settings view is enabled only after the server tags have loaded, so toggles are read
        // only after that.
        assertTrue(AppDriver.waitUntil { screen.findViewById<View>(R.id.push_notifiaction_view).isEnabled })
        assertEquals(serverTags.contains("courseroom_grade"), screen.findViewById<Switch>(R.id.toggleGrades).isChecked)
        screen.findViewById<Switch>(R.id.toggleGrades).isChecked = false
        // The choice is read from the contact only after pause, stop and destroy, so the save must
        // have happened somewhere in that lifecycle.
        push.pause().stop().destroy()
        val saved = UAirship.shared().contact.tagGroups["user_pref"].orEmpty()
        assertFalse(saved.contains("courseroom_grade"))
    }

    /**
     * Checks that the settings, error log and push settings screens unregister every network
     * receiver they register, even when paused and resumed more than once.
     */
    @Test
    fun settingsScreensReleaseTheirNetworkReceivers() {
        signInToHome()
        // The receivers already registered by the home screen form the baseline; after the three
        // screens are destroyed the set must match it exactly.
        val registered = AppDriver.networkReceivers()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent()).setup()
        val logs = Robolectric.buildActivity(ErrorLogsActivity::class.java, Intent()).setup()
        val push = Robolectric.buildActivity(PushNotificationsSettingsActivity::class.java, Intent()).setup()
        // Two pause and resume rounds would leave duplicate registrations if resume registered
        // again without pause unregistering.
        repeat(2) { push.pause().resume() }
        listOf(push, logs, settings).forEach { it.pause().stop().destroy() }
        assertEquals(registered, AppDriver.networkReceivers())
    }

    /**
     * Checks that the error log screen shows the text stored under API_ERROR_LOGS before it
     * opened.
     */
    @Test
    fun errorLogsShowTheStoredLog() {
        signInToHome()
        Preferences.addValue(PreferenceKeys.API_ERROR_LOGS, "GET /x failed with 500")
        val logs = start(ErrorLogsActivity::class.java)
        assertEquals("GET /x failed with 500", logs.findViewById<TextView>(R.id.errorText).text.toString())
    }

    /**
     * Checks logout: the confirm dialog's texts, the confirm button starting the login screen, and
     * sign-in state cleared (auth token, login status and the Airship named user).
     */
    @Test
    fun logoutReturnsToLoginWithTokensCleared() {
        val home = signInToHome()
        home.dataBinding.coachPushView.coachPushOkTxtView.performClick()
        tapDrawerEntry(home, "Log Out")
        // The logout entry opens a dialog rather than a screen, so it is read from the latest
        // dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(listOf("Are you sure you want to log out?", "Cancel", "Log Out"),
            listOf(R.id.logoutTxt, R.id.cancelBtnTxt, R.id.confirmBtnTxt).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.findViewById<View>(R.id.confirmBtnTxt).performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(home) != null })
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted(home)?.component?.className)
        assertEquals("", CapellaKeyStore.authToken)
        assertFalse(Preferences.getBoolean(PreferenceKeys.LOGIN_STATUS))
        assertTrue(UAirship.shared().contact.namedUserId.isNullOrEmpty())
    }

    /**
     * Checks paging and mark-all-read in the in-app notification list: a first page of at least
     * 20, a total of 26 once the next page is loaded, and every notification flag set to read.
     */
    @Test
    fun notificationListPagesAndMarksAllRead() {
        signInToHome()
        val screen = start(InappNotificationsListActivity::class.java)
        // currentList is null until the first page arrives, so the check is wrapped and a thrown
        // error counts as not yet.
        assertTrue(AppDriver.waitUntil { runCatching { screen.inappNotificationListAdapter.currentList!!.size >= 20 }.getOrDefault(false) })
        val firstPage = screen.inappNotificationListAdapter.currentList!!.size
        // Asking the paged list for its last loaded item makes it fetch the next page.
        screen.inappNotificationListAdapter.currentList!!.loadAround(firstPage - 1)
        assertTrue(AppDriver.waitUntil { screen.inappNotificationListAdapter.currentList!!.size == 26 })
        assertTrue(screen.unreadNotificationCount > 0)
        screen.findViewById<Button>(R.id.mark_all_read_btn).performClick()
        // Read straight after the click, so the button must be disabled at once.
        assertFalse(screen.findViewById<Button>(R.id.mark_all_read_btn).isEnabled)
        // Each notification's read state is a boolean preference keyed "InappNotification" plus
        // its id; all of them must be true now.
        assertTrue(Preferences.allNotificationIds.filter { it.startsWith("InappNotification") }.all { Preferences.getBoolean(it) })
        assertTrue(AppDriver.waitUntil { screen.unreadNotificationCount == 0 })
    }

    /**
     * Checks the faculty list: 12 notifications load, and the attempt row's title is prefixed with
     * the course code.
     */
    @Test
    fun facultyNotificationListShowsItsItemsWithAnAttempt() {
        signInToHome("faculty1")
        val screen = start(InappNotificationsListActivity::class.java)
        assertTrue(AppDriver.waitUntil { runCatching { screen.inappNotificationListAdapter.currentList!!.size == 12 }.getOrDefault(false) })
        val attempt = screen.inappNotificationListAdapter.currentList!!.indexOfFirst { it.categoryId == "courseroom_attempt" }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The row is rebound on each poll until its title carries the course code prefix.
        assertTrue(AppDriver.waitUntil { row(list, attempt).findViewById<TextView>(R.id.titleTxt).text.startsWith("NURS4010: ") })
    }

    /**
     * Checks that a Canvas message notification, with no Canvas token stored, opens the Canvas
     * sign-in browser with the messages link type, and is marked read.
     */
    @Test
    fun canvasNotificationWithoutCanvasTokenGoesThroughCanvasSignIn() {
        signInToHome()
        val screen = start(InappNotificationsListActivity::class.java)
        assertTrue(AppDriver.waitUntil { runCatching { screen.inappNotificationListAdapter.currentList!!.isNotEmpty() }.getOrDefault(false) })
        val message = screen.inappNotificationListAdapter.currentList!!.first { it.categoryId == "canvas_message" }
        // Calls the screen's item handler directly with the notification instead of tapping a
        // bound row.
        screen.onItemClicked(message)
        val next = AppDriver.nextStarted(screen)!!
        assertEquals(CanvasLoginInAppBrowserActivity::class.java.name, next.component?.className)
        assertEquals(Constants.LINK_MESSAGES_CANVAS, next.getStringExtra(Constants.DEEP_LINK_TYPE))
        // The read flag is read straight after the click, so it is set when the item is opened,
        // whichever screen follows.
        assertTrue(Preferences.getBoolean("InappNotification" + message.notificationId))
    }
}
