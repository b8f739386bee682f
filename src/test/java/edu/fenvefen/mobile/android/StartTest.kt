/*
 * Drives the app's start screens under Robolectric against stub servers that are started fresh for
 * each test: the splash, the login form, the background session timeout, the keep-me-signed-in
 * question and the forced update. Most tests launch the launcher activity through AppDriver,
 * advance the clock past the splash delay and follow the started intent to the login screen. They
 * then sign in by filling the form's bound fields. Results are read from the started intents, the
 * visible views, CapellaKeyStore, Preferences and the job scheduler. Both the servers and any app
 * version given to the mobile feed are undone after each test.
 */
package edu.fenvefen.mobile.android

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import edu.fenvefen.mobile.android.network.CanvasRefreshTokenBackgroundService
import edu.fenvefen.mobile.android.network.PingSsoRefreshTokenBackgroundService
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.KeepMeSignedInActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.UpdateVersionActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.MobileFeedStub
import stubserver.StubServers

/** Start jobs: splash, sign-in, background timeout, keep me signed in, update required. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Set in startServers before each test and stopped in stopServers, so no test sees another
     * test's server state.
     */
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // Clears any version a test gave the mobile feed, so a forced update does not carry into
        // later tests; this runs before the servers stop.
        MobileFeedStub.setAppVersion(null)
        servers.stop()
    }

    /** Splash, then the login screen after the 3 s delay. */
    private fun openLogin(): LoginActivity {
        val splash = AppDriver.launch()
        // 3.5 s passes the 3 s splash delay with room to spare; the cast fails when the splash
        // started nothing, or started another screen.
        AppDriver.advance(3500)
        return AppDriver.follow(splash) as LoginActivity
    }

    private fun signIn(login: LoginActivity, user: String, password: String) {
        // Sets the bound fields directly and clicks the button, so the app's own checks and
        // sign-in request run just as after a user's tap.
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText(password)
        login.dataBinding.btnLogin.performClick()
    }

    @Test
    fun splashLeadsToLoginAfterDelay() {
        val splash = AppDriver.launch()
        // At 2 s the splash has started nothing; 1.5 s more makes 3.5 s, past the delay, and by
        // then the login intent is out and the splash is finishing.
        AppDriver.advance(2000)
        assertNull(AppDriver.nextStarted(splash))
        AppDriver.advance(1500)
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun seededUserSignsInToHome() {
        val login = openLogin()
        // The stub servers accept learner1 with this password; the sign-in then fills the key
        // store with tokens, the user id and the first name, and sets the login status.
        signIn(login, "learner1", "Passw0rd!")
        // The sign-in answer arrives asynchronously, so the test polls for the next started
        // activity instead of checking at once.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(login) != null })
        assertEquals(CampusActivity::class.java.name, AppDriver.nextStarted(login)?.component?.className)
        assertTrue(CapellaKeyStore.authToken.isNotEmpty())
        assertTrue(CapellaKeyStore.getString(PreferenceKeys.LOGIN_PING_REFRESH_TOKEN.toString()).isNotEmpty())
        assertEquals("1000101", CapellaKeyStore.userId)
        assertEquals("Jordan", CapellaKeyStore.getString(PreferenceKeys.USER_FIRST_NAME.toString()))
        assertTrue(Preferences.getBoolean(PreferenceKeys.LOGIN_STATUS))
        val scheduler = login.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Job 123 must be pending after a sign-in.
        assertNotNull(scheduler.getPendingJob(123))
        // Both token refresh jobs stay pending: neither replaces the other.
        val pending = scheduler.allPendingJobs.map { it.service.className }
        // The list of service names is the failure message, so a failed check shows which jobs
        // were pending.
        assertTrue(pending.toString(), pending.containsAll(listOf(
            PingSsoRefreshTokenBackgroundService::class.java.name, CanvasRefreshTokenBackgroundService::class.java.name
        )))
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val login = openLogin()
        // The error text is the server's message, shown in the error layout; no screen starts and
        // the login status stays false.
        signIn(login, "learner1", "wrong")
        assertTrue(AppDriver.waitUntil { login.dataBinding.errorLayout.visibility == View.VISIBLE })
        assertEquals(
            "The username or password you entered is incorrect. Please try again.",
            login.dataBinding.errorMessage.text.toString()
        )
        assertNull(AppDriver.nextStarted(login))
        assertFalse(Preferences.getBoolean(PreferenceKeys.LOGIN_STATUS))
    }

    @Test
    fun emptyPasswordIsRefused() {
        val login = openLogin()
        signIn(login, "learner1", "")
        // The condition never holds, so this simply lets queued work run for 1 s; by then a dialog
        // has been shown and no token was stored.
        AppDriver.waitUntil(1000) { false }
        assertNotNull(ShadowDialog.getLatestDialog())
        assertNull(AppDriver.nextStarted(login))
        assertTrue(CapellaKeyStore.authToken.isEmpty())
    }

    @Test
    fun rootedDeviceStaysOnSplash() {
        // Keeps the real value for the finally block; without restoring it, later tests in the
        // same process would see test-keys too.
        val tags = Build.TAGS
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")
        try {
            val splash = AppDriver.launch()
            // Even 5 s, well past the splash delay, starts nothing and leaves the splash open.
            AppDriver.advance(5000)
            assertNull(AppDriver.nextStarted(splash))
            assertFalse(splash.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", tags)
        }
    }

    @Test
    fun backgroundTimeoutClearsSessionAndAsksToSignInAgain() {
        CapellaKeyStore.authToken = "old-token"
        CapellaKeyStore.saveEncryptedData("learner1", PreferenceKeys.USER_NAME)
        Preferences.addBoolean(PreferenceKeys.LOGIN_STATUS, true)
        // Ten minutes beyond APP_TIMEOUT_MINS, in milliseconds: (APP_TIMEOUT_MINS + 10) minutes
        // times 60 000 ms each, stored as text the way the app stores it.
        val fortyMinutesAgo = System.currentTimeMillis() - (Constants.APP_TIMEOUT_MINS + 10) * 60_000L
        Preferences.addValue(PreferenceKeys.STARTING_BACKGROUND_TIME, fortyMinutesAgo.toString())

        val splash = AppDriver.launch()
        AppDriver.advance(3500)
        // The !! fails the test if the splash started nothing.
        val intent = AppDriver.nextStarted(splash)!!
        assertTrue(intent.getBooleanExtra(Constants.IS_TIME_ERROR, false))
        // A default of true makes this check fail if the extra is missing, so the extra must be
        // present and false.
        assertFalse(intent.getBooleanExtra(Constants.IS_AUTO_FORWARD, true))
        // The session is wiped before the login screen even starts: token, username and login
        // status.
        assertTrue(CapellaKeyStore.authToken.isEmpty())
        assertTrue(CapellaKeyStore.userName.isEmpty())
        assertFalse(Preferences.getBoolean(PreferenceKeys.LOGIN_STATUS))

        // Following the intent, the login screen shows the session timeout message in its error
        // layout.
        val login = AppDriver.follow(splash) as LoginActivity
        assertEquals(View.VISIBLE, login.dataBinding.errorLayout.visibility)
        assertEquals(login.getString(R.string.login_session_timeout), login.dataBinding.errorMessage.text.toString())
    }

    @Test
    fun keepMeSignedInAskedAfterSignIn() {
        val login = openLogin()
        assertTrue(AppDriver.screenText(login).containsAll(listOf("[Username]", "[Password]", "Keep me signed in")))
        // Ticks keep me signed in before the sign-in, which sends the successful sign-in to the
        // question screen first.
        login.dataBinding.checkboxLayout.performClick()
        signIn(login, "learner2", "Passw0rd!")
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(login) != null })
        // The login screen starts two activities: the question first, then home, which nextStarted
        // returns once the question has been followed.
        val question = AppDriver.follow(login) as KeepMeSignedInActivity
        assertEquals(CampusActivity::class.java.name, AppDriver.nextStarted(login)?.component?.className)
        assertEquals(listOf(question.getString(R.string.keep_me_signed_in_question), "No, thanks", "Yes, keep me signed in"), AppDriver.screenText(question))
        // Answering yes stores KEEP_ME_SIGNED_IN and closes the question.
        AppDriver.press(question, Regex("^yes"))
        assertTrue(Preferences.getBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN))
        assertTrue(question.isFinishing)
    }

    @Test
    fun newerServerVersionBlocksSignIn() {
        // With the feed at 6.9.0 the login screen flags an update, shows the update message and
        // disables sign-in; a tap on the error layout sends a VIEW intent whose data holds the
        // package name.
        MobileFeedStub.setAppVersion("6.9.0")
        val login = openLogin()
        assertTrue(AppDriver.waitUntil { login.isUpdateRequired })
        assertEquals(login.getString(R.string.update_version_message), login.dataBinding.errorMessage.text.toString())
        assertFalse(login.dataBinding.btnLogin.isEnabled)
        login.dataBinding.errorLayout.performClick()
        val store = AppDriver.nextStarted(login)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().contains(login.packageName))
    }

    @Test
    fun newerMajorVersionWithFewerPartsBlocksSignIn() {
        // A two-part version, 7.0, is also compared and still requires the update.
        MobileFeedStub.setAppVersion("7.0")
        val login = openLogin()
        assertTrue(AppDriver.waitUntil { login.isUpdateRequired })
    }

    @Test
    fun storedSessionSignsInAgainWithoutTheForm() {
        val first = openLogin()
        signIn(first, "learner1", "Passw0rd!")
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(first) != null })
        // Takes the first sign-in's home intent off Robolectric's queue, so the waits below can
        // only be met by what the second login screen starts.
        shadowOf(first).nextStartedActivity // the home screen of the first sign-in
        val oldToken = CapellaKeyStore.authToken

        val login = openLogin()
        // With a stored session, the login screen shows its splash-like layout instead of the form
        // and signs in by itself with a new token.
        assertEquals(View.VISIBLE, login.dataBinding.splashIllusionLayout.visibility)
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(login) != null })
        assertEquals(CampusActivity::class.java.name, AppDriver.nextStarted(login)?.component?.className)
        assertTrue(CapellaKeyStore.authToken.isNotEmpty() && CapellaKeyStore.authToken != oldToken)
    }

    @Test
    fun newerVersionFoundOnStoredSignInOpensTheUpdateScreen() {
        val first = openLogin()
        signIn(first, "learner1", "Passw0rd!")
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(first) != null })
        // Set only after the first sign-in, so the update check is met by the stored-session
        // sign-in, which opens the update screen instead of home.
        MobileFeedStub.setAppVersion("6.9.0")
        val login = openLogin()
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(login)?.component?.className == UpdateVersionActivity::class.java.name })
        val update = AppDriver.follow(login)
        assertEquals(listOf(update.getString(R.string.update_version_message), "Update now"), AppDriver.screenText(update))
    }

    @Test
    fun refusedRefreshSignsInWithStoredCredentials() {
        // Stores credentials and a refresh token the server refuses; the login screen falls back
        // to the stored username and password, which signs in learner2, user id 1000102.
        CapellaKeyStore.saveEncryptedData("learner2", PreferenceKeys.USER_NAME)
        CapellaKeyStore.saveEncryptedData("Passw0rd!", PreferenceKeys.PASSWORD)
        CapellaKeyStore.saveEncryptedData("expired", PreferenceKeys.LOGIN_PING_REFRESH_TOKEN)
        Preferences.addBoolean(PreferenceKeys.LOGIN_STATUS, true)

        val login = openLogin()
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(login) != null })
        assertEquals(CampusActivity::class.java.name, AppDriver.nextStarted(login)?.component?.className)
        assertEquals("1000102", CapellaKeyStore.userId)
    }
}
