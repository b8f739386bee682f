package edu.fenvefen.mobile.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ActivityResourceObserver3
import app.listeners.AssignmentGradesObserver
import app.listeners.CanvasClickListener
import app.listeners.CanvasResourceObserver
import app.listeners.MultiClickListener2
import app.listeners.MultiResourceObserver2
import app.listeners.ObserverDispatcher
import app.listeners.RefreshAndResultCallback
import app.listeners.ResourceObserver10
import app.listeners.ResourceObserver9
import app.listeners.ResourceStateObserver
import app.listeners.ResourceStatusObserver
import app.listeners.SessionLessUrlObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCourseMenuBinding
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean.CanvasDynamicCourseMenuBeanItem
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.AnnouncementsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.AssignmentlistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.CanvasUserActivityViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.CourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The course home. Its menu is the course's Canvas tabs (less Home, the week tabs and tabs not
 * visible to members) followed by the course modules; the dots mark unread announcements,
 * discussions and new grades; an alert asks for the engagement verification while the user has
 * no Canvas history. Every entry starts its screen through CanvasClickListener (kind 1), which
 * dispatches on the entry's view id.
 */
class CanvasCourseMenuActivity : MenuActivity(), CanvasCourseMenuListAdapter.MenuEventListener {

    companion object {
        const val DEFAULT_FLAG = false
    }

    val logTag = "CanvasCourseMenu"
    lateinit var dataBindingCanvasMenu: ActivityCanvasCourseMenuBinding
    lateinit var canvasViewModel: CanvasViewModel

    var canvasAccessToken = ""
    var bearerToken: String? = null
    var canvasUserId = 0
    var userType: String? = null
    var courseId = ""
    var canvasCourseId = ""
    var longCourseId: String? = null
    var courseTitle = ""
    var courseSection = ""
    var courseType: String? = null
    var instructorName: String? = null
    var syllabusContents: String? = null
    var courseHashMap = HashMap<String, String>()
    var sectionHashMap = HashMap<String, String>()
    var courseIndexHashMap = HashMap<Int, String>()

    var filteredMenuList = ArrayList<CanvasDynamicCourseMenuBeanItem>()
    var moreFilteredMenuList = ArrayList<CanvasDynamicCourseMenuBeanItem>()
    var visibilityFilteredMenuList = ArrayList<CanvasDynamicCourseMenuBeanItem>()
    var moduleListResponse: ArrayList<CanvasModuleListResponseBeanItem>? = null
    var filteredModuleListResponse: ArrayList<CanvasModuleListResponseBeanItem>? = null
    var fpFilteredCourseIntroModuleList: List<CanvasModuleListResponseBeanItem> = ArrayList()
    var fpFilteredPoliciesModuleList: List<CanvasModuleListResponseBeanItem> = ArrayList()
    var fpFilteredSetTargetModuleList: List<CanvasModuleListResponseBeanItem> = ArrayList()
    var fpFilteredAssessmentModuleList: List<CanvasModuleListResponseBeanItem> = ArrayList()
    var fpFilteredCompleteCourseModuleList: List<CanvasModuleListResponseBeanItem> = ArrayList()
    var fpFilteredTotalModuleList = ArrayList<CanvasModuleListResponseBeanItem>()
    var gradedAssignmentItems = ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>()

