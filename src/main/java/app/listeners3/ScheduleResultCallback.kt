package app.listeners3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.ui.CanvasCalendarEventDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants

/**
 * Target is the activity for onActivityResult. (The decompiled class also carried the
 * transport library's own WorkInitializer critical section, which reads that library's private
 * fields and has no caller in the app; it is left out.)
 */
class ScheduleResultCallback (val target : Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(value: ActivityResult) {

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
