/*
 * Copies a checkbox's state into the message screen, setting groupConversation and bulkMessage to
 * the same value each time it toggles.
 */
package app.listeners

import android.widget.CompoundButton
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity

class MessageCheckedListener(private val activity : CanvasCreateMessageActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(activity) {
            groupConversation = isChecked
            bulkMessage = isChecked
        }
    }
}
