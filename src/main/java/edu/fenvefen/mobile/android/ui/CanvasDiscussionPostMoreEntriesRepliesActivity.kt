package edu.fenvefen.mobile.android.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.urbanairship.push.NotificationInfo

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityPostDetailBinding
import edu.fenvefen.mobile.android.repository.model.DiscussionParticipantsCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean.View.Reply
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import edu.fenvefen.mobile.android.widgets.CWebView

import app.click.AssignmentOrReplyClickListener
import app.listeners.ActionClickListener4
import app.listeners.ActivityActionClickListener
import app.listeners.ActivityActionClickListener5
import app.listeners.ActivityResourceObserver
import app.listeners.CanvasRefreshResultListener
import app.listeners.DialogClickListener0
import app.listeners.DiscussionClickListener
import app.listeners.DiscussionClickListener2
import app.listeners.DiscussionPostPopupClickListener
import app.listeners.MoreRepliesOrConfirmClickListener
import app.listeners.MoreRepliesRowClickListener
import app.listeners.MultiResourceObserver3
import app.listeners.ResourceDispatchObserver
import app.listeners.ResourceObserver10
import app.listeners.ResponseObserver
import app.listeners.SessionTokenObserver
import app.listeners.SwipeRefreshListener
import app.listeners.ViewClickDispatcher2
import app.listeners.ReplyToPostClickListener
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

/**
 * A course sub-thread: the replies under one entry of a course topic ("MoreReplyItems"), opened
 * from the thread's "view more" and from itself for deeper levels. Like, read and unread, edit,
 * delete and reply work as in the thread; the entries are reloaded from the topic's view.
 */
