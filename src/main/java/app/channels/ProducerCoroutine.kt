/*
 * Runs a producer coroutine that owns its channel. Normal completion closes the channel without a
 * cause, while cancellation or failure closes it with that cause so receivers see the error.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.handleCoroutineException

/**
 * Coroutine behind a [ProducerScope]. It closes its channel when it completes or is cancelled.
 */
internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, true, active = true), ProducerScope<E> {
    override fun onCompleted(value: Unit) {
        _channel.close()
    }
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel was already closed; only then, and if nothing else
        // handled it, is the cause sent to the context's exception handler so it is not lost.
        if (!_channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }
}
