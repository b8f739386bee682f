package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Runs the producer in this scope and forwards every element to the collector.
 */
suspend fun <T> CoroutineScope.collectChannelFlow(
        collector: FlowCollector<T>,
        flow: ChannelFlow<T>
) {

    val channel = flow.produceImpl(this)

    collector.emitAll(channel)
}
