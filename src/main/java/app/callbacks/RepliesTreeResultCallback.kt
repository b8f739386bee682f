/*
 * Reloads the replies tree screen when a launched activity returns RESULT_OK; target must be that
 * screen, or the cast throws ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity

class RepliesTreeResultCallback(@JvmField val target: Any): ActivityResultCallback<ActivityResult> {

	override fun onActivityResult(result: ActivityResult) {
		val activity: CanvasDiscussionPostEntriesRepliesTreeActivity =
			target as CanvasDiscussionPostEntriesRepliesTreeActivity

		// A cancelled or failed result leaves the current thread as shown.
		if (result.resultCode == Activity.RESULT_OK) {
			val data: Intent? = result.data

			activity.loadDiscussionThread()
		}
	}
}
