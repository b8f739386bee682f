/*
 * Passes LiveData updates either to a callback or to a discussion replies screen, with the
 * constructor's type fixing which. For the screen, the Resource status shows or hides the center
 * progress bar. On success, the activity stores the thread bean and its participant, unread and
 * forced entry lists, then calls fetchSingleTopic to carry on loading. Failures during that
 * success handling are logged and swallowed.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * Type 0 forwards the value to a function; any other type handles a discussion thread resource.
 */
class ResourceObserver constructor(private val context: Any, private val type: Int): Observer<Any?> {
    override fun onChanged(response: Any?) {
        when(type) {
            // The cast is unchecked, so a context that is not a function fails only when a value
            // arrives.
            0 -> {
                (context as (Any?) -> Any?)(response)
            }
            else -> {
                with(context as CanvasGroupDiscussionPostMoreEntriesRepliesActivity) {
                    // A null value is ignored, leaving the spinner as it was.
                    val resource = response as Resource<*>?
                    if (resource != null) {
                        when (resource.status) {
                            Status.LOADING -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                            Status.SUCCESS -> {
                                try {
                                    dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                    discussionThreadBean = resource.data as DiscussionThreadCanvasBean?
                                    try {
                                        // participants accepts null, but the two casts after it do
                                        // not. A null unreadEntries or forcedEntries throws, which
                                        // leaves participants updated and fetchSingleTopic
                                        // uncalled, while the log below still runs.
                                        participants = discussionThreadBean?.participants as ArrayList<DiscussionThreadCanvasBean.Participant>?
                                        highlightedReplyIds = discussionThreadBean?.unreadEntries as ArrayList<Int>
                                        selectedReplyIds = discussionThreadBean?.forcedEntries as ArrayList<Int>
                                        fetchSingleTopic()
                                    } catch (e: Throwable) {
                                        Util.trace("DiscussionThreadLayout data error : $e")
                                        e.printStackTrace()
                                    }
                                    Log.d("LMS Discussion Full Topic Response:", discussionThreadBean.toString())
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                            // Any status other than these three leaves the spinner unchanged.
                            Status.ERROR -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
