/*
 * Handles a three-item attach dialog on the faculty post screen. Item 0 creates a new image file
 * from the activity and hands it to the camera through a FileProvider URI. Item 1 opens a picker
 * for any file type, and item 2 closes the activity. Both launches answer through the activity's
 * request codes, so the activity receives the captured or picked result.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity

import java.io.File

class CanvasCreatePostFacultyAttachDialogListener(private val activity: CanvasCreatePostFacultyActivity) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            0 -> {

                // Without camera permission, this branch only requests camera and storage
                // permission with request code 0. No capture starts from this call.
                if (ContextCompat.checkSelfPermission(this.activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this.activity, arrayOf(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            0)
                } else {

                    val strt: String
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity is null when no app can handle image capture, which leads to
                    // the "Null" toast below.
                    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                        try {
                            val photoFile: File?
                            activity.cameraImageFile = activity.createImageFile()
                            activity.cameraImageName = activity.cameraImageFile!!.name
                            photoFile = activity.cameraImageFile
                            if (photoFile != null) {
                                // The authority string must match a FileProvider declared in the
                                // app manifest, or getUriForFile throws and the catch below shows
                                // the exception text.
                                val photoURI = FileProvider.getUriForFile(
                                        activity,
                                        "edu.fenvefen.mobile.android.fileprovider",
                                        photoFile)
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // EXTRA_OUTPUT makes the camera write the full image to the file's
                                // URI instead of returning a thumbnail.
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                activity.startActivityForResult(takePictureIntent, activity.cameraRequestCode)
                            }
                        } catch (e: Exception) {
                            strt = e.toString()
                            Toast.makeText(activity.baseContext, strt, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        strt = "Null"
                        Toast.makeText(activity.baseContext, strt, Toast.LENGTH_LONG).show()
                    }
                }
            }
            1 -> {
                var videoIntent = Intent(Intent.ACTION_PICK)
                videoIntent.type = "*/*"
                activity.startActivityForResult(videoIntent, activity.pickFileRequestCode)
            }
            2 -> activity.finish()
        }
    }
}
