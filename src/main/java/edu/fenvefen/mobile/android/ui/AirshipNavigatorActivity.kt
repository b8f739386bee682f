/*
 * Turns a launch intent that names a deep-link type into the matching course screen, then closes
 * itself. onCreate clears the stored deep-link preferences, maps the DEEP_LINK_TYPE string to a
 * DeepLinkType, and fills course, topic, message and assignment ids from the serialized
 * DeepLinkData (IS_DEEP_LINK) or from plain extras (IS_IN_APP). When both flags are set, the
 * in-app extras are read last and win. Grades open CanvasCommonInAppBrowserActivity at once, while
 * announcements, messages and discussions start the course-list request in loadCourseList. The
 * three public launch methods, which nothing in this class calls, build a CoursesActivity intent
 * from these fields and fetched data, start it and finish.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActivityDataObserver
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean.NewCourseroomData.CurrentCourseEnrollment
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DeepLinkData
import edu.fenvefen.mobile.android.utils.DeepLinkType
import edu.fenvefen.mobile.android.utils.DeepLinkType.Canvas_Announcements
import edu.fenvefen.mobile.android.utils.DeepLinkType.Canvas_Discussions
import edu.fenvefen.mobile.android.utils.DeepLinkType.Canvas_Grades
import edu.fenvefen.mobile.android.utils.DeepLinkType.Canvas_Messages
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.viewmodel.AnnouncementsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.CourseAttributesViewModel
import edu.fenvefen.mobile.android.viewmodel.CourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class AirshipNavigatorActivity : AppCompatActivity() {
    var context: Context? = null
    /**
     * Set only from the IS_DEEP_LINK extra; it picks DeepLinkData as the id source and adds
     * FLAG_ACTIVITY_NEW_TASK to every CoursesActivity launch.
     */
    var isDeepLink = false
    /**
     * Read-only view of isDeepLink for code that must not change the flag.
     */
    val deepLink get() = isDeepLink
    /**
     * Set only from the IS_IN_APP extra; its block runs after the deep-link block and overwrites
     * courseId and canvasCourseId, with "" when those extras are missing.
     */
    var isInApp = false
    /**
     * Stays "" unless parseCatalogNumber finds a long enough code segment; in-app launches never
     * parse, so it stays "" there.
     */
    var catalogNumber: String = ""
    var flexPathCourse: Boolean = false
    /**
     * Null until parseCatalogNumber turns catalogNumber into an Int; a failed parse leaves it
     * null.
     */
    var courseNumberId: Int? = null
    /**
     * Picks the action in loadCourseList; nothing in this class reassigns it, so the
     * "currentCourses" branch is the one taken unless a caller changes it first.
     */
    var courseType: String = Constants.CURRENT
    var courseTypeAction: String? = null
    var showingCurrentCourses: Boolean = false
    var showingPreviousCourses: Boolean = false
    var refreshPost: Boolean = false
    var authType: String? = null
    var authToken: String? = null
    /**
     * Forwarded unchanged as the "CourseType" extra by every launch method; nothing here assigns
     * it, so it is null unless set from outside.
     */
    var canvasCourseType: String? = null
    var deepLinkData: DeepLinkData? = null
    var deepLinkType: DeepLinkType? = null
    var filteredCourseList: CurrentCourseEnrollment? = null
    var networkHandler: NetworkHandler? = null
    /**
     * Read in onCreate with "" as fallback and forwarded only by launchMessagesActivity.
     */
    var courseSectionNotification: String? = null
    /**
     * Assigned in loadCourseList, so it must not be read before that method has run.
     */
    lateinit var courseListViewModel: CourseListViewModel
    var courseList: ArrayList<CurrentCourseEnrollment> = ArrayList()
    // The course list that the course-details step searches: the one loaded last.
    val courseListStatic get() = courseList
    lateinit var courseAttributesViewModel: CourseAttributesViewModel
    var courseId: String = ""
    lateinit var announcementListViewModel: AnnouncementsViewModelCanvasLMS
    lateinit var disussionTopicListViewModel: DiscussionsViewModelCanvasLMS
    lateinit var messagesListViewModel: MessageslistViewModelCanvasLMS
    lateinit var canvasCourseListViewModel: CanvasCourseListViewModel
    var itemId: String = ""
    var itemType: String = ""
    var forumId: String = ""
    var topicId: String = ""
    var postedEmployeeRole: String = ""
    var postedEmployeeId: String = ""
    var forumTitle: String = ""
    var forumDescription: String = ""
    var courseStartDate: String = ""
    var courseEndDate: String = ""
    /**
     * courseName doubles as the switch in each launch method: while it is "", name and instructor
     * come from the fetched course details instead of the fields below.
     */
    var courseName: String = ""
    var courseSection: String = ""
    var instructorName: String = ""
    var instructorEmployeeId: String = ""
    /**
     * Private ids filled in onCreate; discussionTopicId must hold a number before
     * launchAnnouncementsActivity runs, because that method calls toInt on it.
     */
    private var discussionTopicId: String = ""
    private var canvasMessageId: String = ""
    var canvasCourseId: String = ""
    var canvasAssignmentId: String = ""
    var canvasTopicId: String = ""
    var canvasParentId: String = ""
    var canvasCourseTitle: String = ""
    var canvasCourseList: ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem> = ArrayList()
    /**
     * These three maps are sent as Serializable extras under the keys "HashMap", "HashMapSection"
     * and "HashMapCourseIndex"; nothing in this class fills them, so they go out empty unless a
     * caller adds entries.
     */
    val hashMap: HashMap<String, String> = HashMap<String, String>()
    val courseSectionMap: HashMap<String, String> = HashMap()
    val courseIndexMap: HashMap<Int, String> = HashMap<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airship_navigator)
        // Turns off the entry animation; this activity only forwards to another screen.
        overridePendingTransition(0, 0)
        context = this

        // The "CourseSection" extra is kept here and forwarded only to the messages screen.
        courseSectionNotification = intent.getStringExtra("CourseSection") ?: ""
        authToken = CapellaKeyStore.getAuthToken() ?: ""
        authType = NetworkConstants.PING_SSO
        // Drops all three stored deep-link preference entries on every launch, before this
        // intent's own extras are read.
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_PREF.toString())
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_TYPE_PREF.toString())
        Preferences.removeKey(PreferenceKeys.IS_DEEP_LINK_DATA_PREF.toString())

        isInApp = intent.getBooleanExtra(Constants.IS_IN_APP, false)
        isDeepLink = intent.getBooleanExtra(Constants.IS_DEEP_LINK, false)

        // An unknown or missing type leaves deepLinkType null; the when below then takes the empty
        // else branch, so nothing loads and the activity is not finished.
        val deepLinkTypeEntry = intent.getStringExtra(Constants.DEEP_LINK_TYPE)
        if (deepLinkTypeEntry == Constants.LINK_CANVAS_GRADES) {
            deepLinkType = Canvas_Grades
        } else if (deepLinkTypeEntry == Constants.LINK_ANNOUNCEMENTS_CANVAS) {
            deepLinkType = Canvas_Announcements
        } else if (deepLinkTypeEntry == Constants.LINK_MESSAGES_CANVAS) {
            deepLinkType = Canvas_Messages
        } else if (deepLinkTypeEntry == Constants.LINK_CANVAS_DISCUSSIONS) {
            deepLinkType = Canvas_Discussions
        }

        if (isDeepLink) {
            // The cast requires a DEEP_LINK_DATA extra whenever IS_DEEP_LINK is true; the intent's
            // CANVAS_COURSE_ID is read first and may be replaced below by the DeepLinkData value.
            deepLinkData = intent.getSerializableExtra(Constants.DEEP_LINK_DATA) as DeepLinkData
            canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
            // Inside apply, an unqualified name is looked up on the DeepLinkData receiver before
            // the activity, so writes to the activity's same-named fields use
            // this@AirshipNavigatorActivity.
            deepLinkData?.apply {
                // courseId must be set before the parseCatalogNumber calls below, since that
                // method reads it.
                longCourseId?.let { this@AirshipNavigatorActivity.courseId = it }
                if (deepLinkType == Canvas_Announcements) {
                    parseCatalogNumber()
                    // this.canvasCourseId reads the DeepLinkData value; a null one keeps the id
                    // taken from the intent.
                    this.canvasCourseId?.let { this@AirshipNavigatorActivity.canvasCourseId = it }
                    discussionTopicsId?.let { this@AirshipNavigatorActivity.discussionTopicId = it }
                }
                if (deepLinkType == Canvas_Messages) {
                    parseCatalogNumber()
                    this.canvasCourseId?.let { this@AirshipNavigatorActivity.canvasCourseId = it }
                    messageId?.let { this@AirshipNavigatorActivity.canvasMessageId = it }
                }
                if (deepLinkType == Canvas_Grades) {
                    parseCatalogNumber()
                    this.canvasCourseId?.let { this@AirshipNavigatorActivity.canvasCourseId = it }
                    assignmentId?.let { canvasAssignmentId = it }
                }
                if (deepLinkType == Canvas_Discussions) {
                    parseCatalogNumber()
                    this.canvasCourseId?.let { this@AirshipNavigatorActivity.canvasCourseId = it }
                    // Bare topicId and parentId are looked up on the DeepLinkData receiver first;
                    // a null value leaves the activity field at "".
                    topicId?.let { canvasTopicId = it }
                    parentId?.let { canvasParentId = it }
                }
            }
        }
        // In-app launches read ids straight from extras and never call parseCatalogNumber;
        // CANVAS_COURSE_ID is read again in each branch below, to the same value.
        if (isInApp) {
            courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
            canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
            if (deepLinkType == Canvas_Announcements) {
                discussionTopicId = intent.getStringExtra(Constants.DISCUSSIONS_TOPIC_ID) ?: ""
                canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
                canvasCourseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME) ?: ""
            }
            if (deepLinkType == Canvas_Messages) {
                canvasMessageId = intent.getStringExtra(Constants.CANVAS_MESSAGE_ID) ?: ""
                canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
                canvasCourseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME) ?: ""
            }
            if (deepLinkType == Canvas_Grades) {
                canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
                canvasCourseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME) ?: ""
            }
            if (deepLinkType == Canvas_Discussions) {
                canvasCourseId = intent.getStringExtra(Constants.CANVAS_COURSE_ID) ?: ""
                canvasCourseTitle = intent.getStringExtra(Constants.CANVAS_COURSE_NAME) ?: ""
            }
        }

        // Only Canvas_Grades finishes here; the three other known types finish later, when one of
        // the launch methods runs.
        when (deepLinkType) {
            Canvas_Grades -> {
                // The browser URL is a fixed course path with canvasCourseId appended; an empty id
                // yields the bare path ending in "/courses/".
                val urlForInApp = buildString {
                    append("https://courses.school.example/courses/")
                    append(canvasCourseId)
                }
                // context was set to this in onCreate before this point, so the !! holds.
                val inAppTitle = context!!.resources.getString(R.string.menu_home)
                val inAppBrowserActivityIntent = Intent(applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                val authCanvasAccessToken = CapellaKeyStore.getAuthCanvasAccessToken()
                inAppBrowserActivityIntent.apply {
                    // Unlike the launch methods, this path adds NEW_TASK whether or not the launch
                    // came from a deep link.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(Constants.CANVAS_AUTH_TOKEN, authCanvasAccessToken ?: "")
                    putExtra(Constants.URL_FOR_IN_APP, urlForInApp)
                    putExtra(Constants.IN_APP_TITLE, inAppTitle)
                }
                startActivity(inAppBrowserActivityIntent)
                // Slide-up entry for the browser, then finish removes this activity from the back
                // stack.
                overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                finish()
            }

            Canvas_Announcements, Canvas_Messages, Canvas_Discussions -> {
                loadCourseList()
            }

            else -> {
            }
        }
    }

    /**
     * Starts the enrolled-course request; its result goes to an ActivityDataObserver bound to this
     * activity, not back into this method.
     */
    fun loadCourseList() {
        // courseTypeAction must be set by one of these branches, since the request below forces it
        // non-null.
        if (courseType == Constants.CURRENT) {
            showingCurrentCourses = true
            courseTypeAction = "currentCourses"
        } else if (courseType == Constants.PREVIOUS) {
            showingPreviousCourses = true
            courseTypeAction = "previousCourses"
        }
        // ViewModelProvider scopes the view model to this activity, so repeated calls reuse the
        // same CourseListViewModel instance.
        val factory = ViewModelFactory(RetrofitClient.getAPIService(), application)
        courseListViewModel = ViewModelProvider(this@AirshipNavigatorActivity, factory)[CourseListViewModel::class.java]
        // authType is set to PING_SSO in onCreate, so this block runs; authToken is at least "" by
        // then, so its !! holds.
        authType?.let {
            // The request is observed with this activity as lifecycle owner, so delivery follows
            // this activity's lifecycle.
            courseListViewModel.getCurrentCourseListAPI(
                authToken!!,
                courseTypeAction!!,
                "true",
                "true",
                it, "true"
            ).observe(this@AirshipNavigatorActivity, ActivityDataObserver(this@AirshipNavigatorActivity, 0))
        }
    }

    // The catalog number is the last four characters of the course code that precedes "_" in the course id
    fun parseCatalogNumber() {
        // Example: "ABC-1234_56" gives first part "ABC-1234", segment "1234", catalog number
        // "1234" and courseNumberId 1234.
        try {
            if (courseId.isNotEmpty() && courseId.contains("_")) {
                val firstPart = courseId.split("_")[0]
                // With a dash, the segment after the first dash is used, so "X-98765-Z" gives
                // "98765", of which the last four are "8765".
                if (firstPart.contains("-")) {
                    val catalogNumberTemp = firstPart.split("-")[1]
                    // A segment shorter than four characters leaves catalogNumber unchanged.
                    if (catalogNumberTemp.length >= 4) {
                        catalogNumber = catalogNumberTemp.takeLast(4)
                    }
                } else if (firstPart.length >= 4) {
                    catalogNumber = firstPart.takeLast(4)
                }
            }
            // If catalogNumber is still "" or holds letters, toInt throws; the catch below logs it
            // and courseNumberId keeps its old value.
            courseNumberId = catalogNumber.toInt()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds the CoursesActivity intent for one announcement, picked by discussionTopicId from the
     * fetched list, then finishes this activity.
     */
    public fun launchAnnouncementsActivity(announcements: AnnouncementListLMSBean?, courseIdValue: String, canvasCourseDetails: CanvasCourseDetailsBean) {
        val courseActivity = Intent(context!!, CoursesActivity::class.java)
        // With courseName still "", the course name and the first teacher's displayName come from
        // canvasCourseDetails; with no teachers, no instructor extra is put.
        if (courseName == "") {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, canvasCourseDetails.name)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, canvasCourseDetails.name)
            if (!canvasCourseDetails.teachers.isNullOrEmpty()) {
                courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, canvasCourseDetails.teachers?.get(0)?.displayName)
            }
        } else {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, courseName)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, courseSection)
            courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, instructorName)
            courseActivity.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, instructorEmployeeId)
        }
        // The three maps travel in one Bundle merged by putExtras, so the receiver must use the
        // same three keys.
        val bundle = Bundle()
        bundle.putSerializable("HashMap", hashMap)
        bundle.putSerializable("HashMapSection", courseSectionMap)
        bundle.putSerializable("HashMapCourseIndex", courseIndexMap)
        courseActivity.putExtras(bundle)
        courseActivity.putExtra(Constants.COURSE_ID, courseIdValue)
        courseActivity.putExtra("Navigation", "deeplink")
        courseActivity.putExtra(Constants.USER_EMPLOYE_ID, CapellaKeyStore.getUserId() ?: "")
        courseActivity.putExtra(Constants.DISCUSSIONS_TOPIC_ID, discussionTopicId)
        courseActivity.putExtra(NetworkConstants.IS_NOTIFICATION, true)
        courseActivity.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_ANNOUNCEMENTS_CANVAS)
        // announcements must be non-null and discussionTopicId must parse as an Int; if no id
        // matches, none of the announcement extras are put.
        for (announcementItem in announcements!!) {
            if (announcementItem.id == discussionTopicId.toInt()) {
                var attachmentName: String? = ""
                var attachmentUrl: String? = ""
                // Each pass overwrites the two values, so only the last attachment is sent: with
                // attachments a and b, b's name and url go out; with none, both stay "".
                for (attachmentItem in announcementItem.attachments!!) {
                    attachmentName = attachmentItem!!.displayName!!
                    attachmentUrl = attachmentItem.url!!
                }
                // putExtra overwrites by key, so if two announcements had the same id the later
                // one's values would be the ones sent.
                courseActivity.putExtra(Constants.URL_FOR_IN_APP, announcementItem.htmlUrl)
                courseActivity.putExtra(Constants.READ_STATUS, announcementItem.readState)
                courseActivity.putExtra(Constants.ANNOUNCEMENT_ID, announcementItem.id.toString())
                courseActivity.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.getAuthCanvasAccessToken() ?: "")
                courseActivity.putExtra(Constants.CANVAS_ANNOUNCEMENT_CONTENT, announcementItem.message)
                courseActivity.putExtra(Constants.IN_APP_TITLE, "Announcements")
                courseActivity.putExtra(Constants.DATE, announcementItem.postedAt)
                courseActivity.putExtra(Constants.ITEM_TITLE, announcementItem.title)
                courseActivity.putExtra(Constants.ATTACHMENT_NAME, attachmentName)
                courseActivity.putExtra(Constants.ATTACHMENT_URL, attachmentUrl)
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is added only for deep-link launches.
        if (isDeepLink) {
            courseActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        courseActivity.putExtra("CourseType", canvasCourseType)
        startActivity(courseActivity)
        finish()
    }

    /**
     * Builds the CoursesActivity intent for one discussion topic and finishes; the topic is
     * matched by canvasTopicId for deep links and by the TOPIC_ID extra for in-app launches.
     */
    public fun launchDiscussionsActivity(canvasDiscussionTopic: DiscussionCanvasTopicBean?, courseIdValue: String, canvasCourseDetails: CanvasCourseDetailsBean) {
        val courseActivity = Intent(context!!, CoursesActivity::class.java)
        if (courseName == "") {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, canvasCourseDetails.name)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, canvasCourseDetails.name)
            if (!canvasCourseDetails.teachers.isNullOrEmpty()) {
                courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, canvasCourseDetails.teachers?.get(0)?.displayName)
            }
        } else {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, courseName)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, courseSection)
            courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, instructorName)
            courseActivity.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, instructorEmployeeId)
        }
        val bundle = Bundle()
        bundle.putSerializable("HashMap", hashMap)
        bundle.putSerializable("HashMapSection", courseSectionMap)
        bundle.putSerializable("HashMapCourseIndex", courseIndexMap)
        courseActivity.putExtras(bundle)
        courseActivity.putExtra(Constants.COURSE_ID, courseIdValue)
        courseActivity.putExtra("Navigation", "deeplink")
        courseActivity.putExtra(Constants.USER_EMPLOYE_ID, CapellaKeyStore.getUserId() ?: "")
        courseActivity.putExtra(NetworkConstants.IS_NOTIFICATION, true)
        courseActivity.putExtra(NetworkConstants.IS_NOTIFICATION_DISCUSSION_CANVAS, true)
        courseActivity.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_CANVAS_DISCUSSIONS)
        courseActivity.putExtra(Constants.CANVAS_COURSE_ID, canvasCourseId)
        // canvasDiscussionTopic must be non-null; the id used for matching must parse as an Int,
        // or toInt throws.
        for (discussionItem in canvasDiscussionTopic!!) {
            if (isDeepLink) {
                if (discussionItem.id == canvasTopicId.toInt()) {
                    // pointsPossible becomes "" when the topic has no assignment or the assignment
                    // has no points value.
                    val pointsPossible: String = if (discussionItem.assignment != null) {
                        discussionItem.assignment?.pointsPossible?.toString() ?: ""
                    } else {
                        ""
                    }
                    // The deep-link path forwards the topic and parent ids stored from
                    // DeepLinkData and sends no REPLY_ID.
                    courseActivity.putExtra(Constants.TOPIC_ID, canvasTopicId)
                    courseActivity.putExtra(Constants.PARENT_ID, canvasParentId)
                    courseActivity.putExtra(Constants.TOPIC_TITLE, discussionItem.title.toString())
                    courseActivity.putExtra(Constants.TOPIC_DESCRIPTION_MESSAGE, discussionItem.message.toString())
                    courseActivity.putExtra(Constants.TOPIC_GRADED_POINTS, pointsPossible)
                    courseActivity.putExtra(Constants.ALLOW_RATING, discussionItem.allowRating)
                    courseActivity.putExtra(Constants.ALLOW_PUBLISH, discussionItem.published)
                    courseActivity.putExtra(Constants.AVATAR_URL, discussionItem.author?.avatarImageUrl)
                    courseActivity.putExtra(Constants.REQUIRE_INITIAL_POST, discussionItem.requireInitialPost)
                    courseActivity.putExtra(Constants.TOPIC_TYPE, discussionItem.discussionType.toString())
                    courseActivity.putExtra(Constants.TOPIC_CREATED_DATE, discussionItem.createdAt)
                    courseActivity.putExtra(Constants.TOPIC_USER_NAME, discussionItem.userName)
                }
            } else {
                // The in-app path rereads TOPIC_ID from this activity's intent on each pass, and
                // it must be present; REPLY_ID is forwarded only on this path.
                if (discussionItem.id == this.intent.getStringExtra(Constants.TOPIC_ID)!!.toInt()) {
                    val pointsPossible: String = if (discussionItem.assignment != null) {
                        discussionItem.assignment?.pointsPossible?.toString() ?: ""
                    } else {
                        ""
                    }
                    courseActivity.putExtra(Constants.TOPIC_ID, this.intent.getStringExtra(Constants.TOPIC_ID))
                    courseActivity.putExtra(Constants.PARENT_ID, this.intent.getStringExtra(Constants.PARENT_ID))
                    courseActivity.putExtra(Constants.REPLY_ID, this.intent.getStringExtra(Constants.REPLY_ID))
                    courseActivity.putExtra(Constants.TOPIC_TITLE, discussionItem.title.toString())
                    courseActivity.putExtra(Constants.TOPIC_DESCRIPTION_MESSAGE, discussionItem.message.toString())
                    courseActivity.putExtra(Constants.TOPIC_GRADED_POINTS, pointsPossible)
                    courseActivity.putExtra(Constants.ALLOW_RATING, discussionItem.allowRating)
                    courseActivity.putExtra(Constants.ALLOW_PUBLISH, discussionItem.published)
                    courseActivity.putExtra(Constants.AVATAR_URL, discussionItem.author?.avatarImageUrl)
                    courseActivity.putExtra(Constants.REQUIRE_INITIAL_POST, discussionItem.requireInitialPost)
                    courseActivity.putExtra(Constants.TOPIC_TYPE, discussionItem.discussionType.toString())
                    courseActivity.putExtra(Constants.TOPIC_CREATED_DATE, discussionItem.createdAt)
                    courseActivity.putExtra(Constants.TOPIC_USER_NAME, discussionItem.userName)
                }
            }
        }
        // The auth token and course type are put after the loop, so they are sent whether or not a
        // topic matched.
        courseActivity.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.getAuthCanvasAccessToken() ?: "")
        courseActivity.putExtra("CourseType", canvasCourseType)
        if (isDeepLink) {
            courseActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(courseActivity)
        finish()
    }

    /**
     * Builds the CoursesActivity intent for one conversation and finishes; unlike the other two
     * launch methods, the course details come before the course id in the parameters.
     */
    public fun launchMessagesActivity(canvasMessages: MessagesListCanvasLMS?, canvasCourseDetails: CanvasCourseDetailsBean, courseIdValue: String) {
        var messageIdFound = false
        val courseActivity = Intent(context!!, CoursesActivity::class.java)
        if (courseName == "") {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, canvasCourseDetails.name)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, canvasCourseDetails.name)
            if (!canvasCourseDetails.teachers.isNullOrEmpty()) {
                courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, canvasCourseDetails.teachers?.get(0)?.displayName)
            }
        } else {
            courseActivity.putExtra(Constants.CANVAS_COURSE_NAME, courseName)
            courseActivity.putExtra(Constants.COURSE_START_DATE_CANVAS, courseSection)
            courseActivity.putExtra(Constants.INSSTRUCTOR_NAME, instructorName)
            courseActivity.putExtra(Constants.PRIMARY_INSTRUCTOR_ID, instructorEmployeeId)
        }
        val bundle = Bundle()
        bundle.putSerializable("HashMap", hashMap)
        bundle.putSerializable("HashMapSection", courseSectionMap)
        bundle.putSerializable("HashMapCourseIndex", courseIndexMap)
        courseActivity.putExtras(bundle)
        courseActivity.putExtra(Constants.COURSE_ID, courseIdValue)
        courseActivity.putExtra("Navigation", "deeplink")
        courseActivity.putExtra(Constants.USER_EMPLOYE_ID, CapellaKeyStore.getUserId() ?: "")
        // Forwards the CourseSection value read in onCreate, "" when that extra was absent.
        courseActivity.putExtra("CourseSection", courseSectionNotification)
        // Taken straight from this activity's intent, not from canvasMessageId, so in the
        // deep-link path it is whatever that extra holds, possibly null.
        courseActivity.putExtra(Constants.CANVAS_MESSAGE_ID, this.intent.getStringExtra(Constants.CANVAS_MESSAGE_ID))
        courseActivity.putExtra(NetworkConstants.IS_NOTIFICATION, true)
        courseActivity.putExtra(Constants.DEEP_LINK_TYPE, Constants.LINK_MESSAGES_CANVAS)
        courseActivity.putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.getAuthCanvasAccessToken() ?: "")
        // The match compares strings: with canvasMessageId "42", an item with id 42 sets
        // CONVERSATION_ID "42" and its subject.
        for (messageItem in canvasMessages!!) {
            if (canvasMessageId == messageItem.id.toString()) {
                courseActivity.putExtra(Constants.CONVERSATION_ID, messageItem.id.toString())
                courseActivity.putExtra(Constants.MESSAGE_SUBJECT, messageItem.subject)
                messageIdFound = true
            }
        }
        // Tells the receiver whether any conversation matched, since with no match the
        // conversation extras are simply absent.
        courseActivity.putExtra(Constants.MESSAGE_ID_FOUND, messageIdFound)
        if (isDeepLink) {
            courseActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // As in the other launch methods, the course type is passed and this activity finishes
        // right after the start call.
        courseActivity.putExtra("CourseType", canvasCourseType)
        startActivity(courseActivity)

        finish()
    }
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
