/*
 * Handles Resource state changes for four screens. It switches on kind and casts target to the
 * matching activity or, for kind 1, to a plain function that receives the raw payload. The
 * branches load course data after an instructor lookup, close a post-creation screen with a
 * snackbar message as its result, or start a web view after an access-token ping. Unlike
 * ResourceLoadingObserver, the activity branches cast payload to a non-null Resource, so a null
 * emission throws there instead of being skipped.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/** Observer shared by several activities; [kind] selects how a [Resource] state change is handled. */
class ResourceStateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(payload: Any?) {
        when (kind) {
            0 -> {
                val it = target as CanvasCourseMenuActivity
                val resource = payload as Resource<*>

                val loadData = resource.data as InstructorsBean?
                when (resource.status) {
                    Status.LOADING ->
                        Log.d(it.logTag, "fetching instructor API")
                    // ERROR still calls loadCourseData, so the menu loads even though no
                    // instructor name was set.
                    Status.ERROR -> {
                        it.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                        it.loadCourseData()
                        Log.d(it.logTag, "Error on fetching instructor info")
                    }
                    // A SUCCESS with null data skips the whole block, including loadCourseData.
                    Status.SUCCESS ->
                        loadData?.let { info ->
                            if (info.errorData == null) {
                                // Takes the first instructor of each entry's list; later entries
                                // overwrite earlier ones. An empty list is skipped, and null
                                // instructorsData throws at the !!, which is not caught.
                                for ((_, sampleInstructorList) in info.instructorsData!!) {
                                    val selectedInstructor = sampleInstructorList.firstOrNull() ?: continue
                                    it.instructorName = selectedInstructor.fullName
                                }
                            } else {
                                Log.d(it.logTag, "Error on fetching instructor info:" + info.errorData?.message!!)
                            }
                            // This runs after either inner branch, so a response carrying
                            // errorData still leads to loading course data.
                            it.loadCourseData()
                        }
                }
            }

            1 -> {
                val callback = target as (Any?) -> Unit

                callback.invoke(payload)
            }

            2 -> {
                val it = target as CanvasGroupDiscussionCreatePostFacultyActivity
                val resource = payload as Resource<*>

                // The guard below drops one case only: a SUCCESS with null data does nothing, so
                // it neither hides the progress bar nor clears postPending.
                val data = resource.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                if (data != null || resource.status != Status.SUCCESS) {
                    when (resource.status) {
                        Status.LOADING ->
                            it.showProgressBar()

                        Status.SUCCESS -> {
                            it.hideProgressBar()
                            try {
                                Log.d("Create post Response:", data.toString())
                                // The message and duration go back under the same extra keys that
                                // ActivityResultRefresher reads to build its snackbar.
                                val intent = Intent()
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE, it.successMsg)
                                intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, it.snakeDuration)
                                it.setResult(Activity.RESULT_OK, intent)
                                // postPending is cleared both here on SUCCESS and on ERROR below,
                                // and in each case before the activity closes or shows its dialog.
                                it.postPending = false
                                it.finish()
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }

                        Status.ERROR -> {
                            it.hideProgressBar()
                            it.postPending = false
                            DialogUtils.showGenericErrorDialog(it)
                        }
                    }
                }
            }

            else -> {
                val it = target as CommonWebViewActivity
                val resource = payload as Resource<*>

                val loadData = resource.data as PingAccessTokenBean?
                when (resource.status) {
                    Status.LOADING ->
                        it.dataBindingCommonWebView.commonWebProgressBar.visibility = View.VISIBLE

                    // ERROR also calls initWebView, so the page opens without a token result. A
                    // SUCCESS with null data, by contrast, opens nothing.
                    Status.ERROR -> {
                        it.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                        it.initWebView()
                    }

                    Status.SUCCESS ->
                        // Token values are not written to the log
                        if (loadData != null) {
                            it.initWebView()
                        }
                }
            }
        }
    }
}
