package upload

import android.util.Log
import android.webkit.MimeTypeMap

import app.listeners.InsertMediaRunnable
import app.listeners.ToastRunnable

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * Second upload step of an attachment on the group post screen: [file] goes to the presigned
 * [uploadUrl] as multipart field "uploaded_file" named [fileName]; the returned thumbnail URL is
 * inserted into the editor on the UI thread. [kind] 1 (the only one callers pass) is that screen.
 * execute() blocks, so this runs on a background thread.
 */
class UploadRunnable(
    private val target: Any,
    private val file: File,
    private val fileName: String,
    private val uploadUrl: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as CanvasCreatePostActivityGroupDiscussion
                val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
                val mimeType = if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null
                // An unknown type is only logged; the part is then sent without a content type.
                if (mimeType == null) {
                    Log.e("file error", "Not able to get mime type")
                }
                try {
                    val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("uploaded_file", fileName, file.asRequestBody(mimeType?.toMediaTypeOrNull()))
                        .build()
                    val request = Request.Builder().url(uploadUrl).post(requestBody).build()
                    val response = activity.client.newCall(request).execute()
                    if (response.message.equals("file size exceeds quota", ignoreCase = true)) {
                        activity.runOnUiThread { DialogUtils.showCanvasUploadErrorDialog(activity, response.message) }
                    } else if (response.isSuccessful) {
                        // A body that is not JSON or lacks the thumbnail key ends in the catch below.
                        val jObject = JSONObject(response.body!!.string())
                        activity.thumbnailUrl = jObject.getString(Constants.THUMB_NAIL_IMAGE_URL)
                        activity.imageAttachStatus = true
                        activity.runOnUiThread(ToastRunnable(activity, "File has been attached successfully"))
                        activity.runOnUiThread(InsertMediaRunnable(activity, jObject, fileName))
                    } else {
                        Log.e("File upload", "failed")
                        activity.runOnUiThread { activity.hideProgress() }
                        activity.runOnUiThread(ToastRunnable(activity, "File uploading failed"))
                    }
                    response.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e("File upload", "failed")
                    activity.runOnUiThread { activity.hideProgress() }
                    activity.runOnUiThread(ToastRunnable(activity, "File uploading failed"))
                }
            }
        }
    }
}
