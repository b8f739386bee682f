// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// The SDK singleton. takeOff creates it once; shared() returns it (taking off on first use if
// the host has not done so yet).
package com.urbanairship;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class UAirship {

    /** Called once the SDK is ready. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static final Object LOCK = new Object();
    private static final List<OnReadyCallback> pendingCallbacks = new ArrayList<>();
    private static volatile UAirship sharedAirship;

    private final Context applicationContext;
    private final AirshipConfigOptions configOptions;
    private final PrivacyManager privacyManager;
    private final PushManager pushManager;
    private final Contact contact;
    private volatile DeepLinkListener deepLinkListener;

    private UAirship(Context applicationContext, AirshipConfigOptions configOptions) {
        this.applicationContext = applicationContext;
        this.configOptions = configOptions;
        this.privacyManager = new PrivacyManager();
        this.pushManager = new PushManager(this, applicationContext);
        this.contact = new Contact(this.configOptions);
    }

    public static void takeOff(Context context, AirshipConfigOptions options) {
        takeOff(context, options, null);
    }

    /**
     * Creates the singleton and then calls {@code readyCallback} and any callbacks queued with
     * shared(OnReadyCallback). Ignored (with a log line) when already flying.
     *
     * @param context may be null (everything then stays in memory: no notifications, no intents)
     * @param options null for default options
     */
    public static void takeOff(Context context, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        UAirship airship;
        List<OnReadyCallback> callbacks;
        synchronized (LOCK) {
            if (sharedAirship != null) {
                UALog.v("takeOff ignored: already flying");
                return;
            }
            Context appContext = context == null ? null : context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }
            airship = new UAirship(appContext, options != null ? options : new AirshipConfigOptions.Builder().build());
            sharedAirship = airship;
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        UALog.v("Took off with %s", airship.configOptions);
        if (readyCallback != null) {
            readyCallback.onAirshipReady(airship);
        }
        for (OnReadyCallback callback : callbacks) {
            callback.onAirshipReady(airship);
        }
    }

    /**
     * The singleton. If nobody has taken off yet, takes off with the application's autopilot
     * (manifest meta-data "com.urbanairship.autopilot"), or with default options when there is none.
     */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship != null) {
            return airship;
        }
        Context app = currentApplication();
        if (app != null) {
            Autopilot.automaticTakeOff(app);
        }
        if (sharedAirship == null) {
            takeOff(app, null);
        }
        return sharedAirship;
    }

    /** Calls {@code callback} now if flying, otherwise once takeOff has run. */
    public static void shared(OnReadyCallback callback) {
        UAirship airship;
        synchronized (LOCK) {
            airship = sharedAirship;
            if (airship == null) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.onAirshipReady(airship);
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    /** Drops the singleton and queued callbacks, so the next takeOff starts fresh (for tests). */
    public static void land() {
        synchronized (LOCK) {
            sharedAirship = null;
            pendingCallbacks.clear();
        }
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Contact getContact() {
        return contact;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public DeepLinkListener getDeepLinkListener() {
        return deepLinkListener;
    }

    public void setDeepLinkListener(DeepLinkListener deepLinkListener) {
        this.deepLinkListener = deepLinkListener;
    }

    /**
     * Routes a deep link: the DeepLinkListener gets it first; if there is none or it returns
     * false, an ACTION_VIEW intent for the link, limited to this app's package, is started.
     *
     * @return true if the listener handled the link or the intent was started.
     */
    public boolean deliverDeepLink(String deepLink) {
        DeepLinkListener listener = deepLinkListener;
        if (listener != null && listener.onDeepLink(deepLink)) {
            return true;
        }
        if (applicationContext == null || deepLink == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(applicationContext.getPackageName());
        try {
            applicationContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            UALog.v("No activity for deep link %s", deepLink);
            return false;
        }
    }

    // The running Application, found through ActivityThread (set up on devices and by Robolectric).
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
