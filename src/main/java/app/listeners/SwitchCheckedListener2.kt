/*
 * Listens to switches on two screens, chosen by screen. A value of 0 stores the switch state in
 * the draft-edit activity's allowPublish. Any other value handles the announcements toggle on the
 * push settings screen and keeps the course updates toggle in step with the five category toggles.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.Switch
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

class SwitchCheckedListener2(val activity: BaseActivity, val screen : Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(screen){
            0->{
                val b = activity as CanvasEditGroupDiscussionTopicDraftActivity
                val defaultState = CanvasEditGroupDiscussionTopicDraftActivity.DEFAULT_STATE
                b.allowPublish = isChecked
            }
            else->{
                val b = activity as PushNotificationsSettingsActivity
                val initialValue = PushNotificationsSettingsActivity.initialValue
                OmnitureTrack.trackAction("settings:Push:Course:announcement:toggle")
                if (isChecked) {

                    // CompoundButton only notifies listeners when the state actually changes, so
                    // setting the same value here does not call back.
                    b.findViewById<Switch>(R.id.toggleAnnouncements).isChecked = true
                    // Course updates turns on only when all five category toggles are on. With
                    // announcements on and grades off, it stays unchanged.
                    if (b.findViewById<Switch>(R.id.toggleAnnouncements).isChecked &&
                        b.findViewById<Switch>(R.id.toggleGrades).isChecked &&
                        b.findViewById<Switch>(R.id.toggleAttempt).isChecked &&
                        b.findViewById<Switch>(R.id.toggleMessages).isChecked &&
                        b.findViewById<Switch>(R.id.toggleReply).isChecked) {

                        b.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = true
                    }

                } else {
                    // Turning announcements off also turns course updates off, since not every
                    // category is on any more.
                    b.findViewById<Switch>(R.id.toggleAnnouncements).isChecked = false
                    b.findViewById<Switch>(R.id.toggleCourseUpdates).isChecked = false
                }


            }
        }

    }

}
