package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity

/** Stores the checked state of the "require initial post" switch on the activity. */
class CheckedChangeHandler(val activity: CanvasCreateDiscussionTopicActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton?, checked: Boolean) {
        // The switch argument is ignored; only the checked flag is copied to the activity.
        activity.requireInitialPost = checked
    }
}
