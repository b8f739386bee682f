/*
 * Opens an attachment URL only once the user confirms: confirm() runs the inherited confirm first,
 * then starts an ACTION_VIEW intent from the message details activity.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.net.Uri

import edu.fenvefen.mobile.android.interfaces.EventListener

class AttachmentLinkListener(
    private val attachmentUrl:String,
    private val activity: CanvasMessageDetailsActivity
) : EventListener {
    override fun confirm() {
        super.confirm()
        val launchBrowser = Intent(
            Intent.ACTION_VIEW, Uri.parse(attachmentUrl)
        )
        activity.startActivity(launchBrowser)
    }
}
