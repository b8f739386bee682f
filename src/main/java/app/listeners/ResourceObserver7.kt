/*
 * Routes updates from observed live data to one of several screens, chosen by the kind number
 * given at construction: 0 is an assignment details screen, 1 a plain callback, 2 a graded
 * assignment screen, 3 a discussion thread screen, and any other number a web view screen in a
 * sign-on flow. The target is cast to the type its kind expects, so a mismatched pair fails with a
 * cast error on the first update. Most branches read a Resource, show a progress bar or dialog
 * while loading and clear it on success or error. The last branch chains a second request: a
 * received authorization code starts a token request with its own observer.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import retrofit2.Response

/**
 * Observer shared by several screens; [kind] selects which screen (or callback) [target] is
 * and how the observed value is handled.
 */
class ResourceObserver7(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val context = target as CanvasAssignmentDetailsActivity
                // A null value is skipped, so the progress bar keeps whatever state it had.
                val result = o as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            context.dataBindingView.commonWebProgressBar.setVisibility(
                                View.GONE
                            )
                            // data may be null or this bean and is passed on as is; data of any
                            // other type throws a cast error here.
                            context.bindAssignmentDetails(result.data as CanvasGradedAssignmentListBean?)
                        }
                        Status.ERROR -> {
                            DialogUtils.showGenericErrorDialog(context)
                            context.dataBindingView.commonWebProgressBar.setVisibility(View.GONE)
                        }
                        // Status values other than these three fall to the empty branch and change
                        // nothing.
                        Status.LOADING -> context.dataBindingView.commonWebProgressBar.setVisibility(
                            View.VISIBLE
                        )
                        else -> {}
                    }
                }
            }
            1 -> {
                // The callback gets the raw value, null included, with no status check, so it must
                // handle loading and error states itself.
                @Suppress("UNCHECKED_CAST")
                val context1 = target as Function1<Any?, *>
                context1.invoke(o)
            }
            2 -> {
                val context1 = target as CanvasGradedAssignmentDetailActivity
                val result = o as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            context1.dismissDialog()
                            // The try covers the cast, so data of another type only prints a stack
                            // trace, and the dialog has already been dismissed by then.
                            try {
                                Log.d(
                                    "LMS Assignment Response:",
                                    (result.data as AssignmentListCanvasLMS?).toString()
                                )
                            } catch (error: Throwable) {
                                error.printStackTrace()
                            }
                        }
                        Status.ERROR -> context1.dismissDialog()
                        // Loading shows the dialog that success and error dismiss, so a request
                        // that stays loading keeps it open.
                        Status.LOADING -> context1.showDialog()
                        else -> {}
                    }
                }
            }
            3 -> {
                val context1 = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val result = o as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        // The outer try also guards the cast of data to a Response, so an
                        // unexpected data type is printed rather than thrown out of the observer.
                        Status.SUCCESS -> try {
                            context1.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(
                                View
                                    .GONE
                            )
                            val responseBody =
                                result.data as Response<*>?
                            try {
                                // This has its own try, so a failure while reloading the thread
                                // still lets the response be logged below.
                                context1.loadDiscussionThread()
                            } catch (error: Throwable) {
                                error.printStackTrace()
                            }
                            Log.d(
                                "LMS Discussion post Read Status Response:",
                                responseBody.toString()
                            )
                        } catch (error: Throwable) {
                            error.printStackTrace()
                        }
                        // An error only hides the progress bar; this branch shows the user no
                        // message.
                        Status.ERROR -> context1.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(
                            View.GONE
                        )
                        Status.LOADING -> context1.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.setVisibility(
                            View.VISIBLE
                        )
                        else -> {}
                    }
                }
            }
            else -> {
                val context1 = target as CommonWebViewActivity
                // Unlike the other branches this cast is non-null, so a null value throws instead
                // of being ignored.
                val result = o as Resource<*>
                // The data cast runs before the status check, so for every status data must be
                // this bean or null.
                val retRes = result.data as PingSSOAuthCodeBean?
                when (result.status) {
                    Status.SUCCESS -> {
                        // Success with no data returns early and leaves the progress bar as
                        // loading left it.
                        if (retRes == null) return
                        Util.trace("PingAuthCode received")
                        val authCode = retRes.authorizeResponse?.code
                        // The view model is fetched even when no code came back; the provider
                        // returns the instance already held for this activity if there is one.
                        context1.pingSSOViewModel =
                            ViewModelProvider(
                                context1, ViewModelFactoryPing(
                                    RetrofitClientPing.getAPIService(),
                                    context1.application
                                )
                            ).get(
                                PingSSOViewModel::class.java
                            )
                        // Without a code, no token request is made and nothing else changes on
                        // screen.
                        if (authCode != null) {
                            // The token result goes to a separate observer with kind 3 on the same
                            // activity; this observer does nothing more with it.
                            context1.pingSSOViewModel.getAuthTokenAPI(
                                NetworkConstants.GRANT_TYPE_AUTHORIZATION,
                                authCode,
                                "https://signon.example",
                                NetworkHandler.authorizationHeaderForPingAccessToken
                            )
                                .observe(context1, ResourceStateObserver(context1, 3))
                        }
                    }
                    Status.ERROR -> {
                        context1.dataBindingCommonWebView.commonWebProgressBar.setVisibility(View.GONE)
                        DialogUtils.showGenericErrorDialog(context1)
                    }
                    Status.LOADING -> context1.dataBindingCommonWebView.commonWebProgressBar.setVisibility(
                        View.VISIBLE
                    )
                    else -> {}
                }
            }
        }
    }
}
