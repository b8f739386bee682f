/*
 * Shows one group discussion topic with its tree of replies, and lets the user reply, like, mark
 * entries read or unread, edit and delete. onCreate takes the topic fields from intent extras, and
 * loadDiscussionThread asks DiscussionsViewModelCanvasLMS for the group thread. bindPostContent
 * draws the topic header and passes each top-level entry to the recursive gereateTree, which reads
 * the shared fields discussionViews, participants, readPostIds, unreadPostIds, discussionThread
 * and singleTopicResponse. gereateTree overwrites entryId, readReplyId and unreadReplyId row by
 * row, so later menu actions use whichever row set them last. A RESULT_OK from any of the four
 * launchers reloads the thread, and onResume also reloads and registers a connectivity receiver
 * that onPause removes.
 */
package edu.fenvefen.mobile.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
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

import androidx.activity.result.ActivityResultLauncher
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
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.DiscussionPostBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.CanvasDiscussionUtils
import edu.fenvefen.mobile.android.utils.CapellaAirShipListener
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Constants.DATE_FORMAT_AM_PM
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Util.convertDateLocalToCSTCanvasDiscussion
import edu.fenvefen.mobile.android.utils.Util.convertUtcToLocal
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UpdateReadStatusViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView
import edu.fenvefen.mobile.android.widgets.CWebView

import java.io.InputStream

import app.listeners.ActionClickListener8
import app.listeners.ActionClickListener9
import app.listeners.ActivityActionClickListener5
import app.listeners.ActivityResourceObserver3
import app.listeners.ActivityResultRefresher
import app.listeners.AssignmentReplyClickListener
import app.listeners.CanvasItemClickListener
import app.listeners.CanvasResourceObserver2
import app.listeners.DeleteReplyClickListener
import app.listeners.DeleteTopicClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.NavigationClickListener
import app.listeners.NavigationClickListener2
import app.listeners.ReplyRowClickListener
import app.listeners.ReplyUnlikeClickListener2
import app.listeners.ResourceObserver3
import app.listeners.ResourceObserver7
import app.listeners.ResourceObserver8
import app.listeners.ScreenResourceObserver2
import app.listeners.SessionUrlObserver
import app.listeners.ToolbarClickListener2
import app.listeners.ViewClickDispatcher
import app.listeners.ViewClickDispatcher3

/**
 * Receives three kinds of callback: onClick for the toolbar dots, edit and delete views,
 * refreshPostData from push handling, and onNetworkConnectionChanged. That last one arrives
 * through the static ConnectivityReceiver listener slot, which this activity holds only between
 * onResume and onPause.
 */
