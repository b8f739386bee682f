// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// A job request: an action name plus optional extras.
package com.urbanairship.job;

import android.os.Bundle;

public class JobInfo {

    private final String action;
    private final Bundle extras;

    public JobInfo(String action) {
        this(action, null);
    }

    public JobInfo(String action, Bundle extras) {
        this.action = action;
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    public String getAction() {
        return action;
    }

    public Bundle getExtras() {
        return new Bundle(extras);
    }

    @Override
    public String toString() {
        return "JobInfo{action=" + action + ", extras=" + extras.keySet() + "}";
    }
}
