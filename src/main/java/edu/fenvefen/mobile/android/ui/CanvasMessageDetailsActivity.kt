/*
 * Shows one Canvas conversation and routes the user's actions on it. onCreate reads the
 * conversation, course and subject from the launching intent and builds the bearer token.
 * loadMessageDetails then asks the view model for the conversation and hands the result to
 * CanvasStatusObserver. Menu taps, from both the toolbar dot dialog and the per-message dialog
 * opened through the item listener, end in launchReplyActivity, which packs the recipients into an
 * intent for CanvasReplyMessageActivity. authorId and bodyTextContent are shared state: the
 * per-message paths store them first and the reply intent reads them, while a connectivity
 * receiver lives from onResume to onPause and can trigger a reload.
 */
package edu.fenvefen.mobile.android.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityMessageDetailsCanvasBinding
import edu.fenvefen.mobile.android.repository.model.MessageDetailsResponseBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.ActivityResultHandler
import app.listeners.ActivityResourceObserver5
import app.listeners.CanvasStatusObserver
import app.listeners.DialogOptionClickListener
import app.listeners.KeyStoreTokenHelper
import app.listeners.MessageActionClickListener
import app.listeners.ToolbarClickListener4

import app.ui.clicks.ErrorLogger

import refresh.SwipeRefreshListener

/**
 * The activity is its own click, touch and connectivity listener, so every menu view wired in
 * onCreate lands in onClick and is dispatched by view id.
 */