class CanvasGroupDiscussionPostEntriesRepliesTreesActivity : MenuActivity(), View.OnClickListener,
    CapellaAirShipListener.PostRefreshListener, ConnectivityReceiver.ConnectivityReceiverListener {
    var courseListBean: CourseListBean.NewCourseroomData.CurrentCourseEnrollment? = null
    var discussionPostBean: DiscussionPostBean? = null
    /**
     * Raw token from the intent; child screens opened here receive this unprefixed value, while
     * API calls use bearerAuthToken.
     */
    var canvasAuthToken: String? = null
    /**
     * Built in onCreate as "Bearer " plus the raw token. Because it is a string template it is
     * never null, so the !! on it in the loaders cannot throw; a missing token gives "Bearer
     * null".
     */
    var bearerAuthToken: String? = null
    /**
     * Id of the entry that markEntryRead, loadUnreadThread, rateEntry and openEditReply act on.
     * gereateTree assigns it for rows in readPostIds but not in unreadPostIds, and the first three
     * methods throw a NullPointerException through !! if it is still null.
     */
    var entryId: String? = null
    private var userType: String? = null
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE: Int = 0

    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Top-level entries that bindPostContent walks; it must be non-null before bindPostContent
     * runs.
     */
    var discussionViews: List<DiscussionThreadCanvasBean.View>? = null
    /**
     * Author records looked up by user id for every rendered row; a row whose author is absent
     * makes the lookup's !! throw.
     */
    var participants: ArrayList<DiscussionThreadCanvasBean.Participant>? = null

    /**
     * Entry ids compared with each row's id; membership here decides the blue dot, the bold text
     * and whether gereateTree schedules the delayed read call.
     */
    var readPostIds: ArrayList<Int>? = null
    /**
     * Second id list checked per row; a row found here as well as in readPostIds keeps the dot and
     * bold text but gets no delayed read call.
     */
    var unreadPostIds: ArrayList<Int>? = null
    var topicTitle: String? = null

    lateinit var dataBindingDiscussionPost: ActivityPostDetailBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    /**
     * Reassigned by each loader from ViewModelProvider, which returns the instance already stored
     * for this activity, so all loaders share one view model. Because it is lateinit, the
     * mark-all-read option in onClick needs a loader to have run first.
     */
    lateinit var disussionThreadListViewModel: DiscussionsViewModelCanvasLMS
    var topicUserName: String? = null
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
     * Its entryRatings map, keyed by entry id as a string, marks liked rows with the value 1 in
     * gereateTree.
     */
    var discussionThread: DiscussionThreadCanvasBean? = null
    /**
     * Its permissions decide whether the reply buttons and the Edit menu item appear; while it is
     * null both stay available.
     */
    var singleTopicResponse: DiscussionSingleTopicResponseBean? = null
    lateinit var updateReadStatusViewModel: UpdateReadStatusViewModel


    companion object {
        /**
         * Base for tree depth: bindPostContent starts gereateTree at DEFAULT_INT + 1, so top-level
         * entries are level 1.
         */
        const val DEFAULT_INT = 0
    }

    var courseId = ""
    var groupTopicId = ""
    var groupId = ""
    var topicId = ""
    var threadId = ""
    var postingTitle = ""
    var courseIdNumber = ""
    var postedEmployeeRole = ""
    var postedEmployeeId = ""
    /**
     * Read from the key store when the activity object is constructed, with an empty string when
     * no id is stored.
     */
    var loginEmployeeId: String = CapellaKeyStore.getUserId() ?: ""
    /**
     * Starts as "0" and is set to each top-level entry's userId as a string while bindPostContent
     * walks the entries, so after a render it holds the last one's author.
     */
    var mainAuthorEmployeeId = "0"
    var messageIdArrayArray: ArrayList<String> = ArrayList()
    /**
     * Maps a reply id string to the userId string of the reply directly above it, filled by
     * setSubReplyParentEmployeeId. Insertion order is kept, and a repeated id overwrites the
     * earlier value.
     */
    var mapParentAuthorEmployeeId: MutableMap<String, String> = LinkedHashMap()
    var instructorId = ""
    var instructorRole = ""
    var forumId = ""
    var userIdItem = ""
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    /**
     * Set by gereateTree for each row, so once the tree is built both hold the last drawn row's
     * values. onClick reads them to choose between the Mark all as Read and Mark all as Unread
     * menus.
     */
    private var readReplyId: Int? = 0
    private var unreadReplyId: Int? = 0

    /**
     * Launchers have to be registered before the activity reaches STARTED, which is why they are
     * created as properties. Each reloads the thread only on RESULT_OK, so a cancelled child
     * screen leaves the page as it was.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadDiscussionThread()
            }
        }

    /**
     * Same behaviour as resultLauncher: RESULT_OK reloads the thread, any other result does
     * nothing.
     */
    val threadResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadDiscussionThread()
            }
        }

    /**
     * Same behaviour again: only RESULT_OK triggers loadDiscussionThread.
     */
    val topicResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadDiscussionThread()
            }
        }

    /**
     * Used by openEditReply, so a saved reply edit reloads the thread and the changed text is
     * shown.
     */
    val replyEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadDiscussionThread()
            }
        }

    /**
     * Reads the topic fields from the extras, sets up the header and listeners, and requests the
     * thread only when online. Because extras!! is used for the description, grade and
     * non-notification title, the intent must carry extras or this throws.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        dataBindingDiscussionPost = putContentView(R.layout.activity_post_detail, true) as ActivityPostDetailBinding
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"
        topicDescription = intent.extras!!.getString("topicDescriptionMessage")
        topicGradedPoints = intent.extras!!.getString("topicGradedTopic")

        val isNotification: Boolean = intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION,
            false)

        // A launch from a notification reads the course-name key, which may give null; otherwise
        // the CourseTitle extra is used, with an empty-string fallback.
        courseTitle = if (isNotification) {
            intent.getStringExtra(Constants.CANVAS_COURSE_NAME)
        } else {
            intent.extras!!.getString("CourseTitle") ?: ""
        }
        userType = intent.extras?.getString("user_type")



        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setColorSchemeColors(getColor(R.color.checkBoxColor))
        dataBindingDiscussionPost.postDetailListSwipeToRefresh.setOnRefreshListener(ActivityResultRefresher(this, 2))

        // When the description holds HTML that calls for formatted display it goes into the
        // WebView here; in the other case bindPostContent shows it as plain text instead.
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
        topicId = intent.getStringExtra(Constants.TOPIC_ID) ?: ""
        topicAvatarUrl = intent.getStringExtra("topicUserAvatarUrl") ?: ""
        allowRating = intent.getBooleanExtra("allowRating", false)
        allowPublish = intent.getBooleanExtra("allowPublish", false)
        allowRequireInitialPost = intent.getBooleanExtra("requireInitialPost", false)
        topicType = intent.getStringExtra("topicType") ?: ""

        dataBindingDiscussionPost.discussionPostToolbar.genericTitleTxt.text =
            getString(R.string.discussion_details)
        dataBindingDiscussionPost.discussionPostToolbar.backHeaderTxt.text = getString(R.string.back)

        dataBindingDiscussionPost.postNameTxt.text = topicTitle
        dataBindingDiscussionPost.discussionPostToolbar.courseTitleTxt.text = courseTitle

        dataBindingDiscussionPost.discussionPostToolbar.createThreadImg.setOnClickListener(ToolbarClickListener2(this, 5))
        dataBindingDiscussionPost.viewDescriptionTxt.setOnClickListener(NavigationClickListener2(this, 7))

        // Offline, the full-screen network layout is shown in place of the banner layout.
        if (Util.isInternetOn(this)) {
            loadDiscussionThread()
        } else {
            dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingDiscussionPost.networkLayoutPost.root.visibility = View.GONE
        }

        dataBindingDiscussionPost.discussionPostToolbar.dotImg.setOnClickListener(this)

        dataBindingDiscussionPost.editTxt.setOnClickListener(this)
        dataBindingDiscussionPost.deleteTxt.setOnClickListener(this)

        OmnitureTrack.trackState("canvas:discussion:details")
    }
    /**
     * Unregisters the receiver created in onResume and clears the static listener slot, so
     * connectivity changes no longer reach this activity while it is paused.
     */
    override fun onPause() {
        super.onPause()
        val receiver = connectivityReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * A new receiver bound to the banner network layout is built on each resume. The thread is
     * also reloaded on every return to the foreground, including after a child screen closes
     * without RESULT_OK.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver =
            ConnectivityReceiver(dataBindingDiscussionPost.networkLayoutPost.root)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)


        loadDiscussionThread()

    }

    /**
     * Asks the server for a logged-in session link for the tapped URL and leaves the response to
     * SessionUrlObserver, which also gets the original url. The url must be non-null because of
     * the !!.
     */
    private fun callLoggedInSessionUrl(url: String?) {
        val canvasViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        ).get(CanvasViewModel::class.java)

        canvasViewModel.getLoginSessionAPI(bearerAuthToken!!, url!!).observe(
            this,
            SessionUrlObserver(this, url)
        )
    }

    /**
     * Returns an unsent ACTION_SENDTO intent with the address as an extra and a plain-text type;
     * the caller adds the mailto data and starts it.
     */
    private fun sendEmail(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, email)
            type = "text/plain"
        }
        return intent
    }

    /**
     * Shared by the topic description and each formatted reply. It configures the WebView, builds
     * the page with CanvasDiscussionUtils, adds https to protocol-relative URLs and loads the
     * result into the asset template. JavaScript, DOM storage, pinch zoom without on-screen
     * controls and mixed content are on, file access is off, and the cache is bypassed.
     */
    fun initWebView(discussionHtmlContent: String, webView: WebView) {
        // Every navigation from the page goes through EmailLinkWebViewClient, so links are never
        // loaded inside this WebView.
        webView.webViewClient = EmailLinkWebViewClient()
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON

        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.setSupportZoom(true)
        webSettings.allowUniversalAccessFromFileURLs
        @Suppress("DEPRECATION")
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        val content = CanvasDiscussionUtils.createDiscussionTopicHtml(this, discussionHtmlContent)

        // Protocol-relative links and sources are turned into https ones
        val finalContent = if (content.isNotBlank()) {
            // Only quoted href and src attributes starting with // are rewritten, so a value
            // beginning with // gets https: in front. Unquoted attributes are left as they are,
            // and blank content becomes an empty string.
            content.replace("href=\"//", "href=\"https://")
                .replace("href='//", "href='https://")
                .replace("src=\"//", "src=\"https://")
                .replace("src='//", "src='https://")
        } else {
            ""
        }

        // Load content dynamically
        val inputStream: InputStream = assets.open("html_wrapper_k5.html")
        // The asset is read in full, and use closes the reader. The template's {$CONTENT$} marker,
        // written with escaped dollar signs in the Kotlin string, is replaced by the prepared
        // content.
        val template = inputStream.bufferedReader().use { it.readText() }
        val html = template.replace("{\$CONTENT\$}", finalContent)
        val base64EncodedPost = String.format("data:text/html; charset=%s, %s", "utf-8", html)
        // The HTML string is loaded directly as UTF-8 text/html, with an empty base URL and no
        // history URL.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
    }

    /**
     * Intercepts every URL the WebView would open. Mailto links go to an email chooser and any
     * other URL is handed to callLoggedInSessionUrl; returning true always keeps the WebView from
     * loading the URL itself.
     */
    inner class EmailLinkWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading is stopped first so the page does not start navigating while the link is
            // handed off.
            view.stopLoading()

            //Handle email link in webview content.
            if (url.startsWith("mailto:")) {
                // Only the address part of the parsed link is used, so any subject or body in the
                // mailto link is not passed on.
                val mailTo = MailTo.parse(url)
                val intent = sendEmail(mailTo.to)
                intent.data = Uri.parse("mailto:" + mailTo.to)

                try {
                    // A chooser is shown; when no app can take it, the ActivityNotFoundException
                    // becomes a short toast instead of a crash.
                    startActivity(Intent.createChooser(intent, "Email:"))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@CanvasGroupDiscussionPostEntriesRepliesTreesActivity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // After the stop above, the current content is reloaded in the WebView.
                view.reload()
            } else {
                callLoggedInSessionUrl(url)
            }

            return true
        }
    }

    /**
     * Redraws the page from the current fields: first the topic header, then a one-item reply list
     * for each top-level entry that is not deleted, passed to gereateTree at level 1. It looks
     * views up with findViewById, so the content view from onCreate must already be set.
     * discussionViews must be non-null and every entry's author must be in participants, or a !!
     * throws.
     */
    fun bindPostContent() {
        messageIdArrayArray.clear()
        findViewById<LinearLayout>(R.id.postMainContainer).visibility = View.VISIBLE
        findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        val msg = topicDescription

        findViewById<CPTextView>(R.id.postedNameTxt).text = topicUserName

        // The creation time passes through two helpers in order: UTC to local time in the AM/PM
        // format, then the discussion display form.
        findViewById<CPTextView>(R.id.postDateTxt).text = convertDateLocalToCSTCanvasDiscussion(
            convertUtcToLocal(topicCreatedDate, DATE_FORMAT_AM_PM))
        val msgContent = when {
            // Newlines become <br/> before Html.fromHtml so line breaks survive, and toString
            // keeps only the text; "Hi\nall" is shown as two lines.
            msg != null -> Html.fromHtml(msg.replace("\n", "<br/>").replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY).toString()
            else -> ""
        }

        findViewById<CPTextView>(R.id.postTitle).text = topicTitle
        findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.VISIBLE

        // topicGradedPoints must be non-null here, so the grade extra has to be present. A value
        // of "10" shows "10 pts", and an empty value hides the label.
        if (topicGradedPoints!!.isNotEmpty()) {
            findViewById<CPTextView>(R.id.topicGradePoints).text = "$topicGradedPoints pts"
        } else {
            findViewById<CPTextView>(R.id.topicGradePoints).visibility = View.GONE
        }
        // The tag gives the reply screen the topic id as parent, the author, the avatar, the
        // formatted date, the description and an RE: subject built from the title.
        val objTag = CustomTag()
        objTag.apply {
            parentId = topicId
            userGivenName = topicUserName ?: ""
            avatarImageUrl = topicAvatarUrl ?: ""
            userGivendate = convertDateLocalToCSTCanvasDiscussion(convertUtcToLocal(topicCreatedDate, DATE_FORMAT_AM_PM)) ?: ""
            userGivenDescription = topicDescription ?: ""
            subject = "RE: $topicTitle"
            courseidentifier = courseId
        }
        findViewById<CPTextView>(R.id.replyPostBtnTxt).tag = objTag
        findViewById<CPTextView>(R.id.replyPostBtnTxt).setOnClickListener(ActionClickListener8(this, 7))
        // With formatting HTML, the plain body is hidden and the WebView set up in onCreate shows
        // the topic. Otherwise the view-formatted link is hidden and the plain body is shown.
        if (topicDescription != null && Util.isHTMLFoundForFormattedView(topicDescription)) {
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.GONE
        } else {
            findViewById<CPTextView>(R.id.view_formatted_post).visibility = View.GONE
            findViewById<CPTextView>(R.id.postBodyTextTxt).visibility = View.VISIBLE
        }
        findViewById<CPTextView>(R.id.postBodyTextTxt).text = msgContent

        findViewById<RelativeLayout>(R.id.attachmentLayout).visibility = View.GONE
        findViewById<CPTextView>(R.id.view_formatted_post).setOnClickListener(ViewClickDispatcher3(this, 5))

        // Old rows are removed before rebuilding so that a reload does not duplicate entries.
        findViewById<LinearLayout>(R.id.replyListContainer).removeAllViews()
        discussionViews!!.forEachIndexed { _, view ->
            if (view != null && view.deleted == false) {
                // A null userId is matched as 0, and when no participant matches, !! throws a
                // NullPointerException.
                val participant = participants?.firstOrNull { it.id == (view.userId ?: 0) }!!
                val responses: MutableList<DiscussionThreadCanvasBean.View.Reply> = ArrayList()
                if (!view.deleted!!) {

                    // The entry is copied field by field into a Reply so gereateTree can treat
                    // top-level entries and nested replies alike. Its replies list is the same
                    // list object, not a copy.
                    val response = DiscussionThreadCanvasBean.View.Reply()
                    response.id = view.id
                    response.parentId = view.parentId
                    response.editorId = view.editorId
                    response.userId = view.userId
                    response.createdAt = view.createdAt
                    response.updatedAt = view.updatedAt
                    response.ratingCount = view.ratingCount
                    response.ratingSum = view.ratingSum
                    response.message = view.message
                    response.attachment = view.attachment
                    response.attachments = view.attachments

                    response.replies = view.replies
                    response.parentAuthorEmployeeId = view.parentAuthorEmployeeId

                    responses.add(response)

                }
                // The top-level author's name becomes the response-to name used on that entry's
                // level-1 row.
                val responseNameTopper = participant.displayName

                // The heading is hidden here and shown again by gereateTree as soon as it draws a
                // reply that is not deleted.
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility = View.GONE

                // toString turns a null userId into the string "null".
                mainAuthorEmployeeId = view.userId.toString()

                // Each top-level copy is tagged with its own author. setSubReplyParentEmployeeId
                // then records, for every descendant, the author of its direct parent.
                responses.forEachIndexed { i, response ->
                    response?.parentAuthorEmployeeId = mainAuthorEmployeeId
                    setSubReplyParentEmployeeId(response)
                }

                val subLayoutContainer =
                    findViewById<LinearLayout>(R.id.replyListContainer)
                // Each top-level entry gets its own call with a one-item list, and all of them
                // append to the same replyListContainer at level 1.
                gereateTree(
                    responses,
                    subLayoutContainer,
                    responseNameTopper,
                    DEFAULT_INT + 1,
                )
            }
        }
    }

    /**
     * Walks the reply tree depth first and records in mapParentAuthorEmployeeId, for each child
     * reply id, the userId of the reply above it. Example: reply 7 by user 42 with children 9 and
     * 10 stores "9"→"42" and "10"→"42", then recurses into 9 and 10 with their own authors. A null
     * child throws at response!!, and a null userId is stored as "null".
     */
    fun setSubReplyParentEmployeeId(
        topResponse: DiscussionThreadCanvasBean.View.Reply
    ) {
        val innerParentAuthorEmployeeId = topResponse.userId.toString()
        if (topResponse.replies != null) {
            // toMutableList iterates over a copy of the list while the map is written.
            topResponse.replies!!.toMutableList().forEach { response ->
                mapParentAuthorEmployeeId[response!!.id.toString()] = innerParentAuthorEmployeeId
                if (response.replies != null) {
                    setSubReplyParentEmployeeId(response)
                }
            }
        }
    }

    /**
     * Requests the group thread for groupTopicId within groupId and leaves the result to
     * CanvasResourceObserver2 with code 1. This is the reload path used by onCreate, onResume, the
     * result launchers and network recovery. It hides the on-screen offline layout first, so a
     * retry after reconnecting clears it.
     */
    fun loadDiscussionThread() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        ).get(DiscussionsViewModelCanvasLMS::class.java)


        disussionThreadListViewModel.getGroupDiscussionThreadAPI(
            bearerAuthToken!!, groupTopicId, groupId
        ).observe(this, CanvasResourceObserver2( this, 1))
    }


    /**
     * Finishes the activity stored in CapellaApplication.contextGetAllNotification, when set,
     * before finishing this one. super is not called, so finish is the only exit step taken.
     */
    public override fun onBackPressed() {
        if (CapellaApplication.contextGetAllNotification != null) {
            CapellaApplication.contextGetAllNotification?.finish()
        }
        finish()
    }

    /**
     * Reloads only on a reconnect that follows a failure flagged while offline, and resets the
     * flag to null first so a later reconnect does not reload again. Losing the connection sets
     * the flag to true; a reconnect with the flag null or false does nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            loadDiscussionThread()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * Inflates one row per non-deleted reply into subLayoutContainer and recurses into each row's
     * own sub-container for its replies. Level 1 calls level 2 and level 2 calls level 3. At level
     * 3, level > 2 holds, so a row with replies shows the view-more link instead of recursing.
     * responses must be non-null, and every non-deleted reply needs a matching participant, or a
     * !! throws.
     */
    fun gereateTree(
        responses: List<DiscussionThreadCanvasBean.View.Reply?>?,
        subLayoutContainer: LinearLayout,
        responseNameTopper: String?,
        level: Int
    ) {
        responses!!.forEachIndexed { i, childresponse ->

            Util.trace("Level : $level");
            // A null entry or a null deleted flag throws here because of !!.
            if (!childresponse?.deleted!!) {
                findViewById<LinearLayout>(R.id.repliesTitleHeadTxt).visibility =
                    View.VISIBLE
                val createReplyLayout: View =
                    LayoutInflater.from(this).inflate(R.layout.row_reply_post_canvas, null)
                // Rows after the first at level 1 get an extra top margin from the 10dp dimension;
                // any failure there is caught and printed so the row still renders.
                if (level == 1 && i != 0) {
                    try {
                        val postMainContainer =
                            createReplyLayout.findViewById<LinearLayout>(R.id.postMainContainer)
                        val postLayout = postMainContainer.layoutParams as LinearLayout.LayoutParams
                        postLayout.topMargin =resources.getDimension(R.dimen._10dp).toInt()
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }

                val view1 = createReplyLayout.findViewById<View>(R.id.view1)
                // The divider above a row is hidden for the first reply in each list and shown for
                // the rest.
                if (i == 0) {
                    view1.visibility = View.GONE
                } else {
                    view1.visibility = View.VISIBLE
                }
                val replyTitleTxt = createReplyLayout.findViewById<CPTextView>(R.id.replyTitle)
                val replyPostDateTxt =
                    createReplyLayout.findViewById<CPTextView>(R.id.replyPostDateTxt)
                val replyPostedNameTxt =
                    createReplyLayout.findViewById<CPTextView>(R.id.replyPostedNameTxt)
                val replyResponseNameTxt =
                    createReplyLayout.findViewById<TextView>(R.id.replyResponseNameTxt)
                val replyTextTxt = createReplyLayout.findViewById<CPTextView>(R.id.replyTextTxt)
                val replyAttachmentLayout = createReplyLayout.findViewById<RelativeLayout>(R.id.replyAttachmentLayout)
                val replyAttachmentLinkTxt = createReplyLayout.findViewById<CPTextView>(R.id.replyAttachmentLinkTxt)
                val replyAttachmentSizeTxt = createReplyLayout.findViewById<CPTextView>(R.id.replyAttachmentSizeTxt)
                val replyRowPostBtnTxt = createReplyLayout.findViewById<CPTextView>(R.id.replyRowPostBtnTxt)
                val threeDotMenuBtn = createReplyLayout.findViewById<ImageView>(R.id.threeDotMenuBtn)
                val replySubListContainer =
                    createReplyLayout.findViewById<LinearLayout>(R.id.replySubListContainer)

                val replyViewformattedTxt =
                    createReplyLayout.findViewById<CPTextView>(R.id.reply_view_formatted_post)
                val unreadPostReplyLayout = createReplyLayout.findViewById<LinearLayout>(R.id.unreadPostReplyLayout)

                val readStatus = createReplyLayout.findViewById<ImageView>(R.id.readStatus)

                // Like Layout
                val likeImageEmpty = createReplyLayout.findViewById<ImageView>(R.id.likeImageEmpty)
                val likeImageSelected = createReplyLayout.findViewById<ImageView>(R.id.likeImageSelected)
                val likeCountTxtEmpty = createReplyLayout.findViewById<CPTextView>(R.id.likeCountTxtEmpty)
                val likeCountTxtSelected = createReplyLayout.findViewById<CPTextView>(R.id.likeCountTxtSelected)

                val postedEmployeeRoleLayout = createReplyLayout.findViewById<LinearLayout>(R.id.postedReplyEmployeeRoleLayout)
                val postedEmployeeRoleTxt = createReplyLayout.findViewById<CPTextView>(R.id.postedReplyEmployeeRoleTxt)
                val unreadReplyTxtWithDot = createReplyLayout.findViewById<CPTextView>(R.id.unreadReplyTxtWithDot)
                val viewMoreReplyTxt = createReplyLayout.findViewById<CPTextView>(R.id.viewMoreReplyTxt)
                val formattedWebViewReplies = createReplyLayout.findViewById<CWebView>(R.id.formattedWebViewReplies)
                val blueDotImageReply = createReplyLayout.findViewById<ImageView>(R.id.blueDotImageReply)
                val userInitial = createReplyLayout.findViewById<TextView>(R.id.userInitial)
                val userIconLayout = createReplyLayout.findViewById<ImageView>(R.id.userIconLayout)

                // Authors are matched on userId directly here, with no 0 fallback as in
                // bindPostContent, and a missing match throws.
                val participant = participants?.firstOrNull { it.id == childresponse?.userId }!!

                // The row's id is looked up in both id lists. The results go into fields, so each
                // row overwrites the previous row's values.
                readReplyId = readPostIds?.firstOrNull { it == childresponse?.id }
                unreadReplyId = unreadPostIds?.firstOrNull { it == childresponse?.id }
                // Applies only to ids found in readPostIds and absent from unreadPostIds; entryId
                // is set at once for this row.
                if (readReplyId != null && unreadReplyId == null) {
                    val shownEntryId = childresponse?.id.toString()
                    entryId = shownEntryId

                    // An unread entry is marked read once it has been shown for a while.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            // entryId is set again because rows drawn later in the same pass
                            // overwrite the field, and markEntryRead reads the field rather than a
                            // parameter.
                            entryId = shownEntryId
                            markEntryRead(true)
                        }
                    }, 5000)
                }
                val dateAndTime = convertDateLocalToCSTCanvasDiscussion(convertUtcToLocal(childresponse?.createdAt, DATE_FORMAT_AM_PM))

                replyPostDateTxt.text = dateAndTime
                replyPostedNameTxt.text = participant.displayName

                // Only the first attachment is used. Its URL is stored as the layout's tag for the
                // click dispatcher set just below.
                if (childresponse?.attachments != null && childresponse.attachments!!.isNotEmpty()) {
                    val url = childresponse.attachments?.get(0)?.url
                    replyAttachmentLayout.tag = url
                }
                replyAttachmentLayout.setOnClickListener(ViewClickDispatcher(this, 3))

                // Glide loads the avatar circle-cropped, with the default user icon as
                // placeholder. Both listener methods return false, so Glide still applies the
                // result or failure itself. avatarImageUrl must be non-null.
                Glide.with(userIconLayout).load(participant.avatarImageUrl!!).placeholder(R.drawable.ic_user_circle_36).circleCrop()
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }).into(userIconLayout)



                 // A URL containing "thumbnail" shows the image. Any other URL switches to
                 // initials and adds the response-to label, so that label appears only on rows
                 // that use initials.
                 if (participant.avatarImageUrl!!.contains("thumbnail")) {
                    userInitial.visibility = View.INVISIBLE
                    userIconLayout.visibility = View.VISIBLE
                } else {
                     // The label names responseNameTopper, which is the parent reply's author
                     // below level 1, and falls back to the row's own author when it is null.
                     val nameTopper = responseNameTopper ?: participant.displayName

                     if (participant.displayName != null) {
                        // Initials come from the first two space-separated words: "Ana Li" gives
                        // "AL" and a single "Ana" gives "A".
                        val firstName = participant.displayName!!.split(" ")[0]
                        val lastName = participant.displayName!!.split(" ").getOrElse(1) { "" }
                        val userInitialTxt = firstName.take(1)
                        val lastNameTxt = lastName.take(1)
                        userInitial.visibility = View.VISIBLE
                        userIconLayout.visibility = View.INVISIBLE
                        userInitial.text = userInitialTxt + lastNameTxt
                        replyResponseNameTxt.text = """${getString(R.string.response_to)}$nameTopper"""
                        // The italic font is loaded from assets again for every row that takes
                        // this branch.
                        replyResponseNameTxt.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium_italic.ttf")
                     }
                }
                replyRowPostBtnTxt.text = getString(R.string.reply)

                // Messages become trimmed plain text in two branches that differ only in when raw
                // HTML passes through unchanged. In the first branch, a message containing
                // courseId or the row's own id is treated as HTML when it has tags; in the second,
                // a message must also contain a newline to be treated that way. Otherwise newlines
                // are turned into <br/> first, so "a\nb" shows as two lines.
                val replyMsg = if (childresponse?.message != null && (childresponse.message!!.contains(courseId) ||
                    childresponse.message!!.contains(childresponse.id.toString()))) {
                    if (childresponse.message != null && Util.isHTMLTagFound(childresponse.message)) {
                        Html.fromHtml(childresponse.message!!, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    }
                    else{
                        Html.fromHtml(childresponse.message!!.replace("\n", "<br/>" ), Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    }
                 } else if (childresponse?.message != null) {
                     if (childresponse.message!!.contains("\n") && Util.isHTMLTagFound(childresponse.message)) {
                         val message = childresponse.message!!
                         Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                    } else {
                         Html.fromHtml(childresponse.message!!.replace("\n", "<br/>" ), Html.FROM_HTML_MODE_LEGACY).toString().trim()
                     }
                } else {
                    ""
                }


                // The title text is filled even when the formatted WebView later takes its place.
                replyTitleTxt.text = replyMsg
                replyTextTxt.visibility = View.GONE

                if (childresponse?.userId == null && mapParentAuthorEmployeeId.containsKey(childresponse?.id.toString())) {
                    val parentAuthorEmployeeId = mapParentAuthorEmployeeId[childresponse?.id.toString()]
                }

                // Any row whose id is in readPostIds gets the blue dot and bold text, whether or
                // not it is also in unreadPostIds; rows absent from readPostIds are drawn normal
                // with an invisible dot.
                val replyBoldItalic: Boolean
                if (readReplyId != null && unreadReplyId == null) {
                    blueDotImageReply.visibility = View.VISIBLE
                    replyBoldItalic = true
                } else if (readReplyId != null && unreadReplyId != null) {
                    blueDotImageReply.visibility = View.VISIBLE
                    replyBoldItalic = true
                } else {
                    blueDotImageReply.visibility = View.INVISIBLE
                    replyBoldItalic = false
                }
                replyTitleTxt.setTypeface(replyTitleTxt.typeface, if (replyBoldItalic) Typeface.BOLD else Typeface.NORMAL)

                // Likes show only when rating is allowed. A rating of 1 for this id in
                // discussionThread.entryRatings shows the filled icon; anything else, including a
                // missing thread, shows the empty one. A count of 3 is written as "(3)", and a
                // null count hides the number.
                if (allowRating) {
                    if (discussionThread?.entryRatings?.get(childresponse?.id.toString()) == 1) {
                        likeImageSelected.visibility = View.VISIBLE
                        likeCountTxtSelected.visibility = View.VISIBLE
                        if (childresponse?.ratingCount != null) {
                            likeCountTxtSelected.text = "(${childresponse?.ratingCount})"
                        } else {
                            likeCountTxtSelected.visibility = View.GONE
                        }
                    } else {
                        likeImageEmpty.visibility = View.VISIBLE
                        if (childresponse?.ratingCount != null) {
                            likeCountTxtEmpty.text = "(${childresponse?.ratingCount})"
                        } else {
                            likeCountTxtEmpty.visibility = View.GONE
                        }
                    }
                } else {
                    likeImageEmpty.visibility = View.GONE
                    likeImageSelected.visibility = View.GONE
                }
                // An explicit false hides both this row's reply button and the topic's; null
                // permissions leave both visible. Each row sets the topic button again, so the
                // last row drawn decides its state.
                if (singleTopicResponse?.permissions?.reply == false) {
                    findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.GONE

                    replyRowPostBtnTxt.visibility = View.GONE
                } else {
                    findViewById<CPTextView>(R.id.replyPostBtnTxt).visibility = View.VISIBLE
                    replyRowPostBtnTxt.visibility = View.VISIBLE
                }

                // The labels show the first attachment's name and its size as toString renders it.
                // The accessibility text joins name, size and the opens-in-browser notice.
                if (childresponse?.attachments != null && childresponse.attachments!!.isNotEmpty()) {
                    replyAttachmentLayout.visibility = View.VISIBLE
                    replyAttachmentLinkTxt.text = childresponse.attachments!![0]?.filename.toString()
                    replyAttachmentSizeTxt.text = childresponse.attachments!![0]?.size.toString()
                    replyAttachmentLayout.contentDescription =
                        childresponse.attachments!![0]?.filename.toString()+ childresponse.attachments!![0]?.size.toString() + getString(R.string.ada_link_will_open_browser)
                } else {
                    replyAttachmentLayout.visibility = View.GONE

                }

                // HTML that needs formatting goes into the row's own WebView through initWebView,
                // and the plain title is hidden; otherwise the view-formatted link is hidden.
                if (childresponse?.message != null && Util.isHTMLFoundForFormattedView(childresponse.message)) {
                    replyTitleTxt.visibility = View.GONE
                    formattedWebViewReplies.visibility = View.VISIBLE
                    initWebView(childresponse.message!!, formattedWebViewReplies)
                } else {
                    replyViewformattedTxt.visibility = View.GONE
                    replyTitleTxt.visibility = View.VISIBLE
                }

                replyViewformattedTxt.setOnClickListener(AssignmentReplyClickListener(this, childresponse, 1))

                // The row's tag carries the reply id as parent, the author, the avatar, the date
                // and the plain text computed above to the reply and edit screens. Its subject is
                // empty, unlike the topic tag's RE: subject.
                val objTag = CustomTag()
                objTag.apply {
                    parentId = childresponse?.id.toString()
                    userGivenName = participant.displayName ?: ""
                    avatarImageUrl = participant.avatarImageUrl ?: ""
                    userGivendate = convertDateLocalToCSTCanvasDiscussion(convertUtcToLocal(childresponse?.createdAt, DATE_FORMAT_AM_PM))
                    userGivenDescription = replyMsg
                    subject = ""
                    courseidentifier = courseId
                }
                replyRowPostBtnTxt.tag = objTag
                replyRowPostBtnTxt.setOnClickListener(CanvasItemClickListener(this, childresponse, replyRowPostBtnTxt, 1))
                // The menu listener gets the reply, its author, the reply button that carries the
                // tag, and the row index.
                threeDotMenuBtn.setOnClickListener(ReplyRowClickListener(this, childresponse, participant, replyRowPostBtnTxt, i))

                // The row is attached before its children are built, and the recursion below fills
                // the row's own sub-container, so nested replies appear inside their parent row.
                subLayoutContainer.addView(createReplyLayout)

                // Tapping the empty icon and tapping the filled icon go to different listeners,
                // one per direction of the like toggle.
                likeImageEmpty.setOnClickListener(ActivityActionClickListener5(this, childresponse, 1))
                likeImageSelected.setOnClickListener(ReplyUnlikeClickListener2(this, childresponse))

                viewMoreReplyTxt.setOnClickListener(
                    NavigationClickListener(this, childresponse, 0)
                )
                // Example: a reply at level 3 with two replies shows only the view-more link,
                // whose listener was given code 0 above.
                if (childresponse?.replies != null) {
                    if (level > 2) {
                        viewMoreReplyTxt.visibility = View.VISIBLE
                    } else {
                        gereateTree(
                            childresponse.replies,
                            replySubListContainer,
                            participant.displayName,
                            level + 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Holder stored as a view tag to carry a row's data to the reply and edit screens.
     * openEditReply casts the tag back, so a view passed to it must carry one of these. As an
     * inner class, each instance keeps a reference to the activity.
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
        /**
         * Lists all seven fields by name.
         */
        override fun toString(): String {
            return "CustomTag(parentId=$parentId, userGivenName=$userGivenName,userGivendate=$userGivendate," +
                "avatarImageUrl=$avatarImageUrl,userGivenDescription=$userGivenDescription, subject=$subject, " +
                "courseidentifier=$courseidentifier)"
        }
    }

    /**
     * Opens the reply editor with the topic context, the current entryId as thread id and the
     * fields of the view's CustomTag; any other tag makes the cast throw ClassCastException. It is
     * launched through replyEditLauncher, so a saved edit reloads the thread.
     */
    fun openEditReply(view: View, messageTitle: String?) {
        val tagStringBuilder: CustomTag = view.tag as CustomTag
        val intent = Intent(this, CanvasEditReplyPostActivity::class.java)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra("MessageContent", topicDescription)
        intent.putExtra(Constants.ITEM_TITLE, topicTitle)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_TOPIC_ID, topicId)
        intent.putExtra(Constants.CANVAS_THREAD_ID, entryId)
        intent.putExtra(Constants.POSTS_TITLE, postingTitle)
        intent.putExtra("avatarImageUrl", tagStringBuilder.avatarImageUrl)
        // REORDER_TO_FRONT brings a running editor instance to the front instead of starting a
        // second one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(Constants.PARENT_MESSAGE_ID, tagStringBuilder.parentId)
        intent.putExtra(Constants.SUBJECT, tagStringBuilder.subject)
        intent.putExtra(Constants.USER_GIVEN_NAME, tagStringBuilder.userGivenName)
        intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tagStringBuilder.userGivenDescription)
        intent.putExtra(Constants.REPLY_DATE, tagStringBuilder.userGivendate)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        intent.putExtra("MessageTitle", messageTitle)
        replyEditLauncher.launch(intent)
        OmnitureTrack.trackAction("course:discussions:post:reply")
    }

    /**
     * Opens the URL in the in-app browser, titled with the topic title and given the raw token,
     * sliding up from the bottom.
     */
    fun openInAppBrowser(url: String?) {
        val intent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, topicTitle)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }


    /**
     * Handles the three views registered in onCreate; v must be non-null. The dots menu depends on
     * readReplyId and unreadReplyId, which hold the last rendered row's values, and on userType.
     * When both ids are set the first item is Mark all as Read, otherwise Mark all as Unread, and
     * only faculty get Edit and Delete.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.deleteTxt -> {
                showDeleteReplyDialog()
            }
            R.id.dotImg -> {

                if (readReplyId != null && unreadReplyId != null) {
                    if (userType == "faculty") {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        // The which index follows the array order: 0 marks every entry read, 1
                        // opens the topic editor and 2 asks to delete the topic.
                        builder.setItems(arrayOf("Mark all as Read", "Edit", "Delete")) { _, which ->
                            when (which) {

                                0 -> {
                                    // Uses the shared view model and reports to
                                    // ScreenResourceObserver2 with code 2, the same observer that
                                    // markEntryRead uses.
                                    disussionThreadListViewModel.getGroupDiscussionAllEntriesReadAPI(bearerAuthToken!!, groupId, groupTopicId)
                                        .observe(this, ScreenResourceObserver2(this, 2))

                                }

                                1 -> {
                                    openEditTopic()

                                }

                                2 -> {
                                    showDeleteTopicDialog()
                                }
                            }
                        }
                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Choose an item")
                        builder.setItems(arrayOf("Mark all as Read")) { _, which ->
                            when (which) {
                                0 -> {
                                    disussionThreadListViewModel.getGroupDiscussionAllEntriesReadAPI(bearerAuthToken!!, groupId, groupTopicId)
                                        .observe(this, ScreenResourceObserver2(this, 2))
                                }
                            }
                        }
                        val dialog = builder.create()
                        dialog.show()
                    }
                } else if (userType == "faculty") {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Choose an item")
                    builder.setItems(arrayOf("Mark all as Unread", "Edit", "Delete")) { _, which ->
                        when (which) {
                            0 -> {
                                // The unread option calls loadUnreadEntries for the whole topic
                                // instead of marking a single entry.
                                loadUnreadEntries()

                            }

                            1 -> openEditTopic()

                            2 -> {
                                showDeleteTopicDialog()
                            }
                        }
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Choose an item")
                    builder.setItems(arrayOf("Mark all as Unread")) { _, which ->
                        when (which) {
                            0 -> {
                                loadUnreadEntries()
                            }
                        }
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            R.id.editTxt -> {
                // The edit view only hides the popup layout.
                dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps. Continue goes to
     * DeleteReplyClickListener with the dialog, and Cancel goes to MultiActionClickListener2 with
     * code 7. Any error while building it is caught and printed, in which case no dialog appears.
     */
    fun showDeleteReplyDialog(){
        try {
            val mAlertDialog = Dialog(this)
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mAlertDialog.setCancelable(false)
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mAlertDialog.setContentView(R.layout.dialog_delete_discussion_topic)

            val cancel = mAlertDialog.findViewById<CPTextView>(R.id.cancelTV)
             mAlertDialog.findViewById<CPTextView>(R.id.continueTV).setOnClickListener( DeleteReplyClickListener(this, mAlertDialog))
            cancel.setOnClickListener(MultiActionClickListener2(mAlertDialog, 7))
            mAlertDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Only traces the call. The block posted to the UI thread is empty, so a push notification
     * does not refresh this page.
     */
    override fun refreshPostData(info: NotificationInfo) {
        Util.trace("Automatic Refresh Listener - Post Screen");
        runOnUiThread { }
    }

    /**
     * Passes every topic setting to the topic editor and then finishes this activity. Nothing here
     * receives a result, so the page is rebuilt only when the activity is opened again.
     */
    fun openEditTopic() {
        val intent = Intent(
            this,
            CanvasEditGroupDiscussionTopicDraftActivity::class.java
        )

        intent.putExtra("topicID", topicId)
        intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, groupTopicId)
        intent.putExtra(Constants.CANVAS_GROUP_ID, groupId)
        intent.putExtra("topicTitle", topicTitle)
        intent.putExtra(
            "topicBodyMessage",
            topicDescription
        )
        intent.putExtra("topicPublish", allowPublish)
        intent.putExtra("topicType", topicType)
        intent.putExtra("topicAllowLiking", allowRating)

        intent.putExtra("topicRequireInitialPost", allowRequireInitialPost)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
        intent.putExtra(Constants.BACK_TITLE, getString(R.string.cancel))
        startActivity(intent)
        finish()
    }


    /**
     * Sends isMarkRead for entryId in this group topic, with ScreenResourceObserver2 code 2
     * handling the response; entryId must be set or !! throws. gereateTree calls it with true.
     */
    fun markEntryRead(isMarkRead: Boolean) {

        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionEntryReadAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            entryId!!,
            isMarkRead
        ).observe(this, ScreenResourceObserver2( this, 2))
    }

    /**
     * Sends the unread request with the flag true for the single entry in entryId;
     * ResourceObserver3 with code 4 handles the response. Called from showItemMenu and
     * showMarkUnreadMenu.
     */
    fun loadUnreadThread() {
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionThreadUnReadAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            entryId!!,
            true
        ).observe(this, ResourceObserver3( this, 4))
    }

    /**
     * Unlike the group calls, this fetches the topic by courseId and topicId and hands it to
     * ActivityResourceObserver3 with code 3. It also clears the on-screen offline layout first.
     */
    fun loadSingleTopic() {
        dataBindingDiscussionPost.networkLayoutOnScreen.root.visibility = View.GONE

        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getDiscussionThreadSingleTopicAPI(
            bearerAuthToken!!, courseId, topicId
        ).observe(this, ActivityResourceObserver3( this, 3))
    }

    /**
     * Asks for every entry of the group topic to be marked unread, with ResourceObserver7 code 3
     * handling the response; called from the dots menu.
     */
    fun loadUnreadEntries() {
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application

            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionAllEntriesUnReadAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            true
        ).observe(this, ResourceObserver7( this, 3))
    }


