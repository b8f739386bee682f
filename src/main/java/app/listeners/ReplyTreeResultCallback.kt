/*
 * When the launched screen returns RESULT_OK, reloads the discussion thread on the reply tree
 * activity. Any other result, including cancellation, leaves the thread as it is.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity

/**
 * a class containing an ActivityResultCallback implementation extracted from [edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity] method
 */
class ReplyTreeResultCallback(private val activity: CanvasDiscussionPostEntriesRepliesTreeActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            activity.loadDiscussionThread()
        }
    }
}
