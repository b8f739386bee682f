/*
 * Routes a dialog entry choice back to the screen it came from: the option given at construction
 * names the screen, and the entry index picks the action. On the new-message screen the entries
 * start the camera, open the image picker or close the screen. On the discussion reply tree they
 * mark the entry read or just hide its popup. On message details they reply, reply to all, mark
 * unread, forward or open a delete confirmation. Any other option treats the target as a pending
 * JavaScript dialog result and cancels it.
 */
package app.listeners

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.webkit.JsResult
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * Handler for dialog option click.
 */
class DialogOptionClickListener(target: Any, private val option: Int) :
    DialogInterface.OnClickListener {

    /**
     * The target is held as Any so one class can serve several activities and a JsResult. Each
     * branch casts it to the type its option expects, and a mismatch throws ClassCastException.
     */
    val target: Any

    init {
        this.target = target
    }

    /**
     * Handles the chosen dialog entry [which] for the screen selected by [option].
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Options 0, 1 and 2 each expect one activity type, and every other value, negatives
        // included, is handled as a JsResult.
        when (option) {
            0 -> {
                (target as CanvasCreateMessageActivity).run {
                    when (which) {
                        0 -> {
                            // Only CAMERA is checked, while the request asks for both CAMERA and
                            // WRITE_EXTERNAL_STORAGE under request code 0. When CAMERA is not
                            // granted, this click only asks for permission and starts no camera.
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.CAMERA
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    0
                                )
                            } else {
                                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // resolveActivity returns null when no installed app handles
                                // ACTION_IMAGE_CAPTURE. Starting the intent in that case would
                                // throw ActivityNotFoundException, so the null case only shows a
                                // toast.
                                if (takePictureIntent.resolveActivity(packageManager) != null) {
                                    try {
                                        // The file is stored in photoFile and its name in
                                        // cameraFileName on the activity before the camera starts.
                                        // Any exception from creating the file, building the uri
                                        // or starting the camera is caught below, and its message
                                        // is shown in a long toast.
                                        val imageFile = createImageFile()
                                        photoFile = imageFile
                                        cameraFileName = imageFile.name
                                        if (photoFile != null) {
                                            // The authority must match a FileProvider declared by
                                            // the app, and the file must lie under one of its
                                            // configured paths. Otherwise getUriForFile throws
                                            // IllegalArgumentException.
                                            val photoUri = FileProvider.getUriForFile(
                                                this,
                                                "edu.fenvefen.mobile.android.fileprovider",
                                                photoFile!!
                                            )
                                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            // EXTRA_OUTPUT asks the camera app to save the full
                                            // image at photoUri, which is backed by photoFile. The
                                            // result comes back under CAPTURE_IMAGE_REQUEST.
                                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                            startActivityForResult(takePictureIntent, CAPTURE_IMAGE_REQUEST)
                                        }
                                    } catch (e: Exception) {
                                        Toast.makeText(
                                            baseContext,
                                            e.message.toString(),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                } else {
                                    // No activity can take the picture
                                    Toast.makeText(baseContext, "Null", Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                        1 -> {
                            // Accepts any image MIME type. The chosen image comes back under
                            // GALLERY_PICK_REQUEST.
                            var photoPickerIntent = Intent(Intent.ACTION_PICK)
                            photoPickerIntent.type = "image/*"
                            startActivityForResult(photoPickerIntent, GALLERY_PICK_REQUEST)
                        }

                        2 -> {
                            // Entry 2 finishes the new-message activity itself.
                            finish()
                        }
                    }
                }
            }

            1 -> {
                (target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity).run {
                    // Entry 0 marks the entry read, hides the popup and records the action.
                    // Entries 1 and 2 only hide the popup, and any other index does nothing.
                    when (which) {
                        0 -> {
                            markEntryRead(true)
                            dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                            OmnitureTrack.trackAction("canvas:discussionsreply:read")
                        }

                        1, 2 -> {
                            dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                        }
                    }
                }
            }

            2 -> {
                (target as CanvasMessageDetailsActivity).run {
                    // Entries 0, 1 and 3 differ only in the mode string passed to
                    // launchReplyActivity. When messageDetailsResponse is null, the context name
                    // and participants are passed as null.
                    when (which) {
                        0 -> {
                            launchReplyActivity(
                                this.messageDetailsResponse?.contextName,
                                this.messageDetailsResponse?.participants,
                                "Reply"
                            )
                        }

                        1 -> {
                            launchReplyActivity(
                                this.messageDetailsResponse?.contextName,
                                this.messageDetailsResponse?.participants,
                                "ReplyAll"
                            )
                        }

                        2 -> {
                            // The snackbar and message fields are set before the mark-as-unread
                            // request starts. bearerAuthToken and conversationId must be non-null,
                            // or the !! throws NullPointerException.
                            snakeDuration = 3000
                            postType = postConversation
                            successMsg = getString(R.string.mark_as_unread_successfully)
                            failureMsg = getString(R.string.mark_as_unread_failure)
                            messagesListViewModel =
                                ViewModelProvider(
                                    this, ViewModelFactory(
                                        RetrofitClientCanvasLMS.getAPIService(), application
                                    )
                                ).get(MessageslistViewModelCanvasLMS::class.java)
                            messagesListViewModel.markedAsUnreadAPI(
                                bearerAuthToken!!, conversationId!!, "mark_as_unread"
                            ).observe(this, SwitchingObserver2(this, 2))
                        }

                        3 -> {
                            launchReplyActivity(
                                this.messageDetailsResponse?.contextName,
                                this.messageDetailsResponse?.participants,
                                "Forward"
                            )
                        }

                        4 -> {
                            try {
                                // The confirmation cannot be closed by a back press or an outside
                                // touch, so the user has to pick one of its two buttons.
                                val deleteDialog = Dialog(this)
                                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                deleteDialog.setCancelable(false)
                                deleteDialog.setCanceledOnTouchOutside(false)
                                // A transparent window background leaves only the layout's own
                                // drawing visible.
                                deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                deleteDialog.setContentView(R.layout.dialog_delete_message_deatils)
                                val cancelTV = deleteDialog.findViewById<CPTextView>(R.id.cancelTV)
                                deleteDialog.findViewById<CPTextView>(R.id.continueTV)
                                    .setOnClickListener(DeleteConversationClickListener(this, deleteDialog))
                                // Continue deletes and dismisses via
                                // DeleteConversationClickListener. Cancel is handed to
                                // DialogDismissClickListener with the same dialog.
                                cancelTV.setOnClickListener(DialogDismissClickListener(deleteDialog, 7))
                                deleteDialog.show()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        else -> return
                    }
                    // This line runs after every handled entry, including a delete dialog that
                    // failed to show. The else above returns first, so unknown entries leave the
                    // popup open.
                    dataBindingMessageDetails.popupLayout.visibility = View.GONE
                }
            }

            else -> {
                (target as JsResult).run {
                    // cancel reports the JavaScript dialog to the WebView as dismissed, so a
                    // confirm call on that page returns false.
                    cancel()
                }
            }
        }
    }

}
