/*
 * Shows one discussion topic and its tree of replies: onCreate reads the topic's text, flags and
 * ids from the launching intent, loadDiscussionThread requests the thread through an
 * activity-scoped view model, and bindPostAndReplies draws the topic header and hands each
 * top-level entry to the recursive gereateTree. Replies whose message holds HTML are drawn in web
 * views, and their LinkInterceptingWebViewClient sends every tapped link to email, a session call
 * or the in-app browser. Drawing depends on fields filled before the bind: discussionViews,
 * participantsList, discussionThread, discussionSingleTopicResponse and the selected and unread id
 * lists. Marking entries read or unread, and any launched screen that returns RESULT_OK, end in
 * loadDiscussionThread, so the list is rebuilt from scratch instead of patched. A connectivity
 * receiver lives between onResume and onPause and triggers one reload when the network comes back
 * after a loss.
 */
package edu.fenvefen.mobile.android.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionPostBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean.View.Reply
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

import app.listeners.CanvasActionClickListener
import app.listeners.CanvasResourceObserver3
import app.listeners.ClickActionListener
import app.listeners.DeleteDiscussionClickListener
import app.listeners.DiscussionReplyPopupListener
import app.listeners.ReplyActionClickListener
import app.listeners.ReplyAllReadClickListener
import app.listeners.ReplyClickListener
import app.listeners.ReplyTreeRowClickListener
import app.listeners.ResourceObserver3
import app.listeners.ResponseObserver

/**
 * Deprecation warnings are silenced for the whole class, which uses older platform calls such as
 * CONNECTIVITY_ACTION broadcasts, WebSettings.pluginState, onBackPressed and
 * overridePendingTransition.
 */
