package app.listeners3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants

/**
 * Target must be a WorkInitializer for execute and the activity for onActivityResult; each method
 * casts it.
 */
class ScheduleResultCallback (val target : Any) : SynchronizationGuard.CriticalSection, ActivityResultCallback<Any> {

    override fun execute(): Any? {

        val target0 : WorkInitializer = target as WorkInitializer

        // Every active context is scheduled again, each with 1 as the second argument.
        for (transportContext in target0.store.loadActiveContexts()) {
            target0.scheduler.schedule(transportContext, 1)
        }

        return null
    }

    override fun onActivityResult(value: Any) {

        var target0 : CanvasCalendarEventDetailsActivity = target as CanvasCalendarEventDetailsActivity

        val result0 : ActivityResult = value as ActivityResult

        // Other result codes leave the activity open and set no result.
        if (result0.resultCode == Activity.RESULT_OK) {
            result0.data

            // A new Intent carries only the two snackbar extras back to the caller.
            val data : Intent = Intent()

            data.putExtra(Constants.SNAKEBAR_MESSAGE, target0.successMsg)
            data.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, target0.snakeDuration)
            // The result is set before finish so the caller receives it.
            target0.setResult(Activity.RESULT_OK, data)
            target0.finish()

        }
    }

}
