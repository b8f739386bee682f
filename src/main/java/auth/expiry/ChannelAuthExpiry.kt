package auth.expiry

import com.urbanairship.http.DefaultRequestSession

/**
 * Expires the given channel auth token; yields null when no channel token provider is set.
 */
class ChannelAuthExpiry(
    private val session: DefaultRequestSession,
    private val channelId: String
) {
    /**
     * A non-null Unit means expireToken ran; null means nothing was expired.
     */
    suspend operator fun invoke(): Unit? =
        session.channelAuthTokenProvider?.expireToken(channelId)
}
