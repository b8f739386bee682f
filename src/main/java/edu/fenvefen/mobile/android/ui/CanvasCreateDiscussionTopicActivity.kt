/*
 * Provides a screen for composing a new course discussion topic from a title, a body, four option
 * switches and date and time fields, then submits them through a view model. onCreate reads the
 * course and token from the intent, binds the layout and gives each switch, field and button a
 * listener object that holds this activity. createDiscussionTopic sends the allowLiking,
 * requireInitialPost, allowPublish and discussionType fields. The create button gets its click
 * listener only when the device is online at creation, or when onNetworkConnectionChanged sees a
 * reconnect after a recorded failure. onResume registers a connectivity receiver and sets the
 * static listener, and onPause undoes both.
 */
package edu.fenvefen.mobile.android.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActionClickListener
import app.listeners.CanvasClickListener
import app.listeners.CheckedChangeHandler
import app.listeners.DatePickedListener2
import app.listeners.DiscussionTimeSetListener
import app.listeners.DiscussionTopicCheckListener
import app.listeners.DiscussionTopicCheckListener2
import app.listeners.EditorActionClickListener
import app.listeners.EditorActionClickListener2
import app.listeners.ActivityClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.TaggedObserver
import app.listeners.TopicTypeCheckListener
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
 * Serves as the touch listener for the body field, the text watcher for the title field and the
 * connectivity listener for ConnectivityReceiver.
 */
class CanvasCreateDiscussionTopicActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {

    companion object {
        /**
         * UNSET and POST_THREAD_CREATE are both 0, so postType already equals postThreadCreate
         * before any type is assigned.
         */
        const val UNSET = 0
    }

    /**
     * All three start false and are sent unchanged by createDiscussionTopic. Nothing in this class
     * assigns them, so only code outside it, such as the switch listeners, can change them.
     */
    var allowLiking = false
    var requireInitialPost = false
    var allowPublish = false
    var courseTitle: String? = null

    /**
     * A new receiver is built in every onResume and unregistered in onPause.
     */
    private var mConnectivityReceiver: ConnectivityReceiver? = null

    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    /**
     * These are reset from the current clock each time a picker opens, so a dialog never starts
     * from an earlier selection.
     */
    private var pickerYear = 0
    private var pickerMonth = 0
    private var pickerDay = 0
    private var pickerHour = 0
    private var pickerMinute: Int = 0
    var isReplyScreen: Boolean = false

    lateinit var dataBindingNewDiscussionTopic: ActivityNewDiscussionTopicBinding

    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS

    var topicId: String? = null

    var threadId: String? = null

    // Canvas LMS
    var courseId = ""
    var forumId = ""
    var subjectLine = ""
    var parentMessageId = ""
    var discussionTitle = ""
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""

    var snakeDuration = 3000

    var POST_TYPE = UNSET
    var POST_THREAD_CREATE = 0
    /**
     * This is a plain proxy for POST_TYPE, so writing either one changes the value both return.
     */
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    /**
     * Read-only here, but POST_THREAD_CREATE is a var, so this can still change if that field is
     * reassigned.
     */
    val postThreadCreate: Int
        get() = POST_THREAD_CREATE
    /**
     * The four post codes are 0 to 3, all distinct.
     */
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3

    var isRestoreCase = false
    var oldSubjectText = ""
    var oldBodyText = ""

    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null

    var topicDescription: String? = null

    // Mirrors the threaded-replies switch, which starts off ("side_comment")
    var discussionType: String? = "side_comment"


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBindingNewDiscussionTopic = DataBindingUtil.setContentView(
            this, R.layout.activity_new_discussion_topic
        )

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Built once at creation and later passed unchanged to the view model by
        // createDiscussionTopic.
        bearerAuthToken = "Bearer $canvasAuthToken"

        // A missing course id becomes an empty string rather than null.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""

        dataBindingNewDiscussionTopic.newThreadToolbar.genericTitleTxt.text = getString(R.string.new_discussion_topic)

        dataBindingNewDiscussionTopic.newThreadToolbar.courseTitleTxt.text = courseTitle

        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.visibility = View.VISIBLE

        // Each switch gets its own listener class holding this activity. Which field a toggle
        // updates is decided inside that listener.
        findViewById<Switch>(R.id.toggleAllowPublish).setOnCheckedChangeListener(
            DiscussionTopicCheckListener2(
                this@CanvasCreateDiscussionTopicActivity
            )
        )

        findViewById<Switch>(R.id.toggleAllowThreadedReplies).setOnCheckedChangeListener(
            TopicTypeCheckListener(this@CanvasCreateDiscussionTopicActivity)
        )

        findViewById<Switch>(R.id.toggleUserPostBeforeReply).setOnCheckedChangeListener(
            CheckedChangeHandler(this@CanvasCreateDiscussionTopicActivity)
        )

        findViewById<Switch>(R.id.toggleAllowLiking).setOnCheckedChangeListener(
            DiscussionTopicCheckListener(
                this@CanvasCreateDiscussionTopicActivity
            )
        )

        // The back label and its accessibility description are set only when the caller supplies a
        // back title. The description is the back-button string followed by that title.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewDiscussionTopic.newThreadToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewDiscussionTopic.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }

        // onTouch below lets the multi-line body scroll its own text inside the page.
        dataBindingNewDiscussionTopic.topicBodyEditTxt.setOnTouchListener(this@CanvasCreateDiscussionTopicActivity)

        dataBindingNewDiscussionTopic.topicTitleEditTxt.addTextChangedListener(this@CanvasCreateDiscussionTopicActivity)