    /** The menu list shown last; a dot that changes rebuilds it. */
    var courseMenuListAdapter: CanvasCourseMenuListAdapter? = null
    var announcementBlueDotStatus: Boolean? = null
        set(value) {
            field = value
            refreshCourseMenuDots()
        }
    var isDiscussionBlueDotStatus = false
        set(value) {
            field = value
            refreshCourseMenuDots()
        }
    var gradesBlueDotStatus = false
        set(value) {
            field = value
            refreshCourseMenuDots()
        }
    var unreadMessageCount = 0
    var refreshTokenAPIAlreadyCalled: Boolean? = false
    var isSessionLessUrlOpened = false
    var sessionLessUrlEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBindingCanvasMenu = putContentView(R.layout.activity_canvas_course_menu, true)
        canvasViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasViewModel::class.java]

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("HashMap")) courseHashMap = extras.getSerializable("HashMap") as HashMap<String, String>
            if (extras.containsKey("HashMapSection")) sectionHashMap = extras.getSerializable("HashMapSection") as HashMap<String, String>
            if (extras.containsKey("HashMapCourseIndex")) courseIndexHashMap = extras.getSerializable("HashMapCourseIndex") as HashMap<Int, String>
        }
        canvasAccessToken = intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN) ?: CapellaKeyStore.authCanvasAccessToken
        bearerToken = "Bearer $canvasAccessToken"
        canvasUserId = intent.getIntExtra(Constants.CANVAS_USER_ID, CapellaKeyStore.authCanvasUserId.toIntOrNull() ?: 0)
        userType = intent.getStringExtra("user_type") ?: Preferences.getValue(PreferenceKeys.CANVAS_USER_TYPE)
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: courseId
        longCourseId = intent.getStringExtra(Constants.LONG_COURSE_ID)
        courseTitle = intent.getStringExtra("CourseTitle") ?: ""
        courseSection = intent.getStringExtra("CourseSection") ?: ""
        courseType = intent.getStringExtra("CourseType")
        instructorName = intent.getStringExtra(Constants.INSSTRUCTOR_NAME)
        syllabusContents = intent.getStringExtra("webview_content")

        dataBindingCanvasMenu.toolbar.headerTxt.text = courseTitle
        dataBindingCanvasMenu.toolbar.syllabusTxt.visibility = View.GONE
        dataBindingCanvasMenu.toolbar.backButton.setOnClickListener(MultiClickListener2(this, 0))
        dataBindingCanvasMenu.pathHeader.text = courseTitle
        dataBindingCanvasMenu.pathDescription.text = courseSection
        dataBindingCanvasMenu.blueDotSpinner.visibility = View.GONE
        dataBindingCanvasMenu.errorLayout.visibility = View.GONE
        dataBindingCanvasMenu.engagementVerificationLayout.visibility = View.GONE
        dataBindingCanvasMenu.networkLayout.root.visibility = View.GONE
        dataBindingCanvasMenu.networkLayoutOnScreen.root.visibility = View.GONE
        dataBindingCanvasMenu.courseMenuRecyclerLayout.visibility = View.GONE
        dataBindingCanvasMenu.fpCourseMenuRecyclerLayout.visibility = View.GONE
        dataBindingCanvasMenu.headerSeperatorFpCourseMenu.visibility = View.GONE
        dataBindingCanvasMenu.moduleLayout.visibility = View.GONE
        dataBindingCanvasMenu.moduleHeader.text = getString(R.string.menu_home)
        dataBindingCanvasMenu.moduleLayout.setOnClickListener(CanvasClickListener(this, 1))
        dataBindingCanvasMenu.header.text = instructorName
        dataBindingCanvasMenu.description.text = getString(R.string.instructor)
        dataBindingCanvasMenu.profileLayout.setOnClickListener { openInstructorProfile() }
        // The course title opens the course overview (score, coursework and overdue items).
        dataBindingCanvasMenu.headerLayout.setOnClickListener { openCourseOverview() }
        hideFixedEntries()
        showOwnEntries()
        dataBindingCanvasMenu.courseMenuList.layoutManager = LinearLayoutManager(this)
        dataBindingCanvasMenu.fpCourseMenuList.layoutManager = LinearLayoutManager(this)
        dataBindingCanvasMenu.canvasCourseMenuRefresh.setOnRefreshListener(RefreshAndResultCallback(this))
        OmnitureTrack.trackState("canvas:course-menu")

        if (!Util.isInternetOn(this)) {
            dataBindingCanvasMenu.networkLayoutOnScreen.root.visibility = View.VISIBLE
            return
        }
        val learnerCourseId = longCourseId
        if (!learnerCourseId.isNullOrEmpty()) {
            // The instructor comes from the mobile-feed; ResourceStateObserver then loads the rest.
            ViewModelProvider(this, ViewModelFactory(RetrofitClient.getAPIService(), application))[CourseListViewModel::class.java]
                .getInstructorsAPI(CapellaKeyStore.getAuthToken() ?: "", arrayListOf(learnerCourseId))
                .observe(this, ResourceStateObserver(this, 0))
        } else {
            loadCourseData()
        }
    }

    /** The fixed rows of the layout stay hidden: the menu lists the course's own tabs. */
    private fun hideFixedEntries() {
        listOf(
            dataBindingCanvasMenu.gp2ClassmateLayout, dataBindingCanvasMenu.gettingStartedLayout,
            dataBindingCanvasMenu.GP2Item3, dataBindingCanvasMenu.GP2Item4,
            dataBindingCanvasMenu.thirdLayout, dataBindingCanvasMenu.fourthLayout,
            dataBindingCanvasMenu.syllabusLayout, dataBindingCanvasMenu.messageLayout,
            dataBindingCanvasMenu.canvasTodoLayout, dataBindingCanvasMenu.messageLayoutNative,
            dataBindingCanvasMenu.canvasCalanderLayout, dataBindingCanvasMenu.announcementLayout,
            dataBindingCanvasMenu.assignmentsLayout, dataBindingCanvasMenu.discussionLayout,
            dataBindingCanvasMenu.discussionDraftsLayout, dataBindingCanvasMenu.gradeAndStatusLayout,
            dataBindingCanvasMenu.gradeAndStatusLayoutInApp, dataBindingCanvasMenu.studiesLayout,
            dataBindingCanvasMenu.classmatesLayout, dataBindingCanvasMenu.viewOnFullSiteLayout
        ).forEach { it.root.visibility = View.GONE }
    }

    /**
     * The two fixed rows no course tab stands for: discussion drafts for faculty (whom the
     * discussions screen lets create topics) and the course on the full site for everyone. Their
     * taps go to CanvasClickListener's own branches.
     */
    private fun showOwnEntries() {
        val drafts = dataBindingCanvasMenu.discussionDraftsLayout
        drafts.header.text = getString(R.string.discussion_drafts)
        drafts.root.visibility = if (userType == "faculty") View.VISIBLE else View.GONE
        drafts.root.setOnClickListener { openMenuEntry(R.id.discussionDraftLayout) }
        val fullSite = dataBindingCanvasMenu.viewOnFullSiteLayout
        fullSite.header.text = getString(R.string.view_course_on_full_site)
        fullSite.root.visibility = View.VISIBLE
        fullSite.root.setOnClickListener { openMenuEntry(R.id.viewCourseLayout) }
    }

    /** Loads everything the course home shows (after the instructor, see ResourceStateObserver). */
    fun loadCourseData() {
        dataBindingCanvasMenu.header.text = instructorName
        fetchDynamicCourseMenu()
        fetchAnnouncements()
        fetchDiscussionTopics()
        fetchUnreadMessageCount()
        ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[CanvasUserActivityViewModel::class.java]
            .getUserHistoryActivityListCanvasAPI(bearerToken!!, canvasUserId.toString())
            .observe(this, ActivityResourceObserver3(this, 1))
        if (courseType == "course_fp") {
            canvasViewModel.getModuleListCanvasAPI(bearerToken!!, courseId, "items", "content_details")
                .observe(this, MultiResourceObserver2(this, 1))
        }
        if (userType == Constants.LEARNER) {
            fetchAssignmentGroups()
        } else {
            fetchGradesFaculty()
        }
    }

    /** The course's Canvas tabs; ResourceObserver9 (kind 1) filters them and loads the modules. */
    fun fetchDynamicCourseMenu() {
        canvasViewModel.getDynamicCourseMenuListAPI(bearerToken!!, courseId)
            .observe(this, ResourceObserver9(this, 1))
    }

    fun fetchAnnouncements() {
        ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[AnnouncementsViewModelCanvasLMS::class.java]
            .getAnnouncementListAPI(bearerToken!!, courseId)
            .observe(this, ObserverDispatcher(this, 1))
    }

    fun fetchDiscussionTopics() {
        ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[DiscussionsViewModelCanvasLMS::class.java]
            .getDiscussionTopicAPI(bearerToken!!, courseId, "all_dates", "sections", "overrides", "sections_user_count", "100")
            .observe(this, ResourceObserver10(this, 1))
    }

    fun fetchUnreadMessageCount() {
        ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[MessageslistViewModelCanvasLMS::class.java]
            .unreadCountAPI(bearerToken!!)
            .observe(this, CanvasResourceObserver(this, 0))
    }

    /** Learners: assignment groups, then all grades (ResourceStatusObserver), for the grades dot. */
    fun fetchAssignmentGroups() {
        canvasViewModel.getAssignmentGroupCanvasAPI(bearerToken!!, courseId)
            .observe(this, ResourceStatusObserver(this, 0))
    }

    /** Faculty: the course's gradebook history. */
    fun fetchGradesFaculty() {
        canvasViewModel.getGradesFacultyView(bearerToken!!, courseId)
            .observe(this) { SaveSubmittedStatusIntoDBObserver(this).invoke(it) }
    }

    /** Keeps one submission per assignment (the last one listed). */
    fun removeDuplicateEntries(list: CanvasGradedAssignmentListBean): CanvasGradedAssignmentListBean {
        val unique = CanvasGradedAssignmentListBean()
        unique.addAll(list.associateBy { it.assignmentId }.values)
        return unique
    }

    /**
     * Graded submissions whose assignment counts as other grades go to AssignmentGradesObserver,
     * which compares them with the read marks stored on the device.
     */
    fun setupAssignmentListViewModel(groups: CanvasAssignmentGroupsBean, gradedList: CanvasGradedAssignmentListBean) {
        val gradedItems = ArrayList(gradedList.filter { it.workflowState == "graded" })
        gradedAssignmentItems.clear()
        ViewModelProvider(this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application))[AssignmentlistViewModelCanvasLMS::class.java]
            .getAssignmentListAPI(bearerToken!!, courseId)
            .observe(this, AssignmentGradesObserver(gradedItems, groups, this))
    }

    /** Shows the filtered tabs and modules (CourseMenuModuleObserver). */
    fun setupCourseMenuList(
        menuList: ArrayList<CanvasDynamicCourseMenuBeanItem>,
        moduleList: ArrayList<CanvasModuleListResponseBeanItem>
    ) {
        dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
        dataBindingCanvasMenu.courseMenuRecyclerLayout.visibility = View.VISIBLE
        courseMenuListAdapter = CanvasCourseMenuListAdapter(
            this, menuList, moduleList, courseType,
            announcementBlueDotStatus, isDiscussionBlueDotStatus, gradesBlueDotStatus, this
        )
        dataBindingCanvasMenu.courseMenuList.adapter = courseMenuListAdapter
    }

    private fun refreshCourseMenuDots() {
        val shown = courseMenuListAdapter ?: return
        setupCourseMenuList(shown.menuList, shown.moduleList)
    }

    /** The FlexPath course's own modules (MultiResourceObserver2 kind 1). */
    fun populateCourseHeader(moduleList: ArrayList<CanvasModuleListResponseBeanItem>) {
        Util.trace(logTag, "FlexPath modules: ${moduleList.size}")
        dataBindingCanvasMenu.fpCourseMenuList.adapter = CanvasCourseMenuListAdapter(
            this, ArrayList(), fpFilteredTotalModuleList, null, null, null, null, this
        )
    }

    fun showUnreadMessageCount(count: Int?) {
        unreadMessageCount = count ?: 0
        dataBindingCanvasMenu.messageLayoutNative.courseItemIcon.visibility =
            if (unreadMessageCount > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onMenuListItemClick(menuListItem: CanvasDynamicCourseMenuBeanItem, context: Context) {
        val label = menuListItem.label ?: ""
        val entryId = when {
            label.contains(Constants.ANNOUNCEMENTS, true) -> R.id.btnAnnouncement
            label.contains("Assignments", true) -> R.id.btnAssignments
            label.contains(Constants.DISCUSSIONS, true) -> R.id.discussionLayout
            label.contains(Constants.GRADES, true) -> R.id.layoutMarks
            label.contains("Calendar", true) -> R.id.btnCalendar
            label.contains("Pages", true) -> R.id.layoutStudyPage
            label.contains("People", true) -> R.id.classmatesLayout
            label.contains("Syllabus", true) -> R.id.syllabusLayout
            label.contains("Inbox", true) -> R.id.messagesNativeLayout
            else -> 0
        }
        OmnitureTrack.trackAction("canvas:course-menu:$label")
        if (entryId != 0) {
            openMenuEntry(entryId)
        } else if (label.contains("Modules", true)) {
            val modules = Intent(this, CanvasModulesActivity::class.java)
            modules.putExtra(Constants.COURSE_ID, courseId)
            modules.putExtra("CourseTitle", courseTitle)
            modules.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAccessToken)
            startActivity(modules)
        } else if (menuListItem.type == "external") {
            // An external tool opens through its sessionless launch URL.
            dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.VISIBLE
            canvasViewModel.getSessionLessUrlAPI(
                bearerToken!!, courseId, (menuListItem.id ?: "").removePrefix("context_external_tool_")
            ).observe(this, SessionLessUrlObserver(this, this))
        } else {
            openInAppBrowser(menuListItem.fullUrl ?: menuListItem.htmlUrl, label)
        }
    }

    override fun onModuleListItemClick(modulesItem: CanvasModuleListResponseBeanItem, context: Context) {
        val intent = Intent(this, CanvasModuleListItemsActivity::class.java)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra("CourseTitle", courseTitle)
        intent.putExtra(Constants.ITEM_TITLE, modulesItem.name)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAccessToken)
        intent.putParcelableArrayListExtra(
            Constants.CANVAS_COURSE_MODULE_LIST,
            ArrayList(modulesItem.items ?: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>())
        )
        startActivity(intent)
    }

    /** Starts the screen of a menu entry: CanvasClickListener (kind 1) dispatches on the view id. */
    fun openMenuEntry(viewId: Int) {
        val entryView = View(this)
        entryView.id = viewId
        CanvasClickListener(this, 1).onClick(entryView)
    }

    /**
     * The instructor row: the mobile-feed profile when the instructor's employee id is known,
     * else the name and picture this screen was given.
     */
    private fun openInstructorProfile() {
        if (!intent.getStringExtra(Constants.PRIMARY_INSTRUCTOR_ID).isNullOrEmpty()) {
            openMenuEntry(R.id.profileLayout)
        } else {
            val profile = Intent(this, CanvasProfileDetailActivity::class.java)
            profile.putExtra("InstructorName", instructorName ?: "")
            profile.putExtra("InstructorProfileImage", intent.getStringExtra(Constants.INSTRUCTOR_PROFILE_IMAGE) ?: "")
            profile.putExtra(Constants.TITLE, getString(R.string.instructor))
            startActivity(profile)
        }
    }

    private fun openCourseOverview() {
        val overview = Intent(this, CanvasCoursesActivity::class.java)
        overview.putExtra(Constants.CANVAS_COURSE_ID, canvasCourseId)
        overview.putExtra(Constants.COURSE_ID, courseId)
        overview.putExtra("CourseTitle", courseTitle)
        overview.putExtra("CourseSection", courseSection)
        overview.putExtra(Constants.INSSTRUCTOR_NAME, instructorName ?: "")
        overview.putExtra(Constants.INSTRUCTOR_PROFILE_IMAGE, intent.getStringExtra(Constants.INSTRUCTOR_PROFILE_IMAGE) ?: "")
        overview.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, intent.getStringExtra(Constants.PRIMARY_INSTRUCTOR_ID) ?: "")
        startActivity(overview)
    }

    fun openInAppBrowser(url: String?, title: String?) {
        openInAppBrowserWithTitle(this, url, title)
    }

    fun openInAppBrowserWithTitle(context: Context, url: String?, title: String?) {
        val intent = Intent(context, CanvasCommonInAppBrowserActivity::class.java)
        intent.putExtra(Constants.COURSE_ID, courseId)
        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAccessToken)
        intent.putExtra(Constants.URL_FOR_IN_APP, url)
        intent.putExtra(Constants.IN_APP_TITLE, title)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    /** The Canvas token was refused (HTTP 401): renew it once and load the course home again. */
    fun refreshAccessToken() {
        RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
            .canvasRefreshTokenOauthBackground(
                "refresh_token",
                CapellaKeyStore.authCanvasClientId,
                CapellaKeyStore.authCanvasClientSecret,
                "https://courseroom.campus.example/",
                CapellaKeyStore.authCanvasRefreshToken
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val newToken = it?.accessToken
                if (newToken != null) {
                    CapellaKeyStore.saveEncryptedData(newToken, PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)
                    canvasAccessToken = newToken
                    bearerToken = "Bearer $newToken"
                    loadCourseData()
                }
            }, {
                dataBindingCanvasMenu.errorLayout.visibility = View.VISIBLE
                it.printStackTrace()
            })
    }
}
