/*
 * Drives the app's course and group discussion screens under Robolectric, against stub servers
 * that each test starts and stops. Each test signs in through AppDriver, saves a Canvas token and
 * user id for that user, and opens a course home. It then moves through topic lists, threads,
 * editors and sub-thread screens by clicking views and following the activity each click starts.
 * An editor's outcome reaches its thread only once returnResult hands the finished editor's result
 * to the parent. Tests then poll with AppDriver.waitUntil until the expected rows show. Rows are
 * found by walking nested reply containers, and own keeps each lookup inside a row's own views.
 * Some checks skip the screens and read the stub's API over HTTP, using a token issued for a given
 * user id.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.AppDriver.signIn
import edu.fenvefen.mobile.android.AppDriver.openCourses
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.AuthStub
import stubserver.StubServers
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Discussion jobs of a course and its groups: topics, the threads with their entries and replies, new topics and drafts. */
@RunWith(RobolectricTestRunner::class)
class DiscussionsTest {
    /**
     * Set in startServers before each test and stopped in stopServers after it, so each test works
     * against the instance it started; canvas() builds its URLs from it.
     */
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        // Runs before every test, so the servers are up before any sign-in or request is made.
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        // As an @After method, JUnit runs this even when the test has failed, so a failing test
        // still stops its servers.
        servers.stop()
    }

    /** The course home of [course] for [user], signed in to Canvas as [canvasUserId]. */
    private fun courseHome(user: String, canvasUserId: String, course: String = "Evidence-Based Nursing Practice"): CanvasCourseMenuActivity {
        // The courses screen comes from signing in first; the Canvas token and user id are saved
        // after that and before any course row is clicked.
        val courses = openCourses(signIn(user))
        // AuthStub issues the token for canvasUserId, so requests made with it carry that user
        // id's token.
        CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken(canvasUserId), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(canvasUserId, PreferenceKeys.AUTH_CANVAS_USER_ID)
        val tab = courses.currentCourseTab
        // indexOfFirst gives -1 when no current course has that title;
        // findViewHolderForAdapterPosition then returns null and the !! fails the test at this
        // point.
        val position = tab.currentCourseAdapter!!.items.indexOfFirst { it?.courseSection?.course?.title == course }
        // Only rows the RecyclerView has laid out have view holders, so the course must be among
        // the rows already on screen.
        tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // followWhenStarted is given the screen whose row was clicked; the cast fails the test if
        // what it returns is not a course home.
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        // The menu adapter is set after the activity starts, and topics() reads it at once, so
        // this wait must succeed first.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        return home
    }

    private fun topics(home: CanvasCourseMenuActivity): CanvasDiscussionTopicActivity {
        val adapter = home.courseMenuListAdapter!!
        // The Discussions entry is picked by its label and passed to the same click handler a menu
        // row would call.
        home.onMenuListItemClick(adapter.menuList.first { it.label == "Discussions" }, home)
        val topics = AppDriver.follow(home) as CanvasDiscussionTopicActivity
        // topicTitles and openThread read discussionTopicListAdapter with !!, so it must be set
        // before either is used.
        assertTrue(AppDriver.waitUntil { topics.discussionTopicListAdapter != null })
        return topics
    }

    /**
     * Titles are mapped as they are, nulls included; callers compare with contains or a null-aware
     * startsWith.
     */
    private fun topicTitles(topics: CanvasDiscussionTopicActivity) = topics.discussionTopicListAdapter!!.items.map { it.title }

    /** Taps the topic row titled [title] (the row's click goes to the adapter's listener) and waits for its thread. */
    private fun openThread(topics: CanvasDiscussionTopicActivity, title: String): CanvasDiscussionPostEntriesRepliesTreeActivity {
        val adapter = topics.discussionTopicListAdapter!!
        // first throws NoSuchElementException when no topic has that title, which fails the test
        // with no thread opened.
        adapter.discussionTopicItemListener.onItemClicked(adapter.items.first { it.title == title })
        val thread = AppDriver.follow(topics) as CanvasDiscussionPostEntriesRepliesTreeActivity
        // The wait is on rows rather than an adapter, because the thread draws its posts into the
        // view containers that rows() walks.
        assertTrue(AppDriver.waitUntil { rows(thread).isNotEmpty() })
        return thread
    }

    /** Taps the row of the group topic [title] and waits for the thread of the user's group [groupId]. */
    private fun openGroupThread(topics: CanvasDiscussionTopicActivity, title: String = "Group Project Planning", groupId: String = "7001"):
            CanvasGroupDiscussionPostEntriesRepliesTreesActivity {
        // The user's groups load beside the topics (their spinner shows until then); the row picks the child topic from them.
        assertTrue(AppDriver.waitUntil { topics.groupIdList.isNotEmpty() })
        // Unlike openThread, this goes through the row's view, so the row needs a view holder.
        val list = topics.dataBindingDiscussionTopic.discussionForumListView
        val position = topics.discussionTopicListAdapter!!.items.indexOfFirst { it.title == title }
        // A view holder exists only for a row that has been laid out. The list is scrolled to the
        // topic and the clock is advanced by 50 before the holder is looked up.
        list.scrollToPosition(position)
        AppDriver.advance(50)
        // The click goes to the discussionForumListItem view inside the row, not to the row's root
        // view.
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.discussionForumListItem).performClick()
        val thread = AppDriver.follow(topics) as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
        // The thread's groupId shows which of the user's groups the row chose, checked before any
        // rows are read.
        assertEquals(groupId, thread.groupId)
        assertTrue(AppDriver.waitUntil { rows(thread).isNotEmpty() })
        return thread
    }

    /** The rendered posts of a thread, each the row of one entry or reply (replies nest in their parent's row). */
    private fun rows(activity: Activity): List<View> {
        // Depth-first: each row is added before the rows of its replySubListContainer. The list
        // follows the on-screen order, with each parent's replies right after it.
        val out = ArrayList<View>()
        fun walk(container: android.view.ViewGroup) {
            for (i in 0 until container.childCount) {
                val row = container.getChildAt(i)
                out.add(row)
                // A row with no nested container gives null here, and the descent stops at that
                // row.
                row.findViewById<android.view.ViewGroup>(R.id.replySubListContainer)?.let { walk(it) }
            }
        }
        // The walk starts from replyListContainer, which every thread screen used with rows() has.
        walk(activity.findViewById(R.id.replyListContainer))
        return out
    }

    /** The view [id] of the row itself, not of the replies nested in it. */
    private fun <T : View> own(row: View, id: Int): T {
        // The search returns the first view with the id in child order. It does not enter
        // replySubListContainer, so a nested reply's view with the same id is never returned in
        // place of the row's own.
        fun find(view: View): View? {
            if (view.id == id) return view
            // Views that are not ViewGroups have no children to search, so they end the search
            // unless they matched above.
            if (view.id == R.id.replySubListContainer || view !is android.view.ViewGroup) return null
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return find(row) as T
    }

    /**
     * Matches the row's own replyTitle text exactly. first throws when no row matches, and when
     * two rows share a text the first in depth-first order wins.
     */
    private fun row(thread: Activity, text: String): View =
        rows(thread).first { own<TextView>(it, R.id.replyTitle).text.toString() == text }

    /**
     * Uses the same exact match as row(), but gives false instead of throwing, so it can be polled
     * inside waitUntil.
     */
    private fun hasRow(thread: Activity, text: String) =
        rows(thread).any { own<TextView>(it, R.id.replyTitle).text.toString() == text }

    /** Writes [html] in the editor (its preview carries what is posted) and sends it. */
    private fun send(editor: Activity, preview: TextView, send: View, html: String) {
        // The preview text is set directly; nothing is typed into the editor.
        preview.text = html
        send.performClick()
        // The wait's result is not asserted, because a refused post keeps the editor open. Callers
        // that need the editor closed check isFinishing, as refusedThenSent does.
        AppDriver.waitUntil { editor.isFinishing }
    }

    /** Writes [html] in the group composer's editor and sends it. */
    private fun sendGroup(composer: CanvasGroupDiscussionCreatePostActivity, html: String) {
        // The group composer is filled through its editor's html property, not through a preview
        // view as in send().
        composer.editor!!.html = html
        composer.dataBindingNewThread.newThreadToolbar.createThreadImg.performClick()
        // Unlike send(), this fails at once when the composer does not close.
        assertTrue(AppDriver.waitUntil { composer.isFinishing })
    }

    /** Hands the result of the finished [child] back to [parent], as the system does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // Checking that the child is finishing first makes the test fail here rather than hand
        // back a result that was never set.
        assertTrue(child.isFinishing)
        // Robolectric's receiveResult matches the child's starting intent to the parent's earlier
        // request. It then calls the parent's onActivityResult with the child's result code and
        // result intent.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Reloads after a change and waits until [done] holds on the thread. */
    private fun reloaded(thread: CanvasDiscussionPostEntriesRepliesTreeActivity, done: () -> Boolean) =
        assertTrue(AppDriver.waitUntil(done = done))

    /** Opens the three-dot menu of a row and picks [item]. */
    private fun menu(row: View, item: String) {
        own<ImageView>(row, R.id.threeDotMenuBtn).performClick()
        // The dialog the click opened is taken as the latest alert dialog, and its items are
        // compared by their text.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val items = shadowOf(dialog).items.map { it.toString() }
        // indexOf gives -1 when the item is not offered; topicMenu asserts on that case.
        shadowOf(dialog).clickOnItem(items.indexOf(item))
    }

    /** The visibility of the row's empty and of its selected heart. */
    private fun hearts(row: View) = listOf(own<View>(row, R.id.likeImageEmpty).visibility, own<View>(row, R.id.likeImageSelected).visibility)

    /**
     * A row counts as unread only when its blue dot is VISIBLE; INVISIBLE and GONE both count as
     * read.
     */
    private fun blueDotShown(row: View) = own<View>(row, R.id.blueDotImageReply).visibility == View.VISIBLE

    @Test
    fun aLearnerPostsRepliesLikesAndMarksReadAndUnreadInACourseThread() {
        // learner1 with Canvas user 5101 is the learner account used across these tests; faculty1
        // with 5201 is the teacher.
        val topics = topics(courseHome("learner1", "5101"))
        val thread = openThread(topics, "Introductions")
        assertTrue(hasRow(thread, "Hi, I'm Sam, a charge nurse in Austin."))

        // A new entry on the topic
        replyButton(thread).performClick()
        // The thread's own Reply button opens the editor with createEntry set, meaning a new
        // top-level entry; a row's reply button opens it with createEntry false.
        val entry = AppDriver.follow(thread) as CanvasCreatePostActivity
        assertTrue(entry.createEntry)
        send(entry, entry.dataBindingNewThread.preview, entry.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>Jordan again, now in ICU.</p>")
        // The wait that follows polls the thread's rows until the new entry's text shows.
        returnResult(thread, entry)
        reloaded(thread) { hasRow(thread, "Jordan again, now in ICU.") }

        // A reply to Sam's entry
        own<TextView>(row(thread, "Hi, I'm Sam, a charge nurse in Austin."), R.id.replyRowPostBtnTxt).performClick()
        val reply = AppDriver.follow(thread) as CanvasCreatePostActivity
        assertFalse(reply.createEntry)
        send(reply, reply.dataBindingNewThread.preview, reply.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>Austin is lovely.</p>")
        returnResult(thread, reply)
        reloaded(thread) { hasRow(thread, "Austin is lovely.") }

        // Like the new entry: one heart shows, the other after the like
        assertEquals(listOf(View.VISIBLE, View.GONE), hearts(row(thread, "Jordan again, now in ICU.")))
        own<ImageView>(row(thread, "Jordan again, now in ICU."), R.id.likeImageEmpty).performClick()
        // The selected heart's count reads (1) because this user is the only one to have liked the
        // new entry.
        reloaded(thread) { own<TextView>(row(thread, "Jordan again, now in ICU."), R.id.likeCountTxtSelected).text.toString() == "(1)" }
        assertEquals(listOf(View.GONE, View.VISIBLE), hearts(row(thread, "Jordan again, now in ICU.")))

        // Unread, then read again
        menu(row(thread, "Jordan again, now in ICU."), "Mark as Unread")
        // Each mark is followed by a wait on the blue dot, so the second mark acts on a row
        // already shown as unread.
        reloaded(thread) { blueDotShown(row(thread, "Jordan again, now in ICU.")) }
        menu(row(thread, "Jordan again, now in ICU."), "Mark as Read")
        reloaded(thread) { !blueDotShown(row(thread, "Jordan again, now in ICU.")) }

        // Editing and deleting need the topic's update permission, which a learner lacks on an instructor's topic.
        own<ImageView>(row(thread, "Jordan again, now in ICU."), R.id.threeDotMenuBtn).performClick()
        // Only "Mark as Unread" is offered: the entry is read, and neither Edit nor Delete appears
        // for a learner on this topic.
        assertEquals(listOf("Mark as Unread"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
    }

    /** Opens the thread's toolbar menu with its [dot] and picks [item]. */
    private fun topicMenu(dot: View, item: String) {
        dot.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Unlike menu(), this fails when the item is missing, with the offered items as the
        // message.
        dialog.clickOnItem(dialog.items.map { it.toString() }.indexOf(item).also { assertTrue(dialog.items.toString(), it >= 0) })
    }

    @Test
    fun aLearnerMarksAllOfACourseThreadUnreadAndThenAllRead() {
        val thread = openThread(topics(courseHome("learner1", "5101")), "Introductions")
        topicMenu(thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg, "Mark all as Unread")
        // The thread has four rows in all, nested replies included, since rows() walks every
        // level.
        reloaded(thread) { rows(thread).size == 4 && rows(thread).all { blueDotShown(it) } }
        topicMenu(thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg, "Mark all as Read")
        reloaded(thread) { rows(thread).size == 4 && rows(thread).none { blueDotShown(it) } }
        // The stub's record of the topic is read back with the learner's token. An unread_count of
        // 0 shows the marks reached the server, not just the screen.
        assertEquals(0, JSONObject(canvas("5101", "/courses/4001/discussion_topics/${thread.topicId}")).getInt("unread_count"))
    }

    @Test
    fun anEntryLikedOnlyByAnotherShowsTheEmptyHeartAndALikeAddsTheUsers() {
        val thread = openThread(topics(courseHome("faculty1", "5201")), "Week 2 Discussion: Asking Clinical Questions")
        val picot = "PICOT keeps my searches manageable."
        // Another user has already liked this entry, so the empty heart shows with (1) beside it.
        // After this user's like, the selected heart shows (2).
        assertEquals(listOf(View.VISIBLE, View.GONE), hearts(row(thread, picot)))
        assertEquals("(1)", own<TextView>(row(thread, picot), R.id.likeCountTxtEmpty).text.toString())
        own<ImageView>(row(thread, picot), R.id.likeImageEmpty).performClick()
        reloaded(thread) { own<TextView>(row(thread, picot), R.id.likeCountTxtSelected).text.toString() == "(2)" }
        assertEquals(listOf(View.GONE, View.VISIBLE), hearts(row(thread, picot)))
    }

    @Test
    fun theTopicsAuthorEditsAndDeletesAnEntry() {
        val topics = topics(courseHome("faculty1", "5201"))
        var thread = openThread(topics, "Introductions")
        // faculty1 authored this topic, so the entry's menu offers Edit, which opens the reply
        // editor.
        menu(row(thread, "Welcome everyone, glad to have you."), "Edit")
        val edit = AppDriver.follow(thread) as CanvasEditReplyPostActivity
        send(edit, edit.dataBindingNewThread.preview, edit.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>Welcome everyone, glad you are here.</p>")
        returnResult(thread, edit)
        // Both checks are needed: the new text shows and the old text is gone, so the entry was
        // replaced and not added.
        reloaded(thread) { hasRow(thread, "Welcome everyone, glad you are here.") && !hasRow(thread, "Welcome everyone, glad to have you.") }

        // Delete: the thread closes and, opened again, no longer shows the entry
        menu(row(thread, "Welcome everyone, glad you are here."), "Delete")
        // Delete asks for confirmation first; continueTV confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        // Deleting closes the whole thread screen instead of reloading it. The topic list gets the
        // result, and the thread is opened again to check the entry is gone.
        assertTrue(AppDriver.waitUntil { thread.isFinishing })
        returnResult(topics, thread)
        thread = openThread(topics, "Introductions")
        assertFalse(hasRow(thread, "Welcome everyone, glad you are here."))
        // Another entry of the same topic still shows, so only the one entry was deleted.
        assertTrue(hasRow(thread, "Hi, I'm Sam, a charge nurse in Austin."))
    }

    @Test
    fun anEmptyPostIsRefusedAndNothingIsSent() {
        val thread = openThread(topics(courseHome("learner1", "5101")), "Introductions")
        // The row count before the attempt, to show afterwards that nothing was added.
        val before = rows(thread).size
        replyButton(thread).performClick()
        val entry = AppDriver.follow(thread) as CanvasCreatePostActivity
        // Three spaces count as blank content.
        entry.dataBindingNewThread.preview.text = "   "
        entry.dataBindingNewThread.newThreadToolbar.createThreadImg.performClick()
        // A condition that never holds makes this call serve only to let time pass, so a request
        // sent by mistake would have time to finish.
        AppDriver.waitUntil(1500) { false }
        assertFalse(entry.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The refusal shows as a "Not Saved" dialog with its message, and the editor stays open
        // behind it.
        assertEquals("Not Saved", dialog.findViewById<TextView>(R.id.headerTxt).text.toString())
        assertEquals("Please enter some content.", dialog.findViewById<TextView>(R.id.message).text.toString())
        // Still nothing new in the thread
        thread.loadDiscussionThread()
        assertTrue(AppDriver.waitUntil { rows(thread).size == before })
    }

    @Test
    fun facultyCreateATopicAndADraftAndPublishTheDraft() {
        val home = courseHome("faculty1", "5201")
        val topics = topics(home)
        // The add button shows for faculty; every topic created below starts from it.
        assertEquals(View.VISIBLE, topics.dataBindingDiscussionTopic.addFab.visibility)

        // A published topic
        topics.dataBindingDiscussionTopic.addFab.performClick()
        var create = AppDriver.follow(topics) as CanvasCreateDiscussionTopicActivity
        // screenText is searched for the error text, so a failed load of the new form fails the
        // test here.
        assertFalse(AppDriver.screenText(create).contains("Please try again."))
        create.dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("Week 8 Reflection")
        create.dataBindingNewDiscussionTopic.topicBodyEditTxt.setText("What changed in your practice?")
        // With toggleAllowPublish checked the topic is published. The second topic leaves it
        // unchecked and is saved as a draft.
        create.findViewById<Switch>(R.id.toggleAllowPublish).isChecked = true
        create.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { create.isFinishing })
        returnResult(topics, create)
        assertTrue(AppDriver.waitUntil { topicTitles(topics).contains("Week 8 Reflection") })

        // A draft: not in the topic list, but in the drafts
        topics.dataBindingDiscussionTopic.addFab.performClick()
        create = AppDriver.follow(topics) as CanvasCreateDiscussionTopicActivity
        create.dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("Week 9 Case Study")
        create.dataBindingNewDiscussionTopic.topicBodyEditTxt.setText("Case to come.")
        create.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { create.isFinishing })
        returnResult(topics, create)
        // A draft is shown only by its absence from the list, so time is let pass before that
        // check.
        AppDriver.waitUntil(2000) { false }
        assertFalse(topicTitles(topics).contains("Week 9 Case Study"))

        // The course home's drafts entry
        home.openMenuEntry(R.id.discussionDraftLayout)
        val drafts = AppDriver.follow(home) as CanvasDiscussionTopicDraftActivity
        assertTrue(AppDriver.waitUntil { drafts.discussionTopicListAdapter?.items?.any { it.title == "Week 9 Case Study" } == true })

        // Publish it from the draft editor
        val draftItems = drafts.discussionTopicListAdapter!!.items
        // The draft is opened through the adapter's listener, as a tap on its row would, and opens
        // in the draft editor.
        drafts.discussionTopicListAdapter!!.discussionTopicItemListener.onItemClicked(draftItems.first { it.title == "Week 9 Case Study" })
        val edit = AppDriver.follow(drafts) as CanvasEditDiscussionTopicDraftActivity
        edit.findViewById<Switch>(R.id.toggleAllowPublish).isChecked = true
        edit.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        returnResult(drafts, edit)
        // Once published, the draft leaves the drafts list after the result is handed back.
        assertTrue(AppDriver.waitUntil { drafts.discussionTopicListAdapter?.items?.none { it.title == "Week 9 Case Study" } == true })

        // Once the session has expired, the stand-in refuses a new topic: the error dialog shows and the form stays.
        topics.dataBindingDiscussionTopic.addFab.performClick()
        create = AppDriver.follow(topics) as CanvasCreateDiscussionTopicActivity
        // Tokens are expired after the form has opened and before it is sent, so the save request
        // is the one refused.
        AuthStub.expireCanvasTokens()
        create.dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("Week 10 Wrap-up")
        create.dataBindingNewDiscussionTopic.topicBodyEditTxt.setText("Looking back.")
        create.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil {
            // The dialog may not exist yet, so each step is null-safe and the wait keeps polling
            // until the generic error text shows.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_generic_error)?.text?.contains("Please try again") == true
        })
        // The form stays open, keeping what was typed.
        assertFalse(create.isFinishing)
        // OK closes the error dialog so no dialog is left open at the end of the test.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.genericTextViewOK).performClick()
    }

    @Test
    fun aTeacherEditsAndDeletesATopicWithoutRepliesFromItsMenu() {
        val topics = topics(courseHome("faculty1", "5201"))
        val title = "Week 6 Discussion: Evaluating Outcomes"
        // Each call opens a fresh thread from the topic list, so the second call sees the topic as
        // the edit left it.
        fun openMenu(): CanvasDiscussionPostEntriesRepliesTreeActivity {
            topics.discussionTopicListAdapter!!.let { a -> a.discussionTopicItemListener.onItemClicked(a.items.first { it.title == title }) }
            val thread = AppDriver.follow(topics) as CanvasDiscussionPostEntriesRepliesTreeActivity
            assertTrue(AppDriver.waitUntil { thread.discussionThread != null })
            val dot = thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg
            assertEquals(View.VISIBLE, dot.visibility)
            dot.performClick()
            return thread
        }
        // Items are picked by their text from the latest alert dialog, which the dot's click in
        // openMenu opened.
        fun choose(item: String) = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).let { it.clickOnItem(it.items.map { i -> i.toString() }.indexOf(item)) }
        var thread = openMenu()
        choose("Edit")
        // Edit on a topic opens the draft editor, filled with the topic's current title.
        val edit = AppDriver.follow(thread) as CanvasEditDiscussionTopicDraftActivity
        assertEquals(title, edit.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString())
        edit.dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("Week 6 Discussion: Measuring Outcomes")
        edit.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        // The id is looked up by the old title, so this relies on the topic list still showing it,
        // with no result handed back from the edit.
        val id = topics.discussionTopicListAdapter!!.items.first { it.title == title }.id
        // The new title is read from the stub by topic id, not from the screen.
        assertEquals("Week 6 Discussion: Measuring Outcomes", JSONObject(canvas("5201", "/courses/4001/discussion_topics/$id")).getString("title"))

        thread = openMenu()
        choose("Delete")
        // continueTV confirms the delete, which closes the thread screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        assertTrue(AppDriver.waitUntil { thread.isFinishing })
        returnResult(topics, thread)
        // After the result reaches the list, no title starts with "Week 6", while other topics
        // such as Introductions remain.
        assertTrue(AppDriver.waitUntil { topicTitles(topics).none { it?.startsWith("Week 6") == true } })
        assertTrue(topicTitles(topics).contains("Introductions"))
    }

    /** A thread screen's Reply button, which reads its word. */
    private fun replyButton(screen: Activity) = screen.findViewById<TextView>(R.id.replyPostBtnTxt).also { assertEquals("Reply", it.text.toString()) }

    /** Replies to the row showing [to] and waits until the thread has reloaded ([text] shows unless nested too deep). */
    private fun reply(thread: CanvasDiscussionPostEntriesRepliesTreeActivity, to: String, text: String, shown: Boolean = true) {
        own<TextView>(row(thread, to), R.id.replyRowPostBtnTxt).performClick()
        // The user decides which editor opens, either CanvasCreatePostActivity or
        // CanvasCreatePostFacultyActivity. Any other type is not filled or sent, and returnResult
        // then fails on isFinishing.
        val editor = AppDriver.follow(thread)
        when (editor) {
            is CanvasCreatePostActivity -> send(editor, editor.dataBindingNewThread.preview, editor.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>$text</p>")
            is CanvasCreatePostFacultyActivity -> send(editor, editor.dataBindingNewThread.preview, editor.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>$text</p>")
        }
        returnResult(thread, editor)
        // When a reply is nested too deep to be drawn, its parent row shows viewMoreReplyTxt
        // instead, so that is what the wait checks.
        reloaded(thread) { if (shown) hasRow(thread, text) else own<View>(row(thread, to), R.id.viewMoreReplyTxt).visibility == View.VISIBLE }
    }

    @Test
    fun viewMoreOpensTheCourseSubThreadWhereAReplyIsDeleted() {
        val thread = openThread(topics(courseHome("faculty1", "5201")), "Introductions")
        // Sam's entry already has Jordan's reply; two more levels make the thread offer "view more".
        reply(thread, "Welcome Sam! I'm Jordan.", "Which unit, Sam?")
        // This reply is one level deeper still and is not drawn in the thread.
        reply(thread, "Which unit, Sam?", "Asking for a friend.", shown = false)
        assertFalse(hasRow(thread, "Asking for a friend."))
        val moreTxt = own<TextView>(row(thread, "Which unit, Sam?"), R.id.viewMoreReplyTxt)
        assertEquals(View.VISIBLE, moreTxt.visibility)
        moreTxt.performClick()

        // The sub-thread screen starts from the row that offered "view more". It shows that reply
        // and what is under it, not the topic's top-level entries.
        val more = AppDriver.follow(thread) as CanvasDiscussionPostMoreEntriesRepliesActivity
        assertTrue(AppDriver.waitUntil { hasRow(more, "Asking for a friend.") })
        assertTrue(hasRow(more, "Which unit, Sam?"))
        assertFalse(hasRow(more, "Hi, I'm Sam, a charge nurse in Austin."))
        // The toolbar dot offers "Mark all as Unread", which the stand-in applies to every entry of the topic.
        val dot = more.dataBindingDiscussionPost.discussionPostToolbar.dotImg
        assertEquals(View.VISIBLE, dot.visibility)
        dot.performClick()
        // Item 0 is picked by position, not by text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertTrue(AppDriver.waitUntil {
            // Every entry is unread when the stub's unread_count equals its
            // discussion_subentry_count.
            JSONObject(canvas("5201", "/courses/4001/discussion_topics/${more.topicId}")).let { it.getInt("unread_count") == it.getInt("discussion_subentry_count") }
        })

        replyButton(more).performClick()
        // For faculty the sub-thread's Reply button opens the faculty editor, which is left
        // unused.
        assertTrue(AppDriver.follow(more) is CanvasCreatePostFacultyActivity)
        menu(row(more, "Asking for a friend."), "Delete")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        // Deleting from the sub-thread closes that screen.
        assertTrue(AppDriver.waitUntil { more.isFinishing })
        // Opened again from the (pulled to refresh) thread, the sub-thread no longer shows the reply.
        thread.loadDiscussionThread()
        AppDriver.waitUntil(2000) { false }
        own<TextView>(row(thread, "Which unit, Sam?"), R.id.viewMoreReplyTxt).performClick()
        val again = AppDriver.follow(thread) as CanvasDiscussionPostMoreEntriesRepliesActivity
        assertTrue(AppDriver.waitUntil { hasRow(again, "Which unit, Sam?") })
        assertFalse(hasRow(again, "Asking for a friend."))
    }

    @Test
    fun facultyReplyWithTheFacultyEditor() {
        val thread = openThread(topics(courseHome("faculty1", "5201")), "Introductions")
        own<TextView>(row(thread, "Priya here, working in pediatrics."), R.id.replyRowPostBtnTxt).performClick()
        val editor = AppDriver.follow(thread) as CanvasCreatePostFacultyActivity
        // The faculty editor opened from a row's button is in reply mode.
        assertTrue(editor.isReply)
        send(editor, editor.dataBindingNewThread.preview, editor.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>Welcome Priya.</p>")
        returnResult(thread, editor)
        reloaded(thread) { hasRow(thread, "Welcome Priya.") }
    }

    @Test
    fun theEntriesListMarksAnEntryReadAndOpensItsReplies() {
        val topics = topics(courseHome("learner1", "5101"))
        // The topic id is taken from the topic list's adapter and passed as a string extra.
        val topicId = topics.discussionTopicListAdapter!!.items.first { it.title == "Introductions" }.id.toString()
        // CanvasDiscussionEntriesActivity is built directly from an intent holding the course,
        // topic, token and title extras; no click in these tests opens it.
        val intent = android.content.Intent(topics, CanvasDiscussionEntriesActivity::class.java)
            .putExtra(Constants.COURSE_ID, "4001").putExtra(Constants.TOPIC_ID, topicId)
            .putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.authCanvasAccessToken)
            .putExtra("topicTitle", "Introductions")
        // setup() takes the activity through create, start and resume before it is read.
        val entries = Robolectric.buildActivity(CanvasDiscussionEntriesActivity::class.java, intent).setup().get()
        assertTrue(AppDriver.waitUntil { entries.discussionThreadListAdapter != null })
        // The rows' taps go to the adapter's listener: the envelope of Priya's entry (unread for Jordan) marks it read.
        val thread = { entries.discussionThreadListAdapter!!.items!! }
        // Entries are matched by their stored message, HTML tags included.
        val priya = thread().view!!.first { it.message == "<p>Priya here, working in pediatrics.</p>" }
        assertTrue(thread().unreadEntries!!.contains(priya.id))
        val before = entries.discussionThreadListAdapter
        before!!.discussionThreadItemListener.onReadStatusItemClicked(priya, true)
        // The adapter object changes when the screen reloads, so a new one shows the reload after
        // the mark has happened.
        assertTrue(AppDriver.waitUntil { entries.discussionThreadListAdapter !== before })
        assertFalse(thread().unreadEntries!!.contains(priya.id))

        // An entry opens its replies.
        val sam = thread().view!!.first { it.message == "<p>Hi, I'm Sam, a charge nurse in Austin.</p>" }
        // A tap on an entry opens the replies screen for it, where the entry's existing reply
        // shows.
        entries.discussionThreadListAdapter!!.discussionThreadItemListener.onItemClicked(sam)
        val replies = AppDriver.follow(entries) as CanvasDiscussionPostRepliesActivity
        assertTrue(AppDriver.waitUntil { hasRow(replies, "Welcome Sam! I'm Jordan.") })
    }

    @Test
    fun aLearnerPostsRepliesLikesMarksInAGroupThread() {
        val thread = openGroupThread(topics(courseHome("learner1", "5101")))
        assertTrue(hasRow(thread, "I can take the literature review."))

        // A new entry on the group topic
        replyButton(thread).performClick()
        // The group thread's Reply button opens the group composer set for a new top-level entry.
        val entry = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        assertTrue(entry.createEntry)
        sendGroup(entry, "<p>I will book the library room.</p>")
        returnResult(thread, entry)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "I will book the library room.") })

        // A reply to Sam's entry
        own<TextView>(row(thread, "I can take the literature review."), R.id.replyRowPostBtnTxt).performClick()
        // A row's reply button opens the same composer with createEntry false.
        val reply = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        assertFalse(reply.createEntry)
        sendGroup(reply, "<p>Thanks Sam, that helps.</p>")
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
    fun aLearnerMarksAllOfAGroupThreadUnreadAndThenAllRead() {
        val thread = openGroupThread(topics(courseHome("learner1", "5101")))
        topicMenu(thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg, "Mark all as Unread")
        // The group thread has two rows in all, nested ones included.
        assertTrue(AppDriver.waitUntil { rows(thread).size == 2 && rows(thread).all { blueDotShown(it) } })
        topicMenu(thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg, "Mark all as Read")
        assertTrue(AppDriver.waitUntil { rows(thread).size == 2 && rows(thread).none { blueDotShown(it) } })
        // Group topics are read under /groups/7001 with groupTopicId, not under the course path.
        assertEquals(0, JSONObject(canvas("5101", "/groups/7001/discussion_topics/${thread.groupTopicId}")).getInt("unread_count"))
    }

    @Test
    fun aPlainGroupEntryNamingTheCourseIdKeepsItsText() {
        val thread = openGroupThread(topics(courseHome("learner1", "5101")))
        replyButton(thread).performClick()
        val entry = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        // The text has no HTML tags and holds the thread's course id; the row must show it
        // unchanged.
        sendGroup(entry, "Room booked for course ${thread.courseId}.")
        returnResult(thread, entry)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Room booked for course ${thread.courseId}.") })
    }

    @Test
    fun aTeacherInTheGroupEditsHisEntryThroughTheGroupEndpoint() {
        // Editing needs the topic's update permission, so only a teacher who is a group member (faculty2 in 7003) can edit.
        val thread = openGroupThread(topics(courseHome("faculty2", "5202", "Foundations of Psychology")), "Study Team Memo", "7003")
        // The teacher first posts an entry of his own, which is the one he then edits.
        replyButton(thread).performClick()
        val entry = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
        sendGroup(entry, "<p>Outline looks good.</p>")
        returnResult(thread, entry)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Outline looks good.") })

        menu(row(thread, "Outline looks good."), "Edit")
        val edit = AppDriver.follow(thread) as CanvasEditReplyPostActivity
        // The preview is set directly, as in send(), but the wait below is asserted.
        edit.dataBindingNewThread.preview.text = "<p>Outline looks good, add sources.</p>"
        edit.dataBindingNewThread.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { edit.isFinishing })
        returnResult(thread, edit)
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Outline looks good, add sources.") })
        // The old text is gone, so the edit replaced the entry and did not add one.
        assertFalse(hasRow(thread, "Outline looks good."))
    }

    /** Writes a blank post and sends it: "Not Saved" shows and is closed with OK; then writes [html] and sends it. */
    private fun refusedThenSent(editor: Activity, preview: TextView, button: View, html: String): Activity {
        // Three spaces count as blank, so the first send must be refused.
        preview.text = "   "
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Not Saved", dialog.findViewById<TextView>(R.id.headerTxt).text.toString())
        // OK closes the refusal dialog; the editor stays open for the second try.
        dialog.findViewById<View>(R.id.okTxtView).performClick()
        assertFalse(editor.isFinishing)
        // send() does not assert its own wait, so the next line asserts that the editor closed.
        send(editor, preview, button, html)
        assertTrue(editor.isFinishing)
        return editor
    }

    /** Taps [button] on the thread; the editor it opens (the learner's or the faculty one) refuses a blank post, then sends [html]. */
    private fun refusedThenSent(thread: Activity, button: View, html: String): Activity {
        button.performClick()
        // follow gives the editor the button opened; any other type fails with its name in the
        // message.
        return when (val editor = AppDriver.follow(thread)) {
            is CanvasCreatePostActivity -> refusedThenSent(editor, editor.dataBindingNewThread.preview, editor.dataBindingNewThread.newThreadToolbar.createThreadImg, html)
            is CanvasCreatePostFacultyActivity -> refusedThenSent(editor, editor.dataBindingNewThread.preview, editor.dataBindingNewThread.newThreadToolbar.createThreadImg, html)
            else -> error("no editor: $editor")
        }
    }

    /** [user] posts an entry and a reply to Priya, each after a blank one was refused; each is posted once. */
    private fun entryAndReplyRefusedThenPosted(user: String, canvasUserId: String) {
        val thread = openThread(topics(courseHome(user, canvasUserId)), "Introductions")
        val entry = refusedThenSent(thread, replyButton(thread), "<p>Second try.</p>")
        returnResult(thread, entry)
        reloaded(thread) { hasRow(thread, "Second try.") }
        // T is View here, matching the button parameter of refusedThenSent.
        val reply = refusedThenSent(thread, own(row(thread, "Priya here, working in pediatrics."), R.id.replyRowPostBtnTxt), "<p>Hi Priya.</p>")
        returnResult(thread, reply)
        // Counting rows with the exact text checks that the reply was posted once, with nothing
        // extra from the refused blank try.
        reloaded(thread) { rows(thread).count { own<TextView>(it, R.id.replyTitle).text.toString() == "Hi Priya." } == 1 }
    }

    @Test
    fun aLearnersEntryAndReplyRefusedAsBlankArePostedOnceWritten() = entryAndReplyRefusedThenPosted("learner1", "5101")

    @Test
    fun aTeachersEntryAndReplyRefusedAsBlankArePostedOnceWritten() = entryAndReplyRefusedThenPosted("faculty1", "5201")

    /** What the stand-in answers Canvas user [userId] for the API [path]. */
    private fun canvas(userId: String, path: String): String {
        // Requests go straight to the stub under the /api/v1 prefix. For a status of 400 or more,
        // HttpURLConnection's inputStream throws an IOException, which fails the caller.
        val connection = URL(servers.url() + "/api/v1" + path).openConnection() as HttpURLConnection
        // A token is issued for userId on every call, so these reads do not depend on what the app
        // saved.
        connection.setRequestProperty("Authorization", "Bearer " + AuthStub.issueCanvasToken(userId))
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun aTeacherInTheGroupEditsTheGroupTopicAndSavesIt() {
        val thread = openGroupThread(topics(courseHome("faculty2", "5202", "Foundations of Psychology")), "Study Team Memo", "7003")
        thread.dataBindingDiscussionPost.discussionPostToolbar.dotImg.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The topic menu of a group thread offers Edit for this teacher.
        shadowOf(dialog).clickOnItem(shadowOf(dialog).items.map { it.toString() }.indexOf("Edit"))
        // Editing a group topic opens CanvasEditGroupDiscussionTopicDraftActivity, filled with the
        // topic's title.
        val edit = AppDriver.follow(thread) as CanvasEditGroupDiscussionTopicDraftActivity
        assertEquals("Study Team Memo", edit.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString())
        assertFalse(AppDriver.screenText(edit).contains("Please try again."))
        edit.dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("Study Team Memo: final drafts")
        edit.dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.performClick()
        // No result is handed back here, so success is read from the stub's group topic by
        // groupTopicId.
        assertTrue(AppDriver.waitUntil {
            JSONObject(canvas("5202", "/groups/7003/discussion_topics/${edit.groupTopicId}")).getString("title") == "Study Team Memo: final drafts"
        })
    }

    @Test
    fun theGroupMoreRepliesScreenRepliesLikesAndMarksUnreadItsEntry() {
        val thread = openGroupThread(topics(courseHome("learner1", "5101")))
        // Sam's entry already has Jordan's reply; two more levels make the thread offer "view more".
        for ((to, text) in listOf("Great, I'll draft the implementation plan." to "Plan outline is up.", "Plan outline is up." to "Budget added.")) {
            // Waited on each round because a reply must show before it can be answered; no reload
            // wait follows sendGroup.
            assertTrue(AppDriver.waitUntil { hasRow(thread, to) })
            own<TextView>(row(thread, to), R.id.replyRowPostBtnTxt).performClick()
            val reply = AppDriver.follow(thread) as CanvasGroupDiscussionCreatePostActivity
            sendGroup(reply, "<p>$text</p>")
            returnResult(thread, reply)
        }
        // The second reply is too deep to draw, so its parent row offers "view more" instead.
        assertTrue(AppDriver.waitUntil { hasRow(thread, "Plan outline is up.") && own<View>(row(thread, "Plan outline is up."), R.id.viewMoreReplyTxt).visibility == View.VISIBLE })
        own<TextView>(row(thread, "Plan outline is up."), R.id.viewMoreReplyTxt).performClick()
        val more = AppDriver.follow(thread) as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
        assertTrue(AppDriver.waitUntil { hasRow(more, "Plan outline is up.") })

        replyButton(more).performClick()
        // The Reply button opens the group composer, which is left unused here.
        assertTrue(AppDriver.follow(more) is CanvasGroupDiscussionCreatePostActivity)
        // Reply, like and mark unread all act on the screen's first row, whose id is entryId.
        own<TextView>(row(more, "Plan outline is up."), R.id.replyRowPostBtnTxt).performClick()
        val reply = AppDriver.follow(more) as CanvasGroupDiscussionCreatePostActivity
        sendGroup(reply, "<p>Timeline too.</p>")
        own<ImageView>(row(more, "Plan outline is up."), R.id.likeImageEmpty).performClick()
        menu(row(more, "Plan outline is up."), "Mark as Unread")

        val path = "/groups/7001/discussion_topics/${more.groupTopicId}/view"
        assertTrue(AppDriver.waitUntil {
            val view = JSONObject(canvas("5101", path))
            val unread = view.getJSONArray("unread_entries")
            // entry_ratings maps entry ids to ratings. A 1 for the screen's entryId shows the like
            // reached the stub, and entryId in unread_entries shows the mark did.
            view.getJSONObject("entry_ratings").optInt(more.entryId!!) == 1 && view.toString().contains("Timeline too.") &&
                (0 until unread.length()).any { unread.get(it).toString() == more.entryId }
        })
        // A nested row acts on its own entry.
        assertTrue(AppDriver.waitUntil { hasRow(more, "Budget added.") })
        // The avatars the thread names load from the stand-in.
        assertEquals("image/png", URL(more.participants!!.first().avatarImageUrl).openConnection().contentType)

        // The same three actions now act on the nested row, checked below by the id found for its
        // text.
        own<TextView>(row(more, "Budget added."), R.id.replyRowPostBtnTxt).performClick()
        sendGroup(AppDriver.follow(more) as CanvasGroupDiscussionCreatePostActivity, "<p>Costs split by phase.</p>")
        own<ImageView>(row(more, "Budget added."), R.id.likeImageEmpty).performClick()
        menu(row(more, "Budget added."), "Mark as Unread")

        // Searches depth-first through each entry and its replies array. Returns the first entry
        // whose message contains text, or null when none does.
        fun entry(list: org.json.JSONArray, text: String): JSONObject? = (0 until list.length()).map { list.getJSONObject(it) }
            .firstNotNullOfOrNull { if (it.optString("message").contains(text)) it else it.optJSONArray("replies")?.let { r -> entry(r, text) } }
        assertTrue(AppDriver.waitUntil {
            val view = JSONObject(canvas("5101", path))
            val budget = entry(view.getJSONArray("view"), "Budget added.")!!.getString("id")
            val unread = view.getJSONArray("unread_entries")
            view.getJSONObject("entry_ratings").optInt(budget) == 1 && (0 until unread.length()).any { unread.get(it).toString() == budget } &&
                entry(view.getJSONArray("view"), "Costs split by phase.")?.getString("parent_id") == budget
        })
    }

    @Test
    fun theGroupReplyScreenPostsAReplyUnderTheEntryItAnswers() {
        val thread = openGroupThread(topics(courseHome("learner1", "5101")))
        val path = "/groups/7001/discussion_topics/${thread.groupTopicId}/view"
        // The entry's id is read from the stub's view of the group topic, not from the screen.
        val entries = JSONObject(canvas("5101", path)).getJSONArray("view")
        val sam = (0 until entries.length()).map { entries.getJSONObject(it) }
            .first { it.optString("message").contains("I can take the literature review.") }.getString("id")
        // Opened as the group replies screen opens it for a reply, with the extras that it sends.
        val intent = Intent(thread, CanvasCreatePostActivityGroupDiscussion::class.java)
            .putExtra(Constants.IS_REPLY_SCREEN, true).putExtra(Constants.CANVAS_AUTH_TOKEN, thread.canvasAuthToken)
            .putExtra("MessageContent", thread.topicDescription).putExtra(Constants.COURSE_ID, thread.courseId)
            .putExtra(Constants.CANVAS_GROUP_ID, "7001").putExtra(Constants.CANVAS_GROUP_TOPIC_ID, thread.groupTopicId)
            .putExtra(Constants.CANVAS_THREAD_ID, sam).putExtra(Constants.PARENT_MESSAGE_ID, sam)
        // setup() runs the reply screen to resumed before send() fills and sends it.
        val reply = Robolectric.buildActivity(CanvasCreatePostActivityGroupDiscussion::class.java, intent).setup().get()
        send(reply, reply.dataBindingNewThread.preview, reply.dataBindingNewThread.newThreadToolbar.createThreadImg, "<p>Count me in, Sam.</p>")
        assertTrue(reply.isFinishing)
        // The success text comes back in the result intent under SNAKEBAR_MESSAGE, not on the
        // reply screen.
        assertEquals(reply.getString(R.string.new_reply_submitted_successfully), shadowOf(reply).resultIntent.getStringExtra(Constants.SNAKEBAR_MESSAGE))
        // The reply is nested under Sam's entry, not a new entry of the topic.
        val view = JSONObject(canvas("5101", path)).getJSONArray("view")
        // The entry is found by id among top-level entries. A missing replies array counts as zero
        // replies, so the check then fails.
        val replies = (0 until view.length()).map { view.getJSONObject(it) }.first { it.getString("id") == sam }.optJSONArray("replies")
        // On failure the whole view is given as the assertion message.
        assertTrue(view.toString(), (0 until (replies?.length() ?: 0)).any { replies!!.getJSONObject(it).optString("message").contains("Count me in, Sam.") })
    }

    @Test
    fun anAnnouncementsAttachmentOpensAndLoads() {
        val home = courseHome("learner1", "5101")
        // Announcements open from the course home's menu by label, as Discussions do in topics().
        home.onMenuListItemClick(home.courseMenuListAdapter!!.menuList.first { it.label == "Announcements" }, home)
        val list = AppDriver.follow(home) as CanvasAnnouncementActivity
        // The list is ready once it holds all three announcements.
        assertTrue(AppDriver.waitUntil { list.announcementListAdapter?.items?.size == 3 })
        val rows = list.dataBindingAnnouncement.announcementsListView
        // The list is measured and laid out at 1080 by 1920, so its rows get view holders before
        // one is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(list.announcementListAdapter!!.items!!.indexOfFirst { it.title == "Welcome to NURS4010" })!!.itemView.performClick()
        val detail = AppDriver.follow(list) as CanvasAnnouncementDetailsActivity
        // The detail screen names the attachment by its file name.
        assertEquals("NURS4010_syllabus.pdf", detail.dataBindingCanvasCommon.draftAttachmentLinkTxt.text.toString())
        detail.dataBindingCanvasCommon.attachmentLayout.performClick()
        // Opening the attachment asks for confirmation first; continueTV confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueTV).performClick()
        // nextStarted gives the intent the detail screen started. Its data URL is fetched directly
        // and must answer 200 with the file's name in the body.
        val file = URL(AppDriver.nextStarted(detail)!!.data.toString()).openConnection() as HttpURLConnection
        assertEquals(200, file.responseCode)
        assertTrue(file.inputStream.bufferedReader().readText().contains("NURS4010_syllabus.pdf"))
    }
}
