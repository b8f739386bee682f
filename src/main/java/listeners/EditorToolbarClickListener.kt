/*
 * Routes one click to one of several screens, chosen by the action number fixed at construction,
 * and casts the stored target to that screen's type before calling into it. Action 0 moves the
 * selection in a color grid, 1 closes a to-do screen, 2 to 5 apply rich-text formatting, and any
 * other number opens a details screen for the current discussion topic if the device is online.
 * Each listener must be built with a matching action and target, because a mismatch only fails
 * with a ClassCastException when the click happens.
 */
package listeners

import android.content.Intent
import android.view.View

import com.github.dhaval2404.colorpicker.adapter.MaterialColorPickerAdapter

import edu.fenvefen.mobile.android.ui.CanvasAnnouncementDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Util

// The action number selects which target handles the click.
class EditorToolbarClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = target as MaterialColorPickerAdapter
                // The clicked view's tag must hold its adapter position as an Int, or this cast
                // throws.
                val position = view.tag as Int
                val item = adapter.getItem(position)
                // Move the selection from the previously selected color to the clicked one
                val oldIndex = adapter.a.indexOf(adapter.c)
                adapter.c = item
                // Both positions are refreshed so the old item redraws without its selected look
                // and the new item redraws with it.
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(position)
            }
            1 -> (target as CanvasCreateCalendarToDoActivity).finish()
            // The editor property is nullable, and the !! throws if it is still null when the
            // button is tapped.
            2 -> (target as CanvasCreatePostActivity).richEditor!!.setBullets()
            3 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setBold()
            4 -> (target as CanvasEditReplyPostActivity).richEditor!!.setBullets()
            // The heading level passed here is 6.
            5 -> (target as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setHeading(6)
            else -> {
                val activity = target as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // The connection is checked before anything is built, so when offline only the
                // error dialog appears and no screen starts.
                if (Util.isInternetOn(activity)) {
                    val intent = Intent(activity, CanvasAnnouncementDetailsActivity::class.java)
                    intent.putExtra(Constants.URL_FOR_IN_APP, "")
                    intent.putExtra(Constants.READ_STATUS, "")
                    intent.putExtra(Constants.ANNOUNCEMENT_ID, "")
                    intent.putExtra(Constants.ATTACHMENT_NAME, "")
                    intent.putExtra(Constants.ATTACHMENT_URL, "")
                    // Only the course id, token, topic description and title come from the current
                    // activity, while several other extras are passed as empty strings and
                    // "FromDiscussion" is set to true.
                    intent.putExtra(Constants.COURSE_ID, activity.courseId)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, activity.authToken)
                    intent.putExtra("MessageContent", activity.topicDescription)
                    intent.putExtra(Constants.IN_APP_TITLE, "Back")
                    intent.putExtra("FromDiscussion", true)
                    intent.putExtra(Constants.DATE, "")
                    intent.putExtra(Constants.ITEM_TITLE, activity.topicTitle)
                    activity.startActivity(intent)
                } else {
                    DialogUtils.showNoInternetErrorDialog(activity)
                }
            }
        }
    }
}
