/*
 * Shows one discussion entry handed over through the intent, builds its nested replies as inflated
 * rows, and starts the reply editor from the entry or from any reply. onCreate copies the intent
 * extras into fields, wires pull-to-refresh and the description sheet, then calls populateThread.
 * populateThread fills the top entry, records each nested reply's parent author in
 * mapParentAuthorEmployeeId through setSubReplyParentEmployeeId, and hands the replies to
 * gereateTree, which recurses once per nesting level. Reply buttons carry a CustomTag that
 * replyToPost turns into intent extras. A RESULT_OK from the editor and a pull to refresh both
 * call initViewModel, which fetches the thread again and passes the result to ResourceObserver8.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.urbanairship.push.NotificationInfo

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.databinding.ActivityPostDetailBinding
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionPostBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UpdateReadStatusViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

import app.listeners.DiscussionRepliesRunnable
import app.listeners.HtmlConverter
import app.listeners.PostHtmlClickListener
import app.listeners.ReplyActionClickListener
import app.listeners.ReplyButtonClickListener
import app.listeners.ResourceObserver8

import java.util.Locale

/**
 * Shows a Canvas discussion entry together with its nested replies and lets the user reply to them.
 */
class CanvasDiscussionPostRepliesActivity : MenuActivity(), CapellaAirShipListener.PostRefreshListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Read from the intent extras in onCreate and forwarded unchanged to the create-post screen by
     * replyToPost.
     */
    var authToken: String? = null
    /**
     * Built in onCreate as "Bearer " plus authToken; a missing token extra gives "Bearer null",
     * because a string template prints null as "null". initViewModel force-unwraps this field, so
     * it must not run before onCreate.
     */
    var bearerAuthToken: String? = null
    var entryId: String? = null
    /**
     * The entry shown at the top, taken from the "DiscussionThreadItem" extra; populateThread
     * reads both the entry and its reply tree from it.
     */
    var discussionThreadView: DiscussionThreadCanvasBean.View? = null
    /**
     * Lookup table for author names: entries and replies carry only a user id, which is matched
     * against each participant's id.
     */
    private var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    /**
     * Ids from the "UnreadEntries" extra; null when the extra is absent, so lookups on it use safe
     * calls.
     */
    private var unreadEntryIds: ArrayList<Int>? = null
    var topicTitle: String? = null
    var topicDescription: String? = null
    var discussionPostBean: DiscussionPostBean? = null

    /**
     * Assigned in onCreate; showDialog and dismissDialog read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel
    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    /**
     * Empty when the extra is missing. Note that gereateTree tests messages with
     * contains(courseId), and every string contains "", so an empty id sends every reply through
     * the first formatting branch.
     */
    var courseId: String = ""
    var topicId: String = ""
    var threadId: String = ""
    /**
     * Sent as the posts title extra by replyToPost; nothing in this class assigns it, so it goes
     * out as "" unless set from outside.
     */
    var postingTitle: String = ""
    var courseIdNumber: String = ""
    var postedEmployeeRole: String = ""
    var postedEmployeeId: String = ""
    /**
     * Read once when the activity object is constructed, falling back to "" when the key store has
     * no user id.
     */
    var loginEmployeeId: String = CapellaKeyStore.userId ?: ""

    /**
     * The below mapParentAuthorEmployeeId is used to store the parent messageids and their associated employeeid.
     * This is used to set the respective parent author messageid by using the message id.
     * This will forms as 'ParentMsdId - EmployeeId' map format.
     */
    var mainAuthorEmployeeId: String = "0"
    var messageIdArrayArray: ArrayList<String> = ArrayList()
    /**
     * Keys are reply ids and values are the author id of the reply they answer. This class only
     * adds or overwrites entries, so keys from an earlier populateThread call stay in the map.
     */
    var mapParentAuthorEmployeeId: MutableMap<String, String> = mutableMapOf()

    var instructorId: String = ""

    var instructorRole: String = ""
    var forumId: String = ""

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Registering for activity result callback to refresh the reply screen when a reply to post was successful
     */
    private val replyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a reload; a cancelled or failed reply leaves the screen
                // as it is.
                initViewModel()
            }
        }

    /**
     * Populate the thread replies with UI
     */
    fun populateThread() {
        // Copied into a local val so that, after the null check on attachments below, the compiler
        // can smart-cast it to non-null; a mutable property would not allow that.
        val singlePostBean: DiscussionThreadCanvasBean.View? = discussionThreadView

        // The attachment block is hidden first and shown again only if the entry has attachments.
        findViewById<LinearLayout>(R.id.postMainContainer).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE

        /**
         * Thread date and name
         */
        findViewById<CPTextView>(R.id.postDateTxt).text =
            singlePostBean?.createdAt?.let { Util.getDateCanvasAPIsDateFormat(it) }
        // An entry whose author is not among the participants shows no name.
        val singlePostBeanParticipant: DiscussionThreadCanvasBean.Participant =
            participants?.firstOrNull { it.id == (singlePostBean?.userId ?: 0) } ?: DiscussionThreadCanvasBean.Participant()

        findViewById<CPTextView>(R.id.postedNameTxt).text = singlePostBeanParticipant.displayName

        // Prepare the thread message to UI
        var description = singlePostBean?.message?.let {
            // HTML rendering collapses plain newlines, so each one becomes a <br/> first; for
            // example "Hi\nall" becomes "Hi<br/>all" and renders on two lines.
            var descriptionTemp = it.replace("\n", "<br/>")
            if (it.contains("\n") && !it.contains("\n")) {
                descriptionTemp = it.replace("\n", "<br/>")
            }
            HtmlConverter.fromHtml(descriptionTemp, 0)
        } ?: ""

        findViewById<CPTextView>(R.id.postTitle).text = description
        findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE

        /**
         * Setup the attachment layout and to open the link
         */
        if (singlePostBean?.attachments != null) {
            findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.VISIBLE

            // Only the first attachment is shown, and index 0 is read directly, so a non-null
            // attachment list must hold at least one element.
            findViewById<CPTextView>(R.id.postAttachmentLinkTxt).text =
                singlePostBean.attachments!![0]?.filename.toString()
            findViewById<CPTextView>(R.id.postAttachmentSizeTxt).text =
                singlePostBean.attachments!![0]?.size.toString()
            // The screen reader hears the file name, the size and a notice that the link opens in
            // a browser, all as one string.
            findViewById<RelativeLayout>(R.id.attachmentLayout).setContentDescription(
                singlePostBean.attachments!![0]?.filename.toString() + singlePostBean.attachments!![0]?.size.toString() + getString(
                    R.string.ada_link_will_open_browser
                )
            )


            // The URL rides on the view's tag, and the click listener reads it back from there; a
            // null URL turns into the text "null" through toString.
            findViewById<RelativeLayout>(R.id.attachmentLayout).tag = singlePostBean.attachments!![0]?.url

            findViewById<RelativeLayout>(R.id.attachmentLayout).setOnClickListener {
                openAttachmentLink(findViewById<RelativeLayout>(R.id.attachmentLayout).tag.toString())

            }
        } else {
            findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        }
        // The label is the upper-cased "reply to" text followed by the author's display name, and
        // the content description adds the button role for accessibility.
        findViewById<CPTextView>(R.id.replyPostBtnTxt).text =
            getString(R.string.reply_to).uppercase(Locale.getDefault()) + singlePostBeanParticipant.displayName
        findViewById<CPTextView>(R.id.replyPostBtnTxt).contentDescription =
            getString(R.string.reply_to).uppercase(Locale.getDefault()) + singlePostBeanParticipant.displayName + ", " + getString(
                R.string.ada_button
            )
        // Metadata for replyToPost: replying here targets the top entry's id with subject "RE: "
        // plus its message. A null message gives "RE: null", because toString on a null reference
        // returns "null".
        val metaData = CustomTag()
        metaData.parentId = singlePostBean?.id.toString()
        metaData.userGivenName = singlePostBeanParticipant.displayName
        metaData.subject = "RE: " + singlePostBean?.message.toString()
        metaData.courseidentifier = courseId

        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = metaData
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener {
            replyToPost(findViewById<CPTextView>(R.id.replyPostBtnTxt))
        }

        // When Util detects HTML meant for a formatted view, a separate formatted-view control
        // replaces the plain text, and only one of the two is visible at a time.
        if (singlePostBean?.message != null && Util.isHTMLFoundForFormattedView(singlePostBean.message)) {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.VISIBLE
            findViewById<CPTextView>(R.id.postTitle).visibility = View.GONE
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postTitle).visibility = View.VISIBLE

        }

        // The listener is attached whether or not the formatted control is visible.
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener (
            PostHtmlClickListener(this, singlePostBean)
        )

        /**
         * Get and setup first level reply to the thread and then added the sub replies
         */
        val replies: List<DiscussionThreadCanvasBean.View.Reply?>?
        val apiResponse : DiscussionThreadCanvasBean.View?
        apiResponse = discussionThreadView
        // Resolves the author name again from the same object the header used; this name becomes
        // the "response to" name of the first-level replies.
        val titleParticipant: DiscussionThreadCanvasBean.Participant =
            participants?.firstOrNull { it.id == (apiResponse?.userId ?: 0) } ?: DiscussionThreadCanvasBean.Participant()
        replies = apiResponse?.replies
        val title: String? = titleParticipant.displayName
        // Clearing the container first lets populateThread run again without stacking duplicate
        // rows.
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        // Hidden here; gereateTree makes it visible for every row it builds, so the header appears
        // only when at least one reply exists.
        findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE
        if (replies != null) {
            // The top author's id, as a string, becomes the parent author of every first-level
            // reply.
            mainAuthorEmployeeId = apiResponse?.userId.toString()
            /**Assigning the parent author id for this first level to the child nodes items*/
            replies.toMutableList().apply {
                // Each reply object is updated in place, then its subtree is walked so that deeper
                // replies record their own parent authors; a null element in the list throws at
                // the force-unwrap.
                forEachIndexed { index, discussionMessage ->
                    discussionMessage?.parentAuthorEmployeeId = mainAuthorEmployeeId
                    this[index] = discussionMessage
                    setSubReplyParentEmployeeId(discussionMessage!!)
                }
            }
            // Tree building starts at level 1, which controls the top spacing and the indentation
            // rules in gereateTree.
            gereateTree(replies, findViewById(R.id.replyListContainer), title, 1)

        }
    }

    /**
     * Setup the UI on create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is cast to the type generated for this layout; the fields on it are
        // used for the toolbar, the title, the progress overlay and the description link.
        dataBindingDiscussionPost = putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding

        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $authToken"
        // The force-unwrap throws if the intent carries no extras at all; a missing key alone only
        // yields null.
        topicDescription = intent.extras!!.getString("MessageContent")

        /**
         * Initialise refresh layout and SwipeToRefresh
         */
        findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).setColorSchemeColors(
            getColor(R.color.checkBoxColor)
        )

        // Pull to refresh reloads the thread data
        findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh)
            .setOnRefreshListener { initViewModel() }

        /**
         * All input data from intent passed to this screen
         */
        discussionThreadView = intent.getParcelableExtra("DiscussionThreadItem")
        // The participant and unread lists stay null when their extras are absent; later code
        // reads them with safe calls.
        participants = intent.getParcelableArrayListExtra("Participants")
        unreadEntryIds = intent.getIntegerArrayListExtra("UnreadEntries")
        // Missing string extras are stored as "" so that later string building and intent extras
        // never see null.
        topicTitle = intent.getStringExtra("TopicTitle") ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra("topicID") ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""

        /**
         * Toolbar title setup
         */
        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text = getString(R.string.replies)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text = getString(R.string.entries)

        /**
         * Setting the Post Title
         */
        dataBindingDiscussionPost.postNameTxt.text = topicTitle

        /**
         * Show and hide the description of the post
         */
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener {
            // The sheet opens only when a description was passed in; otherwise a toast tells the
            // user that no description is available.
            if (DiscussionThreadCanvasBean::class.qualifiedName != "" && topicDescription !== null) {
                val postDescriptionBottomSheet = PostDescriptionBottomSheet()
                val bundle = Bundle()
                bundle.putString(Constants.DESCRIPTION_NAME, topicDescription)
                bundle.putString(Constants.POSTS_TITLE, topicTitle)
                postDescriptionBottomSheet.arguments = bundle
                postDescriptionBottomSheet.show(
                    this@CanvasDiscussionPostRepliesActivity.supportFragmentManager, ""
                )
            } else {
                Toast.makeText(this, getString(R.string.descriptionReviewTxt), Toast.LENGTH_SHORT).show()

            }
        }

        /**
         * Initialise and Load the thread data
         */
        populateThread()

        /**
         * This is for triggering the omniture track state of types
         */
        OmnitureTrack.trackState("course:discussions:post")
    }

    override fun onBackPressed() {
        // Also finishes the activity held in the application's static notification reference, so
        // that backing out closes that screen as well as this one.
        if (CapellaApplication.contextGetAllNotification != null) {
            CapellaApplication.contextGetAllNotification?.finish()
        }
        finish()
    }

    /**
     * Separately listen to network connection change and handle the event
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The flag becomes null only when the connection is back and the flag was true; every
        // other change, including a disconnect, sets it to true.
        isNetworkFailedDueToConnectivity =
            if (isConnected && isNetworkFailedDueToConnectivity != null && isNetworkFailedDueToConnectivity == true) {
                null
            } else {
                true
            }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
        // The refresh work is posted to the UI thread with runOnUiThread, so it runs there no
        // matter which thread delivered the notification.
        this.runOnUiThread(DiscussionRepliesRunnable())
    }

    /**
     * Builds the nested reply rows for the given replies
     */
    fun gereateTree(
        responses: List<DiscussionThreadCanvasBean.View.Reply?>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?, level: Int
    ) {
        // Callers must pass a non-null list; both call sites check for null before calling.
        responses!!.forEachIndexed { index, s ->

            var responseName = responseNameTopper

            Util.trace("Level : $level")

            var date: String? = ""
            var attachmentName = ""
            var attachmentSize = ""
            var takeOffset = false
            // Set once per row, so the replies header becomes visible as soon as any reply row
            // exists.
            findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE

            // Inflated without a parent, and attached to the container further down with addView.
            val view = LayoutInflater.from(this).inflate(R.layout.row_reply_post_canvas, null)

            // Only first-level rows after the first get extra top spacing. For example, level 1
            // index 0 gets none, level 1 index 2 gets 10dp, and level 2 index 1 gets none.
            if (level == 1 && index != 0) {
                takeOffset = true
            }

            if (takeOffset) {
                // If the container's layout params are missing or of another type, the failure is
                // caught and the row is shown without the extra margin.
                try {
                    val params = view.findViewById<LinearLayout>(R.id.postMainContainer).layoutParams as LinearLayout.LayoutParams
                    params.topMargin = resources.getDimension(R.dimen._10dp).toInt()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            val postTitle = view.findViewById<CPTextView>(R.id.replyTitle)
            val postDateTxt = view.findViewById<CPTextView>(R.id.replyPostDateTxt)
            val postedNameTxt = view.findViewById<CPTextView>(R.id.replyPostedNameTxt)
            val postResponseName = view.findViewById<TextView>(R.id.replyResponseNameTxt)
            val postBodyTextTxt = view.findViewById<CPTextView>(R.id.replyTextTxt)
            val postAttachmentLayout = view.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
            val postAttachmentLinkTxt = view.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
            val postAttachmentSizeTxt = view.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
            val postReplyPostBtnTxt = view.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
            val subListLayoutContainer = view.findViewById<LinearLayout>(R.id.replySubListContainer)
            val postFormattedTextTxt = view.findViewById<CPTextView>(R.id.reply_view_formatted_post)
            val unreadLayout = view.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)
            val readStatus = view.findViewById<ImageView>(R.id.readStatus)
            val employeeRoleLayout: LinearLayout = view.findViewById(R.id.postedReplyEmployeeRoleLayout)
            val employeeRoleValue: CPTextView = view.findViewById(R.id.postedReplyEmployeeRoleTxt)
            val instructorLabel: CPTextView = view.findViewById(R.id.unreadReplyTxtWithDot)

            /**
             * Setup replies and responses and setup user interface
             */
            val participantName: DiscussionThreadCanvasBean.Participant? = participants?.firstOrNull { it.id == s?.userId }
            val unreadEntryId = unreadEntryIds?.firstOrNull { it == s?.id }
            // Stays null when the reply has no creation time, which leaves the date text empty.
            date = s?.createdAt?.let { Util.getDateCanvasAPIsDateFormat(it) }

            postDateTxt.text = date
            postedNameTxt.text = participantName?.displayName

            /**
             * Setup the attachment and open the link in browser
             */
            if (s?.attachments != null) {
                // The first attachment's URL is stored on the tag. Rows without attachments keep a
                // null tag, but their attachment layout is hidden below, so it cannot be tapped.
                val url = s.attachments?.get(0)?.url
                postAttachmentLayout.tag = url
            }

            postAttachmentLayout.setOnClickListener {
                openAttachmentLink(
                    it.tag.toString()
                )
            }

            // The parent's author name is used first. Nested calls always pass a non-null value,
            // so the fallback to this reply's own author, and then to "", applies only at level 1
            // when the top author had no name.
            responseName = responseName ?: participantName?.displayName ?: ""
            postResponseName.text = getString(R.string.response_to) + responseName
            // The italic font is loaded from assets for every row built.
            postResponseName.typeface =
                Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")

            // Unlike the top entry's button, this label is not upper-cased.
            postReplyPostBtnTxt.text = getString(R.string.reply_to) + (participantName?.displayName ?: "")

            val messageContent = s?.message
            val description = if (messageContent != null) {
                // Messages containing the course id or the reply's own id drop their markup when
                // HTML tags are present, and otherwise keep their line breaks.
                if (messageContent.contains(courseId) || messageContent.contains(s?.id.toString())) {
                    // In this branch, text that already has HTML tags is parsed as is, and plain
                    // text has its newlines turned into <br/> first. toString drops all styling
                    // and trim removes outer whitespace, so "Hi\nthere" ends up as the plain text
                    // "Hi" and "there" on two lines.
                    if (Util.isHTMLTagFound(messageContent)) {
                        Html.fromHtml(messageContent, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    } else {
                        Html.fromHtml(messageContent.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    }
                } else if (messageContent.contains("\n") && !messageContent.contains("\n")
                    && Util.isHTMLTagFound(messageContent)
                ) {
                    Html.fromHtml(messageContent, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                } else {
                    // Default path: newlines become <br/>, and the HTML is flattened to trimmed
                    // plain text the same way.
                    Html.fromHtml(messageContent.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY).toString().trim()
                }
            } else {
                ""
            }


            postTitle.text = description
            postBodyTextTxt.visibility = View.GONE

            if (s?.userId != null) {
            } else {
                if (mapParentAuthorEmployeeId.containsKey(s?.id.toString())) {
                    val tempEmployeeID = mapParentAuthorEmployeeId.get(key = s?.id.toString())
                }
            }
            /**
             * Hide attachment layout for no attachments from response
             */
            if (s?.attachments != null) {
                // Again only the first attachment is used, so a non-null attachment list must hold
                // at least one element.
                postAttachmentLayout.visibility = View.VISIBLE
                attachmentName = s.attachments!![0]?.filename.toString()
                attachmentSize = s.attachments!![0]?.size.toString()

                postAttachmentLinkTxt.text = attachmentName
                postAttachmentSizeTxt.text = attachmentSize

                postAttachmentLayout.contentDescription =
                    attachmentName + attachmentSize + getString(R.string.ada_link_will_open_browser)
            } else {
                postAttachmentLayout.visibility = View.GONE
            }

            // Same switch as for the top entry: text with HTML gets the formatted-view control
            // instead of the plain text.
            if (s?.message != null && Util.isHTMLFoundForFormattedView(s.message)) {
                postFormattedTextTxt.visibility = View.VISIBLE
                postTitle.visibility = View.GONE
            } else {
                postFormattedTextTxt.visibility = View.GONE
                postTitle.visibility = View.VISIBLE
            }
            postFormattedTextTxt.setOnClickListener (
                ReplyActionClickListener(this, s, 1)
            )

            /**
             * Setup the reply button clicks and prepare meta data for forwarding to create post screen
             */
            val metaData = CustomTag()
            // Using this reply's own id as the parent makes the new post nest under it; the
            // subject stays empty, while the top entry uses "RE: ".
            metaData.parentId = s?.id.toString()
            metaData.userGivenName = participantName?.displayName
            metaData.subject = ""
            metaData.courseidentifier = courseId

            postReplyPostBtnTxt.tag = metaData
            // ReplyButtonClickListener receives the button, whose tag holds this metadata.
            postReplyPostBtnTxt.setOnClickListener (
                ReplyButtonClickListener(this, postReplyPostBtnTxt)
            )

            /**
             * Append the replies to parent post list with margin to nested level
             */
            subLayoutContainer.addView(view)

            // Each level's child container sits inside its parent's row, so the margins add up.
            // Children of a level-n row start 10n dp in, up to level 9 (90dp); from level 10 on,
            // no further indent is added.
            if (level < 10) {
                val params: LinearLayout.LayoutParams =
                    subListLayoutContainer.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = resources.getDimension(R.dimen._10dp).toInt()
                subListLayoutContainer.layoutParams = params
            }

            if (s?.replies != null) {
                val replies = s.replies
                // Recursion goes one call deeper per nesting level, and this reply's author name,
                // or "", becomes the "response to" name of its children.
                gereateTree(replies, subListLayoutContainer, participantName?.displayName ?: "", level + 1)
            }

        }

    }

    /**
     * Handle the reply button click action to forward to create post screen
     */
    fun replyToPost(replyTxtView: View) {
        // The tag must be a CustomTag; any other tag type throws ClassCastException here.
        val metaData: CustomTag = replyTxtView.tag as CustomTag
        val createPost = Intent(this, CanvasCreatePostActivity::class.java).apply {
            putExtra(Constants.IS_REPLY_SCREEN, true)
            putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
            putExtra("MessageContent", topicDescription)
            putExtra(Constants.ITEM_TITLE, topicTitle)
            putExtra(Constants.COURSE_ID, courseId)
            putExtra(Constants.CANVAS_TOPIC_ID, topicId)
            putExtra(Constants.CANVAS_THREAD_ID, threadId)
            putExtra(Constants.POSTS_TITLE, postingTitle)
            // REORDER_TO_FRONT brings an existing create-post activity to the front instead of
            // starting another one.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra(Constants.PARENT_MESSAGE_ID, metaData.parentId)
            putExtra(Constants.SUBJECT, metaData.subject)
            putExtra(Constants.USER_GIVEN_NAME, metaData.userGivenName)
            putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        }
        // The result comes back to replyLauncher, which reloads the thread when the result is
        // RESULT_OK.
        replyLauncher.launch(createPost)
        OmnitureTrack.trackAction("course:discussions:post:reply")

    }

    /**
     * Adds the identifaction for the respective parent messageid, so that we can get the id of the parent author with respective parent message id.
     */
    fun setSubReplyParentEmployeeId(discussionMessage: DiscussionThreadCanvasBean.View.Reply) {
        // A null user id becomes the string "null", and that string is stored as the parent author
        // id.
        val authorId = discussionMessage.userId.toString()
        if (discussionMessage.replies != null) {
            val replies = discussionMessage.replies
            // Each direct child maps to this message's author, and the recursion repeats one level
            // down. For example, A (user 5) with reply B (id 12, user 7), which in turn has reply
            // C (id 20), stores "12"→"5" and "20"→"7".
            for (reply in replies?.toMutableList()!!) {
                // A null child in the list throws at the force-unwrap.
                mapParentAuthorEmployeeId.put(reply!!.id.toString(), authorId)
                if (reply.replies != null) {
                    setSubReplyParentEmployeeId(reply)
                }
            }
        }
    }

    /**
     * Dismiss the progress bar dialog
     */
    override fun dismissDialog() {
        // Hides the loading overlay and enables the description area again.
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)
    }

    /**
     * Show progress bar dialog
     */
    override fun showDialog() {
        // Shows the loading overlay and disables the description area so it can't be tapped during
        // a load.
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
    }

    /**
     * Try to open the link in external application like browser
     */
    fun openAttachmentLink(link: String) {
        try {
            // The browser opens only after the user confirms the popup. The try block covers only
            // showing the popup; the confirm callback runs later, outside it.
            Util.openBrowserWithConfirmationPopupNew(this,object : EventListener {
                override fun confirm() {
                    super.confirm()
                    // The link is the tag text passed in by the caller, parsed as a URI for an
                    // ACTION_VIEW intent.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
            })
        } catch (e: Throwable) {
            Util.trace("Attachment opening issue $e")
        }
    }

    /**
     * Custom meta data to access when user click the reply button
     */
    inner class CustomTag(
        var parentId: String? = null,
        var userGivenName: String? = null,
        var subject: String? = null,
        var courseidentifier: String? = null
    ) {
        override fun toString(): String =
            "CustomTag(parentId=$parentId, userGivenName=$userGivenName, subject=$subject, courseidentifier=$courseidentifier)"
    }

    /**
     * Load discussion list api
     */
    fun initViewModel() {
        val apiInterface = RetrofitClientCanvasLMS.getAPIService()
        // ViewModelProvider keeps one DiscussionsViewModelCanvasLMS per activity, so later
        // refreshes get the same instance back instead of creating a new one.
        disussionThreadListViewModel = ViewModelProvider(
            this, ViewModelFactory(
                apiInterface, application
            )
        )[DiscussionsViewModelCanvasLMS::class.java]
        // Starts the thread fetch for this course and topic; the observer is tied to this
        // activity's lifecycle, and ResourceObserver8 receives the result.
        disussionThreadListViewModel.getDiscussionThreadAPI(bearerAuthToken!!, courseId, topicId)
            .observe(this, ResourceObserver8(this, 2))
    }
}
