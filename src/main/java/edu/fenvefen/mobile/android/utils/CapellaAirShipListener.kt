package edu.fenvefen.mobile.android.utils

import android.net.Uri
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

/**
 * A single shared instance handles both push and notification callbacks.
 */
object CapellaAirShipListener : PushListener, NotificationListener {
    /**
     * Called when a push notification is received.
     *
     * @param message The PushMessage.
     * @param notificationPosted True if a notification was posted, otherwise false.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Util.trace(
            "Received push notification. Alert: " + message.alert + ". Posted notification: "
                    + notificationPosted
        )
    }

    /**
     * Calls when a notification is posted to the status bar.
     *
     * @param info The NotificationInfo instance.
     */
    override fun onNotificationPosted(info: NotificationInfo) {
        Util.trace("notification posted")
        Util.trace("notification info message: " + info.message)
    }

    /**
     * Called when a notification is opened.
     *
     * @param info The NotificationInfo instance.
     * @return `true` if the override has handled sending the intents; otherwise, it will return `false` and
     * Urban Airship will fall back to the default behavior of firing the intents.
     */
    override fun onNotificationOpened(info: NotificationInfo): Boolean {

        Util.trace("notification opened")
        return true
    }

    /**
     * Called when a notification is opened from a notification action button.
     *
     * @param info The NotificationInfo instance.
     * @param buttonInfo The info of the button that was clicked.
     * @return `true` if the override has handled sending the intents; otherwise, it will return `false` and
     * Urban Airship will fall back to the default behavior of firing the intents.
     */
    override fun onNotificationForegroundAction(
        info: NotificationInfo,
        buttonInfo: NotificationActionButtonInfo
    ): Boolean {

        return true
    }

    /**
     * Called when the app completed a background notification action.
     *
     * @param info The NotificationInfo instance.
     * @param buttonInfo The info of the button that was clicked.
     */
    override fun onNotificationBackgroundAction(
        info: NotificationInfo,
        buttonInfo: NotificationActionButtonInfo
    ) {
        Util.trace("notification background")
        Util.trace("notification info message: " + info.message)
        // If there is no "^d" action, the value is null and toString() gives the text "null"
        // instead of throwing.
        val arrDeepLink: String = info.message.actions["^d"].toString()
        val strFixedDeepLink = arrDeepLink.replace("\\/", "/")
        val uriDeepLink = Uri.parse(strFixedDeepLink)
        // path is null for URIs without a hierarchical path. That case skips all routing.
        var strPath = uriDeepLink.path
        val arrParamNames: Set<String> = uriDeepLink.queryParameterNames
        Util.trace("strPath: $strPath")
        Util.trace("arrParamNames: $arrParamNames")
        if (strPath != null) {
            // removePrefix drops only one leading slash, so "/courselink/grades" becomes
            // "courselink/grades" before the comparisons.
            if (strPath.startsWith('/')) {
                strPath = strPath.removePrefix("/")
            }
            // Routes by exact string equality. A path that matches none of the constants is
            // ignored.
            if (strPath == Constants.DL_ANNOUNCEMENT) {
                CapellaDeepLinkListener.parseAnnouncementsData(uriDeepLink, arrParamNames)
            } else if (strPath == Constants.DL_STUDENT_GRADES) {
                CapellaDeepLinkListener.parseGradesData(uriDeepLink, arrParamNames)
            } else if (strPath == Constants.DL_FACULTY_ASSESSMENT) {
                CapellaDeepLinkListener.parseAssessmentsData(uriDeepLink, arrParamNames)
            } else if (strPath == Constants.DL_MESSAGES) {
                CapellaDeepLinkListener.parseMessagesData(uriDeepLink, arrParamNames)
            } else if (strPath == Constants.DL_POST_REPLY) {
                CapellaDeepLinkListener.parseDiscussionsData(uriDeepLink, arrParamNames)
            }
        }
    }

    /**
     * Called when a notification is dismissed.
     *
     * @param info The NotificationInfo instance.
     */
    override fun onNotificationDismissed(info: NotificationInfo) {
        Util.trace("notification dismissed")
    }

    interface PostRefreshListener {
        fun refreshPostData(info: NotificationInfo)
    }

    /**
     * Null until assigned. A listener set here stays referenced for the life of this object until
     * it is reset to null.
     */
    var refreshPostListener: PostRefreshListener? = null
}
