/*
 * Acts as a swipe-to-refresh listener, a rich editor text-change listener and an activity result
 * callback at once, casting target to the screen each callback expects. Only onRefresh reads kind:
 * 0 treats target as PreviousCourseTab, and any other value treats it as CanvasClassmatesActivity.
 * A target of the wrong type throws ClassCastException when a callback fires.
 */
package app.ui.callbacks

import android.app.Activity
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.activity.tabs.PreviousCourseTab
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

import jp.wasabeef.richeditor.RichEditor

class TabRefreshAndMessageListener(
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, RichEditor.OnTextChangeListener,
    ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {

        when (kind) {
            0 -> {
                (target as PreviousCourseTab).apply {
                    // The list is reset before the fetch starts, and the spinner is turned off as
                    // soon as fetchCourseList returns.
                    resetCourseList()
                    fetchCourseList()
                    view!!.findViewById<SwipeRefreshLayout>(R.id.previousCourseRefresh).isRefreshing =
                        false
                }
            }

            else -> {
                (target as CanvasClassmatesActivity).apply {
                    // Same order as above: clear, reload, then stop the spinner.
                    classmates.clear()
                    loadClassmates()
                    dataBingClassMates.classMateListSwipeToRefresh.isRefreshing = false

                }
            }
        }

    }

    override fun onTextChange(text: String?) {
        (target as CanvasCreatePostActivityGroupDiscussion).apply {
            // Mirrors every editor change into the preview.
            previewText!!.text = text
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as CanvasMessagesActivity).apply {
            // On success reload the messages and show the snackbar message returned by the launched screen
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                loadMessages(messageScope, courseIdSelected)
                // Other result codes do nothing. A success must carry an intent, the text may be
                // null, and the duration falls back to 3000 when the extra is absent.
                val message = data!!.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                val duration = data.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                val mainLayout: LinearLayout = this.findViewById(R.id.messagesParent)
                Util.showCustomSnakeBar(this, message, mainLayout, duration)
            }

        }
    }
}
