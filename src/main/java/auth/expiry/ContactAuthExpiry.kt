package auth.expiry

import com.urbanairship.http.DefaultRequestSession

/**
 * Expires the given contact auth token; yields null when no contact token provider is set.
 */
class ContactAuthExpiry(
    private val session: DefaultRequestSession,
    private val contactId: String
) {
    /**
     * A non-null Unit means expireToken ran; null means nothing was expired.
     */
    suspend operator fun invoke(): Unit? =
        session.contactAuthTokenProvider?.expireToken(contactId)
}
