/*
 * Handles an activity result for one of three screens, picked by mode: calendar, discussion reply
 * tree or message details. Only a RESULT_OK result does any work. The screen reloads its data and,
 * for calendar and messages, shows a snackbar built from extras in the returned intent.
 */
package app.listeners

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasMessageDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class ActivityResultHandler(private val owner: BaseActivity, private val mode: Int) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (mode) {
            0 -> {
                // The mode must match the owner's real type, since each branch casts owner and the
                // cast throws otherwise.
                val t = owner as CanvasCalenderActivity
                if (result!!.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // initialCalendarLoad is set to true before loadAssignments runs, so that call
                    // already sees it set.
                    t.initialCalendarLoad = true
                    t.loadAssignments()
                    // On RESULT_OK the result intent must be present, because it is read with !!.
                    val snakeBarMessage = data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                    // Without a duration extra the snackbar uses 3000, the fallback passed to
                    // getIntExtra.
                    val snakeBarDuration = data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                    val snakeBarParent = t.findViewById<LinearLayout>(R.id.canvasCalendarParent)
                    Util.showCustomSnakeBar(t, snakeBarMessage, snakeBarParent, snakeBarDuration)
                }
            }
            1 -> {
                val t = owner as CanvasDiscussionPostEntriesRepliesTreeActivity
                if (result!!.resultCode == Activity.RESULT_OK) {
                    result.data
                    t.loadDiscussionThread()
                }
            }
            else -> {
                // Any mode other than 0 and 1, for example 2, lands here and expects the message
                // details screen.
                val t = owner as CanvasMessageDetailsActivity
                if (result!!.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    t.loadMessageDetails()
                    val snakeBarMessage = data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                    val snakeBarDuration = data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                    // The snackbar is attached to the messages parent layout, which this screen's
                    // layout must contain.
                    val snakeBarParent = t.findViewById<RelativeLayout>(R.id.messagesParent)
                    Util.showCustomSnakeBar(t, snakeBarMessage, snakeBarParent, snakeBarDuration)
                }
            }
        }
    }
}
