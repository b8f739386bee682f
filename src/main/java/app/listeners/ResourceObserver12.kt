/*
 * A LiveData observer that routes each emitted value by kind. Kind 0 and the default branch read
 * the value as a Resource and use its status to drive a progress bar and a screen update. Kind 1
 * passes the raw value to a stored function. After a success, kind 0 reloads the discussion thread
 * and the default branch hands the pages to the studies-pages screen, which also shows a generic
 * dialog on error.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import retrofit2.Response

class ResourceObserver12(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                // A null emission does nothing; a non-null value that is not a Resource throws
                // ClassCastException here.
                val resource = value as Resource<*>?

                if (resource != null) {
                    val status = resource.status
                    when (status) {
                        Status.LOADING -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            // The outer try catches failures in hiding the bar or casting data.
                            // The inner try makes sure a failing loadDiscussionThread still lets
                            // the response be logged.
                            try {
                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                    View.GONE
                                // The response is only logged; the screen is refreshed by
                                // reloading the thread, not from this data.
                                val response: Response<*>? = resource.data as Response<*>?
                                try {
                                    activity.loadDiscussionThread()
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                                Log.d("LMS Discussion post Read Status Response:", response.toString())
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> Unit
                    }
                }
            }
            1 -> {
                // Only the function's arity is checked at runtime, because generic parameter types
                // are erased.
                val onLoadHandler = target as (Any?) -> Unit
                onLoadHandler.invoke(value)
            }
            else -> {
                val activity = target as CanvasStudiesPagesActivity
                val resource = value as Resource<*>?

                if (resource != null) {
                    val status = resource.status
                    when (status) {
                        Status.LOADING -> {
                            activity.dataStudiesBinding.centerProgressBarStudy.getRoot().visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            try {
                                activity.dataStudiesBinding.centerProgressBarStudy.getRoot().visibility =
                                    View.GONE
                                // A null data field reaches showPages as null, and a data value of
                                // the wrong type is caught and logged by the surrounding try.
                                val response: StudiesPagesCanvasBean? = resource.data as StudiesPagesCanvasBean?
                                activity.showPages(response)
                                Log.d("LMS Pages Response:", response.toString())
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            // Unlike kind 0, an error here also shows a generic error dialog.
                            DialogUtils.showGenericErrorDialog(activity)
                            activity.dataStudiesBinding.centerProgressBarStudy.getRoot().visibility =
                                View.GONE
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
