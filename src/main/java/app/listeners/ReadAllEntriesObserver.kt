/*
 * Applies Resource updates from LiveData to one of three Canvas screens, with kind choosing the
 * screen and the host cast to match. Kind 0 sets up recipient suggestions on the new-message
 * screen. Kind 1 reloads a discussion thread once an entry's read status comes back. Other kinds
 * render a conversation's details, title and star state. LOADING and ERROR mostly toggle progress,
 * and SUCCESS handling is wrapped in catches that print the failure and leave the screen partly
 * updated.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter
import edu.fenvefen.mobile.android.adapters.RecipientAdapter
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.repository.model.MessageDetailsResponseBean
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsItemListener
import edu.fenvefen.mobile.android.ui.LoadRecipientTokenListener
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

/**
 * target must be a CanvasCreateMessageActivity for kind 0, the replies tree activity for kind 1,
 * and a CanvasMessageDetailsActivity otherwise.
 */
class ReadAllEntriesObserver(val target: BaseActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = target as CanvasCreateMessageActivity
                // A null value throws here. When data is null, only SUCCESS is skipped.
                val result = value as Resource<*>
                val response = result.data as CanvasFindRecipientsBean?
                if (response != null || result.status != Status.SUCCESS) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            it.hideProgress()
                            // response is non-null here because of the check above.
                            val adapter = RecipientAdapter(it, R.layout.text_view_layout, response!!)
                            it.dataBindingNewMessage.recipientCompletionView.setAdapter(adapter)
                            it.dataBindingNewMessage.recipientCompletionView.threshold = 1
                            // recipientItems starts empty on each successful load, before the
                            // token listener is attached.
                            it.recipientItems = ArrayList()
                            it.dataBindingNewMessage.recipientCompletionView.setTokenListener(LoadRecipientTokenListener(it))

                            try {
                                Log.d("Create message Response:", response.toString())
                            } catch (e: Throwable) {
                                Util.trace("Serious error : $e")
                            }
                        }

                        Status.LOADING -> {
                            it.showProgress()
                        }

                        Status.ERROR -> {
                            it.hideProgress()
                            // Progress is hidden before the error dialog appears.
                            DialogUtils.showGenericErrorDialog(it)
                        }
                    }
                }
                return
            }
            1 -> {
                val it = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            // The HTTP response is only logged, and the thread is reloaded
                            // whatever it contains.
                            val data = result.data as Response<*>?
                            try {
                                // A failed reload is caught here so the read-status log line still
                                // runs.
                                it.loadDiscussionThread()
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                            }
                            Log.d("LMS Discussion Post Read Status Response:", data.toString())
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    // There is no LOADING case here, so loading leaves the progress bar as it was.
                    Status.ERROR -> {
                        it.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                return
            }
            else -> {
                val it = target as CanvasMessageDetailsActivity
                val result = value as Resource<*>?
                when (result?.status) {
                    Status.SUCCESS -> {
                        try {
                            it.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                            // privateMessage mirrors the response's private flag and is null when
                            // the response is null.
                            it.messageDetailsResponse = result.data as MessageDetailsResponseBean?
                            it.privateMessage = it.messageDetailsResponse?.`private`

                            // A null or empty context name shows "All Courses" as the toolbar
                            // title.
                            if (it.messageDetailsResponse?.contextName != null && !it.messageDetailsResponse?.contextName?.isEmpty()!!) {
                                it.dataBindingMessageDetails.messagesToolbar.courseTitleTxt.text =
                                    it.messageDetailsResponse?.contextName
                            } else {
                                it.dataBindingMessageDetails.messagesToolbar.courseTitleTxt.text = "All Courses"
                            }
                            // shouldStar holds the opposite of the current state. A starred
                            // message gets a blue icon and shouldStar false, while an unstarred or
                            // unknown one gets a gray icon and true. A null response throws here
                            // after the bar is hidden and the title is set to "All Courses".
                            if (it.messageDetailsResponse!!.starred == true) {
                                it.dataBindingMessageDetails.starIcon.setTextColor(it.getColor(R.color.blueBackButton))
                                it.shouldStar = false
                            } else {
                                it.dataBindingMessageDetails.starIcon.setTextColor(it.getColor(R.color.grayColor))
                                it.shouldStar = true
                            }
                            try {
                                // Adapter failures are caught separately so the details log line
                                // below still runs.
                                it.messageDetailsListAdapter = MessageDetailsCanvasAdapter(
                                    it,
                                    it.messageDetailsResponse,
                                    CanvasMessageDetailsItemListener(it)
                                )
                                it.dataBindingMessageDetails.messageDetailsView.adapter = it.messageDetailsListAdapter
                            } catch (e: Throwable) {
                                Util.trace("Message Details Response data error : $e")
                                e.printStackTrace()
                            }
                            Log.d("LMS Message Details Response:", it.messageDetailsResponse.toString())
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }

                    Status.LOADING -> it.dataBindingMessageDetails.centerProgressBarMessages.root.visibility =
                        View.VISIBLE

                    Status.ERROR -> {
                        it.dataBindingMessageDetails.centerProgressBarMessages.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                return
            }
        }
    }
}
