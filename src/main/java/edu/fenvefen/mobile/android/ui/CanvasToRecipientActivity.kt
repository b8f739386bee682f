/*
 * Lets the user pick a message recipient for a Canvas course and sends the choice back to the
 * caller as an activity result. onCreate reads the token, item type and course id from the intent,
 * then observes the course list to fill the teacher list and load classmates. loadClassmates
 * filters the classmates and then does one of two things: it shows them through refreshRecipients,
 * updateRecipientsList and showRecipientsList, or it returns at once when one entry remains.
 * loadCourseGroup shows groups, and tapping a group opens CanvasUsersActivity. The shared
 * classmates and teachers lists carry data between these steps, and every network result arrives
 * through a LiveData observer tied to this activity's lifecycle.
 */
package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import c2.ErrorLogger
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasGroupRecipientsListAdapter
import edu.fenvefen.mobile.android.adapters.CanvasRecipientsListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.CanvasReceipientsLayoutBinding
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import app.ui.clicks.ErrorReporter

class CanvasToRecipientActivity : BaseActivity() {

    /**
     * Token exactly as passed in the intent; the course list call and CanvasUsersActivity get it
     * without the prefix that bearerAuthToken adds.
     */
    private var canvasAuthToken: String? = null
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    lateinit var canvasViewModel: CanvasViewModel
    /**
     * "Bearer " plus canvasAuthToken, used by the classmates and group calls; without a token in
     * the intent it holds "Bearer null", since string templates print null.
     */
    var bearerAuthToken: String? = null
    var topicDescription: String? = null
    private var recipientsAdapter: CanvasRecipientsListAdapter? = null
    var groupRecipientsListAdapterAdapter: CanvasGroupRecipientsListAdapter? = null
    /**
     * Sorted recipients the recipients adapter is built on; updateRecipientsList clears and
     * refills it before each showRecipientsList.
     */
    private val classmates = ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>()
    val students = ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>()
    val groupMembers = ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>()
    /**
     * Non-null teachers of the selected course; a non-empty list passed to loadClassmates keeps
     * only entries whose ids match these.
     */
    val teachers = ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem.Teacher>()


    lateinit var canvasReceipientsLayoutBinding: CanvasReceipientsLayoutBinding
    var authType: String? = null
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    var authToken: String? = null

