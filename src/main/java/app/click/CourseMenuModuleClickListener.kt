/*
 * Forwards a module row tap to onModuleListItemClick with the adapter's context and the moduleList
 * entry at the captured position.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasCourseMenuListAdapter

class CourseMenuModuleClickListener(private val adapter: CanvasCourseMenuListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.menuListener.onModuleListItemClick(
            adapter.moduleList[position], adapter.context
        )
    }

}
