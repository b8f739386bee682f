/*
 * Observes LiveData values and dispatches on `kind` to decide what `target` is. Kind 0 treats
 * `target` as a function and passes every value to it unchanged, which lets a lambda act as this
 * observer. Kind 1 handles a discussion read-status result: it clears the stored read-status
 * preference and reloads the discussion threads. Any other kind handles a discussion topic delete:
 * on success it returns RESULT_OK to the caller and closes the screen, and on error it shows a
 * dialog.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

class CanvasResultObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // At runtime the cast checks only that `target` is a one-argument function,
                // because the parameter types are erased. Anything else throws ClassCastException.
                val myObserver = target as (Any?) -> Unit
                myObserver.invoke(value)
                return
            }
            1 -> {
                val activity = target as CanvasDiscussionEntriesActivity
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Status.LOADING -> activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                        View.VISIBLE
                    Status.SUCCESS -> {
                        try {
                            activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                                View.GONE
                            val response = resource.data as Response<*>?
                            try {
                                // The preference key is removed first and the threads are reloaded
                                // second. A failure in either is traced and printed, and the
                                // response is still logged.
                                Preferences.removeKey(PreferenceKeys.CANVAS_READ_STATUS.toString())
                                activity.loadDiscussionThreads()
                            } catch (e: Throwable) {
                                Util.trace("DiscussionThreadLayout data error : $e")
                                e.printStackTrace()
                            }
                            Log.d(
                                "LMS Discussion Read Status Response:",
                                response.toString()
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        activity.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility =
                            View.GONE
                    }
                    else -> {}
                }
                return
            }
            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // Unlike kind 1, this cast does not accept null, so a null value throws here.
                val resource = value as Resource<*>
                val response =resource.data as Response<*>?
                if (response == null && resource.status == Status.SUCCESS)
                    return
                when (resource.status) {
                    Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                        View.VISIBLE
                    Status.SUCCESS -> {
                        try {
                            Log.d("Discussion topic delete Response:", response.toString())
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                            // An empty Intent with RESULT_OK tells the calling screen that the
                            // delete succeeded, and then this screen closes.
                            activity.setResult(Activity.RESULT_OK, Intent())
                            activity.finish()
                        } catch (e: Throwable) {
                            // Failures here are traced only, with no stack trace printed.
                            Util.trace("Serious error : $e")
                        }
                    }
                    Status.ERROR -> {
                        activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                            View.GONE
                        // On error the spinner is hidden and the generic error dialog is shown,
                        // and the screen stays open.
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                    else -> {}
                }
                return
            }
        }
    }
}
