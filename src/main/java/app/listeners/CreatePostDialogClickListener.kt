package app.listeners

import android.content.DialogInterface
import android.content.Intent

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

class CreatePostDialogClickListener(@JvmField val activity:CanvasGroupDiscussionCreatePostActivity):DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Item 0 opens an audio picker; its result returns under the activity's GALLERY_PICK_REQUEST
        // code. Item 1 closes the activity, and any other index does nothing.
        when (which) {
            0 -> {
                val module = Intent(Intent.ACTION_PICK)
                module.type = "audio/*"
                activity .startActivityForResult(module, activity.GALLERY_PICK_REQUEST)
            }
            1 -> activity .finish()
        }
    }
}
