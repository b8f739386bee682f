/*
 * Copies every checked-state change of the bound button into the activity's allowLiking flag, so
 * the flag mirrors the button.
 */
package app.listeners

import android.widget.CompoundButton

import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity

class DraftTopicCheckedListener(@JvmField val activity:CanvasEditDiscussionTopicDraftActivity) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity .allowLiking = isChecked
    }
}
