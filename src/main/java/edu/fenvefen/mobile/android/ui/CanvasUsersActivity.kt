/*
 * Shows the users of one Canvas group as a list of recipients the user can tap. onCreate reads the
 * auth token, group id and course id from the launching intent, sets up the toolbar, builds
 * CanvasViewModel through a factory, and starts a users-in-group request whose LiveData is
 * observed by a ResourceLoadingObserver. populateRecipientsList attaches an adapter for a given
 * list of users. Tapping a row whose sisUserId contains a letter opens that user's profile in an
 * in-app browser. The raw token and the courseId kept from onCreate are passed along when that
 * browser is launched.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ResourceLoadingObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasGroupRecipientsListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasRecipientsListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.CanvasUsersLayoutBinding
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean.ClassmatesItemListCanvas
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import java.util.regex.Pattern

/**
 * Activity which helps us to display the corresponding users list from the course
 */

class CanvasUsersActivity : BaseActivity() {
    var authToken: String? = null
    var authType: String? = null
    lateinit var canvasUsersLayoutBinding: CanvasUsersLayoutBinding
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var canvasViewModel: CanvasViewModel
    var topicDescription: String? = null
    var topicTitle: String? = null

    private var recipientsAdapter: CanvasRecipientsListAdapter? = null
    var groupRecipientsListAdapterAdapter: CanvasGroupRecipientsListAdapter? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    private var attachmentsUrlList: HashMap<String, String?>? = HashMap()
    private var attachmentsKalturaKickList: java.util.ArrayList<Int?>? = java.util.ArrayList()
    private var attachmentsKalturaKalturaMediaEntryList: java.util.ArrayList<Any?>? = java.util.ArrayList()
    private var attachmentsFileNameList: java.util.ArrayList<String?>? = java.util.ArrayList()
    private var attachmentsCanvasByteArray: java.util.ArrayList<ByteArray?>? = java.util.ArrayList()
    private var attachmentsCanvasIdList: java.util.ArrayList<String?>? = java.util.ArrayList()
    var courseId: String = ""

    companion object {
        private const val DEFAULT_ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canvasUsersLayoutBinding = DataBindingUtil.setContentView(
            this@CanvasUsersActivity,
            R.layout.canvas_users_layout
        )
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // Requests take the token as a Bearer authorization value, while the raw token stays in
        // canvasAuthToken so it can be forwarded on tap.
        bearerAuthToken = "Bearer $canvasAuthToken"
        // getInt returns 0 when the key is missing. When the intent carries no extras at all, the
        // safe call yields null, and the groupId!! assertion below throws.
        val groupId = intent.extras?.getInt(Constants.GROUP_ID)
        // Falls back to an empty string so courseId is never null when it is put into the profile
        // intent.
        courseId = intent.getStringExtra(Constants.COURSE_ID)
            ?: ""

        canvasUsersLayoutBinding.toolbar.genericTitleTxt?.text =
            getString(R.string.select_recipients)
        canvasUsersLayoutBinding.toolbar.doneButton.visibility = View.VISIBLE

        // The back label and its accessibility description are set only when the caller supplied a
        // title. Otherwise the layout keeps its own text.
        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            canvasUsersLayoutBinding.toolbar.backHeaderTxt?.text =
                intent.getStringExtra(Constants.BACK_TITLE)
            canvasUsersLayoutBinding.toolbar.backButtonLayout?.contentDescription =
                (getString(R.string.ada_back_button) + intent.getStringExtra(Constants.BACK_TITLE))
        }

        // ViewModelFactory to create view model instance with parametrised constructor
        val canvasUsersViewModelFactory =
            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        canvasViewModel = ViewModelProvider(
            this@CanvasUsersActivity,
            canvasUsersViewModelFactory
        )[CanvasViewModel::class.java]

        // This activity is the lifecycle owner, so results are delivered only while it is in an
        // active lifecycle state.
        canvasViewModel.getUsersInGroupAPI(bearerAuthToken!!, groupId!!)
            .observe(this@CanvasUsersActivity, ResourceLoadingObserver(this@CanvasUsersActivity, 4))
    }

    /**
     * Function which helps us to set the students list from course
     */
    fun populateRecipientsList(CANVAS_USERS_LIST: ArrayList<ClassmatesItemListCanvas>) {
        // Each call replaces both the layout manager and the adapter instead of changing the data
        // of the existing adapter.
        canvasUsersLayoutBinding.recipientsListView!!.layoutManager =
            LinearLayoutManager(this@CanvasUsersActivity)
        recipientsAdapter =
            CanvasRecipientsListAdapter(this@CanvasUsersActivity, CANVAS_USERS_LIST,
                object : CanvasRecipientsListAdapter.MatesItemListener {
                    override fun onItemClicked(studentsItem: ClassmatesItemListCanvas?) {
                        // The pattern matches any string that contains at least one ASCII letter.
                        // For example, "ab123" passes, while "12345" or an empty string does not,
                        // so only rows that pass open a profile.
                        val pattern = Pattern.compile(".*[a-zA-Z]+.*")
                        // Taps on items with no sisUserId are ignored.
                        val matcher = pattern.matcher(studentsItem?.sisUserId ?: return)
                        if (matcher.matches()) {
                            val intent = Intent(
                                this@CanvasUsersActivity.applicationContext,
                                CanvasCommonInAppBrowserActivity::class.java
                            )
                            intent.putExtra(Constants.COURSE_ID, courseId)
                            intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
                            // The profile address is the base URL followed by the user's id. The
                            // title is the user's name, which becomes the text null when the name
                            // is missing.
                            intent.putExtra(
                                Constants.URL_FOR_IN_APP,
                                Constants.CANVAS_PROFILE_BASE_URL + studentsItem?.id
                            )
                            intent.putExtra(Constants.IN_APP_TITLE, studentsItem?.name.toString())
                            startActivity(intent)
                            // The slide-up enter animation is paired with no exit animation, so
                            // this list stays still beneath the incoming screen.
                            overridePendingTransition(
                                R.anim.slide_in_up,
                                R.anim.no_anim
                            )
                        }
                    }
                })
        canvasUsersLayoutBinding.recipientsListView!!.setAdapter(recipientsAdapter)

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
