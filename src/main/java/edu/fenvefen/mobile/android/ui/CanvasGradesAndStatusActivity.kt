/*
 * Shows a course's grades and status screen and sets notification badges for new grades and for
 * due or late assignments not yet read. onCreate reads the token, user id, title and course id,
 * builds the view model and calls setUpView, which inflates the layout, wires the click handlers
 * and, through readIntentExtras, requests the assignment groups. onResume requests the groups
 * again and registers a connectivity receiver, which onPause removes. Stored grade entries flow
 * through removeDuplicateEntriesInDB, then getAssignmentStatusFromDB, then checkForNewGrades.
 * Those steps merge into list fields that keep growing until onStop clears them.
 */
package edu.fenvefen.mobile.android.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.callbacks.EventStoreOrGradesRefreshListener
import app.ui.clicks.ActivityActionHandler
import app.ui.clicks.ActivityClickHandler

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.databinding.CanvasActivityGradesAndStatusBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS.AssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean.GradesList
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.CanvasActionClickListener
import app.listeners.ActivityClickListener2
import app.listeners.CanvasResourceObserver
import app.listeners.GradesStatusObserver
import app.listeners.ToolbarClickListener3

/**
 * [CanvasGradesAndStatusActivity] display the Gradebook information
 */
class CanvasGradesAndStatusActivity : MenuActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener {

    lateinit var gradesViewModel: CanvasViewModel
    var canvasAuthToken: String? = null
    /**
     * Filled in onCreate from the key store. getAssignmentStatusFromDB dereferences it with !!, so
     * a missing id throws there.
     */
    var canvasUserId: Int? = 0
    /**
     * Built in onCreate from a string template, so a null raw token still gives the non-null text
     * Bearer null. The !! uses in the loaders therefore hold once onCreate has run.
     */
    var bearerAuthToken: String? = null
    /**
     * Set by onRestart for a notification launch; onResume then rebuilds the view once and clears
     * the flag.
     */
    var reloadOnResume = false
    /**
     * A new receiver is created around the current layout's network view on each onResume and
     * unregistered in onPause.
     */
    var connectivityReceiver: ConnectivityReceiver? = null
    var courseTitle: String? = null
    lateinit var dataBindingGradesAndStatus: CanvasActivityGradesAndStatusBinding

    //related to grading info
    var assignmentGroups: CanvasAssignmentGroupsBean? = null
    /**
     * checkForNewGrades dereferences this with !!, so it must be set before that runs;
     * assignmentGroups may stay null.
     */
    var assignmentList: AssignmentListCanvasLMS? = null

    //variables declared to store grading values
    var gradePercentage = 0.0
    var computedFinalScore = 0.0
    var isStudent: Boolean? = false
    /**
     * Read from the same COURSE_ID extra as courseIdentifier. This copy is saved to preferences
     * and exposed through courseId, while courseIdentifier goes into the view model queries.
     */
    var course_Id: String = ""
    var userId: Long? = 0
    var checkBoxEnabled: Boolean? = true
    var course_pk: String = ""
    var courseIdentifier: String = ""
    // Read by the helpers that open the assignment grades and the gradebook pages.
    val courseId: String get() = course_Id
    val authToken: String? get() = canvasAuthToken
    var allAssignmentItems = arrayListOf<AssignmentListLMSItem>()
    var gradedItems = arrayListOf<GradedAssignmentListLMSItem>()
    var gradedItemsBuffer = arrayListOf<GradedAssignmentListLMSItem>()
    var assignmentItems = arrayListOf<AssignmentListLMSItem>()
    var gradedItemsCache = arrayListOf<GradedAssignmentListLMSItem>()
    var otherGradedItems = arrayListOf<GradedAssignmentListLMSItem>()
    /**
     * Merged grade entries built by removeDuplicateEntriesInDB. That method returns this same
     * object, so the list handed to getAssignmentStatusFromDB is this field. Cleared in onStop.
     */
    var gradesList = arrayListOf<GradesList>()
    /**
     * Graded items whose stored grade is unread. getAssignmentStatusFromDB appends to it on each
     * successful status query, and it keeps earlier additions until onStop.
     */
    var newGradedItems =
        arrayListOf<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>()

