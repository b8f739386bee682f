/*
 * Maps each click to one action chosen by kind: jumping a calendar to today, closing an activity,
 * dismissing a dialog, applying rich-editor formatting, or starting a reply to a post. Since one
 * class serves several screens, target is typed Any and cast inside each branch.
 */
package app.canvas.actions

import android.app.Dialog
import android.view.View
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalendarToDoDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.widgets.CPTextView

class CalendarAndEditorClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each kind needs target of one exact type, and a mismatched pair throws
        // ClassCastException on the click, not at construction. Any kind other than 0 through 5
        // falls to the strike-through branch.
        when (kind) {
            0 -> {
                val t = target as CollapsibleCalendar
                t.changeToToday()
            }
            1 -> {
                val t = target as CanvasAssignmentDetailsActivity
                t.finish()
            }
            2 -> {
                val t = target as Dialog
                t.dismiss()
            }
            3 -> {
                val t = target as CanvasCreatePostActivityGroupDiscussion
                // The editor must already exist; the non-null assertion throws
                // NullPointerException otherwise.
                t.richEditor!!.setHeading(2)
            }
            4 -> {
                val t = target as CanvasCreatePostFacultyActivity
                t.richEditor!!.setAlignCenter()
            }
            5 -> {
                val t = target as CanvasDiscussionPostRepliesActivity
                // The reply button's text view is looked up in the activity's layout and passed
                // in.
                t.replyToPost(t.findViewById<CPTextView>(R.id.replyPostBtnTxt))
            }
            else -> {
                val t = target as CanvasGroupDiscussionCreatePostActivity
                t.editor!!.setStrikeThrough()
            }
        }
    }
}
