/*
 * Shows or forwards a snack bar message after a child screen returns, and kind picks which of two
 * screens hosts the handler. For kind 0 the host is a CanvasAssignmentDetailsActivity: on
 * RESULT_OK it reads the message and duration from the returned intent and shows them in a custom
 * snack bar inside the disTopicCanvasParent layout. For any other kind the host is a
 * CanvasCalendarToDoDetailsActivity: on RESULT_OK it puts its own successMsg and snakeDuration
 * into a result intent and finishes, which passes the message one screen further back. Other
 * result codes are ignored.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/**
 * kind must match the runtime type of activity, because each branch casts activity and a mismatch
 * throws ClassCastException.
 */
class ActivityResultHandler2(val activity: BaseActivity, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val context = activity as CanvasAssignmentDetailsActivity
                // The callback is typed Any?, so the value is cast to ActivityResult, and any
                // other type throws here.
                val result = result as ActivityResult
                val int = CanvasAssignmentDetailsActivity.DEFAULT_INT
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A RESULT_OK result with no data intent throws NullPointerException here, so
                    // any screen returning OK to this handler must attach an intent.
                    data!!.let {

                        val message = it.getStringExtra(Constants.SNAKEBAR_MESSAGE)
                        val duration = it.getIntExtra(Constants.SNAKEBAR_MESSAGE_DURATION, 3000)
                        Util.showCustomSnakeBar(
                            context,
                            message,
                            context.findViewById<LinearLayout>(R.id.disTopicCanvasParent),
                            duration
                        )
                    }
                }

            }

            else -> {
                val context = activity as CanvasCalendarToDoDetailsActivity
                val result = result as ActivityResult
                val int = CanvasCalendarToDoDetailsActivity.RESULT_CODE_DO
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data

                    // These are the same two keys that the kind 0 branch reads.
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        Constants.SNAKEBAR_MESSAGE,
                        context.successMsg
                    )
                    resultIntent.putExtra(
                        Constants.SNAKEBAR_MESSAGE_DURATION,
                        context.snakeDuration
                    )
                    context.setResult(Activity.RESULT_OK, resultIntent)
                    context.finish()
                }
            }
        }
    }
}
