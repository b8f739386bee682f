/*
 * Routes each LiveData emission to one of three handlers, chosen by the integer kind fixed at
 * construction: a plain function, a post-creation screen or a session-token screen. Each branch
 * casts both target and the emitted value to the types that branch expects. The kind given to the
 * constructor must therefore match both the target object and the LiveData's value type, or
 * onChanged throws a ClassCastException. The post branch reports success to the calling screen
 * through an activity result and closes itself, while the session branch opens the returned URL in
 * the in-app browser.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * LiveData observer for short callback paths; [kind] selects which handler runs on [target].
 */
class CallbackObserver(val target: Any, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Kind 0 only forwards the value, so the target must implement the function type (Any?) ->
        // Unit. LiveDataDispatcher uses this path with FetchAllInstructors.
        when (kind) {
            0 ->
                (target as (Any?) -> Unit)(t)
            1 -> {
                val activity = target as CanvasCreatePostFacultyActivity
                // Generic arguments are erased at runtime, so this cast checks only that the value
                // is a Resource, not its item type.
                val resource = t as Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>
                val data1 = resource.data
                // A null payload returns only for SUCCESS. LOADING or ERROR emissions without
                // data still update the loading state and isPostInProgress.
                if (data1 == null && resource.status == Status.SUCCESS) {
                    return
                }
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The loading state is cleared before the try block, so it is hidden even
                        // if building the result throws.
                        activity.hideLoading()
                        try {
                            Log.d("Create post Response:", data1.toString())
                            // The caller receives the snackbar message and duration through this
                            // result intent. setResult has to run before finish for RESULT_OK to
                            // reach it.
                            val i = Intent()
                            i.putExtra(Constants.SNAKEBAR_MESSAGE, activity.snackbarMessage)
                            i.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, activity.snackbarDuration)
                            activity.setResult(Activity.RESULT_OK, i)
                            activity.isPostInProgress = false
                            activity.finish()
                        } catch (t1: Throwable) {
                            // If anything above throws, the catch only traces it. isPostInProgress
                            // may then stay true and the screen stays open.
                            Util.trace("Serious error : $t1")
                        }
                    }
                    Status.LOADING -> activity.showLoading()
                    // Unlike SUCCESS, ERROR keeps the screen open and shows a generic dialog
                    // instead of returning a result.
                    Status.ERROR -> {
                        activity.hideLoading()
                        activity.isPostInProgress = false
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                }
            }
            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // This cast is nullable, so a null emission reaches the check below and returns
                // without touching the dialog.
                val resource = t as Resource<CanvasSessionTokenBean>?
                if (resource == null) {
                    return
                }
                when (resource.status) {
                    Status.LOADING -> activity.showDialog()
                    Status.SUCCESS -> try {
                        activity.dismissDialog()
                        // Either a null data object or a null sessionUrl throws here. The catch
                        // only prints the stack trace, so the dialog is dismissed but no browser
                        // opens.
                        val sessionTokenUrl = resource.data?.sessionUrl!!
                        // The session URL carries a token, so only its arrival is logged.
                        Log.d("LMS Response:SessionTokenUrl:", "<redacted>")
                        activity.openInAppBrowser(sessionTokenUrl)
                    } catch (t1: Throwable) {
                        t1.printStackTrace()
                    }
                    // ERROR only dismisses the dialog and shows no message.
                    Status.ERROR -> activity.dismissDialog()
                }
            }
        }
    }
}
