/*
 * Copies a checkbox's checked state into the topic creation screen's allowPublish flag on every
 * change.
 */
package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity

class DiscussionTopicCheckListener2 (val activity: CanvasCreateDiscussionTopicActivity?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Throws NullPointerException if the listener was built with a null activity.
        this.activity!!.allowPublish = isChecked
    }


}
