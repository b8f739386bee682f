// Stand-in for Google's event transport runtime (com.google.android.datatransport, not served here).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;
import java.util.Map;

/** Event store; only the parts the app's callbacks touch. */
public class SQLiteEventStore {

    /** A step run against the store's database or a cursor of it. */
    public interface b {
        Object apply(Object input);
    }

    /** Wall clock of the store. */
    public final Clock b;

    private final Map<String, Long> dropped = new HashMap<>();

    public SQLiteEventStore(Clock wallClock) {
        this.b = wallClock;
    }

    /** Adds count to the events dropped for the log source and reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = dropped.get(key);
        dropped.put(key, (old == null ? 0L : old) + count);
    }
}
