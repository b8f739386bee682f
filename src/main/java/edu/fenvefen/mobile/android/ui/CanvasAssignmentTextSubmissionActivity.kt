/*
 * Runs the screen for submitting text for a course assignment. onCreate binds the layout, builds
 * two view models from the same API service and factory, reads the course, token, assignment and
 * title extras from the launching intent, and hands the toolbar buttons and pull-to-refresh to
 * listener objects with numeric codes. onResume registers a network broadcast receiver and a
 * static listener, and onPause removes both, so they exist only while the screen is in front.
 * onResume relies on dataBindingView, which is set in onCreate.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityClickListener
import app.listeners.EditorActionClickListener2
import app.listeners.RefreshAndResultListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentTextSubmissionLayoutBinding
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasAssignmentTextSubmissionActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    private var connectivityReceiver: ConnectivityReceiver? = null

    var assignmentId: Int = 0
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var dataBindingView: ActivityCanvasAssignmentTextSubmissionLayoutBinding
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var filter: ArrayList<String> = ArrayList()
    var courseId: String = ""
    var courseTitle: String = ""

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun onResume() {
        super.onResume()
        // register connection status listener
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A new receiver is created on every resume and is given the network banner view from the
        // binding.
        connectivityReceiver =
            ConnectivityReceiver(dataBindingView.networkLayout.root)
        // Register receiver to listen for network changes
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each registration here must be matched by the unregisterReceiver call in onPause, or the
        // receiver stays registered after the screen leaves the foreground.
        registerReceiver(connectivityReceiver, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingView  = DataBindingUtil.setContentView(this, R.layout.activity_canvas_assignment_text_submission_layout)
        val refreshingColor = ContextCompat.getColor(this, R.color.checkBoxColor)
        messagesListViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
            ).get(MessageslistViewModelCanvasLMS::class.java)

        canvasViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
            ).get(CanvasViewModel::class.java)

        dataBindingView.commonPullToRefresh.setColorSchemeColors(refreshingColor)
        dataBindingView.commonPullToRefresh.setOnRefreshListener(
            RefreshAndResultListener(
                this, 0
            )
        )

        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // If the extra is absent, assignmentId stays 0.
        assignmentId = intent.getIntExtra(Constants.CANVAS_ASSIGNMENT_ID, DEFAULT_ZERO)
        // For a token "abc" this gives "Bearer abc". With no token extra, StringBuilder appends
        // the text "null", so the result is "Bearer null".
        bearerAuthToken = StringBuilder()
            .append("Bearer ")
            .append(canvasAuthToken).toString()

        // The !! throws NullPointerException if the launcher omits the "CourseTitle" extra.
        courseTitle = intent.extras?.getString("CourseTitle")!!
        dataBindingView.toolbar.courseTitleTxt.text = courseTitle
        dataBindingView.toolbar.genericTitleTxt.text =  "Assignment Submission"
        dataBindingView.toolbar.backHeaderTxt.text = "Back"

        dataBindingView.toolbar.doneButton.visibility = View.VISIBLE
        dataBindingView.toolbar.doneButton.text = "SUBMIT"
        dataBindingView.toolbar.doneButton.setOnClickListener(
            ActivityClickListener(
                this,
                1
            )
        )

        dataBindingView.toolbar.backButtonLayout.visibility = View.VISIBLE
        // The two strings are joined with no separator between them.
        dataBindingView.toolbar.backButtonLayout.contentDescription = getString(R.string.ada_back_button)+getString(R.string.back)
        dataBindingView.toolbar.backButtonLayout.setOnClickListener(
            EditorActionClickListener2(
                this,
                0
            )
        )
    }

    override fun onDestroy() {
        // The flag is written before validateOpenAMLogoutCase runs. The cast below throws
        // ClassCastException if the application is not a CapellaApplication.
        Preferences.addBoolean(PreferenceKeys.IS_APP_GONE_OUTSIDE, true)
        val cc = applicationContext as CapellaApplication
        cc.validateOpenAMLogoutCase()
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Connected, with a stored flag of true, gives null. Connected, with the flag null or
        // false, gives true. Disconnected always gives true. isNetworkFailedDueToConnectivity is
        // read twice in the check.
        val status = if (isConnected == true) {
            if (null != isNetworkFailedDueToConnectivity() && true == isNetworkFailedDueToConnectivity()) null else {
                true
            }
        } else {
            true
        }
        setNetworkFailedDueToConnectivity(status)
    }

    override fun onPause() {
        super.onPause()
        // Both steps are skipped if onResume never created a receiver. Clearing the static
        // listener stops callbacks from reaching this paused activity.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }
}
