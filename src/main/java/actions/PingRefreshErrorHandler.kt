package actions

import kotlin.Function1

/**
 * Error side of the background Ping SSO re-login: the failure is only logged, and the job keeps
 * its schedule. Stateless; the argument must be a Throwable or the cast throws.
 */
class PingRefreshErrorHandler : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        (p1 as Throwable).printStackTrace()
    }

    companion object {
        val instance = PingRefreshErrorHandler()
    }
}
