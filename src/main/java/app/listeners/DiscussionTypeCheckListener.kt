/*
 * Maps the switch onto the draft's discussionType. Checked gives "threaded" and unchecked gives
 * "side_comment", and each toggle overwrites the earlier value.
 */
package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity

class DiscussionTypeCheckListener(val activity:CanvasEditDiscussionTopicDraftActivity):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val int = CanvasEditDiscussionTopicDraftActivity.ZERO_VALUE
        activity.discussionType = if (isChecked) "threaded" else "side_comment"
    }

}
