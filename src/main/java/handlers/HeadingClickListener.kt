package handlers

import android.view.View

import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity

/**
 * Heading button of the faculty group post editor; [kind] 7 (the only one callers pass) sets the
 * selection to heading 3. The target must be a CanvasGroupDiscussionCreatePostFacultyActivity.
 */
class HeadingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The editor must already be set, or the !! throws.
            else -> (target as CanvasGroupDiscussionCreatePostFacultyActivity).editor!!.setHeading(3)
        }
    }
}
