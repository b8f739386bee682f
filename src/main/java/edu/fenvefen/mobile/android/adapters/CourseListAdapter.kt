/*
 * Binds nullable enrolments to courses_list_row through view binding. Each bind fills the catalog
 * number, title, section and course model, then asks instructorOf for the instructor, which checks
 * the instructors map before the enrolment's own. The instructors map is a public var set from
 * outside, and rows show a new instructor only after they are bound again. Clicks are handled by a
 * listener built from this adapter and the position.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.CourseClickListener
import edu.fenvefen.mobile.android.databinding.CoursesListRowBinding
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PictureLoader

/**
 * Rows of the mobile-feed course enrolments (current or previous tab). The instructor shown is the
 * first one the instructors feed lists for the course, else the one the enrolment carries.
 */
class CourseListAdapter(
    var context: Context,
    var items: ArrayList<CourseListBean.NewCourseroomData.CurrentCourseEnrollment?>,
    var courseItemListener: CourseItemListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    /** Instructors per course identifier, filled once the instructors feed answers. */
    var instructors: HashMap<String, List<InstructorsBean.Instructor>> = HashMap()
    /**
     * Built once per adapter from the constructor context and shared by every row.
     */
    private val picLoader = PictureLoader(context)

    interface CourseItemListener {
        fun onItemClicked(courseData: CourseListBean.NewCourseroomData.CurrentCourseEnrollment)
    }

    class CourseViewHolder(val binding: CoursesListRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(CoursesListRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // A null entry returns before any view is touched, so the recycled row keeps the previous
        // course's texts and listener.
        val item = items[position] ?: return
        val course = item.courseSection?.course
        // With no courseSection or course, e.g. course null, the enrolment's own courseIdentifier
        // is shown instead of the catalog number.
        holder.binding.courseIdentifier.text = course?.catalogNumber ?: item.courseIdentifier
        holder.binding.courseTitle.text = course?.title
        holder.binding.courseTagLine.text = item.courseSection?.section
        holder.binding.courseType.text = course?.courseModel
        val instructor = instructorOf(item)
        // The instructor block is shown only when a name is present; otherwise it is hidden and
        // its name cleared.
        if (instructor?.fullName != null) {
            holder.binding.instructorLayout.visibility = View.VISIBLE
            holder.binding.instructorNameTxt.text = instructor.fullName
            if (instructor.employeeId != null) {
                // The picture URL is PROFILE_BASE_URL with the employee id appended.
                picLoader.displayImage(Constants.PROFILE_BASE_URL + instructor.employeeId, holder.binding.instructorLogoImg)
            } else {
                // Clearing the image keeps a recycled row from showing another instructor's
                // picture when this one has no employee id.
                holder.binding.instructorLogoImg.setImageDrawable(null)
            }
        } else {
            holder.binding.instructorLayout.visibility = View.GONE
            holder.binding.instructorNameTxt.text = ""
        }
        // The progress bar is hidden on every bind, whether or not a picture is loading.
        holder.binding.progressBarInstructorImage.visibility = View.GONE
        holder.binding.courseCurrentParentLayout.setOnClickListener(CourseClickListener(this, position))
    }

    /** The instructor of a course: the instructors feed first, then the enrolment's own. */
    fun instructorOf(item: CourseListBean.NewCourseroomData.CurrentCourseEnrollment): InstructorsBean.Instructor? =
        instructors[item.courseIdentifier]?.firstOrNull() ?: item.courseSection?.instructor
}
