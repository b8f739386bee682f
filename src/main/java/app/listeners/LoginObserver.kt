/*
 * Turns login Resource updates into LoginActivity UI changes, keyed on status. Loading shows the
 * progress bar. Success hides it and hands the response and the entered credentials to the
 * activity. Error hides the progress and splash layouts, logs a tracking action and shows the
 * server message. Any other status is ignored.
 */
package app.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class LoginObserver(val activity: LoginActivity, val username: String, val password: String) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The value must be a Resource, or this cast throws; its data may be null and is cast to a
        // nullable LoginResponse.
        t as Resource<*>
        val response = t.data as LoginResponse?
        when (t.status) {
            Status.LOADING -> {
                Util.trace("Login API loading...")
                activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                activity.onLoginSuccess(response, username, password)
            }

            Status.ERROR -> {
                // The error path hides progress through ProgressBarHandler, not through the
                // layout's progress_bar view.
                ProgressBarHandler.hideProgressBar()
                activity.dataBinding.splashIllusionLayout.visibility = View.GONE
                OmnitureTrack.trackAction("login:unsuccessful:$response")
                // The message is null when either the response or its errorData is null, and null
                // is passed on to showLoginError as is.
                val message = response?.errorData?.message
                activity.showLoginError(message)
            }

            else -> Unit
        }
    }
}
