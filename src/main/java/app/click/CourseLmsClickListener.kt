/*
 * Forwards a course row click to the adapter's courseItemListener, passing the item at the fixed
 * position. That item must be a CourseListBeanCanvasLMSItem or the cast throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CourseListAdapterCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS

class CourseLmsClickListener(adapter: CourseListAdapterCanvasLMS, position: Int) : View.OnClickListener {
    private val adapter = adapter
    private val position = position
    override fun onClick(v: View?) = adapter.courseItemListener.onItemClicked(adapter.items[position] as CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem)
}
