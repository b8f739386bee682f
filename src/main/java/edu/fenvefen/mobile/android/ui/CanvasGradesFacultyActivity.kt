/*
 * Loads the graded assignments of one course into a list, with swipe-to-refresh and a reload once
 * a lost connection returns. onCreate reads the auth token and course name from the launching
 * intent, then calls loadGrades. loadGrades builds a bearer token, reads the course and user ids,
 * and asks CanvasViewModel for the grades. GradedAssignmentsResourceObserver calls
 * removeDuplicateEntries and initializeAdapter to fill the list. Each onPause unregisters the
 * connectivity receiver and asks the view model to mark gradedAssignments read, and the activity
 * finishes once that succeeds.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.GradesRefreshListener
import app.listeners.MenuActivityResourceObserver
import app.listeners.ToolbarClickListener
import app.observers.FunctionResourceObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasGradesFacultyAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasGradesFacultyBinding
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class CanvasGradesFacultyActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        const val zeroValue = 0
    }

    /**
     * Assigned first thing in onCreate; loadGrades, the resource observers and the receiver
     * callbacks all reach the views through it.
     */
    lateinit var dataBindingCanvas: ActivityCanvasGradesFacultyBinding
    lateinit var gradesViewModel: CanvasViewModel

    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    private var assignmentsAdapter: CanvasGradesFacultyAdapter? = null
    var courseId: String? = null
    /**
     * Stays zero until loadGrades reads it from the intent.
     */
    var canvasUserId: Int = zeroValue
    private var connectivityReceiver: ConnectivityReceiver? = null

    /**
     * The list markSubmittedAssignmentsRead sends to the view model to be marked read.
     */
    var gradedAssignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem> = ArrayList()
    /**
     * Grows across calls of removeDuplicateEntries and is never cleared here, so it holds every
     * unique item seen since the activity was created.
     */
    private var uniqueGradedAssignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem> =
        ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvas = putContentView(R.layout.activity_canvas_grades_faculty, true) as ActivityCanvasGradesFacultyBinding

        val intentR = intent
        val intentExtras = intentR.extras
        canvasAuthToken = intentExtras?.getString(Constants.CANVAS_AUTH_TOKEN)
        dataBindingCanvas.assignmentsToolbar.genericTitleTxt.text = getString(R.string.grade_and_status)
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.setOnClickListener(
            ToolbarClickListener
                (
                this, 4
            )
        )

        // The first request starts here; onNetworkConnectionChanged starts the later ones after a
        // reconnect.
        loadGrades()
        val gradesColors = ContextCompat.getColor(this, R.color.checkBoxColor)

        // The receiver is registered in onResume and unregistered in onPause.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        val view = findViewById<View>(R.id.networkLayout)
        // The receiver gets the network layout view; registering it is left to onResume.
        connectivityReceiver = ConnectivityReceiver(view)
        dataBindingCanvas.assignmentsListSwipeToRefresh.setColorSchemeColors(gradesColors)
        dataBindingCanvas.assignmentsListSwipeToRefresh.setOnRefreshListener(
            GradesRefreshListener
                (
                this
            )
        )
        dataBindingCanvas.assignmentsToolbar.courseTitleTxt.text = intent.getStringExtra(Constants.CANVAS_COURSE_NAME)
    }

    internal fun initializeAdapter(
        assignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
        assignmentsList: List<CanvasGradesDBBean.GradesList>
    ) {
        // Each call builds a new adapter that replaces any earlier one, so a later successful load
        // redraws the whole list.
        assignmentsAdapter = CanvasGradesFacultyAdapter(
            this,
            assignments,
            assignmentsList,
            object : CanvasGradesFacultyAdapter.CourseItemListener {
                override fun onItemClicked(menuName: AssignmentListCanvasLMS.AssignmentListLMSItem) {
                    TODO("Not yet implemented")
                }
            }
        )
        dataBindingCanvas.assignmentsListView.adapter = assignmentsAdapter
    }

    /**
     * Adds every item whose assignment name and user name are not yet present to the unique list.
     */
    internal fun removeDuplicateEntries(
        assignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>
    ): ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem> {
        // Each input item is checked against the unique list as it grows, so duplicates within one
        // call are dropped as well as those from earlier calls. Example: (Quiz, user1), (Quiz,
        // user1), (Quiz, user2) leaves two items, because the second pair matches the first one
        // just added.
        for (sItem in assignments) {
            var uniqueFlag = false
            for (item in uniqueGradedAssignments) {
                // A match needs both fields equal, so the same assignment for another user, or
                // another assignment for the same user, is kept.
                if (item.assignmentName == sItem.assignmentName && item.userName == sItem.userName) {
                    uniqueFlag = true
                }
            }
            if (!uniqueFlag) {
                uniqueGradedAssignments.add(sItem)
            }
        }
        // Returns the field itself, so the caller and the activity share one list.
        return uniqueGradedAssignments
    }

    fun loadGrades() {
        val linearLayoutManager = LinearLayoutManager(this)
        dataBindingCanvas.assignmentsListView.layoutManager = linearLayoutManager
        // ViewModelProvider keyed on this activity returns the same CanvasViewModel on later calls
        // and across configuration changes, so a reload reuses it.
        gradesViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(),
                application
            )
        )[CanvasViewModel::class.java]
        bearerAuthToken = "Bearer $canvasAuthToken"
        // A missing course id becomes an empty string, so the courseId!! uses here and in
        // markSubmittedAssignmentsRead do not throw.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // Bundle.getInt gives 0 when the key is absent; the !! throws only when the intent carries
        // no extras at all.
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID)!!

        gradesViewModel.getGradesFacultyView(
            bearerAuthToken!!,
            courseId!!
        ).observe(this, MenuActivityResourceObserver(this, 1))
    }

    /**
     * Relies on bearerAuthToken and courseId, which loadGrades sets and onCreate runs first;
     * onPause calls it.
     */
    fun markSubmittedAssignmentsRead() {
        gradesViewModel.makeReadStatusForSubmittedAssignments(
            bearerAuthToken!!,
            courseId!!,
            gradedAssignments
        ).observe(this, FunctionResourceObserver({ inputResult ->
            if (inputResult != null) {
                when (inputResult.status) {
                    Status.LOADING -> {
                        dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                        // Success closes the activity, so a pause that marks the assignments read
                        // also ends this screen.
                        finish()
                    }

                    Status.ERROR -> {
                        dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }, 2))
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reload happens only when an earlier failure was flagged. A disconnected callback sets
        // the flag, so the next connected event reloads.
        if (isConnected && isNetworkFailedDueToConnectivity() != null && isNetworkFailedDueToConnectivity() == true) {
            // Clearing the flag before the reload means a second connected event with no new
            // failure in between does not reload again.
            setNetworkFailedDueToConnectivity(null)
            DialogUtils.releaseGenericDialog()
            loadGrades()
        } else if (!isConnected) {
            setNetworkFailedDueToConnectivity(true)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Set again here because onPause clears the static listener.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        val networkReceiverIntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, networkReceiverIntentFilter)
    }

    public override fun onPause() {
        super.onPause()
        // Runs on every pause, before the receiver is unregistered; its result arrives later
        // through the observer and can finish the activity.
        markSubmittedAssignmentsRead()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }
}
