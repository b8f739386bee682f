/*
 * Shows an existing calendar event in an editable form. onCreate reads the event's title,
 * description, location and UTC start and end from intent extras, and fills the form with times
 * converted to local time. It also wires the clear button, the date and time pickers and the save
 * icon, which hands off to ToolbarClickListener kind 2. Each onResume loads the self group through
 * MessageslistViewModelCanvasLMS and, on success, fills the course spinner from
 * customCourseDetailsList; CourseSelectionListener writes the chosen entry back into eventCourseId
 * and contextCode. A connectivity receiver, registered in onResume and removed in onPause,
 * triggers a fresh load when the network returns after a failure.
 */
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
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import android.widget.ArrayAdapter
import app.listeners.ToolbarClickListener
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityEditCalendarEventsBinding
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPEditText
import okhttp3.OkHttpClient
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The activity is its own touch listener for the body field, text watcher for the title field and
 * connectivity listener, so those callbacks below work directly on this screen's binding.
 */
class CanvasEditCalendarEventsActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    var isRestoreCase: Boolean = false
    private var canvasAuthToken: String? = null
    /**
     * Built in onCreate as "Bearer " plus the token extra. loadSelfGroup dereferences it with !!,
     * so it must be set before the first onResume, which the activity lifecycle ensures.
     */
    var bearerAuthToken: String? = null
    var topicDescription: String? = null
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null
    var bulkMessage: Boolean = false
    var groupConversation = false
    private var mConnectivityReceiver: ConnectivityReceiver? = null
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var attachementIdFromResponse: Int = 0
    val CAPTURE_IMAGE_REQUEST: Int = 1
    val GALLERY_PICK_REQUEST: Int = 2
    /**
     * Backs the course spinner, so a list index equals a spinner position. Entry 0 is built from
     * the stored user id and name, and CourseSelectionListener relies on that to pick the "user_"
     * prefix.
     */
    var customCourseDetailsList: java.util.ArrayList<CustomCourseDetails>? = null
    /**
     * Date parts for the date picker helpers, reached through pickerYear, pickerMonth and
     * pickerDay. They stay 0 until set.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    var eventTitle: String? = null
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var isReplyScreen: Boolean = false
    var eventDescription: String? = null
    lateinit var dataBindingNewCalendarEvents: ActivityEditCalendarEventsBinding
    var eventStartDate: String? = null
    var eventEndDate: String? = null
    private var eventLocation: String? = null
    var isDoneTapped: Boolean = false
    // Names the helpers use: the tap guard and post type for the save (ToolbarClickListener
    // kind 2, ScreenResourceObserver kind 1) and the date picker's start date
    // (CanvasActionClickListener kind 3).
    // isDoneTapped's JVM setter is already setDoneTapped.
    @set:JvmName("setDoneTappedValue")
    var doneTapped: Boolean
        get() = isDoneTapped
        set(value) {
            isDoneTapped = value
        }
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    var pickerYear: Int
        get() = year
        set(value) {
            year = value
        }
    var pickerMonth: Int
        get() = month
        set(value) {
            month = value
        }
    var pickerDay: Int
        get() = day
        set(value) {
            day = value
        }
    var courseId: String = "";
    var courseID: String = "";
    /**
     * Set only by CourseSelectionListener, and empty until the spinner reports a selection.
     */
    var contextCode: String = "";
    var groupId: Int = 0
    var selectedItem: String = ""
    var selectedItemType: String = ""
    var selectedItemId = 0
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var forumId: String = ""
    var topicId: String? = null
    var threadId: String? = null
    private var userType: String? = null
    lateinit var uploadFileViewModel: UploadFileViewModel
    var POST_TYPE: Int = 0
    var POST_THREAD_CREATE: Int = 0
    var POST_THREAD_DRAFT: Int = 1
    var POST_REPLY_THREAD: Int = 2
    var POST_REPLY_DRAFT: Int = 3
    var snakeDuration: Int = 3000
    val attachmentId: ArrayList<Int> = ArrayList()
    var subjectLine: String = "";
    var parentMessageId: String = "";
    var discussionTitle: String = ""
    var courseTitle: String = ""
    var successMsg: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    val client = OkHttpClient()
    /**
     * Filled in onCreate from the serializable extras "HashMap", "HashMapSection" and
     * "HashMapCourseIndex". Each extra must be present, because casting a missing one to a
     * non-null HashMap throws.
     */
    private var hashMapCourseName = HashMap<String, String>()
    private var hashMapAssignUser = HashMap<String, String>()
    private var hashMapCourseIndex = HashMap<Int, String>()
    /**
     * Starts as the event's course id from the intent and is replaced whenever the spinner
     * selection changes.
     */
    var eventCourseId: String = "";
    var eventItemId: String = "";

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Unregisters the receiver and clears the shared static listener, so connectivity broadcasts
     * stop reaching this screen while it is paused. onResume creates and registers a fresh
     * receiver, which keeps register and unregister paired.
     */
    override fun onPause() {
        super.onPause()

        mConnectivityReceiver?.let {
            unregisterReceiver(mConnectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null);
        }
    }

    /**
     * The self group reloads on every resume, so the spinner adapter is rebuilt each time the
     * screen returns. The receiver then shows its state in the binding's network layout.
     */
    override fun onResume() {
        super.onResume()
        loadSelfGroup()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        mConnectivityReceiver =
            ConnectivityReceiver(dataBindingNewCalendarEvents.networkLayout.root)
        registerReceiver(
            mConnectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Shows the clear button only while the title, the only field this watcher is added to, holds
     * text.
     */
    override fun afterTextChanged(s: Editable?) {
        val clearBtn = dataBindingNewCalendarEvents.btnClear
        if (s.toString().isNotEmpty()) {
            clearBtn.visibility = View.VISIBLE
        } else {
            clearBtn.visibility = View.GONE
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the body field still scrolls its own text
     * and places the cursor while the parent is held off.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null) { // to Disallow ScrollView to intercept touch events.
            v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        when (event?.action?.and(MotionEvent.ACTION_MASK)) { // to Allow ScrollView to intercept touch events.
            MotionEvent.ACTION_UP -> if (v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return false
    }

    /**
     * Undoes showProgress: it hides the bar and lets the window take touches again.
     */
    fun hideProgress() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.INVISIBLE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Needs bearerAuthToken and customCourseDetailsList from onCreate. ViewModelProvider returns
     * the same view model instance for this activity across calls.
     */
    private fun loadSelfGroup() {
        val postsListAPIService = RetrofitClientCanvasLMS.getAPIService()
        val viewModelFactory = ViewModelFactory(postsListAPIService, application)
        messagesListViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(MessageslistViewModelCanvasLMS::class.java)
        // On success the calendar spinner lists this user and the courses; CourseSelectionListener
        // sets contextCode from the chosen entry, as the new-event screen does.
        messagesListViewModel.getSelfGroup(bearerAuthToken!!)
            .observe(this) { resource ->
                if (resource?.status == Status.SUCCESS) {
                    // ArrayAdapter labels each entry with its toString().
                    dataBindingNewCalendarEvents.spinnerFrom.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, customCourseDetailsList!!)
                    dataBindingNewCalendarEvents.spinnerFrom.onItemSelectedListener = CourseSelectionListener(this)
                }
            }
    }

    /**
     * Reads the date and the first two colon-separated parts of the time as a UTC instant,
     * dropping the seconds and anything after the minutes. It then formats that instant in the
     * device's default time zone with the given pattern. With "yyyy-MM-dd", a 02:00 UTC start
     * shows the previous day at UTC-5, so the date field can differ from the stored date part.
     */
    private fun utcToLocal(date: String, time: String, pattern: String): String {
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)
        utc.timeZone = TimeZone.getTimeZone("UTC")
        val local = SimpleDateFormat(pattern, Locale.US)
        // SimpleDateFormat.parse throws ParseException on bad input rather than returning null, so
        // the text must begin with yyyy-MM-dd and HH:mm.
        return local.format(utc.parse(date + "T" + time.split(":")[0] + ":" + time.split(":")[1])!!)
    }

    /**
     * Uses the given view's window token, so any view attached to this window hides the same
     * keyboard.
     */
    fun hideKeyboard(clearButton: View) {
        val imm = clearButton.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(clearButton.windowToken, 0)
    }

    /**
     * Blocks every touch on the window while a request runs, until hideProgress clears the flag.
     */
    fun showProgress() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.VISIBLE
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Opens at the current time, not at the field's time, and in 12-hour mode because of the false
     * argument. The result is written in 24-hour "H:mm" form, matching what onCreate fills in, so
     * 9:05 PM becomes "21:05".
     */
    fun showTimePicker(text: CPEditText) {
        val calendar = Calendar.getInstance()
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        // writes the picked time into the given field
        val timePicker =
            TimePickerDialog(this, { _, hourOfDay, minuteOfHour ->
                text.setText("%d:%02d".format(hourOfDay, minuteOfHour))
            }, hour, minute, false)
        if (!timePicker.isShowing)
            timePicker.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingNewCalendarEvents = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_calendar_events
        )
        val extras = intent.extras
        canvasAuthToken = extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // The !! requires extras to exist, so once this line passes, the bundle checked below is
        // not null.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        userType = intent.extras?.getString("user_type")
        eventCourseId = intent.getStringExtra(Constants.EVENT_COURSE_ID) ?: ""
        // The description arrives under "webview_content". Any text extra that is missing becomes
        // an empty string.
        eventDescription = intent.getStringExtra("webview_content") ?: ""
        eventLocation = intent.getStringExtra("EventLocation") ?: ""
        eventStartDate = intent.getStringExtra("EventStartDate") ?: ""
        eventEndDate = intent.getStringExtra("EventEndDate") ?: ""
        eventTitle = intent.getStringExtra("EventTitle") ?: ""
        eventItemId = intent.getStringExtra(Constants.EVENT_ITEM_ID) ?: ""
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // Only faculty get the courses from the "CourseDetailsList" extra appended after their
            // own entry. Every other user type gets that single entry.
            if (userType == "faculty") {
                customCourseDetailsList = ArrayList()
                customCourseDetailsList!!.add(
                    CustomCourseDetails(
                        CapellaKeyStore.getAuthCanvasUserId(),
                        "0",
                        CapellaKeyStore.getAuthCanvasUserName(),
                        CapellaKeyStore.getAuthCanvasUserName(),
                        false
                    )
                )
                // Required for faculty: if this extra is missing, the !! throws here.
                customCourseDetailsList!!.addAll(bundle.getParcelableArrayList("CourseDetailsList")!!)
            } else {
                customCourseDetailsList = ArrayList()
                customCourseDetailsList!!.add(
                    CustomCourseDetails(
                        CapellaKeyStore.getAuthCanvasUserId(),
                        "0",
                        CapellaKeyStore.getAuthCanvasUserName(),
                        CapellaKeyStore.getAuthCanvasUserName(),
                        false
                    )
                )

            }
            hashMapCourseName = bundle.getSerializable("HashMap") as HashMap<String, String>
            hashMapAssignUser = bundle.getSerializable("HashMapSection") as HashMap<String, String>
            hashMapCourseIndex =
                bundle.getSerializable("HashMapCourseIndex") as HashMap<Int, String>


        }

            dataBindingNewCalendarEvents.newCalendarToolbar.genericTitleTxt.text =
                getString(R.string.new_event)

        // This is the save icon; its click handler is set at the end of onCreate.
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.visibility =
            View.VISIBLE
        dataBindingNewCalendarEvents.newCalendarToolbar.courseTitleTxt.text = courseTitle
        // Lets the multi-line body scroll inside its scrolling parent (see onTouch).
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setOnTouchListener(this)
        // When a back label is passed, it is shown and appended to the back button's accessibility
        // description.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)
            dataBindingNewCalendarEvents.newCalendarToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)


        }
        dataBindingNewCalendarEvents.newCalendarToolbar.backButtonImg.setOnClickListener {
            finish()
        }


        dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.setOnClickListener {
            finish()
        }

        var eventStarttimezone: Int
        // The start and end extras must each hold a date, a "T" and a time with hours and minutes.
        // Without the "T", index 1 of the split does not exist and this line throws.
        val datePattStart: String = eventStartDate!!.split("T")[0]
        val timePattStart: String = eventStartDate!!.split("T")[1]
        eventStarttimezone = timePattStart.split(":")[0].toInt()
        // Converts the stored UTC time to the device's time zone. For example, "14:30:00"
        // becomes "9:30" at UTC-5. The hour is not zero-padded.
        val timeFormattedStart = utcToLocal(datePattStart, timePattStart, "H:mm")


        // The end is converted the same way as the start, and both time fields use "H:mm".
        val datePattEnd: String = eventEndDate!!.split("T")[0]
        val timePattEnd: String = eventEndDate!!.split("T")[1]
        var eventEndtimezone: Int
        eventEndtimezone = timePattEnd.split(":")[0].toInt()
        val timeFormattedEnd = utcToLocal(datePattEnd, timePattEnd, "H:mm")




        dataBindingNewCalendarEvents.eventsTitleEditTxt.setText(
            eventTitle
        )
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setText(
            eventDescription
        )
        dataBindingNewCalendarEvents.dateTxt.setText(
            utcToLocal(datePattStart, timePattStart, "yyyy-MM-dd")
        )
        dataBindingNewCalendarEvents.startTimeTxt.setText(
            timeFormattedStart
        )
        dataBindingNewCalendarEvents.endTimeTxt.setText(
            timeFormattedEnd
        )
        dataBindingNewCalendarEvents.locationEditTxt.setText(
            eventLocation
        )

        dataBindingNewCalendarEvents.eventsTitleEditTxt.addTextChangedListener(this)
        // The button stays hidden at first even though the title is prefilled; afterTextChanged
        // shows it on the first edit.
        dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        dataBindingNewCalendarEvents.btnClear.setOnClickListener {
            dataBindingNewCalendarEvents.eventsTitleEditTxt.text!!.clear()
            dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        }
        // Receives a zero-based month from the picker and writes yyyy-MM-dd. For example, month 2
        // and day 5 in year Y give "Y-03-05". Only the date field changes; both time fields are
        // left as they are.
        val dateSetListener =
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePicker,
                        year: Int,
                        month: Int,
                        dayOfMonth: Int
                    ) { // set the selected date in the edit text as yyyy-MM-dd

                        val monthVar: String = if (month + 1 in 1..9) {
                            "0" + (month + 1).toString()
                        } else {
                            (month + 1).toString()
                        }

                        val dayVar: String = if (dayOfMonth in 1..9) {
                            "0$dayOfMonth"
                        } else {
                            dayOfMonth.toString()
                        }

                        val selectedDate = "$year-$monthVar-$dayVar"

                        dataBindingNewCalendarEvents.dateTxt.setText(selectedDate)


                    }
                }
        // A picker still open from before a rotation comes back without its listener: give it this one.
        (supportFragmentManager.findFragmentByTag("datePicker") as DatePickerFragment?)?.listener = dateSetListener
        // Shown under the same "datePicker" tag that the lookup above searches for, so the
        // listener can be reattached after a rotation.
        dataBindingNewCalendarEvents.dateTxt.setOnClickListener(View.OnClickListener {
            DatePickerFragment.newInstance(dateSetListener).show(supportFragmentManager, "datePicker")
        })
        dataBindingNewCalendarEvents.startTimeTxt.setOnClickListener { showTimePicker(dataBindingNewCalendarEvents.startTimeTxt) }
        dataBindingNewCalendarEvents.endTimeTxt.setOnClickListener { showTimePicker(dataBindingNewCalendarEvents.endTimeTxt) }
        // Clears focus and hides the keyboard for both text fields before saving, so no field is
        // still being edited when the save reads them.
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.setOnClickListener {
            dataBindingNewCalendarEvents.eventsTitleEditTxt.clearFocus()
            dataBindingNewCalendarEvents.eventsBodyEditTxt.clearFocus()
            hideKeyboard(dataBindingNewCalendarEvents.eventsTitleEditTxt)
            hideKeyboard(dataBindingNewCalendarEvents.eventsBodyEditTxt)

            // topicDescription and topicTitle are refreshed only when the title, date and both
            // times are non-blank. Otherwise they keep their earlier values, which are null on the
            // first try.
            if (dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString().trim() != "" &&
                dataBindingNewCalendarEvents.dateTxt.text.toString().trim() != "" &&
                dataBindingNewCalendarEvents.startTimeTxt.text.toString().trim() != "" &&
                dataBindingNewCalendarEvents.endTimeTxt.text.toString().trim() != ""
            ) {
                topicDescription = dataBindingNewCalendarEvents.eventsBodyEditTxt.text.toString()

                topicTitle =
                    dataBindingNewCalendarEvents.eventsTitleEditTxt.text.toString()
            }
            // The save itself, with its own check of the fields (ToolbarClickListener kind 2).
            ToolbarClickListener(this, 2).onClick(it)

        }
    }

    /**
     * Reloads only when a failure was flagged earlier. Resetting the flag to null makes the reload
     * happen once per outage, and going offline sets the flag again.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected && isNetworkFailedDueToConnectivity() != null &&
            isNetworkFailedDueToConnectivity() == true
        ) {
            setNetworkFailedDueToConnectivity(null)
            loadSelfGroup()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }
}
