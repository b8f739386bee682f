/*
 * Passes LiveData updates either to a plain callback or to the group discussion reply-tree screen,
 * depending on kind. With kind 0 the activity argument must be a function that takes the value,
 * and the value goes through unchanged. Otherwise the activity must be
 * CanvasGroupDiscussionPostEntriesRepliesTreeActivity, and a Resource holding a
 * DiscussionThreadCanvasBean drives its progress indicator, fills its thread fields and triggers
 * renderPost.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

// kind 0 forwards the value to a function, otherwise it feeds the discussion thread screen
class DiscussionThreadObserver(val activity: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The cast to a function type is unchecked for its generics, but a non-function
                // argument still throws a ClassCastException here.
                activity as (Any?) -> Unit
                activity.invoke(it)
            }
            else -> {
                activity as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                val data = it as Resource<*>?
                when (data?.status) {
                    Status.LOADING -> {
                        activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        try {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                            val responseObject = data?.data as DiscussionThreadCanvasBean?

                            try {
                                // All four fields are assigned before renderPost runs.
                                activity.participants =
                                    responseObject?.participants as ArrayList<DiscussionThreadCanvasBean.Participant>?
                                activity.views = responseObject?.view
                                activity.entryRatings = responseObject?.entryRatings
                                // The cast is to a non-null list, so a null response or null
                                // unreadEntries throws. The catch below then skips renderPost,
                                // while the fields already set keep their new values.
                                activity.replyIds =
                                    responseObject?.unreadEntries as ArrayList<Int>
                                activity.renderPost()
                            } catch (e: Throwable) {
                                // The progress bar is already hidden by now, and the response is
                                // still logged after this failure.
                                Util.trace("DiscussionThreadLayout data error : $e")
                                e.printStackTrace()
                            }
                            Log.d("LMS Discussion Response:", responseObject.toString())

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    // An error only hides the progress indicator and leaves the rendered thread
                    // unchanged.
                    Status.ERROR -> {
                        activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
