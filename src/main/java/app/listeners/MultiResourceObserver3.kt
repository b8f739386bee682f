/*
 * One observer class serves four screens: kind picks the branch, and target is cast to the object
 * that branch expects. Kind 0 fills the campus alert messages. Kind 1 forwards the value to a
 * function. Kind 2 binds a single discussion topic. Any other value caches a logo path for the
 * classmate detail screen. Values arrive untyped and are cast inside each branch, so a kind paired
 * with the wrong target or LiveData fails with a ClassCastException on the first emission.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CampusAlertBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * a class holding several observers, one of which is selected by [kind]
 *
 */
class MultiResourceObserver3(
        private val target: Any,
        private val kind: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // Every kind above 2, and any negative kind, reaches the classmate detail branch.
        when (kind) {
            0 -> {
                val activity = target as CampusActivity
                val responseBean = it as Resource<CampusAlertBean>
                val campusAlertResponse = responseBean.data
                when (responseBean.status) {
                    Status.SUCCESS -> {
                        val eventMessage = campusAlertResponse?.eventMessage
                        activity.eventMessages.clear()
                        // The list is cleared before addAll, so a null eventMessage leaves it empty.
                        eventMessage?.let { activity.eventMessages.addAll(it) }
                        // setAlertData is called even when the list ended up empty.
                        activity.setAlertData()
                        Util.trace("CampusAlertResponse:", campusAlertResponse?.eventMessage.toString())
                    }
                    // Loading changes nothing in this branch, and no progress is shown.
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        Util.trace("CampusAlertResponse error:", "Campus alert error")
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                }
            }
            // Here target must be a one-argument function. Its return value is discarded and no
            // status is checked.
            1 -> (target as (Any?) -> Any?)(it)
            2 -> {
                val activity = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val response = it as Resource<DiscussionSingleTopicResponseBean>?
                if (response != null) {
                    when (response.status) {
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        // The binding is wrapped so that a failed cast of the data, or a failure
                        // in bindSingleTopic, shows the generic error dialog instead of ending the
                        // app.
                        Status.SUCCESS -> try {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            // The cast is to a nullable type, so a success with no data stores
                            // null in singleTopicBean before binding.
                            activity.singleTopicBean = response.data as DiscussionSingleTopicResponseBean?
                            activity.bindSingleTopic()
                            Log.d("LMS Discussion Single Topic Response:", activity.topicData.toString())
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                        // An error only hides the spinner. Unlike the other branches, no dialog is
                        // shown here.
                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    }
                }
            }
            else -> {
                val activity = target as ClassmateDetailActivity
                // The data type is not fixed here; the string check below decides whether anything
                // is stored.
                val responseBean = it as Resource<*>
                val path = responseBean.data
                when (responseBean.status) {
                    Status.LOADING -> activity.showDialog()
                    Status.SUCCESS -> {
                        activity.dismissDialog()
                        Util.trace("Logo Path is : $path")
                        // Only a path string is stored under CACHED_LOGO_PATH.
                        if (path is String) Preferences.addValue(PreferenceKeys.CACHED_LOGO_PATH, path)
                    }
                    // The progress dialog is dismissed on error as well as on success, so it never
                    // stays open once loading ends.
                    Status.ERROR -> {
                        activity.dismissDialog()
                        DialogUtils.showGenericErrorDialog(activity)
                    }
                }
            }
        }
    }
}
