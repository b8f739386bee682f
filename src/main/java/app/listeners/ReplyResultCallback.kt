/*
 * Handles the result of an activity launched from a group discussion replies screen, and acts only
 * on RESULT_OK. On that code it looks up the view model again and refetches the thread through
 * getGroupDiscussionThreadAPI, observing the result with CanvasResourceObserver. It then shows a
 * snackbar message whose text and duration come from the returned intent's extras. Any other
 * result code is ignored.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ReplyResultCallback(
    private val activity: CanvasGroupDiscussionPostRepliesActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                application!!.let {
                    this.disussionThreadListViewModel =
                        ViewModelProvider(
                            this,
                            ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), it)
                        ).get(DiscussionsViewModelCanvasLMS::class.java)
                    disussionThreadListViewModel.getGroupDiscussionThreadAPI(this.bearerAuthToken!!, this.groupTopicId, this.groupId)
                        .observe(this, CanvasResourceObserver(this, 2))
                    // The returned intent must be present on RESULT_OK, or the !! throws. A
                    // missing message extra leaves msg null.
                    val msg: String? = intent!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                    // Duration falls back to 3000 when the extra is absent.
                    val duration = intent.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                    val snakeLayout: RelativeLayout = findViewById<RelativeLayout>(R.id.parentPostDetailContainer)
                    Util.showCustomSnakeBar(this, msg, snakeLayout, duration)
                }
            }
        }
    }
}