    var topicTitle: String? = null
    /**
     * Stays empty unless the item type is "courseType", and while it is empty the course list
     * observer does nothing.
     */
    var courseId: String = ""
    var selectedItemType: String = ""
    /**
     * Set only when loadClassmates is left with a single recipient and returns it directly.
     */
    var selectedItemId: String = ""
    var courseTitle: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canvasReceipientsLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.canvas_receipients_layout)
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        // The !! makes a missing item type throw here, before any view model is created.
        selectedItemType = intent.extras?.getString(Constants.SELECTED_ITEM_TYPE)!!
        bearerAuthToken = "Bearer ${canvasAuthToken}"

        if (selectedItemType == "courseType") {
            courseId = intent.extras?.getString(Constants.COURSE_ID)!!
        }

        // A missing title falls back to empty, but intent.extras!! throws if the intent carries no
        // extras at all.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        canvasReceipientsLayoutBinding.toolbar.genericTitleTxt.setText(getString(R.string.select_recipients))
        canvasReceipientsLayoutBinding.toolbar.courseTitleTxt.setText(courseTitle)

        if (intent.getStringExtra(Constants.BACK_TITLE) != null) {
            canvasReceipientsLayoutBinding.toolbar.backHeaderTxt.text = getIntent().getStringExtra(Constants.BACK_TITLE)
            // The back title is appended to the accessibility label, so screen readers announce
            // where the back button leads.
            canvasReceipientsLayoutBinding.toolbar.backButtonLayout.contentDescription =
                getString(R.string.ada_back_button) + getIntent().getStringExtra(Constants.BACK_TITLE)
        }

        canvasCourseListViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), application
            )
        )[CanvasCourseListViewModel::class.java]

        // The observer is bound to this activity, so results are delivered only while it is
        // started; the five strings are sent as extra fields for the request.
        canvasCourseListViewModel.getCurrentCourseListAPI(
            canvasAuthToken!!,
            "sections",
            "total_students",
            "syllabus_body",
            "total_scores",
            "teachers"
        ).observe(this) { result ->
            try {
                val courses = result?.data
                if (courses != null && courseId.isNotEmpty()) {
                    // Only the first course whose id text equals courseId is read below.
                    val selectedCourseBean =
                        courses.filter { it.id.toString() == courseId }
                    teachers.clear()
                    selectedCourseBean[0].teachers?.let { teachers.addAll(it.filterNotNull()) }
                    // With a single teacher the teacher option is hidden together with its
                    // divider.
                    if (selectedCourseBean[0].teachers?.size == 1) {
                        canvasReceipientsLayoutBinding.teacherLayout.visibility = View.GONE
                        findViewById<View>(R.id.devider)?.visibility = View.GONE
                    }

                    // An empty teacher list turns the teacher filter off, so every classmate
                    // except the user and the "Groups" entry is loaded.
                    loadClassmates(0, arrayListOf())
                }
            } catch (e: Throwable) {
                ErrorLogger.logError("Serious error : ", e, Util)
            }
        }

        // Reloads classmates with no teacher filter.
        canvasReceipientsLayoutBinding.studentLayout.setOnClickListener({
            loadClassmates(0, arrayListOf())
        })

        // Passing teachers keeps only matching ids; for example, teachers 5 and 7 against
        // classmates 3, 5, 7 and 9 leave 5 and 7 and show the list, while a single teacher leaves
        // one entry, which is returned at once.
        canvasReceipientsLayoutBinding.teacherLayout.setOnClickListener({
            loadClassmates(1, teachers)
        })

        canvasReceipientsLayoutBinding.studentGroupLayout.setOnClickListener {
            // Several groups show the group list, and a single group falls back to the
            // teacher-only classmates path.
            loadCourseGroup(0, 1)

        }

        canvasReceipientsLayoutBinding.toolbar.backHeaderTxt.setOnClickListener {
            // Closes the screen without setting a result.
            finish()
        }

    }

    fun loadClassmates(
        offset: Int,
        teachersList: ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem.Teacher>
    ) {
        // ViewModelProvider returns the same CanvasViewModel instance for this activity on later
        // calls, so the factory builds it only once.
        canvasViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), application
            )
        )[CanvasViewModel::class.java]
        canvasViewModel.getClassmatesListAPI(bearerAuthToken!!, courseId)
            .observe(this) { result ->
                try {
                    val data = result?.data
                    // "Groups" entries, the user's own entry and, when a teacher list is given,
                    // everyone not in it are removed before the size check.
                    // With more than one entry the list is shown, with exactly one it is returned
                    // at once, and with none nothing changes.
                    data?.removeIf {
                        it.name == "Groups" || it.id?.toString() == CapellaKeyStore.authCanvasUserId ||
                            (teachersList.isNotEmpty() && teachersList.none { teacher -> teacher.id == it.id })
                    }
                    if (data != null && data.size > 1) {

                        data.removeIf { it.name == "Groups" }

                        findViewById<View>(R.id.segmentControllis)?.visibility = View.GONE
                        findViewById<View>(R.id.studentSegmentLayout)?.visibility = View.VISIBLE
                        canvasReceipientsLayoutBinding.groupsRecipientsListView.visibility = View.GONE
                        canvasReceipientsLayoutBinding.recipientsListView.visibility = View.VISIBLE
                        // classmates must be filled before showRecipientsList builds the adapter
                        // on it, otherwise the list would show stale or empty data.
                        refreshRecipients(data)
                        showRecipientsList(classmates)

                    } else if (data != null && data.size == 1) {
                        // The single entry is returned with the same extras that a tap in the list
                        // sends, so the caller handles both paths the same way.
                        selectedItemId = data[0].id.toString()

                        val intent = Intent()
                        intent.putExtra("RecipientSelectedItemId", data[0].id)
                        intent.putExtra("RecipientSelectedItemName", data[0].name)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } catch (e: Throwable) {
                    ErrorLogger.logError("Serious error : ", e, Util)
                }
            }
    }

    fun loadCourseGroup(studentCount: Int, teacherCount: Int) {
        // Same activity-scoped view model lookup as in loadClassmates, so repeated taps reuse one
        // instance.
        messagesListViewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitClientCanvasLMS.getAPIService(), application
            )
        )[MessageslistViewModelCanvasLMS::class.java]
        messagesListViewModel.getCourseGroup(bearerAuthToken!!, courseId)
            .observe(this) { result ->
                try {
                    val groups = result?.data
                    if (groups != null) {
                        // Several groups show the group list. A single group falls back to the
                        // teacher list, and an empty result leaves the screen as it is.
                        if (groups.size > 1) {
                            findViewById<View>(R.id.studentSegmentLayout)?.visibility = View.GONE
                            canvasReceipientsLayoutBinding.recipientsListView.visibility = View.GONE
                            findViewById<View>(R.id.segmentControllis)?.visibility = View.VISIBLE
                            canvasReceipientsLayoutBinding.groupsRecipientsListView.visibility = View.VISIBLE
                            showGroupRecipientsList(groups)
                        } else if (groups.size == 1) {
                            // The teacher-only path may itself return at once if only one teacher
                            // remains after filtering.
                            loadClassmates(1, teachers)
                        }
                    }
                } catch (e: Throwable) {
                    ErrorLogger.logError("Serious error : ", e, Util)
                }
            }
    }

    fun showRecipientsList(classmates: ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>) {

        // Each call replaces the layout manager and adapter with new ones built on the current
        // list.
        canvasReceipientsLayoutBinding.recipientsListView.layoutManager = LinearLayoutManager(this)
        recipientsAdapter =
            CanvasRecipientsListAdapter(
                this,
                classmates,
                object : CanvasRecipientsListAdapter.MatesItemListener {
                    override fun onItemClicked(value: CanvasClassmatesBean.ClassmatesItemListCanvas?) {
                        try {

                            // value is nullable, so a null item produces null id and name extras
                            // in the result.
                            Log.d("Recipient item click Response:", "$value")
                            val intent = Intent()
                            intent.putExtra("RecipientSelectedItemId", value?.id)
                            intent.putExtra("RecipientSelectedItemName", value?.name)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } catch (e: Throwable) {
                            ErrorLogger.logError("Serious error : ", e, Util)
                        }
                    }
                })
        canvasReceipientsLayoutBinding.recipientsListView.adapter = recipientsAdapter
    }

    fun showGroupRecipientsList(group: ArrayList<*>) {
        canvasReceipientsLayoutBinding.groupsRecipientsListView.layoutManager = LinearLayoutManager(this)
        groupRecipientsListAdapterAdapter = CanvasGroupRecipientsListAdapter(
            this,
            group,
            object : CanvasGroupRecipientsListAdapter.MatesItemListener {
                override fun onItemClicked(value: CanvasSelfGroupBean.GroupList) {
                    // The group's member screen is opened with startActivity rather than for a
                    // result, so this activity stays open underneath and sets no result on this
                    // path.
                    val intent = Intent(applicationContext, CanvasUsersActivity::class.java)
                    intent.putExtra(Constants.GROUP_ID, value.id)
                    // Passes the unprefixed token under the same key this activity reads, not the
                    // bearer form.
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
                    startActivity(intent)
                }
            })
        canvasReceipientsLayoutBinding.groupsRecipientsListView.adapter = groupRecipientsListAdapterAdapter

    }

    /**
     * Adds a second catch around updateRecipientsList; it refreshes only the classmates list, and
     * the adapter is built separately afterwards.
     */
    fun refreshRecipients(it: ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>) {
        try {
            updateRecipientsList(it)
        } catch (e: Throwable) {
            ErrorLogger.logError("Serious error : ", e, Util)
        }
    }


    fun updateRecipientsList(data: ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>) {
        try {
            //Remove Own details
            val currentUsePosition =
                data.indices.firstOrNull {
                    // Compares against CapellaKeyStore.userId, not the authCanvasUserId used in
                    // loadClassmates, and removes only the first matching index.
                    data[it].id?.toString() == CapellaKeyStore.userId.orEmpty()
                }
            if (currentUsePosition != null) {
                data.removeAt(currentUsePosition)
            }

            // Sorting A to Z
            val sorted = data.sortedBy { it.name }
            // sortedBy returns a new list, so data itself stays in its original order; classmates
            // is cleared first so an earlier load leaves no duplicates.
            classmates.clear()
            classmates.addAll(sorted)
        } catch (e: Throwable) {
            ErrorReporter.logError("Classmate data error : ", e, Util)
        }
    }

    /**
     * onPause and onResume only hand off to BaseActivity.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
