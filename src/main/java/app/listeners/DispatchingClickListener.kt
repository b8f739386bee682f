/*
 * Single click handler shared by several screens. The integer kind picks one branch, and that
 * branch casts target to the screen type it expects before acting on it. Any kind outside 0 to 9
 * is handled as the ID card tab.
 */
package app.listeners

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.ui.tabs.IdCardTab
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack

import java.io.File

// kind selects which screen's click handling runs on target
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a kind paired with a target of another type throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Opens the document center page in the activity's in-app browser, then records the
            // analytics state.
            0 -> {
                val a = target as AdmissionsActivity
                a.openInAppBrowser("https://dms.school.example", "Document Center")
                OmnitureTrack.trackState("Admissions: document-center: in-app-browser")
            }
            1 -> {
                val a = target as CanvasAssignmentSubmissionActivity
                // Without camera permission, the click only asks for it with request code 0 and
                // does not open the camera, so the user must click again after granting.
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                            a, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        , 0
                    )
                } else {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity is null when no installed app handles image capture, and
                    // that case ends in a toast.
                    if (takePictureIntent.resolveActivity(a.packageManager) != null) {
                        val photoFile: File?
                        try {
                            // The file is kept on the activity before launch because, with
                            // EXTRA_OUTPUT, the camera app writes the photo into this file instead
                            // of returning it.
                            photoFile = a.createImageFile()
                            a.photoFile = photoFile

                            // The authority string must match a FileProvider declared in the app
                            // manifest, or getUriForFile throws IllegalArgumentException and the
                            // catch below shows it.
                            val photoUri = FileProvider.getUriForFile(
                                a,
                                "edu.fenvefen.mobile.android.fileprovider", photoFile!!
                            )
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            a.startActivityForResult(takePictureIntent, a.cameraRequestCode)
                        } catch (ex: Exception) {
                            // Any failure from file creation, URI building or launch ends here as
                            // a long toast showing the exception message.
                            Toast.makeText(a.baseContext, ex.message.toString(), Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(a.baseContext, "Null", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
            // Clears the event title. The also block runs even when text is null, so the clear
            // button is hidden in every case.
            2 -> (target as CanvasCreateCalendarToDoActivity).dataBindingNewCalendarEvents
                .eventsTitleEditTxt.text?.clear()
                .also { (target).dataBindingNewCalendarEvents.btnClear.visibility = View.GONE }
            3 -> {
                val a = target as CanvasCreatePostActivity
                val builder =
                    AlertDialog.Builder(a)
                builder.setTitle("Choose an item")
                val items = arrayOf<CharSequence?>(
                    "Take Photo",
                    "Choose from Gallery",
                    "Cancel"
                )
                // Choices go to MediaSourceDialogListener with mode 0, and the order of the three
                // labels gives the index that listener receives.
                builder.setItems(items, MediaSourceDialogListener(a, 0))
                builder.create().show()
                // uploadImage is set as soon as the chooser shows, before any item is picked,
                // Cancel included.
                a.uploadImage = true
            }
            // Calls setSubscript on the group discussion editor, which must already be set because
            // !! throws on null.
            4 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setSubscript()
            5 -> {
                val a = target as CanvasEditReplyPostActivity
                val builder =
                    AlertDialog.Builder(a)
                builder.setTitle("Choose an item")
                val items = arrayOf<CharSequence?>(
                    "Take Photo",
                    "Choose from Gallery",
                    "Cancel"
                )
                // Same chooser as kind 3, but choices go to CanvasDialogClickListener with mode 1.
                builder.setItems(items,CanvasDialogClickListener(a,1))
                builder.create().show()
                a.uploadImage = true
            }
            6 -> (target as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setOutdent()
            7 -> {
                val a = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val topicDescription = a.topicDescription
                // Shows the topic description in FormatedWebViewActivity and passes an empty
                // parent message ID.
                val postBody = Intent(
                    a,
                    FormatedWebViewActivity::class.java
                )
                postBody.putExtra(
                    Constants.FORMATTED_BODY,
                    topicDescription
                )
                postBody.putExtra(
                    Constants.PARENT_MESSAGE_ID,
                    ""
                )
                a.startActivity(postBody)
                // Called after startActivity so the new screen slides up while this one stays
                // still.
                a.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_anim
                )
            }
            8 -> (target as CanvasModulesActivity).onBackPressed()
            9 -> (target as InappNotificationsListActivity).viewModel.retry()
            else -> {
                // ACTION_DIAL only opens the dialer with the fixed number filled in, and the user
                // still places the call.
                val t = target as IdCardTab
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:9-8-8")
                t.startActivity(dialIntent)
            }
        }
    }
}
