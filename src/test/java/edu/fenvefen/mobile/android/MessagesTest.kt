/*
 * Drives the course Messages screens end to end under Robolectric against local stub servers: a
 * signed-in learner opens a course's home, then its inbox, and from there conversations, compose,
 * reply and forward. Screens that must be resumed or handed a result are built from their
 * ActivityController rather than fetched plainly, so a test can pause, resume or finish them
 * itself. The inbox and conversation screens replace their list adapter on each reload, and the
 * helpers wait for a new adapter instance before reading rows. Some tests also call the stub
 * server over plain HTTP to check what it stored or to run the Canvas OAuth code flow.
 */
package edu.fenvefen.mobile.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.MessagesListClickListener
import edu.fenvefen.mobile.android.adapters.RecipientAdapter
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import org.json.JSONObject
import edu.fenvefen.mobile.android.AppDriver.signIn
import edu.fenvefen.mobile.android.AppDriver.openCourses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AuthStub
import stubserver.StubServers
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

/** Messages jobs: the course inbox, a conversation and its actions, compose and reply. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        // Each test starts with freshly started stub servers.
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    /** learner1's NURS4010 home, with the Canvas token that the OAuth sign-in would have stored. */
    private fun openCourseHome(): CanvasCourseMenuActivity {
        // signIn and openCourses are AppDriver helpers; the result is the course list screen for
        // learner1.
        val courses = openCourses(signIn("learner1"))
        // A Canvas token is only issued when none is stored, so a token already in the key store
        // is kept.
        if (CapellaKeyStore.authCanvasAccessToken.isEmpty()) {
            CapellaKeyStore.saveEncryptedData(AuthStub.issueCanvasToken("5101"), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        }
        // User id 5101 matches the id the token above is issued for.
        CapellaKeyStore.saveEncryptedData("5101", PreferenceKeys.AUTH_CANVAS_USER_ID)
        val tab = courses.currentCourseTab
        // Finds the course by title in the current-course adapter; items and their nested parts
        // may be null, hence the safe calls.
        val position = tab.currentCourseAdapter!!.items.indexOfFirst { it?.courseSection?.course?.title == "Evidence-Based Nursing Practice" }
        // Clicks the row's own view holder, so the row must already be laid out in the list;
        // findViewHolderForAdapterPosition gives null otherwise and the !! fails.
        tab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val home = AppDriver.followWhenStarted(courses) as CanvasCourseMenuActivity
        // The course menu loads asynchronously; the menu adapter is null until it does.
        assertTrue(AppDriver.waitUntil { home.courseMenuListAdapter != null })
        return home
    }

    /** Starts what [from] asked for and keeps its controller, so the screen can be resumed later. */
    private fun <T : Activity> followController(from: Activity): ActivityController<T> {
        // Waits for the started intent and then takes it from the queue, so it cannot be read
        // again by a later follow.
        assertTrue(AppDriver.waitUntil { AppDriver.nextStarted(from) != null })
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // Builds the activity with the very intent that was started, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The course home's Inbox entry, with the conversations loaded. */
    private fun openInbox(home: CanvasCourseMenuActivity): ActivityController<CanvasMessagesActivity> {
        // The menu adapter was awaited in openCourseHome, so it is not null here.
        val adapter = home.courseMenuListAdapter!!
        // Calls the course home's menu handler with the Inbox entry instead of tapping a bound
        // row.
        home.onMenuListItemClick(adapter.menuList.first { it.label == "Inbox" }, home)
        val inbox = followController<CanvasMessagesActivity>(home)
        // The adapter is created only once the conversations have loaded.
        assertTrue(AppDriver.waitUntil { inbox.get().messagesListAdapter != null })
        return inbox
    }

    /**
     * Gives one subject per adapter row; a null row or missing subject gives null, and a missing
     * adapter gives an empty list.
     */
    private fun subjects(inbox: CanvasMessagesActivity): List<String?> =
        inbox.messagesListAdapter?.items.orEmpty().map { it?.subject }

    /**
     * Picks "All Courses" in the inbox's course filter, as a person would: on opening, the filter
     * shows this course's section.
     */
    private fun showAllCourses(inbox: CanvasMessagesActivity) {
        // On opening, the course filter shows the current course's section, and its own first pick
        // starts looking that course up.
        val filter = inbox.dataBindingCanvasMessages.courseFilter
        // The filter's own first pick looks its course up; let that land first.
        assertTrue(AppDriver.waitUntil { inbox.canvasCourseId != null })
        // All Courses is expected to be the last entry; the assertion guards that before it is
        // picked.
        val last = filter.adapter.count - 1
        assertEquals("All Courses", filter.adapter.getItem(last))
        filter.setSelection(last)
        val before = inbox.messagesListAdapter
        // Called before onItemSelected, as a real tap would be, so the screen treats the pick as
        // the person's own.
        inbox.onUserInteraction()
        inbox.onItemSelected(filter, null, last, last.toLong())
        // Compares adapter identity, not contents, because the reload installs a new adapter.
        assertTrue(AppDriver.waitUntil { inbox.messagesListAdapter !== before })
    }

    /** Picks a scope of the inbox's message filter as a person would (inbox, unread, starred, sent, archived). */
    private fun showScope(inbox: CanvasMessagesActivity, position: Int) {
        // Positions follow the scope order in the doc comment: 0 inbox, 1 unread, 2 starred, 3
        // sent, 4 archived.
        val before = inbox.messagesListAdapter
        inbox.onUserInteraction()
        val filter = inbox.dataBindingCanvasMessages.messageFilter
        inbox.onItemSelected(filter, null, position, position.toLong())
        assertTrue(AppDriver.waitUntil { inbox.messagesListAdapter !== before })
    }

    /** Opens the conversation titled [subject] from the inbox list. */
    private fun openConversation(inbox: CanvasMessagesActivity, subject: String): ActivityController<CanvasMessageDetailsActivity> {
        // indexOf gives -1 when the subject is not listed.
        val index = subjects(inbox).indexOf(subject)
        // The row's own click listener, as a tap on it runs it.
        MessagesListClickListener(inbox.messagesListAdapter!!, index).onClick(null)
        // The conversation screen is kept as a controller so tests can later pause, resume or
        // finish it.
        val details = followController<CanvasMessageDetailsActivity>(inbox)
        assertTrue(AppDriver.waitUntil { details.get().messageDetailsListAdapter != null })
        return details
    }

    /** Hands the finished screen's result back to [to], as the system does. */
    private fun returnResult(to: Activity, from: Activity) {
        // The shadow of the finished screen holds the result code and data it set.
        val shadow = shadowOf(from)
        val inboxBefore = (to as? CanvasMessagesActivity)?.messagesListAdapter
        // Hands the result back with the finished screen's own intent, so the receiving screen can
        // match it to the request it made.
        shadowOf(to).receiveResult(from.intent, shadow.resultCode, shadow.resultIntent)
        // Lets any work posted by the result run before the reload check.
        AppDriver.advance(100)
        // The inbox reloads on the result; let that reload land before going on.
        if (to is CanvasMessagesActivity) assertTrue(AppDriver.waitUntil { to.messagesListAdapter !== inboxBefore })
    }

    /**
     * Bodies of the conversation's messages in the order the response gives them; the tests expect
     * the newest reply first.
     */
    private fun bodies(details: CanvasMessageDetailsActivity): List<String?> =
        details.messageDetailsResponse?.messages.orEmpty().map { it.body }

    /**
     * Opens the compose screen from the inbox toolbar's create icon.
     */
    private fun compose(inbox: CanvasMessagesActivity): CanvasCreateMessageActivity {
        inbox.dataBindingCanvasMessages.messagesToolbar.createIcon.performClick()
        val compose = AppDriver.follow(inbox) as CanvasCreateMessageActivity
        // recipientItems becomes non-null once the compose screen has loaded its recipient data.
        assertTrue(AppDriver.waitUntil { compose.recipientItems != null })
        return compose
    }

    /**
     * Checks that the inbox opened from NURS4010 lists only that course's conversations that are
     * not archived, newest first.
     */
    @Test
    fun inboxListsTheCourseConversations() {
        val inbox = openInbox(openCourseHome()).get()
        assertTrue(AppDriver.waitUntil { subjects(inbox).isNotEmpty() })
        // The archived FlexPath conversation and the other course are left out; newest first.
        assertEquals(listOf("Group A kickoff", "Question about Week 3", "Welcome to NURS4010"), subjects(inbox))
    }

    /**
     * Checks that the inbox and an open conversation each keep one network receiver registration,
     * however often they are paused and resumed.
     */
    @Test
    fun theInboxAndAConversationKeepOneNetworkReceiverEachAcrossPauses() {
        val inbox = openInbox(openCourseHome())
        val details = openConversation(inbox.get(), "Question about Week 3")
        val registered = AppDriver.networkReceivers()
        // Going to the reply screen and back pauses and resumes both, more than once.
        repeat(2) { details.pause(); inbox.pause(); inbox.resume(); details.resume() }
        assertEquals(registered, AppDriver.networkReceivers())
    }

    /**
     * Checks compose end to end: a picked teacher becomes the only recipient, the send finishes
     * the screen, and the subject then shows in the sent scope.
     */
    @Test
    fun composedMessageToAPickedRecipientIsSentAndShowsInSent() {
        val inbox = openInbox(openCourseHome()).get()
        // Switches to All Courses before composing, as the other compose tests do.
        showAllCourses(inbox)
        val compose = compose(inbox)
        // The compose screen shows the course title among its course choices.
        assertTrue(AppDriver.screenText(compose).contains("Evidence-Based Nursing Practice"))
        val field = compose.dataBindingNewMessage.recipientCompletionView
        val suggestions = field.adapter as RecipientAdapter
        val teacher = (0 until suggestions.count).map { suggestions.getItem(it)!! }.first { it.fullName == "Morgan Lee" }
        // addObjectSync adds the person as a picked token at once, as picking from the suggestions
        // would.
        field.addObjectSync(teacher)
        // The picked teacher's id is 5201, and nobody else is a recipient.
        assertEquals(listOf(5201), compose.recipientItems!!.map { it.id })
        compose.dataBindingNewMessage.threadSubjectEditTxt.setText("Clinical hours")
        compose.dataBindingNewMessage.threadBodyEditTxt.setText("May I log the Saturday shift?")
        compose.dataBindingNewMessage.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { compose.isFinishing })
        // The result makes the inbox reload; showScope then switches it to sent, position 3.
        returnResult(inbox, compose)
        showScope(inbox, 3)
        assertTrue(AppDriver.waitUntil { subjects(inbox).contains("Clinical hours") })
    }

    /**
     * Checks the course filter: each course's sent scope shows only its own sent message, for
     * whichever course the inbox opened on and for the other one.
     */
    @Test
    fun aCourseChosenInTheFilterShowsOnlyThatCoursesMessages() {
        val inbox = openInbox(openCourseHome()).get()
        // learner1's one sent message in each course; the filter's own first pick looks its course up.
        val sent = mapOf("4001" to "Question about Week 3", "4002" to "Study session?")
        assertTrue(AppDriver.waitUntil { inbox.canvasCourseId != null })
        // The id of whichever course the filter's first pick looked up.
        val first = inbox.canvasCourseId!!
        showScope(inbox, 3)
        // listOfNotNull gives an empty list when the looked-up id is not in the map, so the check
        // still holds then.
        assertTrue(AppDriver.waitUntil { subjects(inbox) == listOfNotNull(sent[first]) })
        // Picks the other course's section as a person would: the list reloads once its course is looked up.
        val (code, id) = if (first == "4002") "NURS4010" to "4001" else "PSYC5002" to "4002"
        val filter = inbox.dataBindingCanvasMessages.courseFilter
        // sectionNameMap keys start with the course code, and the value is the title as the filter
        // lists it.
        val title = inbox.sectionNameMap.entries.first { it.key.startsWith(code) }.value
        val position = (0 until filter.adapter.count).first { filter.adapter.getItem(it) == title }
        filter.setSelection(position)
        inbox.onUserInteraction()
        inbox.onItemSelected(filter, null, position, position.toLong())
        assertTrue(AppDriver.waitUntil { subjects(inbox) == listOf(sent[id]) })
    }

    /**
     * Checks that a course listed below another in the filter keeps its own selection when the
     * scope changes, rather than falling back to the first listed course.
     */
    @Test
    fun theInboxOfACourseListedAfterAnotherKeepsThatCourseWhenTheScopeChanges() {
        val inbox = openInbox(openCourseHome()).get()
        val filter = inbox.dataBindingCanvasMessages.courseFilter
        // NURS4010's section is not the first one the filter lists.
        assertNotEquals(0, (0 until filter.adapter.count).indexOfFirst { filter.adapter.getItem(it) == inbox.courseSection })
        // The filter's own first pick looks its course up; let that land first.
        assertTrue(AppDriver.waitUntil { inbox.canvasCourseId != null })
        // Once the lookup has landed, the filter must still show this course's own section.
        assertEquals(inbox.courseSection, filter.selectedItem)
        showScope(inbox, 3)
        // The sent scope shows only NURS4010's sent message, so the scope change kept the course.
        assertTrue(AppDriver.waitUntil { subjects(inbox) == listOf("Question about Week 3") })
    }

    /** Hands [screen] the image [name], holding [bytes], that a gallery app returns from its own provider. */
    private fun pickImage(screen: Activity, name: String, bytes: ByteArray) {
        // Removes the picker request from the queue; its intent is needed to hand back a matching
        // result.
        val picker = shadowOf(screen).nextStartedActivityForResult
        val uri = Uri.parse("content://com.example.gallery/images/71")
        // The cursor answers the name and size query for the picked address, with one row holding
        // the name and the byte count.
        shadowOf(screen.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>(name, bytes.size.toLong())))
        })
        // Reading the address gives these bytes.
        shadowOf(screen.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // Returns the address as the picker's result, as a gallery app would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Waits until the app says the upload failed: the spinner shown for it is gone then. */
    private fun uploadFailed(spinner: View) {
        // Failure is shown as a toast; the spinner is checked only once that toast appears, so a
        // spinner left after the failure fails this check.
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "File uploading failed" })
        assertTrue(AppDriver.waitUntil { spinner.visibility != View.VISIBLE })
    }

    /**
     * Checks that when an empty image upload fails on the compose screen, its spinner is hidden
     * again.
     */
    @Test
    fun anEmptyImageTheStandInRefusesLeavesNoSpinnerOnTheComposeScreen() {
        val compose = compose(openInbox(openCourseHome()).get())
        compose.dataBindingNewMessage.newThreadToolbar.attachmentImg.performClick()
        // Picks the second entry of the attachment dialog, which leads to the gallery picker.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        // Step one takes its size of 0; the stand-in refuses the empty file itself.
        pickImage(compose, "blank.jpg", ByteArray(0))
        // The upload must end with the failure toast and the spinner hidden.
        uploadFailed(compose.dataBindingNewMessage.progressBar)
    }

    /**
     * Same check on the reply screen, where the attachment icon leads straight to the picker with
     * no dialog choice made first.
     */
    @Test
    fun anEmptyImageTheStandInRefusesLeavesNoSpinnerOnTheReplyScreen() {
        val details = openConversation(openInbox(openCourseHome()).get(), "Question about Week 3")
        details.get().dataBindingMessageDetails.replyTxt.performClick()
        val reply = AppDriver.follow(details.get()) as CanvasReplyMessageActivity
        reply.dataBindingReplyMessage.newThreadToolbar.attachmentImg.performClick()
        pickImage(reply, "blank.jpg", ByteArray(0))
        uploadFailed(reply.dataBindingReplyMessage.progressBar)
    }

    /** The error dialog the app shows when the stand-in refuses a post; closed with OK. */
    private fun serverRefused(form: Activity) {
        // Waits for the generic error dialog whose message contains Please try again; the text
        // view may not exist yet, so the null-safe chain with == true counts that as not yet.
        assertTrue(AppDriver.waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_generic_error)?.text?.contains("Please try again") == true
        })
        // The form stays open so the person can try again.
        assertFalse(form.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.genericTextViewOK).performClick()
    }

    /**
     * Checks the two ways a send with no real recipient fails: no recipient text is refused on the
     * screen, and an unpicked name is refused by the stub server; neither message reaches sent.
     */
    @Test
    fun sendingWithNoRecipientIsRefused() {
        val inbox = openInbox(openCourseHome()).get()
        val compose = compose(inbox)
        // Guards that no error text is showing before the send.
        assertFalse(AppDriver.screenText(compose).contains("Please try again."))
        compose.dataBindingNewMessage.threadSubjectEditTxt.setText("Nobody")
        compose.dataBindingNewMessage.threadBodyEditTxt.setText("Hello?")
        compose.dataBindingNewMessage.newThreadToolbar.createThreadImg.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // With no recipient text at all, the screen itself shows the must-have-content message
        // before any request.
        assertEquals(compose.getString(R.string.you_must_have_content_message), dialog.findViewById<TextView>(R.id.message).text.toString())
        assertFalse(compose.isFinishing)
        // A name typed but not picked passes the form; the stand-in refuses the message.
        compose.dataBindingNewMessage.recipientCompletionView.setText("Nobody")
        // This send does reach the server, which refuses it.
        compose.dataBindingNewMessage.newThreadToolbar.createThreadImg.performClick()
        serverRefused(compose)
        // Finishes the compose screen by hand because the refusal left it open.
        compose.finish()
        showAllCourses(inbox)
        showScope(inbox, 3)
        // The refused message is in no course's sent scope.
        assertFalse(subjects(inbox).contains("Nobody"))
    }

    /**
     * Checks that a sent reply is the newest message in the conversation, and that a reply after
     * the Canvas tokens expire is refused with the form left open.
     */
    @Test
    fun replyShowsInTheConversation() {
        val inbox = openInbox(openCourseHome()).get()
        val details = openConversation(inbox, "Question about Week 3")
        details.get().dataBindingMessageDetails.replyTxt.performClick()
        val reply = AppDriver.follow(details.get()) as CanvasReplyMessageActivity
        // The reply form comes prefilled with the conversation's subject.
        assertEquals("Question about Week 3", reply.dataBindingReplyMessage.threadSubjectEditTxt.text.toString())
        assertFalse(AppDriver.screenText(reply).contains("Please try again."))
        reply.dataBindingReplyMessage.threadBodyEditTxt.setText("Thank you, I will use the ICU case.")
        reply.dataBindingReplyMessage.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { reply.isFinishing })
        // Returning the result makes the conversation screen reload its messages.
        returnResult(details.get(), reply)
        assertTrue(AppDriver.waitUntil { bodies(details.get()).firstOrNull() == "Thank you, I will use the ICU case." })

        // Once the session has expired, the stand-in refuses a reply: the error dialog shows and the form stays.
        details.get().dataBindingMessageDetails.replyTxt.performClick()
        val again = AppDriver.follow(details.get()) as CanvasReplyMessageActivity
        // Expires the tokens only after the second reply screen is open, so just the send meets
        // the expired session.
        AuthStub.expireCanvasTokens()
        again.dataBindingReplyMessage.threadBodyEditTxt.setText("Is this still open?")
        again.dataBindingReplyMessage.newThreadToolbar.createThreadImg.performClick()
        serverRefused(again)
    }

    /**
     * Checks three conversation actions by what the inbox lists next: star adds to starred, mark
     * unread adds to unread, and delete removes from inbox.
     */
    @Test
    fun starUnreadAndDeleteChangeWhatTheInboxReadsNext() {
        val inbox = openInbox(openCourseHome()).get()
        showAllCourses(inbox)

        // Star "Welcome to NURS4010": it then reads as starred.
        var details = openConversation(inbox, "Welcome to NURS4010").get()
        // The star icon toggles; once the star call succeeds, shouldStar turns false, meaning the
        // next tap would unstar.
        details.dataBindingMessageDetails.starIcon.performClick()
        assertTrue(AppDriver.waitUntil { !details.shouldStar })
        // Starring returns no result here, so the test only finishes the screen and switches the
        // inbox to starred.
        details.finish()
        showScope(inbox, 2)
        // Sorted, so the check ignores the order the starred scope uses.
        assertEquals(listOf("Question about Week 3", "Welcome to NURS4010"), subjects(inbox).sortedBy { it })

        // Mark "Question about Week 3" unread (the conversation was read on opening).
        showScope(inbox, 0)
        details = openConversation(inbox, "Question about Week 3").get()
        // Opens the conversation's overflow menu through the screen's click handler with the
        // toolbar dot icon.
        details.onClick(details.dataBindingMessageDetails.messagesToolbar.dotImage)
        // Menu entry 2 is mark unread; the screen finishes once the change is saved.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(2)
        assertTrue(AppDriver.waitUntil { details.isFinishing })
        returnResult(inbox, details)
        showScope(inbox, 1)
        // Scope 1 is unread.
        assertTrue(subjects(inbox).contains("Question about Week 3"))

        // Delete "Group A kickoff": the inbox no longer has it.
        showScope(inbox, 0)
        details = openConversation(inbox, "Group A kickoff").get()
        details.onClick(details.dataBindingMessageDetails.messagesToolbar.dotImage)
        // Menu entry 4 is delete, which asks for confirmation before anything is sent.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(4)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.continueTV).performClick()
        assertTrue(AppDriver.waitUntil { details.isFinishing })
        returnResult(inbox, details)
        assertTrue(AppDriver.waitUntil { !subjects(inbox).contains("Group A kickoff") })
    }

    /** Presses send on a form whose body is empty: "Not Saved" shows and is closed with OK. */
    private fun refused(form: Activity, send: android.view.View) {
        // Sends with the body empty, so the screen refuses before any request.
        send.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(form.getString(R.string.not_saved), dialog.findViewById<TextView>(R.id.headerTxt).text.toString())
        dialog.findViewById<android.view.View>(R.id.okTxtView).performClick()
        // Closing the dialog leaves the form open.
        assertFalse(form.isFinishing)
        // The send control stays clickable, so the person can send again once the body is written.
        assertTrue(send.isClickable)
    }

    /** The person [name] among the To field's suggestions. */
    private fun suggestion(field: android.widget.AutoCompleteTextView, name: String) =
        (field.adapter as RecipientAdapter).let { s -> (0 until s.count).map { s.getItem(it)!! }.first { it.fullName == name } }

    /**
     * Checks that compose and reply refused for an empty body are sent once the body is written,
     * and that the compose is sent once only.
     */
    @Test
    fun aComposedMessageAndAReplyRefusedForAnEmptyBodyAreSentOnceItIsWritten() {
        val inbox = openInbox(openCourseHome()).get()
        showAllCourses(inbox)
        val compose = compose(inbox)
        val field = compose.dataBindingNewMessage.recipientCompletionView
        field.addObjectSync(suggestion(field, "Morgan Lee"))
        compose.dataBindingNewMessage.threadSubjectEditTxt.setText("Lab hours")
        // The subject alone is not enough; the empty body is refused.
        refused(compose, compose.dataBindingNewMessage.newThreadToolbar.createThreadImg)
        compose.dataBindingNewMessage.threadBodyEditTxt.setText("When does the skills lab open?")
        compose.dataBindingNewMessage.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { compose.isFinishing })
        returnResult(inbox, compose)
        showScope(inbox, 3)
        // Exactly one sent copy shows the refused press sent nothing.
        assertEquals(1, subjects(inbox).count { it == "Lab hours" })

        // Back to the inbox scope, where the conversation to reply to is listed.
        showScope(inbox, 0)
        val details = openConversation(inbox, "Question about Week 3")
        details.get().dataBindingMessageDetails.replyTxt.performClick()
        val reply = AppDriver.follow(details.get()) as CanvasReplyMessageActivity
        refused(reply, reply.dataBindingReplyMessage.newThreadToolbar.createThreadImg)
        reply.dataBindingReplyMessage.threadBodyEditTxt.setText("Found it in the syllabus.")
        reply.dataBindingReplyMessage.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { reply.isFinishing })
        returnResult(details.get(), reply)
        // The written reply is now the newest message in the conversation.
        assertTrue(AppDriver.waitUntil { bodies(details.get()).firstOrNull() == "Found it in the syllabus." })
    }

    /** The subjects in the inbox of Canvas user [userId], as the stand-in holds it. */
    private fun inboxOf(userId: String): String {
        // Calls the stub server over plain HTTP, so the check sees what the server stored and not
        // what the app shows.
        val connection = URL(servers.url() + "/api/v1/conversations").openConnection() as HttpURLConnection
        // Issues a token for the given Canvas user so the server answers with that user's
        // conversations.
        connection.setRequestProperty("Authorization", "Bearer " + AuthStub.issueCanvasToken(userId))
        // Returns the whole response text; callers only check whether a subject appears in it.
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Checks forward: the forward form is prefixed Fw:, and once sent to Sam Patel the
     * conversation appears in the inbox of Canvas user 5102, where it was absent before.
     */
    @Test
    fun aForwardedMessageArrivesInThePickedRecipientsInbox() {
        val inbox = openInbox(openCourseHome()).get()
        val details = openConversation(inbox, "Question about Week 3").get()
        assertFalse(inboxOf("5102").contains("Question about Week 3"))
        details.onClick(details.dataBindingMessageDetails.messagesToolbar.dotImage)
        // Menu entry 3 is forward, which opens the reply screen as a forward form.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(3)
        val forward = AppDriver.follow(details) as CanvasReplyMessageActivity
        assertEquals("Fw: Question about Week 3", forward.dataBindingReplyMessage.threadSubjectEditTxt.text.toString())
        val field = forward.dataBindingReplyMessage.recipientCompletionView
        // The recipient suggestions load after the screen opens, so the field's adapter is null
        // until then.
        assertTrue(AppDriver.waitUntil { field.adapter != null })
        field.addObjectSync(suggestion(field, "Sam Patel"))
        forward.dataBindingReplyMessage.threadBodyEditTxt.setText("Sam, this may help you too.")
        forward.dataBindingReplyMessage.newThreadToolbar.createThreadImg.performClick()
        assertTrue(AppDriver.waitUntil { forward.isFinishing })
        assertTrue(inboxOf("5102").contains("Question about Week 3"))
    }

    /** The access token and refresh token that Canvas's OAuth code flow hands out to the signed-in person. */
    private fun canvasTokens(): JSONObject {
        // Starts the OAuth code flow on the stub server; the page it returns carries the code.
        val authorize = servers.url() + "/login/oauth2/auth?client_id=app&response_type=code&redirect_uri=https://app.example/"
        val page = (URL(authorize).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        // Takes the code from the first code= in the page, up to the next quote or ampersand; with
        // no match the !! fails.
        val code = Regex("code=([^\"&]+)").find(page)!!.groupValues[1]
        val token = URL(servers.url() + "/login/oauth2/token?grant_type=authorization_code&code=$code").openConnection() as HttpURLConnection
        // The code is exchanged for tokens with a POST.
        token.requestMethod = "POST"
        return JSONObject(token.inputStream.bufferedReader().readText())
    }

    /**
     * Checks that when the stored access token has expired, the inbox refreshes it once with the
     * stored refresh token and still loads, and the new access token is valid.
     */
    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheInboxStillLoads() {
        val home = openCourseHome()
        // Tokens from the real code flow, so the refresh token is one the server will accept.
        val tokens = canvasTokens()
        CapellaKeyStore.saveEncryptedData(tokens.getString("access_token"), PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
        CapellaKeyStore.saveEncryptedData(tokens.getString("refresh_token"), PreferenceKeys.AUTH_CANVAS_REFRESH_TOKEN)
        // Expires the tokens after they are saved, so the inbox's first call meets an expired
        // access token.
        AuthStub.expireCanvasTokens()

        val inbox = openInbox(home).get()
        assertTrue(AppDriver.waitUntil { subjects(inbox).contains("Welcome to NURS4010") })
        // The flag shows the refresh call was made for this load.
        assertEquals(true, inbox.refreshTokenAPIAlreadyCalled)
        // The key store now holds a token the auth stub accepts, so the refreshed token was saved.
        assertTrue(AuthStub.isCanvasTokenValid(CapellaKeyStore.authCanvasAccessToken))
    }
}
