package edu.fenvefen.mobile.android.network

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

import actions.PingRefreshErrorHandler
import app.actions.PingSsoRefreshCallbackConsumer
import app.actions.PingSsoRefreshConsumer
import app.actions.SavePingLoginTokensAction

import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.utils.CapellaKeyStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * When IS_JOB_STARTED is set, it logs in again with the stored credentials. It schedules its own
 * next run every time it runs.
 */
class PingSsoRefreshTokenBackgroundService : JobService() {
    override fun onStartJob(jobParams: JobParameters?): Boolean {
        // When the flag is false, no login runs, but the job is still rescheduled below.
        if (IS_JOB_STARTED) {
            val user = CapellaKeyStore.userName
            val pass = CapellaKeyStore.password
            // If PING_SSO, userName or password is null, the job throws here and is not
            // rescheduled.
            val pingSso = NetworkConstants.PING_SSO!!
            val appClient = RestClient.createServiceRefreshToken(AppClient::class.java)
            val call =
                appClient.loginRefresh(user!!, pass!!, pingSso)
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // The job finishes once the login result has been handled, then the next run is
                    // scheduled. needsReschedule is false because the next run is scheduled explicitly.
                    jobFinished(jobParams, false)
                    scheduleNextRun()
                }
                .subscribe(PingSsoRefreshConsumer(SavePingLoginTokensAction.instance), PingSsoRefreshCallbackConsumer(PingRefreshErrorHandler.instance))
            // true tells the system that the login is still running for this job.
            return true
        }
        // needsReschedule is false because the next run is scheduled explicitly.
        jobFinished(jobParams, false)
        scheduleNextRun()
        // false tells the system that no work remains on this job's thread.
        return false
    }

    private fun scheduleNextRun() {
        val jobScheduler = applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Scheduling with the same id 123 replaces any pending job with that id.
        val jobBuilder = JobInfo.Builder(123, ComponentName(packageName, PingSsoRefreshTokenBackgroundService::class.java.name))
        // 6,000,000 ms is a minimum delay of 100 minutes, and any network connection is required.
        jobBuilder.setMinimumLatency(6000000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        jobScheduler.schedule(jobBuilder.build())
    }

    override fun onStopJob(jobParams: JobParameters?): Boolean {
        return false
    }

    companion object {
        const val TAG: String = "PingSsoRefreshTokenBackgroundService"
        var IS_JOB_STARTED: Boolean = false
    }
}
