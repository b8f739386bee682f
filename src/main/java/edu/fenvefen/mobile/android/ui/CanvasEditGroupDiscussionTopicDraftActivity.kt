/*
 * Lets the user edit a saved group discussion topic draft and send the edited values through
 * DiscussionsViewModelCanvasLMS when the toolbar create image is tapped. onCreate fills the title,
 * body and four option switches from intent extras. The switch listeners write into allowPublish,
 * discussiontype, requireInitialPost and allowLiking, and createDraftTopic reads those fields
 * together with the current text of the two edit fields. The tap shows a progress bar and makes
 * the window untouchable, and hideProgressBar undoes both once the view model's result is
 * observed. A connectivity receiver is registered in onResume and removed in onPause; through
 * onNetworkConnectionChanged it rebinds the tap handler when a lost connection returns.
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
import android.view.inputmethod.InputMethodManager
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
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

class CanvasEditGroupDiscussionTopicDraftActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    private var canvas_auth_token: String? = null
    var bearerAuthToken: String? = null
    var topicBodyMessage: String? = null
    var topicDescription: String? = null
    /**
     * Only the threaded-replies switch changes this value, to "threaded" or back to
     * "side_comment", and createDraftTopic sends it unchanged.
     */
    var discussiontype: String? = "side_comment"
    var allowLiking = false
    var requireInitialPost = false
    var allowPublish = false
    private var connectivityReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    /**
     * These date and time fields are refreshed from the current calendar each time a picker opens,
     * and are used only as the dialog's initial selection.
     */
    private var pickedYear = 0
    private var pickedMonth = 0
    private var pickedDay = 0

    private var pickedHour = 0
    private var pickedMinute = 0

    var isReplyScreen: Boolean = false
    lateinit var dataBindingNewDiscussionTopic: ActivityNewDiscussionTopicBinding
    lateinit var discussionsViewModelCanvas: DiscussionsViewModelCanvasLMS
    var topicId: String? = null
    var topicType: String? = null
    var topicTitle: String? = null

    var threadId: String? = null
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE: Int = 0
    var POST_THREAD_DRAFT: Int = 1
    var POST_REPLY_THREAD: Int = 2
    var POST_REPLY_DRAFT: Int = 3
    var isRestoreCase = false
    var courseId: String = ""
    var groupTopicId: String = ""
    var groupId: String = ""
    var forumId: String = ""
    var subjectLine: String = ""
    var parentMessageId: String = ""
    var discussionTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var snakeDuration: Int = 3000
    var oldSubjectText = ""
    var oldBodyText = ""


    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingNewDiscussionTopic =
            DataBindingUtil.setContentView(this, R.layout.activity_new_discussion_topic)
        canvas_auth_token = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Concatenation always yields a non-null string, which createDraftTopic relies on when it
        // applies !! to bearerAuthToken.
        bearerAuthToken = "Bearer " + canvas_auth_token

        // A missing extra becomes an empty string rather than null; groupId and groupTopicId read
        // below are passed with the draft request.
        topicId = intent.getStringExtra("topicID") ?: ""
        groupTopicId = intent.getStringExtra(Constants.CANVAS_GROUP_TOPIC_ID) ?: ""
        groupId = intent.getStringExtra(Constants.CANVAS_GROUP_ID) ?: ""
        topicTitle = intent.getStringExtra("topicTitle")?: ""
        topicBodyMessage = intent.getStringExtra("topicBodyMessage")?: ""

        allowPublish = intent.getBooleanExtra("topicPublish", false)
        allowLiking = intent.getBooleanExtra("topicAllowLiking", false)
        requireInitialPost = intent.getBooleanExtra("topicRequireInitialPost", false)
        topicType = intent.getStringExtra("topicType")?: ""
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""

        dataBindingNewDiscussionTopic.newThreadToolbar.genericTitleTxt.text =
            getString(R.string.edit_draft)
        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg.visibility = View.VISIBLE

        // These listeners are attached before the switches are restored below, so restoring a
        // checked state runs them and copies it into the fields sent with the draft. A switch that
        // stays unchecked never runs its listener, so discussiontype keeps "side_comment".
        findViewById<Switch>(R.id.toggleAllowPublish).setOnCheckedChangeListener { _, isChecked ->
            allowPublish = isChecked
        }
        findViewById<Switch>(R.id.toggleAllowThreadedReplies).setOnCheckedChangeListener { _, isChecked ->
            discussiontype = if (isChecked) "threaded" else "side_comment"
        }
        findViewById<Switch>(R.id.toggleUserPostBeforeReply).setOnCheckedChangeListener { _, isChecked ->
            requireInitialPost = isChecked
        }
        findViewById<Switch>(R.id.toggleAllowLiking).setOnCheckedChangeListener { _, isChecked ->
            allowLiking = isChecked
        }

        //SET content description to the back button if available
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewDiscussionTopic.newThreadToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewDiscussionTopic.newThreadToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(
                    Constants.BACK_TITLE
                )
        }

        //Set Topic title and body
        dataBindingNewDiscussionTopic.topicTitleEditTxt.setText(topicTitle)
        dataBindingNewDiscussionTopic.topicBodyEditTxt.setText(topicBodyMessage)

        //Set switch values
        if (allowPublish) {
            findViewById<Switch>(R.id.toggleAllowPublish).isChecked = true
        }

        // topicType is only compared with "threaded". Any other value, including "", leaves the
        // switch off, so discussiontype keeps "side_comment".
        if (topicType == "threaded") {
            findViewById<Switch>(R.id.toggleAllowThreadedReplies).isChecked = true
        }

        if (requireInitialPost) {
            findViewById<Switch>(R.id.toggleUserPostBeforeReply).isChecked = true
        }

        if (allowLiking) {
            findViewById<Switch>(R.id.toggleAllowLiking).isChecked = true
        }

        // The watchers are attached after the fields are filled, so the prefilled text does not
        // run afterTextChanged. The clear button therefore stays hidden until the first edit.
        dataBindingNewDiscussionTopic.topicTitleEditTxt.addTextChangedListener(this)
        dataBindingNewDiscussionTopic.topicBodyEditTxt.addTextChangedListener(this)
        dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        // Setting both fields to "" fires the shared watcher, and afterTextChanged then hides this
        // button again.
        dataBindingNewDiscussionTopic.btnClear.setOnClickListener {
            dataBindingNewDiscussionTopic.topicTitleEditTxt.setText("")
            dataBindingNewDiscussionTopic.topicBodyEditTxt.setText("")
        }
        // Each picker writes its result back into the view that opened it, so the from and to
        // fields are filled independently.
        dataBindingNewDiscussionTopic.dateTxtFrom
            .setOnClickListener { showDatePicker(dataBindingNewDiscussionTopic.dateTxtFrom) }
        dataBindingNewDiscussionTopic.dateTxtTo
            .setOnClickListener { showDatePicker(dataBindingNewDiscussionTopic.dateTxtTo) }
        dataBindingNewDiscussionTopic.timeTxtFrom
            .setOnClickListener { showTimePicker(dataBindingNewDiscussionTopic.timeTxtFrom) }
        dataBindingNewDiscussionTopic.timeTxtTo
            .setOnClickListener { showTimePicker(dataBindingNewDiscussionTopic.timeTxtTo) }

        //check is internet available
        if (Util.isDeviceOnline(this)) {
            setupCreateThreadButton()
        } else {
            // This branch skips setupCreateThreadButton, so the create image has no click handler
            // until onNetworkConnectionChanged rebinds it after a recorded disconnect.
            dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingNewDiscussionTopic.networkLayout.root.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        if (connectivityReceiver != null) {
            // Clearing the static listener stops connectivity callbacks from reaching this
            // activity while it is paused.
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        val layout = dataBindingNewDiscussionTopic.networkLayout.root

        // A new receiver is built and registered on every resume, and onPause unregisters it, so
        // each registration has a matching removal.
        connectivityReceiver = ConnectivityReceiver(layout)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Both edit fields share this watcher, so the button follows whichever field changed last. For
     * example, typing in the body shows the button, and emptying the title afterwards hides it
     * even though the body still has text.
     */
    override fun afterTextChanged(p0: Editable?) {
        if (p0.toString().isNotEmpty()) {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Hides the soft keyboard of whichever view has focus. Returning true reports the touch as
     * consumed.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        val focusedView: View? = currentFocus
        if (focusedView != null) {
            val imm: InputMethodManager? =
                getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                focusedView.windowToken, 0
            )
        }
        return true
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    fun createDraftTopic() {
        // The provider is scoped to this activity, so later taps get the same view model instance;
        // the factory supplies the API service and the application.
        discussionsViewModelCanvas = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), application
            )
        ).get(
            DiscussionsViewModelCanvasLMS::class.java
        )

        // Title and body are read from the edit fields at tap time, not from topicTitle or
        // topicBodyMessage. discussiontype!! holds because only non-null literals are ever
        // assigned to it. The observer ignores the emitted value and only calls hideProgressBar.
        discussionsViewModelCanvas.createDraftNewGroupDiscussionTopicCanvasAPI(
            bearerAuthToken!!,
            groupId,
            groupTopicId,
            dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString(),
            dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString(),
            discussiontype!!,
            allowLiking,
            requireInitialPost,
            allowPublish
        )
            .observe(this) { hideProgressBar() }
    }

    fun showDatePicker(editTextView: CPEditText) {
        val calendar: Calendar = Calendar.getInstance()
        pickedYear = calendar[Calendar.YEAR]
        pickedMonth = calendar[Calendar.MONTH]
        pickedDay = calendar[Calendar.DAY_OF_MONTH]
        // DatePickerDialog months are zero-based, hence month + 1. For example, month 2 and day 5
        // produce "3/5/" followed by the year.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            editTextView.setText("${month + 1}/$dayOfMonth/$year")
        }, pickedYear, pickedMonth, pickedDay).show()
    }

    /**
     * Clears the FLAG_NOT_TOUCHABLE set by the create tap so the screen accepts input again.
     * INVISIBLE keeps the progress bar's layout space.
     */
    fun hideProgressBar() {
        dataBindingNewDiscussionTopic.progressBar.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Called from onCreate when the device is online and from onNetworkConnectionChanged. Each
     * call replaces the previous click listener, so the image never has more than one handler. It
     * also hides the on-screen offline layout.
     */
    private fun setupCreateThreadButton() {
        dataBindingNewDiscussionTopic.networkLayoutOnScreen.root.visibility = View.GONE
        dataBindingNewDiscussionTopic.newThreadToolbar.createThreadImg
            .setOnClickListener {
                // Block touches until the request finishes; hideProgressBar() releases them
                dataBindingNewDiscussionTopic.progressBar.visibility = View.VISIBLE
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                createDraftTopic()
            }
    }

    fun showTimePicker(editTextView: CPEditText) {
        val calendar: Calendar = Calendar.getInstance()
        pickedHour = calendar[Calendar.HOUR_OF_DAY]
        pickedMinute = calendar[Calendar.MINUTE]
        // Passing false only sets the dialog to 12-hour display. The callback still delivers
        // hourOfDay as 0 to 23, so 9:05 PM is written as "21:05".
        TimePickerDialog(this, { _, hourOfDay, minute ->
            editTextView.setText(String.format("%02d:%02d", hourOfDay, minute))
        }, pickedHour, pickedMinute, false).show()
    }

    /**
     * The button is rebound only when a reconnect follows a recorded connectivity failure, and the
     * flag is then reset to null. A disconnect sets the flag to true.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reconnect while the flag is null or false matches neither branch and changes nothing.
        if (isConnected && isNetworkFailedDueToConnectivity() != null
            && isNetworkFailedDueToConnectivity()!!
        ) {
            setNetworkFailedDueToConnectivity(null)
            setupCreateThreadButton()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }
}
