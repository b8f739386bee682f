/*
 * Handles the push settings' toggle-all switch. Every change is tracked as an analytics action. A
 * change made by pressing the switch copies its state to six notification switches on the
 * activity.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.Switch
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class PushToggleAllListener(val activity: PushNotificationsSettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        OmnitureTrack.trackAction("settings:Push:Course:toggle-all")
        // isPressed separates a user press from a programmatic setChecked, so only presses fan the
        // state out.
        if (buttonView!!.isPressed) {
            activity.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = isChecked
            activity.findViewById<Switch>(R.id.toggleAnnouncements).isChecked = isChecked
            activity.findViewById<Switch>(R.id.toggleGrades).isChecked = isChecked
            activity.findViewById<Switch>(R.id.toggleAttempt).isChecked = isChecked
            activity.findViewById<Switch>(R.id.toggleMessages).isChecked = isChecked
            activity.findViewById<Switch>(R.id.toggleReply).isChecked = isChecked
        }
    }
}
