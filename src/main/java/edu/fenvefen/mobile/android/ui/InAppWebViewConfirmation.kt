package edu.fenvefen.mobile.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import edu.fenvefen.mobile.android.interfaces.EventListener

/**
 * Answer of the go-outside popup for a link of an in-app web page: continuing opens [newUrl] in the
 * system browser; cancelling leaves the page as it is.
 */
class InAppWebViewConfirmation(private val newUrl: String, private val activity: Activity) : EventListener {

    override fun confirm() {
        super.confirm()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
    }
}
