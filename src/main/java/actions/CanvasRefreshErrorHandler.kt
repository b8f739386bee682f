package actions

import kotlin.jvm.functions.Function1

/**
 * Error side of the Canvas token refresh started on a 401: the failure is only logged.
 * Stateless; the argument must be a Throwable or the cast throws.
 */
class CanvasRefreshErrorHandler : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        (p1 as Throwable).printStackTrace()
    }

    companion object {
        val instance = CanvasRefreshErrorHandler()
    }
}