// ----------------------------------Small Dialog----------------------------------------------------------------------------------------------------


    fun showDeleteTopicDialog() {

        // Uses the same dialog layout and settings as showDeleteReplyDialog, but Continue goes to
        // DeleteTopicClickListener and Cancel to ActionClickListener9 with code 5; build errors
        // are caught and printed.
        try {

            val mAlertDialog = Dialog(this)
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mAlertDialog.setCancelable(false)
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mAlertDialog.setContentView(R.layout.dialog_delete_discussion_topic)

            val cancel = mAlertDialog.findViewById<CPTextView>(R.id.cancelTV)
             mAlertDialog.findViewById<CPTextView>(R.id.continueTV).setOnClickListener(DeleteTopicClickListener(this, mAlertDialog))
            cancel.setOnClickListener(ActionClickListener9(mAlertDialog, 5))
            mAlertDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }





    /**
     * Per-row menu. Edit is offered unless update permission is explicitly false, so it appears
     * while no topic is loaded. Index 1 exists only when Edit is listed, and choosing it opens the
     * editor for the tapped view's tag.
     */
    fun showItemMenu(view: View, messageTitle: String?) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")

        val arrayOfStrings: Array<String> =
            if (singleTopicResponse?.permissions?.update == false) {
                arrayOf("Mark as Unread")
            } else {
                arrayOf("Mark as Unread", "Edit")
            }

        builder.setItems(arrayOfStrings) { _, which ->
            when (which) {
                0 -> {
                    loadUnreadThread()
                }
                1 -> {
                    openEditReply(view, messageTitle)
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }



    /**
     * Reduced menu with only Mark as Unread, which acts on the current entryId.
     */
    fun showMarkUnreadMenu() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an item")
        builder.setItems(arrayOf("Mark as Unread")) { _, which ->
            when (which) {

                0 -> {
                    loadUnreadThread()
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Shows the centre progress bar and disables everything inside descLl while a request runs;
     * dismissDialog reverses both.
     */
    override fun showDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, false)
    }


    /**
     * Sends the rating string for entryId to the group rate call, with ResourceObserver8 code 5
     * handling the result; entryId must be non-null.
     */
    fun rateEntry(rating: String) {
        disussionThreadListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application,
            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        disussionThreadListViewModel.getGroupDiscussionRateEntryAPI(
            bearerAuthToken!!, groupId, groupTopicId, entryId!!, rating
        ).observe(this, ResourceObserver8( this, 5))

    }

    /**
     * Hides the progress bar and enables descLl again, undoing showDialog.
     */
    override fun dismissDialog() {
        dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
            View.GONE
        Util.setAllEnabled(dataBindingDiscussionPost.descLl, true)
    }
}
