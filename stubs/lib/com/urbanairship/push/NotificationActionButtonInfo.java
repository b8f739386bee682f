// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// The notification action button a user pressed.
package com.urbanairship.push;

public class NotificationActionButtonInfo {

    private final String buttonId;
    private final boolean foreground;

    /** @param foreground true if the button opens the app, false for a background action. */
    public NotificationActionButtonInfo(String buttonId, boolean foreground) {
        this.buttonId = buttonId;
        this.foreground = foreground;
    }

    public String getButtonId() {
        return buttonId;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public String toString() {
        return "NotificationActionButtonInfo{buttonId=" + buttonId + ", foreground=" + foreground + "}";
    }
}
