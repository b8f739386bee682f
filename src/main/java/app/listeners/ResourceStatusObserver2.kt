/*
 * Handles LiveData Resource emissions for three screens, chosen by kind, and casts target to the
 * matching activity. Kind 0 follows a discussion read-status request: it toggles the progress bar,
 * and on success it clears the cached read status and reloads the entries. Kind 1 follows
 * calendar-event creation: it shows or hides progress, and on success it returns RESULT_OK with a
 * snackbar message and closes the screen. Other kinds follow a post read-status request and also
 * close with RESULT_OK on success. Loading shows progress, and error hides it; kind 1 also shows a
 * generic error dialog.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasCreateCalendarEventsBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import retrofit2.Response

class ResourceStatusObserver2(val target: BaseActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(objectResource: Any?) {
        when (kind) {
            0 -> run {
            val thiz = target as CanvasDiscussionEntriesActivity
            val response = objectResource as Resource<*>?
            when (response?.status) {
                Status.SUCCESS -> {
                    try {
                        thiz.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                            View.GONE
                        // The response body is only logged, and nothing reads it.
                        val data: Response<*>? = response.data as Response<*>?
                        try {
                            // The cached read-status key is removed before refreshEntries runs. A
                            // failure in either step is traced and caught, so the log line below
                            // still runs.
                            Preferences.removeKey(
                                PreferenceKeys.CANVAS_READ_STATUS.toString()
                            )
                            thiz.refreshEntries()
                        } catch (e: Throwable) {
                            Util.trace("DiscussionThreadLayout data error : $e")
                            e.printStackTrace()
                        }
                        Log.d("LMS Discussion Read Status Response:", data.toString())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    thiz.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                        View.GONE
                }
                Status.LOADING -> {
                    thiz.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                        View.VISIBLE
                }
                // A null resource or null status leaves the screen unchanged.
                null -> {
                }
            }
            }
            1 -> run {
            val thiz = target as CanvasEditCalendarTodoActivity
            // This cast does not allow null, so a null emission throws here.
            val response = objectResource as Resource<*>
            val createCalendarEventsResponse =
                response.data as CanvasCreateCalendarEventsBean?
            if (createCalendarEventsResponse != null || response.status != Status.SUCCESS) {
                when (response.status) {
                    Status.SUCCESS -> {
                        thiz.hideProgressBar()
                        try {
                            Log.d(
                                "Create Calender Events Response:",
                                createCalendarEventsResponse.toString()
                            )
                            val intent = Intent()
                            // The caller receives the snackbar text and duration through the
                            // result Intent.
                            intent.putExtra(Constants.SNAKEBAR_MESSAGE, thiz.successMsg)
                            intent.putExtra(
                                Constants.SNAKEBAR_MESSAGE_DURATION,
                                thiz.snakeDuration
                            )
                            thiz.setResult(Activity.RESULT_OK, intent)
                            thiz.doneTapped = false
                            thiz.finish()
                        } catch (ex: Throwable) {
                            Util.trace("Serious error : $ex")
                        }
                    }
                    Status.ERROR -> {
                        thiz.hideProgressBar()
                        thiz.doneTapped = false
                        DialogUtils.showGenericErrorDialog(thiz)
                    }
                    Status.LOADING -> {
                        thiz.showProgressBar()
                    }
                }
            } else {
                return
            }
            }
            else -> run {
            val thiz = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
            val response = objectResource as Resource<*>?
            when (response?.status) {
                Status.SUCCESS -> {
                    try {
                        thiz.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                            View.GONE
                        // The body is cast only for the log that runs after finish.
                        val data: Response<*>? = response.data as Response<*>?
                        thiz.setResult(Activity.RESULT_OK, Intent())
                        thiz.finish()
                        Log.d(
                            "LMS Discussion post Read Status Response:",
                            data.toString()
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                    thiz.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                        View.GONE
                }
                Status.LOADING -> {
                    thiz.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                        View.VISIBLE
                }
                null -> {
                }
            }
            return
            }
        }
    }
}
