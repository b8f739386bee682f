// Stand-in for Google's event transport runtime (com.google.android.datatransport, not served here).
package com.google.android.datatransport.runtime.firebase.transport;

/** A count of log events dropped for one reason. */
public final class LogEventDropped {

    /** Why events were dropped. */
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }

    private final long eventsDroppedCount;
    private final Reason reason;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }

    public long getEventsDroppedCount() {
        return eventsDroppedCount;
    }

    public Reason getReason() {
        return reason;
    }
}