        // Hidden at start because the title is empty. afterTextChanged shows it once text is
        // typed.
        dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        dataBindingNewDiscussionTopic.btnClear.setOnClickListener(
            EditorActionClickListener(
                this@CanvasCreateDiscussionTopicActivity,
                0
            )
        )

        // Each date and time field gets a different listener class. The integer arguments are
        // passed through as given.
        dataBindingNewDiscussionTopic.dateTxtFrom.setOnClickListener(
            ActionClickListener(
                this@CanvasCreateDiscussionTopicActivity,
                0
            )
        )
        dataBindingNewDiscussionTopic.dateTxtTo.setOnClickListener(
            ActivityClickListener(
                this@CanvasCreateDiscussionTopicActivity,
                2
            )
        )
        dataBindingNewDiscussionTopic.timeTxtFrom.setOnClickListener(
            EditorActionClickListener2(
                this@CanvasCreateDiscussionTopicActivity,
                1
            )
        )
        dataBindingNewDiscussionTopic.timeTxtTo.setOnClickListener(
            MultiActionClickListener2(
                this@CanvasCreateDiscussionTopicActivity,
                1
            )
        )

        // When offline, the on-screen network banner is shown and the create button has no click
        // listener until onNetworkConnectionChanged reports a reconnect after a recorded failure.
        if (Util.isDeviceOnline(this@CanvasCreateDiscussionTopicActivity)) {
            setupCreateButton()
        } else {
            dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewDiscussionTopic.networkLayout.root.visibility = View.GONE
        }

    }

    override fun onPause() {
        super.onPause()
        if (mConnectivityReceiver != null) {
            // Clearing the static listener stops connectivity callbacks from reaching this
            // activity while it is paused.
            this.unregisterReceiver(mConnectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this@CanvasCreateDiscussionTopicActivity

        // The receiver is given the networkLayout view, separate from the networkLayoutOnScreen
        // banner used in onCreate.
        mConnectivityReceiver =
            ConnectivityReceiver(dataBindingNewDiscussionTopic.networkLayout.root)

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mConnectivityReceiver, filter)
    }

    /**
     * While a finger is down, the parent is asked not to steal the gesture, so dragging scrolls
     * the body text instead of the container. ACTION_UP gives interception back. Masking with
     * ACTION_MASK removes pointer-index bits so that multi-touch codes compare correctly.
     * Returning false lets the EditText still handle the event itself for cursor and focus.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_UP -> v?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * The clear button tracks whether the title has text: typing "a" shows it and deleting back to
     * "" hides it.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        }
    }

    /**
     * TextWatcher requires this method, but only afterTextChanged does any work.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * ViewModelProvider returns the same view model instance for this activity on every call. The
     * title and body are read from the fields at the moment of the call. The returned LiveData is
     * observed with this activity as lifecycle owner, so results arrive only while it is active,
     * and each call adds a new observer.
     */
    fun createDiscussionTopic() {
        discussionsViewModelCanvas = ViewModelProvider(
            this@CanvasCreateDiscussionTopicActivity, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), application
            )
        )[DiscussionsViewModelCanvasLMS::class.java]

        val createNewTopicCanvasAPI = discussionsViewModelCanvas.getCreateNewTopicCanvasAPI2(
            bearerAuthToken!!,
            courseId,
            dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString(),
            dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString(),
            discussionType!!,
            allowLiking,
            requireInitialPost,
            allowPublish
        )

        createNewTopicCanvasAPI.observe(
            this, TaggedObserver(
                this,
                2
            )
        )

    }

    fun showDatePicker(
        editTxtToShowSelectedDate: CPEditText
    ) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so in March pickerMonth is 2
        // and the dialog opens on March.
        val calendar = Calendar.getInstance()
        pickerYear = calendar.get(Calendar.YEAR)
        pickerMonth = calendar.get(Calendar.MONTH)
        pickerDay = calendar.get(Calendar.DATE)
        val datePickerDialog = DatePickerDialog(
            this@CanvasCreateDiscussionTopicActivity,
            DatePickedListener2
                (editTxtToShowSelectedDate),
            pickerYear,
            pickerMonth,
            pickerDay
        )

        datePickerDialog.show()
    }

    /**
     * Clearing FLAG_NOT_TOUCHABLE makes the window accept touches again after it was blocked while
     * the progress bar showed.
     */
    fun hideProgress() {
        dataBindingNewDiscussionTopic.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Hides the offline banner and sets the create click listener. Calling this again replaces the
     * listener instead of adding a second one.
     */
    fun setupCreateButton() {
        dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.GONE
        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.setOnClickListener(
            CanvasClickListener(
                this@CanvasCreateDiscussionTopicActivity,
                2
            )
        )
    }

    fun showTimePicker(editTxtToShowSelectedTime: CPEditText) {
        val calender: Calendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0 to 23. The final false argument makes the dialog use a 12-hour display,
        // so 14:05 opens as 2:05 PM.
        pickerHour = calender.get(Calendar.HOUR_OF_DAY)
        pickerMinute = calender.get(Calendar.MINUTE)
        val timePickerDialog: TimePickerDialog = TimePickerDialog(
            this@CanvasCreateDiscussionTopicActivity,
            DiscussionTimeSetListener(
                editTxtToShowSelectedTime
            ),
            pickerHour,
            pickerMinute,
            false
        )
        timePickerDialog.show()
    }

    /**
     * Only a reconnect after a recorded connectivity failure clears the flag and wires the create
     * button again. A disconnect sets the flag to true.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reconnect does anything only if a failure was recorded as true. The flag is then reset
        // to null, so a later reconnect does nothing until another disconnect sets it again.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            setNetworkFailedDueToConnectivity(null)
            setupCreateButton()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }
}
