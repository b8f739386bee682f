/*
 * Runs the screen for editing an existing Canvas to-do item. onCreate reads the auth token,
 * course, item id, title, description, a UTC date-time string and the course list and lookup maps
 * from the intent extras. It converts the date-time to the device zone, fills the form and hands
 * taps to listener classes built with this activity and a numeric kind; those classes read and
 * write the public fields below. onResume loads the messages ViewModel and registers a
 * connectivity receiver, and onPause unregisters it. This relies on onCreate running first, since
 * both lifecycle methods use the binding and the bearer token it sets.
 */
package edu.fenvefen.mobile.android.ui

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

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCalendarEditTodoBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.ActionClickListener2
import app.listeners.ActivityActionClickListener
import app.listeners.CanvasEditorClickListener
import app.listeners.MultiClickListener
import app.listeners.NavigationClickListener2
import app.listeners.ResourceLoadingObserver
import app.listeners.ToolbarClickListener2

import okhttp3.OkHttpClient

import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The activity is its own touch, text and connectivity listener, so it passes itself to the body
 * field, the title field and ConnectivityReceiver rather than creating separate listener objects.
 */
class CanvasEditCalendarTodoActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener {
    var bearerAuthToken: String? = null
    private var canvasAuthToken: String? = null
    var authType: String? = null
    var authToken: String? = null

    var bulkMessage = false
    var groupConversation = false

    val client: OkHttpClient = OkHttpClient()
    private var networkReceiver: ConnectivityReceiver? = null

    var topicTitle: String? = null
    var topicDescription: String? = null
    var topicId: String? = null
    var threadId: String? = null
    var forumId: String = ""
    var discussionTitle: String = ""
    var parentMessageId: String = ""
    var groupId: Int = 0
    var isReplyScreen = false
    var isRestoreCase = false
    /**
     * This is a nullable flag that starts as false rather than null.
     */
    var isDoneTapped: Boolean? = false
    // Names the helpers use: the tap guard and post type for the save (CanvasEditorClickListener
    // kind 2, ResourceStatusObserver2 kind 1).
    // isDoneTapped's JVM setter is already setDoneTapped.
    @set:JvmName("setDoneTappedValue")
    var doneTapped: Boolean?
        get() = isDoneTapped
        set(value) {
            isDoneTapped = value
        }
    var postType: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    val postReplyThread: Int
        get() = POST_REPLY_THREAD
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    var failureMsg: String = ""
    var networkFailMsg: String = ""

    var attachementIdFromResponse = 0
    val attachmentId = ArrayList<Int>()
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2

    /**
     * The post types are 0 to 3. POST_TYPE holds the current one and starts at thread create (0),
     * and postReplyThread exposes the value 2.
     */
    var POST_TYPE = 0
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3

    private var retryCount = 0
    private  var pendingCount = 0
    private  var uploadCount = 0
    private  var lastStatus = 0
    private  var lastResult = 0
    // The date and time pickers (ToolbarClickListener2 kind 2, NavigationClickListener2 kind 3)
    // keep their start values in the five fields above under these names.
    var year: Int
        get() = retryCount
        set(value) {
            retryCount = value
        }
    var month: Int
        get() = pendingCount
        set(value) {
            pendingCount = value
        }
    var day: Int
        get() = uploadCount
        set(value) {
            uploadCount = value
        }
    var selectedHour: Int
        get() = lastStatus
        set(value) {
            lastStatus = value
        }
    var selectedMinute: Int
        get() = lastResult
        set(value) {
            lastResult = value
        }

    var todoItemId: String = ""
    var toDoTitle: String?=null
    var todoDescription: String?=null
    var toDoDate: String?=null
    /**
     * onCreate fills this with a placeholder entry at index 0, so real courses start at index 1.
     */
    var customCourseDetailsList: ArrayList<CustomCourseDetails>? = null
    var courseId: String = ""
    /**
     * onCreate replaces all three maps with the Serializable extras "HashMap", "HashMapSection"
     * and "HashMapCourseIndex".
     */
    private var makeHashMap = HashMap<String, String>()
    private var makeHashMapSection = HashMap<String, String>()
    private var makeHashMapCourseIndex = HashMap<Int, String>()
    var selectedItemType: String = ""
    var selectedItemId: Int = 0
    var subjectLine: String = ""
    var courseTitle: String = ""
    var successMsg: String = ""
    var snakeDuration: Int = 3000

    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var dataBindingNewCalendarEvents: ActivityCalendarEditTodoBinding
    lateinit var uploadFileViewModel: edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
    var todoCourseId: String = ""
    var todoCourseSection:String = ""

