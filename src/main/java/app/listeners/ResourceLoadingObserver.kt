/*
 * Reacts to LiveData emissions of Resource wrappers for several screens, turning LOADING, SUCCESS
 * and ERROR into progress-bar, adapter and navigation updates on the activity chosen by kind. Kind
 * 0 instead treats target as a plain function and forwards every payload to it untouched. In kinds
 * 1 to 3 and the default branch, a null payload is ignored. Each SUCCESS path runs inside a try
 * block that prints any Throwable, so nothing is rethrown.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarTodoActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasUsersActivity
import edu.fenvefen.mobile.android.ui.InitializeAdapterCallback
import edu.fenvefen.mobile.android.ui.SelfGroupSelectionListener
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import retrofit2.Response

/** Observer shared by several activities; [kind] selects how a loaded [Resource] is handled. */
class ResourceLoadingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(payload: Any?) {
        when (kind) {
            0 -> {
                // Only the Function1 part of this cast is checked at runtime. Because the
                // parameter type is erased, a function expecting a narrower type fails only when
                // invoked with a payload it cannot take.
                val callback = target as (Any?) -> Unit

                callback.invoke(payload)
            }

            1 -> {
                val it = target as CanvasDiscussionEntriesActivity
                val resource = payload as Resource<*>?

                resource?.let { res ->
                    when (res.status) {
                        Status.LOADING ->
                            it.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.VISIBLE
                        // The outer try covers hiding the progress bar and the log line. The inner
                        // try covers only adapter setup, so a failure there is traced and the
                        // response is still logged.
                        Status.SUCCESS -> try {
                            it.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                            val loadData = res.data as DiscussionThreadCanvasBean?
                            try {
                                // A null bean makes view null, which counts as empty, so a missing
                                // body shows the no-topics layout instead of an adapter.
                                if (!(loadData?.view.isNullOrEmpty())) {
                                    // The new adapter is stored on the activity as well as set on
                                    // the list view, replacing any adapter from an earlier
                                    // emission.
                                    it.discussionThreadListAdapter = DiscussionThreadCanvasAdapter(it, loadData, InitializeAdapterCallback(it, loadData))
                                    it.dataBindingDiscussionThread.discussionThreadListView.adapter = it.discussionThreadListAdapter
                                    it.dataBindingDiscussionThread.noDiscussionTopicLayout.visibility = View.GONE
                                } else {
                                    it.dataBindingDiscussionThread.noDiscussionTopicLayout.visibility = View.VISIBLE
                                }
                            } catch (e: Throwable) {
                                Util.trace("DiscussionThreadLayout data error : $e")
                                e.printStackTrace()
                            }
                            Log.d("LMS Discussion Response:", loadData.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR ->
                            it.dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val it = target as CanvasEditCalendarTodoActivity
                val resource = payload as Resource<*>?

                resource?.let { res ->
                    when (res.status) {
                        Status.LOADING ->
                            it.showProgressBar()

                        Status.SUCCESS -> try {
                            it.hideProgressBar()
                            val loadData = res.data as CanvasSelfGroupBean?
                            var targetIndex = -1
                            // customCourseDetailsList must be set before SUCCESS arrives. If it is
                            // null, the exception at the !! is caught below and the spinner is
                            // left untouched.
                            for ((counter, index) in it.customCourseDetailsList!!.withIndex()) {
                                if (index.shortCourseId == it.todoCourseId) {
                                    targetIndex = counter
                                    break
                                }
                            }

                            it.dataBindingNewCalendarEvents.spinnerFrom.adapter = ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, it.customCourseDetailsList!!)
                            // The listener is attached before setSelection, so it is already in
                            // place when the preselected index is applied.
                            it.dataBindingNewCalendarEvents.spinnerFrom.onItemSelectedListener = SelfGroupSelectionListener(it)
                            it.dataBindingNewCalendarEvents.spinnerFrom.setSelection(targetIndex)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR ->
                            it.hideProgressBar()
                    }
                }
            }

            3 -> {
                val it = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                val resource = payload as Resource<*>?

                resource?.let { res ->
                    when (res.status) {
                        Status.LOADING ->
                            it.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE

                        Status.SUCCESS -> try {
                            it.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE

                            val loadData = res.data as Response<*>?
                            it.setResult(Activity.RESULT_OK, Intent())
                            it.finish()
                            Log.d("LMS Discussion post Read Status Response:", loadData.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Status.ERROR ->
                            it.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    }
                }
            }

            else -> {
                val it = target as CanvasUsersActivity
                val resource = payload as Resource<*>?

                resource?.let { res ->
                    it.canvasUsersLayoutBinding.progressBar.visibility = View.GONE
                    // The bar was hidden above for every status, and LOADING shows it again, so
                    // SUCCESS and ERROR both end with it hidden.
                    when (res.status) {
                        Status.LOADING -> it.canvasUsersLayoutBinding.progressBar.visibility = View.VISIBLE
                        Status.SUCCESS -> {
                            try {
                                // A SUCCESS without data throws at the !! and the error is only
                                // printed, so populateRecipientsList is not called.
                                val loadData = res.data as CanvasClassmatesBean?
                                it.populateRecipientsList(loadData!!)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> it.canvasUsersLayoutBinding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
