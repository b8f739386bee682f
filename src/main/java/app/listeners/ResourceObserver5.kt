package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.EmailCountBean
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CommonDetailActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

/**
 * kind selects the activity and payload types. 0 expects CanvasCreateMessageActivity, 1 expects
 * CommonDetailActivity, and anything else expects MenuActivity.
 */
class ResourceObserver5(val activity: BaseActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(objectResource: Any?) {
        when (kind) {
            0 -> run {
            val thiz = activity as CanvasCreateMessageActivity
            val dataResource = objectResource as Resource<*>?
            when (dataResource?.status) {
                Status.SUCCESS -> {
                    thiz.dataBindingNewMessage.progressBar.visibility = View.GONE
                    // On success the data must be a CanvasCourseDetailsBean. Its id is stored as a
                    // string.
                    thiz.courseId = (dataResource.data as CanvasCourseDetailsBean).id.toString()
                }
                Status.ERROR -> {
                    thiz.dataBindingNewMessage.progressBar.visibility = View.GONE
                }
                Status.LOADING -> {
                    // While loading, the bar is INVISIBLE rather than GONE, so it keeps its layout
                    // space without showing.
                    thiz.dataBindingNewMessage.progressBar.visibility = View.INVISIBLE
                }
                null -> {}
            }
            }
            1 -> run {
            val thiz = activity as CommonDetailActivity
            // This cast is non-nullable, so a null resource throws here instead of being ignored.
            val dataResource = objectResource as Resource<PingAccessTokenBean>
            when (dataResource.status) {
                Status.SUCCESS -> {
                    val response = dataResource.data

                    // A success with no data returns before initWebView, so the web view is not
                    // set up in that case.
                    if (response == null) return
                    thiz.onPingTokenRefreshed()
                }
                Status.ERROR -> {
                    thiz.dataBindingCommonDetailWebview.commonWebProgressBar.visibility =
                        View.GONE
                }
                else -> return
            }
            // Reached after an error or after a success with data. Every other status has already
            // returned.
            thiz.initWebView()
            }
            else -> run {
            val thiz = activity as MenuActivity
            val dataResource = objectResource as Resource<*>
            // The data is cast before the status is checked, so in every state it must be an
            // EmailCountBean or null.
            val emailCountResponse = dataResource.data as EmailCountBean?
            when (dataResource.status) {
                Status.SUCCESS -> {
                    if (emailCountResponse != null) {
                        Util.trace(
                            "EmailCountResponse:",
                            emailCountResponse.toString()
                        )
                        if (emailCountResponse.unreadCount != null) {
                            thiz.unreadEmailCount = emailCountResponse.unreadCount!!.toInt()
                        }

                        if (emailCountResponse.loginUrl != null) {
                            thiz.emailLoginUrl = emailCountResponse.loginUrl!!
                        }
                    }
                    // The menu and badge refresh even when the body is null, using the previous
                    // count and login URL.
                    thiz.updateMenuList(thiz.menuList)
                    thiz.updateEmailBadge()
                }
                Status.ERROR -> {
                    Util.trace("EmailCountResponse error:", "Email count error")
                }
                Status.LOADING -> {
                }
            }
            }
        }
    }
}
