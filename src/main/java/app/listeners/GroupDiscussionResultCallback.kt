/*
 * Result callback that reloads the group discussion thread only when the launched screen finishes
 * with RESULT_OK. Any other result code leaves the thread as shown.
 */
package app.listeners

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity

class GroupDiscussionResultCallback(private val activity: CanvasGroupDiscussionPostEntriesRepliesTreesActivity) :
    ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        if (result!!.resultCode == Activity.RESULT_OK) {
            val data = result.data
            activity.loadDiscussionThread()
        }
    }
}
