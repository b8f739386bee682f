/*
 * Routes the choice made in a media-source dialog. Kind 0 expects a CanvasCreatePostActivity and
 * any other kind a CanvasEditReplyPostActivity; item 0 goes to the camera, item 1 to the gallery,
 * and item 2 closes the screen. On the new-post camera path, the code checks the permission,
 * creates a file, shares it through FileProvider and gives its URI to the camera app. Items other
 * than 0 to 2 do nothing.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity

// kind selects which activity the target is; which is the chosen dialog item
class MediaSourceDialogListener(val target: BaseActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This authority is passed to FileProvider.getUriForFile and has to equal the provider
        // authority declared in the app manifest, or that call throws.
        val fileProvider : String = "edu.fenvefen.mobile.android.fileprovider"
        when (this.kind) {
            0 -> {
                val canvasCreatePostActivity = this.target as CanvasCreatePostActivity
                when (which) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without camera permission, this tap
                    // only requests CAMERA and WRITE_EXTERNAL_STORAGE under request code 0 and
                    // opens no camera.
                    0 -> if (ContextCompat.checkSelfPermission(canvasCreatePostActivity, Manifest.permission.CAMERA) != 0) {
                        ActivityCompat.requestPermissions(canvasCreatePostActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                    } else {
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // resolveActivity returns null when no installed app handles image
                        // capture; in that case only a toast appears.
                        if (takePictureIntent.resolveActivity(canvasCreatePostActivity.packageManager) != null) {
                            try {
                                // The photo file and its name are stored on the host before the
                                // camera starts. Any exception from here to the launch ends in a
                                // toast showing the exception message.
                                canvasCreatePostActivity.imageFile = canvasCreatePostActivity.createImageFile()
                                canvasCreatePostActivity.imageFileName = canvasCreatePostActivity.imageFile!!.name
                                if (canvasCreatePostActivity.imageFile != null) {
                                    val uri = FileProvider.getUriForFile(canvasCreatePostActivity, fileProvider, canvasCreatePostActivity.imageFile!!)
                                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // EXTRA_OUTPUT asks the camera app to write the full image to
                                    // this content URI, and the read grant goes with the intent;
                                    // the result returns under cameraCaptureRequest.
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                    canvasCreatePostActivity.startActivityForResult(takePictureIntent, canvasCreatePostActivity.cameraCaptureRequest)
                                }
                            } catch (e: Exception) {
                                Toast.makeText(canvasCreatePostActivity.baseContext, e.message.toString(), Toast.LENGTH_LONG).show()
                            }
                        } else {
                            Toast.makeText(canvasCreatePostActivity.baseContext, "Null", Toast.LENGTH_LONG).show()
                        }
                    }

                    // The gallery item opens the image picker directly, without a camera check.
                    1 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        canvasCreatePostActivity.startActivityForResult(intent, canvasCreatePostActivity.galleryPickRequest)
                    }

                    2 -> canvasCreatePostActivity.finish()
                }
            }

            else -> {
                val canvasEditReplyPostActivity = this.target as CanvasEditReplyPostActivity
                when (which) {
                    0 -> canvasEditReplyPostActivity.openCamera()
                    1 -> {
                        val intent2 = Intent(Intent.ACTION_PICK)
                        intent2.type = "video/*"
                        // The edit screen's gallery item picks videos rather than images and
                        // reuses galleryPickRequest.
                        canvasEditReplyPostActivity.startActivityForResult(intent2, canvasEditReplyPostActivity.galleryPickRequest)
                    }

                    2 -> canvasEditReplyPostActivity.finish()
                }
            }
        }
    }

}
