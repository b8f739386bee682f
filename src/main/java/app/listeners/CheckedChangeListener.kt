/*
 * Handles a switch toggle in one of two screens chosen by mode. Mode 0 sets the discussion type on
 * the draft editor activity. Any other mode drives the grades switch and the course-updates switch
 * on the push-notification settings screen.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.Switch
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class CheckedChangeListener(private var activity: BaseActivity, private val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            // Checked maps to "threaded" and unchecked to "side_comment"; the cast throws if mode
            // 0 is used with another activity.
            0 -> (activity as CanvasEditGroupDiscussionTopicDraftActivity).discussiontype = if (isChecked) "threaded" else "side_comment"
            else -> {
                // The cast only checks the activity type; it throws for any other activity.
                activity as PushNotificationsSettingsActivity
                OmnitureTrack.trackAction("settings:Push:Course:grades:toggle")
                if (isChecked) {
                    activity.findViewById<Switch>(R.id.toggleGrades).isChecked = true
                    // Course updates is turned on only when all five child switches are checked.
                    // Turning grades off always turns course updates off.
                    if (activity.findViewById<Switch>(R.id.toggleAnnouncements).isChecked
                        && activity.findViewById<Switch>(R.id.toggleGrades).isChecked
                        && activity.findViewById<Switch>(R.id.toggleAttempt).isChecked
                        && activity.findViewById<Switch>(R.id.toggleMessages).isChecked
                        && activity.findViewById<Switch>(R.id.toggleReply).isChecked
                    ) {
                        activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = true
                    }
                } else {
                    activity.findViewById<Switch>(R.id.toggleGrades).isChecked = false
                    activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = false
                }
            }
        }
    }
}
