// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Registers notification channels in memory and, on API 26+, with the NotificationManager.
package com.urbanairship.push.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationChannelRegistry {

    private final Context context;
    private final Map<String, NotificationChannelCompat> channels = new ConcurrentHashMap<>();

    /** @param context may be null; channels are then only kept in memory. */
    public NotificationChannelRegistry(Context context) {
        this.context = context;
    }

    public void createNotificationChannel(NotificationChannelCompat channel) {
        channels.put(channel.getId(), channel);
        if (context != null && Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel.toNotificationChannel());
            }
        }
    }

    /** The channel registered under {@code id}, or null. */
    public NotificationChannelCompat getNotificationChannel(String id) {
        return id == null ? null : channels.get(id);
    }
}
