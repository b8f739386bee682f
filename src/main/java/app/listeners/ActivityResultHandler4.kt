/*
 * Handles the result of a screen started from the discussion topic draft list. On success, it
 * reloads the topics and shows a snackbar with the message and duration that the finished screen
 * returned.
 */
package app.listeners

import android.app.Activity
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class ActivityResultHandler6(@JvmField val activity: CanvasDiscussionTopicDraftActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code is ignored, so nothing is reloaded.
        if (Activity.RESULT_OK == result.resultCode) {
            val data = result.data
            activity.loadDiscussionTopics()
            // A successful result must carry data, or the !! throws. The duration falls back to
            // 3000 when the extra is absent.
            Util.showCustomSnakeBar(activity,
                    data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE),
                    activity.findViewById<LinearLayout>(R.id.disTopicCanvasParent),
                    data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000))
        }
    }
}
