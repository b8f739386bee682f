// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Base class for SDK components that run scheduled jobs.
package com.urbanairship;

import com.urbanairship.job.JobInfo;
import com.urbanairship.job.JobResult;

public abstract class AirshipComponent {

    /** Runs a job addressed to this component. The default does nothing and succeeds. */
    public JobResult onPerformJob(UAirship airship, JobInfo jobInfo) {
        return JobResult.SUCCESS;
    }
}
