// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// A notification channel description that can be turned into a platform NotificationChannel.
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;

public class NotificationChannelCompat {

    private final String id;
    private final CharSequence name;
    private final int importance;

    /** @param importance a NotificationManager(Compat).IMPORTANCE_* value. */
    public NotificationChannelCompat(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }

    /** The platform channel (API 26+). */
    public NotificationChannel toNotificationChannel() {
        return new NotificationChannel(id, name, importance);
    }

    @Override
    public String toString() {
        return "NotificationChannelCompat{id=" + id + ", name=" + name + ", importance=" + importance + "}";
    }
}
