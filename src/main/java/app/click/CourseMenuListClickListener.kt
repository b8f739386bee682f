/*
 * Forwards a menu row tap to menuListener with the adapter's context and the menuList entry at the
 * captured position, used without any offset.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuListAdapter

class CourseMenuListClickListener(private val adapter: CanvasCourseMenuListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.menuListener.onMenuListItemClick(
            adapter.menuList[position], adapter.context
        )
    }

}
