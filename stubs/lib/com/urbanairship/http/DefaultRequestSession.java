// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Request session holding the channel and contact auth token providers.
package com.urbanairship.http;

public class DefaultRequestSession {

    private volatile AuthTokenProvider channelAuthTokenProvider;
    private volatile AuthTokenProvider contactAuthTokenProvider;

    public AuthTokenProvider getChannelAuthTokenProvider() {
        return channelAuthTokenProvider;
    }

    public void setChannelAuthTokenProvider(AuthTokenProvider channelAuthTokenProvider) {
        this.channelAuthTokenProvider = channelAuthTokenProvider;
    }

    public AuthTokenProvider getContactAuthTokenProvider() {
        return contactAuthTokenProvider;
    }

    public void setContactAuthTokenProvider(AuthTokenProvider contactAuthTokenProvider) {
        this.contactAuthTokenProvider = contactAuthTokenProvider;
    }
}
