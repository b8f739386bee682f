/*
 * Watches request results for five screens, chosen by kind, and updates the host activity. Kinds 0
 * and 1 share a create flow for a discussion post and a calendar event. LOADING shows progress.
 * ERROR hides it, clears doneTapped and shows a generic error dialog. SUCCESS with data returns
 * successMsg and snakeDuration to the caller as a RESULT_OK intent and finishes. Kinds 2 and 3
 * toggle a centered progress bar and, on success, reload the thread or install a module list
 * adapter. Any other kind reacts to an in-app notifications state. When the list has items, it
 * swaps in a new NotificationsObserver and keeps it in notificationsObserver so it can be removed
 * later.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.ModuleListAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarCreateEventBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.InappNotificationsState
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesActivity
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.ui.CanvasModuleEventListener
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * kind must match the runtime type of target, because each branch casts target and a mismatch
 * throws ClassCastException.
 */
class ScreenResourceObserver(val target: BaseActivity, val kind: Int) : Observer<Any?> {
    /**
     * Holds the NotificationsObserver that the last branch registered most recently, so the next
     * non-empty state can remove it before adding a new one. It stays null until the list first
     * has items.
     */
    private var notificationsObserver: NotificationsObserver? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CanvasCreatePostFacultyActivity
                // In kinds 0 and 1 the value is cast to Resource with no null check, so a null
                // value throws here.
                val resource = value as Resource<*>
                val items = resource.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                val TAG = CanvasCreatePostFacultyActivity.DEFAULT_INT
                // SUCCESS runs only when data is non-null. LOADING and ERROR are handled even
                // when they carry no data.
                if (items != null || resource.status != Status.SUCCESS) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Progress is hidden before the try, so it goes away even if building
                            // the result intent throws.
                            activity.hideProgress()
                            try {
                                Log.d("Create post Response:", items.toString())

                                val resultIntent = Intent()
                                resultIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE,
                                    activity.successMsg
                                )
                                resultIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    activity.snakeDuration
                                )
                                // The caller receives the message and duration under the same keys
                                // that ActivityResultHandler2 reads in its kind 0 branch.
                                activity.setResult(Activity.RESULT_OK, resultIntent)
                                activity.doneTapped = false
                                activity.finish()

                            } catch (t: Throwable) {
                                // A throwable is only traced here. If it happens before setResult,
                                // the screen stays open and no result is set.
                                Util.trace("Serious error : $t")
                            }
                        }

                        Status.ERROR -> {
                            activity.hideProgress()
                            // doneTapped returns to false on ERROR as well as on SUCCESS. LOADING
                            // leaves it unchanged.
                            activity.doneTapped = false
                            DialogUtils.showGenericErrorDialog(activity)
                        }

                        Status.LOADING -> {
                            activity.showProgress()
                        }
                    }
                }
            }

            1 -> {
                val activity = target as CanvasEditCalendarEventsActivity
                val resource = value as Resource<*>
                val items = resource.data as CanvasCalendarCreateEventBean?
                val TAG = CanvasEditCalendarEventsActivity.DEFAULT_CODE
                // Same flow as kind 0. SUCCESS runs only when the event bean is non-null.
                if (items != null || resource.status != Status.SUCCESS) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            activity.hideProgress()
                            try {
                                Log.d("Create Calender Events Response:", items.toString())

                                val resultIntent = Intent()
                                resultIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE,
                                    activity.successMsg
                                )
                                resultIntent.putExtra(
                                    Constants.SNAKEBAR_MESSAGE_DURATION,
                                    activity.snakeDuration
                                )
                                // This is the same result contract as kind 0, using the calendar
                                // activity's own successMsg and snakeDuration.
                                activity.setResult(Activity.RESULT_OK, resultIntent)
                                activity.doneTapped = false
                                activity.finish()
                            } catch (t: Throwable) {
                                Util.trace("Serious error : $t")
                            }
                        }

                        Status.ERROR -> {
                            activity.hideProgress()
                            activity.doneTapped = false
                            DialogUtils.showGenericErrorDialog(activity)

                        }

                        Status.LOADING -> {
                            activity.showProgress()
                        }
                    }
                }
            }

            2 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val outcome = value as Resource<*>?
                val tag = CanvasGroupDiscussionPostEntriesRepliesTreeActivity.DEFAULT_ZERO
                // Unlike kinds 0 and 1, SUCCESS is handled even when data is null. Only a null
                // resource is ignored.
                if (outcome != null) {


                    when (outcome.status) {
                        Status.SUCCESS -> {
                            try {
                                // The progress bar is hidden before anything else in this branch,
                                // so a later failure cannot leave it visible.
                                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                    View.GONE
                                // data is cast to a retrofit Response and is only logged. The
                                // thread is reloaded whatever the body or HTTP code is, and a null
                                // body still reloads.
                                val body = outcome.data as Response<*>?
                                try {
                                    // loadThread has its own try, so if it fails the response is
                                    // still logged.
                                    activity.loadThread()
                                } catch (z: Throwable) {
                                    z.printStackTrace()
                                }
                                Log.d("LMS Discussion Post Read Status Response:", body.toString())
                            } catch (u: Throwable) {
                                u.printStackTrace()
                            }
                        }

                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }

                        Status.LOADING -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            3 -> {
                val activity = target as CanvasModulesActivity
                val modules = value as Resource<*>?
                val position = CanvasModulesActivity.DEFAULT_INDEX
                // A null resource is ignored, and the progress bar keeps whatever visibility it
                // had.
                if (modules != null) {
                    when (modules.status) {
                        Status.SUCCESS -> {
                            try {
                                val response = modules.data as CanvasModuleListResponseBean?
                                Log.d("LMS Module List Response:", response.toString())
                                activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                    View.GONE
                                // A null module list hides the progress bar but leaves the list
                                // view's current adapter in place.
                                response?.let {
                                    // Every successful response builds a new adapter and replaces
                                    // the one the list view had.
                                    activity.adapter =
                                        ModuleListAdapter(
                                            activity,
                                            response,
                                            true,
                                            CanvasModuleEventListener(activity)
                                        )
                                    activity.dataBindingModules.modulesListView.adapter =
                                        activity.adapter
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }

                        Status.ERROR -> {
                            activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                View.GONE
                        }

                        Status.LOADING -> {
                            activity.dataBindingModules.centerProgressBarModules.root.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            else -> {
                val activity = target as InappNotificationsListActivity
                // Here the value is an InappNotificationsState, not a Resource. A null state is
                // passed to the adapter as DONE further down.
                val state = value as InappNotificationsState?
                val int = InappNotificationsListActivity.defaultCode

                // The retry text shows only when there is nothing to display and the state is
                // ERROR. For example, ERROR with items already loaded hides the retry text and
                // keeps the list.
                if (activity.viewModel.listIsEmpty() && state == InappNotificationsState.ERROR) {
                    activity.findViewById<TextView>(R.id.txt_retry_notification).visibility = View.VISIBLE
                    activity.findViewById<Button>(R.id.mark_all_read_btn).visibility = View.GONE
                    activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                } else {
                    activity.findViewById<TextView>(R.id.txt_retry_notification).visibility = View.GONE
                }

                // Everything below needs a non-empty list. With an empty list, only the retry
                // visibility above changes.
                if (!activity.viewModel.listIsEmpty()) {
                    Log.e(
                        "Item/count",
                        "" + (activity.inappNotificationListAdapter.itemCount)
                    )
                    activity.callInitAdapter = false
                    // Each call creates a fresh holder for the new NotificationsObserver, and its
                    // element starts as null.
                    val data = Ref.ObjectRef<Any?>()
                    // Removing the previous observer first stops each state change from stacking
                    // another observer on notificationsList. For example, after three non-empty
                    // states only the third observer from this instance is still attached.
                    notificationsObserver?.let { activity.viewModel.notificationsList.removeObserver(it) }
                    val observer = NotificationsObserver(data, activity)
                    notificationsObserver = observer
                    // Observing with the activity as owner ties this registration to the
                    // activity's lifecycle.
                    activity.viewModel.notificationsList.observe(
                        activity,
                        observer
                    )
                    // The button is reset to its enabled, filled look only while the
                    // MARK_ALL_AS_READ preference is false. When the preference is true, the
                    // button's current look is left alone.
                    if (!Preferences.getBoolean("MARK_ALL_AS_READ")) {
                        activity.findViewById<Button>(R.id.mark_all_read_btn)
                            .setText(activity.getString(R.string.mark_as_all_read))
                        activity.findViewById<Button>(R.id.mark_all_read_btn)
                            .setTextColor(Color.parseColor("#ffffff"))
                        activity.findViewById<Button>(R.id.mark_all_read_btn).background =
                            ContextCompat.getDrawable(activity, R.drawable.default_blue_filled_gray)
                        activity.findViewById<Button>(R.id.mark_all_read_btn).isEnabled = true
                    }

                    activity.inappNotificationListAdapter.setState(state ?: InappNotificationsState.DONE)
                    // This branch only ever shows the no-more text and never hides it.
                    if (Preferences.getBoolean("NO_LOAD_MORE_NOTIFICATION")) {
                        activity.findViewById<TextView>(R.id.txt_load_no_more).visibility = View.VISIBLE
                    }

                    // The count request runs again after every state change that finds the list
                    // non-empty.
                    activity.callInappNotificationCountApi()
                }
            }
        }
    }
}
