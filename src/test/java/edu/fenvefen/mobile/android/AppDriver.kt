package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app under Robolectric as a person would: starts the launcher activity, lets the main
 * looper run (the app's network calls go to the stand-in servers on this machine), follows the
 * activity each screen starts and reads back the visible text.
 */
object AppDriver {
    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    fun launch(): Activity {
        // A new start is a new process: no generic dialog is left open from an earlier test (only one shows at a time).
        DialogUtils.releaseGenericDialog()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(context, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper for the given time, as the clock would pass. */
    fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Lets background work (network calls) finish and their results reach the main thread, until [done] holds. */
    fun waitUntil(timeoutMillis: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** How many connectivity receivers (each screen's offline banner) are registered now. */
    fun networkReceivers(): Int = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .registeredReceivers.count { it.broadcastReceiver is edu.fenvefen.mobile.android.utils.ConnectivityReceiver }

    /** The intent of the next activity that [from] started, or null. */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /** Starts the activity that [from] asked for, as the system would, and returns it. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits until [from] starts another activity, then starts it. */
    fun followWhenStarted(from: Activity, timeoutMillis: Long = 30000): Activity {
        waitUntil(timeoutMillis) { nextStarted(from) != null }
        return follow(from)
    }

    /** Visible views of the activity's content, depth first. */
    fun visibleViews(activity: Activity): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The visible text of the screen: texts, and hints of empty fields. */
    fun screenText(activity: Activity): List<String> = visibleViews(activity).mapNotNull {
        if (it !is TextView) null
        else if (it is EditText && it.text.isNullOrEmpty()) it.hint?.toString()?.let { hint -> "[$hint]" }
        else it.text?.toString()?.trim()?.takeIf { text -> text.isNotEmpty() }
    }

    fun describe(activity: Activity): String =
        "Screen: ${activity.javaClass.simpleName}\n" + screenText(activity).joinToString("\n") { "  $it" }

    /** Types into the visible fields in order, as a person fills a form. */
    fun fill(activity: Activity, vararg values: String) {
        val fields = visibleViews(activity).filterIsInstance<EditText>()
        values.forEachIndexed { i, value -> fields[i].setText(value) }
    }

    /** Clicks the visible view whose text matches [label] (case ignored). */
    fun press(activity: Activity, label: Regex) {
        val view = visibleViews(activity).filterIsInstance<TextView>()
            .firstOrNull { label.containsMatchIn(it.text.toString().lowercase()) }
            ?: error("no visible ${label.pattern} on ${activity.javaClass.simpleName}")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs [user] in through the login form (seeded password) and returns the campus home. */
    fun signIn(user: String): CampusActivity {
        val splash = launch()
        advance(3500)
        val login = follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText("Passw0rd!")
        login.dataBinding.btnLogin.performClick()
        return followWhenStarted(login) as CampusActivity
    }

    /** Opens Courses from the drawer and waits for the current courses. */
    fun openCourses(home: MenuActivity): CoursesActivity {
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        repeat(10) { advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val list: RecyclerView = home.dataBinding.drawerRecylerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_name).text.toString() == "Courses" }.performClick()
        repeat(10) { advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val courses = followWhenStarted(home) as CoursesActivity
        assertTrue(waitUntil { courses.currentCourseTab.currentCourseAdapter?.items?.isNotEmpty() == true })
        return courses
    }
}
