// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.push;

/** Told about every push that is received. */
public interface PushListener {

    /** @param notificationPosted true if a notification was posted for the push. */
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
