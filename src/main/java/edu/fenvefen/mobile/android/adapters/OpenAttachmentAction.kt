package edu.fenvefen.mobile.android.adapters

import android.content.Intent
import android.net.Uri

import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.Attachments

/**
 * When the leave-the-app popup is confirmed, opens a graded assignment's attachment in whatever
 * app handles ACTION_VIEW.
 */
class OpenAttachmentAction(
    private val attachments: Attachments,
    private val adapter: CanvasGradedAssignmentListAdapter
) : EventListener {
    override fun confirm() {
        super.confirm()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachments.url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        adapter.context.startActivity(intent)
    }
}
