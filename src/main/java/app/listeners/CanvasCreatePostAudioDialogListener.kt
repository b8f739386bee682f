/*
 * Handles a two-item dialog: the first item opens a picker limited to audio types, answered
 * through the activity's audio request code, and the second closes the activity.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity

@Suppress("DEPRECATION")
class CanvasCreatePostAudioDialogListener(private val activity: CanvasCreatePostActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Indexes other than 0 and 1 do nothing.
        when (i) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "audio/*"
                activity.startActivityForResult(intent, activity.pickAudioRequestCode)
            }
            1 -> activity.finish()
        }
    }
}