@Suppress("DEPRECATION")
class CanvasDiscussionPostEntriesRepliesTreeActivity : MenuActivity(), View.OnClickListener,
    CapellaAirShipListener.PostRefreshListener, ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        /**
         * Only the attachment at this index is read from a reply's attachments list, so a reply
         * with several files shows just its first one.
         */
        const val INITIAL_INDEX: Int = 0
    }

    var discussionPostBean: DiscussionPostBean? = null
    /**
     * Raw token from the intent, passed on to other screens as is; API calls use bearerAuthToken
     * instead, which onCreate builds by prefixing this value.
     */
    var authToken: String? = null
    var bearerAuthToken: String? = null
    var entryId: String? = null
    /**
     * Compared with faculty in onClick; that value adds Edit and Delete to the toolbar menu.
     */
    var userType: String? = null
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE: Int = 0
    /**
     * Read-write view over POST_TYPE; both names share one backing value, so a change through
     * either is seen through the other.
     */
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    val postThreadCreate: Int
        get() = POST_THREAD_CREATE
    var postingEnabled: Boolean = false
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Top-level entries of the thread; bindPostAndReplies dereferences it with !!, so it must be
     * filled before a bind.
     */
    var discussionViews: List<DiscussionThreadCanvasBean.View>? = null
    /**
     * Searched by user id for every row to get display names and avatar URLs; the participants
     * property reads and writes this same list.
     */
    private var participantsList: ArrayList<DiscussionThreadCanvasBean.Participant>? = null
    var participants: ArrayList<DiscussionThreadCanvasBean.Participant>?
        get() = participantsList
        set(value) {
            participantsList = value
        }
    /**
     * Reply ids matched against each row in gereateTree: a row whose id is here gets the blue dot
     * and bold text, and is marked read after a delay unless its id is also in unreadReplyIds.
     */
    var selectedReplyIds: ArrayList<Int>? = null
    var unreadReplyIds: ArrayList<Int>? = null
    var topicTitle: String? = null
    var topicUserName: String? = null
    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    var topicCreatedDate: String? = null
    var topicDescription: String? = null
    var topicGradedPoints: String? = null
    var allowRating: Boolean = false
    var allowPublish: Boolean = false
    var allowRequireInitialPost: Boolean = false
    var topicType: String? = null
    var courseTitle: String? = null
    var topicAvatarUrl: String? = null

    /**
     * Its entryRatings map, keyed by the entry id as text, tells gereateTree whether the current
     * user liked each row.
     */
    var discussionThread: DiscussionThreadCanvasBean? = null
    /**
     * Its permissions decide whether reply buttons appear and which options the per-reply menu
     * offers; a null response or null permission counts as allowed.
     */
    var discussionSingleTopicResponse: DiscussionSingleTopicResponseBean? = null
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel

    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    /**
     * Empty until onCreate reads the intent; every request, editor launch and reply tag uses this
     * value together with topicId.
     */
    var courseId: String = ""
    var topicId: String = ""
    var threadId: String = ""
    var postingTitle: String = ""
    var courseIdNumber: String = ""
    var postedEmployeeRole: String = ""
    var postedEmployeeId: String = ""
    /**
     * Read once when the activity object is created; a missing key-store user id becomes an empty
     * string.
     */
    var loginEmployeeId: String = CapellaKeyStore.userId ?: ""
    /**
     * Overwritten with each top-level entry's userId as text while binding; a null userId gives
     * the text null.
     */
    var mainAuthorEmployeeId = "0"
    var messageIdArrayArray: ArrayList<String> = ArrayList()
    /**
     * Maps a reply id to the userId of the reply or entry it answers, filled recursively by
     * setSubReplyParentEmployeeId during each bind.
     */
    var mapParentAuthorEmployeeId: MutableMap<String, String> = mutableMapOf()
    var instructorId = ""
    var instructorRole = ""
    var forumId: String = ""
    var userIdItem: String = ""
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000

    /**
     * Scratch values for the row being drawn; after gereateTree finishes they hold the match
     * result of the last row drawn, which onClick then reads to pick the menu options.
     */
    private var selectedReplyId: Int? = 0
    private var unreadReplyId: Int? = 0

    /**
     * Result launchers have to be registered before the activity starts, so they are created as
     * fields; each one reloads the whole thread when the launched screen returns RESULT_OK and
     * ignores any other result.
     */
    val discussionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadDiscussionThread()
            }
        }

    val refreshResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadDiscussionThread()
            }
        }

    val editDiscussionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadDiscussionThread()
            }
        }

    /**
     * Used by launchEditReply, so a saved reply edit rebuilds the tree.
     */
    private val replyEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadDiscussionThread()
            }
        }


    /**
     * Opens a link on one of the listed course hosts in the in-app browser only after the
     * login-session request emits; the emitted value is not inspected. The provider is scoped to
     * this activity, so repeated calls reuse one view model instance.
     */
    private fun callLoggedInSessionUrl(url: String?) {
        val canvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        ).get(CanvasViewModel::class.java)
        canvasViewModel.getLoginSessionAPI(bearerAuthToken!!, url!!).observe(this) {
            openInAppBrowser(url)
        }
    }

    /**
     * Builds a bare SENDTO intent carrying the recipient; the caller adds the mailto data and
     * wraps it in a chooser.
     */
    private fun sendEmail(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.type = "text/plain"
        return intent
    }

    /**
     * Prepares a web view for one piece of posted HTML: applies settings, rewrites scheme-relative
     * links, wraps the content in the bundled template and loads it. Called for the topic body in
     * onCreate and for each HTML reply in gereateTree, so the settings are applied again on every
     * call.
     */
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        // Every link tap inside the drawn content goes through this client, which keeps the web
        // view itself from navigating away.
        webView.webViewClient = LinkInterceptingWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
        }

        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.setSupportZoom(true)
        webView.settings.allowUniversalAccessFromFileURLs
        // Content is fetched fresh on each load instead of being served from the web view cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadsImagesAutomatically = true
        // Lets http resources load alongside https ones inside the same page.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Posted content is loaded inline and has no access to local files
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false

        // The utility first reshapes the raw discussion HTML; blank output skips the link
        // rewriting below and leaves the template empty.
        val modifiedHtmlContent: String =
            CanvasDiscussionUtils.createDiscussionTopicHtml(
                this@CanvasDiscussionPostEntriesRepliesTreeActivity,
                discussionHtmlContent
            )

        // Protocol-relative links are turned into https links
        val brokenImageFixHtml = if (modifiedHtmlContent.isBlank()) {
            ""
        } else {
            modifiedHtmlContent.replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://").replace("src='//", "src='https://")
        }

        // The template is read from assets on every call and its literal placeholder {$CONTENT$}
        // is replaced by the content; the backslash in the source only escapes the dollar sign for
        // Kotlin.
        val htmlString = assets.open("html_wrapper_k5.html").bufferedReader().use { it.readText() }
            .replace("{\$CONTENT\$}", brokenImageFixHtml)
        // The history URL is a data URL with charset utf-8 followed by the whole wrapped page, so
        // it grows with the content.
        val historyUrl = String.format("data:text/html; charset=%s, %s", "utf-8", htmlString)

        // With an empty base URL, relative paths in the content are not resolved against any
        // server, which is why links were made absolute above.
        webView.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", historyUrl)
    }

    /**
     * Takes every navigation request out of the web view: mailto links go to an email chooser,
     * links on the listed course hosts go through callLoggedInSessionUrl, and anything else opens
     * in the in-app browser. Every branch returns true, so the embedded page stays where it is.
     */
    inner class LinkInterceptingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.stopLoading()
            if (url.startsWith("mailto:")) {
                // MailTo.parse separates the recipients from query fields such as subject, so only
                // the recipients reach the email intent.
                val mt = MailTo.parse(url)
                val i = sendEmail(mt.to)
                i.setData(Uri.parse("mailto:" + mt.getTo()))
                try {
                    // The chooser lets the user pick a mail app; when no app handles SENDTO,
                    // ActivityNotFoundException is caught and a toast is shown instead.
                    startActivity(Intent.createChooser(i, "Email:"))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this@CanvasDiscussionPostEntriesRepliesTreeActivity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                view.reload()
            } else if (url.contains("courseroom.school.example") ||
                url.contains("qa.lms.example") ||
                url.contains("stage.lms.example") ||
                url.contains("qacourseroom.school.example") ||
                url.contains("stagecourseroom.school.example")
            ) {
                callLoggedInSessionUrl(url)
            } else {
                openInAppBrowser(url)
            }
            return true
        }
    }


    /**
     * Draws the topic header from the fields filled in onCreate, then clears and rebuilds the
     * reply list from discussionViews. Expects discussionViews, topicGradedPoints and a
     * participant for every top-level author, since each is dereferenced with !!; it runs again
     * after each reload, so every step overwrites what the previous bind left.
     */
    fun bindPostAndReplies() {
        messageIdArrayArray.clear()
        val topicUserNamePull: String?
        val topicCreationDateFormatted: String?
        val discussionMainTopicDesctiption: String?
        findViewById<LinearLayout>(R.id.postMainContainer).visibility = View.VISIBLE
        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE //replyPostBtnTxt
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        //Topic User Name
        topicUserNamePull = topicUserName

        findViewById<CPTextView>(R.id.postedNameTxt).text = topicUserNamePull

        //Topic Created Date
        topicCreationDateFormatted =
            Util.convertDateLocalToCSTCanvasDiscussion(
                Util.convertUtcToLocal(
                    topicCreatedDate,
                    Constants.DATE_FORMAT_AM_PM
                )
            )
        findViewById<CPTextView>(R.id.postDateTxt).text = topicCreationDateFormatted
        //Topic Desciption
        discussionMainTopicDesctiption = topicDescription?.let {
            var replacedDescription = it.replace("\n", "<br/>")
            if (topicDescription?.contains("\n") == true && topicDescription?.contains("\n") != true) {
                replacedDescription = topicDescription!!.replace("\n", "<br/>")
            }
            // Flag 0 is the legacy parsing mode; toString drops the spans and keeps only plain
            // text.
            Html.fromHtml(replacedDescription, 0).toString()
        } ?: ""

        findViewById<CPTextView>(R.id.postTitle).text = topicTitle
        findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE
        // An empty points string hides the grade label; a value of 10 shows as 10 pts.
        val isTopicGraded = topicGradedPoints?.let { it.length > 0 }!!
        if (isTopicGraded) {
            findViewById<CPTextView>(R.id.topicGradePoints).text = "$topicGradedPoints pts"
        } else {
            findViewById<CPTextView>(R.id.topicGradePoints).visibility = View.GONE
        }
        // The reply button carries the topic's data in its tag so a click handler can read it back
        // from the view; the subject is the title with RE: in front, so a title of Week 1 gives
        // RE: Week 1.
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = CustomTag(
            topicId,
            topicUserName ?: "",
            topicCreationDateFormatted ?: "",
            topicAvatarUrl ?: "",
            topicDescription ?: "",
            "RE: ${topicTitle}",
            courseId
        )
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener(CanvasActionClickListener(this, 2))

        // HTML descriptions are shown through the formatted web view loaded in onCreate, so the
        // plain text view is hidden; plain descriptions hide the formatted-view link instead.
        if (topicDescription != null && Util.isHTMLFoundForFormattedView(topicDescription)) {
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE // postBodyTextTxt
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility =
                View.GONE // view_formatted_post
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.postBodyTextTxt).text = discussionMainTopicDesctiption
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        // Tapping the link only reveals the web view; its content was already loaded in onCreate.
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener {
            findViewById<CWebView>(R.id.formattedWebView).visibility = View.VISIBLE
        } //view_formatted_post
        // Render reply messages into replyListContainer
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        // Deleted top-level entries are skipped together with all their replies; each remaining
        // entry is wrapped in a one-element list so it goes through the same gereateTree path as
        // nested replies.
        discussionViews!!.forEachIndexed { _, view ->
            if (view?.deleted == false) {
                var userName: String?
                val parrentParticipant = participantsList?.firstOrNull { it.id == (view?.userId ?: 0) }
                val parrentUserName = parrentParticipant!!.displayName

                val mainParentList = mutableListOf<Reply?>()

                if (view?.deleted == false) {
                    // Copies the entry's fields into a Reply so top-level entries and nested
                    // replies share one row renderer.
                    val parentListObj = Reply().apply {
                        id = view.id
                        parentId = view.parentId
                        editorId = view.editorId
                        userId = view.userId
                        createdAt = view.createdAt
                        updatedAt = view.updatedAt
                        ratingCount = view?.ratingCount
                        ratingSum = view?.ratingSum
                        message = view.message
                        attachment = view?.attachment
                        attachments = view?.attachments
                        replies = view?.replies
                        parentAuthorEmployeeId = view.parentAuthorEmployeeId
                    }
                    mainParentList.add(parentListObj)
                }

                userName = parrentUserName
                mainAuthorEmployeeId = view?.userId.toString()

                val parentWithNulls = mainParentList.toMutableList() // Make a mutable copy

                // The list holds at most one item; its parent author id is set, then
                // setSubReplyParentEmployeeId records the author of each reply's parent for the
                // whole subtree.
                for (index in parentWithNulls.indices) {
                    val item = parentWithNulls[index]
                    item?.parentAuthorEmployeeId = mainAuthorEmployeeId
                    parentWithNulls[index] = item // Assign the updated object back to the same index
                    setSubReplyParentEmployeeId(item!!)
                }

                // Hidden here and shown again by gereateTree as soon as it draws a non-deleted
                // row, so the header stays hidden when nothing is drawn.
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE

                val subLayoutContainer = findViewById<LinearLayout>(R.id.replyListContainer)
                // The entry's own author name is passed as the name for the response-to line of
                // its top-level row.
                gereateTree(mainParentList, subLayoutContainer, userName, 1)
            }
        }

    }

    /**
     * Recursively inflates one row per non-deleted reply into subLayoutContainer, then draws that
     * reply's children into the row's own sub-container. Depth is capped: rows at levels 1, 2 and
     * 3 are drawn, and a level-3 row with replies shows the view-more link instead of recursing.
     * Example: an entry, a reply, a reply to that reply and one more below give three rows, and
     * the fourth is reached only through view-more.
     */
    fun gereateTree(
        responses: List<Reply?>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?,
        level: Int
    ) {
        // The list must be non-null; withIndex supplies the position used by the divider and
        // margin rules below.
        for ((index, item) in responses!!.withIndex()) {

            Util.trace("Level : $level")
            val attachment = item?.attachments
            val currentUserId = item?.userId
            val isDeletedByAdmin = item?.deleted

            // Rows flagged deleted are skipped together with their replies.
            if (!isDeletedByAdmin!!) {
                val currentDateTime = item?.createdAt
                var postedName: String
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE

                // get the reference of item XML layout
                val view = LayoutInflater.from(this).inflate(R.layout.row_reply_post_canvas, null)
                // At the top level every row after the first gets a 10dp top margin; the cast sits
                // inside try, so a layout whose params are not LinearLayout params only loses the
                // margin.
                if (level == 1) {
                    if (index == 0) {
                    } else {
                        try {
                            val parameter = view.findViewById<LinearLayout>(R.id.postMainContainer).layoutParams as LinearLayout.LayoutParams
                            parameter.topMargin =
                                (resources.getDimension(R.dimen._10dp)).toInt()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                val responseTo = getString(R.string.response_to)
                val viewdived = view.findViewById<View>(R.id.view1)
                // The divider is hidden on the first row of each container and shown between
                // siblings.
                if (index == 0) {
                    viewdived.visibility = View.GONE
                } else {
                    viewdived.visibility = View.VISIBLE
                }
                val replyTitleTxt = view.findViewById<CPTextView>(R.id.replyTitle)
                val replyPostDateTxt = view.findViewById<CPTextView>(R.id.replyPostDateTxt)
                val replyPostedNameTxt = view.findViewById<CPTextView>(R.id.replyPostedNameTxt)
                val resoponseNameTxt = view.findViewById<TextView>(R.id.replyResponseNameTxt)
                val replyTextTxt = view.findViewById<CPTextView>(R.id.replyTextTxt)
                val replyAttachmentLayout =
                    view.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
                val replyAttachmentLinkTxt =
                    view.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
                val replyAttachmentSizeTxt =
                    view.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
                val replyRowPostBtnTxt = view.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
                val threeDotMenuBtn = view.findViewById<ImageView>(R.id.threeDotMenuBtn)
                val subLayout = view.findViewById<LinearLayout>(R.id.replySubListContainer)
                val formattedPost =
                    view.findViewById<CPTextView>(R.id.reply_view_formatted_post)
                val unreadPostReplyLayout = view.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)
                val readStatus = view.findViewById<ImageView>(R.id.readStatus)
                val likeImageEmpty = view.findViewById<ImageView>(R.id.likeImageEmpty)
                val likeImageSelected = view.findViewById<ImageView>(R.id.likeImageSelected)
                val likeCountTxtEmpty = view.findViewById<CPTextView>(R.id.likeCountTxtEmpty)
                val likeCountTxtSelected = view.findViewById<CPTextView>(R.id.likeCountTxtSelected)
                val postedReplyEmployeeRoleLayout = view.findViewById<LinearLayout>(R.id.postedReplyEmployeeRoleLayout)
                val roleNameTxt = view.findViewById<CPTextView>(R.id.postedReplyEmployeeRoleTxt)
                val unreadReplyTxtWithDot = view.findViewById<CPTextView>(R.id.unreadReplyTxtWithDot)

                val viewMoreProgressBarTxt = view.findViewById<CPTextView>(R.id.viewMoreReplyTxt)
                val formattedWebView = view.findViewById<CWebView>(R.id.formattedWebViewReplies)
                val blueDotImage = view.findViewById<ImageView>(R.id.blueDotImageReply)
                val userInitial = view.findViewById<TextView>(R.id.userInitial)
                val userIconLayout = view.findViewById<ImageView>(R.id.userIconLayout)

                // Unknown authors fall back to a participant with an empty name and avatar, so the
                // row still draws, with no name and blank initials.
                val parrentParticipant = participantsList?.firstOrNull { a -> a.id == currentUserId } ?: DiscussionThreadCanvasBean.Participant(displayName = "", avatarImageUrl = "")

                // entryRatings is keyed by the entry id as text; a value of 1 draws the filled
                // like icon, and any other value, including a missing one, draws the empty icon.
                val like = discussionThread?.entryRatings?.get(item?.id.toString())
                val likeCount = item?.ratingCount
                postedName = parrentParticipant.displayName ?: ""


                // Both fields are overwritten for every row, so they describe only the row being
                // drawn.
                selectedReplyId = selectedReplyIds?.firstOrNull { item?.id == it }
                unreadReplyId = unreadReplyIds?.firstOrNull { item?.id == it }

                // A selected row that is not in the unread list is marked read after 5000 ms.
                // readEntryId keeps this row's id because entryId is shared and may be changed by
                // later rows or taps before the delay ends; each such row posts its own callback,
                // and each callback reloads the thread.
                if (selectedReplyId != null && unreadReplyId == null) {
                    entryId = item?.id.toString()
                    val readEntryId = item?.id.toString()
                    // Unread entry is marked as read after it has been shown for a while
                    Handler(Looper.getMainLooper()).postDelayed({
                        entryId = readEntryId
                        markEntryRead(true)
                    }, 5000)
                }

                val replyTxtCreationDateFormatted =
                    Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            currentDateTime,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                replyPostDateTxt.text = replyTxtCreationDateFormatted
                replyPostedNameTxt.text = postedName

                // The first attachment's URL is kept in the layout tag and read back by the click
                // handler; rows without attachments hide the layout further down.
                if (attachment != null) {
                    replyAttachmentLayout.tag =
                        attachment?.get(INITIAL_INDEX)?.url
                }
                replyAttachmentLayout.setOnClickListener {
                    openInAppBrowser(it.tag as String?)
                }
                // Loads the author avatar circle-cropped with a placeholder; both listener methods
                // return false, which lets Glide carry on with its normal handling of the result.
                Glide.with(userIconLayout).load(parrentParticipant.avatarImageUrl!!).placeholder(R.drawable.ic_user_circle_36).circleCrop()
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
                    .into(userIconLayout)

                // Avatar URLs containing thumbnail show the image; any other URL shows initials
                // instead, and only that branch fills the response-to line.
                if (parrentParticipant?.avatarImageUrl!!.contains("thumbnail")) {
                    userInitial.visibility = View.INVISIBLE
                    userIconLayout.visibility = View.VISIBLE
                } else {
                    // Uses the name passed by the caller for the response-to line and falls back
                    // to this row's author when none was passed.
                    val tempTopName = responseNameTopper ?: parrentParticipant.displayName
                    if (parrentParticipant?.displayName != null) {
                        // Initials come from the first two space-separated words: a name of First
                        // Last gives FL, and a single word such as Admin gives A.
                        val firstName =
                            parrentParticipant.displayName!!.split(" ")[0]
                        val lastName =
                            parrentParticipant.displayName!!.split(" ").getOrElse(1) { "" }
                        val initialsOfUser =
                            ("" + firstName.take(1)) + (lastName.take(1))
                        userInitial.visibility = View.VISIBLE
                        userIconLayout.visibility = View.INVISIBLE
                        userInitial.text = initialsOfUser
                        resoponseNameTxt.text = "$responseTo${tempTopName}"
                        val tf: Typeface =
                            Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
                        resoponseNameTxt.typeface = tf
                    }
                }

                replyRowPostBtnTxt.text = getString(R.string.reply)

                // Message text for the title view: newlines become <br/> before parsing, except
                // when the message mentions the course id or the entry id and also contains HTML
                // tags, in which case it is parsed unchanged. A null message gives empty text.
                replyTitleTxt.text = if (item?.message != null && !item.message!!.contains(courseId) &&
                    !item.message!!.contains(item.id.toString())
                ) {
                    if (item.message != null && item.message!!.contains("\n") && !item.message!!.contains("\n") &&
                        Util.isHTMLTagFound(item.message)
                    ) {
                        Html.fromHtml(
                            item.message!!,
                            0
                        ).toString().trim()
                    } else {
                        Html.fromHtml(
                            item.message!!.replace("\n", "<br/>"),
                            0
                        ).toString().trim()
                    }
                } else if (item?.message != null && Util.isHTMLTagFound(item.message)) {
                    Html.fromHtml(
                        item.message!!,
                        0
                    )
                        .toString()
                        .trim()
                } else if (item?.message != null) {
                    Html.fromHtml(
                        item.message!!.replace("\n", "<br/>"),
                        0
                    ).toString().trim()
                } else {
                    ""
                }

                // The separate reply text view is never shown; the title view or the web view
                // carries the message.
                replyTextTxt.visibility = View.GONE

                if (item?.userId == null && mapParentAuthorEmployeeId.containsKey(item?.id.toString())) {
                    val authorId = mapParentAuthorEmployeeId[item?.id.toString()]
                }


                // Any selected row gets the blue dot and bold text whether or not it is also
                // unread; all other rows get a hidden dot and normal weight.
                if (selectedReplyId != null && unreadReplyId == null) {
                    blueDotImage.visibility = View.VISIBLE
                    replyTitleTxt.setTypeface(replyTitleTxt.typeface, Typeface.BOLD)
                } else if (selectedReplyId != null && unreadReplyId != null) {
                    blueDotImage.visibility = View.VISIBLE
                    replyTitleTxt.setTypeface(replyTitleTxt.typeface, Typeface.BOLD)
                } else {
                    blueDotImage.visibility = View.INVISIBLE
                    replyTitleTxt.setTypeface(replyTitleTxt.typeface, Typeface.NORMAL)
                }

                // With liking turned off both icons are hidden; otherwise one icon shows, and its
                // count label is hidden when the entry has no rating count. Example: ratingCount 3
                // on a liked entry shows (3) beside the filled icon.
                if (allowRating) {
                    if (like == 1) {
                        likeImageSelected.visibility = View.VISIBLE
                        likeCountTxtSelected.visibility = View.VISIBLE
                        if (likeCount != null) {
                            likeCountTxtSelected.text = "($likeCount)"
                        } else {
                            likeCountTxtSelected.visibility = View.GONE
                        }
                    } else {
                        likeImageEmpty.visibility = View.VISIBLE
                        if (likeCount != null) {
                            likeCountTxtEmpty.text = "($likeCount)"
                        } else {
                            likeCountTxtEmpty.visibility = View.GONE
                        }
                    }
                } else {
                    likeImageEmpty.visibility = View.GONE
                    likeImageSelected.visibility = View.GONE
                }
                // Checked for every row, so the topic's own reply button follows the same
                // permission; a missing permission keeps both buttons visible.
                if (discussionSingleTopicResponse?.permissions?.reply == false) {
                    findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.GONE
                    replyRowPostBtnTxt.visibility = View.GONE
                } else {
                    findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
                    replyRowPostBtnTxt.visibility = View.VISIBLE
                }
                // The content description joins the file name, the size and the opens-in-browser
                // string for screen readers.
                if (attachment != null) {
                    replyAttachmentLayout.visibility = View.VISIBLE
                    replyAttachmentLinkTxt.text = attachment[INITIAL_INDEX]?.filename.toString()
                    replyAttachmentSizeTxt.text = attachment[INITIAL_INDEX]?.size.toString()
                    replyAttachmentLayout.contentDescription =
                        attachment[INITIAL_INDEX]?.filename.toString() + attachment[
                            INITIAL_INDEX
                        ]?.size.toString() + getString(R.string.ada_link_will_open_browser)
                } else {
                    replyAttachmentLayout.visibility = View.GONE
                }
                // HTML messages are shown in the row's web view in place of the title text; plain
                // messages hide the formatted-view link.
                if (item?.message != null && Util.isHTMLFoundForFormattedView(item.message)) {
                    // For messages with a video tag, every /files occurrence is rewritten to an
                    // absolute address on a fixed host; the new text is stored back into
                    // item.message, so the tag and the click handlers built below see it too.
                    if (item.message?.contains("<video src") == true) {
                        item.message = item.message?.replace(
                            "/files",
                            "https://qa.lms.example/files"
                        )
                    }
                    replyTitleTxt.visibility = View.GONE
                    formattedWebView.visibility = View.VISIBLE
                    initWebView(item.message!!, formattedWebView)
                } else {
                    formattedPost.visibility = View.GONE
                    replyTitleTxt.visibility = View.VISIBLE
                }

                // Tapping the link loads the current message into the web view again.
                formattedPost.setOnClickListener {
                    item?.message?.let { message -> initWebView(message, formattedWebView) }
                }
                // The tag carries what reply and edit flows need: entry id, author, formatted
                // date, avatar, message and course id, with an empty subject; launchEditReply
                // casts it back to CustomTag. item.message is read through !!, so every drawn row
                // needs a message.
                replyRowPostBtnTxt.tag = CustomTag(
                    item?.id.toString(),
                    parrentParticipant.displayName ?: "",
                    Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            item?.createdAt,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    ),
                    parrentParticipant.avatarImageUrl ?: "",
                    item?.message!!,
                    "",
                    courseId
                )

                replyRowPostBtnTxt.setOnClickListener(ReplyClickListener(this, item, replyRowPostBtnTxt))
                threeDotMenuBtn.setOnClickListener(ReplyTreeRowClickListener(this, item, parrentParticipant, replyRowPostBtnTxt, index))
                // The row is attached before its children are drawn into its own sub-container, so
                // siblings appear in list order and each subtree sits inside its parent row.
                subLayoutContainer.addView(view)

                // Rating targets the tapped row through the shared entryId: the empty icon sends 1
                // to like, the filled one sends 0 to remove the like.
                likeImageEmpty.setOnClickListener {
                    entryId = item.id.toString()
                    rateEntry("1")
                }
                likeImageSelected.setOnClickListener {
                    entryId = item.id.toString()
                    rateEntry("0")
                }

                viewMoreProgressBarTxt.setOnClickListener(ReplyActionClickListener(this, item, 0))

                // Children are drawn inline while level is 1 or 2; at level 3 the view-more link
                // is shown instead.
                if (item.replies != null) {
                    if (level > 2) {
                        viewMoreProgressBarTxt.visibility = View.VISIBLE
                    } else {
                        gereateTree(item.replies, subLayout, parrentParticipant.displayName, level + 1)
                    }
                }
            }
        }
    }

    /**
     * Handles the toolbar menu and the popup items. The menu's options depend on selectedReplyId
     * and unreadReplyId as left by the last drawn row, and a faculty userType adds Edit and
     * Delete.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.dotImg -> {
                if (selectedReplyId != null && unreadReplyId != null) {
                    if (userType == "faculty") {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        builder.setItems(
                            arrayOf("Mark all as Read", "Edit", "Delete")
                        ) { dialog, which ->
                            when (which) {
                                // which is the position in the options array: 0 marks all read (or
                                // all unread in the other menu), 1 opens the topic editor, 2 asks
                                // to confirm deletion.
                                0 -> ReplyAllReadClickListener(this).onClick(dialog, which)
                                1 -> launchEditTopic()
                                2 -> showDeleteTopicConfirmDialog()
                            }
                        }
                        builder.create().show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        // Here the listener receives the click directly; its only item has
                        // position 0.
                        builder.setItems(
                            arrayOf("Mark all as Read"),
                            ReplyAllReadClickListener(this)
                        )
                        builder.create().show()
                    }
                } else {
                    if (userType == "faculty") {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        builder.setItems(
                            arrayOf("Mark all as Unread", "Edit", "Delete")
                        ) { _, which ->
                            when (which) {
                                0 -> loadAllUnreadEntries()
                                1 -> launchEditTopic()
                                2 -> showDeleteTopicConfirmDialog()
                            }
                        }
                        builder.create().show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        builder.setItems(
                            arrayOf("Mark all as Unread")
                        ) { _, _ ->
                            loadAllUnreadEntries()
                        }
                        builder.create().show()
                    }
                }
            }

            R.id.editTxt -> {
                dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }

            R.id.deleteTxt -> {
                showDeleteTopicConfirmDialog()
            }
        }
    }

    /**
     * Reads the topic's data from the intent, wires up the toolbar and description views, then
     * loads the thread when online. topicDescription is read before the web view setup below,
     * which uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingDiscussionPost =
            putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding
        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $authToken"
        // These extras are read through !! on extras, so the screen needs an extras bundle; the
        // notification path reads the course title from a different key.
        topicDescription = intent.extras!!.getString("topicDescriptionMessage")
        topicGradedPoints = intent.extras!!.getString("topicGradedTopic")
        val isFromNotifcationDiscussionPresentStatus =
            intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)
        courseTitle = if (isFromNotifcationDiscussionPresentStatus) {
            intent?.getStringExtra(Constants.CANVAS_COURSE_NAME)
        } else {
            intent.extras!!.getString("CourseTitle") ?: ""
        }
        userType = intent.extras?.getString("user_type")
        findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).setColorSchemeColors(
            getColor(R.color.checkBoxColor)
        )
        // The swipe spinner is stopped at once and the thread is reloaded.
        findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).setOnRefreshListener {
            findViewById<SwipeRefreshLayout>(R.id.postDetailListSwipeToRefresh).isRefreshing = false
            loadDiscussionThread()
        }
        // HTML descriptions are loaded into the topic's web view here; bindPostAndReplies later
        // only switches which view is visible.
        if (Util.isHTMLFoundForFormattedView(
                topicDescription
            )
        ) {
            findViewById<CWebView>(R.id.formattedWebView).visibility = View.VISIBLE
            initWebView(topicDescription!!, findViewById<CWebView>(R.id.formattedWebView))
        }

        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        topicUserName = intent.getStringExtra("topicUserName") ?: ""
        topicCreatedDate = intent.getStringExtra("topicCreatedDate") ?: ""
        courseId = intent?.getStringExtra(Constants.COURSE_ID) ?: ""
        topicId = intent?.getStringExtra(Constants.TOPIC_ID) ?: ""


        topicAvatarUrl = intent.getStringExtra("topicUserAvatarUrl") ?: ""
        allowRating = intent.getBooleanExtra("allowRating", false)
        allowPublish = intent.getBooleanExtra("allowPublish", false)
        allowRequireInitialPost = intent.getBooleanExtra("requireInitialPost", false)
        topicType = intent.getStringExtra("topicType") ?: ""

        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text = getString(R.string.discussion_details)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text = getString(R.string.back)
        dataBindingDiscussionPost.postNameTxt.text = topicTitle
        dataBindingDiscussionPost.discussionPostToolbar.courseTitleTxt.text = courseTitle

        dataBindingDiscussionPost.discussionPostToolbar.createThreadImg.setOnClickListener {
            launchEditTopic()
        }
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener {
            dataBindingDiscussionPost.descLl.visibility =
                if (dataBindingDiscussionPost.descLl.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Starting offline shows the on-screen network layout and skips loading; a later reload
        // can come from a swipe or from the connectivity callback.
        if (Util.isInternetOn(this)) {
            loadDiscussionThread()
        } else {
            dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionPost.networkLayoutPost.root.visibility = View.GONE
        }

        dataBindingDiscussionPost.discussionPostToolbar.dotImg.setOnClickListener(this)
        dataBindingDiscussionPost.editTxt.setOnClickListener(this)
        dataBindingDiscussionPost.deleteTxt.setOnClickListener(this)
        // Records the screen view with the analytics tracker.
        OmnitureTrack.trackState("canvas:discussion:details")
    }

    /**
     * Registers a fresh receiver each time the screen comes forward and makes this activity the
     * static listener; onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        // register connection status listener
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingDiscussionPost.networkLayoutPost.root)
        val connectivityFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, connectivityFilter)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters only when a receiver was created, and clears the static listener so it no
        // longer points at this activity while paused.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            connectivityReceiver.also {
                ConnectivityReceiver.connectivityReceiverListener = null
            }
        }
    }

    /**
     * Hides the offline layout and requests the whole thread for courseId and topicId; the
     * activity-scoped provider returns the same view model on each call, and ResponseObserver
     * handles the response.
     */
    fun loadDiscussionThread() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        disussionThreadListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(
            DiscussionsViewModelCanvasLMS::class.java
        )
        disussionThreadListViewModel.getDiscussionThreadAPI(bearerAuthToken!!, courseId, topicId).observe(this, ResponseObserver(this, 1))
    }

    /**
     * Hides the center progress and enables the description area again; showDialog does the
     * reverse, so the two run in pairs.
     */
    override fun dismissDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)
    }

    /**
     * Requests topic-level data for the same course and topic, handled by ResourceObserver3.
     */
    fun loadSingleTopic() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        disussionThreadListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(DiscussionsViewModelCanvasLMS::class.java)
        disussionThreadListViewModel.getDiscussionThreadSingleTopicAPI(bearerAuthToken!!, courseId, topicId).observe(this, ResourceObserver3(this, 2))
    }

    /**
     * Sends a rating for entryId, which the caller must set first; the like taps in gereateTree
     * set it just before calling.
     */
    fun rateEntry(rating: String) {
        disussionThreadListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(DiscussionsViewModelCanvasLMS::class.java)
        disussionThreadListViewModel.getDiscussionRateEntryAPI(bearerAuthToken!!, courseId, topicId, entryId!!, rating).observe(this, CanvasResourceObserver3(this, 0))
    }

    /**
     * Marks every entry of the topic unread, then reloads once the request emits.
     */
    fun loadAllUnreadEntries() {
        disussionThreadListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(
            DiscussionsViewModelCanvasLMS::class.java
        )
        disussionThreadListViewModel.getDiscussionAllEntriesUnReadAPI(bearerAuthToken!!, courseId, topicId, true).observe(this) {
            loadDiscussionThread()
        }
    }


    /**
     * Only logs the push-triggered refresh; no data is reloaded here.
     */
    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen")
        runOnUiThread { }
    }

    /**
     * Marks entryId read or unread according to selectedOption and reloads when the request emits;
     * entryId must be set, as the delayed callback in gereateTree does right before calling.
     */
    fun markEntryRead(selectedOption: Boolean) {
        disussionThreadListViewModel =
            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(DiscussionsViewModelCanvasLMS::class.java)
        disussionThreadListViewModel.getDiscussionEntryReadAPI(bearerAuthToken!!, courseId, topicId, entryId!!, selectedOption).observe(this) {
            loadDiscussionThread()
        }

    }

    /**
     * Marks entryId unread and reloads once the request emits; the caller must set entryId first.
     */
    fun loadUnreadThread() {
        disussionThreadListViewModel =
            ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), this.application)).get(DiscussionsViewModelCanvasLMS::class.java)
        disussionThreadListViewModel.getDiscussionThreadUnReadAPI(bearerAuthToken!!, courseId, topicId, entryId!!, true).observe(this) {
            loadDiscussionThread()
        }
    }

    /**
     * A one-option menu whose only choice runs loadUnreadThread.
     */
    fun showMarkUnreadMenu() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        builder.setItems(
            arrayOf("Mark as Unread")
        ) { _, _ ->
            loadUnreadThread()
        }
        builder.create().show()
    }

    /**
     * Without update permission only Mark as Unread is offered; otherwise all three options go to
     * DiscussionReplyPopupListener along with the row's tagged view and message. A null permission
     * set gives the full menu.
     */
    fun showItemOptionsMenu(replyRowPostBtnTxt: View, message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        if (discussionSingleTopicResponse?.permissions?.update == false) {
            builder.setItems(
                arrayOf("Mark as Unread")
            ) { _, which ->
                when (which) {
                    0 -> loadUnreadThread()
                    1 -> launchEditReply(replyRowPostBtnTxt, message)
                }
            }
        } else {
            builder.setItems(
                arrayOf("Mark as Unread", "Edit", "Delete"),
                DiscussionReplyPopupListener(this, replyRowPostBtnTxt, message)
            )
        }

        builder.create().show()
    }

    /**
     * Builds an untitled, non-cancelable dialog with a transparent window from the delete layout;
     * Continue is handled by ClickActionListener and Cancel just dismisses. Any failure while
     * building is caught and printed, so the dialog then does not appear.
     */
    fun showDeleteTopicDialog() {
        try {
            val dialog = Dialog(this@CanvasDiscussionPostEntriesRepliesTreeActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.dialog_delete_discussion_topic)
            val tvDeleteCancel = dialog.findViewById<CPTextView>(R.id.cancelTV)
            val tvDeleteContinue = dialog.findViewById<CPTextView>(R.id.continueTV)
            tvDeleteContinue.setOnClickListener(ClickActionListener(this, dialog, 0))
            tvDeleteCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same dialog as showDeleteTopicDialog, but Continue goes to DeleteDiscussionClickListener,
     * which receives the dialog.
     */
    fun showDeleteTopicConfirmDialog() {
        try {
            val dialog = Dialog(this@CanvasDiscussionPostEntriesRepliesTreeActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.dialog_delete_discussion_topic)
            val tvDeleteCancel = dialog.findViewById<CPTextView>(R.id.cancelTV)
            val tvDeleteContinue = dialog.findViewById<CPTextView>(R.id.continueTV)
            tvDeleteContinue.setOnClickListener(DeleteDiscussionClickListener(this, dialog))
            tvDeleteCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the notification list activity held by the application, if there is one, then this
     * one; super is not called, so back always finishes through finish.
     */
    override fun onBackPressed() {
        if (CapellaApplication.contextGetAllNotification != null) {
            CapellaApplication.contextGetAllNotification?.finish()
        }
        finish()
    }

    /**
     * Holder attached to view tags so click handlers can rebuild the reply context from a view;
     * being an inner class, each instance also holds this activity.
     */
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
            return "CustomTag(parentId=$parentId, userGivenName=$userGivenName,userGivendate=$userGivendate,avatarImageUrl=$avatarImageUrl,userGivenDescription=$userGivenDescription, subject=$subject, courseidentifier=$courseidentifier)"
        }
    }

    override fun showDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
    }


    /**
     * Opens the link in the in-app browser with the topic title as its title and the raw token;
     * the new screen slides up over this one.
     */
    fun openInAppBrowser(url: String?) {
        val intent =
            Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, topicTitle)
        intent.putExtra(Constants.IN_APP_URL_FROM_DISCUSSION_POST, true)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }


    /**
     * Reloads only on the first connect event after a recorded loss: a disconnect sets the flag to
     * true, the next connect resets it to null and reloads, and further connect events do nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && this.isNetworkFailedDueToConnectivity != null && this.isNetworkFailedDueToConnectivity == true) {
            this.isNetworkFailedDueToConnectivity = null
            loadDiscussionThread()
        } else if (!isConnected) {
            this.isNetworkFailedDueToConnectivity = true
        }
    }

    /**
     * Walks the subtree below item and records, for every reply id, the userId of the reply it
     * answers. Example: an entry by user 7 with reply 11 by user 9, which has reply 12, gives 11
     * mapped to 7 and 12 mapped to 9. Each replies list is iterated through a copy.
     */
    fun setSubReplyParentEmployeeId(item: Reply) {
        val subParentId = item.userId.toString()
        item.replies?.let { replies ->
            for (reply in replies.toMutableList()) {
                mapParentAuthorEmployeeId[reply.id.toString()] = subParentId
                if (reply.replies != null) {
                    setSubReplyParentEmployeeId(reply)
                }
            }
        }
    }

    /**
     * Opens the topic editor with the topic's current fields and finishes this screen right away,
     * so this screen is not reloaded when the editor closes.
     */
    fun launchEditTopic() {
        val intent = Intent(
            this@CanvasDiscussionPostEntriesRepliesTreeActivity,
            CanvasEditDiscussionTopicDraftActivity::class.java
        )
        intent.putExtra("topicID", topicId)
        intent.putExtra("topicTitle", topicTitle)
        intent.putExtra("topicBodyMessage", topicDescription)
        intent.putExtra("topicPublish", allowPublish)
        intent.putExtra("topicType", topicType)
        intent.putExtra("topicAllowLiking", allowRating)
        intent.putExtra("topicRequireInitialPost", allowRequireInitialPost)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        startActivity(intent)
        finish()
    }


    /**
     * Opens the reply editor for a row; the view's tag must be the CustomTag set while drawing, or
     * the cast fails. The thread id sent is the shared entryId, so it holds the last value stored
     * there, and a RESULT_OK from the editor reloads the thread.
     */
    fun launchEditReply(
        replyRowPostBtnTxt: View,
        message: String?
    ) {
        val receivedReplyTag = replyRowPostBtnTxt.tag as CustomTag
        val intent = Intent(
            this@CanvasDiscussionPostEntriesRepliesTreeActivity,
            CanvasEditReplyPostActivity::class.java
        )
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
        // MessageContent carries the topic description, while the reply's own message goes as
        // MessageTitle further down.
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryId)
        intent.putExtra(Constants.POSTS_TITLE, postingTitle)
        intent.putExtra("avatarImageUrl", receivedReplyTag.avatarImageUrl)
        // REORDER_TO_FRONT brings an existing editor instance forward instead of stacking a new
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(Constants.PARENT_MESSAGE_ID, receivedReplyTag.parentId)
        intent.putExtra(Constants.SUBJECT, receivedReplyTag.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, receivedReplyTag.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, receivedReplyTag.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, receivedReplyTag.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        intent.putExtra("MessageTitle", message)
        replyEditLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }
}
