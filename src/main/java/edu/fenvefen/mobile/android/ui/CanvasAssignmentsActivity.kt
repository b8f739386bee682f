/*
 * Shows one Canvas course's assignments as a scrolling list of header and row views, fetched with
 * a bearer token taken from the launching intent. onCreate reads the intent extras and sets up the
 * toolbar, pull-to-refresh and sort spinner. Each of these, like onResume and a regained
 * connection, leads to loadAssignments, which observes the view model's assignment list through
 * CanvasResourceObserver2. renderGroupedAssignments rebuilds the list container under each header
 * in sortByTimeGroupHeader and hands every row to addAssignmentRow, which picks an icon from
 * assignmentGroups, formats due and lock dates, and opens the detail screen on tap. A connectivity
 * receiver is registered in onResume and removed in onPause, so network callbacks arrive only
 * while the activity is resumed.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.listeners.CanvasResourceObserver2
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityAssignmentsBinding
import edu.fenvefen.mobile.android.databinding.AssignmentListRowCanvasBinding
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS.AssignmentListLMSItem
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.AssignmentlistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import java.util.ArrayList

class CanvasAssignmentsActivity : MenuActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set from putContentView in onCreate; every other method reaches views through it, so none
     * may run before onCreate.
     */
    lateinit var dataBindingCanvas: ActivityAssignmentsBinding
    /**
     * Raw token from the intent; loadAssignments prefixes it with "Bearer " into bearerAuthToken,
     * while row taps forward the raw value.
     */
    var authToken: String? = null
    var bearerAuthToken: String? = null
    /**
     * Filled in loadAssignments, not onCreate, and read by the row click listener at tap time; it
     * is "" when the intent has no course id.
     */
    var courseId: String? = null
    /**
     * Set by the spinner: position 0 gives false, position 1 gives true.
     */
    var sortByTime = false
    var userType: String? = null
    var canvasUserId = 0
    var placeholder: String = ""
    /**
     * Owned by mergeAssignments, which clears and refills it on every call and returns this same
     * instance.
     */
    private var assignmentItems = ArrayList<AssignmentListLMSItem>()
    /**
     * Matched against each item's assignmentGroupId in addAssignmentRow; while it is empty, rows
     * get no icon text from the group lookup.
     */
    var assignmentGroups = ArrayList<CanvasAssignmentGroupsBean.AssignmentGroupList>()
    var typeList = ArrayList<String>()
    /**
     * Headers in render order; renderGroupedAssignments draws one header row per entry, followed
     * by the items that fall under it.
     */
    var sortByTimeGroupHeader = ArrayList<String>()
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var assignmentListViewModel: AssignmentlistViewModelCanvasLMS
    private var connectivityReceiver: ConnectivityReceiver? = null
    val notAvailableUntilText = "Not available until "
    val availableUntilText = "Available until "
    var courseTitle = ""

    companion object {
        /**
         * First entry of R.array.assignment_sort_array; selecting it turns sortByTime off.
         */
        const val defaultSortPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvas =
            putContentView(R.layout.activity_assignments, true) as ActivityAssignmentsBinding

        authToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        userType = intent.extras?.getString("user_type")
        // The elvis only covers missing extras; a Bundle without the key also yields 0 from
        // getInt.
        canvasUserId = intent.extras?.getInt(Constants.CANVAS_USER_ID) ?: 0
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""
        dataBindingCanvas.assignmentsToolbar.genericTitleTxt.text = getString(R.string.assignments)
        dataBindingCanvas.assignmentsToolbar.courseTitleTxt.text = courseTitle
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.contentDescription =
            getString(R.string.ada_back_button)
        dataBindingCanvas.assignmentsToolbar.backButtonLayout.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Undated comes before past, so the undated section is drawn first.
        sortByTimeGroupHeader.add(Constants.UNDATED_ASSIGNMENTS)
        sortByTimeGroupHeader.add(Constants.PAST_ASSIGNMENTS)
        val apiService =
            RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(apiService, application)
        canvasViewModel = ViewModelProvider(this, factory).get(CanvasViewModel::class.java)
        OmnitureTrack.trackState("canvas:assignment:list")
        val colorResourceId = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataBindingCanvas.assignmentsListSwipeToRefresh.setColorSchemeColors(colorResourceId)
        // Pull-to-refresh reloads without the online check that the spinner uses.
        dataBindingCanvas.assignmentsListSwipeToRefresh.setOnRefreshListener {
            loadAssignments()
        }

        val sortAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.assignment_sort_array, android.R.layout.simple_spinner_dropdown_item
        )
        sortAdapter.setDropDownViewResource(R.layout.spinner_item)
        dataBindingCanvas.spinnerSortType.adapter = sortAdapter
        dataBindingCanvas.spinnerSortType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions follow R.array.assignment_sort_array. Any position other than 0 or 1
                // leaves sortByTime as it was but still reloads when online. A Spinner usually reports its
                // first selection once laid out, so this can load alongside onResume.
                when (position) {
                    defaultSortPosition -> {
                        sortByTime = false
                    }

                    1 -> {
                        sortByTime = true
                    }
                }

                if (Util.isDeviceOnline(this@CanvasAssignmentsActivity)) {
                    loadAssignments()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onResume() {
        super.onResume()

        ConnectivityReceiver.connectivityReceiverListener = this
        connectivityReceiver = ConnectivityReceiver(dataBindingCanvas.networkLayout.root)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onPause; each resume registers a new receiver
        // instance, and onPause removes the latest one.
        registerReceiver(connectivityReceiver, intentFilter)

        // When offline, the full-screen offline layout is shown, the banner layout handed to the
        // receiver is hidden, and nothing loads until a later resume, refresh or reconnect after a
        // recorded failure.
        if (Util.isDeviceOnline(this)) {
            dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.GONE
            loadAssignments()
        } else {
            dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.VISIBLE
            dataBindingCanvas.networkLayout.root.visibility = View.GONE
        }

    }

    /** Adds the items not yet known (by id) to the kept list and returns it. */
    fun mergeAssignments(assignmentListCanvasLMS: AssignmentListCanvasLMS?): ArrayList<AssignmentListLMSItem> {
        // The kept list is rebuilt from each new list; items are matched by non-null id.
        // A null argument throws here.
        assignmentItems.clear()
        // Example: new ids [5, 7, 5, null, null] keep [5, 7, null, null]; the second 5 is dropped
        // and both null ids stay.
        for (newItem in assignmentListCanvasLMS!!) {
            var replace = false
            // The scan continues after a match; only whether any kept item matched matters.
            for (oldItem in assignmentItems) {
                if (oldItem.id != null && oldItem.id == newItem.id) {
                    replace = true
                }
            }
            if (!replace) {
                assignmentItems.add(newItem)
            }
        }
        return assignmentItems
    }

    fun loadAssignments() {
        // Hides the offline layout before any result arrives, even when called offline from
        // pull-to-refresh.
        dataBindingCanvas.networkLayoutOnScreen.root.visibility = View.GONE
        val apiService =
            RetrofitClientCanvasLMS.getAPIService()
        val factory = ViewModelFactory(apiService, application)

        // ViewModelProvider returns the instance already stored for this activity when there is
        // one, so repeated loads reuse the same view model and the new factory goes unused.
        assignmentListViewModel =
            ViewModelProvider(this, factory).get(AssignmentlistViewModelCanvasLMS::class.java)
        bearerAuthToken = "Bearer " + authToken
        // Re-read on every load; a missing extra gives "", which is still passed to the request.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""

        // Each call attaches another observer, with this activity as lifecycle owner, to the
        // returned result.
        assignmentListViewModel.getAssignmentListAPI(bearerAuthToken!!, courseId!!).observe(this, CanvasResourceObserver2(this, 0))
    }


    fun renderGroupedAssignments(assignmentList: ArrayList<AssignmentListLMSItem>) {
        // Hides the progress spinner and drops all earlier rows, so a repeated result replaces the
        // list rather than appending to it.
        dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
        dataBindingCanvas.assignmentParentLayout.removeAllViews()
        // Example with headers [UNDATED, PAST] and items A (no due date), B (due yesterday) and C
        // (due next week): UNDATED gets A, PAST gets B, and C is drawn only under a header whose
        // text equals its formatted due date.
        for (header in sortByTimeGroupHeader) {
            // Each header is a full row layout with only the group name visible and the arrow and
            // divider hidden.
            val rowBinding = AssignmentListRowCanvasBinding.inflate(LayoutInflater.from(this))
            val headerTxt = rowBinding.assignmentGroupName
            val rightArrowIcon = rowBinding.rightArrow
            val dividerLine = rowBinding.dividerLine
            headerTxt.visibility = View.VISIBLE
            headerTxt.text = header
            rightArrowIcon.visibility = View.GONE
            dividerLine.visibility = View.GONE
            dataBindingCanvas.assignmentParentLayout.addView(rowBinding.root)
            // Undated items go under the undated header, past-due ones under the past header,
            // other dated ones under the header that matches their due date.
            for (item in assignmentList) {
                if (item.dueAt == null && header == Constants.UNDATED_ASSIGNMENTS) {
                    addAssignmentRow(item)
                    continue
                }
                if (item.dueAt != null && header == Constants.PAST_ASSIGNMENTS && Util.isPastDate(
                        item.dueAt!!
                    )
                ) {
                    addAssignmentRow(item)
                    continue
                }
                // Undated items reaching here sit under some other header and are skipped, which
                // also keeps dueAt non-null for the check below.
                if (item.dueAt == null) {
                    continue
                }
                // Compares the header text with the due date converted to local time and
                // reformatted, so a header must use that same format for items to match it.
                if (!Util.isPastDate(item.dueAt!!) && header == Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            item.dueAt,
                            Constants.DATE_FORMAT_AM_PM
                        )
                    )
                ) {
                    addAssignmentRow(item)
                }
            }
        }
    }

    fun addAssignmentRow(item: AssignmentListLMSItem) {
        val rowBinding = AssignmentListRowCanvasBinding.inflate(LayoutInflater.from(this))
        val assignmentNameTxtRow = rowBinding.assignmentName
        val assignmentIconRow = rowBinding.assignmentIcon
        val dueDateTxtRow = rowBinding.dueDate
        val closedTagTxtRow = rowBinding.closedTag

        assignmentNameTxtRow.text = item.name
        assignmentNameTxtRow.visibility = View.VISIBLE
        dueDateTxtRow.visibility = View.VISIBLE

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // The name takes 70% of the screen width in pixels; for example, 1080 px gives 756.
        assignmentNameTxtRow.width = (screenWidth * 0.70).toInt()

        // An item whose group is absent from assignmentGroups gets no icon text or visibility
        // change here; assignmentGroupId must be non-null whenever any group is present.
        for (type in assignmentGroups) {
            if (item.assignmentGroupId!!.toInt() == type.id) {
                var icon: String? = "\ue94f"
                // Names containing "Assignments" or "Activities" keep the default glyph; otherwise
                // Discussions, Daily Bonus and Quizzes are tested in that order, and any other
                // name also keeps the default. Every matched group makes the icon visible.
                if (!type.name!!.contains("Assignments")) {
                    if (!type.name!!.contains("Activities")) {
                        icon = if (type.name!!.contains("Discussions")) {
                            assignmentIconRow.visibility = View.VISIBLE
                            "\ue95b"
                        } else if (type.name!!.contains("Daily Bonus")) {
                            assignmentIconRow.visibility = View.VISIBLE
                            "\ue967"
                        } else if (type.name!!.contains("Quizzes")) {
                            assignmentIconRow.visibility = View.VISIBLE
                            "\ue967"
                        } else {
                            assignmentIconRow.visibility = View.VISIBLE
                            "\ue94f"
                        }
                    } else {
                        assignmentIconRow.visibility = View.VISIBLE
                    }
                } else {
                    assignmentIconRow.visibility = View.VISIBLE
                }
                assignmentIconRow.text = icon
            }
        }
        // Undated rows keep the layout's default due-date text.
        if (item.dueAt != null) {
            dueDateTxtRow.text =
                "Due at ${
                    Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            item.dueAt, Constants.DATE_FORMAT_AM_PM
                        )
                    )
                }"
        }
        // Set before the lock checks below swap the glyph, so the description stays the name plus
        // the icon word either way.
        if (assignmentIconRow.visibility == View.VISIBLE) {
            assignmentIconRow.contentDescription = item.name + "," + getString(R.string.icon)
        }

        val lockAt = item.lockAt
        val unlockAt = item.unlockAt
        // Precedence is locked, then not yet unlocked, then a lock date still ahead. A locked row
        // keeps the closed tag's layout text and swaps the glyph; a row not yet unlocked shows
        // "Not available until" its unlock date with the same glyph; an open row with a lock date
        // shows "Available until" that date and keeps its group icon.
        if (lockAt != null && Util.isCanvasAssignmentLocked(lockAt)) {
            closedTagTxtRow.visibility = View.VISIBLE
            assignmentIconRow.text = "\ue96d"
        } else if (unlockAt != null && Util.isCanvasAssignmentUnavailable(unlockAt)) {
            closedTagTxtRow.visibility = View.VISIBLE
            closedTagTxtRow.text =
                "$notAvailableUntilText${
                    Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            unlockAt, Constants.DATE_FORMAT_AM_PM
                        )
                    )
                }"
            assignmentIconRow.text = "\ue96d"
        } else if (lockAt != null) {
            closedTagTxtRow.visibility = View.VISIBLE
            closedTagTxtRow.text =
                "$availableUntilText${
                    Util.convertDateLocalToCSTCanvasDiscussion(
                        Util.convertUtcToLocal(
                            lockAt, Constants.DATE_FORMAT_AM_PM
                        )
                    )
                }"
        }

        // The listener reads authToken, courseId and the other fields when tapped, not when the
        // row was built; it uses the same extra keys this activity reads in onCreate and sends the
        // id as a string.
        rowBinding.root.setOnClickListener {
            val detailIntent = Intent(this, CanvasAssignmentDetailActivity::class.java)
            detailIntent.putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
            detailIntent.putExtra(Constants.COURSE_ID, courseId)
            detailIntent.putExtra(Constants.CANVAS_USER_ID, canvasUserId)
            detailIntent.putExtra("user_type", userType)
            detailIntent.putExtra("CourseTitle", courseTitle)
            detailIntent.putExtra("AssignmentId", item.id.toString())
            startActivity(detailIntent)
        }
        dataBindingCanvas.assignmentParentLayout.addView(rowBinding.root)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A reload happens only after a recorded failure. A disconnect sets the flag, so the next
        // connect reloads.
        if (isConnected && this.isNetworkFailedDueToConnectivity != null && this.isNetworkFailedDueToConnectivity == true) {
            // Clearing the flag first means further connect callbacks do nothing until another
            // disconnect.
            isNetworkFailedDueToConnectivity = null
            loadAssignments()
        } else if (!isConnected) {
            isNetworkFailedDueToConnectivity = true
        }
    }

    override fun onPause() {
        super.onPause()
        // connectivityReceiver is set in every onResume, so it is null only if the activity pauses
        // without having resumed; clearing the static listener stops callbacks from reaching this
        // instance.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
            ConnectivityReceiver.connectivityReceiverListener = null
        }
    }

    override fun onStop() {
        super.onStop()
        typeList.clear()
    }
}
