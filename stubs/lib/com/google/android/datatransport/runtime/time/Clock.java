// Stand-in for Google's event transport runtime (com.google.android.datatransport, not served here).
package com.google.android.datatransport.runtime.time;

/** A source of the current time in milliseconds. */
public interface Clock {
    long getTime();
}
