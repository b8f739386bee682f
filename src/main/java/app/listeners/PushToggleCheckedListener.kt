/*
 * Reacts to a switch being toggled on one of two screens, chosen by type. Type 0 copies the new
 * state into allowLiking. Any other type keeps the reply switch in step and derives the course
 * updates switch from the five category switches.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.Switch
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class PushToggleCheckedListener(val activity: BaseActivity, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        when (type) {
            0 -> {
                (activity as CanvasEditGroupDiscussionTopicDraftActivity).allowLiking = p1
            }

            else -> (activity as PushNotificationsSettingsActivity).apply {
                // The action is tracked on every change, in both directions.
                OmnitureTrack.trackAction("settings:Push:Course:replies:toggle")
                when (p1) {
                    true -> {
                        // Setting a CompoundButton to the state it already has fires no further
                        // change callback. For example, with announcements, grades, attempt and
                        // messages on, turning replies on sets course updates on. If grades were
                        // off, course updates would stay as it was.
                        findViewById<Switch>(R.id.toggleReply).isChecked = true

                        //Check whether all the push options are ON or not
                        if (
                            findViewById<Switch>(R.id.toggleAnnouncements).isChecked &&
                            findViewById<Switch>(R.id.toggleGrades).isChecked &&
                            findViewById<Switch>(R.id.toggleAttempt).isChecked &&
                            findViewById<Switch>(R.id.toggleMessages).isChecked &&
                            findViewById<Switch>(R.id.toggleReply).isChecked
                        ) {
                            //Set Course updates enabled ON
                            findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = true
                        }
                    }
                    false -> {
                        // Turning replies off clears course updates even when the other four
                        // switches are on.
                        findViewById<Switch>(R.id.toggleReply).isChecked = false
                        //Disable Course updates enabled
                        findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = false
                    }
                }
            }
        }
    }
}
