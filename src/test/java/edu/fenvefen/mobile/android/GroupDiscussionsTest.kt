package edu.fenvefen.mobile.android

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.AuthStub
import stubserver.StubServers

/** Discussion jobs of a group topic: the group thread with its entries and replies. */
@RunWith(RobolectricTestRunner::class)
class GroupDiscussionsTest {
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    private fun signIn(user: String): CampusActivity {
        val splash = AppDriver.launch()
        AppDriver.advance(3500)
        val login = AppDriver.follow(splash) as LoginActivity
        login.dataBinding.txtEmail.setText(user)
        login.dataBinding.txtPassword.setText("Passw0rd!")
        login.dataBinding.btnLogin.performClick()
        return AppDriver.followWhenStarted(login) as CampusActivity
    }

    private fun openCourses(home: MenuActivity): CoursesActivity {
        home.dataBinding.toolbarDrawer.drawerImageView.performClick()
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val list: RecyclerView = home.dataBinding.drawerRecylerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_name).text.toString() == "Courses" }.performClick()
        repeat(10) { AppDriver.advance(100); home.dataBinding.drawerLayout.computeScroll() }
        val courses = AppDriver.followWhenStarted(home) as CoursesActivity
        assertTrue(AppDriver.waitUntil { courses.currentCourseTab.currentCourseAdapter?.items?.isNotEmpty() == true })
        return courses
    }

    /** The discussion topics of [course] for [user], signed in to Canvas as [canvasUserId]. */
    private fun topics(user: String = "learner1", canvasUserId: String = "5101",
                       course: String = "Evidence-Based Nursing Practice"): CanvasDiscussionTopicActivity {
        val courses = openCourses(signIn(user))
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken(canvasUserId), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(canvasUserId, PreferenceKeys.AUTH_CANVAS_USER_ID)
        val tab = courses.currentCourseTab
        val position = tab.currentCourseAdapter!!.items.indexOfFirst { it?.courseSection?.course?.title == course }
        tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == "Discussions" }, home)
        val topics = AppDriver.follow(home) as CanvasDiscussionTopicActivity
        assertTrue(AppDriver.waitUntil { topics.discussionTopicListAdapter != null })
        return topics
    }

    /** Taps the row of the group topic [title] and waits for the thread of the user's group [groupId]. */
    private fun openGroupThread(topics: CanvasDiscussionTopicActivity, title: String = GROUP_TOPIC, groupId: String = "7001"):
            CanvasGroupDiscussionPostEntriesRepliesTreesActivity {
        val list = topics.dataBindingDiscussionTopic.discussionForumListView
        val position = topics.discussionTopicListAdapter!!.items.indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        AppDriver.advance(50)
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.discussionForumListItem).performClick()
        val thread = AppDriver.follow(topics) as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
        assertEquals(groupId, thread.groupId)
        assertTrue(AppDriver.waitUntil { rows(thread).isNotEmpty() })
        return thread
    }

    /** The rendered posts of a thread, each the row of one entry or reply (replies nest in their parent's row). */
    private fun rows(activity: Activity): List<View> {
        val out = ArrayList<View>()
        fun walk(container: android.view.ViewGroup) {
            for (i in 0 until container.childCount) {
                val row = container.getChildAt(i)
                out.add(row)
                row.findViewById<android.view.ViewGroup>(R.id.replySubListContainer)?.let { walk(it) }
            }
        }
        walk(activity.findViewById(R.id.replyListContainer))
        return out
    }

    /** The view [id] of the row itself, not of the replies nested in it. */
    private fun <T : View> own(row: View, id: Int): T {
        fun find(view: View): View? {
            if (view.id == id) return view
            if (view.id == R.id.replySubListContainer || view !is android.view.ViewGroup) return null
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return find(row) as T
    }

    private fun row(thread: Activity, text: String): View =
        rows(thread).first { own<TextView>(it, R.id.replyTitle).text.toString() == text }

    private fun hasRow(thread: Activity, text: String) =
        rows(thread).any { own<TextView>(it, R.id.replyTitle).text.toString() == text }

    /** Hands the result of the finished [child] back to [parent], as the system does. */
    private fun returnResult(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Writes [html] in the group composer's editor and sends it. */
    private fun send(composer: CanvasGroupDiscussionCreatePostActivity, html: String) {
        composer.editor!!.html = html
        composer.dataBindingNewThread.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { composer.isFinishing })
    }

    /** Opens the three-dot menu of a row and picks [item]. */
    private fun menu(row: View, item: String) {
        own<ImageView>(row, R.id.threeDotMenuBtn).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val items = shadowOf(dialog).items.map { it.toString() }
        shadowOf(dialog).clickOnItem(items.indexOf(item))
    }

    private fun blueDotShown(row: View) = own<View>(row, R.id.blueDotImageReply).visibility == View.VISIBLE

    @Test
    fun aLearnerPostsRepliesLikesMarksInAGroupThread() {
        val thread = openGroupThread(topics())
        assertTrue(hasRow(thread, "I can take the literature review."))

        // A new entry on the group topic
        thread.findViewById<TextView>(R.id.replyPostBtnTxt).performClick()
        val entry = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        assertTrue(entry.createEntry)
        send(entry, "<p>I will book the library room.</p>")
        returnResult(thread, entry)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "I will book the library room.") })

        // A reply to Sam's entry
        own<TextView>(row(thread, "I can take the literature review."), R.id.replyRowPostBtnTxt).performClick()
        val reply = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        assertFalse(reply.createEntry)
        send(reply, "<p>Thanks Sam, that helps.</p>")
        returnResult(thread, reply)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Thanks Sam, that helps.") })

        // Like the new entry
        own<ImageView>(row(thread, "I will book the library room."), R.id.likeImageEmpty).performClick()
        assertTrue(AppDriver.waitUntil {
            own<TextView>(row(thread, "I will book the library room."), R.id.likeCountTxtSelected).text.toString() == "(1)"
        })

        // Unread, then read again
        menu(row(thread, "I will book the library room."), "Mark as Unread")
        assertTrue(AppDriver.waitUntil { blueDotShown(row(thread, "I will book the library room.")) })
        menu(row(thread, "I will book the library room."), "Mark as Read")
        assertTrue(AppDriver.waitUntil { !blueDotShown(row(thread, "I will book the library room.")) })
    }

    @Test
    fun aTeacherInTheGroupEditsHisEntryThroughTheGroupEndpoint() {
        // Editing needs the topic's update permission, so only a teacher who is a group member (faculty2 in 7003) can edit.
        val thread = openGroupThread(topics("faculty2", "5202", "Foundations of Psychology"), "Study Team Memo", "7003")
        thread.findViewById<TextView>(R.id.replyPostBtnTxt).performClick()
        val entry = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        send(entry, "<p>Outline looks good.</p>")
        returnResult(thread, entry)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Outline looks good.") })

        menu(row(thread, "Outline looks good."), "Edit")
        val edit = AppDriver.follow(thread) as CanvasEditReplyPostActivity
        edit.dataBindingNewThread.preview.text = "<p>Outline looks good, add sources.</p>"
        edit.dataBindingNewThread.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        returnResult(thread, edit)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Outline looks good, add sources.") })
        assertFalse(hasRow(thread, "Outline looks good."))
    }

    private companion object {
        const val GROUP_TOPIC = "Group Project Planning"
    }
}
