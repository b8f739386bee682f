/*
 * Handles the first step of attaching a file to a message reply, showing and hiding the activity's
 * progress indicator. When the server returns an upload URL, it starts the actual file upload on a
 * new background thread. The whole handler runs inside data?.apply, so an update whose data is
 * null is ignored, even for loading or error states.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import app.upload.UploadTaskRunnable
import java.io.File

class ReplyMessageUploadStepOneObserver(private val activity: CanvasReplyMessageActivity, private val filePath: String) : Observer<Any> {
    override fun onChanged(it: Any?) {
        val resource = it as Resource<Any>
        val data = resource.data as UploadFilesStepOneBean?

        data?.apply {

            when (resource.status) {

                Status.LOADING -> {

                    activity.showProgress()


                }

                Status.SUCCESS -> {


                    activity.hideProgress()

                    try {

                        Log.d("Upload Step one Response:", data.toString())

                        if (data.uploadUrl != null) {

                            // The !! cannot fail here because of the null check just above.
                            val uploadUrl = data.uploadUrl!!
                            // The path is taken as given, and whether the file exists is not
                            // checked before the upload starts.
                            val file = File(filePath)



                            val jsonThread2 = Thread(
                                UploadTaskRunnable(
                                    activity,
                                    file,
                                    "Canvas-Android",
                                    uploadUrl,
                                    2
                                )
                            )
                            // The thread is started and not joined, so onChanged returns at once
                            // and the upload finishes independently of this observer. A success
                            // with no uploadUrl hides the progress indicator and uploads nothing.
                            jsonThread2.start()


                        }


                    } catch (e: Throwable) {

                        Util.trace("Serious error : $e")


                    }
                }

                Status.ERROR -> {


                    activity.hideProgress()
                    DialogUtils.showGenericErrorDialog(activity)


                }

                else -> { }


            }
        }

    }
}
