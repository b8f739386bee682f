/*
 * Dispatches LiveData updates to one of four handlers, picked by kind. Kind 0 passes the value to
 * a function. Kind 1 renders a conversation list on the messages screen. Kind 2 counts classmates
 * and collects teachers for the recipient picker. Any other kind continues a single sign-on flow
 * in the in-app browser. Each branch casts both target and value unchecked, so the kind must match
 * the screen and the LiveData type it observes. In kinds 1 to 3, the Resource status picks the
 * step, and statuses that are not handled fall into an empty branch.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.LiveDataDispatcher
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.ui.MessagesSortedByDescending1
import edu.fenvefen.mobile.android.ui.GP2InAppBrowser
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import org.json.JSONObject

// Shared observer; kind selects which screen the update is delivered to.
class ResourceObserver13(private val target: Any?, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Unchecked cast: the target must be a one-argument function, and it receives the
            // value unchanged, null included.
            0 -> (target as Function1<Any?, Unit>).invoke(value)
            1 -> {
                val activity = target as CanvasMessagesActivity
                // A null resource is ignored; a value that is not a Resource throws
                // ClassCastException.
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            try {
                                // The centre progress bar is hidden first, so it clears even if a
                                // later step throws and the catch below swallows the error.
                                activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                                    View.GONE
                                val messagesListResponse: MessagesListCanvasLMS? =
                                    resource.data as MessagesListCanvasLMS?
                                if (messagesListResponse == null || messagesListResponse.isEmpty()) {
                                    // A null or empty list shows the empty-state layout and hides
                                    // the swipe-to-refresh list; otherwise the reverse.
                                    activity.dataBindingCanvasMessages.noMessagesLayout.visibility =
                                        View.VISIBLE
                                    activity.dataBindingCanvasMessages.assignmentsListSwipeToRefresh.visibility =
                                        View.GONE
                                } else {
                                    activity.dataBindingCanvasMessages.noMessagesLayout.visibility =
                                        View.GONE
                                    activity.dataBindingCanvasMessages.assignmentsListSwipeToRefresh.visibility =
                                        View.VISIBLE
                                    // Conversations without an authored message fall back to their last message time
                                    for (item in messagesListResponse) {
                                        if (item.lastAuthoredMessageAt == null) {
                                            item.lastAuthoredMessageAt = item.lastMessageAt
                                        }
                                    }
                                    // sortedWith returns a new sorted list and leaves the
                                    // response's own order unchanged; the fallback loop runs
                                    // first, so the comparator sees the filled-in times.
                                    activity.populateMessagesList(
                                        messagesListResponse.sortedWith(
                                            MessagesSortedByDescending1(
                                                activity
                                            )
                                        )
                                    )
                                    Log.d(
                                        "LMS MessagesListResponse:",
                                        messagesListResponse.toString()
                                    )
                                }
                            } catch (ex: Throwable) {
                                // Any failure, such as a wrong data type, is printed and otherwise
                                // dropped, leaving the screen in whatever state it had reached.
                                ex.printStackTrace()
                            }
                        }

                        // LOADING only shows the centre progress bar.
                        Status.LOADING -> activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                            View.VISIBLE

                        Status.ERROR -> {
                            // When the device is offline, the 401 check is skipped and only the
                            // progress bar is hidden.
                            if (Util.isDeviceOnline(activity)) {
                                val responseCode: String? = resource.message
                                // Case-insensitive substring match on the error message, so both
                                // "HTTP 401 Unauthorized" and "http 401" count as an expired
                                // token.
                                if (responseCode != null && responseCode.contains(
                                        "HTTP 401",
                                        true
                                    )
                                ) {
                                    // Refresh the access token only once per screen
                                    if (!activity.refreshTokenAPIAlreadyCalled!!) {
                                        // The flag must be non-null, or the check above throws; it
                                        // is raised only after the refresh call returns.
                                        activity.refreshCanvasAccessToken()
                                        activity.refreshTokenAPIAlreadyCalled = true
                                    }
                                }
                            }
                            // The progress bar is hidden for every error, online or offline.
                            activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                                View.GONE
                        }

                        else -> {}
                    }
                }
            }

            2 -> {
                val activity = target as CanvasToRecipientActivity
                // As in kind 1, a null resource is ignored, and any other type of value throws
                // ClassCastException.
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            try {
                                val courseList: CourseListBeanCanvasLMS? =
                                    resource.data as CourseListBeanCanvasLMS?
                                var classMateCount = 0
                                // A null course list throws here, and the catch swallows the
                                // error, so loadClassmates is not called.
                                for (item in courseList!!) {
                                    // Course ids are compared as strings. A match sets the count
                                    // and adds that course's teachers; if several courses match,
                                    // the last count wins and the teachers accumulate.
                                    if (item.id.toString() == activity.courseId) {
                                        // A null totalStudents, a null teachers list or a null
                                        // teacher entry throws NullPointerException and aborts the
                                        // whole update.
                                        classMateCount = item.totalStudents!!
                                        for (teacher in item.teachers!!) {
                                            // Teachers are appended to the screen's existing list,
                                            // not swapped in for it.
                                            activity.teachers.add(teacher!!)
                                        }
                                    }
                                }
                                // With no matching course, the count stays 0 and the teachers list
                                // is passed as it stands.
                                activity.loadClassmates(
                                    classMateCount,
                                    activity.teachers
                                )
                                Log.d("LMS Response:", courseList.toString())
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                            }
                        }

                        // ERROR only hides the progress bar; LOADING falls to the empty branch, so
                        // this observer never shows that bar.
                        Status.ERROR -> activity.canvasReceipientsLayoutBinding.progressBar.root.visibility =
                            View.GONE

                        else -> {}
                    }
                }
            }

            else -> {
                val activity: GP2InAppBrowser = target as GP2InAppBrowser
                // A null value throws at this cast, unlike kinds 1 and 2, which ignore null.
                val pingSSOPingData = value as Resource<PingSSOFlowIdBean?>
                val pingSSOFlowIdBean: PingSSOFlowIdBean? = pingSSOPingData.data

                when (pingSSOPingData.status) {
                    // LOADING shows the shared web progress bar.
                    Status.LOADING -> activity.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility =
                        View.VISIBLE

                    Status.ERROR -> {
                        activity.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility =
                            View.GONE
                        // The generic dialog does not include the server's error message.
                        DialogUtils.showGenericErrorDialog(activity)
                    }

                    Status.SUCCESS -> {
                        // A SUCCESS with null data, or with a null or empty flow id, does nothing,
                        // and the progress bar is left as it was.
                        pingSSOFlowIdBean?.let {
                            Util.trace("Ping Flow ID", it.id)
                            val flowId: String? = it.id
                            if (!flowId.isNullOrEmpty()) {
                                // ViewModelProvider scoped to the activity returns the instance
                                // already stored for this class if there is one, so the factory
                                // only takes effect the first time.
                                val pingSSOPingFactory: ViewModelFactoryPing =
                                    ViewModelFactoryPing(
                                        RetrofitClientPing.getAPIService(),
                                        activity.application
                                    )
                                activity.pingSSOViewModel =
                                    ViewModelProvider(activity, pingSSOPingFactory)
                                        .get(PingSSOViewModel::class.java)
                                val pingSSOViewModel: PingSSOViewModel =
                                    activity.pingSSOViewModel
                                // The stored user name and password go as a JSON string body,
                                // along with the flow id and PING_ACTION. The result goes to
                                // LiveDataDispatcher kind 3 and is bound to the activity's lifecycle.
                                pingSSOViewModel
                                    .getAuthUserCodeAPI(
                                        flowId,
                                        NetworkConstants.PING_ACTION,
                                        JSONObject().apply {
                                            // The JSON object is turned into a string before the
                                            // call, so the API receives a text body rather than
                                            // the object.
                                            put(
                                                NetworkConstants.USER_NAME,
                                                CapellaKeyStore.getUserName()
                                            )
                                            put(
                                                NetworkConstants.PASSWORD,
                                                CapellaKeyStore.getPassword()
                                            )
                                        }.toString()
                                    )
                                    .observe(
                                        activity,
                                        LiveDataDispatcher(activity, 3)
                                    )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
