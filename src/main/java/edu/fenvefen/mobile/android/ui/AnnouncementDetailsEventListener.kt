/*
 * Handles the attachment confirmation dialog on the announcement details screen: confirm opens the
 * activity's attachmentUrl in whatever app handles ACTION_VIEW and closes the screen, cancel only
 * closes it, and the update callbacks keep the interface defaults.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.net.Uri
import edu.fenvefen.mobile.android.interfaces.EventListener

class AnnouncementDetailsEventListener(private val activity: CanvasAnnouncementDetailsActivity) : EventListener {
    override fun confirm() {
        super.confirm()
        // Open the attachment in an external viewer
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(activity.attachmentUrl)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun cancel() {
        super.cancel()
        activity.finish()
    }
    override fun update() {
        super.update()
    }
    override fun cancleUpdate() {
        super.cancleUpdate()
    }
}
