/*
 * Reacts to LiveData updates of Resource values and applies them to the Canvas screen it was built
 * for. onChanged first routes course menu, new-message and group replies hosts to
 * onChangedMessageHost. For other targets, kind picks a raw callback, the discussion topic screen
 * or the grades screen. In each screen branch LOADING shows progress, SUCCESS stores or renders
 * data, ERROR hides progress, and a null Resource does nothing. On the grades path, a successful
 * assignment-group load starts the assignment list request and hands its result to
 * GradesResourceObserver with the groups, so the two loads run in that order.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import android.widget.ArrayAdapter
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.UnReadCountCanvasMessagesResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivitySelfGroupListener
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import java.util.HashMap

/**
 * target is an activity, or for kind 0 a function of one argument. kind is consulted only after
 * the host type check in onChanged.
 */
class CanvasResourceObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The course menu, the new-message screen and the group replies screen use their own kinds
        // (merged from the second piece of this class): 0 the unread message count, 1 the From
        // spinner, any other one discussion post.
        if (target is CanvasCourseMenuActivity || target is CanvasCreateMessageActivity || target is CanvasGroupDiscussionPostRepliesActivity) return onChangedMessageHost(value)
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
                return
            }
            1 -> {
                val it = target as CanvasDiscussionTopicActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            // The progress bar is hidden before parsing, so it stays hidden even
                            // if the parsing below fails.
                            it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                            val data = result.data as CanvasSelfGroupBean?
                            it.groupIdList = ArrayList()
                            // Null data throws here and is caught, which leaves groupIdList empty.
                            for (index in data!!.indices) {
                                it.groupIdList.add(data[index]!!.id ?: 0)
                            }
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    Status.LOADING -> {
                        it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        it.dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                return
            }
            else -> {
                val it = target as CanvasGradesAndStatusActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            val data = result.data as CanvasAssignmentGroupsBean?
                            it.assignmentGroups = result.data as CanvasAssignmentGroupsBean?
                            Log.d("LMS Assignment Grpup Response:", data.toString())
                            // bearerAuthToken must be set. If it is null, the throw is caught and
                            // the assignment list is never requested. Observing with the activity
                            // as owner ties the new observer to its lifecycle.
                            it.gradesViewModel.getAssignmentListAPI(it.bearerAuthToken!!, it.courseIdentifier)
                                .observe(it, GradesResourceObserver(it, data))
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    // LOADING shows a dialog, and SUCCESS on this path does not dismiss it.
                    Status.LOADING -> it.showDialog()

                    Status.ERROR -> {
                        // The error dialog is shown before the loading dialog is dismissed.
                        DialogUtils.showGenericErrorDialog(it)
                        it.dismissDialog()
                    }

                    else -> {
                    }
                }
                return
            }
        }
    }

    /**
     * kind 0 shows the unread count on the course menu. kind 1 fills the From spinner on the new
     * message screen. Other kinds load one discussion post. target must be the activity matching
     * its kind.
     */
    private fun onChangedMessageHost(t: Any?) {
        when (kind) {
            0 -> {
                val activity: CanvasCourseMenuActivity = target as CanvasCourseMenuActivity
                val resource: Resource<UnReadCountCanvasMessagesResponseBean>? = t as Resource<UnReadCountCanvasMessagesResponseBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.VISIBLE
                        Status.SUCCESS -> try {
                            activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                            val unreadMessageCountResponseBean: UnReadCountCanvasMessagesResponseBean? = resource.data
                            // Null data hides the bar but leaves the shown count unchanged.
                            if (unreadMessageCountResponseBean != null) {
                                activity.showUnreadMessageCount(unreadMessageCountResponseBean.unreadCount)
                                Log.d("Unread Count Response:", unreadMessageCountResponseBean.toString())
                            }
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        Status.ERROR -> activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                    }
                }
            }

            1 -> {
                val activity: CanvasCreateMessageActivity = target as CanvasCreateMessageActivity
                val resource: Resource<CanvasSelfGroupBean>? = t as Resource<CanvasSelfGroupBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.showProgress()
                        Status.SUCCESS -> try {
                            activity.hideProgress()
                            val selfGroupsList: CanvasSelfGroupBean? = resource.data
                            // Extras from the launching intent replace the recipient maps on every
                            // SUCCESS.
                            val extras = activity.intent.extras
                            if (extras != null) {
                                // Both extras must be HashMaps when extras exist. Without extras,
                                // the activity's current maps are used.
                                activity.recipientsMap = extras.getSerializable("HashMap") as HashMap<String, String>
                                activity.recipientsMapSection = extras.getSerializable("HashMapSection") as HashMap<String, String>
                            }
                            // Spinner entries are the section map's values in the map's iteration
                            // order, followed by each self group's name. For example, sections {a:
                            // "Biology"} and groups "Team 1" and "Team 2" give ["Biology", "Team
                            // 1", "Team 2"].
                            val adapterArrayList: ArrayList<String> = ArrayList<String>()
                            for (key: String in activity.recipientsMapSection.keys) {
                                adapterArrayList.add(activity.recipientsMapSection[key]!!)
                            }
                            // Null data, a null group or a null name throws. The throw is caught
                            // after progress is hidden, so the spinner keeps its previous adapter.
                            for (canvasSelfGroupBeanItem in selfGroupsList!!) {
                                adapterArrayList.add(canvasSelfGroupBeanItem!!.name!!)
                            }
                            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, adapterArrayList)
                            activity.dataBindingNewMessage.spinnerFrom.setAdapter(arrayAdapter)
                            // The listener receives the group list, whose entries follow the
                            // section entries in the spinner.
                            activity.dataBindingNewMessage.spinnerFrom.setOnItemSelectedListener(CanvasCreateMessageActivitySelfGroupListener(activity, selfGroupsList))
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        // ERROR only hides progress; no error dialog is shown on this path.
                        Status.ERROR -> activity.hideProgress()
                    }
                }
            }

            else -> {
                val activity: CanvasGroupDiscussionPostRepliesActivity = target as CanvasGroupDiscussionPostRepliesActivity
                val resource: Resource<DiscussionThreadCanvasBean>? = t as Resource<DiscussionThreadCanvasBean>?
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        Status.SUCCESS -> try {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            val thread: DiscussionThreadCanvasBean? = resource.data
                            try {
                                // The stored CANVAS_POSITION picks which view of the thread is
                                // shown, so position 2 selects the third view.
                                val position: Int = Preferences.getInt(PreferenceKeys.CANVAS_POSITION)
                                // A null thread or view list leaves discussionThreadView null, and
                                // populatePost is still called. An index outside the list throws
                                // and skips populatePost.
                                activity.discussionThreadView = thread?.view?.get(position)
                                activity.populatePost()
                            } catch (e: Throwable) {
                                // The inner catch keeps a bad position from skipping the log line
                                // below.
                                Util.trace("DiscussionThreadLayout data error : " + e)
                                e.printStackTrace()
                            }

                            Log.d("LMS Discussion Response:", thread.toString())
                        } catch (exception: Throwable) {
                            exception.printStackTrace()
                        }

                        Status.ERROR -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    }
                }
            }
        }
    }
}
