/*
 * Forwards a click on a course row to the adapter's courseItemListener. It passes the
 * CurrentCourseEnrollment at the position captured when this listener was built.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CourseListAdapter
import edu.fenvefen.mobile.android.repository.model.CourseListBean

class CourseClickListener(adapter: CourseListAdapter, position: Int) : View.OnClickListener {
    private val adapter = adapter
    private val position = position
    override fun onClick(v: View?) = adapter.courseItemListener.onItemClicked(adapter.items[position] as CourseListBean.NewCourseroomData.CurrentCourseEnrollment)
}
