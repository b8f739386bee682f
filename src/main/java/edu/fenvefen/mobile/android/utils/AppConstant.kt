/*
 * Gathers the program's fixed values into nested singleton objects: server base addresses and
 * composed API endpoints, string keys grouped by where they are passed, deep link URIs, field
 * names, mode labels, numeric event codes and paging settings. The outer class holds nothing
 * itself, and callers reach every value by its qualified name, such as
 * AppConstant.AppBundle.Constant.MODULE. No value changes at run time, and no call order is needed
 * apart from the declaration order inside AppConst described below.
 */
package edu.fenvefen.mobile.android.utils

class AppConstant {

    /**
     * Each val here is a plain property rather than a const, so its value is computed in
     * declaration order when the object is first touched.
     */
    object AppConst {
        private val liveServerURL = "https://lms.example/login/canvas"
        val rootURL: String = "https://mobile.university.example/api/register"
        val helpRootURL: String = "https://university.example/mobile4/help"
        val webServiceURL = "https://sandbox.university.example/"
        val webServiceURL_Version = "v1"
        /**
         * Built by concatenation, so webServiceURL and webServiceURL_Version must stay declared
         * above this line. The base ends in a slash and the suffix starts with one, giving the
         * base followed by "v1/myportal/authentication".
         */
        val API_URL_AUTHENTICATE = webServiceURL + webServiceURL_Version + "/myportal/authentication"
        /**
         * Built the same way as the line above but ends with a trailing slash, so any segment
         * appended to it must not start with one or the path gets a double slash.
         */
        val API_URL_GET_ALL_APPS = webServiceURL + webServiceURL_Version + "/myportal/"
        val WEBURL = "https://storage.example/editable-json"
    }

    object AppBundle {
        /**
         * Keys in AppBundle and its nested objects are matched by exact, case-sensitive text, so
         * renaming a value breaks any reader or stored data that still uses the old text.
         */
        val DATA: String = "data"

        val AUTH_TOKEN: String = "authentication_token"
        val CANVAS_DATA : String = "canvas_data"
        val CLASS_DATA: String = "class_data"

        object Constant {
            val RESPONSE: String = "response"

            val MODULES = "modules"
            val CALENDAR = "calendar"
            val CAMPUS_RESOURCES = "campusResources"
            val IRESOURCE = "iResource"
            val SELF_SERVICE = "selfService"
            val LEARNING_RESOURCES = "learningResources"
            val PLAYGROUND = "playground"
            val MY_PROFILE = "myProfile"
            val GESTURE = "EnableGesture"
            val LAST_LOGIN_TIME = "LastLoginTime"
            val ROOM = "Room"

            /**
             * Unlike the keys around it, this holds a full web address rather than a key name.
             */
            val CAPELLA_NEWS = "https://www.university.example/news/"
            val SAVED_TIME = "SavedTime"
            val IS_GESTURE = "isGesture"
            val IS_SWIPED = "isSwiped"
            val IS_DARK_MODE = "DarkModeAvailable"
            val FACULTY_MODE = "FacultyMode"
            val IS_GOAL_POPUP_DISPLAYED = "isFirstGoalDisplay"

            val GRADES = "grades"
            val CAN_DOWNLOAD = "candownload"
            val TRAY = "tray"
            val ACADEMICS = "academics"
            /**
             * Differs from ONLINE_CLASS_TIME only in the case of its first letter. The two stay
             * distinct keys because string comparison is case-sensitive, and the same holds for
             * MODULE and MODULE_NAME.
             */
            val ONLINE_CLASS = "onlineClass"

            val AUTOCOMPLETE_PLACE_HOLDER = "AUTOCOMPLETE_PLACE_HOLDER"

            val SWIPE = "swipe"

            val MODULE_ID = "module_id"
            val MODULE = "module"
            val MESSAGES = "messages"
            val TRACKER = "tracker"
            val SERVICES = "services"
            val ASSIGNMENTS = "assignments"
            val FROM_DEEP_LINK = "FromDeepLink"

            val TO = "to"
            val SUBJECT = "subject"
            val REFRESH_TOKEN = "refreshTokenKey"
            val IS_REFRESHED = "isRefreshed"

            val COURSE_LIST = "courselist"
            val CURRENT_CLASS = "currentclass"
            val DISCUSSION_COURSE_LIST = "assessmentcourselist"

            val COURSE_INFO = "course_info"
            val OLD_MODULE_ID = "oldmoduleid"
            val OLD_MODULE_DATE = "oldmoduledate"
            val ONLINE_CLASS_TIME = "OnlineClass"
            val BLOG_VISIBILITY = "Blog"
            val DISCUSSION_VISIBILITY = "Discussion"
            val MODULE_NAME = "Module"
            val TODAYS_COUNT = "cTotalCount"
            val UPCOMING_COUNT = "uTotalCount"
            val TODAYS_ASSESMENTS = "TodayAlert"
            val UPCOMING_ASSESMENTS = "UpcomingAlert"
            val PERSISTENT_MENU_TITLE = "Persistent_Menu_Title"

