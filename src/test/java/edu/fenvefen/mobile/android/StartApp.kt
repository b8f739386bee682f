package edu.fenvefen.mobile.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers

/**
 * The app's start in its host (build/start.sh, not part of the test suite): starts the stand-in
 * servers, launches the launcher activity, runs past the splash delay and prints the screen reached.
 * Given -Dapp.username and -Dapp.password, it signs in as a person would and prints the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val servers = StubServers.start()
        try {
            val splash = AppDriver.launch()
            println(AppDriver.describe(splash))
            AppDriver.advance(3500)
            var screen = AppDriver.follow(splash)
            println(AppDriver.describe(screen))
            val username = System.getProperty("app.username")
            if (!username.isNullOrEmpty()) {
                AppDriver.fill(screen, username, System.getProperty("app.password").orEmpty())
                AppDriver.press(screen, Regex("^(sign in|log ?in)$"))
                if (AppDriver.waitUntil { AppDriver.nextStarted(screen) != null }) {
                    screen = AppDriver.follow(screen)
                }
                // The screen's content arrives from the stand-ins after it starts.
                AppDriver.waitUntil(3000) { false }
                println(AppDriver.describe(screen))
            }
        } finally {
            servers.stop()
        }
    }
}
