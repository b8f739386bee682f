// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Minimal logger: formats the message and writes it to logcat at verbose level.
package com.urbanairship;

import android.util.Log;

import java.util.IllegalFormatException;

public final class UALog {

    public static final String TAG = "UALib";

    private UALog() {
    }

    /** Logs a verbose message; {@code message} is a {@link String#format} pattern when args are given. */
    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
