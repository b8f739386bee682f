/*
 * Lets the user pick a message recipient for a course. onCreate reads the auth token, item type,
 * course id and titles from the intent, disables the teacher, student and message layouts, and
 * asks MessageslistViewModelCanvasLMS for the course's recipients, observing the result with a
 * ResponseObserver bound to this activity. populateRecipientsList then fills the recycler view,
 * and tapping a row returns the chosen id and name to the caller as an OK result and closes the
 * screen. hideProgressBar hides the white progress bar and restores touch input on the window.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import logging.ErrorLogger
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasGroupRecipientsListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasSearchApiRecipientListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.CanvasReceipientListLayoutBinding
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.listeners.ResponseObserver
import app.listeners.ViewClickDispatcher
import app.listeners.DiscussionActionClickListener
import app.listeners.ActivityActionClickListener3

class  CanvasRecipientListActivity : BaseActivity() {
    companion object {
        const val defaultResultCode = 0
    }

    private var canvasAuthToken:String?=null
    var bearerAuthToken:String?=null
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    private var recipientsListAdapter: CanvasSearchApiRecipientListAdapter? = null
    var groupRecipientsListAdapterAdapter: CanvasGroupRecipientsListAdapter? = null
    lateinit var canvasReceipientsLayoutBinding: CanvasReceipientListLayoutBinding
    var authType: String? = null
    var authToken: String? = null
    var topicTitle: String? = null
    var topicDescription:String?=null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var courseId = ""
    var selectedItemType = ""
    var selectedItemId = ""
    var courseTitle = ""
    var searchRecipients: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem> = ArrayList()
    var groupRecipients: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem> = ArrayList()
    var teacherRecipients: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout
        canvasReceipientsLayoutBinding = DataBindingUtil.setContentView(this, R.layout.canvas_receipient_list_layout)
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The item type is required: the !! throws if the extra is absent.
        selectedItemType = intent.extras?.getString(Constants.SELECTED_ITEM_TYPE)!!
        bearerAuthToken = "Bearer $canvasAuthToken"
        // The course id is read only for the "courseType" item type; for any other type courseId
        // stays empty.
        if(selectedItemType == "courseType"){
            courseId = intent.extras?.getString(Constants.COURSE_ID)!!
        }
        courseTitle = intent.extras!!.getString("CourseTitle")?:""
        //Setting the title
        canvasReceipientsLayoutBinding.toolbar.genericTitleTxt.text = getString(R.string.select_recipients)
        canvasReceipientsLayoutBinding.toolbar.courseTitleTxt.text = courseTitle

        /* Setting up the back button */
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            canvasReceipientsLayoutBinding.toolbar.backHeaderTxt.text = intent.getStringExtra(Constants.BACK_TITLE)
            canvasReceipientsLayoutBinding.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE)
        }
        //Setting up the viewModel
        canvasReceipientsLayoutBinding.messageLayout.visibility = View.VISIBLE
        // These three views start disabled, and nothing in this class turns them back on.
        canvasReceipientsLayoutBinding.teacherLayoutMain.isEnabled = false
        canvasReceipientsLayoutBinding.studentLayoutMain.isEnabled = false
        canvasReceipientsLayoutBinding.messageLayout.isEnabled = false
        messagesListViewModel = ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)).get(MessageslistViewModelCanvasLMS::class.java)
        // Builds the context id by prefixing the course id, so courseId "123" gives "course_123";
        // with no course id the result is "course_".
        val courseIdParam = "course_$courseId"
        // bearerAuthToken was assigned just above, so the !! cannot fail. The LiveData is tied to
        // this activity's lifecycle, so the observer stops receiving updates once the activity is
        // destroyed.
        messagesListViewModel.getRecipientsListAPI(bearerAuthToken!!, courseIdParam, "200").observe(this, ResponseObserver(this, 5))
        canvasReceipientsLayoutBinding.studentLayoutMain.setOnClickListener(ViewClickDispatcher(this, 4))
        canvasReceipientsLayoutBinding.teacherLayoutMain.setOnClickListener(ActivityActionClickListener3(this, 5))
        canvasReceipientsLayoutBinding.toolbar.backHeaderTxt.setOnClickListener(DiscussionActionClickListener(this, 5))
    }

    fun hideProgressBar() {
        canvasReceipientsLayoutBinding.progressBar.progressBarWhite.visibility = View.INVISIBLE
        // Removes the flag that makes the window ignore touches, so input works again once loading
        // ends.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /*
    * To manage the course participants list and populate the list view
    * */
    fun populateRecipientsList(searchRecipients: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem>) {
        // Each call installs a new layout manager and a new adapter over the given list, replacing
        // whatever was shown before.
        canvasReceipientsLayoutBinding.recipientsListView.layoutManager = LinearLayoutManager(this)
        recipientsListAdapter = CanvasSearchApiRecipientListAdapter(this, searchRecipients, object : CanvasSearchApiRecipientListAdapter.MatesItemListener {
            override fun onItemClicked(item: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?) {
                try {
                    Log.d("Recipient item click Response:", item.toString())
                    val returnIntent = Intent()
                    // The item may be null, in which case both extras are put as null values.
                    returnIntent.putExtra("RecipientSelectedItemId", item?.id)
                    returnIntent.putExtra("RecipientSelectedItemName", item?.name)
                    // The caller gets RESULT_OK with the selected id and name, and finish then
                    // closes the picker.
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } catch (er: Throwable) {
                    // Any failure while building the result is logged and swallowed, so the picker
                    // stays open without returning a result.
                    ErrorLogger.log("Serious error : ", er, Util)
                }
            }
        })
        canvasReceipientsLayoutBinding.recipientsListView.adapter = recipientsListAdapter
    }

    /**
     * Only defers to the base class; no receiver or listener is tied to pause and resume here.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
