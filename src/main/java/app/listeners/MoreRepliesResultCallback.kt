/*
 * Closes this replies screen when the screen it launched returns RESULT_OK, and reports RESULT_OK
 * to its own caller, so an OK result moves up one level. Any other result code leaves the screen
 * open.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity

class MoreRepliesResultCallback(val activity: CanvasGroupDiscussionPostMoreEntriesRepliesActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // The returned data is not forwarded; the caller gets an empty Intent.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }
    }
}
