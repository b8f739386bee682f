// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// A posted notification: the push it shows plus its notification id and tag.
package com.urbanairship.push;

public class NotificationInfo {

    private final PushMessage message;
    private final int notificationId;
    private final String notificationTag;

    public NotificationInfo(PushMessage message, int notificationId, String notificationTag) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    @Override
    public String toString() {
        return "NotificationInfo{id=" + notificationId + ", tag=" + notificationTag + ", message=" + message + "}";
    }
}
