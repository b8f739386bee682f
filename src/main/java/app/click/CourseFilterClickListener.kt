/*
 * Toggles the checked flag of the course at position, taking the new value from the captured
 * courseItem rather than from the list entry it writes to.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CalendarCourseFilterAdapter
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails

class CourseFilterClickListener(
    val adapter: CalendarCourseFilterAdapter,
    val position: Int,
    val courseItem: CustomCourseDetails,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.items[position].isChecked = !(courseItem.isChecked)
    }
}
