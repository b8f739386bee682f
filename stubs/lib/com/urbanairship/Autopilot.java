// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Host-side take-off hook. The application names its Autopilot subclass in the manifest:
//   <meta-data android:name="com.urbanairship.autopilot" android:value="<class name>" />
// and automaticTakeOff(context) instantiates it, asks it for the config and takes off.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class Autopilot {

    /** Manifest meta-data key holding the Autopilot class name. */
    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /** The options to take off with; null means default options. */
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    /** Called once UAirship is ready. */
    public void onAirshipReady(UAirship airship) {
    }

    /**
     * Takes off with the Autopilot named in the application's manifest meta-data.
     *
     * @return true if flying afterwards, false when the manifest names no Autopilot.
     * @throws IllegalStateException if the named class cannot be created as an Autopilot.
     */
    public static boolean automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return true;
        }
        String className = readAutopilotClassName(context);
        if (className == null) {
            UALog.v("No %s meta-data in the manifest", AUTOPILOT_MANIFEST_KEY);
            return false;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create autopilot " + className, e);
        }
        takeOff(context, autopilot);
        return true;
    }

    /** Takes off with the given Autopilot: its options, then its onAirshipReady. */
    public static void takeOff(Context context, Autopilot autopilot) {
        AirshipConfigOptions options = autopilot.createAirshipConfigOptions(context);
        UAirship.takeOff(context, options, autopilot::onAirshipReady);
    }

    @SuppressWarnings("deprecation")
    private static String readAutopilotClassName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
