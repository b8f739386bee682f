// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Keeps the set of enabled SDK features as a bit mask.
package com.urbanairship;

public class PrivacyManager {

    public static final int FEATURE_NONE = 0;
    public static final int FEATURE_IN_APP_AUTOMATION = 1;
    public static final int FEATURE_MESSAGE_CENTER = 1 << 1;
    public static final int FEATURE_PUSH = 1 << 2;
    public static final int FEATURE_ANALYTICS = 1 << 4;
    public static final int FEATURE_TAGS_AND_ATTRIBUTES = 1 << 5;
    public static final int FEATURE_CONTACTS = 1 << 6;
    public static final int FEATURE_ALL = FEATURE_IN_APP_AUTOMATION | FEATURE_MESSAGE_CENTER | FEATURE_PUSH
            | FEATURE_ANALYTICS | FEATURE_TAGS_AND_ATTRIBUTES | FEATURE_CONTACTS;

    private int enabledFeatures;

    public PrivacyManager() {
        this(FEATURE_ALL);
    }

    public PrivacyManager(int enabledFeatures) {
        this.enabledFeatures = enabledFeatures;
    }

    public synchronized void enable(int... features) {
        enabledFeatures |= combine(features);
    }

    public synchronized void disable(int... features) {
        enabledFeatures &= ~combine(features);
    }

    public synchronized void setEnabledFeatures(int... features) {
        enabledFeatures = combine(features);
    }

    public synchronized int getEnabledFeatures() {
        return enabledFeatures;
    }

    /** True when every given feature is enabled (FEATURE_NONE: when nothing is enabled). */
    public synchronized boolean isEnabled(int... features) {
        int mask = combine(features);
        if (mask == FEATURE_NONE) {
            return enabledFeatures == FEATURE_NONE;
        }
        return (enabledFeatures & mask) == mask;
    }

    private static int combine(int... features) {
        int mask = 0;
        if (features != null) {
            for (int feature : features) {
                mask |= feature;
            }
        }
        return mask;
    }
}
