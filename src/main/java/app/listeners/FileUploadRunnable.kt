/*
 * Uploads a local file as a multipart form to a server URL and shows the result on the post
 * activity that owns the HTTP client. The MIME type is guessed from the file extension and the
 * request runs synchronously. A successful JSON reply supplies the thumbnail URL, sets the attach
 * flag and hands the parsed object to InsertImageRunnable on the UI thread. Any exception while
 * building, sending or parsing hides the progress bar and shows a failure message.
 */
package app.listeners

import android.util.Log
import android.webkit.MimeTypeMap

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class FileUploadRunnable(private val activity: CanvasGroupDiscussionCreatePostActivity,
                         private val sourceFile: File,
                         private val uploadedFileName: String,
                         private val serverUrl: String):Runnable {
        override fun run() {
            // Example: a path ending in photo.png gives extension png and, where the platform
            // knows it, image/png. A path with no extension gives no MIME type.
            val mimeType = activity.let {
                val extension = MimeTypeMap.getFileExtensionFromUrl(sourceFile.path)
                if (extension != null) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                } else
                    null
            }

            // A missing type is only logged; the upload still goes ahead with no content type on
            // the file part.
            if (mimeType == null) {
                Log.e("file error", "Not able to get mime type")
            }
            try {
                val requestBody =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "uploaded_file",
                            uploadedFileName,
                            sourceFile.asRequestBody(mimeType?.toMediaTypeOrNull())
                        )
                        .build()
                val request = Request.Builder().url(serverUrl).post(requestBody).build()
                // execute blocks this thread until the reply arrives, and use closes the response
                // whether the branches below finish or throw.
                activity.client.newCall(request).execute().use { response ->

                if (!response.isSuccessful) {
                    // The quota message is checked on both failed and successful responses, and in
                    // either case only the upload error dialog is shown.
                    if (response.message.equals("file size exceeds quota", ignoreCase = true)) {
                        DialogUtils.showCanvasUploadErrorDialog(
                            activity,
                            response.message
                        )
                    } else {
                        activity.hideProgressBar()
                        Log.e("File upload", "failed")
                        activity.showMessage("File uploading failed")
                    }
                } else {
                    if (response.message.equals("file size exceeds quota", ignoreCase = true)) {
                        DialogUtils.showCanvasUploadErrorDialog(
                            activity,
                            response.message
                        )
                    } else {
                        // If the body is absent, is not JSON or lacks the thumbnail key, the
                        // exception is caught below and reported as a failed upload.
                        val json = response.body?.string()
                        val jObject = json?.let { JSONObject(it) }
                        activity.thumbnailUrl =
                            jObject!!.getString(Constants.THUMB_NAIL_IMAGE_URL)
                        activity.showMessage("File has been attached successfully")
                        activity.hideProgressBar()
                        activity.imageAttachStatus = true
                        // Image insertion is posted to the UI thread only after the thumbnail URL
                        // and attach flag are set.
                        activity.runOnUiThread(
                            InsertImageRunnable(
                                activity,
                                jObject,
                                uploadedFileName
                            )
                        )
                    }
                }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("File upload", "failed")
                activity.hideProgressBar()
                activity.showMessage("File uploading failed")
            }
        }
}
