/*
 * Opens the attachment's URL in an outside viewer when confirm fires, starting the activity from
 * the adapter's context.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Intent
import android.net.Uri
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.Attachments

class AttachmentLinkListener(private val attachment: Attachments?, private val adapter: CanvasGradedAssignmentListAdapter) : EventListener {

    override fun confirm() {
        super.confirm()
        // A null attachment or URL returns quietly after the super call, so no intent is sent.
        val url = attachment?.url ?: return
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        adapter.context.startActivity(i)
    }
}
