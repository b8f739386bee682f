/*
 * Reacts to Resource updates for three screens, picked by screen: 0 for
 * CanvasAssignmentDetailsActivity, 1 for CanvasGroupDiscussionEntriesActivity and any other value
 * for CanvasGroupDiscussionPostEntriesRepliesTreesActivity. Every branch casts the value to
 * Resource and ignores null. Each shows its progress bar on LOADING and hides it on ERROR and
 * SUCCESS. On success the first opens the discussion tree for the assignment, the second rebuilds
 * the thread list adapter and the third reloads the discussion thread. The activity cast throws
 * ClassCastException if screen does not match the activity passed in.
 */
package app.listeners

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.DiscussionThreadAdapterListener
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

class ScreenResourceObserver2(private val activity: BaseActivity, private val screen: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {

        when (screen) {
            0 -> {
                (activity as CanvasAssignmentDetailsActivity).run {
                    // As in the other branches, this cast is outside the try, so a value that is
                    // not a Resource throws instead of being printed.
                    val response = o as Resource<*>?
                    if (response != null) {
                        when (response.status) {
                            Status.SUCCESS -> {
                                try {
                                    // Here the payload cast comes before the progress bar is
                                    // hidden, so if it throws the bar stays visible; the other two
                                    // branches hide the bar first.
                                    val detailsJsonResponse = response.data as ModulesJsonResponse?
                                    dataBindingView.commonWebProgressBar.visibility = View.GONE
                                    // A null payload hides the bar but opens nothing.
                                    if (detailsJsonResponse != null) {
                                        // Stays empty when the assignment or its pointsPossible is
                                        // null, so the next screen receives "" rather than the
                                        // text "null".
                                        var topicGradedTopic = ""
                                        if (detailsJsonResponse.assignment?.pointsPossible != null) {
                                            topicGradedTopic = detailsJsonResponse.assignment?.pointsPossible.toString()
                                        }
                                        val intent = Intent(activity, CanvasDiscussionPostEntriesRepliesTreeActivity::class.java)
                                        // The id and title are sent as strings, and the graded
                                        // points as the string built above.
                                        intent.putExtra(Constants.TOPIC_ID, detailsJsonResponse.id.toString())
                                        intent.putExtra(Constants.COURSE_ID, courseId)
                                        intent.putExtra("CourseTitle", courseTitle)
                                        intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
                                        intent.putExtra("topicTitle", detailsJsonResponse.title.toString())
                                        intent.putExtra("topicGradedTopic", topicGradedTopic)
                                        intent.putExtra("allowRating", detailsJsonResponse.allowRating)
                                        intent.putExtra("allowPublish", detailsJsonResponse.published)
                                        intent.putExtra("requireInitialPost", detailsJsonResponse.requireInitialPost)
                                        intent.putExtra("topicType", detailsJsonResponse.discussionType.toString())
                                        intent.putExtra("topicCreatedDate", detailsJsonResponse.createdAt)
                                        intent.putExtra("topicUserName", detailsJsonResponse.userName)
                                        intent.putExtra("topicDescriptionMessage", detailsJsonResponse.message.toString())
                                        intent.putExtra(Constants.BACK_TITLE, getString(R.string.back))
                                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                                        // instance of the tree activity in this task to the front
                                        // instead of starting a second one.
                                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                        // Launched through resultLauncher so this activity
                                        // receives the tree screen's result.
                                        resultLauncher.launch(intent)
                                    }
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                            Status.ERROR -> {
                                // Unlike the other two branches, an error here also shows a
                                // generic error dialog.
                                DialogUtils.showGenericErrorDialog(this)
                                dataBindingView.commonWebProgressBar.visibility = View.GONE
                            }
                            Status.LOADING -> dataBindingView.commonWebProgressBar.visibility = View.VISIBLE
                            else -> {
                            }
                        }
                    }
                }
            }
            1 -> {
                (activity as CanvasGroupDiscussionEntriesActivity).run {
                    val response = o as Resource<*>?
                    if (response != null) {
                        when (response.status) {
                            Status.SUCCESS -> {
                                try {
                                    // The bar is hidden before the cast, so it goes away even when
                                    // the payload has an unexpected type.
                                    dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                                    val discussionThreadCanvasDetailsResponse = response.data as DiscussionThreadCanvasBean?
                                    try {
                                        // A new adapter and listener are built on every success
                                        // and replace the previous adapter, with the possibly null
                                        // response passed to both.
                                        discussionThreadListAdapter = DiscussionThreadCanvasAdapter(activity, discussionThreadCanvasDetailsResponse, DiscussionThreadAdapterListener(activity, discussionThreadCanvasDetailsResponse))
                                        dataBindingDiscussionThread.discussionThreadListView.adapter = discussionThreadListAdapter
                                    } catch (e: Throwable) {
                                        Util.trace("DiscussionThreadLayout data error : $e")
                                        e.printStackTrace()
                                    }
                                    Log.d("LMS Group Discussion Response:", discussionThreadCanvasDetailsResponse.toString())
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                            // An error only hides the bar; no dialog is shown and the current
                            // adapter is kept.
                            Status.ERROR -> dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.GONE
                            Status.LOADING -> dataBindingDiscussionThread.centerProgressBarDiscussionThread.root.visibility = View.VISIBLE
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                (activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity).run {
                    val response = o as Resource<*>?
                    if (response != null) {
                        when (response.status) {
                            Status.SUCCESS -> {
                                try {
                                    dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                    // The payload is only logged; the reload does not depend on
                                    // its contents.
                                    val readStatusResponse = response.data as Response<*>?
                                    try {
                                        // After a read status change the whole thread is reloaded;
                                        // its own try lets the log still run if the reload throws.
                                        loadDiscussionThread()
                                    } catch (t: Throwable) {
                                        t.printStackTrace()
                                    }
                                    Log.d("LMS Discussion post Read Status Response:", readStatusResponse.toString())
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                            // As with screen 1, errors hide the bar without any message.
                            Status.ERROR -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            Status.LOADING -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
