/*
 * Serves as both a transport-library critical section and a swipe-to-refresh listener over one
 * untyped target, which each callback casts to the type it needs.
 */
package app.listeners3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import edu.fenvefen.mobile.android.ui.CanvasProfileDetailActivity
import java.util.Objects

class RefreshCallback(private val target: Any) : SynchronizationGuard.CriticalSection,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Needs an Uploader target, otherwise the cast throws ClassCastException; the null return is
     * the section's result.
     */
    override fun execute(): Any? {
        (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
        return null
    }

    override fun onRefresh() {

        val target0 = target as CanvasProfileDetailActivity

        Objects.requireNonNull(target0)

        // picLoader is never initialized here, so refreshing always fails
        throw UninitializedPropertyAccessException("lateinit property picLoader has not been initialized")

    }

}
