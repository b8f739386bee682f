package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuListAdapter

/**
 * Example: with 3 modules, position 5 reads menuList[2]; position must not be below
 * moduleList.size.
 */
class CourseMenuDynamicClickListener(private val adapter: CanvasCourseMenuListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Menu entries follow the module entries, so the position is shifted by the module count
        adapter.menuListener.onMenuListItemClick(
            adapter.menuList[position - adapter.moduleList.size], adapter.context
        )
    }

}
