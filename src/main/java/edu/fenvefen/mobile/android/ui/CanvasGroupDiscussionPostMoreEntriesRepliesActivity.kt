package edu.fenvefen.mobile.android.ui

import android.app.Activity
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

import androidx.activity.result.ActivityResultCallback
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
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.databinding.ActivityPostDetailBinding
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionPostBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UpdateReadStatusViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import edu.fenvefen.mobile.android.widgets.CWebView

import app.ui.callbacks.CallbackObserver
import listeners.EditorToolbarClickListener
import app.listeners.DiscussionRateObserver
import app.listeners.ResourceLoadingObserver
import app.listeners.ResourceObserver
import app.listeners.ResourceStatusObserver
import app.listeners.ResourceStatusObserver2

class CanvasGroupDiscussionPostMoreEntriesRepliesActivity : MenuActivity(), CapellaAirShipListener.PostRefreshListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    var discussionPostBean: DiscussionPostBean? = null
    var authToken: String? = null
    var bearerAuthToken: String? = null
    var entryId: String? = null
    private var moreReplyItems: List<DiscussionThreadCanvasBean.View.Reply>? = null
    var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    var highlightedReplyIds: ArrayList<Int>? = null
    var selectedReplyIds: ArrayList<Int>? = null
    var topicTitle: String? = null
    var topicUserName: String? = null
    var topicCreatedDate: String? = null
    var topicDescription: String? = null
    var topicGradedPoints: String? = null
    var allowRating = false
    var allowPublish = false
    var allowRequireInitialPost = false
    var topicType: String? = null
    var courseTitle: String? = null
    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    var POST_TYPE = 0
    var POST_THREAD_CREATE = 0
    var discussionThreadBean: DiscussionThreadCanvasBean? = null
    var topicResponseBean: DiscussionSingleTopicResponseBean? = null
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel
    var courseId = ""
    var groupTopicId = ""
    var groupId = ""
    var topicId = ""
    var threadId = ""
    var postingTitle = ""
    var courseIdNumber = ""
    var postedEmployeeRole = ""
    var postedEmployeeId = ""
    var loginEmployeeId = CapellaKeyStore.getUserId() ?: ""
    var mainAuthorEmployeeId = "0"
    var messageIdArrayArray: ArrayList<String> = arrayListOf()

    var mapParentAuthorEmployeeId: MutableMap<String, String> = mutableMapOf()
    var instructorId: String = ""
    var instructorRole: String = ""
    var forumId = ""

    var userIdItem = ""
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""

    var snakeDuration = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionPost =
            putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = StringBuilder().append("Bearer ").append(authToken).toString()
        topicDescription = intent.extras!!.getString("topicDescriptionMessage")
        topicGradedPoints = intent.extras!!.getString("topicGradedTopic")
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setColorSchemeColors(getColor(R.color.checkBoxColor))
        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setOnRefreshListener {
            fetchThread()
        }
        if (Util.isHTMLFoundForFormattedView(topicDescription)) {
            dataBindingDiscussionPost.formattedWebView.visibility = View.VISIBLE
            initWebView(topicDescription!!, dataBindingDiscussionPost.formattedWebView)
        }
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        topicUserName = intent.getStringExtra("topicUserName") ?: ""
        topicCreatedDate = intent.getStringExtra("topicCreatedDate") ?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        topicId = intent.getStringExtra("topicID") ?: ""
        allowRating = intent.getBooleanExtra("allowRating", false)
        allowPublish = intent.getBooleanExtra("allowPublish", false)
        allowRequireInitialPost = intent.getBooleanExtra("requireInitialPost", false)
        topicType = intent.getStringExtra("topicType") ?: ""
        moreReplyItems =
            intent.getParcelableArrayListExtra<DiscussionThreadCanvasBean.View.Reply>("MoreReplyItems")
        entryId = moreReplyItems?.firstOrNull()?.id?.toString()
        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text =
            getString(R.string.discussion_details)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text =
            getString(R.string.back)
        dataBindingDiscussionPost.postNameTxt.text =
            topicTitle
        dataBindingDiscussionPost.discussionPostToolbar.courseTitleTxt.text =
            courseTitle
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener {
            topicDescription?.let {
                showEditorPopup(
                    dataBindingDiscussionPost.viewDescriptionTxt,
                    it
                )
            }
        }
        if (Util.isInternetOn(this)) {
            fetchThread()
        } else {
            dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionPost.networkLayoutPost.root.visibility = View.GONE
        }
    }

    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        webView.webViewClient = MailtoWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.setSupportZoom(true)
        webSettings.allowUniversalAccessFromFileURLs
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
        val html = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)
        // Protocol-relative links would not resolve against the empty base URL, so force https
        val finalHtml = if (html.isNullOrBlank()) {
            ""
        } else {
            html.replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://")
                .replace("src='//", "src='https://")
        }
        val templateIS = this.assets.open("html_wrapper_k5.html")
        val header = templateIS.bufferedReader().use { it.readText() }
        val TEMPLATE_PLACEHOLDER = "{\$CONTENT\$}"

        val result = header.replace(TEMPLATE_PLACEHOLDER, finalHtml)
        val historyUrl = String.format("data:text/html; charset=%s, %s", "utf-8", result)
        webView.loadDataWithBaseURL("", result, "text/html", "utf-8", historyUrl)
    }

    private fun callLoggedInSessionUrl(url: String?) {
        val canvasViewModel: CanvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasViewModel::class.java]
        canvasViewModel.getLoginSessionAPI(bearerAuthToken!!, url!!)
            .observe(this, CallbackObserver(this, 2))
    }

    private fun sendEmail(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.type = "text/plain"
        return intent
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onBackPressed() {
        CapellaApplication.contextGetAllNotification?.finish()
        finish()
    }

    fun showPostOptionsDialog(
        reply: View,
        text: String?
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        val items = if (topicResponseBean?.permissions?.update == false) {
            arrayOf("Mark as Unread")
        } else {
            arrayOf("Mark as Unread", "Edit")
        }
        builder.setItems(items) { dialog, which ->
            when (which) {
                0 -> fetchUnreadThread()
                1 -> editReply(reply, text)
            }
        }
        val alert = builder.create()
        alert.show()
    }

    fun editReply(reply: View, messageTitle: String?) {
        val post = reply.tag as CustomTag //Set tag while inflating the Reply
        val intent = Intent(this, CanvasEditReplyPostActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryId)
        intent.putExtra(Constants.POSTS_TITLE, postingTitle)
        intent.putExtra("avatarImageUrl", post.avatarImageUrl)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(Constants.PARENT_MESSAGE_ID, post.parentId)
        intent.putExtra(Constants.SUBJECT, post.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, post.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, post.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, post.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        intent.putExtra("MessageTitle", messageTitle)
        editLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    /** Opens the topic [description] on the details screen (offline: the no-internet dialog). */
    fun showEditorPopup(anchor: View, description: String) {
        EditorToolbarClickListener(this, 6).onClick(anchor)
    }

    fun showItemMenu() {
        // Create an AlertDialog
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Choose an item")
        builder.setItems(arrayOf("Mark as Unread")) { dialog, which ->
            // Handle the click action for each menu item
            when (which) {
                0 -> {
                    markEntryRead()
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun markEntryRead() {

        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionEntryReadAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            entryId!!,
            true
        ).observe(
            this, ResourceLoadingObserver(this, 3)
        )
    }

    fun fetchUnreadThread() {
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionThreadUnReadAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            entryId!!,
            true
        ).observe(
            this, ResourceStatusObserver2(this, 2)
        )
    }

    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
        runOnUiThread { }

    }

    fun replyToPost(subject: View) {

        val post = subject.tag as CustomTag

        val intent = Intent(this, CanvasGroupDiscussionCreatePostActivity::class.java)
        intent.putExtra(Constants.CREATE_ENTRY, false)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryId)
        intent.putExtra(Constants.POSTS_TITLE, postingTitle)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("avatarImageUrl", post.avatarImageUrl)
        intent.putExtra(Constants.PARENT_MESSAGE_ID, post.parentId)
        intent.putExtra(Constants.SUBJECT, post.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, post.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, post.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, post.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        replyLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    private val replyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                val resultCode = result.resultCode
                val intent = result.data
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        fetchThread()
                    }

                    Activity.RESULT_CANCELED -> {
                    }

                    else -> {}
                }
                instructorId = intent?.getStringExtra("InstructorId") ?: ""
                instructorRole = intent?.getStringExtra("InstructorRole") ?: ""
                forumId = intent?.getStringExtra("ForumId") ?: ""
            })

    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                val resultCode = result.resultCode
                val intent = result.data
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        fetchThread()
                    }

                    Activity.RESULT_CANCELED -> {
                    }

                    else -> {}
                }
                instructorId = intent?.getStringExtra("InstructorId") ?: ""
                instructorRole = intent?.getStringExtra("InstructorRole") ?: ""
                forumId = intent?.getStringExtra("ForumId") ?: ""
            })

    private fun fetchThread() {
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionThreadAPI(
            bearerAuthToken!!,
            groupTopicId,
            groupId
        ).observe(
            this, ResourceObserver(this, 1)
        )
    }

    // Custom class to hold the text as a tag on textview view
    inner class CustomTag(
        var parentId: String? = null,
        var userGivenName: String? = null,
        var userGivendate: String? = null,
        var avatarImageUrl: String? = null,
        var userGivenDescription: String? = null,
        var subject: String? = null,
        var courseidentifier: String? = null
    ) {
        override fun toString(): String {
            return "CustomTag(parentId=${parentId}, userGivenName=${userGivenName}," +
                    "userGivendate=${userGivendate},avatarImageUrl=${avatarImageUrl}," +
                    "userGivenDescription=${userGivenDescription}, subject=${subject}, " +
                    "courseidentifier=${courseidentifier})"
        }

    }

    fun openInAppBrowser(dynamicUrl: String) {
        val intent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, dynamicUrl)
        intent.putExtra(Constants.IN_APP_TITLE, topicTitle)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }


    /**
     * Rate Entry Functionality
     */

    fun rateEntry(rateFlag: String) {

        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionRateEntryAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            entryId!!,
            rateFlag
        ).observe(
            this, DiscussionRateObserver(this)
        )
    }


    fun fetchSingleTopic() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getDiscussionThreadSingleTopicAPI(
            bearerAuthToken!!,
            courseId,
            topicId
        ).observe(
            this, ResourceStatusObserver(this, 1)
        )
    }

    fun showDeleteDialog() {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_delete_discussion_topic)
            val btnNo =
                dialog.findViewById<CPTextView>(R.id.cancelTV) as CPTextView
            val btnYes =
                dialog.findViewById<CPTextView>(R.id.continueTV) as CPTextView
            btnYes.setOnClickListener {
                dialog.dismiss()
                fetchSingleTopic()
            }
            btnNo.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun dismissDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)

    }

    override fun showDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
            View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {

        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    fun gereateTree(
        responses: List<DiscussionThreadCanvasBean.View.Reply>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?, level: Int
    ) {
        //Recursive Function
        //01. Add Row view to the responseLayout
        responses!!.forEachIndexed { index, reply ->
            Util.trace("Level : " + level)
            if (reply?.deleted!!.not()) {
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE
                val rowWiseView = LayoutInflater.from(this)
                    .inflate(R.layout.row_reply_post_canvas, null)
                if (level == 1) {
                    if (index != 0) {
                        try {
                            val replyPostMainContainer =
                                rowWiseView.findViewById<LinearLayout>(R.id.postMainContainer)
                            val layoutParams =
                                replyPostMainContainer.layoutParams as LinearLayout.LayoutParams
                            val spacing = resources.getDimension(R.dimen._10dp).toInt()
                            layoutParams.topMargin = spacing
                        } catch (error: Throwable) {
                            error.printStackTrace()
                        }
                    }
                }
                val replyViewTop = rowWiseView.findViewById<View>(R.id.view1)
                if (index == 0) {
                    replyViewTop.visibility = View.GONE
                } else {
                    replyViewTop.visibility = View.VISIBLE
                }
                val replyTitle = rowWiseView.findViewById(R.id.replyTitle) as TextView
                val replyPostDateTxt = rowWiseView.findViewById(R.id.replyPostDateTxt) as TextView
                val replyPostedNameTxt =
                    rowWiseView.findViewById(R.id.replyPostedNameTxt) as TextView
                val replyResponseNameTxt =
                    rowWiseView.findViewById(R.id.replyResponseNameTxt) as TextView
                val replyTextTxt = rowWiseView.findViewById(R.id.replyTextTxt) as TextView
                val replyAttachmentLayout =
                    rowWiseView.findViewById(R.id.replyAttachmentLayout) as RelativeLayout
                val replyAttachmentLinkTxt =
                    rowWiseView.findViewById(R.id.replyAttachmentLinkTxt) as TextView
                val replyAttachmentSizeTxt =
                    rowWiseView.findViewById(R.id.replyAttachmentSizeTxt) as TextView
                val replyRowPostBtnTxt =
                    rowWiseView.findViewById(R.id.replyRowPostBtnTxt) as CPTextView
                val threeDotMenuBtn = rowWiseView.findViewById(R.id.threeDotMenuBtn) as ImageView
                //For Sub Replies
                val replySubListContainer =
                    rowWiseView.findViewById<LinearLayout>(R.id.replySubListContainer)
                val reply_view_formatted_post =
                    rowWiseView.findViewById<TextView>(R.id.reply_view_formatted_post)
                val unreadPostReplyLayout =
                    rowWiseView.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)
                val readStatusMain = rowWiseView.findViewById<ImageView>(R.id.readStatus)

                val likeImageEmpty = rowWiseView.findViewById<ImageView>(R.id.likeImageEmpty)
                val likeImageSelected =
                    rowWiseView.findViewById<ImageView>(R.id.likeImageSelected)
                val likeCountTxtEmpty =
                    rowWiseView.findViewById<TextView>(R.id.likeCountTxtEmpty)
                val likeCountTxtSelected =
                    rowWiseView.findViewById<TextView>(R.id.likeCountTxtSelected)
                val postedReplyEmployeeRoleLayout =
                    rowWiseView.findViewById<LinearLayout>(R.id.postedReplyEmployeeRoleLayout)
                val postedReplyEmployeeRoleTxt =
                    rowWiseView.findViewById<CPTextView>(R.id.postedReplyEmployeeRoleTxt)
                val unreadReplyTxtWithDot =
                    rowWiseView.findViewById<CPTextView>(R.id.unreadReplyTxtWithDot)
                val viewMoreTxt =
                    rowWiseView.findViewById<TextView>(R.id.viewMoreReplyTxt)
                val discussionHtmlWebView =
                    rowWiseView.findViewById<CWebView>(R.id.formattedWebViewReplies)
                val blueDotImageReply =
                    rowWiseView.findViewById<ImageView>(R.id.blueDotImageReply)
                val userinitial =
                    rowWiseView.findViewById<TextView>(R.id.userInitial)
                val userIcon =
                    rowWiseView.findViewById<ImageView>(R.id.userIconLayout)

                val participantObject =
                    participants?.firstOrNull { it.id == reply?.userId }!!

                val existedHightLightedItem =
                    highlightedReplyIds?.firstOrNull { it == reply?.id }
                val existedUnReadItem =
                    selectedReplyIds?.firstOrNull { it == reply?.id }
                replyPostDateTxt.text = Util.convertDateLocalToCSTCanvasDiscussion(
                    Util.convertUtcToLocal(
                        reply?.createdAt,
                        Constants.DATE_FORMAT_AM_PM
                    )
                )
                replyPostedNameTxt.text = participantObject.displayName

                if (reply?.attachments != null) {
                    replyAttachmentLayout.tag = reply.attachments!![0]?.url
                }
                replyAttachmentLayout.setOnClickListener {
                    val url = replyAttachmentLayout.tag.toString()
                    try {
                        openInAppBrowser(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    OmnitureTrack.trackAction("course:discussions:post:open_attachment_link")
                }

                //userIcon
                Glide.with(userIcon)
                    .load(participantObject.avatarImageUrl!!)
                    .placeholder(R.drawable.ic_user_circle_36)
                    .circleCrop()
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
                    })
                    .into(userIcon)

                if (participantObject.avatarImageUrl!!.contains("thumbnail")) {
                    userinitial.visibility = View.INVISIBLE
                    userIcon.visibility = View.VISIBLE
                } else {
                    val userName =
                        if (responseNameTopper != null) responseNameTopper else participantObject.displayName
                    val firstName = userName?.split(" ")!![0]
                    val lastName = userName.split(" ").getOrElse(1) { "" }
                    val firstLetter = firstName.take(1)
                    val secondLetter = lastName.take(1)
                    userinitial.visibility = View.VISIBLE
                    userIcon.visibility = View.INVISIBLE
                    userinitial.text = (firstLetter + secondLetter)
                    replyResponseNameTxt.text =
                        "${getString(R.string.response_to)}${userName}"
                    replyResponseNameTxt.typeface =
                        Typeface.createFromAsset(
                            assets,
                            "fonts/roboto_medium_italic.ttf"
                        )
                }

                replyRowPostBtnTxt.text = getString(R.string.reply)
                val replyMessageText = when {
                    reply?.message == null -> ""
                    reply.message!!.contains(courseId)
                            || reply.message!!.contains(
                        reply.id.toString()
                    )
                            || reply.message == null
                    -> {
                        if (Util.isHTMLTagFound(reply.message).not()) Html.fromHtml(reply.message!!.replace("\n", "<br/>"), 0).toString().trim()
                        else {
                            val spanned = Html.fromHtml(reply.message!!, 0)
                            spanned.toString().trim()
                        }
                    }

                    reply.message != null && reply.message!!.contains("\n")
                            && !reply.message!!.contains("\n")
                            && Util.isHTMLTagFound(reply.message) ->
                        Html.fromHtml(reply.message!!, 0).toString().trim()

                    else -> Html.fromHtml(
                        reply.message!!.replace("\n", "<br/>"), 0
                    ).toString().trim()
                }
                replyTitle.text = replyMessageText
                replyTextTxt.visibility = View.GONE
                if (reply?.userId == null && mapParentAuthorEmployeeId.containsKey(reply?.id.toString())) {
                    val parentAuthorId = reply?.id
                    val mainAuthor = mapParentAuthorEmployeeId[parentAuthorId.toString()]
                }

                if (existedHightLightedItem != null && existedUnReadItem == null || existedHightLightedItem != null && existedUnReadItem != null) {
                    blueDotImageReply.visibility = View.VISIBLE
                    val rowUserNameTxt = rowWiseView.findViewById(R.id.replyTitle) as TextView
                    rowUserNameTxt.setTypeface(rowUserNameTxt.typeface, Typeface.BOLD)
                } else {
                    blueDotImageReply.visibility = View.INVISIBLE
                    val rowUserNameTxt = rowWiseView.findViewById(R.id.replyTitle) as TextView
                    rowUserNameTxt.setTypeface(rowUserNameTxt.typeface, Typeface.NORMAL)
                }

                if (allowRating) {
                    val isImageSelected = discussionThreadBean?.entryRatings?.get(reply?.id.toString()) == 1
                    if (isImageSelected) {
                        likeImageSelected.visibility = View.VISIBLE
                        likeCountTxtSelected.visibility = View.VISIBLE
                        if (reply?.ratingCount != null) {
                            likeCountTxtSelected.text = "(${reply.ratingCount})"
                        } else {
                            likeCountTxtSelected.visibility = View.GONE
                        }
                    } else {
                        likeImageEmpty.visibility = View.VISIBLE
                        likeCountTxtEmpty.visibility = View.VISIBLE
                        if (reply?.ratingCount != null) {
                            likeCountTxtEmpty.text = "(${reply.ratingCount})"
                        } else {
                            likeCountTxtSelected.visibility = View.GONE
                        }
                    }
                } else {
                    likeImageEmpty.visibility = View.GONE
                    likeImageSelected.visibility = View.GONE
                }
                when (topicResponseBean?.permissions?.reply) {
                    false -> {
                        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.GONE
                        replyRowPostBtnTxt.visibility = View.GONE
                    }

                    else -> {
                        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
                        replyRowPostBtnTxt.visibility = View.VISIBLE
                    }
                }
                if (reply?.attachments != null) {
                    replyAttachmentLayout.visibility = View.VISIBLE
                    replyAttachmentLinkTxt.text = reply.attachments!![0]?.filename.toString()
                    replyAttachmentSizeTxt.text = reply.attachments!![0]?.size.toString()
                    replyAttachmentLayout.contentDescription = StringBuilder()
                        .append(reply.attachments!![0]?.filename)
                        .append(reply.attachments!![0]?.size)
                        .append(getString(R.string.ada_link_will_open_browser)).toString()
                } else {
                    replyAttachmentLayout.visibility = View.GONE
                }

                if (reply?.message != null && Util.isHTMLFoundForFormattedView(reply.message)) {
                    replyTitle.visibility = View.GONE
                    discussionHtmlWebView.visibility = View.VISIBLE
                    initWebView(reply.message!!, discussionHtmlWebView)
                } else {
                    reply_view_formatted_post.visibility = View.GONE
                    replyTitle.visibility = View.VISIBLE
                }

                reply_view_formatted_post.setOnClickListener {
                    val urlIntent = Intent(
                        this@CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
                        CanvasWebViewActivity::class.java
                    )
                    urlIntent.putExtra("topicTitle", topicTitle)
                    urlIntent.putExtra(
                        "topicDescriptionMessage",
                        reply?.message
                    )
                    urlIntent.putExtra("courseTitle", courseTitle)
                    urlIntent.putExtra("authtoken", authToken)
                    startActivity(urlIntent)
                    overridePendingTransition(R.anim.slide_up, 0)

                }

                val post = CustomTag()
                post.parentId = reply?.id.toString()
                post.userGivenName = participantObject.displayName ?: ""
                post.avatarImageUrl = participantObject.avatarImageUrl ?: ""
                post.userGivendate = Util.convertDateLocalToCSTCanvasDiscussion(
                    Util.convertUtcToLocal(
                        reply?.createdAt,
                        Constants.DATE_FORMAT_AM_PM
                    )
                )
                post.userGivenDescription = replyMessageText

                post.subject = ""
                post.courseidentifier = courseId
                replyRowPostBtnTxt.tag = post

                replyRowPostBtnTxt.setOnClickListener {
                    entryId = reply?.id.toString()
                    replyToPost(replyRowPostBtnTxt)
                    OmnitureTrack.trackAction("course:discussions:post:reply_post")
                }

                threeDotMenuBtn.setOnClickListener {
                    entryId = reply?.id.toString()
                    showPostOptionsDialog(replyRowPostBtnTxt, participantObject.displayName ?: "")
                }
                subLayoutContainer.addView(rowWiseView)

                likeImageEmpty.setOnClickListener {
                    entryId = reply?.id.toString()
                    rateEntry("1")
                    OmnitureTrack.trackAction("course:discussions:post:like_count")

                }
                likeImageSelected.setOnClickListener {
                    entryId = reply?.id.toString()
                    rateEntry("0")
                    OmnitureTrack.trackAction("course:discussions:post:like_count")

                }
                viewMoreTxt.setOnClickListener {
                    startActivity(Intent(
                        this@CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
                        CanvasGroupDiscussionPostMoreEntriesRepliesActivity::class.java
                    ).also { intent ->
                        intent.putParcelableArrayListExtra("MoreReplyItems", reply?.replies?.let { ArrayList(it) })
                        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
                        intent.putExtra("MessageContent", topicDescription)
                        intent.putExtra(Constants.ITEM_TITLE, topicDescription)
                        intent.putExtra("CourseTitle", courseTitle)
                        intent.putExtra("topicType", topicType)
                        intent.putExtra("allowRating", allowRating)
                        intent.putExtra("topicTitle", topicTitle)
                        intent.putExtra("topicUserName", topicUserName)
                        intent.putExtra("topicCreatedDate", reply?.createdAt)
                        intent.putExtra(Constants.COURSE_ID, courseId)
                        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
                        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
                        intent.putExtra("topicID", topicId)
                        intent.putExtra("topicGradedTopic", topicGradedPoints)

                    })
                }
                val replies = reply?.replies
                if (replies != null) {
                    //If having more replies
                    if (level > 2) {
                        viewMoreTxt.visibility = View.VISIBLE
                    } else {
                        gereateTree(replies, replySubListContainer, participantObject.displayName, level + 1)
                    }
                }
            }
        }
    }

    fun bindPostDetails() {

        messageIdArrayArray.clear()
        val postScreenContainer =
            findViewById<LinearLayout>(R.id.postMainContainer)
        postScreenContainer.visibility = View.VISIBLE
        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.postedNameTxt).text = topicUserName
        findViewById<CPTextView>(R.id.postDateTxt).text = Util.convertDateLocalToCSTCanvasDiscussion(
            Util.convertUtcToLocal(
                topicCreatedDate, Constants.DATE_FORMAT_AM_PM))

        val postTitleDesc: String = topicDescription?.let {
            var modifiedStr = it.replace("\n", "<br/>")
            if (topicDescription != null && topicDescription!!.contains("\n")
                && !topicDescription!!.contains("\n")
            ) {
                modifiedStr = topicDescription!!.replace("\n", "<br/>")
            }
            Html.fromHtml(modifiedStr, 0).toString()
        } ?: ""

        findViewById<CPTextView>(R.id.postTitle).text = topicTitle

        if (topicGradedPoints.isNullOrEmpty().not()) {
            findViewById<CPTextView>(R.id.topicGradePoints).text = "$topicGradedPoints pts"

        } else {
            findViewById<CPTextView>(R.id.topicGradePoints).visibility = View.GONE
        }

        val customTag = CustomTag()
        customTag.parentId = topicId
        customTag.userGivenName = topicUserName ?: ""
        customTag.avatarImageUrl = ""
        customTag.userGivendate = Util.convertDateLocalToCSTCanvasDiscussion(
            Util.convertUtcToLocal(
                topicCreatedDate, Constants.DATE_FORMAT_AM_PM))
        customTag.userGivenDescription = topicDescription ?: ""
        customTag.subject = "RE: $topicTitle"
        customTag.courseidentifier = courseId
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = customTag
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener {
            entryId = moreReplyItems?.firstOrNull()?.id?.toString()
            replyToPost(findViewById(R.id.replyPostBtnTxt))
        }

        if (topicDescription != null && Util.isHTMLFoundForFormattedView(topicDescription)) {
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.postBodyTextTxt).text = postTitleDesc
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener {
            if (it.getTag(R.id.tag_first) != null) {
                var discpText = topicDescription
                val urlIntent =
                    Intent(applicationContext, CanvasWebViewActivity::class.java)
                urlIntent.putExtra("topicTitle", topicTitle)
                urlIntent.putExtra(
                    "topicDescriptionMessage",
                    discpText
                )
                urlIntent.putExtra("courseTitle", courseTitle)
                urlIntent.putExtra("authtoken", authToken)
                startActivity(urlIntent)
                overridePendingTransition(R.anim.slide_up, 0)
            }
        }

        val sectionItem = moreReplyItems
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        sectionItem!!.forEachIndexed { _, reply ->
            if (reply?.deleted?.not() == true) {
                // Replies without an author are compared against 0 and never match a participant
                val participantObject =
                    participants?.firstOrNull { it.id == (reply?.userId ?: 0) }!!
                val participantName = participantObject.displayName
                val subList = ArrayList<DiscussionThreadCanvasBean.View.Reply>()
                if (reply.deleted?.not() == true) {
                    reply.let {
                        subList.add(
                            DiscussionThreadCanvasBean.View.Reply()
                                .apply {
                                    id = reply.id
                                    parentId = reply.parentId
                                    editorId = it.editorId
                                    userId = it.userId
                                    createdAt = it.createdAt
                                    updatedAt = it.updatedAt
                                    ratingCount = it.ratingCount
                                    ratingSum = it.ratingSum
                                    message = it.message
                                    attachment = it.attachment
                                    attachments = it.attachments
                                    replies = it.replies
                                    parentAuthorEmployeeId = it.parentAuthorEmployeeId
                                })
                    }
                }

                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility =
                    View.GONE
                mainAuthorEmployeeId = reply.userId.toString()
                subList.forEachIndexed { index, replyItem ->
                    replyItem?.parentAuthorEmployeeId =
                        mainAuthorEmployeeId
                    subList[index] = replyItem
                    setSubReplyParentEmployeeId(replyItem)
                }

                val replyListContainer =
                    findViewById<LinearLayout>(R.id.replyListContainer)
                gereateTree(subList, replyListContainer, participantName, 1)
            }
        }
    }

    fun setSubReplyParentEmployeeId(replyItem: DiscussionThreadCanvasBean.View.Reply) {
        val parentAuthorEmployeeId = replyItem.userId
        if (replyItem.replies != null) {
            val subList = replyItem.replies!!
            subList.forEachIndexed { _, item ->
                mapParentAuthorEmployeeId[item!!.id.toString()] = parentAuthorEmployeeId.toString()
                if (item.replies != null) {
                    setSubReplyParentEmployeeId(item)
                }
            }
        }
    }

    inner class MailtoWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.stopLoading()
            if (url.contains("mailto:") || url.startsWith("mailto:")) {
                val mailTo = MailTo.parse(url)
                val i = sendEmail(mailTo.to)
                i.data = Uri.parse("mailto:${mailTo.to}")
                try {
                    startActivity(Intent.createChooser(i, "Email:"))
                } catch (ane: ActivityNotFoundException) {
                    Toast.makeText(
                        this@CanvasGroupDiscussionPostMoreEntriesRepliesActivity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                view.reload()
            } else {
                callLoggedInSessionUrl(url)
            }
            return false
        }
    }

}
