// Stand-in for Google's event transport runtime (com.google.android.datatransport, not served here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Uploads stored events; only the part the app's callbacks touch. */
public class Uploader {

    /** Counters of the client's own health, reset after each upload. */
    public static class ClientHealthMetricsStore {
        private long dropped;

        public void recordDropped(long count) {
            dropped += count;
        }

        public long getDropped() {
            return dropped;
        }

        public void resetClientMetrics() {
            dropped = 0;
        }
    }

    public final ClientHealthMetricsStore clientHealthMetricsStore = new ClientHealthMetricsStore();
}
