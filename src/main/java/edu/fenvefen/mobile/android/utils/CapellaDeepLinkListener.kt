/*
 * Turns deep-link strings from the Airship DeepLinkListener into activity launches. onDeepLink
 * parses the URI. For the four Canvas paths it clears the shared file-level ids, copies the
 * matching query parameters into both a DeepLinkData and those ids, then calls launchDeepLink. The
 * public parse methods do the same for other link types but fill only DeepLinkData. launchDeepLink
 * picks the target screen from the stored Canvas token, the foreground state and a background
 * timeout. The sign-in extras are read from the shared ids rather than from the data object, so
 * those ids must be written before launchDeepLink runs.
 */
package edu.fenvefen.mobile.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import com.urbanairship.actions.DeepLinkListener
import edu.fenvefen.mobile.android.app.CapellaApplication
import edu.fenvefen.mobile.android.ui.AirshipNavigatorActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.SplashActivity
import edu.fenvefen.mobile.android.utils.Constants.CANVAS_COURSE_ID
import edu.fenvefen.mobile.android.utils.Constants.DEEP_LINK_DATA
import edu.fenvefen.mobile.android.utils.Constants.DEEP_LINK_TYPE
import edu.fenvefen.mobile.android.utils.Constants.DL_ANNOUNCEMENT_CANVAS
import edu.fenvefen.mobile.android.utils.Constants.DL_GRADES_CANVAS
import edu.fenvefen.mobile.android.utils.Constants.DL_MESSAGES_CANVAS
import edu.fenvefen.mobile.android.utils.Constants.DL_POST_REPLY_CANVAS
import edu.fenvefen.mobile.android.utils.Constants.IS_DEEP_LINK
import edu.fenvefen.mobile.android.utils.Constants.LINK_ANNOUNCEMENTS
import edu.fenvefen.mobile.android.utils.Constants.LINK_ANNOUNCEMENTS_CANVAS
import edu.fenvefen.mobile.android.utils.Constants.LINK_ASSESSMENTS
import edu.fenvefen.mobile.android.utils.Constants.LINK_CANVAS_DISCUSSIONS
import edu.fenvefen.mobile.android.utils.Constants.LINK_CANVAS_GRADES
import edu.fenvefen.mobile.android.utils.Constants.LINK_DISCUSSIONS
import edu.fenvefen.mobile.android.utils.Constants.LINK_GRADES
import edu.fenvefen.mobile.android.utils.Constants.LINK_MESSAGES
import edu.fenvefen.mobile.android.utils.Constants.LINK_MESSAGES_CANVAS

/**
 * Kept as a singleton with no fields of its own; the per-link Canvas ids live in the file-level
 * vars so launchDeepLink can read them.
 */
