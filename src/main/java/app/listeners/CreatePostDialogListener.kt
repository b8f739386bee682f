/*
 * Handles button clicks for two kinds of dialog through one listener, and target is cast according
 * to kind. For kind 0 it is the post-creation activity whose video source picker is showing. For
 * any other kind it is a JavaScript dialog result, which the click cancels. The cast runs on every
 * click, so a target of the wrong type for its kind throws ClassCastException.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.JsResult

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity

// kind selects the dialog served: 0 = video source picker, otherwise a JavaScript dialog result
class CreatePostDialogListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as CanvasCreatePostActivity
                when (which) {
                    0 -> {
                        // Button 0 asks for camera and storage permission when camera is not yet
                        // granted, and opens the video picker only once it is. Request code 0
                        // comes back in the activity's permission callback. Button 1 closes the
                        // activity, and other indexes do nothing.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ActivityCompat.requestPermissions(
                                    activity,
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    0
                                )
                            } else {
                                val selectFromLibrary = Intent(Intent.ACTION_PICK)
                                selectFromLibrary.type = "video/*" // intent type is set to video
                                activity.startActivityForResult(
                                    selectFromLibrary,
                                    activity.REQUEST_GALLERY
                                )
                            }
                    }

                    1 -> activity.finish()
                }
            }

            else -> {
                val result = target as JsResult
                result.cancel()
            }
        }
    }
}
