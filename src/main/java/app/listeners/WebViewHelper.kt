package app.listeners

import android.webkit.WebView
import kotlin.jvm.internal.Intrinsics

/** Shared null checks: each value is checked with the name passed right after it, then the flag is returned. */
object WebViewHelper {
    @JvmStatic
    fun requireValidArgs(
        webView: WebView?,
        webViewTag: String?,
        fileName: String?,
        url: String?,
        usingPDFViewer: Boolean?,
        mimeType: String?,
    ): Boolean {
        // Each value is checked under the name passed after it, so a null webView is reported as
        // webViewTag, a null fileName as url, and a null usingPDFViewer as mimeType.
        Intrinsics.checkNotNullParameter(webView, webViewTag)
        Intrinsics.checkNotNullParameter(fileName, url)
        Intrinsics.checkNotNullExpressionValue(usingPDFViewer, mimeType)
        // This cannot throw, because the check above already threw if the value was null.
        return usingPDFViewer!!
    }
}
