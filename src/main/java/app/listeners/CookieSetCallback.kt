/*
 * Runs after a WebView cookie is set: on success it opens newUrl through the confirmation popup,
 * otherwise it only traces the failure.
 */
package app.listeners

import android.webkit.ValueCallback

import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.ui.InAppWebViewConfirmation
import edu.fenvefen.mobile.android.utils.Util

class CookieSetCallback(private val activity: CommonWebViewActivity, private val newUrl: String) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {

        // A null value makes this cast throw.
        if (value as Boolean) {
            Util.openBrowserWithConfirmationPopupNew(activity, InAppWebViewConfirmation(newUrl, activity))
        } else {
            Util.trace("failed", "failed to set cookie")
        }
    }

}
