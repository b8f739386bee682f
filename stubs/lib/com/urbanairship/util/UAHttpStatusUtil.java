// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.util;

public final class UAHttpStatusUtil {

    private UAHttpStatusUtil() {
    }

    /** True for 2xx status codes. */
    public static boolean inSuccessRange(int statusCode) {
        return statusCode >= 200 && statusCode <= 299;
    }
}
