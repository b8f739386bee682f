/*
 * Serves as both the pull-to-refresh listener of a discussion topic list and the text-change
 * listener of a rich editor. Each callback casts the held activity to a different type, so each
 * throws unless its matching activity is the host.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity

import jp.wasabeef.richeditor.RichEditor

class CanvasActivityListener(private val activity: BaseActivity) : SwipeRefreshLayout.OnRefreshListener,
    RichEditor.OnTextChangeListener {

    override fun onRefresh() {
        with(activity as CanvasDiscussionTopicActivity) {
            loadDiscussionTopics()
            // The spinner is cleared as soon as loadDiscussionTopics returns.
            dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.isRefreshing = false
        }
    }

    override fun onTextChange(text: String) {
        with(activity as CanvasCreatePostFacultyActivity) {
            preview!!.text = text
        }
    }
}
