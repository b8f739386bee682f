@file:JvmName("DeviceRootCheck")

package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.os.Build
import java.io.File

/** Where the su binary and the superuser apps of rooted Android devices are found. */
private val ROOT_PATHS = arrayOf(
    "/system/app/Superuser.apk",
    "/system/app/SuperSU.apk",
    "/sbin/su",
    "/system/bin/su",
    "/system/xbin/su",
    "/system/xbin/daemonsu",
    "/system/bin/failsafe/su",
    "/system/sd/xbin/su",
    "/data/local/su",
    "/data/local/bin/su",
    "/data/local/xbin/su",
    "/su/bin/su"
)

/**
 * True when the device looks rooted: the system was signed with test keys, or an su binary or a
 * superuser app is present in one of the usual places. The splash stops the app's start when this
 * returns true.
 */
fun checkDeviceRoot(context: Context): Boolean {
    val buildTags = Build.TAGS
    if (buildTags != null && buildTags.contains("test-keys")) {
        return true
    }
    for (path in ROOT_PATHS) {
        if (File(path).exists()) {
            return true
        }
    }
    return false
}
