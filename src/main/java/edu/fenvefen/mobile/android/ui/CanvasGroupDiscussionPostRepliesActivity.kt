/*
 * Shows one discussion entry and its nested replies as an indented tree, using a thread object, a
 * participant list and unread ids taken from the launching intent. onCreate reads those extras and
 * the auth token, sets the toolbar and description dialog, then calls populatePost. populatePost
 * fills the top entry, stamps parent author ids through setSubReplyParentEmployeeId, and hands the
 * replies to gereateTree, which recurses one nesting level per call and inflates one row per
 * reply. Each reply button holds a CustomTag that replyToPost turns into extras for the compose
 * screen. showDialog and dismissDialog toggle the progress overlay and the enabled state of the
 * content.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.urbanairship.push.NotificationInfo

import edu.fenvefen.mobile.android.R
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
import edu.fenvefen.mobile.android.widgets.CPTextView

import java.util.Locale

class CanvasGroupDiscussionPostRepliesActivity : MenuActivity(),
    CapellaAirShipListener.PostRefreshListener, ConnectivityReceiver.ConnectivityReceiverListener {

    var discussionPostBean: DiscussionPostBean? = null
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var entryId: String? = null
    /**
     * The entry shown at the top; populatePost reads it once into a local so later null checks can
     * smart-cast it.
     */
    var discussionThreadView: DiscussionThreadCanvasBean.View? = null
    /**
     * Used to resolve every author's display name. The lookups use !!, so this list must contain
     * the author of the top entry and of every reply, or rendering throws.
     */
    private var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    private var unreadEntryIds: ArrayList<Int>? = null
    var topicTitle: String? = null
    var topicDescription: String? = null

    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel

    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    var courseId = ""
    var groupTopicId = ""

    var groupId = ""
    var threadId = ""
    var postingTitle = ""
    var courseIdNumber = ""
    var postedEmployeeRole = ""
    var postedEmployeeId = ""
    /**
     * Read once when the activity is constructed; empty when the key store has no user id.
     */
    var loginEmployeeId = CapellaKeyStore.getUserId() ?: ""
    /**
     * Stays "0" until populatePost finds replies and sets it to the top entry's user id.
     */
    var mainAuthorEmployeeId = "0"
    /**
     * populatePost clears this, then adds the top entry's id, and gereateTree adds reply ids in
     * depth-first order. For example, top entry 5 with reply 7 (child 9) and reply 8 gives [5, 7,
     * 9, 8].
     */
    var messageIdArrayArray = ArrayList<String>()
    /**
     * Maps a reply id to the user id of the reply directly above it, as a string. Only
     * second-level and deeper replies are put here; top-level replies get parentAuthorEmployeeId
     * set on the object instead.
     */
    var mapParentAuthorEmployeeId = mutableMapOf<String, String>()
    var instructorId = ""
    var instructorRole = ""
    var forumId = ""

    /**
     * Stored as the tag of every reply button; replyToPost casts the tag back, so any view passed
     * there must carry one.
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
     * Registered while the activity is constructed, which the result API requires before the
     * activity starts; the empty callback means nothing is reloaded when the compose screen
     * returns.
     */
    private val replyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }


    /**
     * Walks the subtree depth-first, mapping each child's id to this reply's user id, then
     * recurses into children that have replies. Example: reply 7 by user 40 with child 9 by user
     * 41, which has child 11, yields 9 -> "40" and 11 -> "41". A null userId is stored as "null",
     * and a null child entry throws on the !!.
     */
    fun setSubReplyParentEmployeeId(discussionMessage: DiscussionThreadCanvasBean.View.Reply) {
        val parnetsubUserID = discussionMessage.userId.toString()
        discussionMessage.replies?.toMutableList()?.forEach { subReplies ->
            mapParentAuthorEmployeeId[subReplies!!.id.toString()] = parnetsubUserID
            if (subReplies.replies != null) {
                setSubReplyParentEmployeeId(subReplies)
            }
        }
    }

    companion object {
        private const val ZERO_INDEX = 0
    }

    /** The message as plain text for a dialog: newlines kept as line breaks, HTML tags dropped. */
    private fun String.formatMessage(): String = Html.fromHtml(replace("\n", "<br/>"), 0).toString().trim()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be created before populatePost, which looks up views inside this
        // layout.
        super.onCreate(savedInstanceState)
        // Setting layout for this activity
        dataBindingDiscussionPost =
            putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // StringBuilder appends a null token as "null", so a missing extra gives "Bearer null"
        // rather than a null value.
        bearerAuthToken = StringBuilder().append("Bearer ").append(canvasAuthToken).toString()
        // Throws if the intent carries no extras at all.
        topicDescription = intent.extras!!.getString("MessageContent")
        discussionThreadView =
            intent.getParcelableExtra("DiscussionThreadItem")
        participants =
            intent.getParcelableArrayListExtra("Participants")
        unreadEntryIds =
            intent.getIntegerArrayListExtra("UnreadEntries")
        topicTitle = intent.getStringExtra("TopicTitle") ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        threadId = intent.getStringExtra(Constants.CANVAS_THREAD_ID) ?: ""
        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text =
            getString(R.string.replies)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text =
            getString(R.string.entries)
        dataBindingDiscussionPost.postNameTxt.text = topicTitle
        // Shows the topic description with tags stripped; the OK callback also hides the progress
        // overlay and re-enables the content through dismissDialog.
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener {
            val alertDialogMessage =
                topicDescription?.formatMessage()
            Util.alertDialog(
                this,
                null,
                alertDialogMessage,
                null,
                getString(R.string.adaOk)
            ) { dismissDialog() }
        }
        populatePost()
        OmnitureTrack.trackState("course:discussions:post")
    }

    fun populatePost() {
        // Copies the property into a local so the attachment branch below can use it without
        // repeated null checks.
        val discussionThreadView = discussionThreadView
        messageIdArrayArray.clear()
        val postMainContainer = findViewById<LinearLayout>(R.id.postMainContainer)
        postMainContainer.visibility = View.VISIBLE
        val attachmentLayout = findViewById<RelativeLayout>(R.id.attachmentLayout)
        attachmentLayout.visibility = View.GONE
        // Resetting the shared id list and the attachment row lets this method run again without
        // stale state.
        findViewById<CPTextView>(R.id.postDateTxt).text =
            discussionThreadView?.createdAt?.let { Util.getDateCanvasAPIsDateFormat(it) }
        val userId = discussionThreadView?.userId ?: 0
        // With no thread, the id defaults to 0; a missing participant throws here.
        val participant = participants?.find { it.id == userId }!!
        findViewById<CPTextView>(R.id.postedNameTxt).text = participant.displayName
        val postTitle = discussionThreadView?.message
        // HTML collapses raw newlines, so they become <br/> first and come back as line breaks
        // after fromHtml.
        val postTitleTxtUseHtml = if (postTitle != null) {
            Html.fromHtml(postTitle.replace("\n", "<br/>"), 0).toString()
        } else ""
        findViewById<CPTextView>(R.id.postTitle).text = postTitleTxtUseHtml
        findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE
        // A null thread makes this the string "null".
        messageIdArrayArray.add(discussionThreadView?.id.toString())
        // Only the attachment at index 0 is shown, so a non-null list is expected to have at least
        // one element. Its URL goes into the row's tag, and the click listener reads it back.
        if (discussionThreadView?.attachments != null) {
            findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.VISIBLE
            findViewById<CPTextView>(R.id.postAttachmentLinkTxt).text =
                discussionThreadView.attachments!![ZERO_INDEX]?.filename.toString()
            findViewById<CPTextView>(R.id.postAttachmentSizeTxt).text =
                discussionThreadView.attachments!![ZERO_INDEX]?.size.toString()
            findViewById<RelativeLayout>(R.id.attachmentLayout).contentDescription =
                discussionThreadView.attachments!![ZERO_INDEX]?.filename +
                        discussionThreadView.attachments!![ZERO_INDEX]?.size +
                        getString(R.string.ada_link_will_open_browser)
            findViewById<RelativeLayout>(R.id.attachmentLayout).tag =
                discussionThreadView.attachments!![ZERO_INDEX]?.url
            findViewById<RelativeLayout>(R.id.attachmentLayout)
                .setOnClickListener { p0 -> openAttachmentLink(p0.tag.toString()) }
        } else {
            findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        }
        // For example, a reply_to text of "Reply to " and the name Sam give "REPLY TO Sam".
        findViewById<CPTextView>(R.id.replyPostBtnTxt).text =
            getString(R.string.reply_to).uppercase(Locale.getDefault()) + participant.displayName
        findViewById<CPTextView>(R.id.replyPostBtnTxt).contentDescription =
            getString(R.string.reply_to).uppercase(Locale.getDefault()) + participant.displayName + ", " +
                    getString(R.string.ada_button)
        // The top reply button's subject is "RE: " followed by the raw message, HTML included.
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag =
            CustomTag(discussionThreadView?.id.toString(), participant.displayName, "RE: " + discussionThreadView?.message, courseId)

        findViewById<CPTextView>(R.id.replyPostBtnTxt)
            .setOnClickListener { replyToPost(findViewById(R.id.replyPostBtnTxt)) }
        // Exactly one of the formatted-view link and the plain text is visible; messages with HTML
        // suited to the formatted view open in a dialog instead.
        if (discussionThreadView?.message != null && Util.isHTMLFoundForFormattedView(discussionThreadView.message)) {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.VISIBLE
            findViewById<CPTextView>(R.id.postTitle).visibility = View.GONE
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postTitle).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener {
            discussionThreadView?.message?.let { it1 ->
                Util.alertDialog(
                    activity = this,
                    null,
                    it1.formatMessage(),
                    null,
                    getString(R.string.adaOk)
                ) { dismissDialog() }
            }
        }

        val discussionMessage = discussionThreadView
        val responderName = participants?.find { it.id == discussionMessage?.userId ?: 0 }!!
        val replies = discussionMessage?.replies
        val responseName = responderName.displayName
        // Clearing the container stops rows from an earlier run from piling up.
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        // Hidden here and shown again only when gereateTree builds at least one row, so an empty
        // reply list keeps the header hidden.
        findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE
        // Top-level replies get the top author as their parent author, and deeper replies get
        // theirs through the map. toMutableList copies the references, so setting the field on
        // each item also changes the objects in replies that are passed to gereateTree.
        if (replies != null) {
            mainAuthorEmployeeId = discussionMessage.userId.toString()
            val replyList = replies.toMutableList()
            replyList.forEachIndexed { index, reply ->
                reply?.parentAuthorEmployeeId = mainAuthorEmployeeId
                replyList[index] = reply
                setSubReplyParentEmployeeId(reply!!)
            }
            val parentLayoutContainer: LinearLayout = findViewById(R.id.replyListContainer)
            // Level 1 marks the top-level rows, which get spacing between siblings and start the
            // indentation count.
            gereateTree(replies, parentLayoutContainer, responseName, 1)
        }
    }

    /**
     * Builds one row per reply, appends it to subLayoutContainer, then recurses into that row's
     * replySubListContainer with level + 1 and the row author's name as the next
     * responseNameTopper. Rows are appended before their children are built.
     */
    fun gereateTree(
        responses: List<DiscussionThreadCanvasBean.View.Reply?>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?,
        level: Int
    ) {
        responses!!.forEachIndexed { index, replies ->
            Util.trace("Level : $level")
            findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE
            // Appends to the shared id list in visiting order; a null entry or id throws here.
            messageIdArrayArray.add(replies?.id!!.toString())
            val subLayout =
                LayoutInflater.from(this).inflate(R.layout.row_reply_post_canvas, null)
            // At level 1, every row except the first gets a 10dp top margin. A failed
            // layout-params cast is logged and the row keeps its default spacing.
            if (level == 1) {
                if (index != 0) {
                    try {
                        val layoutParams =
                            subLayout.findViewById<LinearLayout>(R.id.postMainContainer).layoutParams as LinearLayout.LayoutParams
                        layoutParams.topMargin =
                            resources.getDimension(R.dimen._10dp).toInt()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
            val replyTitleTxt = subLayout.findViewById<CPTextView>(R.id.replyTitle)
            val replyPostDateTxt = subLayout.findViewById<CPTextView>(R.id.replyPostDateTxt)
            val replyPostedNameTxt = subLayout.findViewById<CPTextView>(R.id.replyPostedNameTxt)
            val replyResponseNameTxt = subLayout.findViewById<TextView>(R.id.replyResponseNameTxt)
            val replyTxt = subLayout.findViewById<CPTextView>(R.id.replyTextTxt)
            val replyAttachmentLayout =
                subLayout.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
            val replyAttachmentLinkTxt =
                subLayout.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
            val replyAttachmentSizeTxt =
                subLayout.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
            val replyRowPostBtnTxt = subLayout.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
            val replySubListContainer = subLayout.findViewById<LinearLayout>(R.id.replySubListContainer)
            val replyViewFormattedPost = subLayout.findViewById<CPTextView>(R.id.reply_view_formatted_post)
            val unreadPostReplyLayout =
                subLayout.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)
            val readStatus = subLayout.findViewById<ImageView>(R.id.readStatus)
            val postedReplyEmployeeRoleLayout =
                subLayout.findViewById<LinearLayout>(R.id.postedReplyEmployeeRoleLayout)
            val postedReplyEmployeeRoleTxt =
                subLayout.findViewById<CPTextView>(R.id.postedReplyEmployeeRoleTxt)
            val unreadReplyTxtWithDot =
                subLayout.findViewById<CPTextView>(R.id.unreadReplyTxtWithDot)
            // A reply whose author is not in participants throws here and stops the rest of the
            // tree.
            val replytoResponderName = participants?.find { it.id == replies?.userId }!!
            unreadEntryIds?.find { it == replies.id }
            replyPostDateTxt.text =
                replies.createdAt?.let { Util.getDateCanvasAPIsDateFormat(it) }
            replyPostedNameTxt.text = replytoResponderName.displayName
            // The URL is tagged only when attachments exist. The listener is set on every row, but
            // the layout is hidden when there are none.
            if (replies.attachments != null) {
                replyAttachmentLayout.tag = replies.attachments?.get(ZERO_INDEX)?.url
            }
            replyAttachmentLayout.setOnClickListener { p0 ->
                openAttachmentLink(
                    p0.tag.toString()
                )
            }
            // responseNameTopper is the author of the entry one level up, so a level-1 row shows
            // the top author's name; the row's own author is used only when it is null.
            val replyToResponseName = responseNameTopper ?: replytoResponderName.displayName
            replyResponseNameTxt.text = getString(R.string.response_to) + replyToResponseName
            replyResponseNameTxt.typeface =
                Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
            replyRowPostBtnTxt.text = getString(R.string.reply_to) + replytoResponderName.displayName

            // A message that contains neither courseId nor the reply's id is rendered as HTML if it
            // has newlines and HTML tags, else with its newlines kept as line breaks. Otherwise it is shown as HTML if it contains HTML tags,
            // and as text with its line breaks kept if it does not.
            val replyTitleTxtUseHtml =
                if (replies.message != null && !replies.message!!.contains(courseId) && !replies.message!!.contains(replies.id.toString())) {
                    if (replies.message != null && replies.message!!.contains("\n") && Util.isHTMLTagFound(replies.message))
                        Html.fromHtml(replies.message!!, 0).toString().trim()
                    else Html.fromHtml(replies.message!!.replace("\n", "<br/>"), 0).toString().trim()
                } else if (replies.message != null && Util.isHTMLTagFound(replies.message)) {
                    Html.fromHtml(replies.message!!, 0).toString().trim()
                } else if (replies.message != null) {
                    Html.fromHtml(replies.message!!.replace("\n", "<br/>"), 0).toString().trim()
                } else ""
            replyTitleTxt.text = replyTitleTxtUseHtml

            // The separate body view stays hidden; the whole message shows in replyTitle.
            replyTxt.visibility = View.GONE
            if (replies.userId == null && mapParentAuthorEmployeeId.containsKey(replies.id.toString())) {
                mapParentAuthorEmployeeId[replies.id.toString()]
            }
            if (replies.attachments != null) {
                replyAttachmentLayout.visibility = View.VISIBLE
                replyAttachmentLinkTxt.text =
                    replies.attachments!![ZERO_INDEX]?.filename.toString()
                replyAttachmentSizeTxt.text =
                    replies.attachments!![ZERO_INDEX]?.size.toString()
                replyAttachmentLayout.contentDescription =
                    replies.attachments!![ZERO_INDEX]?.filename +
                            replies.attachments!![ZERO_INDEX]?.size +
                            getString(R.string.ada_link_will_open_browser)
            } else {
                replyAttachmentLayout.visibility = View.GONE
            }
            // Same toggle as the top entry: either the formatted-view link or the plain text is
            // shown.
            if (replies.message  != null && Util.isHTMLFoundForFormattedView(replies.message)) {
                replyViewFormattedPost.visibility = View.VISIBLE
                replyTitleTxt.visibility = View.GONE
            } else {
                replyViewFormattedPost.visibility = View.GONE
                replyTitleTxt.visibility = View.VISIBLE
            }
            replyViewFormattedPost.setOnClickListener {
                Util.alertDialog(
                    activity = this,
                    null,
                    replies.message?.formatMessage(),
                    null,
                    getString(R.string.adaOk)
                ) {
                    dismissDialog()
                }
            }

            // Unlike the top entry's button, row buttons pass an empty subject.
            replyRowPostBtnTxt.tag = CustomTag(replies.id.toString(),replytoResponderName.displayName,"",courseId)
            replyRowPostBtnTxt.setOnClickListener {
                replyToPost(
                    replyRowPostBtnTxt
                )
            }
            subLayoutContainer.addView(subLayout)
            // Each child container of a row at levels 1 to 9 is shifted 10dp, so a row at level k
            // sits 10*(k-1) dp in, capped at 90dp for level 10 and deeper.
            if (level < 10) {
                val params =
                    replySubListContainer.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = resources.getDimension(R.dimen._10dp).toInt()
                replySubListContainer.layoutParams = params
            }

            // Recursion ends at a null reply list; an empty list adds no rows.
            if (replies.replies != null) {
                gereateTree(
                    replies.replies,
                    replySubListContainer,
                    replytoResponderName.displayName,
                    level + 1
                )
            }
        }
    }

    /**
     * Shows the centered progress bar and disables everything in the description block and the
     * swipe-refresh layout until dismissDialog reverses it.
     */
    override fun showDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
            View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
        Util.setAllEnabled(dataBindingDiscussionPost.postDetailListSwipeToRefresh, false)
    }

    override fun dismissDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)
        Util.setAllEnabled(dataBindingDiscussionPost.postDetailListSwipeToRefresh, true)
    }

    /**
     * Copies the thread context and the tag's parent id, subject and name into extras for the
     * compose screen. REORDER_TO_FRONT brings an existing instance of that screen forward instead
     * of stacking a new one.
     */
    fun replyToPost(replyTxtView: View) {
        val customTag = replyTxtView.tag as CustomTag
        val replyIntent = Intent(this, CanvasCreatePostActivityGroupDiscussion::class.java)
        replyIntent.putExtra(Constants.IS_REPLY_SCREEN, true)
        replyIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        replyIntent.putExtra("MessageContent", topicDescription)
        replyIntent.putExtra(Constants.ITEM_TITLE, topicTitle)
        replyIntent.putExtra(Constants.COURSE_ID, courseId)
        replyIntent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        replyIntent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        replyIntent.putExtra(Constants.CANVAS_THREAD_ID, threadId)
        replyIntent.putExtra(Constants.POSTS_TITLE, postingTitle)
        replyIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        replyIntent.putExtra(Constants.PARENT_MESSAGE_ID, customTag.parentId)
        replyIntent.putExtra(Constants.SUBJECT, customTag.subject)
        replyIntent.putExtra(Constants.USER_GIVEN_NAME, customTag.userGivenName)
        replyIntent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        replyLauncher.launch(replyIntent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    /**
     * Also finishes the activity held in the application's notification context, if there is one,
     * before closing this screen.
     */
    override fun onBackPressed() {
        if (CapellaApplication.contextGetAllNotification != null) {
            CapellaApplication.contextGetAllNotification?.finish()
        }
        finish()
    }

    /**
     * Passes null only when the connection is back and the failure flag is true. Every other case,
     * including a connection with the flag null or false, sets it to true.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        setNetworkFailedDueToConnectivity(
            if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) null
            else true
        )
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The browser opens only after the user confirms the popup; exceptions thrown while showing
     * the popup are caught and traced.
     */
    fun openAttachmentLink(url: String) {
        try {
            Util.openBrowserWithConfirmationPopupNew(this@CanvasGroupDiscussionPostRepliesActivity, object : EventListener {
                override fun confirm() {
                    super.confirm()
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(i)
                }
            })
        } catch (e: Throwable) {
            Util.trace("Attachment opening issue $e")
        }
    }

    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
        runOnUiThread {
        }
    }
}
