/*
 * Collects the details of a new calendar event: it reads the course, user type, date and token
 * from the launching intent, and fills customCourseDetailsList with the signed-in user first. Date
 * and time pickers write formatted text into the form fields. The self group is loaded on every
 * resume and again when connectivity returns after a failure. Helper classes read and write the
 * public fields: SelfGroupItemSelectedListener sets courseID and contextCode, and
 * CanvasActionClickListener handles the save tap. onCreate must run before these helpers, because
 * they rely on customCourseDetailsList and bearerAuthToken being set.
 */
package edu.fenvefen.mobile.android.ui

import android.app.TimePickerDialog
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import app.listeners.ActivityResourceObserver4
import app.listeners.CanvasActionClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewCalendarEventsBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPEditText
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import okhttp3.OkHttpClient

class CanvasCreateCalendarEventsActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    private var canvasAuthToken: String? = null
    lateinit var dataBindingNewCalendarEvents: ActivityNewCalendarEventsBinding
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var uploadFileViewModel: UploadFileViewModel
    var isReplyScreen = false
    var allDay = false
    var courseId = ""
    var courseTitle = ""
    private var userType: String? = null
    var selectedDate = ""
    /**
     * Built in onCreate with the signed-in user's entry always at index 0.
     * SelfGroupItemSelectedListener indexes it directly by spinner position.
     */
    var customCourseDetailsList: ArrayList<CustomCourseDetails>? = null
    var bearerAuthToken: String? = null
    var courseID = ""
    /**
     * Set only by SelfGroupItemSelectedListener, as "user_" or "course_" followed by courseID.
     */
    var contextCode = ""
    var groupId = 0
    var selectedItem = ""
    var selectedItemType = ""
    var selectedItemId = 0
    var forumId = ""
    var topicId: String? = null
    var threadId: String? = null
    var subjectLine = ""
    var parentMessageId = ""
    var discussionTitle = ""
    var successMsg = ""
    var failureMsg = ""
    var networkFailMsg = ""
    var snakeDuration = 3000
    /**
     * POST_TYPE holds one of the four codes below and starts at 0, which is POST_THREAD_CREATE.
     * postType and postReplyThread expose these values under other names.
     */
    var POST_TYPE = 0
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3
    var isRestoreCase = false
    var oldSubjectText = ""
    var oldBodyText = ""
    var topicDescription: String? = null
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null
    var bulkMessage = false
    var groupConversation = false
    var isDoneTapped = false
    // The save helpers (CanvasActionClickListener, BrowserSessionObserver) name the tap guard
    // doneTapped and isEventSaveInProgress, and the post type fields in lower camel case.
    // isDoneTapped's JVM setter is already setDoneTapped.
    @set:JvmName("setDoneTappedValue")
    var doneTapped: Boolean
        get() = isDoneTapped
        set(value) {
            isDoneTapped = value
        }
    /**
     * Reads and writes the same isDoneTapped field as doneTapped, so setting either alias changes
     * both.
     */
    var isEventSaveInProgress: Boolean
        get() = isDoneTapped
        set(value) {
            isDoneTapped = value
        }
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    /**
     * Read-only view of POST_REPLY_THREAD, which is 2 unless that field is reassigned.
     */
    val postReplyThread: Int
        get() = POST_REPLY_THREAD
    val client = OkHttpClient()
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var attachementIdFromResponse = 0
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    val attachmentId = ArrayList<Int>()
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * Overwritten with the current time on every showTimePicker call, so these values only seed
     * the dialog.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    // ActivityClickListener3 kind 0 keeps the picker's start date under these names.
    var year: Int
        get() = selectedYear
        set(value) {
            selectedYear = value
        }
    var month: Int
        get() = selectedMonth
        set(value) {
            selectedMonth = value
        }
    var dayOfMonth: Int
        get() = selectedDay
        set(value) {
            selectedDay = value
        }
    /**
     * Created fresh in each onResume and unregistered in onPause; it stays null until the first
     * resume.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only the title field registers this watcher, so the clear button tracks whether the title is
     * empty. Typing "A" shows the button, and deleting back to "" hides it.
     */
    override fun afterTextChanged(editable: Editable?) {
        val isChange = editable.toString().isNotEmpty()
        if (isChange) {
            dataBindingNewCalendarEvents.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        /**
         * Exposes ZERO to Java callers as a static field rather than through a getter.
         */
        @JvmField
        val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingNewCalendarEvents = DataBindingUtil.setContentView(this, R.layout.activity_new_calendar_events)
        canvasAuthToken = intent?.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The "Bearer " prefix is added here once, and selfGroupViewModel passes the result to
        // getSelfGroup.
        bearerAuthToken = "Bearer $canvasAuthToken"
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // The !! requires the launching intent to carry extras; a missing CourseTitle or
        // SelectedDate key just falls back to "".
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        userType = intent?.extras?.getString("user_type")
        selectedDate = intent.extras!!.getString("SelectedDate") ?: ""
        // Both branches add the signed-in user first, and only faculty then append the passed
        // CourseDetailsList. That list must be present for faculty, or the !! throws.
        intent.extras?.let { it ->
            customCourseDetailsList = ArrayList()
            if (userType == "faculty") {
                customCourseDetailsList!!.add(
                    CustomCourseDetails(
                        CapellaKeyStore.authCanvasUserId,
                        "0",
                        CapellaKeyStore.authCanvasUserName,
                        CapellaKeyStore.authCanvasUserName,
                        false
                    )
                )
                customCourseDetailsList!!.addAll(it.getParcelableArrayList<CustomCourseDetails>("CourseDetailsList")!!)
            } else {
                customCourseDetailsList!!.add(
                    CustomCourseDetails(
                        CapellaKeyStore.authCanvasUserId,
                        "0",
                        CapellaKeyStore.authCanvasUserName,
                        CapellaKeyStore.authCanvasUserName,
                        false
                    )
                )
            }
            // All three maps must be present in the extras, since a null result fails the cast to
            // a non-null HashMap.
            val hashmap = it.getSerializable("HashMap") as HashMap<String, String>
            val hashmapSection = it.getSerializable("HashMapSection") as HashMap<String, String>
            val hashmapCourseIndex = it.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }

        dataBindingNewCalendarEvents.newCalendarToolbar.genericTitleTxt.text = getString(R.string.new_event)
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingNewCalendarEvents.newCalendarToolbar.courseTitleTxt.text = courseTitle

        // Lets the multi-line body field scroll inside its scrolling parent; see onTouch.
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setOnTouchListener(this)

        // back press title incase of more than one level
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewCalendarEvents.newCalendarToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }

        dataBindingNewCalendarEvents.newCalendarToolbar.backButtonImg.setOnClickListener { onBackPressed() }
        dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.setOnClickListener { onBackPressed() }
        // Shows SelectedDate exactly as passed in until the date picker replaces it.
        dataBindingNewCalendarEvents.dateTxt.setText(selectedDate)

        dataBindingNewCalendarEvents.eventsTitleEditTxt.addTextChangedListener(this)
        dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        dataBindingNewCalendarEvents.btnClear.setOnClickListener {
            dataBindingNewCalendarEvents.eventsTitleEditTxt.text?.clear()
            dataBindingNewCalendarEvents.eventsTitleEditTxt.requestFocus()
        }

        dataBindingNewCalendarEvents.dateTxt.setOnClickListener {
            // Blocks touches while the picker is open. The dismiss listener below restores them,
            // and it also runs after the positive button, because the dialog dismisses then too.
            showProgress()
            val calendar: Calendar = Calendar.getInstance()
            val mdiatePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date")
                    .setSelection(calendar.timeInMillis)
                    .build()

            mdiatePicker.addOnPositiveButtonClickListener {
                // selectedDate takes the picker's header text, so its format can differ from the
                // yyyy-MM-dd text written to the field.
                selectedDate = mdiatePicker.headerText

                calendar.timeInMillis = it
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // The picker's selection is midnight UTC of the chosen day, so formatting in UTC
                // keeps that day. In a UTC-5 zone the same instant would read as 19:00 on the
                // previous day.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val formattedDate: String = simpleDateFormat.format(calendar.timeInMillis)

                dataBindingNewCalendarEvents.dateTxt.setText(formattedDate)
            }
            mdiatePicker.addOnDismissListener {
                hideProgress()
            }
            mdiatePicker.show(supportFragmentManager, "CANVAS_APP")
        }

        dataBindingNewCalendarEvents.startTimeTxt.setOnClickListener {
            // Start and end fields share showTimePicker; its parameter is just whichever field
            // gets the result.
            showTimePicker(dataBindingNewCalendarEvents.startTimeTxt)
        }

        dataBindingNewCalendarEvents.endTimeTxt.setOnClickListener {
            showTimePicker(dataBindingNewCalendarEvents.endTimeTxt)
        }

        // Saves the event (CanvasActionClickListener kind 0 on this screen).
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.setOnClickListener(CanvasActionClickListener(this, 0))

    }

    fun hideProgress() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.INVISIBLE
        this@CanvasCreateCalendarEventsActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Opens a 12-hour dialog (the last argument is false) seeded with the current time. The result
     * is still written as 24-hour text, so 2:05 PM becomes "14:05".
     */
    fun showTimePicker(startTimeTxt: CPEditText) {
        val cal = Calendar.getInstance()
        selectedHour = cal.get(Calendar.HOUR_OF_DAY)
        selectedMinute = cal.get(Calendar.MINUTE)

        val timePicker =
            TimePickerDialog(
                this@CanvasCreateCalendarEventsActivity,
                { _, hourOfDay, minute ->
                    startTimeTxt.setText(String.format("%02d:%02d", hourOfDay, minute))
                },
                selectedHour,
                selectedMinute,
                false
            )
        if (!timePicker.isShowing) {
            timePicker.show()
        }

    }

    /**
     * Runs from onResume and after connectivity returns. ViewModelProvider returns the same view
     * model for this activity on each call, and bearerAuthToken is already set by onCreate.
     */
    fun selfGroupViewModel() {
        // Loads the self group of the signed-in user
        messagesListViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application
            )
        ).get(
            MessageslistViewModelCanvasLMS::class.java
        )
        // ActivityResourceObserver4 kind 0 fills the calendar spinner, whose selection sets
        // contextCode.
        messagesListViewModel.getSelfGroup(bearerAuthToken!!).observe(this, ActivityResourceObserver4(this, 0))
    }

    fun hideKeyboard(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgress clears it, so
     * every showProgress needs a matching hideProgress.
     */
    fun showProgress() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.VISIBLE
        this@CanvasCreateCalendarEventsActivity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Registers the receiver and the static listener on each resume; onPause undoes both, so they
     * stay paired.
     */
    override fun onResume() {
        super.onResume()
        selfGroupViewModel()
        //register connection status listener
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingNewCalendarEvents.networkLayout.root)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        // The static listener is cleared only when a receiver was registered.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            // clear the reference in ConnectivityReceiver
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * Reloads only when connected and the failure flag is already true. Every other call,
     * including a connected one with a null flag, sets the flag to true. For example, a disconnect
     * sets true, and the next connected callback resets the flag to null and reloads.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity()!!) {

            setNetworkFailedDueToConnectivity(null)
            selfGroupViewModel()

        } else {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    /**
     * This method disrupt conflict between scrollView and Activity Message Body EdtText
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Stops the parent from intercepting touches while a finger is down and releases it on
        // ACTION_UP. Returning false lets the edit text still handle the event.
        v?.let {
            it.parent?.requestDisallowInterceptTouchEvent(true)
        }
        event?.let {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v?.let {
                    it.parent?.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
        }
        return false
    }


}
