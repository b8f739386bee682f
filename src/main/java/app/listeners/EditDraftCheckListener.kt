/*
 * Copies a checkbox's checked state into the draft edit screen's requireInitialPost flag on every
 * change.
 */
package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity

class EditDraftCheckListener(val activity: CanvasEditDiscussionTopicDraftActivity?) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Throws NullPointerException if the listener was built with a null activity.
        activity!!.requireInitialPost = isChecked
    }


}
