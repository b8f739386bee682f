/*
 * Collects a flow through a channel: a producer coroutine runs in the receiver scope while the
 * caller forwards each element.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn

suspend fun <T> CoroutineScope.collectChannelFlow(
        collector: FlowCollector<T>,
        flow: Flow<T>
) {

    val channel = flow.produceIn(this)

    collector.emitAll(channel)
}
