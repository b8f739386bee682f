// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.push;

/** Told about the life of posted notifications. */
public interface NotificationListener {

    void onNotificationPosted(NotificationInfo info);

    /** @return true if the listener handled the open; false lets the SDK launch the app. */
    boolean onNotificationOpened(NotificationInfo info);

    /** @return true if the listener handled the button; false lets the SDK launch the app. */
    boolean onNotificationForegroundAction(NotificationInfo info, NotificationActionButtonInfo buttonInfo);

    void onNotificationBackgroundAction(NotificationInfo info, NotificationActionButtonInfo buttonInfo);

    void onNotificationDismissed(NotificationInfo info);
}
