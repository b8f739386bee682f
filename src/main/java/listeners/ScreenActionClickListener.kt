/*
 * Dispatches a click by the action number given at construction, casting the stored target to the
 * type that case expects. Action 0 hands a recent color to the adapter's listener, and 1 opens an
 * in-app browser and records an analytics state. Actions 2, 3 and 9 leave their screens, 4 to 7
 * format rich text, and 8 starts a reply. Any other number launches an external VIEW intent from
 * the ID card tab. An action paired with the wrong target type throws ClassCastException on click.
 */
package listeners

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View

import com.github.dhaval2404.colorpicker.adapter.RecentColorAdapter
import com.github.dhaval2404.colorpicker.listener.ColorListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.AdmissionsActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarToDoActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.ui.tabs.IdCardTab
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPTextView

// The action number selects which target handles the click.
class ScreenActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = target as RecentColorAdapter
                val position = view.tag as Int
                // The tag position is compared with the size of a before getItem is called, so a
                // position past the end does nothing.
                if (position < adapter.a.size) {
                    val item = adapter.getItem(position)
                    val listener: ColorListener? = adapter.c
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string,
                    // and when c is null the click is silently ignored.
                    listener?.onColorSelected(Color.parseColor(item), item)
                }
            }
            1 -> {
                (target as AdmissionsActivity).openInAppBrowser("https://apply.school.example/security-questions", "Admission Center")
                // The analytics state is recorded only after the browser call returns.
                OmnitureTrack.trackState("Admissions: admission-center: in-app-browser")
            }
            2 -> (target as CanvasAssignmentSubmissionActivity).finish()
            3 -> {
                val activity = target as CanvasCreateCalendarToDoActivity
                // The keyboard is hidden while the activity is still running; case 2 finishes its
                // screen without this step.
                Util.hideSoftKeyboard(activity)
                activity.finish()
            }
            4 -> (target as CanvasCreatePostActivity).richEditor!!.setNumbers()
            5 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setItalic()
            6 -> (target as CanvasEditReplyPostActivity).richEditor!!.setNumbers()
            7 -> (target as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setIndent()
            8 -> {
                val activity = target as CanvasGroupDiscussionPostEntriesRepliesTreeActivity
                // The reply button's text view is looked up in the activity's layout and passed
                // in, not the clicked view.
                activity.replyToPost(activity.findViewById<CPTextView>(R.id.replyPostBtnTxt))
            }
            // This goes through the activity's back handling rather than calling finish directly.
            9 -> (target as CanvasTodoItemsActivity).onBackPressed()
            else -> (target as IdCardTab).startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.988lifeline.org")))
        }
    }
}
