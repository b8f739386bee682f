/*
 * Answers a WebView PermissionRequest from the app's runtime permissions. If the first requested
 * resource is video capture and CAMERA is not held, it asks the user for camera, storage and audio
 * permissions. grantHeldResources then grants the requested resources whose permission is already
 * held, and denies the request when there are none.
 */
package app.listeners

import android.content.pm.PackageManager
import android.util.Log
import android.webkit.PermissionRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity

class PermissionGrantRunnable(val request: PermissionRequest, val activity:CanvasCommonInAppBrowserActivity) :
    Runnable {

    override fun run() {
        // Only the first resource is checked: a request listing audio before video skips the
        // permission prompt, and an empty resource array throws here.
        if ((PermissionRequest.RESOURCE_VIDEO_CAPTURE == request.resources[0])) {
            if (ContextCompat.checkSelfPermission(
                    activity.applicationContext,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("---", String.format("PERMISSION REQUEST %s GRANTED", request.origin.toString()))
            } else {
                Log.d("---", "ELSE")
                // requestPermissions returns at once, so the grant below uses the permissions held
                // before the user answers.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                    ),
                    activity.PERMISSION_REQUEST_CODE
                )
            }
        } else {
            Log.d("---", request.resources.toString())
        }

        grantHeldResources()
    }

    private fun grantHeldResources() {
        // Only video and audio capture can be granted. For example, with video and audio requested
        // and only CAMERA held, just video is granted.
        val granted = request.resources.filter { resource ->
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> hasPermission(android.Manifest.permission.CAMERA)
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> hasPermission(android.Manifest.permission.RECORD_AUDIO)
                else -> false
            }
        }
        // The request is always answered exactly once, by either a grant or a deny.
        if (granted.isNotEmpty()) request.grant(granted.toTypedArray()) else request.deny()
    }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity.applicationContext, permission) == PackageManager.PERMISSION_GRANTED

}
