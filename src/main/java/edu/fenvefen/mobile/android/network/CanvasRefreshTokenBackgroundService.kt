package edu.fenvefen.mobile.android.network

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import app.actions.CanvasRefreshTokenCallbackConsumer
import app.actions.CanvasRefreshTokenConsumer
import app.actions.SaveCanvasAccessTokenAction
import app.actions.StackTraceLogger
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CanvasRefreshTokenBackgroundService : JobService(){
    companion object{
        const val TAG = "CanvasRefreshTokenBackgroundService"
        var IS_JOB_STARTED = false
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // With the flag false no refresh is sent, but the job is still rescheduled.
        if(IS_JOB_STARTED){
            val appClient = RestClient.createServiceCanvasRefreshToken(AppClient::class.java)

            val call =
                appClient.canvasRefreshTokenOauthBackground(
                    "refresh_token",
                    CapellaKeyStore.authCanvasClientId,
                    CapellaKeyStore.authCanvasClientSecret,
                    "https://portal.school.example/",
                    CapellaKeyStore.authCanvasRefreshToken,
                )
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // The job finishes once the refresh result has been handled, then the next run
                    // is scheduled: scheduling id 124 while this job runs would stop it.
                    jobFinished(params, false)
                    scheduleNextRun()
                }
                .subscribe(CanvasRefreshTokenConsumer(SaveCanvasAccessTokenAction.instance),
                    CanvasRefreshTokenCallbackConsumer(StackTraceLogger.instance))
            // True keeps the job open until the refresh request completes.
            return true
        }
        jobFinished(params,false)
        scheduleNextRun()
        // False means no work is held open for the scheduler.
        return false
    }

    // Reschedule this job to run again in 45 minutes
    private fun scheduleNextRun() {
        val jobScheduler = applicationContext.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        // Scheduling with the fixed id 124 replaces any pending job with that id.
        val builder = JobInfo.Builder(124, ComponentName(packageName, CanvasRefreshTokenBackgroundService::class.java.name))
        // 1000 * 60 * 45 = 2,700,000 ms, which fits in an Int before widening.
        builder.setMinimumLatency((1000*60*45).toLong())
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        jobScheduler.schedule(builder.build())
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // False asks the scheduler not to retry a stopped job.
        return false
    }
}
