/*
 * One observer class serves four screens, chosen by the kind passed at construction. Kind 0
 * reloads a group discussion thread when its request succeeds. Kind 1 configures the browser
 * screen's web view and loads the SSO URL once an auth code arrives. Kind 2 finishes the reply
 * screen after a message is sent, and any other kind handles logout on the menu screen. Each
 * branch casts the target to its own activity type, so a kind paired with the wrong activity
 * throws ClassCastException on the first emitted value. Every branch switches on the Resource
 * status of the observed value.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasReplyMessageResponseBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CWebView

import retrofit2.Response

class MultiResourceObserver(
        private val target: BaseActivity,
        private val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val resource = o as Resource<*>?
                @Suppress("SENSELESS_COMPARISON")
                if (resource != null) {
                    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
                    when (resource.status) {
                        // The response body is only logged; the reload is the effect that matters.
                        Status.SUCCESS -> try {
                            val response = resource.data as Response<*>?
                            try {
                                activity.loadDiscussionThread()
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }

                            Log.d("LMS Discussion Post Read Status Response:", response.toString())
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        // Only the error branch hides the detail spinner here; success and loading
                        // leave it unchanged.
                        Status.ERROR -> {
                            activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
            1 -> {
                val inAppBrowser = target as CanvasLoginInAppBrowserActivity
                // This cast is unchecked: the generic type is not verified at runtime, so a wrong
                // data type fails only at the checked cast on the success path.
                val response = o as Resource<PingSSOAuthCodeBean>
                @Suppress("SENSELESS_COMPARISON")
                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            // With no data, nothing is configured or loaded.
                            val pingSSOAuthCodeBean = response.data as PingSSOAuthCodeBean?
                            @Suppress("SENSELESS_COMPARISON")
                            if (pingSSOAuthCodeBean != null) {
                                // The trace records only whether a code was present, writing a
                                // placeholder instead of the code itself.
                                Util.trace("PingAuthCode", if (pingSSOAuthCodeBean.authorizeResponse?.code != null) "<redacted>" else null)

                                val authCode = pingSSOAuthCodeBean.authorizeResponse?.code
                                // A null inAppUrl throws here, before any web view setting is
                                // changed.
                                val canvasSSOUrl = inAppBrowser.inAppUrl!!

                                // The activity's own web view client is installed before loading,
                                // so it sees the SSO page navigation.
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.webViewClient = inAppBrowser.CanvasLoginWebViewClient()
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.isVerticalScrollBarEnabled = false
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                                // These settings are fetched by view id, while the lines around
                                // them reach the web view through data binding.
                                val mWebSettings = inAppBrowser.findViewById<CWebView>(R.id.commonDetailWebView).settings
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.settings.loadWithOverviewMode = true
                                // JavaScript, DOM storage and script-opened windows are turned on
                                // for the login pages.
                                mWebSettings!!.javaScriptEnabled = true
                                mWebSettings.domStorageEnabled = true
                                mWebSettings.javaScriptCanOpenWindowsAutomatically = true
                                // Pinch zoom is on, with the on-screen zoom buttons hidden.
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.settings.builtInZoomControls = true
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.settings.displayZoomControls = false
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.settings.setSupportZoom(true)
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.settings.useWideViewPort = true
                                // Content and file access stay allowed, but pages loaded from file
                                // URLs get no access to other files or origins.
                                mWebSettings.allowContentAccess = true
                                mWebSettings.allowFileAccess = true
                                mWebSettings.allowFileAccessFromFileURLs = false
                                mWebSettings.allowUniversalAccessFromFileURLs = false
                                mWebSettings.allowUniversalAccessFromFileURLs
                                // Third-party cookies are accepted for this web view.
                                CookieManager.getInstance().setAcceptThirdPartyCookies(inAppBrowser.findViewById<CWebView>(R.id.commonDetailWebView), true)
                                // Loading comes last so every setting above applies to the first
                                // request.
                                inAppBrowser.dataBindingCommonWebView.commonDetailWebView.loadUrl(canvasSSOUrl);


                            }
                        }
                        // On error the web progress bar is hidden and a generic dialog is shown;
                        // loading does nothing in this branch.
                        Status.ERROR -> {
                            inAppBrowser.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                            DialogUtils.showGenericErrorDialog(inAppBrowser)
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 handles sending a reply message. Status is checked only inside the data
                // null check, so while the data is null LOADING shows no progress; an error, which
                // never carries data, still gets through.
                val replyActivity = target as CanvasReplyMessageActivity
                val response = o as Resource<*>
                @Suppress("SENSELESS_COMPARISON")
                if (response != null) {
                    val replyMessageResponse = response.data as CanvasReplyMessageResponseBean?
                    @Suppress("SENSELESS_COMPARISON")
                    if (replyMessageResponse != null || response.status == Status.ERROR) {
                        when (response.status) {
                            // This is reached only when data is already present, per the null
                            // check above.
                            Status.LOADING -> replyActivity.showProgress()
                            Status.SUCCESS -> {
                                replyActivity.hideProgress()
                                try {
                                    Log.d("Reply message Response:", replyMessageResponse.toString())
                                    replyActivity.dataBindingReplyMessage.failsLayout.root.visibility = View.GONE
                                    // The result intent carries the success message and its
                                    // duration back to the caller.
                                    val returnIntent = Intent()
                                    returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE, replyActivity.successMsg)
                                    returnIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, replyActivity.snakeDuration)
                                    replyActivity.setResult(Activity.RESULT_OK, returnIntent)
                                    // The pending flag is cleared on both success and error,
                                    // before the screen closes or the dialog appears.
                                    replyActivity.pendingFlag = false
                                    replyActivity.finish()
                                } catch (throwable: Throwable) {
                                    // A failure while building the result is traced, and the
                                    // screen stays open.
                                    Util.trace("Serious error : $throwable")
                                }

                            }
                            Status.ERROR -> {
                                replyActivity.hideProgress()
                                replyActivity.pendingFlag = false
                                DialogUtils.showGenericErrorDialog(replyActivity)
                            }
                        }

                    }//null check
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, for example 3, and expects a
                // MenuActivity.
                val activity = target as MenuActivity
                val resource = o as Resource<*>?
                @Suppress("SENSELESS_COMPARISON")
                if (resource != null) {
                    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
                    when (resource.status) {
                        Status.LOADING -> activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility = View.VISIBLE
                        Status.SUCCESS -> try {
                            activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility = View.GONE
                            val response = resource.data as Response<*>?
                            Preferences.removeKey(PreferenceKeys.CANVAS_USER_TYPE.toString())
                            Log.d("Canvas Logout Response:", response.toString())
                        } catch (t: Throwable) {
                            // A failure here is printed and not shown to the user.
                            t.printStackTrace()
                        }
                        // Error only hides the progress bar; the stored user type is kept.
                        Status.ERROR -> activity.findViewById<ProgressBar>(R.id.progress_bar1).visibility = View.GONE
                    }
                }
            }
        }
    }

}
