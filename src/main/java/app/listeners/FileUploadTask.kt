/*
 * Uploads one local file as a multipart form post and records the id the server assigns on the
 * message screen. run() makes a blocking network call, so it is meant for a worker thread, and it
 * posts its UI steps to the main looper. Progress is shown before the request. After it, either a
 * preview task is posted on success or progress is hidden on failure.
 */
package app.listeners

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.utils.Constants
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class FileUploadTask(val activity: CanvasCreateMessageActivity, val sourceFile: File, val uploadedFileName: String, val serverUrl: String) : Runnable {

    override fun run() {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(sourceFile.path)
        // If no extension or MIME type is found, run() logs and returns before showing progress or
        // sending anything; for example, a path ending in notes.pdf yields pdf, which maps to the
        // PDF MIME type.
        val mimeType = fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: run {
            Log.e("file error", "Not able to get mime type")
            return
        }

        Handler(Looper.getMainLooper()).post(ShowProgressRunnable(activity))
        try {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploaded_file", uploadedFileName, sourceFile.asRequestBody(mimeType.toMediaTypeOrNull()))
                .build()
            val request = Request.Builder()
                .url(serverUrl)
                .post(requestBody)
                .build()
            val response = activity.client.newCall(request).execute()
            if (response.isSuccessful) {
                val jsonObject = JSONObject(response.body!!.string())
                activity.showMessage("File has been attached successfully")
                // A missing or non-integer id throws JSONException, which is handled by the catch
                // below.
                val fileId = jsonObject.getInt(Constants.ID)
                activity.attachmentId.add(fileId)
                Handler(Looper.getMainLooper()).post(AttachmentPreviewTask(activity, sourceFile))
            } else {
                response.close()
                Log.e("File upload", "failed")
                activity.showMessage("File uploading failed")
                Handler(Looper.getMainLooper()).post { activity.hideProgress() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("File upload", "failed")
            activity.showMessage("File uploading failed")
            Handler(Looper.getMainLooper()).post { activity.hideProgress() }
        }

    }

}
