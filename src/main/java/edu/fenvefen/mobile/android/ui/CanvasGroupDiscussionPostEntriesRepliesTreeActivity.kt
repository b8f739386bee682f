/*
 * Shows one group discussion topic and its tree of replies, read from the Canvas API. onCreate
 * reads the topic text and the course, group, topic and thread ids from the intent, and calls
 * loadThread when the device is online. onResume also registers a connectivity receiver and calls
 * loadThread. renderPost draws the topic header and turns each non-deleted top-level entry into a
 * Reply, which it passes to gereateTree; gereateTree inflates one row per reply and recurses into
 * child rows. Both read the shared views, participants, replyIds and entryRatings fields, so those
 * must be filled before renderPost runs. Reply buttons carry a CustomTag that replyToPost turns
 * into the create-post intent, and replyLauncher reloads the thread after a successful post.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import app.listeners.ActionClickListener6
import app.listeners.ActivityClickListener3
import app.listeners.ClickActionListener
import app.listeners.DiscussionRateObserver2
import app.listeners.DiscussionThreadObserver
import app.listeners.DispatchingClickListener
import app.listeners.GroupDiscussionTreeRunnable
import app.listeners.HtmlConverter
import app.listeners.ReplyClickListener2
import app.listeners.ReplyClickListener3
import app.listeners.ScreenResourceObserver
import app.listeners.SwitchingClickListener
import app.ui.clicks.ActivityActionHandler
import handlers.LikeEmptyClickListener
import listeners.ScreenActionClickListener

import com.urbanairship.push.NotificationInfo

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.databinding.ActivityPostDetailBinding
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionPostBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants.BACK_TITLE
import edu.fenvefen.mobile.android.utils.Constants.CANVAS_AUTH_TOKEN
import edu.fenvefen.mobile.android.utils.Constants.CANVAS_GROUP_ID
import edu.fenvefen.mobile.android.utils.Constants.CANVAS_GROUP_TOPIC_ID
import edu.fenvefen.mobile.android.utils.Constants.CANVAS_THREAD_ID
import edu.fenvefen.mobile.android.utils.Constants.COURSE_ID
import edu.fenvefen.mobile.android.utils.Constants.IS_REPLY_SCREEN
import edu.fenvefen.mobile.android.utils.Constants.ITEM_TITLE
import edu.fenvefen.mobile.android.utils.Constants.PARENT_MESSAGE_ID
import edu.fenvefen.mobile.android.utils.Constants.POSTS_TITLE
import edu.fenvefen.mobile.android.utils.Constants.SUBJECT
import edu.fenvefen.mobile.android.utils.Constants.USER_GIVEN_NAME
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UpdateReadStatusViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * Screen for a group discussion thread: it listens for push-driven refreshes and for connectivity
 * changes, and holds the thread data that the observers and click listeners registered below work
 * on.
 */
