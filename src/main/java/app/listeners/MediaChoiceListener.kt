/*
 * Handles the options of the media dialog on the group discussion post screen. Index 0 takes a
 * photo with the camera, 1 picks an image from the gallery, and 2 closes the screen. The camera
 * option first checks the camera permission. If it is missing, the option only requests it, and
 * nothing is launched until the user chooses the option again. A captured photo is written to a
 * file that the activity creates and shares through a FileProvider URI. Results return to the
 * activity under its own request codes.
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
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

class MediaChoiceListener(private val activity: CanvasCreatePostActivityGroupDiscussion) : DialogInterface.OnClickListener {

    /** Handles the chosen option: take a photo, pick from the gallery, or close the screen */
    override fun onClick(di: DialogInterface, i: Int) {
        // The index is the position of the tapped item in the dialog, so the order of the dialog's
        // items must match these branches. Any other index does nothing.
        when(i) {
            0 -> if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Storage write permission is requested together with the camera permission, under
                // request code 0. The answer arrives in the activity's permission result callback.
                ActivityCompat.requestPermissions(activity,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0)
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // resolveActivity returns null when no installed app can capture images, and then
                // only a toast is shown.
                if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                    try {
                        // The file and its name are stored on the activity before the camera
                        // starts, because with EXTRA_OUTPUT the image is written into that file
                        // rather than returned in the result.
                        activity.photoFile = activity.createImageFile()
                        activity.cameraFileName = activity.photoFile!!.name
                        // Continue only if the File was successfully created
                        if (activity.photoFile != null) {
                            // The authority string must match a FileProvider declared in the app
                            // manifest. Otherwise getUriForFile throws, and the catch below shows
                            // the exception message.
                            val photoURI = FileProvider.getUriForFile(activity,
                                    "edu.fenvefen.mobile.android.fileprovider", activity.photoFile!!)
                            // Grants the receiving camera app access to the content URI.
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            activity.startActivityForResult(takePictureIntent, activity.CAPTURE_IMAGE_REQUEST)
                        }
                    } catch (ex: Exception) {
                        Toast.makeText(activity.baseContext, ex.message, Toast.LENGTH_LONG).show()
                    }

                } else {
                    Toast.makeText(activity.baseContext, "Null", Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                // ACTION_PICK with an image MIME type lets the user choose an existing image. The
                // choice comes back under GALLERY_PICK_REQUEST.
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.type = "image/*"
                activity.startActivityForResult(pickIntent, activity.GALLERY_PICK_REQUEST)
            }
            2 -> activity.finish()
        }
    }
}
