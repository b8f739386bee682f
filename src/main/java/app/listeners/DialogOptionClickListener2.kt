/*
 * Turns a tapped dialog item into an action on one of three activities: type picks the activity
 * and position picks the item. For type 0 the items mark every entry read, edit the topic, or ask
 * to delete it. Types 1 and 2 share a media menu. Position 0 takes a photo after a camera
 * permission check, 1 opens a picker, and 2 closes the screen. Positions outside 0 to 2 do
 * nothing. Before the camera opens, the target file is stored in the activity's photoFile, so the
 * activity holds it when the result arrives under its request code.
 */
package app.listeners

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * Dialog option listener shared by several activities; [type] selects which activity handles the option.
 */
class DialogOptionClickListener2(
    val activity: BaseActivity, val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, position: Int) {
        when (type) {
            // Position 0 marks all entries read, 1 opens the topic editor, and 2 shows the delete
            // confirmation.
            0 -> with(activity as CanvasDiscussionPostEntriesRepliesTreeActivity) {
                when (position) {
                    0 -> {
                        // The provider hands back the view model this activity already holds, if
                        // there is one.
                        disussionThreadListViewModel =
                            ViewModelProvider(
                                this,
                                ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
                            )[DiscussionsViewModelCanvasLMS::class.java]
                        // courseId and topicId are nullable and must be set, because !! throws on
                        // null. ActivityResourceObserver4 with 1 receives the result.
                        disussionThreadListViewModel.getDiscussionAllEntriesForcedReadAPI(
                            bearerAuthToken!!, courseId!!, topicId!!, true
                        ).observe(this, ActivityResourceObserver4(this, 1))
                        // The popup closes as soon as the request starts, not when it completes.
                        dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                        OmnitureTrack.trackAction("canvas:discussionsreply:allread")
                    }

                    1 -> {
                        launchEditTopic()
                        dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }

                    2 -> {
                        // Unlike positions 0 and 1, this branch leaves the popup layout visible.
                        showDeleteTopicConfirmDialog()
                    }
                }
            }

            1 -> with(activity as CanvasGroupDiscussionCreatePostFacultyActivity) {
                when (position) {
                    0 -> {
                        // Without CAMERA, both permissions are requested with request code 0, and
                        // no capture starts. The user has to pick the option again after granting.
                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this, arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 0
                            )
                        } else {
                            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // The toast shows the literal text "Null" when no app handles image
                            // capture. After an exception it shows the exception message, which
                            // becomes "null" when that message is absent.
                            var message = "Null"
                            if (captureIntent.resolveActivity(packageManager) != null) {
                                try {
                                    // The file is created first so its File and name are on the
                                    // activity before the camera app starts.
                                    val imageFile = createImageFile()
                                    photoFile = imageFile
                                    cameraFileName = imageFile.name
                                    if (photoFile != null) {
                                        // getUriForFile throws IllegalArgumentException when the
                                        // authority or path is not configured for the provider.
                                        // The catch below turns that into a toast.
                                        val photoURI: Uri =
                                            FileProvider.getUriForFile(
                                                this,
                                                "edu.fenvefen.mobile.android.fileprovider",
                                                photoFile!!
                                            )
                                        // The URI permission flag lets the camera app use the
                                        // content URI. EXTRA_OUTPUT tells it to write the full
                                        // image into that file.
                                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                        startActivityForResult(captureIntent, CAPTURE_IMAGE_REQUEST)
                                    }
                                    // This return skips the toast once the capture path has run.
                                    return
                                } catch (e: Exception) {
                                    message = e.message.toString()
                                }
                            }
                            Toast.makeText(baseContext, message, Toast.LENGTH_LONG).show()
                        }
                    }

                    1 -> {
                        val galleryIntent = Intent(Intent.ACTION_PICK)
                        galleryIntent.type = "*/*"
                        startActivityForResult(galleryIntent, GALLERY_PICK_REQUEST)
                    }

                    2 -> {
                        finish()
                    }
                }
            }

            else -> with(activity as CanvasReplyMessageActivity) {
                // The camera flow matches type 1, except that no cameraFileName is set and
                // captureImageRequest is the request code.
                when (position) {
                    0 -> {
                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this, arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 0
                            )
                        } else {
                            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            var message = "Null"
                            if (captureIntent.resolveActivity(packageManager) != null) {
                                try {
                                    val imageFile = createImageFile()
                                    photoFile = imageFile
                                    // If createImageFile returned null, imageFile!! throws a
                                    // NullPointerException, which the catch turns into a toast.
                                    val photoURI: Uri =
                                        FileProvider.getUriForFile(
                                            this,
                                            "edu.fenvefen.mobile.android.fileprovider",
                                            imageFile!!
                                        )
                                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                    startActivityForResult(captureIntent, captureImageRequest)
                                    return
                                } catch (e: Exception) {
                                    message = e.message.toString()
                                }
                            }
                            Toast.makeText(baseContext, message, Toast.LENGTH_LONG).show()
                        }
                    }

                    1 -> {
                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to content that
                        // can be opened as a stream. The chooser lets the user pick the app.
                        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
                        fileIntent.type = "*/*"
                        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        try {
                            startActivityForResult(
                                Intent.createChooser(fileIntent, "Select a File"),
                                filePickRequest
                            )
                        } catch (e: ActivityNotFoundException) {
                            // This toast appears when no activity can take the intent, and nothing
                            // is started.
                            Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    2 -> {
                        finish()
                    }
                }
            }
        }
    }
}