object CapellaDeepLinkListener : DeepLinkListener {
    /**
     * Builds exactly one intent and starts it with FLAG_ACTIVITY_NEW_TASK. Canvas types go to the
     * sign-in screen when the stored access token is empty, and otherwise to the navigator or
     * splash screen with the course id. Other types skip the token check.
     */
    private fun launchDeepLink(context: Context, data: DeepLinkData?, deepLinkType: String) {
        // timeout
        val startTime =  Preferences.getValue(PreferenceKeys.STARTING_BACKGROUND_TIME)
        // Stays false when no start time is stored or when reading it fails, so a missing or bad
        // value counts as not timed out.
        var hasLeftTimeout = false
        if(startTime != ""){
            runCatching {
                // Reads the preference again rather than using startTime. A null value at !! or a
                // non-numeric one at toLong throws, and runCatching logs that instead of failing
                // the launch.
                val time = Preferences.getValue(PreferenceKeys.STARTING_BACKGROUND_TIME)!!.toLong()
                val diffTime = Util.getDifferentInMinutes(time)
                // A null difference leaves the flag false. The comparison is inclusive, so a
                // difference equal to APP_TIMEOUT_MINS already counts as timed out.
                if(diffTime != null && diffTime >= Constants.APP_TIMEOUT_MINS)
                    hasLeftTimeout = true
            }.onFailure {
                "Kill Timeout check failed ".logException(it)
            }
        }

        // Canvas types return at the end of this block, so the shared launch code below only ever
        // sees the non-Canvas types.
        if(deepLinkType == LINK_CANVAS_DISCUSSIONS
            || deepLinkType == LINK_CANVAS_GRADES
            || deepLinkType == LINK_ANNOUNCEMENTS_CANVAS
            || deepLinkType == LINK_MESSAGES_CANVAS
        ) {
            // Only an empty token sends the user to sign in; a null token makes this false and
            // falls through to the normal launch.
            if (CapellaKeyStore.authCanvasAccessToken?.isEmpty() == true) {
                val loginUrl = "https://courseroom.campus.example/login/oauth2/auth?client_id=${CapellaKeyStore.authCanvasClientId}&response_type=code&redirect_uri=https://courseroom.campus.example/"

                // The sign-in screen receives the link's ids as extras, read from the shared vars
                // that onDeepLink filled for this same link.
                val intent = Intent(context, CanvasLoginInAppBrowserActivity::class.java)
                intent.putExtra(Constants.IS_IN_APP, true)
                intent.putExtra(Constants.URL_FOR_IN_APP, loginUrl)
                intent.putExtra(Constants.IN_APP_TITLE, "Login")
                intent.putExtra(Constants.CANVAS_COURSE_ID, canvasCourseId)
                intent.putExtra(Constants.CANVAS_COURSE_NAME, "")
                // Canvas links carry no long course id; the sign-in screen hands on an empty one.
                intent.putExtra(Constants.COURSE_ID, "")
                // Marks that the sign-in screen was opened from a deep link.
                intent.putExtra("Navigation", "deeplink")

                // Each type adds only its own extras. Grades adds nothing beyond the type, so the
                // assignment id parsed for it is not forwarded on this path.
                if (deepLinkType == LINK_ANNOUNCEMENTS_CANVAS) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, LINK_ANNOUNCEMENTS_CANVAS)
                    intent.putExtra(Constants.DISCUSSIONS_TOPIC_ID, discussionTopicsId)

                } else if (deepLinkType == LINK_MESSAGES_CANVAS) {

                    intent.putExtra(Constants.DEEP_LINK_TYPE, LINK_MESSAGES_CANVAS)
                    intent.putExtra(Constants.CANVAS_MESSAGE_ID, messageId)
                } else if (deepLinkType == LINK_CANVAS_GRADES) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, LINK_CANVAS_GRADES)

                } else if (deepLinkType == LINK_CANVAS_DISCUSSIONS) {
                    intent.putExtra(Constants.DEEP_LINK_TYPE, LINK_CANVAS_DISCUSSIONS)
                    // Repeats the course name and id put above with the same values, then blanks
                    // the reply, role and date extras that a discussion link does not carry.
                    intent.putExtra(Constants.CANVAS_COURSE_NAME, "")
                    intent.putExtra(Constants.CANVAS_COURSE_ID, canvasCourseId)
                    intent.putExtra(Constants.TOPIC_ID, topicId)
                    intent.putExtra(Constants.REPLY_ID, "")
                    intent.putExtra(Constants.PARENT_ID, parentId )
                    intent.putExtra(Constants.POSTED_EMPLOYEE_ROLE, "")
                    intent.putExtra(Constants.COURSE_START_DATE, "")
                    intent.putExtra(Constants.COURSE_END_DATE, "")
                }
                // Needed because startActivity is called from a non-Activity context here, and
                // Android rejects that without a new-task flag.
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                // Links arrive with the application context, which has no screen to finish.
                (context as? Activity)?.finish()
            } else {
                // Opens the navigator when the app is in the foreground, or in the background and
                // not past the timeout. Every other case opens splash, including a timeout or a
                // state that is neither foreground nor background.
                val intent =
                    if (CapellaApplication.isAppInForeground() || (CapellaApplication.isAppInBackground() && !hasLeftTimeout)) {
                        Intent(context, AirshipNavigatorActivity::class.java).apply {
                            putExtra(CANVAS_COURSE_ID, canvasCourseId)
                            putExtra(IS_DEEP_LINK, true)
                            putExtra(DEEP_LINK_TYPE, deepLinkType)
                            putExtra(DEEP_LINK_DATA, data)
                        }
                    } else {
                        Intent(context, SplashActivity::class.java).apply {
                            putExtra(IS_DEEP_LINK, true)
                            putExtra(DEEP_LINK_TYPE, deepLinkType)
                            putExtra(DEEP_LINK_DATA, data)
                            putExtra(CANVAS_COURSE_ID, canvasCourseId)
                        }
                    }
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // Canvas links are fully handled above
            return
        }
        // Same screen choice as the Canvas branch but without a course id extra; non-Canvas ids
        // travel only inside DEEP_LINK_DATA.
        val intent =
            if (CapellaApplication.isAppInForeground() || (CapellaApplication.isAppInBackground() && !hasLeftTimeout)) {
                Intent(context, AirshipNavigatorActivity::class.java).apply {
                    putExtra(IS_DEEP_LINK, true)
                    putExtra(DEEP_LINK_TYPE, deepLinkType)
                    putExtra(DEEP_LINK_DATA, data)
                }
            } else {
                Intent(context, SplashActivity::class.java).apply {
                    putExtra(IS_DEEP_LINK, true)
                    putExtra(DEEP_LINK_TYPE, deepLinkType)
                    putExtra(DEEP_LINK_DATA, data)
                }
            }
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Returns true for every link, including ones whose path matches none of the Canvas paths, so
     * the caller treats each link as handled.
     */
    override fun onDeepLink(link: String): Boolean {
        Util.trace("deep link value is: $link")
        // Only the path and the query parameters drive routing; the host and raw query are traced
        // and not checked.
        val deepLinkUri = Uri.parse(link)
        val strDomain = deepLinkUri.host
        var strPath = deepLinkUri.path
        val arrParams = deepLinkUri.query
        val arrParamNames = deepLinkUri.queryParameterNames
        Util.trace("strDomain: $strDomain")
        Util.trace("strPath: $strPath")
        Util.trace("arrParams: $arrParams")
        Util.trace("arrParamNames: $arrParamNames")
        // A link with no path launches nothing but still returns true.
        if(strPath != null) {
            // Uri paths keep the leading slash, so a link whose path is "/abc" is compared as
            // "abc".
            if (strPath.startsWith("/")) {
                strPath = strPath.removePrefix("/")
            }
            if (strPath == DL_ANNOUNCEMENT_CANVAS || strPath == DL_MESSAGES_CANVAS
                || strPath == DL_GRADES_CANVAS || strPath == DL_POST_REPLY_CANVAS
            ) {
                // Reset before parsing because launchDeepLink reads these shared vars; paths
                // outside these four leave them as they were.
                canvasCourseId = ""
                discussionTopicsId = ""
                messageId = ""
                topicId = ""
                parentId = ""
                canvasAssignmentId = ""
            }
            if (strPath == DL_ANNOUNCEMENT_CANVAS) {
                val data = DeepLinkData(DeepLinkType.Canvas_Announcements)
                // Names come from queryParameterNames, so each name is visited once.
                // getQueryParameter returns the first value of a repeated key. The file-level vars
                // are cleared above, so a parameter missing from this link stays empty.
                for (key in arrParamNames) {
                    val value = deepLinkUri.getQueryParameter(key) as String
                    Util.trace("dl_key_announcement_canvas: $key")
                    Util.trace("dl_value_announcement_canvas: $value")
                    if (key == "canvas_course_id") {
                        data.canvasCourseId = value
                        canvasCourseId = value
                    }
                    if (key == "discussion_topics_id") {
                        discussionTopicsId = value
                        data.discussionTopicsId = value
                    }
                }
                // With no application context nothing is launched, and onDeepLink still reports
                // the link as handled.
                CapellaApplication.appContext?.let {
                    launchDeepLink(it, data, LINK_ANNOUNCEMENTS_CANVAS)
                }
            } else if (strPath == DL_MESSAGES_CANVAS) {
                val data = DeepLinkData(DeepLinkType.Canvas_Messages)
                for (key in arrParamNames) {
                    val value = deepLinkUri.getQueryParameter(key) as String
                    Util.trace("dl_key_messages_canvas: $key")
                    Util.trace("dl_value_messages_canvas: $value")

                    if (key == "canvas_course_id") {
                        data.canvasCourseId = value
                        canvasCourseId = value
                    }
                    if (key == "message_id") {
                        data.messageId = value
                        messageId = value
                    }
                }
                CapellaApplication.appContext?.let {
                    launchDeepLink(it, data, LINK_MESSAGES_CANVAS)
                }
            } else if (strPath == DL_GRADES_CANVAS) {
                // Grades keep the assignment id in both data and canvasAssignmentId.
                // launchDeepLink forwards it only inside DEEP_LINK_DATA, which the sign-in intent
                // does not carry.
                val data = DeepLinkData(DeepLinkType.Canvas_Grades)
                for (key in arrParamNames) {
                    val value = deepLinkUri.getQueryParameter(key) as String
                    Util.trace("dl_key_grades_canvas: $key")
                    Util.trace("dl_value_grades_canvas: $value")

                    if (key == "canvas_course_id") {
                        data.canvasCourseId = value
                        canvasCourseId = value
                    }
                    if (key == "assignment_id") {
                        data.assignmentId = value
                        canvasAssignmentId = value
                    }
                }
                CapellaApplication.appContext?.let {
                    launchDeepLink(it, data, LINK_CANVAS_GRADES)
                }
            } else if (strPath == DL_POST_REPLY_CANVAS) {
                // Typed as a discussion link: the router reads the topic and parent ids only for
                // that type.
                val data = DeepLinkData(DeepLinkType.Canvas_Discussions)
                // topic_id and parent_id go into both data and the shared vars that become the
                // sign-in extras TOPIC_ID and PARENT_ID.
                for (key in arrParamNames) {
                    val value = deepLinkUri.getQueryParameter(key) as String
                    Util.trace("dl_key_post_reply_canvas: $key")
                    Util.trace("dl_value_post_reply_canvas: $value")

                    if (key == "canvas_course_id") {
                        data.canvasCourseId = value
                        canvasCourseId = value
                    }
                    if (key == "topic_id") {
                        data.topicId = value
                        topicId = value
                    }
                    if (key == "parent_id") {
                        data.parentId = value
                        parentId = value
                    }
                }
                CapellaApplication.appContext?.let {
                    launchDeepLink(it, data, LINK_CANVAS_DISCUSSIONS)
                }
            }
        }
        return true
    }

    /**
     * Entry point for non-Canvas announcement links; the caller passes the parsed Uri and its
     * parameter names. Unlike the Canvas paths, these parsers neither reset nor set the shared
     * ids, so values reach the target only through DeepLinkData.
     */
    fun parseAnnouncementsData(uri: Uri, params: Set<String>) {
        val data = DeepLinkData(DeepLinkType.Announcements)
        for (key in params) {
            val value = uri.getQueryParameter(key) as String
            Util.trace("dl_key_announcement: $key")
            Util.trace("dl_value_announcement: $value")
            if (key == "long_course_id") {
                data.longCourseId = value
            }
        }
        CapellaApplication.appContext?.let {
            launchDeepLink(it, data, LINK_ANNOUNCEMENTS)
        }
    }

    /**
     * Maps each known query key onto its DeepLinkData field. Unknown keys are traced and ignored,
     * and a key absent from the link leaves its field at whatever DeepLinkData sets by default.
     */
    fun parseDiscussionsData(uri: Uri, params: Set<String>) {
        val data = DeepLinkData(DeepLinkType.Discussions)
        for (key in params) {
            val value = uri.getQueryParameter(key) as String
            Util.trace("dl_key_discussions: $key")
            Util.trace("dl_value_discussions: $value")
            if (key == "long_course_id") {
                data.longCourseId = value
            }
            if (key == "forum_id") {
                data.forumId = value
            }
            if (key == "thread_id") {
                data.threadId = value
            }
            if (key == "employee_role") {
                data.postedEmployeeRole = value
            }
            if (key == "posted_employee_id") {
                data.postedEmployeeId = value
            }
            if (key == "reply_id") {
                data.postReplyId = value
            }
            if (key == "forum_title") {
                data.forumTitle = value
            }
        }
        CapellaApplication.appContext?.let {
            launchDeepLink(it, data, LINK_DISCUSSIONS)
        }
    }

    /**
     * Reads only the course id and item type; an item_id in the link is dropped here, unlike in
     * parseGradesData.
     */
    fun parseAssessmentsData(uri: Uri, params: Set<String>) {
        val data = DeepLinkData(DeepLinkType.Assessments)
        for (key in params) {
            val value = uri.getQueryParameter(key) as String
            Util.trace("dl_key_student_grades: $key")
            Util.trace("dl_value_student_grades: $value")
            if (key == "long_course_id") {
                data.longCourseId = value
            }
            if (key == "item_type") {
                data.itemType = value
            }
        }
        CapellaApplication.appContext?.let {
            launchDeepLink(it, data, LINK_ASSESSMENTS)
        }
    }

    /**
     * Same as parseAssessmentsData plus item_id, and routed as LINK_GRADES instead of
     * LINK_ASSESSMENTS.
     */
    fun parseGradesData(uri: Uri, params: Set<String>) {
        val data = DeepLinkData(DeepLinkType.Grades)
        for (key in params) {
            val value = uri.getQueryParameter(key) as String
            Util.trace("dl_key_student_grades: $key")
            Util.trace("dl_value_student_grades: $value")
            if (key == "long_course_id") {
                data.longCourseId = value
            }
            if (key == "item_id") {
                data.itemId = value
            }
            if (key == "item_type") {
                data.itemType = value
            }
        }
        CapellaApplication.appContext?.let {
            launchDeepLink(it, data, LINK_GRADES)
        }
    }

    /**
     * Only the course id is taken from a messages link; every other parameter is traced and
     * ignored.
     */
    fun parseMessagesData(uri: Uri, params: Set<String>) {
        val data = DeepLinkData(DeepLinkType.Messages)
        for (key in params) {
            val value = uri.getQueryParameter(key) as String
            Util.trace("dl_key_messages: $key")
            Util.trace("dl_value_messages: $value")

            if (key == "long_course_id") {
                data.longCourseId = value
            }
        }
        CapellaApplication.appContext?.let {
            launchDeepLink(it, data, LINK_MESSAGES)
        }
    }
}
