/*
 * Sets the discussion type on the topic creation screen from a checkbox state.
 */
package app.listeners

import android.widget.CompoundButton

import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity

class TopicTypeCheckListener(@JvmField val activity: CanvasCreateDiscussionTopicActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val activity: CanvasCreateDiscussionTopicActivity = with(activity) { activity }
        // Each toggle overwrites the field, so only the latest checked state counts.
        activity.discussionType = if (isChecked) "threaded" else "side_comment"
    }
}
