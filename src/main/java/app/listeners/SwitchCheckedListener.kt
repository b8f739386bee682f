/*
 * Reacts to switch toggles on two screens, with mode choosing the handler and the cast. Mode 0
 * copies the new state into the draft topic's requireInitialPost flag. Any other mode handles the
 * course messages switch on the push notification settings screen, records an analytics action and
 * keeps the course updates switch in step with the individual course toggles.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.Switch

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class SwitchCheckedListener(activity: BaseActivity,
                            private val mode:Int):CompoundButton.OnCheckedChangeListener {
    /**
     * Held as Any so each mode can cast it to its own screen; a mode paired with the wrong
     * activity throws ClassCastException.
     */
    private val target: Any = activity
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(mode) {
            0 -> {
                val b = target as CanvasEditGroupDiscussionTopicDraftActivity
                b.requireInitialPost = isChecked
            }
            else -> {
                val b = target as PushNotificationsSettingsActivity

                OmnitureTrack.trackAction("settings:Push:Course:messages:toggle")
                if (isChecked) {
                    b.findViewById<Switch>(R.id.toggleMessages).isChecked = true
                    // Course updates turn on only once every course toggle is on
                    if (b.findViewById<Switch>(R.id.toggleAnnouncements).isChecked && b.findViewById<Switch>(R.id.toggleGrades).isChecked && b.findViewById<Switch>(R.id.toggleAttempt).isChecked && b.findViewById<Switch>(R.id.toggleMessages).isChecked && b.findViewById<Switch>(R.id.toggleReply).isChecked) b.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = true
                } else {
                    // Turning messages off also turns course updates off, since not every course
                    // toggle is on any more.
                    b.findViewById<Switch>(R.id.toggleMessages).isChecked = false
                    b.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = false
                }
            }
        }
    }


}
