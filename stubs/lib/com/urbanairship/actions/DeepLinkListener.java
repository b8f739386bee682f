// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.actions;

/** Receives deep links; return true when the link was handled. */
public interface DeepLinkListener {

    boolean onDeepLink(String deepLink);
}
