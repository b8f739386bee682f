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
import org.robolectric.shadows.ShadowDialog
import stubserver.AuthStub
import stubserver.StubServers

/** Modules and pages jobs: the module list and its items, the FlexPath instructions item, the module tree, and study pages. */
@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    /** Puts a Canvas token for [userId] in the key store, as the Canvas sign-in does, and returns it. */
    private fun signIn(userId: String): String {
        val token = AuthStub.issueCanvasToken(userId)
        CapellaKeyStore.saveEncryptedData(token, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(userId, PreferenceKeys.AUTH_CANVAS_USER_ID)
        return token
    }

    private fun courseHome(): CanvasCourseMenuActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasCourseMenuActivity::class.java)
            .putExtra(Constants.COURSE_ID, "4001")
            .putExtra("CourseTitle", "NURS4010")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, signIn("5101"))
            .putExtra(Constants.CANVAS_USER_ID, 5101)
            .putExtra("user_type", Constants.LEARNER)
        return Robolectric.buildActivity(CanvasCourseMenuActivity::class.java, intent).setup().get()
    }

    private fun openFromCourseHome(label: String): Activity {
        val home = courseHome()
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter?.menuList?.any { it.label == label } == true })
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == label }, home)
        return AppDriver.followWhenStarted(home)
    }

    private fun clickRow(list: RecyclerView, index: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun items(vararg items: Item) = arrayListOf(*items)

    private fun item(title: String, url: String, position: Int) =
        Item(title = title, htmlUrl = url, position = position, indent = 0, type = "Page")

    private fun moduleItems(token: String, courseId: String, list: ArrayList<Item>): CanvasModuleListItemsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CanvasModuleListItemsActivity::class.java)
            .putExtra(Constants.COURSE_ID, courseId)
            .putExtra(Constants.ITEM_TITLE, "Week 1")
            .putExtra(Constants.CANVAS_AUTH_TOKEN, token)
            .putParcelableArrayListExtra(Constants.CANVAS_COURSE_MODULE_LIST, list)
        return Robolectric.buildActivity(CanvasModuleListItemsActivity::class.java, intent).setup().get()
    }

    @Test
    fun instructionsItemWithoutAGroupOpensItsOwnPage() {
        // faculty1 belongs to no group, so the FlexPath randomisation falls back to the item's own page.
        val screen = moduleItems(signIn("5201"), "4002", items(
            item("Assessment Instructions", "https://canvas.example/instructions", 1),
            item("Group 1 overview", "https://canvas.example/group1", 2)))
        clickRow(screen.findViewById(R.id.module_list_items), 0)
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(screen) != null })
        assertEquals("https://canvas.example/instructions", AppDriver.nextStarted(screen)!!.getStringExtra(Constants.CAPELLA_URL))
    }

    @Test
    fun studyPagesAreListedByTitleAndOpenTheirBody() {
        val pages = openFromCourseHome("Pages") as CanvasStudiesPagesActivity
        assertTrue(AppDriver.waitUntil { pages.pagesListAdapter != null })
        val titles = (pages.pagesListAdapter as PagesCanvasAdapter).items!!.map { it.title!! }
        assertEquals(titles.sorted(), titles)
        assertTrue(titles.containsAll(listOf("Course Resources", "Week 1 Overview", "Week 6 Overview")))
        assertTrue(titles.none { it.contains("draft") })
        clickRow(pages.dataStudiesBinding.studiesListView, titles.indexOf("Week 2 Overview"))
        val detail = AppDriver.followWhenStarted(pages)
        assertTrue(detail is CanvasWebViewDetailActivity)
        assertTrue(detail.intent.getStringExtra("webview_content")!!.contains("Week 2: Asking Clinical Questions"))
        assertEquals("Week 2 Overview", detail.intent.getStringExtra(Constants.TITLE))
    }
}
