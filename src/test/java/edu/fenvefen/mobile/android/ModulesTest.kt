/*
 * Drives the course modules, module items, module tree and study pages screens under Robolectric,
 * against stub servers that are started fresh before each test and stopped after it. A test either
 * enters through the course menu, which is built with a token stored for user 5101, or builds the
 * module items screen directly from a parcelled list of items. It then clicks rows and checks the
 * intent of the activity that the screen starts next. The token must be written to the key store
 * before the screen is built, so `courseHome` calls `signIn` while it builds the intent.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import edu.fenvefen.mobile.android.adapters.ModuleListAdapter
import edu.fenvefen.mobile.android.adapters.PagesCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasModuleListItemsActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.AuthStub
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL

/** Modules and pages jobs: the module list and its items, the FlexPath instructions item, the module tree, and study pages. */
@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    /**
     * Assigned in `startServers` before every test, so each test talks to its own server instance.
     */
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        // `DialogUtils` is called statically, so the generic dialog it holds is cleared here so
        // that no dialog from an earlier test carries over.
        DialogUtils.releaseGenericDialog()
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // Stopped after every test, pairing with the `start` call in `startServers`.
        servers.stop()
    }

    /** Puts a Canvas token for [userId] in the key store, as the Canvas sign-in does, and returns it. */
    private fun signIn(userId: String): String {
        // The token comes from `AuthStub` for this user id, which gives the stub servers a token
        // they issued themselves for user 5101 or 5201.
        val token = AuthStub.issueCanvasToken(userId)
        // The key store holds both the token and the user id, and the token is also returned so
        // that callers can put it in intents.
        CapellaKeyStore.saveEncryptedData(token, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(userId, PreferenceKeys.AUTH_CANVAS_USER_ID)
        return token
    }

    /**
     * Opens course 4001 as a learner, with the same user id (5101) stored in the key store and
     * passed in the intent.
     */
    private fun courseHome(): CanvasCourseMenuActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasCourseMenuActivity::class.java)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra("CourseTitle", "NURS4010")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, signIn("5101"))
            .putExtra(Constants.CANVAS_USER_ID, 5101)
            .putExtra("user_type", Constants.LEARNER)
        // `setup()` runs create, start, post-create, resume and visible, so the menu begins
        // loading as soon as the activity is returned.
        return Robolectric.buildActivity(CanvasCourseMenuActivity::class.java, intent).setup().get()
    }

    private fun openFromCourseHome(label: String): Activity {
        val home = courseHome()
        // The menu fills asynchronously; without this wait, the `first` call below would throw
        // `NoSuchElementException` when the label is not yet present.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter?.menuList?.any { it.label == label } == true })
        // The click handler is called directly with the matching menu entry instead of tapping a
        // view.
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == label }, home)
        // Waits until the home screen has started another activity, then builds and returns that
        // activity.
        return AppDriver.followWhenStarted(home)
    }

    private fun clickRow(list: RecyclerView, index: Int) {
        // A RecyclerView binds holders only for rows that fit its laid-out height, so a
        // 20000-pixel-tall layout binds far-down rows; otherwise
        // `findViewHolderForAdapterPosition` returns null and the `!!` throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun items(vararg items: Item) = arrayListOf(*items)

    /**
     * Every test item is a top-level (indent 0) "Page", so it passes the items screen's filter;
     * only title, URL and position vary.
     */
    private fun item(title: String, url: String, position: Int) =
        Item(title = title, htmlUrl = url, position = position, indent = 0, type = "Page")

    private fun moduleItems(token: String, courseId: String, list: ArrayList<Item>): CanvasModuleListItemsActivity =
        moduleItemsController(token, courseId, list).get()

    /**
     * Returns the controller, not the activity, so the receiver test can drive pause and resume
     * itself.
     */
    private fun moduleItemsController(token: String, courseId: String, list: ArrayList<Item>): ActivityController<CanvasModuleListItemsActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasModuleListItemsActivity::class.java)
            .putExtra(Constants.COURSE_ID, courseId)
            .putExtra(Constants.ITEM_TITLE, "Week 1")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, token)
            .putParcelableArrayListExtra(Constants.CANVAS_COURSE_MODULE_LIST, list)
        return Robolectric.buildActivity(CanvasModuleListItemsActivity::class.java, intent).setup()
    }

    @Test
    fun moduleListShowsTheModulesAndTheirItemsOpenInTheBrowser() {
        // "Modules" on the course menu leads to `CanvasModulesActivity`; the cast fails loudly if
        // another screen opens.
        val modules = openFromCourseHome("Modules") as CanvasModulesActivity
        assertTrue(AppDriver.waitUntil { modules.adapter != null })
        val names = (modules.adapter as ModuleListAdapter).moduleList.map { it.name }
        assertEquals("Week 1: Foundations of Evidence-Based Practice", names.first())
        assertEquals("Course Resources", names.last())
        // The stub course 4001 serves seven modules, with Week 1 first and Course Resources last.
        assertEquals(7, names.size)

        // Course Resources: the assignment-free, top-level (indent 0) items are listed.
        clickRow(modules.dataBindingModules.modulesListView, names.indexOf("Course Resources"))
        val itemsScreen = AppDriver.follow(modules) as CanvasModuleListItemsActivity
        val list = itemsScreen.findViewById<RecyclerView>(R.id.module_list_items)
        val shown = itemsScreen.moduleListItemsAdapter!!.moduleItemsList
        // Checks the items screen's filter: it may show only indent-0 items that are not
        // assignments.
        assertTrue(shown.all { it.indent == 0 && it.type != "Assignment" })
        val page = shown.indexOfFirst { it.type == "Page" }
        clickRow(list, page)
        val browser = AppDriver.nextStarted(itemsScreen)!!
        assertEquals(CanvasCommonInAppBrowserActivity::class.java.name, browser.component!!.className)
        // The browser receives the item's `htmlUrl` unchanged, under `CAPELLA_URL`.
        assertEquals(shown[page].htmlUrl, browser.getStringExtra(Constants.CAPELLA_URL))
        // The default of false means the assertion fails if the extra is missing, not only if it
        // is false.
        assertEquals(true, browser.getBooleanExtra(Constants.SESSION_LESS_URL, false))
        // The browser loads the item's page as it is, and the course answers with the page.
        val loaded = URL(browser.getStringExtra(Constants.CAPELLA_URL)).openConnection() as HttpURLConnection
        assertEquals(200, loaded.responseCode)
        assertTrue(loaded.inputStream.bufferedReader().readText().contains("Writing Center"))
    }

    @Test
    fun moduleItemsKeepOneNetworkReceiverAcrossPauses() {
        val screen = moduleItemsController(signIn("5101"), "4001", items(item("Week 1 overview", "https://canvas.example/week1", 1)))
        // A snapshot of the network receivers registered once setup has reached resume.
        val registered = AppDriver.networkReceivers()
        // Two pause/resume cycles: if resume registered a receiver that pause did not remove, the
        // count would grow by one each cycle.
        repeat(2) { screen.pause().resume() }
        assertEquals(registered, AppDriver.networkReceivers())
    }

    @Test
    fun instructionsItemWithoutAGroupOpensItsOwnPage() {
        // faculty1 belongs to no group, so the FlexPath randomisation falls back to the item's own page.
        val screen = moduleItems(signIn("5201"), "4002", items(
            item("Assessment Instructions", "https://canvas.example/instructions", 1),
            item("Group 1 overview", "https://canvas.example/group1", 2)))
        // Row 0 is the instructions item, since it is first in the list.
        clickRow(screen.findViewById(R.id.module_list_items), 0)
        // The next activity starts only after an asynchronous step, so it is waited for instead of
        // read at once.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(screen) != null })
        assertEquals("https://canvas.example/instructions", AppDriver.nextStarted(screen)!!.getStringExtra(Constants.CAPELLA_URL))
    }

    @Test
    fun instructionsItemOfACourseOutsideTheLearnersGroupsShowsAnError() {
        // learner2's only group is in NURS4010, so for PSYC5002 no group matches.
        val screen = moduleItems(signIn("5102"), "4002", items(
            item("Assessment Instructions", "https://canvas.example/instructions", 1)))
        clickRow(screen.findViewById(R.id.module_list_items), 0)
        // Failure shows up as a showing dialog, and the next assertion checks that no activity was
        // started.
        assertTrue(AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(null, AppDriver.nextStarted(screen))
    }

    @Test
    fun instructionsItemOfAGroupWhoseNameEndsInALetterShowsAnError() {
        // learner1's group in NURS4010 is "NURS4010 Group A", which carries no group number.
        val screen = moduleItems(signIn("5101"), "4001", items(
            item("Assessment Instructions", "https://canvas.example/instructions", 1)))
        clickRow(screen.findViewById(R.id.module_list_items), 0)
        assertTrue(AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(null, AppDriver.nextStarted(screen))
    }

    @Test
    fun moduleTreeOpensADiscussionItemInTheThread() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasModulesExpandableListActivity::class.java)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra("CourseTitle", "NURS4010")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, signIn("5101"))
        val tree = Robolectric.buildActivity(CanvasModulesExpandableListActivity::class.java, intent).setup().get()
        assertTrue(AppDriver.waitUntil { tree.canvasModuleList != null })
        val listView = tree.dataBindingModules.expandableList
        // The tree shows one group per module, which gives the same seven modules as the flat
        // list.
        assertEquals(7, listView.expandableListAdapter.groupCount)
        val week1 = tree.canvasModuleList!![0]
        // `items` can hold nulls, hence the safe call; `indexOfFirst` gives -1 if Week 1 had no
        // discussion.
        val discussion = week1.items!!.indexOfFirst { it?.type == "Discussion" }
        listView.expandGroup(0)
        // After group 0 is expanded, its header takes flat position 0, so child index i sits at i
        // + 1; a discussion at index 2 is clicked at position 3.
        listView.performItemClick(null, discussion + 1, 0)
        // The thread screen may be opened with either `startActivity` or `startActivityForResult`,
        // so both queues are polled.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(tree) != null || shadowOf(tree).peekNextStartedActivityForResult() != null })
        val thread = shadowOf(tree).peekNextStartedActivityForResult()?.intent ?: AppDriver.nextStarted(tree)!!
        assertEquals(CanvasDiscussionPostEntriesRepliesTreeActivity::class.java.name, thread.component!!.className)
        // The topic id travels as a String, so the item's `contentId` is turned into a string
        // before comparing.
        assertEquals(week1.items!![discussion]!!.contentId.toString(), thread.getStringExtra(Constants.TOPIC_ID))
    }

    @Test
    fun studyPagesAreListedByTitleAndOpenTheirBody() {
        val pages = openFromCourseHome("Pages") as CanvasStudiesPagesActivity
        assertTrue(AppDriver.waitUntil { pages.pagesListAdapter != null })
        val titles = (pages.pagesListAdapter as PagesCanvasAdapter).items!!.map { it.title!! }
        // Titles must already be in ascending order, as `sorted()` would give.
        assertEquals(titles.sorted(), titles)
        assertTrue(titles.containsAll(listOf("Course Resources", "Week 1 Overview", "Week 6 Overview")))
        // No title containing "draft" may be listed.
        assertTrue(titles.none { it.contains("draft") })
        clickRow(pages.dataStudiesBinding.studiesListView, titles.indexOf("Week 2 Overview"))
        val detail = AppDriver.followWhenStarted(pages)
        assertTrue(detail is CanvasWebViewDetailActivity)
        // The detail screen gets the page body as HTML in "webview_content", and the page title
        // separately.
        assertTrue(detail.intent.getStringExtra("webview_content")!!.contains("Week 2: Asking Clinical Questions"))
        assertEquals("Week 2 Overview", detail.intent.getStringExtra(Constants.TITLE))
    }
}
