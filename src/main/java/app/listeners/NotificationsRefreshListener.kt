/*
 * Handles pull-to-refresh on the notifications list by refreshing the view model, setting the
 * COPY_MESSAGE preference, rebuilding the adapter and requesting the notification count.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

class NotificationsRefreshListener(val activity: InappNotificationsListActivity)
    : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(activity) {
            viewModel.refresh()
            Preferences.addBoolean(PreferenceKeys.COPY_MESSAGE, true)
            initAdapter()
            callInappNotificationCountApi()
            // The spinner is stopped right away, without waiting for the refresh or the count
            // request to finish.
            findViewById<SwipeRefreshLayout>(R.id.notificationsSwipeRefresh).isRefreshing = false
        }
    }
}
