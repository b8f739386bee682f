/*
 * Opens the stored attachment URL with an ACTION_VIEW intent from the given activity when confirm
 * is called, after the EventListener's own confirm runs.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.net.Uri

import edu.fenvefen.mobile.android.interfaces.EventListener

class OpenAttachmentLinkListener(
    private val attachmentUrl: String,
    private val activity: MenuActivity,
) : EventListener {
    override fun confirm() {
        super.confirm()
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl))
        activity.startActivity(urlIntent)
    }
}
