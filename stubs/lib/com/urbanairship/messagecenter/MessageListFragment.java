// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Placeholder for the message list screen: the app only casts to this type. The message inbox
// (and its refresh members) is not part of this stand-in.
package com.urbanairship.messagecenter;

public class MessageListFragment {
}
