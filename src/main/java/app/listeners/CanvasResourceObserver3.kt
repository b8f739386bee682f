/*
 * Routes LiveData updates that carry a Resource to one of three discussion screens, chosen by the
 * kind fixed at construction. Kind 0 reloads a reply tree after a rate entry call, kind 1 splits,
 * sorts and binds the topic list, and any other kind returns a result from the create-post screen
 * and closes it. Each branch casts the activity to the screen it expects, so kind must match the
 * activity's real type or the cast throws a ClassCastException. LOADING shows a progress
 * indicator, ERROR hides it, and SUCCESS hides it before doing the branch's work.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.adapters.DiscussionTopicCanvasAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicItemListener
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.LastReplyDateDescendingComparator
import edu.fenvefen.mobile.android.ui.LastReplyDateDescendingComparator2
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import retrofit2.Response

// kind selects which activity this observer serves: 0 rate entry, 1 topic list, otherwise create post
class CanvasResourceObserver3(val activity: BaseActivity, val kind: Int) : Observer<Any?> {
    /**
     * In kinds 0 and 1 a null value or an unlisted status falls to an empty else and changes
     * nothing.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The bare cast smart-casts activity for the rest of the branch, so the with block
                // can reach the screen's binding and loadDiscussionThread directly.
                activity as CanvasDiscussionPostEntriesRepliesTreeActivity
                val data = it as Resource<*>?
                with(activity) {
                    when (data?.status) {
                        Status.LOADING -> {
                            dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            try {
                                dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                    View.GONE
                                // The rate response is only logged; success is acted on by
                                // reloading the whole thread, not by reading this body.
                                val responseObject = data?.data as Response<*>?
                                try {
                                    loadDiscussionThread()
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                Log.d("LMS Discussion Rate Entry Response:", responseObject.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                activity as CanvasDiscussionTopicActivity
                val data = it as Resource<*>?
                with(activity) {
                    when (data?.status) {
                        Status.LOADING -> {
                            dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility =
                                View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            try {
                                dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility =
                                    View.GONE
                                // Hides the network error layout so an earlier offline state does
                                // not cover the list once data arrives.
                                dataBindingDiscussionTopic.networkLayoutOnScreen.root.visibility = View.GONE
                                val responseObject = data?.data as DiscussionCanvasTopicBean?
                                if (responseObject != null && responseObject.isNotEmpty()) {
                                    dataBindingDiscussionTopic.noDiscussionTopicLayout.visibility =
                                        View.GONE
                                    // Topics are split by whether groupCategoryId is set, and then
                                    // only published == true is kept, so a null published is
                                    // dropped. Example: A(group, published), B(group,
                                    // unpublished), C(no group, published null), D(no group,
                                    // published) gives group [A, B], published group [A], other
                                    // [C, D] and published other [D].
                                    groupDiscussionList = responseObject.filter { it.groupCategoryId != null }
                                            as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                    publishedGroupDiscussionList = groupDiscussionList.filter { it.published == true }
                                            as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                    otherDiscussionList = responseObject.filter { it.groupCategoryId == null }
                                            as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                    publishedOtherDiscussionList = otherDiscussionList.filter { it.published == true }
                                            as ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>
                                    // This list is built from the published non-group topics and
                                    // uses the first comparator; the next list holds the published
                                    // group topics and uses the second comparator.
                                    val groupDiscussionListSorted = publishedOtherDiscussionList
                                            .sortedWith(LastReplyDateDescendingComparator<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>(activity))
                                    val otherDiscussionListSorted = publishedGroupDiscussionList
                                            .sortedWith(LastReplyDateDescendingComparator2<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>(activity))
                                    val discussionListSorted =
                                        ArrayList<DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem>()
                                    // The first item of each non-empty section gets headerVisible
                                    // set, which mutates the shared topic objects themselves.
                                    if (groupDiscussionListSorted.isNotEmpty()) {
                                        groupDiscussionListSorted[0].headerVisible = true
                                    }
                                    if (otherDiscussionListSorted.isNotEmpty()) {
                                        otherDiscussionListSorted[0].headerVisible = true
                                    }
                                    // Group topics come first, then non-group topics. In the
                                    // example above the result is [A, D], and both items carry
                                    // headerVisible.
                                    discussionListSorted.addAll(otherDiscussionListSorted)
                                    discussionListSorted.addAll(groupDiscussionListSorted)
                                    // A new adapter is built on every success and replaces the
                                    // previous one instead of updating it.
                                    discussionTopicListAdapter = DiscussionTopicCanvasAdapter(this,
                                            discussionListSorted, CanvasDiscussionTopicItemListener(activity))
                                    dataBindingDiscussionTopic.discussionForumListView.adapter =
                                            discussionTopicListAdapter
                                    Log.d("LMS Discussion Topic Response:", responseObject.toString())
                                } else {
                                    dataBindingDiscussionTopic.noDiscussionTopicLayout.visibility =
                                        View.VISIBLE
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        // An error only hides the progress indicator; the list and the no-topics
                        // layout keep their previous state.
                        Status.ERROR -> {
                            dataBindingDiscussionTopic.centerProgressBarDiscussionForum.root.visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Unlike the other branches, the value is cast to a non-null Resource, so a null
                // value throws here.
                activity as CanvasGroupDiscussionCreatePostActivity
                val data = it as Resource<*>
                val output = data.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                if (output != null || data.status != Status.SUCCESS) {
                    when (data.status) {
                        Status.LOADING -> {
                            activity.showProgressBar()
                        }
                        Status.SUCCESS -> {
                            activity.hideProgressBar()
                            try {
                                Log.d("Create post Response:", output.toString())
                                val returnIntent = Intent()
                                // The result intent carries the activity's success message and its
                                // duration, for the calling screen to display.
                                returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE, activity.successMsg)
                                returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION,
                                        activity.snakeDuration)
                                // setResult has to come before finish for the caller to receive
                                // RESULT_OK with these extras.
                                activity.setResult(Activity.RESULT_OK, returnIntent)
                                // doneTapped is cleared on both success and error, before
                                // the screen closes.
                                activity.doneTapped = false
                                activity.finish()
                            } catch (e: Throwable) {
                                // If building the result fails, the error is traced and the screen
                                // stays open.
                                Util.trace("Serious error : $e")
                            }
                        }
                        Status.ERROR -> {
                            activity.hideProgressBar()
                            activity.doneTapped = false
                            // On error the screen stays open and a generic error dialog is shown.
                            DialogUtils.showGenericErrorDialog(activity)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
