/*
 * Reacts to resource updates for one of two screens, chosen by type. Type 0 is the in-app browser,
 * which loads a session URL and may refresh the Canvas token once on a 401. Any other value is
 * calendar event creation, which returns a result to its caller and closes. Each branch casts the
 * target to its activity and runs inside it, so fields such as pageUrl,
 * refreshTokenAPIAlreadyCalled and isEventSaveInProgress are that activity's shared state. LOADING
 * shows progress and SUCCESS or ERROR hide it.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import app.actions.TabAwareConsumer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarCreateEventBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The type selects which screen's resource updates this observer handles.
class BrowserSessionObserver(private val target: BaseActivity, private val type: Int) : Observer<Any> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> (target as CanvasCommonInAppBrowserActivity).run {
                val resource = response as Resource<*>? ?: return
                when (resource.status) {
                    Status.LOADING -> dataBindingCommonWebView.commonWebProgressBar.visibility = android.view.View.VISIBLE
                    Status.SUCCESS -> {
                        try {
                            dataBindingCommonWebView.commonWebProgressBar.visibility = android.view.View.GONE
                            @Suppress("UNCHECKED_CAST")
                            val loginAllResponse = (resource.data as CanvasSessionTokenBean?)!!.sessionUrl!!
                            loadPageUrl(loginAllResponse)
                            // pageUrl is set after the load starts, so it tracks the last session
                            // URL handed to the web view.
                            pageUrl = loginAllResponse
                            Log.d("LMS Response:SessionTokenUrl:", "[redacted]")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        // An expired token (HTTP 401) triggers a single background token refresh.
                        if (Util.isDeviceOnline(this)
                            && resource.message?.contains("HTTP 401", true) == true
                            && !refreshTokenAPIAlreadyCalled!!
                        ) {
                            RestClient.createServiceCanvasRefreshToken(AppClient::class.java)
                                .canvasRefreshTokenOauthBackground(
                                    "refresh_token",
                                    CapellaKeyStore.authCanvasClientId,
                                    CapellaKeyStore.authCanvasClientSecret,
                                    "https://courseroom.example/",
                                    CapellaKeyStore.authCanvasRefreshToken,
                                ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AnnouncementFunctionConsumer(CanvasAccessTokenCallback(this)), AnnouncementFunctionConsumer(LoadErrorLambda(this)))
                            // The flag is set as soon as the request is subscribed, not when it
                            // completes, so a second 401 arriving while the refresh is still in
                            // flight does not start another one.
                            refreshTokenAPIAlreadyCalled = true
                        }
                        // The progress bar is hidden on every error, whether or not a refresh was
                        // started.
                        dataBindingCommonWebView.commonWebProgressBar.visibility = android.view.View.GONE
                    }
                    else -> {}
                }
            }
            else -> (target as CanvasCreateCalendarEventsActivity).run {
                // Unlike the browser branch, this cast is not null-safe, so a null update throws
                // here instead of returning.
                val resource = response as Resource<*>
                // Null data returns unless the status is ERROR, so a LOADING update without data
                // shows no progress.
                val response1 = resource.data as CanvasCalendarCreateEventBean? ?: if (resource.status == Status.ERROR) null else return
                when (resource.status) {
                    Status.LOADING -> showProgress()
                    Status.SUCCESS -> {
                        hideProgress()
                        try {
                            Log.d("Create Calender Events Response:", response1.toString())
                            val mIntent = Intent()
                            mIntent.putExtra(Constants.SNAKEBAR_MESSAGE, successMsg)
                            mIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, snakeDuration)
                            // The result intent carries successMsg and snakeDuration so the
                            // calling screen can show its snackbar after this one finishes.
                            setResult(Activity.RESULT_OK, mIntent)
                            // isEventSaveInProgress is cleared on both SUCCESS and ERROR, so no
                            // finished request leaves it set.
                            isEventSaveInProgress = false
                            finish()
                        } catch (e: Throwable) {
                            Util.trace("Serious error : $e")
                        }
                    }
                    Status.ERROR -> {
                        hideProgress()
                        isEventSaveInProgress = false
                        // On ERROR the screen stays open and only a generic error dialog is shown.
                        DialogUtils.showGenericErrorDialog(this)
                    }
                    else -> {}
                }
            }
        }
    }

}
