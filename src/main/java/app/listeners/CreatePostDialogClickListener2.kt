/*
 * Handles a two-item dialog on the group-discussion post screen. Item 0 opens a video picker, and
 * item 1 closes the screen.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity

internal class CreatePostDialogClickListener2(val activity : CanvasGroupDiscussionCreatePostActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // i is the index of the chosen dialog item
        when (i) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK);
                // The MIME filter limits the picker to video. Its result returns through
                // GALLERY_PICK_REQUEST.
                intent.setType("video/*");
                activity.startActivityForResult(intent, activity.GALLERY_PICK_REQUEST);
            }
            1 -> activity.finish()
        }
    }
}
