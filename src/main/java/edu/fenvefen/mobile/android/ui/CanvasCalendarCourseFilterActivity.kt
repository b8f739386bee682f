/*
 * Lets the user choose which courses a calendar view shows, starting from data passed in by the
 * launching screen. onCreate reads the course list and three lookup maps from the intent extras,
 * marks as checked the courses named in the comma-separated COURSE_ID extra, and hands the list to
 * CalendarCourseFilterAdapter, which shares the same CustomCourseDetails objects. saveData later
 * reads those isChecked flags and, through the maps, turns them into result extras. A connectivity
 * receiver is registered in onResume and unregistered in onPause, so it is only active while the
 * screen is in the foreground.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ActionClickListener5
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CalendarCourseFilterAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityCalendarCourseFilterBinding
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.utils.ConnectivityReceiver
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel

class CanvasCalendarCourseFilterActivity : BaseActivity(), View.OnTouchListener, TextWatcher,
    ConnectivityReceiver.ConnectivityReceiverListener, CalendarCourseFilterAdapter.CourseFilterItemListener {
    lateinit var dataBindingCourseFilter: ActivityCalendarCourseFilterBinding
    var groupId: Int = initialValue
    var restoreCase: Boolean = false
    private var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null
    var calendarCoureListAdapter: CalendarCourseFilterAdapter? = null
    private var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var authType: String? = null
    var authToken: String? = null
    val attachmentId = arrayListOf<Int>()
    var courseId = ""
    var courseTitle = ""

    var courseList: ArrayList<CustomCourseDetails> = ArrayList()
    /**
     * Maps a course name to its id as text. saveData uses it to build FilterID and to find the id
     * behind the last checked course.
     */
    private var mapCourseTitleId = HashMap<String, String>()
    /**
     * Maps an index, as a string key, to a section value. When it is empty, saveData skips the
     * section and index extras.
     */
    private var mapCourseSection = HashMap<String, String>()
    /**
     * Maps a numeric course id to an index string, which becomes the key into mapCourseSection.
     */
    private var mapCourseIndex = HashMap<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCourseFilter = DataBindingUtil.setContentView(this, R.layout.activity_calendar_course_filter)


        // MARK: - Getting data from Previous Screen and setting it to arraylist.
        intent.extras?.let {
            // If any extras are present, the list and all three maps must be present too. The !!
            // and the unchecked casts throw otherwise.
            val courseTitleList: ArrayList<CustomCourseDetails> =
                it.getParcelableArrayList("CourseDetailsList")!!
            courseList.addAll(courseTitleList)


            val filterValue = it.getSerializable("HashMap") as HashMap<String, String>
            mapCourseTitleId = filterValue

            val filterValueSection = it.getSerializable("HashMapSection") as HashMap<String, String>
            mapCourseSection = filterValueSection

            val filterIndex = it.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
            mapCourseIndex = filterIndex
        }

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer ".plus(canvasAuthToken)
        courseId = intent.getStringExtra(Constants.COURSE_ID).orEmpty()
        // The !! means the activity requires extras even when CourseTitle itself is absent. A
        // missing title becomes an empty string.
        courseTitle = intent.extras!!.getString("CourseTitle").orEmpty()
        dataBindingCourseFilter.newCalendarToolbar.genericTitleTxt.text =
            getString(R.string.course_filter)
        dataBindingCourseFilter.newCalendarToolbar.createThreadImg.visibility = View.VISIBLE
        dataBindingCourseFilter.newCalendarToolbar.courseTitleTxt.text = courseTitle
        dataBindingCourseFilter.calendarCourseList.layoutManager = LinearLayoutManager(this)

        // painting Course cards as pre checked
        courseId.split(",").forEach { header ->
            courseList.forEach {
                if (it.shortCourseId.equals(header, true)) {
                    it.isChecked = true
                }
            }
        }

        // The adapter receives the same list instance, so checkbox changes it makes to the items
        // are what saveData later reads.
        calendarCoureListAdapter = CalendarCourseFilterAdapter(this, courseList, this)
        dataBindingCourseFilter.calendarCourseList.adapter = calendarCoureListAdapter


        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            dataBindingCourseFilter.newCalendarToolbar.backHeaderTxt.text =
                intent.getStringExtra(Constants.BACK_TITLE)

            // The back-button description joins the ada_back_button string with the back title, so
            // a screen reader announces where back leads.
            dataBindingCourseFilter.newCalendarToolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + intent.getStringExtra(
                    Constants.BACK_TITLE
                )

        }

        dataBindingCourseFilter.newCalendarToolbar.backButtonImg.setOnClickListener {
            finish()
        }

       dataBindingCourseFilter.newCalendarToolbar.backHeaderTxt.setOnClickListener {
           finish()

       }


        // The toolbar's create icon is made visible in onCreate and serves as the save button
        // here. ActionClickListener5 kind 0 returns the checked courses as "CourseList", the
        // extra the calendar's result callback (ActivityResultRefresher kind 0) reads; saveData's
        // FilterID/CheckedPosition extras are read by no caller.
        dataBindingCourseFilter.newCalendarToolbar.createThreadImg.setOnClickListener(ActionClickListener5(this, 0))

    }

    /**
     * Walks the list in order and collects the mapped id of every checked course. Only the name of
     * the last checked course is kept. For example, with "Bio"→"12" and "Chem"→"34" both checked,
     * FilterID is "12,34" and FilterValue is "Chem". A name missing from mapCourseTitleId adds an
     * empty segment.
     */
    private fun saveData() {
        var saveBtnClicked = ""
        var saveListItemId = ""
        for (i in 0 until courseList.size) {
            if (courseList[i].isChecked) {
                // *******************************************************************************
                // MARK:- Pass data to previous screen
                // *******************************************************************************

                saveListItemId += if (saveListItemId.isEmpty()) {

                    mapCourseTitleId[courseList[i].courseName].orEmpty()

                } else {
                    ",${mapCourseTitleId[courseList[i].courseName].orEmpty()}"
                }

                saveBtnClicked = courseList[i].courseName.orEmpty()
            }
        }

        // An empty name means no course was checked, or the only checked names were empty. Either
        // way the result reports initialValue as the position.
        if (saveBtnClicked == "") {

            // If checked position is 0, no any data and have to show all check boxes
            val returnIntent = intent


            returnIntent.putExtra("CheckedPosition",initialValue)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            if (mapCourseSection.size > 0) {
                val value = mapCourseTitleId[saveBtnClicked]
                // This is a chain of lookups: last checked name → id text → Int → index string.
                // The id must be numeric text for toInt to succeed. If the id or the index is
                // missing, index is null, and the section key becomes the text "null".
                val index = mapCourseIndex[mapCourseTitleId[saveBtnClicked]?.toInt() ?: 0]
                // The "" + index concatenation turns the index into the String key type that
                // mapCourseSection uses.
                val valueSection = mapCourseSection["" + index]

                val returnIntent = intent


                returnIntent.putExtra("FilterID", saveListItemId)
                returnIntent.putExtra("FilterValue", saveBtnClicked.toString())
                returnIntent.putExtra("FilterValueSection", valueSection)
                returnIntent.putExtra("FilterValueIndex", index)
                returnIntent.putExtra("CheckedPosition", value)
                setResult(AppCompatActivity.RESULT_OK, returnIntent)
            } else {
                // Without section data, only the id list, the last checked name and that name's id
                // are returned.
                val value = mapCourseTitleId[saveBtnClicked]

                val returnIntent: Intent = intent

                returnIntent.putExtra("FilterID",saveListItemId)
                returnIntent.putExtra("FilterValue",saveBtnClicked.toString())

                returnIntent.putExtra("CheckedPosition",value)
                setResult(AppCompatActivity.RESULT_OK,returnIntent)
            }
            finish()
        }

    }



    override fun onTouch(v: View?, p1: MotionEvent?): Boolean {
        TODO("Not yet implemented")
    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        isNetworkFailedDueToConnectivity = if (isConnected) {
            if (isNetworkFailedDueToConnectivity == true) {
                null
            } else {
                true
            }
        } else true

    }

    /**
     * This unregisters the receiver created by the matching onResume and clears the static
     * listener so it no longer points at this paused activity.
     */
    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
           ConnectivityReceiver.setConnectivityReceiverListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // A fresh receiver is built on each resume. It is tied to the network banner view, and the
        // next onPause must unregister it to keep register and unregister calls paired.
        connectivityReceiver =
            ConnectivityReceiver(dataBindingCourseFilter.networkLayout.root)
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, filter)


    }

    override fun onItemClicked(courseName: String) {

    }
    companion object {

        /**
         * Zero serves as both the default groupId and the CheckedPosition sent when nothing is
         * checked.
         */
        const val initialValue = 0
}
}
