package app.listeners

import android.content.DialogInterface
import android.content.Intent

import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion

class GroupPostDialogListener(val activity: CanvasCreatePostActivityGroupDiscussion) : DialogInterface.OnClickListener {

    /**
     * Item 0 picks a video and returns under GALLERY_PICK_REQUEST. Item 1 closes the screen; any
     * other item is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "video/*"
                activity.startActivityForResult(intent, activity.GALLERY_PICK_REQUEST)
            }
            1 -> {
                activity.finish()
            }
        }
    }
}
