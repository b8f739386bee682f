/*
 * Shows a form for creating a calendar to-do. onCreate reads the auth token, course, date and
 * course lookup maps from the intent extras, fills the toolbar and wires the click listeners.
 * onResume then requests the self group through MessageslistViewModelCanvasLMS and registers a
 * connectivity receiver, which onPause removes again. The accessor properties above onResume
 * expose private or differently named fields to the listener and observer helpers, each of which
 * is given this activity. Title edits toggle the clear button, touches on the body text keep the
 * parent from taking scroll gestures, and showProgress and hideProgress lock and unlock the
 * window.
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
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityNewCalendarTodoBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.UploadFileViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import listeners.EditorToolbarClickListener
import listeners.ScreenActionClickListener
import app.listeners.ActivityActionClickListener
import app.listeners.DispatchingClickListener
import app.listeners.MultiClickListener
import app.listeners.ResourceObserver14
import app.listeners.ViewClickDispatcher2
import okhttp3.OkHttpClient
import java.io.File

class CanvasCreateCalendarToDoActivity : BaseActivity(), View.OnTouchListener,
    TextWatcher, ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var uploadFileViewModel: UploadFileViewModel
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var dataBindingNewCalendarEvents: ActivityNewCalendarTodoBinding
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var courseTitle = ""
    var courseId: String = ""
    var selectedDate: String = ""
    var oldSubjectText: String = ""
    var oldBodyText: String = ""
    /**
     * These three maps start empty and are replaced wholesale by the deserialized maps from the
     * extras in onCreate.
     */
    private var courseMap: HashMap<String, String> = HashMap()
    private var sectionMap: HashMap<String, String> = HashMap()
    private var courseIndexMap: HashMap<Int, String> = HashMap()
    var isRestoreCase = false

    private var canvasAuthToken: String? = null
    /**
     * Built in onCreate as "Bearer " plus the token extra. selfGroupViewModel unwraps it with !!,
     * so it must be set before onResume runs.
     */
    var bearerAuthToken: String? = null

    var isReplyScreen = false
    var courseID = ""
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
     * Holds the current post kind and starts equal to POST_THREAD_CREATE, 0. It is read and
     * written through postTypeValue.
     */
    var POST_TYPE = 0
    var POST_THREAD_CREATE = 0
    var POST_THREAD_DRAFT = 1
    var POST_REPLY_THREAD = 2
    var POST_REPLY_DRAFT = 3
    var topicDescription: String? = null
    var photoFile: File? = null
    var mCurrentPhotoPath: String? = null
    var cameraFileName: String? = null
    var bulkMessage = false
    var groupConversation = false
    val client = OkHttpClient()
    var isDoneTapped = false
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var attachementIdFromResponse = 0
    val CAPTURE_IMAGE_REQUEST = 1
    val GALLERY_PICK_REQUEST = 2
    /**
     * These are read and written only through the postType, postThreadCreate and
     * postThreadDraftUnused accessors below.
     */
    private var year = 0
    private var month = 0
    private var dayOfMonth = 0
    var hour = 0
    var minute = 0
    var customCourseDetailsList: ArrayList<CustomCourseDetails>? = null
    val attachmentId = ArrayList<Int>()

    // Names the helpers use for this screen's fields: the tap guard and post type for the save
    // (ActivityActionClickListener kind 1, ActivityDataObserver kind 3), the chosen course id, the
    // course maps for the spinner (ResourceObserver14 kind 0), and the date picker's start date
    // (ViewClickDispatcher2 kind 2).
    // isDoneTapped's JVM setter is already setDoneTapped.
    @set:JvmName("setDoneTappedValue")
    var doneTapped: Boolean
        get() = isDoneTapped
        set(value) {
            isDoneTapped = value
        }
    var postTypeValue: Int
        get() = POST_TYPE
        set(value) {
            POST_TYPE = value
        }
    val postReplyThread: Int
        get() = POST_REPLY_THREAD
    val mCourseID: String
        get() = courseID
    val coursesMap: HashMap<String, String>
        get() = courseMap
    /** Spinner entries in customCourseDetailsList order, so a position picks the same course. */
    val courseNameList: ArrayList<String>?
        get() = customCourseDetailsList?.mapTo(ArrayList()) { it.toString() }
    /**
     * Maps to year. The next two accessors map to month and dayOfMonth in the same way.
     */
    var postType: Int
        get() = year
        set(value) {
            year = value
        }
    var postThreadCreate: Int
        get() = month
        set(value) {
            month = value
        }
    var postThreadDraftUnused: Int
        get() = dayOfMonth
        set(value) {
            dayOfMonth = value
        }

    /**
     * Undoes what onResume sets up, so each registration of the receiver and the static listener
     * is matched by one removal while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        if(networkReceiver != null){
            unregisterReceiver(networkReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    /**
     * Runs on every return to the foreground, so the self-group request is issued again each time.
     * A new receiver bound to the network layout root is created and registered after the static
     * listener is set.
     */
    override fun onResume() {
        super.onResume()
        selfGroupViewModel()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        networkReceiver = ConnectivityReceiver(dataBindingNewCalendarEvents.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
    }
    /**
     * Sets up the new to-do screen from the values passed in the intent extras.
     */

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        dataBindingNewCalendarEvents = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_new_calendar_todo
        ) as ActivityNewCalendarTodoBinding
        // If the token extra is absent, the string template still runs and builds the bearer value
        // from null.
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"

        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // Extras are required here, because the !! throws a NullPointerException before the null
        // check below is reached.
        courseTitle = getIntent().extras!!.getString("CourseTitle") ?: ""
        selectedDate = getIntent().extras!!.getString("SelectedDate") ?: ""
        if (intent.extras != null) {
            customCourseDetailsList = ArrayList()
            // The "CourseDetailsList" extra must be present, or the !! throws.
            customCourseDetailsList!!.addAll(
                intent.extras!!.getParcelableArrayList<CustomCourseDetails>(
                    "CourseDetailsList"
                )!!
            )
            val extras = intent.extras
            // The placeholder is appended after the passed courses, so with three courses it sits
            // at spinner position 3.
            customCourseDetailsList!!.add(CustomCourseDetails("0","0","Courses(Optional)","Courses(Optional)",false))
            // These unchecked casts require all three keys. A missing key casts null to a non-null
            // type and throws.
            courseMap = extras!!.getSerializable("HashMap") as HashMap<String, String>
            sectionMap = extras.getSerializable("HashMapSection") as HashMap<String, String>
            courseIndexMap =
                extras.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }

        dataBindingNewCalendarEvents.newCalendarToolbar.genericTitleTxt.text =
            getString(R.string.new_todo)
        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingNewCalendarEvents.newCalendarToolbar.courseTitleTxt.setText(courseTitle)
        //Keeps the parent from intercepting touches on the body text
        dataBindingNewCalendarEvents.eventsBodyEditTxt.setOnTouchListener(this)

        // Shadows the activity property with a local val. Both refer to the same intent.
        val intent = intent
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.setText(
                intent.getStringExtra(
                    Constants.BACK_TITLE
                )
            )
            // The back button's accessibility label is the localized prefix joined directly to the
            // back title, with no separator.
            dataBindingNewCalendarEvents.newCalendarToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(
                    Constants.BACK_TITLE
                )
        } //Setting previous screen title for back button text
        dataBindingNewCalendarEvents.newCalendarToolbar.backButtonImg.setOnClickListener(EditorToolbarClickListener(this@CanvasCreateCalendarToDoActivity, 1))
        dataBindingNewCalendarEvents.newCalendarToolbar.backHeaderTxt.setOnClickListener(ScreenActionClickListener(
            this@CanvasCreateCalendarToDoActivity, 3
        ))

        dataBindingNewCalendarEvents.eventsTitleEditTxt.addTextChangedListener(this)

        //Hiding clear button
        dataBindingNewCalendarEvents.btnClear.visibility = View.GONE

        // The clear button starts hidden. afterTextChanged makes it visible once the title has
        // text.
        dataBindingNewCalendarEvents.btnClear.setOnClickListener(DispatchingClickListener(this, 2))

        dataBindingNewCalendarEvents.dateTxt.setOnClickListener(ViewClickDispatcher2(this, 2))

        dataBindingNewCalendarEvents.timeTxt.setOnClickListener(MultiClickListener(this, 2))

        dataBindingNewCalendarEvents.newCalendarToolbar.createThreadImg.setOnClickListener(ActivityActionClickListener(this, 1))

    }

    /**
     * This watcher is attached only to the title field. For example, typing "a" shows the clear
     * button, and deleting back to "" hides it again.
     */
    override fun afterTextChanged(p0: Editable?) {
        //Checking if the title is empty
        if (p0.toString().isNotEmpty()) {
            //Showing clear button
            dataBindingNewCalendarEvents.btnClear.visibility = View.VISIBLE
        } else {
            //Hiding clear button
            dataBindingNewCalendarEvents.btnClear.visibility = View.GONE
        }
    }
    /**
     * These two callbacks are left empty because only afterTextChanged is needed. TextWatcher
     * requires all three methods.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Assigned a fresh instance on each onResume and never reset to null.
     */
    private var networkReceiver: ConnectivityReceiver? = null
    /**
     * ViewModelProvider returns the ViewModel already cached for this activity, so repeated calls
     * reuse one instance but start a new getSelfGroup request. onNetworkConnectionChanged also
     * calls this to retry.
     */
    fun selfGroupViewModel() {
        val tokenDataChallenge =
            RetrofitClientCanvasLMS.getAPIService()
        val mediaChallengeFactory = ViewModelFactory(
            tokenDataChallenge,
            this@CanvasCreateCalendarToDoActivity.application
        )
        messagesListViewModel = ViewModelProvider(this, mediaChallengeFactory)[MessageslistViewModelCanvasLMS::class.java]
        messagesListViewModel.getSelfGroup(bearerAuthToken!!)
            .observe(this, ResourceObserver14(
                this, 0
            ))
    }

    /**
     * Hides the android keyboard
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flags 0 hides the keyboard no matter how it was opened.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the progress bar and lets the user interact with the screen again.
     */
    fun hideProgress() {
        // Clearing FLAG_NOT_TOUCHABLE undoes showProgress. Until this runs, the window ignores
        // every touch.
        dataBindingNewCalendarEvents.progressBar.visibility = View.INVISIBLE
        val flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        window.clearFlags(flags)
    }

    /**
     * Shows the progress bar and blocks touches on the screen.
     */
    fun showProgress() {

        dataBindingNewCalendarEvents.progressBar.visibility = View.VISIBLE
        val flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // The mask equals the flag, so only FLAG_NOT_TOUCHABLE is turned on and the other window
        // flags are left as they are. Each call must be followed by hideProgress, or the screen
        // stays unresponsive.
        window.setFlags(flags, flags)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A retry happens only on a connect event after a failure was flagged true. Resetting the
        // flag to null first means a second connect event does not retry again. Any other event,
        // including a connect with no flagged failure, sets the flag to true. For example,
        // disconnect sets true, then reconnect clears it and calls selfGroupViewModel.
        if (isConnected && (isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true)) {
            setNetworkFailedDueToConnectivity(null)
            //Retry API call
            selfGroupViewModel()
        } else
            setNetworkFailedDueToConnectivity(true)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // While a finger is down on the body text, the parent may not intercept, so scrolls go to
        // the text field rather than the scrolling container.
        v?.parent?.requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK strips the pointer-index bits, so the comparison below works for multi-touch
        // events too.
        val action = (event?.action)?.and(MotionEvent.ACTION_MASK)
        if (action == MotionEvent.ACTION_UP) {
            v?.parent?.requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the EditText's own handling, such as cursor
        // placement and scrolling.
        return false
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }




}
