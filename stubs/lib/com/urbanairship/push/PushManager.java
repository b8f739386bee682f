// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Push state and listeners. Since no push service runs here, pushes, notification opens,
// button actions and dismissals are handed in through the deliver* methods, which do what the
// SDK does when the push service or the notification tray reports them.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.PrivacyManager;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.notifications.NotificationChannelCompat;
import com.urbanairship.push.notifications.NotificationChannelRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {

    /** Channel used when the config names none. */
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    private final UAirship airship;
    private final Context context;
    private final NotificationChannelRegistry channelRegistry;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
    private volatile NotificationListener notificationListener;
    private volatile boolean userNotificationsEnabled;

    /** @param context application context, or null to keep everything in memory. */
    public PushManager(UAirship airship, Context context) {
        this.airship = airship;
        this.context = context;
        this.channelRegistry = new NotificationChannelRegistry(context);
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    /** Off by default; while off, pushes are still received but no notification is posted. */
    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void addPushListener(PushListener listener) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public NotificationChannelRegistry getNotificationChannelRegistry() {
        return channelRegistry;
    }

    /**
     * Handles a received push. A notification is posted when user notifications are enabled and
     * the push has an alert. Then every PushListener gets onPushReceived(message, posted) and, if
     * posted, the NotificationListener gets onNotificationPosted(info).
     * Pushes are dropped while the privacy manager has FEATURE_PUSH disabled.
     *
     * @return the posted notification, or null when none was posted.
     */
    public NotificationInfo deliverPush(PushMessage message) {
        if (!airship.getPrivacyManager().isEnabled(PrivacyManager.FEATURE_PUSH)) {
            UALog.v("Push feature disabled, dropping push: %s", message);
            return null;
        }
        NotificationInfo info = null;
        String alert = message.getAlert();
        if (userNotificationsEnabled && alert != null && !alert.isEmpty()) {
            info = new NotificationInfo(message, nextNotificationId.getAndIncrement(), null);
            postNotification(info);
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, info != null);
        }
        NotificationListener listener = notificationListener;
        if (info != null && listener != null) {
            listener.onNotificationPosted(info);
        }
        return info;
    }

    /**
     * The user tapped the notification: cancels it and calls onNotificationOpened; when that
     * returns false (or there is no listener) the app's launch activity is started. Then the
     * push's deep link action ("^d"), if any, goes to UAirship.deliverDeepLink.
     *
     * @return what the listener returned (false without a listener).
     */
    public boolean deliverNotificationOpened(NotificationInfo info) {
        cancelNotification(info);
        NotificationListener listener = notificationListener;
        boolean handled = listener != null && listener.onNotificationOpened(info);
        if (!handled) {
            launchApp();
        }
        ActionValue deepLink = info.getMessage().getActions().get(PushMessage.DEEP_LINK_ACTION);
        if (deepLink != null && deepLink.getString() != null) {
            airship.deliverDeepLink(deepLink.getString());
        }
        return handled;
    }

    /**
     * The user pressed a notification action button: cancels the notification, then calls
     * onNotificationForegroundAction (launching the app when it returns false) if the button is
     * a foreground one, otherwise onNotificationBackgroundAction.
     */
    public void deliverNotificationAction(NotificationInfo info, NotificationActionButtonInfo buttonInfo) {
        cancelNotification(info);
        NotificationListener listener = notificationListener;
        if (buttonInfo.isForeground()) {
            boolean handled = listener != null && listener.onNotificationForegroundAction(info, buttonInfo);
            if (!handled) {
                launchApp();
            }
        } else if (listener != null) {
            listener.onNotificationBackgroundAction(info, buttonInfo);
        }
    }

    /** The user dismissed the notification. */
    public void deliverNotificationDismissed(NotificationInfo info) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationDismissed(info);
        }
    }

    private void postNotification(NotificationInfo info) {
        if (context == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
        AirshipConfigOptions config = airship.getAirshipConfigOptions();
        String channelId = config.notificationChannel != null ? config.notificationChannel : DEFAULT_NOTIFICATION_CHANNEL;
        if (channelRegistry.getNotificationChannel(channelId) == null) {
            channelRegistry.createNotificationChannel(
                    new NotificationChannelCompat(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = config.notificationIcon != 0 ? config.notificationIcon : context.getApplicationInfo().icon;
        if (icon == 0) {
            icon = android.R.drawable.ic_dialog_info;
        }
        PushMessage message = info.getMessage();
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentText(message.getAlert())
                .setAutoCancel(true);
        String title = message.getExtra(PushMessage.EXTRA_TITLE);
        if (title != null) {
            builder.setContentTitle(title);
        }
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.notify(info.getNotificationTag(), info.getNotificationId(), builder.build());
            }
        } catch (RuntimeException e) {
            UALog.v("Unable to post notification %s: %s", info, e);
        }
    }

    private void cancelNotification(NotificationInfo info) {
        if (context == null) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(info.getNotificationTag(), info.getNotificationId());
        }
    }

    private void launchApp() {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            UALog.v("No launch activity for %s", context.getPackageName());
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException e) {
            UALog.v("Unable to launch app: %s", e);
        }
    }
}