            val COURSEID = "CourseID"
            val COURSECOMPLETEDORG = "courseCompletedOrg"

            val PRODUCT_TOUR: String = "appTour"
            val IRESOURCE_TERM_SERIES = "Term_iResource"

            val IS_FROM_CALENDAR: String = "isFromCalendar"
        }

        object IntentString {

            val REPLIES: String = "replies"
            val READ: String = "read"
            val DISCUSSION_DETAIL: String = "DiscussionDetail"
            val ACTION: String = "action"
            /**
             * Has the same text as Constant.MODULE, so the two cannot be told apart if both are
             * written to one container.
             */
            val ACTION_MODULE: String = "module"
            val ACTION_MODULE_NONE: String = ""
            val ACTION_BACK_TO_HOME: String = "backToHome"
            val ACTION_FORWARD_TO_MAIN_MENU: String = "forwardToMainMenu"
            val ACTION_MAIN_MENU_BACK_TO_MODULE: String = "mainMenuBackToModule"
            val ACTION_FORWARD_TO_SUB_MENU: String = "forwardToSubMenu"
            val HEADER_TITLE: String = "headerTitle"
            val OPTION_CATEGORY: String = "optionCategory"
            val OPTION_ID: String = "optionId"
            val OPTION_MODE: String = "optionMode"

            val TITLE: String = "title"
            val MESSAGE: String = "message"
            val READ_AT: String = "read_at"

            val CALENDAR_SELECTED_DATE: String = "CALENDAR_SELECTED_DATE"
            val ACTIVITY: String = "activity"
            val MSGID: String = "MsgID"
            val CLASS_DATA_FRAGMENT: String = "ClassDataFragment"
            val INT_DATA: String = "INT_DATA"
            val ART_DATA: String = "ART_DATA"
            val ASSESSMENT_DATA: String = "ASSESSMENT_DATA"
            /**
             * This and REPLY_ID share their text with DEEPLINK_PARAM.DISCUSSION_ITEM_ID and
             * DEEPLINK_PARAM.REPLY_ID, so a value read with either constant finds the same entry.
             */
            val DISCUSSION_ID: String = "DiscussionId"
            val REPLY_ID: String = "ReplyId"
            val DEEP_LINK_DATA: String = "DeepLinkData"

        }

        /**
         * Path for each is "/courselink/<name>" under scheme "edu.fenvefen.mobile.android" and host
         * "app".
         */
        object Linking {
            val ANNOUNCEMENTS = "edu.fenvefen.mobile.android://app/courselink/announcements"
            val GRADES = "edu.fenvefen.mobile.android://app/courselink/grades"
            val ASSESSMENTS = "edu.fenvefen.mobile.android://app/courselink/assessments"
            val MESSSAGES = "edu.fenvefen.mobile.android://app/courselink/messages"
            val POST_REPLY = "edu.fenvefen.mobile.android://app/courselink/postreply"

        }

    }

    object ApiTags {
        val ptData = "terms"
        val courseData = "courses"
        val iNetCourseID = "iNetCourseId"
        /**
         * Both courseTitle and moduleTitle are "title", so which object the field belongs to
         * depends on the level of the response being read, not on the tag.
         */
        val courseTitle = "title"
        val moduleData = "modules"
        val attemptsWithFeedback = "attemptsWithfeedback"
        val moduleSeqNum = "sequenceNum"
        val moduleTitle = "title"
        val moduleLearningObjectives = "learningObjectives"
        val moduleID = "iNetModuleId"
        val assessmentTypeName = "assessmentTypeName"
        val etextList = "etextList"
        val dueDate = "dueDate"
        val courseDates = "dueDates"
        val pointsPossible : String = "pointsPossible"
        val isDiscussionTopic : String = "isDiscussionTopic"
        val assessmentid : String = "assessmentId"
        val itemResourceDocumentResourceDocType : String = "itemResourceDocumentResourceDocType"
        val courseAssessments : String = "courseAssessments"
    }

    object Module {
        val classroom_mode = "Classroom"
        val ar_mode = "AR/VR"
    }

    object DEEPLINK_PARAM {
        val MESSAGE_ID = "MessageId"
        val REPLY_ID = "ReplyId"
        val DISCUSSION_ITEM_ID = "DiscussionId"
    }

    object EventBusConstant {
        val FIREBASE_CHANNEL_ID = "channelId"
    }

    object MessagesTypesEvents {
        /**
         * The two codes must stay distinct, since these events differ only by this Int value.
         */
        val EVENT_DECREASE_UNREAD_MESSAGE_COUNT = 1001
        val EVENT_FETCH_UNREAD_MESSAGE_COUNT = 1002
    }

    object canvas_api {
        /**
         * Holds the same text as the private liveServerURL in AppConst. The two are separate
         * properties, so editing one leaves the other unchanged.
         */
        val canvas_live_url = "https://lms.example/login/canvas"
        val canvas_dev_url = ""
        val canvas_domain = "https://lms-qa.example"
        val COURSE_STATUS = "current"
        val PER_PAGE = 100
    }

}
