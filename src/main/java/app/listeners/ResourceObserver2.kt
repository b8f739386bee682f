/*
 * Routes LiveData emissions of Resource wrappers to one of four handlers, picked by the kind given
 * to the constructor, each driving a specific screen. Kind 0 opens a session-less URL in an
 * external viewer, kind 1 finishes the discussion screen with RESULT_OK after a delete, kind 2
 * passes the raw value to a lambda, and any other kind uses a Ping flow id to start an
 * authorization-code request whose result goes to a second observer. The target is kept as Any and
 * cast on every emission, so kind and target type must match or a ClassCastException is thrown.
 * Each screen-bound handler hides its progress view on ERROR.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.api.APIInterfacePing
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CanvasSessionLessUrlBean
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasLoginInAppBrowserActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.PingSSOFlowIdBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing
import org.json.JSONObject
import retrofit2.Response

/**
 * [ResourceObserver2] — an [Observer] that handles Resource statuses for several activities.
 *
 * The [kind] property selects the handler:
 *   0 → CanvasSessionLessUrlBean (open the session-less URL)
 *   1 → Response (discussion topic delete)
 *   2 → generic single callback
 *   else → PingSSOFlowIdBean (request the Ping SSO authorization code)
 *
 * Constructor parameters:
 *   - [target]  → The activity / lambda the result is delivered to
 *   - [kind]    → Integer that selects the handler
 */
class ResourceObserver2(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * The cast happens here on each emission, not at construction, so a mismatched target only
     * fails once a value arrives.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleSessionLessUrl(target as CanvasCourseMenuActivity, value)
            1 -> handleDiscussionDelete(target as CanvasDiscussionPostMoreEntriesRepliesActivity, value)
            2 -> handleGeneric(target as (Any?) -> Unit, value)
            else -> handlePingSsoFlowId(target as CanvasLoginInAppBrowserActivity, value)
        }
    }

    private fun handleSessionLessUrl(
        activity: CanvasCourseMenuActivity,
        value: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val res = value as Resource<CanvasSessionLessUrlBean>? ?: return
        when (res.status) {
            Status.SUCCESS -> try {
                val bean = res.data
                // A null bean or url throws here, and the catch below only prints the stack trace,
                // so the flag, the progress bar and the launch are all skipped.
                val url = bean?.url!!
                res.data!!.name
                // The flag is set before the viewer starts, so the activity can see the URL was
                // opened when it resumes.
                activity.isSessionLessUrlOpened = true
                activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
                // ACTION_VIEW with the parsed URI lets the system choose which installed app shows
                // the URL.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                Log.d("LMS Response:SessionLessUrl:", url)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            Status.ERROR -> {
                Log.d("SsessionLess Url Error:", " Error in getting sessionLess Url")
                activity.dataBindingCanvasMenu.centerProgressBarCourseMenu.root.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun handleDiscussionDelete(
        activity: CanvasDiscussionPostMoreEntriesRepliesActivity,
        value: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val res = value as Resource<Response<Void>>
        // Success emissions without data are dropped.
        if (res.data == null && res.status == Status.SUCCESS) return
        when (res.status) {
            // LOADING only shows the spinner; the matching hide happens in the ERROR or SUCCESS
            // branch.
            Status.LOADING -> activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
            Status.ERROR -> {
                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                DialogUtils.showGenericErrorDialog(activity)
            }
            Status.SUCCESS -> try {
                Log.d("Discussion topic delete Response:", res.data!!.toString())
                activity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                // The empty Intent with RESULT_OK tells the calling screen the delete went
                // through, and then this screen closes.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            } catch (e: Throwable) {
                // The exception is only traced, so the screen stays open.
                Util.trace("Serious error : $e")
            }
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleGeneric(
        callback: (Any?) -> Unit,
        value: Any?
    ) {
        // The value is forwarded unchanged, including null and every status.
        callback(value)
    }

    private fun handlePingSsoFlowId(
        activity: CanvasLoginInAppBrowserActivity,
        value: Any?
    ) {
        val res = value as Resource<*>
        // Null data is allowed, and SUCCESS with no bean or an empty id does nothing.
        val bean = res.data as PingSSOFlowIdBean?
        when (res.status) {
            Status.SUCCESS -> if (bean != null) {
                Util.trace("Ping Flow ID", bean.id)
                val id = bean.id
                if (!id.isNullOrEmpty()) {
                    val apiService: APIInterfacePing = RetrofitClientPing.getAPIService()
                    val factory = ViewModelFactoryPing(apiService, activity.application)
                    // ViewModelProvider scoped to the activity returns an existing
                    // PingSSOViewModel if one was created earlier, so the factory is used only the
                    // first time; the returned LiveData is observed with MultiResourceObserver
                    // kind 1.
                    activity.pingSSOViewModel = ViewModelProvider(activity, factory).get(PingSSOViewModel::class.java)
                    activity.pingSSOViewModel
                        .getAuthUserCodeAPI(
                            id,
                            NetworkConstants.PING_ACTION,
                            JSONObject().apply {
                                // The request body is a JSON string holding the user name and
                                // password read from CapellaKeyStore under the NetworkConstants
                                // keys.
                                put(NetworkConstants.USER_NAME, CapellaKeyStore.getUserName())
                                put(NetworkConstants.PASSWORD, CapellaKeyStore.getPassword())
                            }.toString()
                        ).observe(activity, MultiResourceObserver(activity, 1))
                }
            }
            Status.ERROR -> {
                activity.dataBindingCommonWebView.commonWebProgressBar.visibility = View.GONE
                // On ERROR the web progress bar is hidden and the user is asked to log in again.
                DialogUtils.onShowDialog(activity, "Please Log In",
                    "We are having a temporary system issue. Please log in again.")
            }
            else -> {}
        }
    }
}
