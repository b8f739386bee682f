// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.http;

/** Source of auth tokens for requests; a rejected token is handed back through expireToken. */
public interface AuthTokenProvider {

    /** Drops {@code token} so the next request fetches a fresh one. */
    void expireToken(String token);
}
