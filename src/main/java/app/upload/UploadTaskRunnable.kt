/*
 * Runs one of three jobs, casting its four untyped constructor arguments according to mode. The
 * Airship branch performs the job and passes its result to a consumer. Both upload branches guess
 * a MIME type from the file path. They then post the file as a multipart form part named
 * uploaded_file to the URL in extra with a blocking OkHttp call, and report the outcome to the
 * owning screen.
 */
package app.upload

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.util.Consumer
import app.listeners.InsertImageRunnable2
import app.tasks.ViolationOrAttachmentTask
import com.urbanairship.AirshipComponent
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.job.JobInfo
import com.urbanairship.job.JobResult
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

// mode 0 runs an Airship job, 1 uploads a group discussion attachment, any other mode uploads a reply message attachment.
class UploadTaskRunnable(private val target: Any?, private val primary: Any?, private val secondary: Any?, private val extra: Any?, private val mode: Int) : Runnable {

    /**
     * execute() blocks until the server answers, so the upload modes must run off the main thread.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val t = target as AirshipComponent
                val p = primary as UAirship
                val s = secondary as JobInfo
                val e = extra as Consumer<JobResult?>
                // The job runs on whatever thread runs this runnable, and its result is logged
                // before being handed to the consumer.
                val result = t.onPerformJob(p, s)
                UALog.v("Finished: %s with result: %s", s, result)
                e.accept(result)
            }
            1 -> {
                val t = target as CanvasGroupDiscussionCreatePostFacultyActivity
                val p = primary as File
                // secondary is the file name sent in the form part, and extra is the upload URL.
                val s = secondary as String
                val e = extra as String

                // For example, a path ending in report.pdf gives the extension pdf and, from the
                // platform table, application/pdf. A path with no known extension leaves mimeType
                // null.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(p.path)
                var mimeType: String? = null
                if (fileExtension != null) {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                }
                // Here a null MIME type is only logged, and the upload still goes ahead with a
                // null media type.
                if (mimeType == null) {
                    Log.e("file error", "Not able to get mime type")
                }
                try {
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("uploaded_file", s, p.asRequestBody(mimeType?.toMediaTypeOrNull()))
                        .build()
                    val request: Request = Request.Builder().url(e).post(requestBody).build()
                    val response = t.client.newCall(request).execute()
                    if (response.isSuccessful) {
                        // A successful response whose status message matches the quota text,
                        // ignoring case, is treated as an error and shown in a dialog.
                        if (!response.message.equals("file size exceeds quota", ignoreCase = true)) {
                            // string() reads the whole body. The JSON must hold the thumbnail URL
                            // key, or getString throws into the catch below.
                            val responseBody = response.body!!.string()
                            val resObject = JSONObject(responseBody)
                            t.thumbnailUrl = resObject.getString(Constants.THUMB_NAIL_IMAGE_URL)
                            t.showMessage("File has been attached successfully")
                            t.hideProgressBar()
                            t.imageAttachStatus = true
                            // The parsed response and the file name are handed to
                            // InsertImageRunnable2 on the UI thread.
                            t.runOnUiThread(InsertImageRunnable2(t, resObject, s))
                        } else {
                            DialogUtils.showCanvasUploadErrorDialog(t, response.message)
                            response.close()
                        }
                    } else {
                        // After close, the status message is still readable and decides between
                        // the generic failure message and the quota dialog.
                        response.close()
                        if (!response.message.equals("file size exceeds quota", ignoreCase = true)) {
                            t.hideProgressBar()
                            Log.e("File upload", "failed")
                            t.showMessage("File uploading failed")
                        } else {
                            DialogUtils.showCanvasUploadErrorDialog(t, response.message)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e("File upload", "failed")
                    t.hideProgressBar()
                    t.showMessage("File uploading failed")
                }
            }
            else -> {
                val t = target as CanvasReplyMessageActivity
                val p = primary as File
                val s = secondary as String
                val e = extra as String

                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(p.path)
                var mimeType: String? = null
                if (fileExtension != null) {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                }
                // In the reply branch a missing MIME type stops the upload entirely: only a log
                // line is written and no spinner is shown.
                if (mimeType == null) {
                    Log.e("file error", "Not able to get mime type")
                } else {
                    // The spinner is shown on the main thread before the upload starts.
                    Handler(Looper.getMainLooper()).post { t.showProgress() }
                    try {
                        val requestBody: RequestBody = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("uploaded_file", s, p.asRequestBody(mimeType.toMediaTypeOrNull()))
                            .build()
                        val request: Request = Request.Builder().url(e).post(requestBody).build()
                        val response = t.okHttpClient.newCall(request).execute()
                        if (response.isSuccessful) {
                            val responseBody = response.body!!.string()
                            val resObject = JSONObject(responseBody)
                            t.showMessage("File has been attached successfully")
                            // The id from the server's JSON is added to attachmentIds, and getInt
                            // throws into the catch if the key is missing.
                            t.attachmentIds.add(resObject.getInt(Constants.ID))
                            // The follow-up task is posted to the main thread with the uploaded
                            // file and mode 1.
                            Handler(Looper.getMainLooper()).post(ViolationOrAttachmentTask(t, p, 1))
                        } else {
                            response.close()
                            Log.e("File upload", "failed")
                            t.showMessage("File uploading failed")
                            // The spinner shown before the upload is hidden on the main thread on
                            // each failure path, here and in the catch.
                            Handler(Looper.getMainLooper()).post { t.hideProgress() }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Log.e("File upload", "failed")
                        t.showMessage("File uploading failed")
                        Handler(Looper.getMainLooper()).post { t.hideProgress() }
                    }
                }
            }
        }
    }
}
