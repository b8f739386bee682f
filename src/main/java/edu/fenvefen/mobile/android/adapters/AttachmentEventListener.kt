/*
 * Opens an attachment's URL with a view intent through the adapter's context when confirm is
 * called; the inherited confirm runs first.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Intent
import android.net.Uri
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.Attachments

class AttachmentEventListener(private val attachment: Attachments?, private val adapter: CanvasOtherGradesAdapter) : EventListener {
    override fun confirm() {
        super.confirm()
        // With no attachment or no URL, confirm ends here and nothing is launched.
        val url = attachment?.url ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        adapter.context.startActivity(intent)
    }
}
