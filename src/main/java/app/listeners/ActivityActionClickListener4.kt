/*
 * Runs one fixed editor or popup action chosen at construction. The action code decides both which
 * screen type the activity is cast to and which single call is made on it. A listener must
 * therefore be attached only on a screen whose type matches its code.
 */
package app.listeners

import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity

/**
 * Activity action click handler.
 */
class ActivityActionClickListener4(
    private val activity: BaseActivity, private val action: Int
) : View.OnClickListener {
    /**
     * Runs the action selected by [action] on the activity.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 4 each expect one activity class, and any other value, negatives included,
        // reaches the else branch. If the activity is not the class its code expects, the cast
        // throws ClassCastException.
        when (action) {
            0 -> {
                (activity as CanvasCommonInAppBrowserActivity).run {
                    // Only a visible popup is hidden; one that is already gone or invisible is
                    // left as it is.
                    if (dataBindingCommonWebView.popupLayout.visibility == View.VISIBLE) {
                        dataBindingCommonWebView.popupLayout.visibility = View.GONE
                    }
                }
            }

            1 -> {
                (activity as CanvasCreatePostActivity).run {
                    richEditor!!.setAlignRight()
                }
            }

            2 -> {
                (activity as CanvasCreatePostActivityGroupDiscussion).run {
                    richEditor!!.undo()
                }
            }

            3 -> {
                (activity as CanvasEditCalendarEventsActivity).run {
                    showTimePicker(dataBindingNewCalendarEvents.endTimeTxt)
                }
            }

            4 -> {
                (activity as CanvasEditReplyPostActivity).run {
                    richEditor!!.setAlignRight()
                }
            }

            else -> {
                (activity as CanvasGroupDiscussionCreatePostFacultyActivity).run {
                    editor!!.setHeading(4)
                }
            }
        }
    }
}
