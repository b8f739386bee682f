package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ContextPreservingFlowCollector<T>(
        collector: FlowCollector<T>,
        val context: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Built once rather than as a new lambda per emit.
     */
    private val block: suspend (T) -> Unit = {
        collector.emit(it)
    }

    /**
     * Runs the collector in the given context; under the caller's own dispatcher withContext does
     * not dispatch to another thread.
     */
    override suspend fun emit(value: T) = withContext(context) { block(value) }

}
