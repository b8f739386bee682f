/*
 * Routes a dialog button press to one of four screen-specific handlers, chosen by the action code
 * fixed at construction, with the pressed button index selecting the step inside that handler.
 * Code 0 cancels a pending JavaScript dialog result, code 1 opens the to-do or event creation
 * screen from the calendar, code 2 acts on a discussion reply popup, and any other code offers
 * camera capture, gallery pick or closing for a group post. The untyped target is cast to the type
 * each code expects, so the caller must pair every code with the matching object or the cast
 * throws ClassCastException.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.JsResult
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class DialogActionClickListener(
    private val target: Any,
    private val action: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Any button cancels the result, so the page sees the JavaScript dialog as
                // dismissed whatever index was pressed.
                val result = target as JsResult
                result.cancel()
            }
            1 -> {
                val activity = target as CanvasCalenderActivity
                when (which) {
                    0 -> {
                        // Only courses whose course code is non-null and non-empty are listed, and
                        // a null course list leaves this list empty. Each kept course becomes a
                        // CustomCourseDetails built from its id as a string, an empty string, its
                        // name twice and false.
                        val courseDetailsList: ArrayList<CustomCourseDetails> =
                            arrayListOf<CustomCourseDetails>().apply {
                                activity.canvasUserCourses?.forEach {
                                    if (it.courseCode
                                            .isNullOrEmpty()
                                                .not()
                                    ) {
                                        add(CustomCourseDetails(it.id.toString(), "", it.name, it.name, false))
                                    }
                                }
                            }
                        // The course list and the three maps go in one Bundle that is merged into
                        // the intent, while the token, title, date, course id and back label are
                        // added as separate extras.
                        Intent(activity, CanvasCreateCalendarToDoActivity::class.java).let {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("CourseDetailsList", courseDetailsList)
                            bundle.putSerializable("HashMap", activity.courseMap)
                            bundle.putSerializable("HashMapSection", activity.sectionMap)
                            bundle.putSerializable("HashMapCourseIndex", activity.courseIndexMap)
                            it.putExtras(bundle)
                            it.putExtra(
                                Constants.CANVAS_AUTH_TOKEN,
                                activity.authToken,
                            )
                            it.putExtra("CourseTitle", activity.courseTitle)
                            it.putExtra("SelectedDate", activity.selectedDate)
                            it.putExtra(Constants.COURSE_ID, activity.courseId)
                            it.putExtra(Constants.BACK_TITLE, activity.getString(R.string.back))
                            // REORDER_TO_FRONT brings an existing instance of the target screen
                            // forward in the task instead of stacking a second copy.
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            // Goes through the activity's course launcher, so the result reaches
                            // whatever callback that launcher was registered with.
                            activity.courseLauncher.launch(it)
                        }
                    }
                    1 -> {
                        // Builds the same filtered course list as the to-do branch.
                        val courseDetailsList: ArrayList<CustomCourseDetails> =
                            arrayListOf<CustomCourseDetails>().apply {
                                activity.canvasUserCourses?.forEach {
                                    if (it.courseCode
                                            .isNullOrEmpty()
                                                .not()
                                    ) {
                                        add(CustomCourseDetails(it.id.toString(), "", it.name, it.name, false))
                                    }
                                }
                            }
                        Intent(activity, CanvasCreateCalendarEventsActivity::class.java).let {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("CourseDetailsList", courseDetailsList)
                            bundle.putSerializable("HashMap", activity.courseMap)
                            bundle.putSerializable("HashMapSection", activity.sectionMap)
                            bundle.putSerializable("HashMapCourseIndex", activity.courseIndexMap)
                            it.putExtras(bundle)
                            it.putExtra(
                                Constants.CANVAS_AUTH_TOKEN,
                                activity.authToken,
                            )
                            it.putExtra("CourseTitle", activity.courseTitle)
                            it.putExtra(Constants.COURSE_ID, activity.courseId)
                            it.putExtra("SelectedDate", activity.selectedDate)
                            // The event screen also receives the user type, which the to-do branch
                            // does not send.
                            it.putExtra("user_type", activity.userType)
                            it.putExtra(Constants.BACK_TITLE, activity.getString(R.string.back))
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            // Uses the calendar launcher rather than the course launcher, then
                            // dismisses the dialog explicitly.
                            activity.calendarLauncher.launch(it)
                        }
                        dialog?.dismiss()
                    }
                }
            }
            2 -> {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                when (which) {
                    0 -> {
                        // Button 0 marks the entry read, hides the popup and logs the read action,
                        // while buttons 1 and 2 only hide the popup.
                        activity.markEntryRead(true)
                        activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                        OmnitureTrack.trackAction("canvas:discussionsreply:read")
                    }
                    1 -> {
                        activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }
                    2 -> {
                        activity.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }
                }
            }
            else -> {
                val activity = target as CanvasGroupDiscussionCreatePostActivity
                when (which) {
                    0 -> {
                        // Button 0 captures a photo only once camera permission is held; otherwise
                        // it requests camera and storage access with request code 0 and does not
                        // start the camera on this click.
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.CAMERA,
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                ),
                                0,
                            )
                        } else {
                            // toastMsg starts as the literal text Null and is replaced only by an
                            // exception message, so that text is what the toast shows when no app
                            // can handle ACTION_IMAGE_CAPTURE.
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                                var toastMsg = "Null"
                                if (this.resolveActivity(activity.packageManager) != null) {
                                    // Create the File where the photo should go
                                    try {
                                        // The created file and its name are stored on the activity
                                        // before the camera starts, so both are in place when the
                                        // capture result arrives.
                                        activity.photoFile = activity.createImageFile()
                                        activity.cameraFileName = activity.photoFile!!.name
                                        // Continue only if the file was successfully created
                                        activity.photoFile?.also { photoFile ->
                                            val photoURI: Uri =
                                                FileProvider.getUriForFile(
                                                    activity,
                                                    "edu.fenvefen.mobile.android.fileprovider",
                                                    photoFile,
                                                )
                                            // getUriForFile throws unless the authority matches a
                                            // provider declared for the app; the read flag grants
                                            // URI access to the app that receives the intent.
                                            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            this.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                            // The capture result returns to the activity's
                                            // onActivityResult under CAPTURE_IMAGE_REQUEST.
                                            activity.startActivityForResult(
                                                this,
                                                activity.CAPTURE_IMAGE_REQUEST,
                                            )
                                        }
                                        // Because apply is inline, this return exits onClick
                                        // itself and skips the toast below once the camera has
                                        // been started.
                                        return
                                    } catch (e: Exception) {
                                        // Any failure while creating the file or URI lands here; a
                                        // null message becomes the text null in the toast.
                                        toastMsg = "${e.message}"
                                    }
                                }
                                Toast.makeText(
                                    activity.baseContext,
                                    toastMsg,
                                    Toast.LENGTH_LONG,
                                ).show()
                            }
                        }
                    }
                    1 -> {
                        Intent(Intent.ACTION_PICK).apply {
                            this.type = "*/*"
                            activity.startActivityForResult(this, activity.GALLERY_PICK_REQUEST)
                        }
                    }
                    2 -> {
                        activity.finish()
                    }
                }
            }
        }
    }
}
