/*
 * Uploads one file as a multipart form post for the reply editor and passes the server's JSON
 * reply to the editor. run makes a blocking call through the activity's OkHttp client, so it must
 * run off the main thread, and its UI work is posted back with runOnUiThread. A successful upload
 * stores the thumbnail URL, marks the image as attached and queues an EditorMediaRunnable; every
 * other outcome ends in an upload error dialog.
 */
package app.listeners

import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.richeditor.EditorMediaRunnable
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

class FileUploadRunnable2(val activity: CanvasEditReplyPostActivity,
                          val sourceFile: File, val uploadedFileName: String, val serverUrl: String) : Runnable {
    override fun run() {
        // If no extension or MIME type can be found, the upload still goes ahead with a part that
        // has no content type.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(sourceFile.path)
        val mime = fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        if (mime == null) {
            Log.e("file error", "Not able to get mime type")
        }
        try {
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploaded_file", uploadedFileName, sourceFile.asRequestBody(
                    if (mime != null) mime.toMediaTypeOrNull() else null))
                .build()
            val request: Request = Request.Builder()
                .url(serverUrl)
                .post(requestBody)
                .build()
            // execute blocks until the server answers or the call throws.
            val response = activity.client.newCall(request).execute()
            if (response.isSuccessful) {
                // A success whose status message matches the quota text, ignoring case, counts as
                // a failure and falls through to the error dialog.
                if (!response.message.equals("file size exceeds quota", ignoreCase = true)) {
                    val jsonObject = JSONObject(response.body!!.string())
                    activity.thumbnailUrl = jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL)
                    activity.runOnUiThread {
                        Toast.makeText(activity, "File has been attached successfully",
                            Toast.LENGTH_LONG).show()
                    }
                    activity.hideProgress()
                    activity.imageAttachStatus = true
                    activity.runOnUiThread(
                        EditorMediaRunnable(activity, jsonObject, uploadedFileName,
                            1))
                    // Returning early skips the close and error dialog below; string() has already
                    // read the body.
                    return
                }
            } else {
                // When a failed response carries the quota message, hideProgress is not called
                // here.
                if (!response.message.equals("file size exceeds quota", ignoreCase = true)) {
                    activity.hideProgress()
                    Log.e("File upload", "failed")
                }
            }
            response.close()
            // The dialog shows the server's status message as it stands.
            DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("File upload", "failed")
            activity.hideProgress()
            // Any exception, including bad JSON or a missing thumbnail key, shows the quota
            // message rather than the real cause.
            DialogUtils.showCanvasUploadErrorDialog(activity, "File size exceeds quota")
        }
    }
}
