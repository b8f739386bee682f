/*
 * Copies a compound button's checked state into the draft screen's allowPublish flag on every
 * change: checked gives true, unchecked gives false.
 */
package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity

class DraftTopicCheckedListener2(val activity: CanvasEditDiscussionTopicDraftActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        activity.allowPublish = isChecked
    }
}
