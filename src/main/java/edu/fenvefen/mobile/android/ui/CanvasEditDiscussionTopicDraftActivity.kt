package edu.fenvefen.mobile.android.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.click.ActionClickListener2
import app.listeners.ActivityActionClickListener3
import app.listeners.CanvasClickListener
import app.listeners.DiscussionTypeCheckListener
import app.listeners.DraftTopicCheckedListener
import app.listeners.DraftTopicCheckedListener2
import app.listeners.EditDiscussionDateSetListener
import app.listeners.EditDraftCheckListener
import app.listeners.MultiActionClickListener2
import app.listeners.MultiClickListener2
import app.listeners.ResponseObserver
import app.listeners.TimeSetTextListener
import app.listeners.ViewClickDispatcher
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewDiscussionTopicBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPEditText
import java.util.Calendar

/**
 * Activity for editing a Canvas discussion topic that is currently a draft.
 *
 * This screen allows an author to modify draft discussion properties like title,
 * body, type, thread behavior, and publishing settings.
 */
class CanvasEditDiscussionTopicDraftActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /* Shared Variables */
    // The Canvas LMS token obtained from the CANVAS_AUTH_TOKEN intent extra.
    private var canvasAuthToken: String? = null
    // The formatted Authorization header value ("Bearer <token>") derived from
    // canvasAuthToken, set in onCreate and used when saving the draft.
    var bearerAuthToken: String? = null
    // The description text of the draft discussion topic.
    var topicDescription: String? = null
    // The discussion type sent when saving the draft; it mirrors the threaded-replies switch,
    // which is off ("side_comment") unless the topic is threaded.
    var discussionType: String? = "side_comment"

    // A Boolean flag indicating whether learners should be allowed to like
    // or react to replies in the draft discussion.
    var allowLiking = false

    // A Boolean flag indicating whether users must submit an initial post
    // in the draft discussion before replying.
    var requireInitialPost = false

    // A Boolean flag indicating whether the discussion is published.
    var allowPublish = false

    // The BroadcastReceiver instance used to monitor network connectivity changes in real-time.
    private var connectivityReceiver: ConnectivityReceiver? = null

    // The authentication type string.
    var authType: String? = null
    // The authentication token.
    var authToken: String? = null

    /* Date Picker Variables */
    private var pickerYear = ZERO_VALUE
    /**
     * Holds Calendar.MONTH, which is zero-based: January is 0 and December is 11. DatePickerDialog
     * uses the same range.
     */
    private var pickerMonth = ZERO_VALUE
    private var pickerDay = ZERO_VALUE
    private var pickerHour = ZERO_VALUE
    private var pickerMinute = ZERO_VALUE

    // The unique identifier of the draft discussion topic, extracted from
    // the "topicID" intent extra.
    var topicId: String? = null

    // The type of discussion topic; "threaded" turns on the threaded replies switch.
    var topicType: String? = null

    // The current title/heading text of the draft discussion topic.
    var topicTitle: String? = null

    // The current body/message text of the draft discussion topic.
    var topicBodyMessage: String? = null

    // The identifier of the discussion thread.
    var threadId: String? = null

    // A flag indicating whether this activity is presenting a reply screen
    var isReplyScreen = false

    // A flag indicating whether previous content is being restored
    var isRestoreCase = false

    /*References of the Resource View variables, from the Data Binding class*/
    lateinit var dataBindingNewDiscussionTopic: ActivityNewDiscussionTopicBinding
    /**
     * Assigned only in createDraftTopic. Reading it before the first save throws
     * UninitializedPropertyAccessException.
     */
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS

    /* Course and post details */
    var courseId: String = ""
    var forumId: String = ""
    var subjectLine: String = ""
    var parentMessageId: String = ""
    var discussionTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var snakeDuration: Int = 3000

    /**
     * POST_TYPE starts at 0, which is the same value as POST_THREAD_CREATE.
     */
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE : Int = 0
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    val postThreadCreate: Int
        get() = POST_THREAD_CREATE
    var POST_THREAD_DRAFT : Int = 1
    var POST_REPLY_THREAD: Int = 2
    var POST_REPLY_DRAFT: Int = 3

    var oldSubjectText: String = ""
    var oldBodyText: String = ""

    companion object {
        /**
         * Used both as the initial picker value and as the empty flags argument to
         * hideSoftInputFromWindow.
         */
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they return null.
        dataBindingNewDiscussionTopic = DataBindingUtil.setContentView(this, R.layout.activity_new_discussion_topic)

        //Set the authorization & token
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Always produces a non-null header, even when the token extra is missing, which the
        // non-null assertion in createDraftTopic depends on.
        bearerAuthToken = "Bearer $canvasAuthToken"

        //Get the Topic details
        topicId = intent.getStringExtra("topicID")
            ?: ""
        // As with topicId, missing string extras fall back to an empty string, so these fields are
        // never null after onCreate.
        topicTitle = intent.getStringExtra("topicTitle")
            ?: ""
        topicBodyMessage = intent.getStringExtra("topicBodyMessage")
            ?: ""
        // Missing boolean extras default to false, which leaves the matching switch off.
        allowPublish = intent.getBooleanExtra("topicPublish", false)
        allowLiking = intent.getBooleanExtra("topicAllowLiking", false)
        requireInitialPost = intent.getBooleanExtra("topicRequireInitialPost", false)
        topicType = intent.getStringExtra("topicType")
            ?: ""
        courseId =  intent.getStringExtra(Constants.COURSE_ID)
            ?: ""

        /* UI Description mapping */
        dataBindingNewDiscussionTopic.newThreadToolbar.genericTitleTxt.text = getString(R.string.edit_draft)
        // The icon is shown in both cases but only responds to taps once setupCreateThreadClick
        // has run.
        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.visibility = View.VISIBLE

        //Finding the Switches
        val allowPublishSwitch: Switch = findViewById(R.id.toggleAllowPublish)
        val allowThreadedRepliesSwitch: Switch = findViewById(R.id.toggleAllowThreadedReplies)
        val initialUserPostSwitch: Switch = findViewById(R.id.toggleUserPostBeforeReply)
        val allowDiscussionLikesSwitch: Switch = findViewById(R.id.toggleAllowLiking)

        //Listeners for the Switches
        allowPublishSwitch.setOnCheckedChangeListener(DraftTopicCheckedListener2(this))
        allowThreadedRepliesSwitch.setOnCheckedChangeListener(DiscussionTypeCheckListener(this))
        initialUserPostSwitch.setOnCheckedChangeListener(EditDraftCheckListener(this))
        allowDiscussionLikesSwitch.setOnCheckedChangeListener(DraftTopicCheckedListener(this))

        //Applying the Page Header Titles passed from the Previous Activity
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewDiscussionTopic.newThreadToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewDiscussionTopic.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }

        /* Setting the View Texts from the intents */
        dataBindingNewDiscussionTopic.topicTitleEditTxt.setText(topicTitle)
        dataBindingNewDiscussionTopic.topicBodyEditTxt.setText(topicBodyMessage)

        /* Setting the Switches status from the intents */
        if (allowPublish) {
            findViewById<Switch>(R.id.toggleAllowPublish).isChecked = true
        }

        // Only the exact value "threaded" turns the switch on. An empty or missing type leaves it
        // off.
        if (topicType == "threaded") {
            findViewById<Switch>(R.id.toggleAllowThreadedReplies).isChecked = true
        }

        if (requireInitialPost) {
            findViewById<Switch>(R.id.toggleUserPostBeforeReply).isChecked = true
        }

        if (allowLiking) {
            findViewById<Switch>(R.id.toggleAllowLiking).isChecked = true
        }

        /* View Interaction Listeners */
        dataBindingNewDiscussionTopic.topicTitleEditTxt.addTextChangedListener(this)
        dataBindingNewDiscussionTopic.topicBodyEditTxt.addTextChangedListener(this)

        /* Click listeners for the clear button and the date and time fields */
        dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        dataBindingNewDiscussionTopic.btnClear.setOnClickListener(
            CanvasClickListener(
                this@CanvasEditDiscussionTopicDraftActivity,
                4
            )
        )
        dataBindingNewDiscussionTopic.dateTxtFrom.setOnClickListener(
            ActionClickListener2(
                this@CanvasEditDiscussionTopicDraftActivity,
                2
            )
        )
        dataBindingNewDiscussionTopic.dateTxtTo.setOnClickListener(
            MultiClickListener2(
                this@CanvasEditDiscussionTopicDraftActivity,
                2
            )
        )
        dataBindingNewDiscussionTopic.timeTxtFrom.setOnClickListener(
            ViewClickDispatcher(
                this@CanvasEditDiscussionTopicDraftActivity,
                0
            )
        )
        dataBindingNewDiscussionTopic.timeTxtTo.setOnClickListener(
            ActivityActionClickListener3(
                this@CanvasEditDiscussionTopicDraftActivity,
                2
            )
        )

        /* Check for the active network or not to load the views */
        if (Util.isDeviceOnline(this@CanvasEditDiscussionTopicDraftActivity)) {
            setupCreateThreadClick()
        } else {
            dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewDiscussionTopic.networkLayout.root.visibility = View.GONE
        }
    }

    //Release the Receivers
    override fun onPause() {
        super.onPause()
        // A new receiver is created on every resume, so each registration here is paired with
        // exactly one unregistration.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            // Clears the static listener so it no longer points at this paused activity.
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    // Registration of the Receiver & Listener
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        connectivityReceiver = ConnectivityReceiver(
            dataBindingNewDiscussionTopic.networkLayout.root
        )
        // Receives the system connectivity-change broadcast.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
    }


    /* Text Watchers */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        if (p0.toString().isNotEmpty()) {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        }
    }

    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        val view = this.currentFocus
        // Hide the keyboard if a view has focus:
        if (view != null) {
            val inputMethodManager =
                this@CanvasEditDiscussionTopicDraftActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(
                view.windowToken,
                ZERO_VALUE
            )
        }
        // Returning true consumes the touch, so the touched view does not handle it further.
        return true
    }

    /* Saves the draft through the Canvas API and observes the response */
    fun createDraftTopic() {
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val discussionViewModelFactory =
            ViewModelFactory(apiService, application)
        // ViewModelProvider returns the same ViewModel for this activity on every save, but each
        // call adds another observer to the returned LiveData.
        discussionsViewModelCanvas = ViewModelProvider(
            this,
            discussionViewModelFactory
        ).get(DiscussionsViewModelCanvasLMS::class.java)

        // topicId is non-null after onCreate because a missing extra becomes
        // an empty string.
        discussionsViewModelCanvas.createDraftNewTopicCanvasAPI(
            bearerAuthToken!!,
            courseId,
            topicId!!,
            dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString(),
            dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString(),
            discussionType!!,
            allowLiking,
            requireInitialPost,
            allowPublish
        ).observe(this,
            ResponseObserver(
                this@CanvasEditDiscussionTopicDraftActivity,
                3
            ))
    }

    /* Date and Time Picker Dialog logic */
    fun showDatePicker(resourceEditText: CPEditText) { //Selected Date & Time TextViews
        // The picker always opens on today's date, not on the date already in the field.
        val calendarDatePicker = Calendar.getInstance()
        pickerYear = calendarDatePicker.get(Calendar.YEAR)
        pickerMonth = calendarDatePicker.get(Calendar.MONTH)
        pickerDay = calendarDatePicker.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(
                this@CanvasEditDiscussionTopicDraftActivity,
                EditDiscussionDateSetListener(resourceEditText),
                pickerYear,
                pickerMonth,
                pickerDay
            )
        datePickerDialog.show()
    }

    // Hides the progress bar and lets the window take touches again
    fun hideProgressBar() {
        // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again.
        dataBindingNewDiscussionTopic.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /* On-screen network calls and logic */
    fun setupCreateThreadClick() {
        dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.GONE
        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.setOnClickListener(
            MultiActionClickListener2(
                this@CanvasEditDiscussionTopicDraftActivity,
                3
            )
        )
    }

    fun showTimePicker(resourceEditText: CPEditText) { //Getting the Time Picker Details
        val calendarTimePicker = Calendar.getInstance()
        pickerHour = calendarTimePicker.get(Calendar.HOUR_OF_DAY)
        pickerMinute = calendarTimePicker.get(Calendar.MINUTE)
        val timePickerDialog =
            TimePickerDialog(
                this@CanvasEditDiscussionTopicDraftActivity,
                TimeSetTextListener(resourceEditText),
                pickerHour,
                pickerMinute,
                false
            )
        timePickerDialog.show()
    }

    /* Internet Connectivity Manager from the Receiver */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {

        // Checking the connectivity to set up the create action again
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            setupCreateThreadClick()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

}
