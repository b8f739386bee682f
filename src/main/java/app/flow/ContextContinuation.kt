/*
 * Wraps a continuation so resumption goes to the delegate while the wrapper reports a replaced
 * coroutine context.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextContinuation<T>(
        private val delegate: Continuation<T>,
        override val context: CoroutineContext,
) : Continuation<T> by delegate, CoroutineStackFrame {

    /**
     * Stack walkers continue at the delegate's frame, if the delegate is one.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

}
