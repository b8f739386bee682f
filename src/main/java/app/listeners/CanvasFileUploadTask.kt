/*
 * Uploads one file as a multipart form post to the given server URL with the activity's OkHttp
 * client and reports the outcome on the activity. The MIME type is guessed from the file's
 * extension, and the synchronous call blocks whatever thread runs this Runnable. On success the
 * JSON body supplies a thumbnail URL, the activity is marked uploaded, and an ImageInsertTask
 * built from the parsed response is posted to the UI thread.
 */
package app.listeners

import android.util.Log
import android.webkit.MimeTypeMap

import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class CanvasFileUploadTask(private val activity: CanvasCreatePostFacultyActivity, private val sourceFile: File, private val uploadedFileName: String, private val serverUrl: String)  : Runnable {

    override fun run() {
        // An unknown or missing extension leaves mimeType null, and the part is then sent with no
        // content type; the upload still goes ahead.
        val fileExt = MimeTypeMap.getFileExtensionFromUrl(sourceFile.path)
        val mimeType: String?
        if (fileExt != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
        } else {
            mimeType = null
        }
        if (mimeType == null) {
            Log.e("file error", "Not able to get mime type")
        }

        try {
            val okHttpClient = activity.okHttpClient //get client Object
            //create the Request body Object
            val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uploaded_file", uploadedFileName, sourceFile.asRequestBody(if (mimeType != null) mimeType.toMediaTypeOrNull() else null))
                    .build()
            val request = Request.Builder().url(serverUrl).post(requestBody).build()

            // use closes the response on every path, including the early return.
            okHttpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                // The reason phrase, not the body, is compared ignoring case. A successful
                // response with a matching phrase shows the quota dialog and stops before the body
                // is read.
                if(response.message.equals("file size exceeds quota", true)){
                    DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
                    return
                }
                val stringResponse = response.body!!.string()
                val jsonResponse = JSONObject(stringResponse)
                // A body that is not JSON, or that lacks the thumbnail key, throws here and ends
                // in the catch below, which reports failure.
                activity.thumbImageUrl = jsonResponse.getString(Constants.THUMB_NAIL_IMAGE_URL)
                val snakeBarMessage = "File has been attached successfully"
                activity.showSnakeBar(snakeBarMessage)
                //Show snakebar after success, dismiss progressbar
                activity.hideProgressBar()
                activity.uploadStatus = true
                activity.runOnUiThread(ImageInsertTask(activity, jsonResponse, uploadedFileName))
            }else{
                if(response.message.equals("file size exceeds quota", true)){
                    DialogUtils.showCanvasUploadErrorDialog(activity, response.message)
                }else{
                    activity.hideProgressBar()
                    Log.e("File upload", "failed")
                    val snakeBarMessage = "File uploading failed"
                    activity.showSnakeBar(snakeBarMessage)
                }
            }
            }
        } catch (anfe: Exception) {
            anfe.printStackTrace()
            Log.e("File upload", "failed")
            activity.hideProgressBar()
            val snakeBarMessage = "File uploading failed"
            activity.showSnakeBar(snakeBarMessage)
        }
    }
}