class CanvasGroupDiscussionPostEntriesRepliesTreeActivity : MenuActivity(),
    CapellaAirShipListener.PostRefreshListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    var discussionPostBean: DiscussionPostBean? = null

    /**
     * Raw token from the intent, forwarded unchanged to the create-post screen; bearerAuthToken is
     * the same value with a "Bearer " prefix and is the one passed to each API call here.
     */
    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null

    /**
     * Reply id used by rateEntry, which dereferences it with !!, so it must be assigned before a
     * rating is sent.
     */
    var entryId: String? = null

    /**
     * Read from the intent in onCreate; when false, gereateTree hides both like icons on every
     * row.
     */
    var allowRating = false

    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Top-level thread entries that renderPost iterates; it dereferences this with !!, so it must
     * be set before renderPost is called.
     */
    internal var views: List<DiscussionThreadCanvasBean.View?>? = null
    /**
     * Looked up by userId for each row; a reply whose userId matches no participant makes the !!
     * lookup throw.
     */
    internal var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    /**
     * Reply ids checked by gereateTree: a row whose id is in this list gets the blue dot and
     * triggers a read-status request.
     */
    internal var replyIds: ArrayList<Int>? = null
    /**
     * Keyed by the reply id as a string; a value of 1 marks a reply the user has liked.
     */
    internal var entryRatings: Map<String, Int>? = null
    var topicTitle: String? = null
    var topicUserName: String? = null
    var topicCreatedDate: String? = null
    var topicDescription: String? = null

    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding

    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel
    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    var groupTopicId = ""
    var groupId = ""
    var threadId = ""
    var courseId = ""
    var postingTitle = ""
    var courseIdNumber = ""
    var postedEmployeeRole = ""
    var postedEmployeeId = ""
    /**
     * Falls back to an empty string when the key store has no user id.
     */
    var loginEmployeeId = CapellaKeyStore.getUserId() ?: ""
    var mainAuthorEmployeeId = "0"
    /**
     * Emptied at the start of each renderPost pass.
     */
    var messageIdArrayArray: ArrayList<String> = ArrayList()
    /**
     * Filled by setSubReplyParentEmployeeId: maps a reply id string to the userId string of the
     * reply directly above it.
     */
    var mapParentAuthorEmployeeId: MutableMap<String, String> = mutableMapOf()
    var instructorId = ""
    var instructorRole = ""
    var forumId = ""

    /**
     * On RESULT_OK it passes the result on to the caller and closes this screen through
     * onBackPressed.
     */
    var postResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
    }

    /**
     * Launched by replyToPost; a successful post reloads the thread so the new reply shows, and
     * marks this screen's own result as RESULT_OK.
     */
    var replyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadThread()
            setResult(Activity.RESULT_OK)
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Inflates one row per reply into subLayoutContainer and recurses into each reply's children
     * with level + 1. renderPost starts at level 1; rows at levels 1 to 3 are drawn, and a level-3
     * row that has replies shows its "view more" link instead of nested rows. responseNameTopper
     * is the parent author's name shown in the "response to" line; when it is null, the reply's
     * own author is used.
     */
    fun gereateTree(
        responses: List<DiscussionThreadCanvasBean.View.Reply?>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?,
        level: Int
    ) {

        // The list is dereferenced with !!, so a null list throws; the index is used only to pick
        // the top margin.
        for ((nAdapterItemCount, disscussionChildYear) in responses!!.withIndex()) {
            Util.trace("Level : $level")

            // renderPost hides this header before each call, and it is shown again here as soon as
            // any reply row is drawn.
            findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE
            val topLinearLayout = LayoutInflater.from(this)
                .inflate(R.layout.row_reply_post_canvas, null)

            //reduce top margin for reply view for more than 1st reply
            if (level == 1 && nAdapterItemCount != 0) {
                try {
                    val postMainContainer =
                        topLinearLayout.findViewById<LinearLayout>(R.id.postMainContainer)
                    (postMainContainer.layoutParams as LinearLayout.LayoutParams).topMargin =
                        resources.getDimension(R.dimen._10dp).toInt()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }

            val replyTitleTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyTitle)
            val replyPostDateTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyPostDateTxt)
            val replyPostedNameTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyPostedNameTxt)
            val replyResponseNameTxt =
                topLinearLayout.findViewById<TextView>(R.id.replyResponseNameTxt)
            val replyTextTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyTextTxt)
            val replyAttachmentLinkLaout = topLinearLayout.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
            val replyAttachmentLinkTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
            val replyAttachmentSizeTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
            val replyRowPostBtnTxt = topLinearLayout.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
            val replySubListContainer =
                topLinearLayout.findViewById<LinearLayout>(R.id.replySubListContainer)
            val replyFormattedPostTxt =
                topLinearLayout.findViewById<CPTextView>(R.id.reply_view_formatted_post)
            val unreadPostReplyLayout =
                topLinearLayout.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)
            val readStatusImg = topLinearLayout.findViewById<ImageView>(R.id.readStatus)
            val likeImageEmpty = topLinearLayout.findViewById<ImageView>(R.id.likeImageEmpty)
            val likeImageSelected = topLinearLayout.findViewById<ImageView>(R.id.likeImageSelected)
            val likeCountTxtEmpty = topLinearLayout.findViewById<CPTextView>(R.id.likeCountTxtEmpty)
            val likeCountTxtSelected =
                topLinearLayout.findViewById<CPTextView>(R.id.likeCountTxtSelected)
            val postedReplyEmployeeRoleLayout =
                topLinearLayout.findViewById<LinearLayout>(R.id.postedReplyEmployeeRoleLayout)
            val postedReplyEmployeeRoleTxt =
                topLinearLayout.findViewById<CPTextView>(R.id.postedReplyEmployeeRoleTxt)

            //unread view
            val unreadReplyTxtWithDot =
                topLinearLayout.findViewById<CPTextView>(R.id.unreadReplyTxtWithDot)

            //view more reply
            val viewMoreReplyTxt=
                topLinearLayout.findViewById<CPTextView>(R.id.viewMoreReplyTxt)

            //unread blue dot view
            val blueDotImageReply = topLinearLayout.findViewById<ImageView>(R.id.blueDotImageReply)

            // The !! makes a reply with no matching participant, including one with a null userId,
            // throw a NullPointerException.
            val participantCanvas =
                participants?.firstOrNull { p -> p.id == disscussionChildYear?.userId }!!
            // Non-null only when this reply's id is in replyIds, which decides the blue dot and
            // the read request below.
            val message = replyIds?.firstOrNull { it == disscussionChildYear?.id }
            val replyDateCanvas =
                disscussionChildYear?.createdAt?.let { Util.getDateCanvasAPIsDateFormat(it) }
            replyPostDateTxt.text = replyDateCanvas

            replyPostedNameTxt.text = participantCanvas.displayName
            // The layout's tag carries the first attachment's URL for its click listener; an
            // attachments list that is present but empty makes get(0) throw.
            if (disscussionChildYear?.attachments != null) {
                val disscussionAttachmentList = disscussionChildYear.attachments
                val attachmentUrl = disscussionAttachmentList?.get(0)?.url
                replyAttachmentLinkLaout.tag = attachmentUrl
            }
            replyAttachmentLinkLaout.setOnClickListener(
                ActivityClickListener3(
                    this, 7
                )
            )
            // For level-1 rows renderPost passes the entry author's own name, so the top row reads
            // as a response to that author.
            val responseName = responseNameTopper ?: participantCanvas.displayName
            replyResponseNameTxt.text = getString(R.string.response_to) + responseName
            replyResponseNameTxt.typeface = Typeface.createFromAsset(
                assets, "fonts/roboto_medium_italic.ttf"
            )
            replyRowPostBtnTxt.text = getString(R.string.reply)

            // The message is parsed in full only when it contains neither courseId nor the reply's
            // own id. Otherwise it is parsed as HTML if it holds HTML tags, and as text with its line
            // breaks kept if it does not.
            val topicDescriptionReplyMessage = if (disscussionChildYear?.message != null
                && !disscussionChildYear.message!!.contains(courseId)
                && !disscussionChildYear.message!!.contains(disscussionChildYear.id.toString())
            ) {
                if (disscussionChildYear.message != null && disscussionChildYear.message!!.contains(
                        "\n"
                    )
                ) {
                    if (!disscussionChildYear.message!!.contains("\n") && Util.isHTMLTagFound(disscussionChildYear.message)) {
                        Html.fromHtml(disscussionChildYear.message!!, Html.FROM_HTML_MODE_LEGACY)
                            .toString().trim()
                    } else {
                        // A message such as "Hi\nthere" becomes "Hi<br/>there", which
                        // Html.fromHtml turns back into a line break in the plain string before it
                        // is trimmed.
                        val topDescReplyContentEol = disscussionChildYear.message!!.replace("\n", "<br/>")
                        Html.fromHtml(topDescReplyContentEol, Html.FROM_HTML_MODE_LEGACY).toString()
                            .trim()
                    }
                } else {
                    val topDescReplyContentWithoutEol = disscussionChildYear.message!!.replace("\n", "<br/>")
                    Html.fromHtml(topDescReplyContentWithoutEol, Html.FROM_HTML_MODE_LEGACY).toString()
                        .trim()

                }
            } else if(disscussionChildYear?.message != null && Util.isHTMLTagFound(disscussionChildYear.message)){
                // Reached when the message contains courseId or the reply's own id and holds HTML
                // tags; it is parsed as is, with no newline conversion.
                Html.fromHtml(disscussionChildYear.message!!, Html.FROM_HTML_MODE_LEGACY)
                    .toString().trim()
            } else if (disscussionChildYear?.message != null) {
                // Plain text in that same case keeps its line breaks by turning each "\n" into
                // "<br/>" before parsing.
                Html.fromHtml(disscussionChildYear.message!!.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY).toString().trim()
            }else {
                ""
            }
            // The parsed text goes into the title view, and the separate text view stays hidden
            // for every row.
            replyTitleTxt.text = topicDescriptionReplyMessage
            replyTextTxt.visibility = View.GONE
            if (disscussionChildYear?.userId == null && mapParentAuthorEmployeeId.containsKey(disscussionChildYear?.id.toString())) {
                val parentAuthorEmployeeId =
                    mapParentAuthorEmployeeId[disscussionChildYear?.id.toString()]

            }

            // Each unread row sends its own read-status request; ViewModelProvider returns the
            // same view model instance for this activity, so the field is reassigned to one shared
            // object.
            if (message != null) {
                blueDotImageReply.visibility = View.VISIBLE
                //call view api
                val disscussionId = message.toString()
                val repository = RetrofitClientCanvasLMS.getAPIService()
                val factory = ViewModelFactory(repository, application)
                disussionThreadListViewModel =
                    ViewModelProvider(this, factory).get(DiscussionsViewModelCanvasLMS::class.java)
                disussionThreadListViewModel.getGroupDiscussionThreadReadAPI(bearerAuthToken!!, groupId, groupTopicId, disscussionId)
                    .observe(
                        this,
                        ScreenResourceObserver(this, 2)
                    )
            } else {
                // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay
                // aligned.
                blueDotImageReply.visibility = View.INVISIBLE
            }

            // The user's own rating of 1 shows the filled like icon, and anything else shows the
            // empty one. A count of 3 is shown as "(3)", and a null count hides the count text.
            if (allowRating) {
                if (entryRatings?.get(disscussionChildYear?.id.toString()) == 1) {
                    likeImageSelected.visibility = View.VISIBLE
                    likeCountTxtSelected.visibility = View.VISIBLE
                    if (disscussionChildYear?.ratingCount != null) {
                        likeCountTxtSelected.text = "(${disscussionChildYear?.ratingCount})"
                    } else {
                        likeCountTxtSelected.visibility = View.GONE
                    }
                } else {
                    likeImageEmpty.visibility = View.VISIBLE
                    likeCountTxtEmpty.visibility = View.VISIBLE
                    if (disscussionChildYear?.ratingCount != null) {
                        likeCountTxtEmpty.text = "(${disscussionChildYear?.ratingCount})"
                    } else {
                        likeCountTxtEmpty.visibility = View.GONE
                    }
                }
            } else {
                // Only the icons are hidden here; the count texts are left as the inflated layout
                // sets them.
                likeImageEmpty.visibility = View.GONE
                likeImageSelected.visibility = View.GONE
            }

            // attach the reply attachment
            if (disscussionChildYear?.attachments != null) {
                replyAttachmentLinkLaout.visibility = View.VISIBLE
                // Only the first attachment is shown, even when the list has more than one.
                replyAttachmentLinkTxt.text = disscussionChildYear.attachments!![0]?.filename.toString()
                replyAttachmentSizeTxt.text = disscussionChildYear.attachments!![0]?.size.toString()
                // The accessibility text joins the file name, the size and the browser hint into
                // one string.
                replyAttachmentLinkLaout.contentDescription =
                    "${disscussionChildYear.attachments!![0]?.filename}" +
                        "${disscussionChildYear.attachments!![0]?.size}" +
                        getString(R.string.ada_link_will_open_browser)
            } else {
                replyAttachmentLinkLaout.visibility = View.GONE
            }
            // Messages with markup that needs the formatted view show only the "view formatted"
            // link; all others show the parsed text in the title view.
            if(disscussionChildYear?.message != null && Util.isHTMLFoundForFormattedView(disscussionChildYear.message)) {
                replyFormattedPostTxt.visibility = View.VISIBLE
                replyTitleTxt.visibility = View.GONE
            } else {
                replyFormattedPostTxt.visibility = View.GONE
                replyTitleTxt.visibility = View.VISIBLE
            }
            replyFormattedPostTxt.setOnClickListener(ClickActionListener(this, disscussionChildYear, 1))
            // Tag for this row's reply button: parentId is this reply's id, so a new post goes
            // under this reply, and the subject is empty, unlike the topic's "RE: title" tag.
            val replyTag = CustomTag()
            replyTag.parentId = disscussionChildYear?.id.toString()
            replyTag.userGivenName = participantCanvas.displayName
            replyTag.subject = ""
            replyTag.courseidentifier = courseId
            replyRowPostBtnTxt.tag = replyTag
            replyRowPostBtnTxt.setOnClickListener(
                ReplyClickListener2(
                    this, replyRowPostBtnTxt, 0
                )
            )
            // The row is attached before its children are built, and the children go into its own
            // replySubListContainer, so nesting in the view matches nesting in the data.
            subLayoutContainer.addView(topLinearLayout)
            likeImageEmpty.setOnClickListener(LikeEmptyClickListener(this, disscussionChildYear, 1))
            likeImageSelected.setOnClickListener(SwitchingClickListener(this, disscussionChildYear, 0))
            viewMoreReplyTxt.setOnClickListener(ReplyClickListener3(this, disscussionChildYear))
            // With the levels that renderPost and the recursion below pass (1 to 3), every
            // sub-list container gets the 30dp indent.
            if (level < 10) {
                val leftMarginParams =
                    replySubListContainer.layoutParams as LinearLayout.LayoutParams
                leftMarginParams.leftMargin = (resources.getDimension(R.dimen._30dp).toInt())
                replySubListContainer.layoutParams = leftMarginParams
            }
            // Level 3 stops recursing: for example, a reply at level 3 with children shows "view
            // more" and draws no level-4 rows.
            if (disscussionChildYear?.replies != null) {
                if (level > 2) {
                    viewMoreReplyTxt.visibility=View.VISIBLE
                }else {
                    gereateTree(
                        disscussionChildYear.replies,
                        replySubListContainer,
                        participantCanvas.displayName,
                        level + 1
                    )
                }
            }
        }
    }

    /**
     * render the views and populate the values in the thread post screen
     */
    fun renderPost() {
        // Emptied first, so data from an earlier render does not carry over when the thread is
        // reloaded.
        messageIdArrayArray.clear()
        findViewById<LinearLayout>(R.id.postMainContainer).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.postedNameTxt).text = topicUserName
        findViewById<CPTextView>(R.id.replyPostBtnTxt).text = getString(R.string.reply)
        findViewById<CPTextView>(R.id.postDateTxt).text =
            topicCreatedDate?.let { Util.getDateCanvasAPIsDateFormat(it) }

        // Stays empty when there is no topic description, which blanks the body text.
        var topicDescriptionReplyMessage = ""
        //Handled new lines
        if (topicDescription != null) {
            // A description such as "Line one\nLine two" becomes "Line one<br/>Line two" so
            // HtmlConverter keeps the line break.
            topicDescriptionReplyMessage = topicDescription!!.replace("\n", "<br/>")
            if (topicDescription!!.contains("\n")) {
                if (!topicDescription!!.contains("\n")) {
                    topicDescriptionReplyMessage = topicDescription!!.replace("\n", "<br/>")
                }
            }
            topicDescriptionReplyMessage =
                HtmlConverter.fromHtml(topicDescriptionReplyMessage, Html.FROM_HTML_MODE_LEGACY)
        }
        findViewById<CPTextView>(R.id.postTitle).text = topicTitle
        //set the post details for reply to individual post
        val replyTag = CustomTag()
        replyTag.parentId = groupTopicId
        replyTag.userGivenName = topicUserName
        replyTag.subject = "RE: $topicTitle"
        replyTag.courseidentifier = courseId
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = replyTag
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener(
            ScreenActionClickListener(
                this, 8
            )
        )
        //Setting Post Description
        if(topicDescription!=null && Util.isHTMLFoundForFormattedView(topicDescription)) {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.VISIBLE
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE
        }else{
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.postBodyTextTxt).text = topicDescriptionReplyMessage
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener(
            DispatchingClickListener(this, 7)
        )
        // Cleared before rebuilding, so calling renderPost again after each loadThread does not
        // duplicate rows.
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        // views is dereferenced with !!, so it must be set first.
        for ((nAdapterItemCount, discussionMessage) in views!!.withIndex()) {

            // Because deleted is compared with false, entries whose deleted flag is null are
            // skipped along with deleted ones.
            if (discussionMessage != null && discussionMessage.deleted == false) {
                // A null userId is compared as 0; when no participant matches, the !! throws.
                val participant = participants?.firstOrNull { p -> p.id == discussionMessage?.userId ?: 0 }!!
                val recursiveDiscussionMessageList =
                    mutableListOf<DiscussionThreadCanvasBean.View.Reply>()
                if (discussionMessage != null) {
                    // Copies the top-level entry into a Reply so gereateTree can draw it with the
                    // same code as nested replies; the list then holds this single entry.
                    val discussionMessageReply = DiscussionThreadCanvasBean.View.Reply()
                    discussionMessageReply.id = discussionMessage.id
                    discussionMessageReply.parentId = discussionMessage.parentId
                    discussionMessageReply.editorId = discussionMessage.editorId
                    discussionMessageReply.userId = discussionMessage.userId
                    discussionMessageReply.createdAt = discussionMessage.createdAt
                    discussionMessageReply.updatedAt = discussionMessage.updatedAt
                    discussionMessageReply.ratingCount = discussionMessage.ratingCount
                    discussionMessageReply.ratingSum = discussionMessage.ratingSum
                    discussionMessageReply.message = discussionMessage.message
                    discussionMessageReply.attachment = discussionMessage.attachment
                    discussionMessageReply.attachments = discussionMessage.attachments
                    discussionMessageReply.replies = discussionMessage.replies
                    discussionMessageReply.parentAuthorEmployeeId =
                        discussionMessage.parentAuthorEmployeeId

                    recursiveDiscussionMessageList.add(discussionMessageReply)
                }
                val recursiveName = participant.displayName
                val repliesDescription: MutableList<DiscussionThreadCanvasBean.View.Reply> =
                    recursiveDiscussionMessageList.toMutableList()
                // Hidden before drawing; gereateTree shows it again for each row it adds.
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE

                // Overwritten for each entry, so after the loop it holds the userId of the last
                // non-deleted entry.
                mainAuthorEmployeeId = discussionMessage?.userId.toString()

                // Walks the entry's whole reply tree to fill mapParentAuthorEmployeeId before the
                // rows are drawn.
                repliesDescription.toMutableList().forEachIndexed { index, view ->
                    repliesDescription[index].parentAuthorEmployeeId = mainAuthorEmployeeId
                    setSubReplyParentEmployeeId(repliesDescription[index])
                }
                val repliesLinearContainer =
                    findViewById<LinearLayout>(R.id.replyListContainer)

                gereateTree(
                    recursiveDiscussionMessageList,
                    repliesLinearContainer,
                    recursiveName,
                    1
                )
            }
        }
    }

    override fun onPause() {
        // Unregisters the receiver created in onResume and clears the shared static listener, so
        // no connectivity callbacks reach this screen while it is paused.
        super.onPause()
        // unregister the connectivity listener
        connectivityReceiver?.let {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // register the connectivity listener
        ConnectivityReceiver.connectivityReceiverListener =
            this@CanvasGroupDiscussionPostEntriesRepliesTreeActivity
        // A new receiver is created on each resume and bound to the in-post network banner,
        // pairing with the unregister in onPause.
        connectivityReceiver = ConnectivityReceiver(
            dataBindingDiscussionPost.networkLayoutPost.root
        )
        registerReceiver(
            connectivityReceiver, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )
        // The thread is fetched again each time the screen returns to the foreground while online,
        // so changes made elsewhere show up.
        if (Util.isDeviceOnline(this)) {
            loadThread()
        }
    }

    /**
     * Hides the progress spinner and re-enables the description area and the swipe-to-refresh
     * list, undoing showDialog.
     */
    override fun dismissDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
            View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)
        Util.setAllEnabled(dataBindingDiscussionPost.postDetailListSwipeToRefresh, true)
    }

    /**
     * Sends a rating for entryId in this group topic; entryId and bearerAuthToken are dereferenced
     * with !!, and DiscussionRateObserver2 handles the response.
     */
    fun  rateEntry(rating:String) {
        val repository = RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(repository, application)
        disussionThreadListViewModel =
            ViewModelProvider(this, factory).get(DiscussionsViewModelCanvasLMS::class.java)
        disussionThreadListViewModel.getGroupDiscussionRateEntryAPI(bearerAuthToken!!,groupId, groupTopicId, entryId!!, rating
        ).observe(
            this,
            DiscussionRateObserver2(this)
        )
    }
    /**
     * Hides the offline layout and requests the group thread; the response goes to
     * DiscussionThreadObserver, since nothing here calls renderPost directly.
     */
    fun  loadThread() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        val repository = RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(repository, application)
        disussionThreadListViewModel =
            ViewModelProvider(this, factory).get(DiscussionsViewModelCanvasLMS::class.java)

        disussionThreadListViewModel.getGroupDiscussionThreadAPI(bearerAuthToken!!, groupTopicId, groupId)
            .observe(
                this,
                DiscussionThreadObserver(this, 1)
            )

    }

    /**
     * Finishes the notification-list activity held by the application, if one is stored, then
     * finishes this screen without calling super.
     */
    override fun onBackPressed() {
        if (CapellaApplication.getContextGetAllNotification() != null) {
            CapellaApplication.getContextGetAllNotification()?.finish()
        }
        finish()
    }

    /**
     * Carried on reply buttons as their view tag; replyToPost reads it to set the parent id,
     * subject and addressee of the new post.
     */
    data class CustomTag(
        var parentId: String? = null,
        var userGivenName: String? = null,
        var subject: String? = null,
        var courseidentifier: String? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Must run before the intent fields and views below are used, because the binding is what
         * the rest of onCreate writes to.
         */
        dataBindingDiscussionPost = putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding
        canvasAuthToken = intent.extras?.getString(CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"
        /**
         * Read through extras!!, so starting this screen with no extras at all throws here.
         */
        topicDescription = intent.extras!!.getString("topicDescriptionMessage")
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        topicUserName = intent.getStringExtra("topicUserName") ?: ""
        topicCreatedDate = intent.getStringExtra("topicCreatedDate") ?: ""
        courseId = intent.getStringExtra(COURSE_ID) ?: ""
        groupTopicId = intent.getStringExtra(CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(CANVAS_GROUP_ID) ?: ""
        threadId =intent.getStringExtra(CANVAS_THREAD_ID) ?: ""
        /**
         * Defaults to false, which hides the like icons.
         */
        allowRating = intent.getBooleanExtra("allowRating", false)

        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text =
            getString(R.string.replies)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text =
            getString(R.string.topics)
        dataBindingDiscussionPost.postNameTxt.text = topicTitle
        dataBindingDiscussionPost.discussionPostToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingDiscussionPost.discussionPostToolbar.createThreadImg.setOnClickListener(
            ActivityActionHandler(this, 6)
        )
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener(
            ActionClickListener6(this, 6)
        )
        /**
         * Offline start shows the full-screen offline layout and hides the in-post network banner;
         * nothing is loaded until a later resume or reconnect.
         */
        if (Util.isDeviceOnline(this)) {
            // call the api to render the discussion thread
            loadThread()
        } else {
            dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionPost.networkLayoutPost.root.visibility = View.GONE
        }
        OmnitureTrack.trackState("course:discussions:post")
    }

    /**
     * A reload happens only when the connection returns after a failure was flagged. A disconnect
     * sets the flag so the next connect reloads.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            // Clearing the flag means further connect events do nothing until another disconnect
            // sets it again.
            setNetworkFailedDueToConnectivity(null)
            loadThread()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * runOnUiThread runs the shared runnable at once when already on the main thread, and
     * otherwise posts it there.
     */
    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
        runOnUiThread(GroupDiscussionTreeRunnable.INSTANCE)
    }

    /**
     * Expects the clicked view's tag to be a CustomTag, or the cast throws; it builds the
     * create-post intent from the screen's ids plus the tag's parent id, subject and name, and
     * launches it through replyLauncher.
     */
    fun replyToPost(replyTxtView: View) {
        val customTag = replyTxtView.tag as CustomTag
        val replyIntent = Intent(
            this,
            CanvasCreatePostActivityGroupDiscussion::class.java
        )
        replyIntent.putExtra(IS_REPLY_SCREEN, true)
        replyIntent.putExtra(CANVAS_AUTH_TOKEN, canvasAuthToken)
        replyIntent.putExtra("MessageContent", topicDescription)
        replyIntent.putExtra(ITEM_TITLE, topicTitle)
        replyIntent.putExtra(COURSE_ID, courseId)
        replyIntent.putExtra(CANVAS_GROUP_TOPIC_ID, groupTopicId)
        replyIntent.putExtra(CANVAS_GROUP_ID, groupId)
        replyIntent.putExtra(CANVAS_THREAD_ID, threadId)
        replyIntent.putExtra(POSTS_TITLE, postingTitle)
        // Brings an existing instance of the create-post screen to the front instead of stacking a
        // second one.
        replyIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        replyIntent.putExtra(PARENT_MESSAGE_ID, customTag.parentId)
        replyIntent.putExtra(SUBJECT, customTag.subject)
        replyIntent.putExtra(USER_GIVEN_NAME, customTag.userGivenName)
        replyIntent.putExtra(BACK_TITLE, getString(R.string.cancel))
        replyLauncher.launch(replyIntent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    /**
     * Recursively maps each child reply's id to this reply's userId. For reply 5 by user 42 with
     * child 9 by user 7, which has child 11, the map gains "9"→"42" and "11"→"7"; a null userId is
     * stored as "null", and a null child entry makes the !! throw.
     */
    fun setSubReplyParentEmployeeId(discussionMessage: DiscussionThreadCanvasBean.View.Reply) {
        val recursiveAuthorId = discussionMessage.userId.toString()
        if (discussionMessage.replies != null) {
            val recursiveRepliesDescription =
                discussionMessage.replies?.toMutableList()
            recursiveRepliesDescription!!.forEachIndexed { index, view ->
                mapParentAuthorEmployeeId[view!!.id.toString()] = recursiveAuthorId
                if (view.replies != null) {
                    setSubReplyParentEmployeeId(view)
                }
            }
        }
    }


    /**
     * Shows the progress spinner and disables the description area and the list, so no taps or
     * refreshes happen while a request runs.
     */
    override fun showDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
            View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
        Util.setAllEnabled(dataBindingDiscussionPost.postDetailListSwipeToRefresh, false)
    }

}
