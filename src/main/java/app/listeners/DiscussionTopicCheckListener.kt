package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity

/**
 * Listener that copies the checkbox state into the activity's allowLiking flag
 * on the canvas discussion topic creation screen.
 *
 * Parameters:
 *  - activity → the CanvasCreateDiscussionTopicActivity instance
 */
class DiscussionTopicCheckListener(
    val activity: CanvasCreateDiscussionTopicActivity
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The flag mirrors only the latest checked state. buttonView is never read, so a null one
     * changes nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.allowLiking = isChecked
    }
}