    companion object {
        const val NO_RESULT = 0
    }

    /**
     * Stops the network receiver when the activity is paused
     */
    override fun onPause() {
        super.onPause()
        // The receiver is unregistered only if one was registered. The reference stays set
        // afterwards, and the next onResume replaces it with a new one.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Restarts the network receiver when the activity is resumed
     */
    override fun onResume() {
        super.onResume()
        val apiService = RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(apiService, application)
        // ViewModelProvider gives this activity the same ViewModel instance on every resume, so
        // repeated calls do not build a new one.
        messagesListViewModel = ViewModelProvider(this, factory).get(MessageslistViewModelCanvasLMS::class.java)
        // This depends on onCreate having set bearerAuthToken, which is never null after onCreate.
        // The observer is tied to this activity's lifecycle.
        messagesListViewModel.getSelfGroup(bearerAuthToken!!).observe(this, ResourceLoadingObserver(this, 2))
        // The static listener is set here and cleared in onPause, so it stays paired with the
        // receiver's registration.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // The receiver gets the root of the network banner layout from the binding.
        networkReceiver = ConnectivityReceiver(dataBindingNewCalendarEvents.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
    }

    override fun afterTextChanged(editable: Editable?) {
        // The clear button shows only while the title has text. Only the title field has this
        // watcher registered.
        if (editable.toString().length > 0) {
            dataBindingNewCalendarEvents.btnClear.visibility = View.VISIBLE
        } else {
            dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * This lets the body field scroll inside its scrolling parent: the parent cannot intercept
     * from the first event until the finger lifts. Returning false leaves the view's own touch
     * handling in place.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Disallow the touch request for parent scroll on touch of child view
        view?.parent?.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK removes the pointer-index bits, so only the base action is compared.
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_UP ->
                // Allow the touch request for parent scroll on touch of child view
                view?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    fun hideProgressBar() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.INVISIBLE
        // Clearing the flag undoes the touch block that showProgressBar sets.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showProgressBar() {
        dataBindingNewCalendarEvents.progressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE is passed as both the flag and the mask, so only that flag changes.
        // The window then ignores touches until hideProgressBar runs.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flag 0 hides the keyboard with no extra conditions. Any view attached to the window
        // supplies the token.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // This passes true when offline, and null rather than false when connected.
        setNetworkFailedDueToConnectivity(
                if (!isConnected
        ) {
            true // true means there is a network connectivity issue
        } else {
            null
        }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set first, because every later step and onResume read it.
        dataBindingNewCalendarEvents = DataBindingUtil.setContentView(this, R.layout.activity_calendar_edit_todo)

        val bundle = intent.extras
        canvasAuthToken = bundle?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The string is built even when the extra is absent, so bearerAuthToken is never null. The
        // !! in onResume depends on this.
        bearerAuthToken = "Bearer ${canvasAuthToken}"


        this.courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // extras!! throws if the intent has no extras. Each string read on these lines falls back
        // to an empty string.
        this.courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        this.todoItemId = intent.getStringExtra(Constants.TODO_ITEM_ID) ?: ""
        this.todoDescription = intent.getStringExtra("webview_content") ?: ""
        this.toDoDate = intent.getStringExtra("ToDoDate") ?: ""
        this.toDoTitle = intent.getStringExtra("ToDoTitle") ?: ""
        this.todoCourseId = intent.getStringExtra(Constants.TODO_COURSE_ID) ?: ""
        this.todoCourseSection = intent.getStringExtra(Constants.TODO_COURSE_SECTION) ?: ""

        intent.extras?.let {
            customCourseDetailsList = ArrayList()
            // The placeholder gets ids "0" and unselected state, ahead of the passed courses. The
            // !! and the casts below throw if "CourseDetailsList" or a map is missing or has
            // another type.
            customCourseDetailsList!!.add(CustomCourseDetails("0", "0",
                    "Courses(Optional)", "Courses(Optional)", false))
            customCourseDetailsList!!.addAll(it.getParcelableArrayList("CourseDetailsList")!!)
            makeHashMap = it.getSerializable("HashMap") as HashMap<String, String>
            makeHashMapSection = it.getSerializable("HashMapSection") as HashMap<String, String>
            makeHashMapCourseIndex = it.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }

        dataBindingNewCalendarEvents.newCalendarToolbar.genericTitleTxt.text =
                getString(R.string.edit_todo)
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.visibility =
                View.VISIBLE
        dataBindingNewCalendarEvents.newCalendarToolbar.courseTitleTxt.text = courseTitle
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setOnTouchListener(this)
        // A back title, when given, sets both the visible header and the accessibility
        // description, which is ada_back_button followed by the title.
        if (null != intent.getStringExtra(Constants.BACK_TITLE)) {
            dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.text =
                    intent.getStringExtra(
                            Constants.BACK_TITLE
                    )
            dataBindingNewCalendarEvents.newCalendarToolbar.backButtonLayout.contentDescription =
                    getString(R.string.ada_back_button) + intent.getStringExtra(
                            Constants.BACK_TITLE
                    )
        }
        // The back image and the back header text both use kind 5, through two different listener
        // classes.
        dataBindingNewCalendarEvents.newCalendarToolbar.backButtonImg.setOnClickListener(
                MultiClickListener(
                        this,
                        5
                )
        )
        dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.setOnClickListener(
                ActivityActionClickListener(
                        this,
                        5
                )
        )
        //for date and time display
        val todoDate = toDoDate!!.split("T")
        val todoDateParts = todoDate[0].split("-")
        val todoTimeSplit = todoDate[1].split(":")
        // the stored UTC date and time are shown in the device time zone
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // clear() zeroes the seconds and milliseconds, so only the parsed hour and minute set the
        // time.
        utcCalendar.clear()
        // Calendar months start at zero, so a month field of "03" becomes index 2.
        utcCalendar.set(todoDateParts[0].toInt(), todoDateParts[1].toInt() - 1, todoDateParts[2].toInt(),
                todoTimeSplit[0].toInt(), todoTimeSplit[1].toInt())
        val localCalendar = Calendar.getInstance()
        // The same instant is read back in the device's default zone. For example, 14:30 UTC in a
        // UTC+2 zone gives hour 16 and minute 30, and near midnight the shown day can change too.
        localCalendar.timeInMillis = utcCalendar.timeInMillis
        // Locale.US keeps ASCII digits in any device locale, and the +1 turns the month back into
        // 1 to 12.
        val todoDateStr = String.format(Locale.US, "%04d-%02d-%02d", localCalendar.get(Calendar.YEAR),
                localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH))
        // The hour is not zero-padded but the minute is, giving 9:05 rather than 09:05.
        val todoTimeStr = localCalendar.get(Calendar.HOUR_OF_DAY).toString() + ":" +
                String.format(Locale.US, "%02d", localCalendar.get(Calendar.MINUTE))
        //for setting title,body and date and time
        dataBindingNewCalendarEvents.eventsTitleEditTxt.setText(toDoTitle)
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setText(todoDescription)
        dataBindingNewCalendarEvents.dateTxt.setText(todoDateStr)
        dataBindingNewCalendarEvents.timeTxt.setText(todoTimeStr)
        // The watcher is added after setText, so filling in the title does not trigger
        // afterTextChanged. The next line hides the clear button explicitly.
        dataBindingNewCalendarEvents.eventsTitleEditTxt.addTextChangedListener(this)
        dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        dataBindingNewCalendarEvents.btnClear.setOnClickListener(ActionClickListener2(this, 4))
        dataBindingNewCalendarEvents.dateTxt.setOnClickListener(ToolbarClickListener2(this, 2))
        dataBindingNewCalendarEvents.timeTxt.setOnClickListener(NavigationClickListener2(this, 3))
        // The toolbar image made visible above starts the kind-2 save handler, which uses
        // doneTapped and postType.
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.setOnClickListener(
                CanvasEditorClickListener(
                        this,
                        2
                )
        )

    }

}
