package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class ContextPreservingFlowCollector<T>(
        collector: FlowCollector<T>,
        val context: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Computed once here so each emit reuses it.
     */
    private val contextElements = threadContextElements(context)

    /**
     * Built once rather than as a new lambda per emit.
     */
    private val block: suspend (T) -> Unit = {
        collector.emit(it)
    }

    /**
     * Runs the collector in the given context without dispatching to another thread.
     */
    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextElements, block)

}
