// Stand-in for Google's event transport runtime (com.google.android.datatransport, not served here).
package com.google.android.datatransport.runtime.synchronization;

/** Runs a piece of work while holding the store's lock. */
public interface SynchronizationGuard {

    /** The work run under the lock. */
    interface CriticalSection {
        Object execute();
    }

    Object runCriticalSection(CriticalSection criticalSection);
}
