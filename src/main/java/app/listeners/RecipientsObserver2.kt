/*
 * On a successful classmates response, splits the people into the recipient activity's
 * groupMembers and students lists by whether their id matches a teacher in the constructor's list.
 * It then asks the activity to load the course group from the given offset. An error only hides
 * the progress bar, and loading does nothing.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasToRecipientActivity
import edu.fenvefen.mobile.android.utils.Status

class RecipientsObserver2(private val teachersList: java.util.ArrayList<CourseListBeanCanvasLMS.CourseListBeanCanvasLMSItem.Teacher>, private val activity: CanvasToRecipientActivity, private val offset: Int) : Observer<Any> {

    override fun onChanged(data: Any?) {
        val resource = (data as Resource<CanvasClassmatesBean>?) ?: return
        when (resource.status){
            Status.SUCCESS -> {
                try {
                    val studentsAll = resource.data
                    // Each student is compared with every teacher and added once.
                    // A student whose id matches a teacher goes to groupMembers, the rest to students.
                    for (eachStudents in studentsAll!!) {
                        // A null entry or null id throws into the catch, which abandons the rest
                        // of the split and skips loadCourseGroup.
                        val studentId = eachStudents!!.id!!
                        // Neither list is cleared here, so a second emission appends everyone
                        // again.
                        if (teachersList.any { it.id == studentId }) {
                            activity.groupMembers.add(eachStudents)
                        } else {
                            activity.students.add(eachStudents)
                        }
                    }

                    // The second argument is the returned count minus offset, for example 25
                    // people with offset 10 passes (10, 15); it goes negative when offset exceeds
                    // the count.
                    activity.loadCourseGroup(offset, studentsAll!!.size - offset)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            Status.ERROR -> {
                activity.canvasReceipientsLayoutBinding.progressBar.root.visibility = View.GONE
            }
            else ->{

            }
        }
    }
}
