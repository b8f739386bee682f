package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

import edu.fenvefen.mobile.android.interfaces.EventListener

/**
 * When the leave-the-app popup is confirmed, opens an attachment link of a discussion post in
 * whatever app handles ACTION_VIEW.
 */
class AttachmentLinkOpener(private val attachmentUrl: String, private val activity: Activity) : EventListener {
    override fun confirm() {
        super.confirm()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl)))
    }
}
