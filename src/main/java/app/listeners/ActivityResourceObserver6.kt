/*
 * Routes LiveData emissions to one of four screens, chosen by kind: 0 hands the raw value to a
 * function target, 1 fills the classmates list, 2 reloads a discussion thread after a read-status
 * call, and any other kind drives the messages list. Each resource branch maps LOADING to a
 * spinner or dialog, SUCCESS to work on the payload and ERROR to hiding progress. The caller must
 * pair kind with a target of the matching type, or the cast throws ClassCastException. A null
 * resource is ignored.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.MessagesSortedByDescending1
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

/**
 * target and kind are fixed at construction, so one instance serves a single screen for its whole
 * life.
 */
class ActivityResourceObserver6(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Only the Function1 shape is checked at runtime; parameter types are erased, so
                // the value is passed through without inspection.
                val callback = target as (Any?) -> Unit
                val defaultIndex = CanvasAssignmentGradesActivity.defaultIndex
                callback(value)
            }
            1 -> {
                val activity = target as CanvasClassmatesActivity
                val resource = value as Resource<*>?
                val defaultIndex = CanvasClassmatesActivity.DEFAULT_INDEX
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            // The list is cleared before it is refilled, so a repeated SUCCESS
                            // emission replaces the entries instead of adding to them.
                            activity.dismissDialog()
                            activity.classmatesList.clear()
                            val data = resource.data as CanvasClassmatesBean?
                            val authCanvasUserId = CapellaKeyStore.getAuthCanvasUserId()
                            // Every classmate whose id differs from the signed-in user's id is
                            // kept, so the user is left out of the list. If the stored id is null,
                            // integer is null and only entries with a null id are dropped. A null
                            // payload or a non-numeric stored id throws here and lands in the
                            // outer catch, which leaves the list cleared.
                            for (canvas in data!!) {
                                val integer = authCanvasUserId?.toInt()
                                if (integer != canvas!!.id) {
                                    activity.classmatesList.add(canvas)
                                }
                            }
                            val classmates = activity.classmatesList
                            // Rendering failures are caught separately, so they are only traced
                            // and the log line below still runs.
                            try {
                                activity.populateClassmatesList(classmates)
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                            Log.d("LMS Classmates Response:", data.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR -> {
                            DialogUtils.showGenericErrorDialog(activity)
                            activity.dismissDialog()
                        }
                        Status.LOADING -> activity.showDialog()
                    }
                }
            }
            2 -> {
                val activity = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                val resource = value as Resource<*>?
                val initialIndex = CanvasDiscussionPostEntriesRepliesTreeActivity.INITIAL_INDEX
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            // The spinner is hidden first, so it goes away even if reloading the
                            // thread fails.
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                            // The payload is only logged; the thread is reloaded whatever the
                            // response body holds.
                            val data = resource.data as Response<*>?
                            try {
                                activity.loadDiscussionThread()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Log.d("LMS Discussion post Read Status Response:", "" + data)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                            View.GONE
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                            View.VISIBLE
                    }
                }
            }
            else -> {
                val activity = target as CanvasMessagesActivity
                val resource = value as Resource<*>?
                val initialPosition = CanvasMessagesActivity.INITIAL_POSITION
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> try {
                            activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                                View.GONE
                            val data = resource.data as MessagesListCanvasLMS?
                            if (data == null || data.isEmpty()) {
                                activity.dataBindingCanvasMessages.noMessagesLayout.visibility =
                                    View.VISIBLE
                                activity.dataBindingCanvasMessages.assignmentsListSwipeToRefresh.visibility =
                                    View.GONE
                            } else {
                                OmnitureTrack.trackAction("canvas:message:list")
                                activity.dataBindingCanvasMessages.noMessagesLayout.visibility =
                                    View.GONE
                                activity.dataBindingCanvasMessages.assignmentsListSwipeToRefresh.visibility =
                                    View.VISIBLE
                                // Conversations with no authored time take lastMessageAt, so every
                                // item carries a value before sorting.
                                for (item in data) {
                                    if (item.lastAuthoredMessageAt == null) {
                                        item.lastAuthoredMessageAt = item.lastMessageAt
                                    }
                                }
                                // sortedWith returns a new list, so data itself keeps the server's
                                // order.
                                val list = data.sortedWith(MessagesSortedByDescending1(activity))
                                activity.populateMessagesList(list)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR -> {
                            // When offline, an error only hides the spinner. When online, a
                            // message containing HTTP 401 (case-insensitive) triggers one token
                            // refresh; the flag is set after the call, so later 401s on this
                            // activity do nothing more.
                            if (Util.isDeviceOnline(activity)) {
                                val message = resource.message
                                if (message != null && message.contains(
                                        "HTTP 401",
                                        true
                                    ) && !activity.refreshTokenAPIAlreadyCalled!!
                                ) {
                                    activity.refreshCanvasAccessToken()
                                    activity.refreshTokenAPIAlreadyCalled = true
                                }
                            }
                            activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                                View.GONE
                        }
                        Status.LOADING -> activity.dataBindingCanvasMessages.centerProgressBarAssignments.root.visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }
}