    /**
     * Overriding to perform action
     * setData for UI
     * */
    override fun onResume() {
        // Requests the assignment groups on every resume. When a reload is flagged, setUpView runs
        // before the receiver is built, so the receiver wraps the new binding's network view
        // rather than the replaced one.
        super.onResume()
        loadAssignmentGroups()
        if (reloadOnResume) {
            setUpView()
            reloadOnResume = false
        }
        Preferences.setCurrentScreenId(Constants.CLASS_GRADES_STATUS)
        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingGradesAndStatus.networkLayout.root)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * [loadAssignmentGroups] method loads assignment groups using [gradesViewModel]
     * */
    fun loadAssignmentGroups() {
        gradesViewModel.getAssignmentGroupCanvasAPI(bearerAuthToken!!, courseIdentifier).observe(
                this,
                CanvasResourceObserver(
                    this,
                    2
                )
            )
    }


    /**
     * Overriding for initialization
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The token, user id, title and course id are read and the view model is built before
        // setUpView. setUpView, through readIntentExtras, immediately uses the view model and
        // courseIdentifier.
        super.onCreate(savedInstanceState)
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        canvasUserId = CapellaKeyStore.getAuthCanvasUserId()?.toInt()
        // intent.extras!! throws when the intent carries no extras at all.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        courseIdentifier = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        bearerAuthToken = "Bearer $canvasAuthToken"
        val factory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        gradesViewModel = ViewModelProvider(this, factory).get(CanvasViewModel::class.java)
        setUpView()
        OmnitureTrack.trackState("canvas:grades-and-status")
    }

    /**
     * [setUpView] method set up the view
     */
    fun setUpView() {
        // Each call inflates a fresh layout and replaces the binding, so listeners on the previous
        // binding are lost and are wired again below.
        dataBindingGradesAndStatus =
            putContentView(R.layout.canvas_activity_grades_and_status, true)
                as CanvasActivityGradesAndStatusBinding
        dataBindingGradesAndStatus.toolbarGeneric.genericTitleTxt.text =
            getString(R.string.grade_and_status)
        dataBindingGradesAndStatus.toolbarGeneric.courseTitleTxt.text =
            this.courseTitle

        dataBindingGradesAndStatus.toolbarGeneric.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button) + getString(R.string.back)
        dataBindingGradesAndStatus.toolbarGeneric.backButtonLayout.setOnClickListener(
            ActivityClickHandler(this, 6)
        )
        dataBindingGradesAndStatus.viewAllGrades.setOnClickListener(ActivityActionHandler(this, 5))
        dataBindingGradesAndStatus.checkboxLayout.setOnClickListener(CanvasActionClickListener(this, 5))
        // Must follow the inflation, because it attaches the refresh listener to studentView and
        // starts an assignment-group request.
        readIntentExtras()
        //clears the activity used for notification
        if (CapellaApplication.getContextGetAllNotification() != null) {
            CapellaApplication.getContextGetAllNotification()?.finish()
        }

    }


    /**
     * Overridden to flag a reload when opened from a notification
     * */
    override fun onRestart() {
        // Removing the extra makes the reload happen once per notification launch; later restarts
        // read false and leave reloadOnResume unchanged.
        super.onRestart()
        if (intent.getBooleanExtra(NetworkConstants.IS_NOTIFICATION, false)) {
            intent.removeExtra(NetworkConstants.IS_NOTIFICATION)
            reloadOnResume = true
        }
    }


    /**
     * [readIntentExtras] method read the intent data
     * and set value to the entry variables recieved from intent
     * */
    fun readIntentExtras() {
        //get intent values to use them for API calls & UI data updating
        course_Id = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        // A missing extra leaves course_Id empty, and the empty string is what gets persisted.
        Preferences.addValue(PreferenceKeys.SELECTED_COURSE_IDENTIFIER, course_Id)
        try {
            course_pk = intent.getStringExtra(Constants.COURSE_PK) ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        loadAssignmentGroups()
        dataBindingGradesAndStatus.studentView.setColorSchemeColors(getColor(R.color.checkBoxColor))
        // A pull on studentView hands control to the refresh listener.
        dataBindingGradesAndStatus.studentView.setOnRefreshListener(
            EventStoreOrGradesRefreshListener(this, 1)
        )
    }


    /**
     * [checkForNewGrades] method to check new grade
     * */
    fun checkForNewGrades(
        newGradedItems: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>,
        readStateOfAssignmentGradesList: List<CanvasAssignmentDBBean.AssignmentList>?
    ) {
        //Check for new graded items
        var isAssignmentGrades = false
        // Each flag can only turn from false to true in the loops below. The final badge
        // visibility is decided from these three flags alone.
        var isOtherGrades = false
        var isDueAssignmentNotifications = false
        // Each new graded item is classed by the group name Util derives from its assignment id,
        // assignmentList and assignmentGroups. One item may set both grade flags.
        for (gradeInList in newGradedItems) {
            val assignTitle: String =
                Util.getAssignmentsGroupName(
                    gradeInList.assignmentId,
                    assignmentList!!,
                    assignmentGroups
                ) as String
            if (Util.isOtherGrades(assignTitle)) {
                isOtherGrades = true
            }
            if (Util.isAssignmentGrades(assignTitle)) {
                isAssignmentGrades = true
            }
        }
        // The three due states of an assignment are computed independently from its dueAt, and
        // each is checked against the stored read states on its own. An assignment with no dueAt
        // raises nothing.
        for (assignment in assignmentItems) {
            var isTraversalDone = false
            var isLateWithinThreeDays = false
            if (assignment.dueAt != null) {
                isLateWithinThreeDays = Util.isCanvasDateLateWithinThreeDay(assignment.dueAt!!)
            }
            var isDueToday = false

            if (assignment.dueAt != null) {
                isDueToday = Util.isCanvasDateDueToday(assignment.dueAt!!)
            }
            var isDueWithinThreeDays = false
            if (assignment.dueAt != null) {
                isDueWithinThreeDays =
                    Util.isCanvasDateDueWithinThreeDays(assignment.dueAt!!)
            }


            // each matching due state raises the flag if that assignment was not already read
            if (isLateWithinThreeDays) {
                isTraversalDone = false
                // The read-state list is dereferenced only when a state holds, so a null list
                // passes when no assignment is late, due today or due soon. A read LATE entry
                // suppresses the notice only if its own dueDate is still late within three days.
                for (deAssignment in readStateOfAssignmentGradesList!!) {
                    if (assignment.id == deAssignment.assignmentId &&
                        deAssignment.status == Constants.LATE &&
                        deAssignment.readStatus == "read"
                    ) {
                        if (Util.isCanvasDateLateWithinThreeDay(deAssignment.dueDate!!)) {
                            isTraversalDone = true
                        }
                    }
                }
                // Example: a late assignment whose only stored entry has status LATE but
                // readStatus unread leaves isTraversalDone false, so the notification flag becomes
                // true.
                isDueAssignmentNotifications = isDueAssignmentNotifications || !isTraversalDone
            }
            if (isDueToday) {
                isTraversalDone = false
                for (deAssignment in readStateOfAssignmentGradesList!!) {
                    if (assignment.id == deAssignment.assignmentId &&
                        deAssignment.status == Constants.DUE_TODAY &&
                        deAssignment.readStatus == "read"
                    ) {
                        // Any read DUE_TODAY entry with the same id suppresses the notice,
                        // whatever its stored date.
                        isTraversalDone = true
                    }
                }
                isDueAssignmentNotifications = isDueAssignmentNotifications || !isTraversalDone
            }
            if (isDueWithinThreeDays) {
                isTraversalDone = false
                for (deAssignment in readStateOfAssignmentGradesList!!) {
                    if (assignment.id == deAssignment.assignmentId &&
                        deAssignment.status == Constants.DUE_SOON &&
                        deAssignment.readStatus == "read"
                    ) {
                        isTraversalDone = true
                    }
                }
                isDueAssignmentNotifications = isDueAssignmentNotifications || !isTraversalDone
            }
        }
        // The paired conditions give each badge exactly one of VISIBLE or GONE. The assignment
        // badge shows for unread due notices or new assignment grades; the other badge shows only
        // for new other grades.
        if (isOtherGrades) {
            dataBindingGradesAndStatus.otherGradesNotificationLayout.visibility = View.VISIBLE
        }
        if (isDueAssignmentNotifications || isAssignmentGrades) {
            dataBindingGradesAndStatus.assignmentGradesNotificationLayout.visibility =
                View.VISIBLE
        }
        if (!isOtherGrades) {
            dataBindingGradesAndStatus.otherGradesNotificationLayout.visibility =
                View.GONE
        }
        if (!isDueAssignmentNotifications && !isAssignmentGrades) {
            dataBindingGradesAndStatus.assignmentGradesNotificationLayout.visibility =
                View.GONE
        }
    }


    /**
     * [loadCurrentCourseGrade] Retrofit call to get the student grade
     * */
    fun loadCurrentCourseGrade(totalCourseItemsSize: Int, totalCourseGradedSize: Int) {
        // Both counts go to GradesStatusObserver unchanged. onNetworkConnectionChanged repeats
        // this call after a reconnect.
        gradesViewModel.getCurrentCourseGrade(bearerAuthToken!!, courseIdentifier).observe(
            this, GradesStatusObserver(this, totalCourseItemsSize, totalCourseGradedSize)
        )
    }


    /**
     * [updateGradesVisibility] method responsible to set the view visibility values value as per based on
     * total current course item and total course graded item size
     * @param totalCourseItemsSize,totalCourseGradedSize
     * */
    fun updateGradesVisibility(totalCourseItemsSize: Int, totalCourseGradedSize: Int) {
        // Always shows the student view and hides the faculty view. A zero count swaps the
        // matching popper for its empty placeholder, and a popper gets its click listener only
        // when its count is non-zero. For example, (0, 3) shows the no-assignment layout and the
        // other-grades popper.
        dataBindingGradesAndStatus.studentView.visibility = View.VISIBLE
        dataBindingGradesAndStatus.facultyView.visibility = View.GONE
        dataBindingGradesAndStatus.viewAllGrades.visibility = View.VISIBLE
        if (totalCourseItemsSize == 0) {
            dataBindingGradesAndStatus.noAssignmentGradeLayout.visibility = View.VISIBLE
            dataBindingGradesAndStatus.assignmentGradesPopperLayout.visibility = View.GONE
        } else {
            dataBindingGradesAndStatus.assignmentGradesPopperLayout.setOnClickListener(
                ActivityClickListener2(
                    this,
                    5
                )
            )
            dataBindingGradesAndStatus.assignmentGradesPopperLayout.visibility = View.VISIBLE
            dataBindingGradesAndStatus.noAssignmentGradeLayout.visibility = View.GONE
        }
        if (totalCourseGradedSize == 0) {
            dataBindingGradesAndStatus.noOtherGradeLayout.visibility =
                View.VISIBLE
            dataBindingGradesAndStatus.otherGradesPopperLayout.visibility =
                View.GONE
        } else {
            dataBindingGradesAndStatus.noOtherGradeLayout.visibility =
                View.GONE
            dataBindingGradesAndStatus.otherGradesPopperLayout.visibility =
                View.VISIBLE
            dataBindingGradesAndStatus.otherGradesPopperLayout.setOnClickListener(
                ToolbarClickListener3(
                    this,
                    6
                )
            )
        }
    }

    /**
     * [showDialog] shows up the progress bar for grade activity and disable the other fields
     * */
    override fun showDialog() {
        // Besides the overlay, Util.setAllEnabled is called with false on both views.
        // dismissDialog makes the same calls with true and hides the overlay.
        dataBindingGradesAndStatus.centerProgressBarGrade.root.visibility = View.VISIBLE
        Util.setAllEnabled(dataBindingGradesAndStatus.facultyView, false)
        Util.setAllEnabled(dataBindingGradesAndStatus.studentView, false)
    }

    /** dismissing the dialog */
    override fun dismissDialog() {
        dataBindingGradesAndStatus.centerProgressBarGrade.root.visibility = View.GONE
        Util.setAllEnabled(dataBindingGradesAndStatus.facultyView, true)
        Util.setAllEnabled(dataBindingGradesAndStatus.studentView, true)
    }

    /**
     * [onNetworkConnectionChanged] updating if connected
     * */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Losing the connection only marks the failure flag. A reconnect acts only when that flag
        // is true: it clears the flag, releases the generic dialog and reloads the course grade
        // with the current counts. A reconnect with no recorded drop does nothing.
        if (isConnected) {
            if (isNetworkFailedDueToConnectivity() != null &&
                isNetworkFailedDueToConnectivity() == true
            ) {
                setNetworkFailedDueToConnectivity(null)
                //release generic dialog
                DialogUtils.releaseGenericDialog()
                //reload current course grade
                loadCurrentCourseGrade(assignmentItems.size, gradedItems.size)
                return
            }
        } else {
            setNetworkFailedDueToConnectivity(true)
        }
    }


    /**
     * Overriding for clean up resource
     * */
    override fun onPause() {
        // Pairs with the registration in onResume. The field is never reset to null, but each
        // onPause follows an onResume that registered a new receiver.
        super.onPause()
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver!!)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    /**
     * [onBackPressed] go back
     * */
    override fun onBackPressed() {
        finish()
    }

    /**
     * [removeDuplicateEntriesInDB] method filter unique values
     * @param gradesList<CanvasGradesDBBean.GradesList>
     * */
    fun removeDuplicateEntriesInDB(
        gradesList: List<CanvasGradesDBBean.GradesList>?
    ): java.util.ArrayList<CanvasGradesDBBean.GradesList> {
        // Appends each incoming entry whose assignmentId is not yet in the gradesList field, then
        // returns that field. A null argument throws. Entries within one call dedupe against each
        // other, so stored [A] with input [A, B, B] ends as [A, B]. Once a stored entry has a null
        // assignmentId, every later entry counts as found.
        for (responseItem: CanvasGradesDBBean.GradesList in gradesList!!) {
            var isFound = false
            for (item in this.gradesList) {
                if (item.assignmentId == responseItem.assignmentId || item.assignmentId == null) {
                    isFound = true
                }
            }
            if (!isFound) {
                this.gradesList.add(responseItem)
            }
        }
        return this.gradesList
    }

    /**
     * [getAssignmentStatusFromDB] method get the assignment status
     * @param gradedItems,gradesList
     * */
    fun getAssignmentStatusFromDB(
        gradedItems: ArrayList<GradedAssignmentListLMSItem>,
        gradesList: java.util.ArrayList<CanvasGradesDBBean.GradesList>
    ) {
        // The lambda runs for each Resource state of the status query. The gradesList parameter
        // shadows the field of the same name.
        val callback: (Any?) -> Unit = { input ->
            val resource = input as Resource<*>
            when (resource.status) {
                Status.LOADING -> showDialog()

                Status.SUCCESS -> {
                    val readStateOfAssignmentGradesList =
                        resource.data as List<CanvasAssignmentDBBean.AssignmentList>?
                    dismissDialog()
                    //collect graded items whose grade is still unread
                    for (gradeEntry in gradesList) {
                        for (gradedItem in gradedItems) {
                            if (gradedItem.assignmentId == gradeEntry.assignmentId &&
                                gradeEntry.readStatus == "unread"
                            ) {
                                // A graded item is added once for each grade entry with its id and
                                // a readStatus of exactly unread.
                                newGradedItems.add(gradedItem)
                            }
                        }
                    }
                    checkForNewGrades(newGradedItems, readStateOfAssignmentGradesList)
                }

                Status.ERROR -> {
                    dismissDialog()
                    DialogUtils.showGenericErrorDialog(this)
                    Util.trace(resource.message)
                }
            }
        }
        gradesViewModel.getAllAssignmentStatusByUserId(
            canvasUserId!!,
            courseIdentifier
        ).observe(this, CanvasResourceObserver(callback, 0))
    }

    /**
     * [addUniqueGradedItems] method filter unique values
     * @param gradedAssignmentListBean
     * */

    fun addUniqueGradedItems(gradedAssignmentListBean:
    CanvasGradedAssignmentListBean?):
            java.util.ArrayList<GradedAssignmentListLMSItem> {
        // Applies the same merge rule as removeDuplicateEntriesInDB to otherGradedItems. The bean
        // is iterated directly and a null bean throws. An item is skipped when its id is present
        // or any stored item has a null id, and the field itself is returned.
        for (itemToAdd in gradedAssignmentListBean!!) {
            var isContained = false
            for (existingItem in otherGradedItems) {
                if (existingItem.assignmentId == itemToAdd.assignmentId ||
                    existingItem.assignmentId == null) {
                    isContained = true
                }
            }
            if (!isContained) {
                otherGradedItems.add(itemToAdd)
            }
        }

        return otherGradedItems
    }


    /**
     * [onStop] over ride method
     * */
    override fun onStop() {
        // Empties the three lists that accumulate across queries so the next start rebuilds them.
        // The other lists keep their contents.
        super.onStop()
        otherGradedItems.clear()
        gradesList.clear()
        newGradedItems.clear()
    }

}
