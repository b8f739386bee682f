/*
 * Uploads one file to a server as a multipart form and hands the result to the post-creation
 * screen. run() sends the request with execute(), which blocks the calling thread until the
 * response arrives. On success it stores the returned URL on the activity and posts a toast and an
 * image insertion to the UI thread. It also marks the file as attached. A quota message, a failed
 * status or any exception ends in the upload error dialog.
 */
package app.listeners

import android.util.Log

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils

import java.io.File

import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class FileUploadTask2(
    val fileName: String,
    val sourceFile: File,
    val serverUrl: String,
    val activity: CanvasCreatePostActivity
) :
    Runnable {

    override fun run() {
        try {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "uploaded_file",
                    fileName,
                    sourceFile.asRequestBody()
                )
                .build()

            val request = Request.Builder()
                .url(serverUrl)
                .post(requestBody)
                .build()

            // use closes the response on every path, including the early returns.
            activity.okHttpClient.newCall(request).execute().use { response ->

            if (response.isSuccessful) {
                // When the server reports the quota message, run() stops here with the dialog,
                // before the body is read or any activity state changes.
                if (response.message.equals("file size exceeds quota", true)) {
                    DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
                    return
                }
                val string = response.body!!.string()
                val jsonObject = JSONObject(string)
                // If the key is missing, getString throws, and the catch block below handles it.
                val fileUrl = jsonObject.getString(Constants.THUMB_NAIL_IMAGE_URL)
                activity.uploadedFileUrl = fileUrl

                activity.runOnUiThread(
                    ToastRunnable2(activity, "File has been attached successfully")
                )
                activity.hideUploadProgress()
                activity.isFileAttached = true

                activity.runOnUiThread(
                    ImageInsertRunnable(
                        activity, jsonObject, fileName
                    )
                )
            } else {
                if (response.message.equals("file size exceeds quota", true)) {
                    DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
                    return
                }

                activity.hideUploadProgress()
                Log.e("File upload", "failed")

                DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
            }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("File upload", "failed")
            activity.hideUploadProgress()
            // Every exception, whether from the network, the body or the JSON, shows this same
            // quota text.
            DialogUtils.showCanvasUploadErrorDialog(activity, "File size exceeds quota")

        }
    }
}