class CanvasDiscussionPostMoreEntriesRepliesActivity : MenuActivity(), CapellaAirShipListener.PostRefreshListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    var authToken: String? = null
    val canvasAuthToken: String?
        get() = authToken
    var bearerAuthToken: String? = null
    var entryId: String? = null
    var replyId: String? = null
    var likedReplyId: String? = null
    var courseId: String = ""
    var topicId: String = ""
    var courseTitle: String? = null
    var topicTitle: String? = null
    var topicUserName: String? = null
    var topicCreatedDate: String? = null
    var topicDescriptionMessage: String? = null
    var gradedTopic: String? = null
    var allowRating = false
    var allowPublish = false
    var requireInitialPost = false
    var topicType: String? = null
    val messageContent: String?
        get() = topicDescriptionMessage
    val itemTitle: String?
        get() = topicTitle
    var formattedMessageBody: String? = null

    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS

    var moreReplyItems: ArrayList<Reply>? = null
    var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    var discussionThreadBean: DiscussionThreadCanvasBean? = null
    var participantsList: ArrayList<DiscussionParticipantsCanvasBean>? = null
    var unreadEntriesList: ArrayList<Int>? = null
    var forcedEntriesList: ArrayList<Int>? = null
    val selectedReplyIds: ArrayList<Int>?
        get() = unreadEntriesList
    val unreadReplyIds: ArrayList<Int>?
        get() = forcedEntriesList
    var singleTopicBean: DiscussionSingleTopicResponseBean? = null
    val discussionSingleTopicResponse: DiscussionSingleTopicResponseBean?
        get() = singleTopicBean
    val topicData: DiscussionSingleTopicResponseBean?
        get() = singleTopicBean

    var replyInProgress = false
    var successMessage = ""
    var failureMessage = ""
    var networkFailureMessage = ""
    var messageDuration = 3000
    val defaultPopupDelay = 3000
    var popupDelay = defaultPopupDelay

    /** Replies and edits made from here return RESULT_OK to the screen that opened this one. */
    private val refreshResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CanvasRefreshResultListener(this, 1).onActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionPost =
            putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $authToken"
        topicDescriptionMessage = intent.getStringExtra("topicDescriptionMessage")
        gradedTopic = intent.getStringExtra("topicGradedTopic")
        courseTitle = intent.getStringExtra("CourseTitle") ?: ""
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        topicUserName = intent.getStringExtra("topicUserName") ?: ""
        topicCreatedDate = intent.getStringExtra("topicCreatedDate") ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent.getStringExtra("topicID") ?: ""
        allowRating = intent.getBooleanExtra("allowRating", false)
        allowPublish = intent.getBooleanExtra("allowPublish", false)
        requireInitialPost = intent.getBooleanExtra("requireInitialPost", false)
        topicType = intent.getStringExtra("topicType") ?: ""
        moreReplyItems = intent.getParcelableArrayListExtra("MoreReplyItems")
        participants = intent.getParcelableArrayListExtra("Participants")

        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setColorSchemeColors(getColor(R.color.checkBoxColor))
        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setOnRefreshListener(SwipeRefreshListener(this, 1))
        if (Util.isHTMLFoundForFormattedView(topicDescriptionMessage)) {
            dataBindingDiscussionPost.formattedWebView.visibility = View.VISIBLE
            initWebView(topicDescriptionMessage!!, dataBindingDiscussionPost.formattedWebView)
        }
        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text = getString(R.string.discussion_details)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text =
            intent.getStringExtra(Constants.BACK_TITLE) ?: getString(R.string.back)
        dataBindingDiscussionPost.discussionPostToolbar.courseTitleTxt.text = courseTitle
        dataBindingDiscussionPost.postNameTxt.text = topicTitle
        dataBindingDiscussionPost.discussionPostToolbar.backButtonLayout.setOnClickListener { onBackPressed() }
        dataBindingDiscussionPost.discussionPostToolbar.dotImg.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Choose an item")
            builder.setItems(arrayOf("Mark all as Unread"), DialogClickListener0(this, 1))
            builder.create().show()
        }
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener(ViewClickDispatcher2(this, 5))
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener(DiscussionClickListener(this, 2))

        if (Util.isInternetOn(this)) {
            refreshPosts()
        } else {
            dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionPost.networkLayoutPost.root.visibility = View.GONE
        }
        OmnitureTrack.trackState("canvas:discussion:details")
    }

    private fun viewModel(): DiscussionsViewModelCanvasLMS {
        discussionsViewModelCanvas = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[DiscussionsViewModelCanvasLMS::class.java]
        return discussionsViewModelCanvas
    }

    /** Reloads the topic's view; the sub-thread is then taken from it again. */
    fun refreshPosts() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        viewModel().getDiscussionThreadAPI(bearerAuthToken!!, courseId, topicId)
            .observe(this, ResourceDispatchObserver(this, 3))
    }

    /** The reloaded view is in; the topic (for its permissions) is fetched before binding. */
    fun showDiscussionThread() {
        discussionThreadBean?.participants?.let { participants = ArrayList(it) }
        val rootId = moreReplyItems?.firstOrNull()?.id
        val found = findReply(discussionThreadBean?.view?.map { it.asReply() }, rootId)
        moreReplyItems = if (found != null) arrayListOf(found) else arrayListOf()
        viewModel().getDiscussionThreadSingleTopicAPI(bearerAuthToken!!, courseId, topicId)
            .observe(this, MultiResourceObserver3(this, 2))
    }

    private fun DiscussionThreadCanvasBean.View.asReply() = Reply(
        id, userId, parentId, editorId, createdAt, updatedAt, message, ratingCount, ratingSum,
        deleted, attachment, attachments, replies, parentAuthorEmployeeId
    )

    private fun findReply(replies: List<Reply>?, id: Int?): Reply? {
        replies?.forEach { reply ->
            if (reply.id == id) return reply
            findReply(reply.replies, id)?.let { return it }
        }
        return null
    }

    fun bindSingleTopic() {
        findViewById<LinearLayout>(R.id.postMainContainer).visibility = View.VISIBLE
        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.postedNameTxt).text = topicUserName
        val createdDate = Util.convertDateLocalToCSTCanvasDiscussion(
            Util.convertUtcToLocal(topicCreatedDate, Constants.DATE_FORMAT_AM_PM)
        )
        findViewById<CPTextView>(R.id.postDateTxt).text = createdDate
        findViewById<CPTextView>(R.id.postTitle).text = topicTitle
        if (!gradedTopic.isNullOrEmpty()) {
            findViewById<CPTextView>(R.id.topicGradePoints).text = "$gradedTopic pts"
        } else {
            findViewById<CPTextView>(R.id.topicGradePoints).visibility = View.GONE
        }
        if (topicDescriptionMessage != null && Util.isHTMLFoundForFormattedView(topicDescriptionMessage)) {
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.postBodyTextTxt).text = topicDescriptionMessage?.let {
            Html.fromHtml(it.replace("\n", "<br/>"), 0).toString()
        } ?: ""
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = CustomTag(
            moreReplyItems?.firstOrNull()?.id?.toString() ?: topicId, topicUserName ?: "", createdDate ?: "",
            "", topicDescriptionMessage ?: "", "RE: $topicDescriptionMessage", courseId
        )
        if (singleTopicBean?.permissions?.reply == false) {
            findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.GONE
        }

        val container = findViewById<LinearLayout>(R.id.replyListContainer)
        container.removeAllViews()
        findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE
        moreReplyItems?.forEach { reply ->
            if (reply.deleted != true) {
                val participant = participants?.firstOrNull { it.id == (reply.userId ?: 0) }
                gereateTree(listOf(reply), container, participant?.displayName, 1)
            }
        }
    }

    fun gereateTree(responses: List<Reply>?, subLayoutContainer: LinearLayout, responseNameTopper: String?, level: Int) {
        responses?.forEachIndexed { index, reply ->
            if (reply.deleted == true) return@forEachIndexed
            findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE
            val rowView = LayoutInflater.from(this).inflate(R.layout.row_reply_post_canvas, null)
            rowView.findViewById<View>(R.id.view1).visibility = if (index == 0) View.GONE else View.VISIBLE
            val replyTitle = rowView.findViewById<CPTextView>(R.id.replyTitle)
            val replyPostDateTxt = rowView.findViewById<CPTextView>(R.id.replyPostDateTxt)
            val replyPostedNameTxt = rowView.findViewById<CPTextView>(R.id.replyPostedNameTxt)
            val replyResponseNameTxt = rowView.findViewById<TextView>(R.id.replyResponseNameTxt)
            val replyAttachmentLayout = rowView.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
            val replyAttachmentLinkTxt = rowView.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
            val replyAttachmentSizeTxt = rowView.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
            val replyRowPostBtnTxt = rowView.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
            val threeDotMenuBtn = rowView.findViewById<ImageView>(R.id.threeDotMenuBtn)
            val replySubListContainer = rowView.findViewById<LinearLayout>(R.id.replySubListContainer)
            val formattedPost = rowView.findViewById<CPTextView>(R.id.reply_view_formatted_post)
            val likeImageEmpty = rowView.findViewById<ImageView>(R.id.likeImageEmpty)
            val likeImageSelected = rowView.findViewById<ImageView>(R.id.likeImageSelected)
            val likeCountTxtEmpty = rowView.findViewById<CPTextView>(R.id.likeCountTxtEmpty)
            val likeCountTxtSelected = rowView.findViewById<CPTextView>(R.id.likeCountTxtSelected)
            val viewMoreReplyTxt = rowView.findViewById<CPTextView>(R.id.viewMoreReplyTxt)
            val formattedWebView = rowView.findViewById<CWebView>(R.id.formattedWebViewReplies)
            val blueDotImage = rowView.findViewById<ImageView>(R.id.blueDotImageReply)
            val userInitial = rowView.findViewById<TextView>(R.id.userInitial)
            val userIconLayout = rowView.findViewById<ImageView>(R.id.userIconLayout)

            val participant = participants?.firstOrNull { it.id == reply.userId }
                ?: DiscussionThreadCanvasBean.Participant(reply.userId, "", "")
            val postedDate = Util.convertDateLocalToCSTCanvasDiscussion(
                Util.convertUtcToLocal(reply.createdAt, Constants.DATE_FORMAT_AM_PM)
            )
            replyPostDateTxt.text = postedDate
            replyPostedNameTxt.text = participant.displayName

            Glide.with(userIconLayout).load(participant.avatarImageUrl ?: "")
                .placeholder(R.drawable.ic_user_circle_36).circleCrop()
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(userIconLayout)
            if (participant.avatarImageUrl?.contains("thumbnail") == true) {
                userInitial.visibility = View.INVISIBLE
                userIconLayout.visibility = View.VISIBLE
            } else {
                val names = (participant.displayName ?: "").split(" ")
                userInitial.visibility = View.VISIBLE
                userIconLayout.visibility = View.INVISIBLE
                userInitial.text = names[0].take(1) + names.getOrElse(1) { "" }.take(1)
                replyResponseNameTxt.text = getString(R.string.response_to) + (responseNameTopper ?: participant.displayName)
                replyResponseNameTxt.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
            }

            replyTitle.text = reply.message?.let { Html.fromHtml(it.replace("\n", "<br/>"), 0).toString().trim() } ?: ""
            val unread = selectedReplyIds?.firstOrNull { it == reply.id } != null
            if (unread) {
                blueDotImage.visibility = View.VISIBLE
                replyTitle.setTypeface(replyTitle.typeface, Typeface.BOLD)
            } else {
                blueDotImage.visibility = View.INVISIBLE
                replyTitle.setTypeface(replyTitle.typeface, Typeface.NORMAL)
            }

            if (allowRating) {
                if (discussionThreadBean?.entryRatings?.get(reply.id.toString()) == 1) {
                    likeImageSelected.visibility = View.VISIBLE
                    likeCountTxtSelected.visibility = View.VISIBLE
                    likeCountTxtSelected.text = "(${reply.ratingCount})"
                } else {
                    likeImageEmpty.visibility = View.VISIBLE
                    if (reply.ratingCount != null) {
                        likeCountTxtEmpty.text = "(${reply.ratingCount})"
                    } else {
                        likeCountTxtEmpty.visibility = View.GONE
                    }
                }
            } else {
                likeImageEmpty.visibility = View.GONE
                likeImageSelected.visibility = View.GONE
            }
            replyRowPostBtnTxt.visibility =
                if (singleTopicBean?.permissions?.reply == false) View.GONE else View.VISIBLE

            val attachment = reply.attachments?.firstOrNull()
            if (attachment != null) {
                replyAttachmentLayout.visibility = View.VISIBLE
                replyAttachmentLayout.tag = attachment.url
                replyAttachmentLinkTxt.text = attachment.filename.toString()
                replyAttachmentSizeTxt.text = attachment.size.toString()
                replyAttachmentLayout.contentDescription =
                    attachment.filename.toString() + attachment.size.toString() + getString(R.string.ada_link_will_open_browser)
                replyAttachmentLayout.setOnClickListener(ActivityActionClickListener(this, 4))
            } else {
                replyAttachmentLayout.visibility = View.GONE
            }

            if (reply.message != null && Util.isHTMLFoundForFormattedView(reply.message)) {
                replyTitle.visibility = View.GONE
                formattedWebView.visibility = View.VISIBLE
                initWebView(reply.message!!, formattedWebView)
            } else {
                formattedPost.visibility = View.GONE
                replyTitle.visibility = View.VISIBLE
            }
            formattedPost.setOnClickListener {
                formattedMessageBody = reply.message
                ActionClickListener4(this, 2).onClick(it)
            }

            replyRowPostBtnTxt.text = getString(R.string.reply)
            replyRowPostBtnTxt.tag = CustomTag(
                reply.id.toString(), participant.displayName ?: "", postedDate,
                participant.avatarImageUrl ?: "", reply.message ?: "", "", courseId
            )
            replyRowPostBtnTxt.setOnClickListener(ReplyToPostClickListener(this, reply, replyRowPostBtnTxt))
            threeDotMenuBtn.setOnClickListener(MoreRepliesRowClickListener(this, reply, participant, replyRowPostBtnTxt, index))
            likeImageEmpty.setOnClickListener(DiscussionClickListener2(this, reply, 0))
            likeImageSelected.setOnClickListener(AssignmentOrReplyClickListener(this, reply, 1))
            viewMoreReplyTxt.setOnClickListener(MoreRepliesOrConfirmClickListener(this, reply, 0))
            subLayoutContainer.addView(rowView)

            if (reply.replies != null) {
                if (level > 2) {
                    viewMoreReplyTxt.visibility = View.VISIBLE
                } else {
                    gereateTree(reply.replies, replySubListContainer, participant.displayName, level + 1)
                }
            }
        }
    }

    // Opens the reply editor for the post whose reply button carries the CustomTag
    fun replyToPost(replyButton: View) {
        val tag = replyButton.tag as CustomTag
        val intent = Intent(this, if (userType == "faculty") CanvasCreatePostFacultyActivity::class.java else CanvasCreatePostActivity::class.java)
        intent.putExtra(Constants.CREATE_ENTRY, false)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra("MessageContent", topicDescriptionMessage)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, tag.parentId)
        intent.putExtra("avatarImageUrl", tag.avatarImageUrl)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId)
        intent.putExtra(Constants.SUBJECT, tag.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        replyInProgress = false
        refreshResultLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    fun openEditReply(replyRowView: View, messageTitle: String?) {
        val tag = replyRowView.tag as CustomTag
        val intent = Intent(this, CanvasEditReplyPostActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra("MessageContent", topicDescriptionMessage)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryId)
        intent.putExtra("avatarImageUrl", tag.avatarImageUrl)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId)
        intent.putExtra(Constants.SUBJECT, tag.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        intent.putExtra("MessageTitle", messageTitle)
        refreshResultLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    fun openReplyEditor(replyRowView: View, messageTitle: String?) {
        openEditReply(replyRowView, messageTitle)
    }

    /** Own replies: mark unread, edit and delete (edit and delete need the update permission). */
    fun showItemOptionsMenu(replyRowView: View, message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        val items = if (discussionSingleTopicResponse?.permissions?.update == false) {
            arrayOf("Mark as Unread")
        } else {
            arrayOf("Mark as Unread", "Edit", "Delete")
        }
        builder.setItems(items, DiscussionPostPopupClickListener(this, replyRowView, message))
        builder.create().show()
    }

    fun showMarkUnreadMenu() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        builder.setItems(arrayOf("Mark as Unread")) { _, _ -> markEntryRead() }
        builder.create().show()
    }

    /** The third item of the own-reply menus deletes the reply. */
    fun handleThirdPopupOption() {
        showDeleteTopicDialog()
    }

    fun showDeleteTopicDialog() {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_delete_discussion_topic)
            dialog.findViewById<CPTextView>(R.id.continueTV).setOnClickListener(ActivityActionClickListener5(this, dialog, 0))
            dialog.findViewById<CPTextView>(R.id.cancelTV).setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Marks the chosen reply unread again. */
    fun markEntryRead() {
        viewModel().getDiscussionThreadUnReadAPI(bearerAuthToken!!, courseId, topicId, entryId!!, true)
            .observe(this, ActivityResourceObserver(this, 1))
    }

    fun markAsRead(forcedReadState: Boolean) {
        viewModel().getDiscussionEntryReadAPI(bearerAuthToken!!, courseId, topicId, entryId!!, forcedReadState)
            .observe(this, ActivityResourceObserver(this, 1))
    }

    fun updateReadStatus(forcedReadState: Boolean) {
        markAsRead(forcedReadState)
    }

    fun onReadStatusUpdated() {
        refreshPosts()
    }

    fun loadAllUnreadEntries() {
        viewModel().getDiscussionAllEntriesUnReadAPI(bearerAuthToken!!, courseId, topicId, true)
            .observe(this, ResponseObserver(this, 2))
    }

    fun likeReply(rating: String) {
        rateEntry(likedReplyId, rating)
    }

    fun rateReply(rating: String) {
        rateEntry(replyId, rating)
    }

    private fun rateEntry(id: String?, rating: String) {
        entryId = id
        viewModel().getDiscussionRateEntryAPI(bearerAuthToken!!, courseId, topicId, id!!, rating)
            .observe(this, ResourceObserver10(this, 2))
    }

    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = MailtoWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        val content = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
            .replace("href=\"//", "href=\"https://").replace("src=\"//", "src=\"https://")
        val html = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
            .replace("{\$CONTENT\$}", content)
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
    }

    inner class MailtoWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.stopLoading()
            if (url.startsWith("mailto:")) {
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${mailTo.to}"))
                try {
                    startActivity(Intent.createChooser(intent, "Email:"))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@CanvasDiscussionPostMoreEntriesRepliesActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
            } else {
                ViewModelProvider(this@CanvasDiscussionPostMoreEntriesRepliesActivity, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[CanvasViewModel::class.java]
                    .getLoginSessionAPI(bearerAuthToken!!, url)
                    .observe(this@CanvasDiscussionPostMoreEntriesRepliesActivity, SessionTokenObserver(this@CanvasDiscussionPostMoreEntriesRepliesActivity))
            }
            return false
        }
    }

    /** Opens a link of a post, signed in through the Canvas session URL. */
    fun openSessionUrl(sessionUrl: String) {
        val intent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, sessionUrl)
        intent.putExtra(Constants.IN_APP_TITLE, topicTitle)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    private val userType: String?
        get() = intent.getStringExtra("user_type") ?: Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE)

    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
    }

    inner class CustomTag(
        var parentId: String? = null,
        var userGivenName: String? = null,
        var userGivendate: String? = null,
        var avatarImageUrl: String? = null,
        var userGivenDescription: String? = null,
        var subject: String? = null,
        var courseidentifier: String? = null
    )
}
