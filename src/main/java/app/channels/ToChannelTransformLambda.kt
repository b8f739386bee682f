/*
 * Flattens a source channel: each element maps to a channel that is fully drained into this
 * producer before the next element is read.
 */
package app.channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

public suspend inline fun <E, R> ProducerScope<R>.forwardTransformed(
    source: ReceiveChannel<E>,
    transform: suspend (E) -> ReceiveChannel<R>
    ) {
    for (sourceElement in source) {
        val transformed = transform(sourceElement)
        transformed.consumeEach { this@forwardTransformed.send(it) }
    }
}
