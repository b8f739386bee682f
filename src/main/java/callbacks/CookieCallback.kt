package callbacks

import android.app.Activity
import android.webkit.ValueCallback
import android.webkit.WebView
import edu.fenvefen.mobile.android.ui.InAppWebViewConfirmation
import edu.fenvefen.mobile.android.utils.Util

/**
 * Receives the result of setting the sign-on cookie for a link tapped in [webView]. Once the cookie
 * is set, [url] opens outside the app behind the go-outside confirmation popup.
 */
class CookieCallback(private val webView: WebView, private val url: String) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        if (value == true) {
            Util.openBrowserWithConfirmationPopupNew(webView.context, InAppWebViewConfirmation(url, webView.context as Activity))
        } else {
            Util.trace("failed", "failed to set cookie")
        }
    }
}
