// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.job;

/** Outcome of AirshipComponent.onPerformJob. */
public enum JobResult {
    SUCCESS,
    RETRY,
    FAILURE
}
