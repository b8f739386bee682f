package app.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.utils.Status

/**
 * Receives the Canvas token revoke that the splash sends after a background timeout. Navigation
 * does not wait for it, so the result is only logged.
 */
class LogoutResultObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val resource = t as Resource<*>? ?: return
        when (resource.status) {
            Status.SUCCESS -> Log.d("Canvas Logout Response:", resource.data.toString())
            Status.ERROR -> Log.d("Canvas Logout Response:", resource.message.toString())
            else -> {}
        }
    }

    companion object {
        @JvmField
        val observer = LogoutResultObserver()
    }
}
