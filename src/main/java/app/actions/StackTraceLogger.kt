package app.actions

import kotlin.Function1

/**
 * Error callback that prints the received Throwable's stack trace, and any other value type fails
 * the cast.
 */
class StackTraceLogger : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        (p1 as Throwable).printStackTrace()

    }

    companion object {
        val instance = StackTraceLogger()
    }
}
