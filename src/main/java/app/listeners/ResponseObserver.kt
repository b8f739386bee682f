/*
 * Reacts to each emitted API resource by updating the screen fixed at construction, with the
 * integer key choosing both the screen class and the handling. Each branch casts the stored
 * activity and the emitted value to the types that key expects, then switches on the resource
 * status. LOADING usually shows a progress indicator, SUCCESS consumes the data, and ERROR hides
 * the indicator and often shows a generic error dialog. Several SUCCESS branches end by setting
 * RESULT_OK and finishing the activity. The default branch chains a second request whose result is
 * observed by an ObserverDispatcher.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.repository.model.CanvasNewDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasRecipientListActivity
import edu.fenvefen.mobile.android.ui.CommonDetailActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasEditReplyResponseBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import org.json.JSONObject
import retrofit2.Response

/**
 * Observes API resource responses for the activity selected by [key].
 */
class ResponseObserver(activity: BaseActivity, @JvmField val key: Int) :
    Observer<Any?> {
    /**
     * Kept as Any and cast per branch, so the key must match the activity's real class or the cast
     * throws ClassCastException on the first emission.
     */
    @JvmField
    val activity: Any = activity

    /**
     * Keys 0 to 5 each select one screen, and every other key falls to the CommonDetailActivity
     * branch. Keys 0 to 2 use nullable casts, so they ignore a null emission.
     */
    override fun onChanged(o: Any?) {
        when (key) {
            1 -> {
                val reference = this.activity as CanvasDiscussionPostEntriesRepliesTreeActivity
                val result = o as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.LOADING -> reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(View.VISIBLE)
                        // The outer try stops any failure from escaping the observer, whether it
                        // comes from hiding the progress bar or from casting the data; the failure
                        // is only printed.
                        Status.SUCCESS -> try {
                            reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(View.GONE)
                            reference.discussionThread = result.data as DiscussionThreadCanvasBean?
                            try {
                                // Any failed cast here throws before loadSingleTopic, for example
                                // a null unreadEntries or forcedEntries list cast to a non-null
                                // ArrayList. In that case the topic is not loaded and the error is
                                // only traced.
                                reference.participants =
                                    reference.discussionThread?.participants as ArrayList?
                                reference.discussionViews =
                                    reference.discussionThread?.view
                                reference.selectedReplyIds =
                                    reference.discussionThread?.unreadEntries as ArrayList<Int>
                                reference.unreadReplyIds =
                                    reference.discussionThread?.forcedEntries as ArrayList<Int>
                                // The toolbar dot is only ever made visible here, never hidden, so
                                // an empty or null view list leaves its visibility as it was.
                                if (reference.discussionViews != null && !reference.discussionViews!!.isEmpty()) {
                                    reference.dataBindingDiscussionPost.discussionPostToolbar.dotImg.visibility =
                                        View.VISIBLE
                                }
                                reference.loadSingleTopic()
                            } catch (e: Throwable) {
                                Util.trace("DiscussionThreadLayout data error : $e")
                                e.printStackTrace()
                            }
                            // Sits outside the inner try, so the thread is logged even when
                            // copying its fields failed.
                            Log.d(
                                "LMS Discussion Full Topic Response:",
                                reference.discussionThread.toString()
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // error in fetching data from server
                        Status.ERROR -> {
                            // Only the spinner is hidden; this screen shows no dialog on failure.
                            reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                val reference =
                    this.activity as CanvasDiscussionPostMoreEntriesRepliesActivity
                val result = o as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.LOADING -> reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(View.VISIBLE)
                        Status.SUCCESS -> try {
                            reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(View.GONE)
                            val response = result.data as Response<*>?
                            reference.setResult(Activity.RESULT_OK, Intent())
                            reference.finish()
                            // finish only schedules the activity's closing, so this log still
                            // runs.
                            Log.d(
                                "LMS Discussion post Read Status Response:",
                                response.toString()
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // error in fetching data from server
                        Status.ERROR -> {
                            reference.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> {}
                    }
                }
            }
            // There is no LOADING case, so this branch never shows the course menu spinner. It
            // only hides it on ERROR, and SUCCESS merely logs the assignment list.
            0 -> {
                val reference = this.activity as CanvasCourseMenuActivity
                val assignmentList = o as Resource<*>?
                if (assignmentList != null) {
                    when (assignmentList.status) {
                        Status.SUCCESS -> try {
                            Log.d(
                                "LMS Assignment Response:",
                                (assignmentList.data as AssignmentListCanvasLMS?).toString()
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // error in fetching data from server
                        Status.ERROR -> reference.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility =
                            View.GONE
                        else -> {}
                    }
                }
            }
            3 -> {
                val reference =
                    this.activity as CanvasEditDiscussionTopicDraftActivity
                val resource = o as Resource<*>
                // The resource is cast as non-null, but its data is cast as nullable. A LOADING or
                // SUCCESS emission with null data is dropped by the check below, so the LOADING
                // block runs only when data comes with it.
                val response = resource.data as CanvasNewDiscussionTopicBean?
                // An error never carries data.
                if (response != null || resource.status == Status.ERROR) {
                    when (resource.status) {
                        Status.LOADING -> {
                            reference.dataBindingNewDiscussionTopic.progressBar.setVisibility(View.VISIBLE)
                            // FLAG_NOT_TOUCHABLE makes the window ignore touches while the request
                            // runs. This branch never clears the flag itself.
                            reference.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        }
                        Status.SUCCESS -> {
                            reference.hideProgressBar()
                            try {
                                Log.d(
                                    "Create post Response:",
                                    response.toString()
                                )
                                reference.dataBindingNewDiscussionTopic.failsLayout.root.visibility =
                                    View.GONE
                                // The success message and its duration go back under the
                                // SNAKEBAR_MESSAGE and SNAKEBAR_MESSAGE_DURATION keys of
                                // Constants, with RESULT_OK, before finish closes the screen.
                                val intent = Intent()
                                intent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE,
                                    reference.successMsg
                                )
                                intent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    reference.snakeDuration
                                )
                                reference.setResult(Activity.RESULT_OK, intent)
                                reference.finish()
                            } catch (e: Throwable) {
                                // A failure while building the result is only traced. The activity
                                // stays open, with the progress bar already hidden.
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            reference.hideProgressBar()
                            // ERROR emissions reach here even without data, because the guard
                            // above admits ERROR regardless of data.
                            DialogUtils.showGenericErrorDialog(reference)
                        }
                        else -> {}
                    }
                }
            }
            // Follows the same flow as key 3, for an edited reply. Here progress goes through
            // showProgress and hideProgress, and no window flag or failure layout is touched.
            4 -> {
                val reference = this.activity as CanvasEditReplyPostActivity
                val resource = o as Resource<*>
                val response = resource.data as CanvasEditReplyResponseBean?
                if (response != null || resource.status == Status.ERROR) {
                    when (resource.status) {
                        Status.LOADING -> reference.showProgress()
                        Status.SUCCESS -> {
                            reference.hideProgress()
                            try {
                                Log.d(
                                    "Create post Response:",
                                    response.toString()
                                )
                                val intent = Intent()
                                intent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE,
                                    reference.successMsg
                                )
                                intent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    reference.snakeDuration
                                )
                                reference.setResult(Activity.RESULT_OK, intent)
                                reference.finish()
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            reference.hideProgress()
                            DialogUtils.showGenericErrorDialog(reference)
                        }
                        else -> {}
                    }
                }
            }
            5 -> {
                val reference = this.activity as CanvasRecipientListActivity
                val resource = o as Resource<*>
                val list =
                    resource.data as CanvasFindRecipientsBean?
                if (list != null || resource.status == Status.ERROR) {
                    when (resource.status) {
                        Status.LOADING -> {
                            reference.canvasReceipientsLayoutBinding.progressBar.progressBarWhite.setVisibility(
                                View.VISIBLE
                            )
                            reference.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                            // Both role sections are disabled during loading, and are enabled
                            // again on both SUCCESS and ERROR.
                            reference.canvasReceipientsLayoutBinding.teacherLayoutMain.setEnabled(false)
                            reference.canvasReceipientsLayoutBinding.studentLayoutMain.setEnabled(false)
                        }
                        Status.SUCCESS -> {
                            reference.hideProgressBar()
                            reference.canvasReceipientsLayoutBinding.teacherLayoutMain.setEnabled(true)
                            reference.canvasReceipientsLayoutBinding.studentLayoutMain.setEnabled(true)
                            // The elvis return cannot fire here, because SUCCESS passes the guard
                            // only with non-null data; it only satisfies the nullable type.
                            for (item in list ?: return) {
                                // An item is classified once per shared course, but is added to
                                // each list at most once.
                                for ((key, value) in item.commonCourses!!) {
                                    Log.e("Message", "$key , $value")
                                    // The count text is the list size followed by " Peoples", so
                                    // three distinct students give "3 Peoples".
                                    if (value.get(0).contains("StudentEnrollment", true)) {
                                        if (!reference.searchRecipients.contains(item)) reference.searchRecipients.add(item)
                                        reference.canvasReceipientsLayoutBinding.studentCount.text =
                                            reference.searchRecipients.size.toString() + " Peoples"
                                    } else if (value.get(0)
                                            .contains("TeacherEnrollment", true)
                                    ) {
                                        if (!reference.groupRecipients.contains(item)) reference.groupRecipients.add(item)
                                        reference.canvasReceipientsLayoutBinding.teacherCount.text =
                                            reference.groupRecipients.size.toString() + " Peoples"
                                    } else {
                                        if (!reference.teacherRecipients.contains(item)) reference.teacherRecipients.add(item)
                                    }
                                }
                            }
                            // Logging has its own try, so a toString failure cannot undo the list
                            // updates above.
                            try {
                                Log.d(
                                    "Create message Response:",
                                    list.toString()
                                )
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }
                        // Enables both sections again so the screen stays usable after a failed
                        // lookup, then shows the generic error.
                        Status.ERROR -> {
                            reference.hideProgressBar()
                            reference.canvasReceipientsLayoutBinding.teacherLayoutMain.setEnabled(true)
                            reference.canvasReceipientsLayoutBinding.studentLayoutMain.setEnabled(true)
                            DialogUtils.showGenericErrorDialog(reference)
                        }
                    }
                }
            }
            else -> {
                // Runs for any key outside 0 to 5 and reads a flow id from a PingSSOFlowIdBean.
                val reference = this.activity as CommonDetailActivity
                val result = o as Resource<*>
                val data = result.data as PingSSOFlowIdBean?
                when (result.status) {
                    // SUCCESS with null data, or with a null or empty id, does nothing, so no
                    // follow-up request is made.
                    Status.SUCCESS -> if (data != null) {
                        Util.trace("Ping Flow ID", data.id)
                        val id = data.id
                        if (!id.isNullOrEmpty()) {
                            val apiService = RetrofitClientPing.getAPIService()
                            // A ViewModelProvider scoped to the activity returns the same
                            // PingSSOViewModel on later calls with this owner, so the factory
                            // builds it only once per activity.
                            reference.pingSSOViewModel = ViewModelProvider(
                                reference, ViewModelFactoryPing(
                                    apiService, reference.application
                                )
                            ).get(
                                PingSSOViewModel::class.java
                            )
                            // The flow id and PING_ACTION are sent with a JSON string body holding
                            // the stored user name and password from CapellaKeyStore. The returned
                            // LiveData is observed with the activity as lifecycle owner and routed
                            // to ObserverDispatcher with key 2.
                            reference.pingSSOViewModel.getAuthUserCodeAPI(
                                id,
                                NetworkConstants.PING_ACTION,
                                JSONObject().put(
                                    NetworkConstants.USER_NAME,
                                    CapellaKeyStore.userName
                                ).put(
                                    NetworkConstants.PASSWORD,
                                    CapellaKeyStore.password
                                ).toString()
                            ).observe(
                                reference, ObserverDispatcher(
                                    reference, 2
                                )
                            )
                        }
                    }

                    // error in fetching data from server
                    Status.ERROR -> {
                        // LOADING is ignored in this branch, and ERROR resets nothing but this
                        // progress bar before the dialog.
                        reference.dataBindingCommonDetailWebview.commonWebProgressBar.setVisibility(
                            View.GONE
                        )
                        DialogUtils.showGenericErrorDialog(reference)
                    }
                    else -> {}
                }
            }
        }
    }
}
