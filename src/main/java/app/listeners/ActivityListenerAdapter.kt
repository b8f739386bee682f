/*
 * Sends two unrelated callbacks to specific activities. A swipe-to-refresh reloads announcements
 * on a CanvasAnnouncementActivity. A rich-editor text change copies the text into the preview of a
 * CanvasGroupDiscussionCreatePostActivity.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import jp.wasabeef.richeditor.RichEditor

class ActivityListenerAdapter(private val activity: BaseActivity) : SwipeRefreshLayout.OnRefreshListener, RichEditor.OnTextChangeListener {

    override fun onRefresh() {
        // Each callback casts the same activity to a different type, so an instance must only
        // receive the callback that matches its activity, or the cast throws ClassCastException.
        val announcementActivity = activity as CanvasAnnouncementActivity
        announcementActivity.loadAnnouncements()
        // The spinner is turned off as soon as loadAnnouncements returns.
        announcementActivity.dataBindingAnnouncement.announcementsSwipeRefresh.isRefreshing = false
    }

    override fun onTextChange(text: String?) {
        (activity as CanvasGroupDiscussionCreatePostActivity).preview!!.text = text
    }

}
