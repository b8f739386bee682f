/*
 * Turns LiveData Resource updates into UI changes for several Canvas screens, choosing the handler
 * by optionOne. Each branch casts instance to the screen it serves, or for 3 to a function taking
 * the raw value, and casts data to the Resource type that screen's request yields. It then reacts
 * to LOADING, SUCCESS and ERROR, mostly by toggling a progress bar and, on success, calling back
 * into the screen. The caller fixes the pairing of optionOne and instance; a mismatch throws
 * ClassCastException on the first update.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasPagesContentBean
import edu.fenvefen.mobile.android.repository.model.ComposeMessageResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import retrofit2.Response

/**
 * One instance serves one pairing; for example ResourceObserver8(activity, 4) needs a
 * CanvasGroupDiscussionEntriesActivity and updates whose data is a Resource wrapping a Retrofit
 * Response.
 */
class ResourceObserver8(private val instance: Any, private val optionOne: Int) : Observer<Any?> {
    /**
     * Generic casts on data are unchecked: at run time only the Resource class is verified, so a
     * wrong type argument fails later, when a field such as data is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when(optionOne){
            0 -> {
                (instance as CanvasAssignmentDetailsActivity).apply {
                    // A null update is ignored and leaves the progress bar as it was.
                    when (val resource = data as Resource<CanvasGradedAssignmentListBean?>?) {
                        null -> Unit
                        else ->
                            when (resource.status) {
                                Status.SUCCESS -> {
                                    dataBindingView.commonWebProgressBar.visibility = View.GONE
                                    // data may be null here and is handed on unchecked; the bar is
                                    // hidden first, so it is gone even when binding does not
                                    // finish.
                                    bindAssignmentDetails(resource.data)
                                }
                                Status.ERROR -> {
                                    // The dialog is shown before the bar is hidden, and no retry
                                    // is started.
                                    DialogUtils.showGenericErrorDialog(this)
                                    dataBindingView.commonWebProgressBar.visibility = View.GONE
                                }
                                Status.LOADING -> {
                                    // LOADING only shows the bar; earlier content stays in place
                                    // until success or error.
                                    dataBindingView.commonWebProgressBar.visibility = View.VISIBLE
                                }
                                else -> Unit
                            }
                    }
                }
                return
            }
            1 -> {
                (instance as CanvasCreateMessageActivity).apply {
                    // Unlike the other branches this cast is to a non-null type, so a null update
                    // throws here instead of being ignored.
                    val resource = data as Resource<ComposeMessageResponseBean?>
                    val responseBean = resource.data
                    // Status is handled once the response body is present, or on an error, which
                    // never carries a body (a refused post shows the error dialog).
                    if (responseBean != null || resource.status == Status.ERROR) {
                        // A LOADING resource with no data is skipped by the check above.
                        when (resource.status) {
                            // Reached only for a LOADING resource that already carries data.
                            Status.LOADING -> {
                                showProgress()
                            }
                            Status.SUCCESS -> {
                                hideProgress()
                                try {
                                    OmnitureTrack.trackAction("canvas:message:compose")
                                    Log.d("Create message Response:", responseBean.toString())

                                    dataBindingNewMessage.failsLayout.root.visibility = View.GONE

                                    // The success message and duration go back to the launching
                                    // screen as result extras, set before finish so the caller
                                    // receives them with RESULT_OK.
                                    val intent = Intent().apply {
                                        putExtra(Constants.SNAKEBAR_MESSAGE, successMsg)
                                        putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, snakeDuration)
                                    }
                                    setResult(Activity.RESULT_OK, intent)
                                    // doneTapped is cleared on both the success and the error
                                    // path.
                                    doneTapped = false
                                    finish()
                                } catch (e: Throwable) {
                                    // Any failure in tracking or building the result is only
                                    // traced; the screen then stays open with the progress hidden.
                                    Util.trace("Serious error : $e")
                                }
                            }
                            // The error path resets state and shows a dialog but does not finish
                            // the screen.
                            Status.ERROR -> {
                                hideProgress()
                                doneTapped = false
                                DialogUtils.showGenericErrorDialog(this)
                            }
                            else -> Unit
                        }
                    }
                }
                return
            }
            2 -> {
                (instance as CanvasDiscussionPostRepliesActivity).apply {
                    val resource = data as Resource<DiscussionThreadCanvasBean?>?
                    if (resource != null) {
                        when (resource.status) {
                            Status.LOADING -> {
                                dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                            }
                            Status.SUCCESS -> {
                                // Hiding the bar comes first, so it is gone even if reading the
                                // thread fails.
                                try {
                                    dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                    val threadBean = resource.data
                                    try {
                                        // The saved list position picks one entry from the
                                        // thread's view list; for example position 3 with a
                                        // three-item list throws IndexOutOfBoundsException, which
                                        // the inner catch traces, and populateThread is skipped.
                                        val position = Preferences.getInt(PreferenceKeys.CANVAS_POSITION)
                                        // When data or its view list is null the field is set to
                                        // null and populateThread still runs.
                                        discussionThreadView = threadBean?.view?.get(position)
                                        populateThread()
                                    } catch (e: Throwable) {
                                        Util.trace("DiscussionThreadLayout data error : $e")
                                        e.printStackTrace()
                                    }
                                    // Logging runs after either outcome of the inner block, since
                                    // its errors are caught there.
                                    Log.d("LMS Discussion Response:", "" + threadBean)
                                } catch (e: Throwable) {
                                    // The outer catch covers hiding the bar and the log call.
                                    e.printStackTrace()
                                }
                            }
                            Status.ERROR -> {
                                // An error only hides the bar; no dialog or message is shown on
                                // this screen.
                                dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                }
                return
            }
            3 -> {
                (instance as (Any?) -> Unit).apply {
                    // The raw update is passed through for every status, including null, so the
                    // function must handle all of them itself.
                    invoke(data)
                }
                return
            }
            4 -> {
                (instance as CanvasGroupDiscussionEntriesActivity).apply {
                    val resource = data as Resource<Response<*>?>?
                    if (resource != null) {
                        when (resource.status) {
                            Status.LOADING -> {
                                dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.VISIBLE
                            }
                            Status.SUCCESS -> {
                                try {
                                    dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                                    // The Response is only logged; the reload below does not
                                    // depend on its contents.
                                    val response = resource.data
                                    try {
                                        // On success the thread list is loaded again; a failure
                                        // there is traced and swallowed.
                                        loadDiscussionThreads()
                                    } catch (e: Throwable) {
                                        Util.trace("DiscussionThreadLayout data error : $e")
                                        e.printStackTrace()
                                    }
                                    Log.d("LMS Discussion Read Status Response:", "" + response)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            Status.ERROR -> {
                                // Errors hide the bar without reloading, so the list keeps its
                                // previous state.
                                dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                }
                return
            }
            5 -> {
                (instance as CanvasGroupDiscussionPostEntriesRepliesTreesActivity).apply {
                    val resource = data as Resource<Response<*>?>?
                    if (resource != null) {
                        when (resource.status) {
                            Status.LOADING -> {
                                dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                            }
                            Status.SUCCESS -> {
                                try {
                                    dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                    val response = resource.data
                                    try {
                                        // On success the thread is reloaded; unlike branch 4, a
                                        // failure here is printed but not traced.
                                        loadDiscussionThread()
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                    Log.d("LMS Discussion Rate Entry Response:", "" + response)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            Status.ERROR -> {
                                // As in branch 4, an error hides the bar and nothing is reloaded.
                                dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                }
                return
            }
            else -> {
                (instance as CanvasStudiesPagesActivity).apply {
                    // This branch also receives any optionOne that is negative or above 5.
                    val resource = data as Resource<CanvasPagesContentBean?>?
                    if (resource != null) {
                        when (resource.status) {
                            Status.LOADING -> {
                                dataStudiesBinding.centerProgressBarStudy.root.visibility = View.VISIBLE
                            }
                            Status.SUCCESS -> {
                                try {
                                    dataStudiesBinding.centerProgressBarStudy.root.visibility = View.GONE
                                    val pagesContentBean: CanvasPagesContentBean? = resource.data
                                    Log.d("LMS Pages Content Response:", pagesContentBean.toString())
                                    // The bar is hidden before the intent is built. A null data
                                    // value makes the !! below throw, which is caught, so no
                                    // screen opens and the error dialog is shown.
                                    val intent =
                                        Intent(this, CanvasWebViewDetailActivity::class.java).apply {
                                            // The web view screen reads these extras by key; two
                                            // keys are plain strings rather than Constants, so
                                            // both sides must use the same literals.
                                            putExtra(
                                                Constants.COURSE_ID, courseId
                                            )
                                            putExtra(
                                                "CourseTitle",
                                                courseTitle
                                            )
                                            putExtra(
                                                Constants.CANVAS_AUTH_TOKEN,
                                                canvasAuthToken
                                            )
                                            // CONTENT_NAME is always the literal Study for pages
                                            // opened from this branch.
                                            putExtra(
                                                Constants.CONTENT_NAME,
                                                "Study"
                                            )
                                            putExtra(
                                                Constants.TITLE,
                                                pagesContentBean!!.title
                                            )
                                            putExtra(
                                                "webview_content",
                                                pagesContentBean.body
                                            )
                                            putExtra(
                                                Constants.BACK_TITLE,
                                                getString(R.string.studies)
                                            )
                                        }
                                    // startActivity sits inside the try, so a failed launch also
                                    // ends in the generic error dialog.
                                    startActivity(intent)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    DialogUtils.showGenericErrorDialog(this)
                                }
                            }
                            Status.ERROR -> {
                                // An ERROR status only hides the bar, while a failed SUCCESS shows
                                // a dialog, so the two failures look different to the user.
                                dataStudiesBinding.centerProgressBarStudy.root.visibility = View.GONE
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
