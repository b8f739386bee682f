package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.net.Uri

import edu.fenvefen.mobile.android.interfaces.EventListener

/**
 * The class named OpenInExternalBrowserListener
 *
 * The class use to implements [EventListener]
 */
class OpenInExternalBrowserListener : EventListener {
    /**
     * This runs the base confirm() and then always throws NullPointerException. No intent is
     * started.
     */
    override fun confirm() {
        super.confirm()
        val url: String? = null
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        throw NullPointerException()
    }

}
