/*
 * Reloads the discussion topic list of the given screen when a launched screen returns RESULT_OK;
 * other result codes are ignored.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity

class DiscussionResultCallback(private val activity: CanvasDiscussionTopicActivity) :
    ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(activityResult: ActivityResult?) {
        // A null result throws NullPointerException through the !! operator.
        if (activityResult!!.resultCode == Activity.RESULT_OK) {
            activityResult.data
            activity.loadDiscussionTopics()
        }
    }
}
