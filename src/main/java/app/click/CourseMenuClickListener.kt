/*
 * Forwards a course-menu row tap to courseItemListener, passing the item at the captured position
 * in its string form.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuAdapter

class CourseMenuClickListener(private val adapter: CanvasCourseMenuAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.courseItemListener.onItemClicked(
            adapter.items[position].toString()
        )
    }
}
