/*
 * Uploads one file as a multipart form POST using the activity's HTTP client, blocking until the
 * server answers, so it has to run off the main thread. On success the id from the JSON reply is
 * written into the shared IntRef and an AssignmentUploadTask holding that same reference is posted
 * to the main thread. On failure or exception the activity shows an error message. Temporary
 * upload files are deleted in every outcome.
 */
package app.listeners

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.utils.Constants
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class UploadFileRunnable(
    private val uploadedFileName: String,
    private val sourceFile: File,
    private val serverUrl: String,
    private val activity: CanvasAssignmentSubmissionActivity,
    private val uploadedId: Ref.IntRef
) : Runnable {
    override fun run() {
        // Queued on the main thread before the request starts: the progress bar shows while the
        // file goes up.
        Handler(Looper.getMainLooper()).post(Runnable { activity.dataBindingView.progressBar.visibility = View.VISIBLE })
        try {
            // The file goes in the form field "uploaded_file" under the given name, with no media
            // type set on the part.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "uploaded_file",
                    uploadedFileName,
                    sourceFile.asRequestBody()
                )
                .build()

            val request = Request.Builder()
                .url(serverUrl)
                .post(requestBody)
                .build()

            // execute() is synchronous and throws on network failure, which the catch below
            // handles.
            val response = activity.client.newCall(request).execute()
            if (response.isSuccessful) {
                // A reply without an id field makes getInt throw, which also ends in the catch.
                val jsonResponse = JSONObject(response.body!!.string())
                // The IntRef is shared by reference, so the task posted next and the caller read
                // the same id.
                uploadedId.element = jsonResponse.getInt(Constants.ID)
                Handler(Looper.getMainLooper()).post(
                    AssignmentUploadTask(
                        activity, uploadedId
                    )
                )
            } else {
                // Closing releases the connection on failure; on success, reading the body with
                // string() closes it.
                response.close()
                Log.e("File upload", "failed")
                activity.showMessage("File uploading failed")
            }
            // Runs after both a successful and an unsuccessful response; the catch below also
            // cleans up when an exception is thrown.
            activity.deleteTempUploadFiles()
        } catch (e: Exception) {
            // Cleanup is repeated here because an exception skips the call in the try block.
            activity.deleteTempUploadFiles()
            e.printStackTrace()
            Log.e("File upload", "failed")
            activity.showMessage("File uploading failed")
        }
    }
}
