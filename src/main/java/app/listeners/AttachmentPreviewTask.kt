package app.listeners

import android.graphics.BitmapFactory
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import java.io.File

class AttachmentPreviewTask(
    val activity: CanvasCreateMessageActivity,
    val sourceFile: File
) : Runnable {
    /**
     * This touches views, so it must run on the main thread.
     */
    override fun run() {
        activity.hideProgress()
        activity.dataBindingNewMessage.messageAttachmentLayout.visibility = View.VISIBLE
        // The file must be a decodable image, because decodeFile returns null otherwise.
        val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath)
        // length() is the file's size on disk in bytes. For example,
        // a file of 4,000,000 bytes is 3906 KB and shows as "3MB".
        val fileSize = sourceFile.length() / 1024

        // Integer division truncates: 1500 KB shows as "1MB", and exactly 1024 KB stays "1024KB".
        val fileSizeString = if (fileSize > 1024) {
            "${fileSize / 1_024}MB"
        } else {
            "${fileSize}KB"
        }

        activity.dataBindingNewMessage.messageAttachmentLinkTxt.text = "${sourceFile.name} $fileSizeString"
    }
}