class CanvasMessageDetailsActivity : BaseActivity(), View.OnClickListener,
    View.OnTouchListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var dataBindingMessageDetails: ActivityMessageDetailsCanvasBinding
    /**
     * Not assigned within this class. The onClick reply branches pass null context name and
     * participants through their safe calls until it is set, and openOuterMenuReplyView requires
     * it to be non-null.
     */
    var messageDetailsResponse: MessageDetailsResponseBean? = null
    /**
     * Holds the token that onCreate builds from a builder seeded with "Bearer ", or an empty
     * string when the helper returns null. loadMessageDetails and the star request both assert
     * that it is non-null.
     */
    var bearerAuthToken: String? = null
    var messageDetailsListAdapter: MessageDetailsCanvasAdapter? = null
    /**
     * onCreate falls back to an empty string here, so the !! assertions in loadMessageDetails and
     * the star branch hold unless null is assigned later.
     */
    var conversationId: String? = null
    var courseId: String? = null
    var messageSubText: String? = null
    /**
     * Filled by openPopupItemDialog from the tapped message. Until then, every reply intent
     * carries a null body.
     */
    var bodyTextContent: String? = null
    /**
     * Written by the item listener whenever a message row is tapped or its menu is opened.
     */
    var messageId: String? = null
    var postType = 0
    var privateMessage: Boolean? = false as Boolean?
    var shouldStar = false
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    var courseTitle = ""
    var courseSection = ""
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * This is registered in a field initializer because registerForActivityResult must be called
     * before the activity reaches STARTED. Every reply, reply-all and forward intent is launched
     * through it.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))
    /**
     * Id of the author used to pick the plain-Reply recipient. The per-message paths overwrite it,
     * while the toolbar Reply uses whatever value was stored last, which is 0 at first.
     */
    var authorId: Int? = 0

    var postConversation = 2
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingMessageDetails = DataBindingUtil.setContentView(
            this,
            R.layout.activity_message_details_canvas
        )
        // Missing extras become empty strings rather than null, and the later !! assertions rely
        // on that.
        conversationId = intent.getStringExtra(Constants.CONVERSATION_ID)?:""
        courseId = intent.getStringExtra(Constants.COURSE_ID)?:""
        // Unlike the neighbouring lines, this reads the Bundle directly, so intent.extras!! throws
        // if the intent has no extras at all. The "CourseTitle" key must match the key that
        // launchReplyActivity writes.
        courseTitle = intent.extras!!.getString("CourseTitle")?:""
        messageSubText = intent.getStringExtra(Constants.MESSAGE_SUBJECT)?:""
        dataBindingMessageDetails.subjectNameTxt.text = messageSubText
        dataBindingMessageDetails.messagesToolbar.genericTitleTxt.text = getString(R.string.message_details)
        dataBindingMessageDetails.messagesToolbar.backButtonLayout.setOnClickListener(ToolbarClickListener4(this, 3))
        bearerAuthToken = KeyStoreTokenHelper.buildAuthToken(CapellaKeyStore, StringBuilder("Bearer "))?:""
        if (Util.isDeviceOnline(this@CanvasMessageDetailsActivity)) {
            dataBindingMessageDetails.networkLayoutOnScreen.getRoot().setVisibility(View.GONE)
            // add fetching the message from calling a viewmodel
            loadMessageDetails()
        } else {
            // Offline at creation: the full-screen network panel is shown, the smaller banner that
            // the connectivity receiver toggles is hidden, and no request is made here.
            dataBindingMessageDetails.networkLayoutOnScreen.getRoot().setVisibility(View.VISIBLE)
            dataBindingMessageDetails.networkLayout.getRoot().setVisibility(View.GONE)
        }
        dataBindingMessageDetails.messagesToolbar.dotImage.visibility = View.VISIBLE
        OmnitureTrack.trackState("canvas:message:detail")
        dataBindingMessageDetails.replyTxt.setOnClickListener(this)
        dataBindingMessageDetails.replyAllTxt.setOnClickListener(this)
        dataBindingMessageDetails.messagesToolbar.dotImage.setOnClickListener(this)
        dataBindingMessageDetails.markUnread.setOnClickListener(this)
        dataBindingMessageDetails.archivetxt.setOnClickListener(this)
        dataBindingMessageDetails.forwardtxt.setOnClickListener(this)
        dataBindingMessageDetails.deleteTxt.setOnClickListener(this)
        dataBindingMessageDetails.starIcon.setOnClickListener(this)
        dataBindingMessageDetails.replyItemTxt.setOnClickListener(this)
        dataBindingMessageDetails.replyAllItemTxt.setOnClickListener(this)
        dataBindingMessageDetails.forwardItemtxt.setOnClickListener(this)
        dataBindingMessageDetails.deleteItemTxt.setOnClickListener(this)
        val color = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingMessageDetails.messageDetailsSwipeToRefresh.setColorSchemeColors(color)
        dataBindingMessageDetails.messageDetailsSwipeToRefresh.setOnRefreshListener(SwipeRefreshListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver bound to the networkLayout root is registered on every resume, and
        // onPause undoes both the registration and the listener.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(dataBindingMessageDetails.networkLayout.getRoot())
        this.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Android calls onResume right after onCreate as well, so the details are requested each
        // time the screen comes to the foreground.
        loadMessageDetails()
    }

    override fun onPause() {
        super.onPause()
        // The null check covers a pause with no registration. Unregistering a receiver that was
        // never registered throws IllegalArgumentException, so registration and removal must stay
        // paired across onResume and onPause.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    public override fun onBackPressed() {
        finish()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reload happens only when the inherited flag is exactly true. The flag is then reset to
        // null, so later connect events with no disconnect in between do nothing.
        if (isConnected && this.isNetworkFailedDueToConnectivity() != null && this.isNetworkFailedDueToConnectivity() == true) {
            this.setNetworkFailedDueToConnectivity(null)
            loadMessageDetails()
        } else if (!isConnected) {
            // A disconnect sets the flag, so the next connect event reloads.
            this.setNetworkFailedDueToConnectivity(true)
        }
    }

    fun loadMessageDetails() {
        dataBindingMessageDetails.networkLayoutOnScreen.getRoot().setVisibility(View.GONE)
        val layoutManager = LinearLayoutManager(this)
        dataBindingMessageDetails.messageDetailsView.layoutManager = layoutManager
        val apiInterface = RetrofitClientCanvasLMS.getAPIService()
        val application = this.application
        val viewModelFactory = ViewModelFactory(apiInterface, application)
        // ViewModelProvider returns the same view model for this activity on later calls, so
        // repeated loads reuse one instance even though a new factory is built each time.
        messagesListViewModel = ViewModelProvider(this, viewModelFactory).get(MessageslistViewModelCanvasLMS::class.java)
        // Both !! assertions depend on onCreate's empty-string fallbacks, and the observer is tied
        // to this activity as lifecycle owner.
        messagesListViewModel.getMessageDetailsAPI(bearerAuthToken!!, conversationId!!).observe(this, CanvasStatusObserver(this,
            2))
    }

    /**
     * Takes the popup's rectangle from getLocationOnScreen plus its width and height and compares
     * the event's x and y against it. For a popup at (100, 400) sized 300 by 200, a touch at (50,
     * 450) hides it, while a touch at (150, 450) leaves it visible.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y
        val viewXY = IntArray(2)
        findViewById<LinearLayout>(R.id.popupItemLayout).getLocationOnScreen(viewXY)
        // Hide the item popup when the touch falls outside of it
        if (x != null && y != null) {
            if (x < viewXY[0] || x > viewXY[0] + findViewById<LinearLayout>(R.id.popupItemLayout).width ||
                y < viewXY[1] || y > viewXY[1] + findViewById<LinearLayout>(R.id.popupItemLayout).height
            ) {
                findViewById<LinearLayout>(R.id.popupItemLayout).visibility = View.INVISIBLE
            }
        }
        // Returns true on every path, so the touch is always consumed here.
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    override fun onClick(view: View?) {
        // view!! throws if the call arrives with a null view. Ids without "Item" belong to the
        // conversation-level popupLayout and ids with "Item" to the per-message popupItemLayout,
        // and each branch hides only its own popup.
        when (view!!.id) {
            R.id.replyTxt -> {
                // Before the details load, both arguments are null, and launchReplyActivity's
                // Reply and ReplyAll paths assert that participants are non-null.
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(),
                    "Reply"
                )
                dataBindingMessageDetails.popupLayout.visibility = View.GONE
            }
            R.id.replyAllTxt -> {
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(),
                    "ReplyAll"
                )
                dataBindingMessageDetails.popupLayout.visibility = View.GONE
            }
            R.id.replyItemTxt -> {
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(),
                    "Reply"
                )
                dataBindingMessageDetails.popupItemLayout.visibility = View.GONE
            }
            R.id.replyAllItemTxt -> {
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(),
                    "ReplyAll"
                )
                dataBindingMessageDetails.popupItemLayout.visibility = View.GONE
            }
            R.id.forwardtxt -> {
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(), "Forward"
                )
                dataBindingMessageDetails.popupLayout.visibility = View.GONE
            }
            R.id.forwardItemtxt -> {
                launchReplyActivity(
                    messageDetailsResponse?.getContextName(), messageDetailsResponse?.getParticipants(), "Forward"
                )
                dataBindingMessageDetails.popupItemLayout.visibility = View.GONE
            }
            R.id.deleteTxt, R.id.archivetxt, R.id.markUnread -> dataBindingMessageDetails.popupLayout.visibility = View.GONE
            R.id.deleteItemTxt -> dataBindingMessageDetails.popupItemLayout.visibility = View.GONE
            // The dialog listener receives the position of the tapped entry, so its handling is
            // tied to this five-item order. In openPopupItemDialog, position 2 is Forward rather
            // than Mark as Unread.
            R.id.dotImage -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Choose an item")
                val items = arrayOf(
                    "Reply",
                    "ReplyAll",
                    "Mark as Unread",
                    "Forward",
                    "Delete"
                )
                builder.setItems(items, DialogOptionClickListener(this, 2))
                val alertDialog = builder.create()
                alertDialog.show()
            }
            // Sends the star value for this tap. ActivityResourceObserver5 handles the result.
            R.id.star_icon -> {
                val apiInterface = RetrofitClientCanvasLMS.getAPIService()
                val application = this.application
                val viewModelFactory = ViewModelFactory(apiInterface, application)
                // This returns the same activity-scoped view model that loadMessageDetails
                // created, with the same !! preconditions on token and conversation id.
                messagesListViewModel = ViewModelProvider(this, viewModelFactory).get(MessageslistViewModelCanvasLMS::class.java)
                messagesListViewModel.markedAsStarredAPI(bearerAuthToken!!, conversationId!!, shouldStar).observe(this, ActivityResourceObserver5(this, 2
                ))
            }
        }
    }

    /**
     * Common extras are written first, and then recipient extras are chosen by comparing
     * messageTypeExtra with the exact strings "Reply" and "ReplyAll". Any other value, such as
     * "Forward", gets an empty reply name and no ids.
     */
    fun launchReplyActivity(courseName: String?, participants: List<MessageDetailsResponseBean.Participant?>?, messageTypeExtra: String?) {
        val intent = Intent(this, CanvasReplyMessageActivity::class.java)
        // toString() would turn a null id into the text "null", but onCreate's fallback keeps it a
        // string.
        intent.putExtra(Constants.CONVERSATION_ID, conversationId.toString())
        intent.putExtra(Constants.MESSAGE_SUBJECT, messageSubText)
        intent.putExtra(Constants.MESSAGE_BODY_CONTENT, bodyTextContent)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.CANVAS_COURSE_NAME, courseName)
        intent.putExtra(Constants.CANVAS_MESSAGE_TYPE, messageTypeExtra)
        intent.putExtra(Constants.COURSE_ID, courseId)
        // The stored access token is passed as it is, without the "Bearer " prefix used for this
        // screen's own requests, and becomes an empty string when none is stored.
        val token = CapellaKeyStore.authCanvasAccessToken
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, token?:"")
        var names = ""
        if(messageTypeExtra == "Reply") {
            // Reply sends only the participant whose id equals authorId. If several match, the
            // last one wins because putExtra overwrites, and if none match, no reply name or id is
            // added. Both the list and each entry must be non-null.
            for (participant in participants!!) {
                if (participant!!.getId() == authorId) {
                    intent.putExtra(Constants.REPLY_NAME, participant.fullName)
                    intent.putExtra(Constants.REPLY_ID, participant.getId())
                }
            }
        } else if(messageTypeExtra == "ReplyAll") {
            val arr = ArrayList<Int>()
            // Every listed participant is added in order: names X and Y with ids 5 and 7 give "X Y
            // " (each name followed by a space) and [5, 7]. A null name or id throws.
            for (participant in participants!!) {
                names = "$names${participant!!.fullName!!} "
                arr.add(participant.getId()!!)
            }
            intent.putExtra(Constants.REPLY_NAME, names)
            intent.putIntegerArrayListExtra(Constants.REPLY_IDS, arr)
        } else{
            intent.putExtra(Constants.REPLY_NAME, "")
        }
        // REORDER_TO_FRONT brings an existing reply activity in this task to the front instead of
        // stacking another. The intent is then started through activityResultLauncher so that its
        // result reaches ActivityResultHandler.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activityResultLauncher.launch(intent)
    }

    /**
     * authorId and body are stored before the dialog appears because the reply intent built from a
     * menu choice reads them from the fields. This list has four entries with no Mark as Unread,
     * and MessageActionClickListener also receives size.
     */
    fun openPopupItemDialog(size: Int?, authorId: Int?, body: String?) {
        this.authorId = authorId
        bodyTextContent = body
        val builder = AlertDialog.Builder(this)
        //Set the dialog title
        builder.setTitle("Choose an item")
        //Initializing an String Array
        val items = arrayOf(
            "Reply",
            "ReplyAll",
            "Forward",
            "Delete"
        )

        builder.setItems(items, MessageActionClickListener(this, size))
        // Create the alert dialog
        val alertDialog = builder.create()

        // Finally, display the alert dialog
        alertDialog.show()
    }

    /**
     * Reply path from a message row: it stores authorId first, then requires the loaded response,
     * since messageDetailsResponse!! throws before the details arrive.
     */
    fun openOuterMenuReplyView(courseName: String?, authorId: Int?) {
        this.authorId = authorId
        launchReplyActivity(courseName, messageDetailsResponse!!.getParticipants(), "Reply")
    }

    /**
     * The URL is opened only from AttachmentLinkListener.confirm. Anything thrown while the
     * confirmation popup is being set up is caught here and logged instead of crashing the screen.
     */
    fun openAttachmentLink( url: String) {
        try {
            //Display confirmation popup
            Util.openBrowserWithConfirmationPopupNew(
                this,AttachmentLinkListener(url,this)
            )
        } catch (t: Throwable) {
            ErrorLogger.logError("Attachment opening issue ",t, Util)
        }
    }
}
