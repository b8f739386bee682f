/*
 * Applies a Resource carrying current grades to the grades screen. LOADING shows the activity's
 * dialog. ERROR shows the no-grade text, updates visibility for the two stored indices and
 * dismisses the dialog. SUCCESS updates the same visibility, copies the first enrollment's score
 * and user id into the activity, switches between the no-grade text and the grade block, and fills
 * in the percent and last-graded date. The date is set only if the activity's gradedItemsBuffer
 * already holds an entry.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class GradesStatusObserver(private val activity: CanvasGradesAndStatusActivity,
                            private val firstIndex: Int,
                            private val secondIndex: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        (data as Resource<*>?)?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        val canvasCurrentGrades = it.data as CanvasCurrentGradesBean?
                        activity.updateGradesVisibility(firstIndex, secondIndex)
                        // Only enrollments[0] is read. A null bean or an empty enrollments list
                        // throws here, and the catch leaves the visibility, percent and date as
                        // they were.
                        activity.gradePercentage = canvasCurrentGrades!!.enrollments[0].computedCurrentScore
                        activity.userId = canvasCurrentGrades.enrollments[0].userID

                        // A score of exactly 0.0 counts as no grade: the block is hidden, but the
                        // percent text below is still set, to 0.00%.
                        if (activity.gradePercentage == 0.0) {
                            activity.dataBindingGradesAndStatus.noCurrentCourseGradeTxt.visibility = View.VISIBLE
                            activity.dataBindingGradesAndStatus.currentGradeBlockLayout.visibility = View.GONE
                        } else {
                            activity.dataBindingGradesAndStatus.noCurrentCourseGradeTxt.visibility = View.GONE
                            activity.dataBindingGradesAndStatus.currentGradeBlockLayout.visibility = View.VISIBLE
                        }
                           // %.2f rounds to two decimals in the default locale, so 87.456 shows as
                           // 87.46%.
                           activity.dataBindingGradesAndStatus.currentGradePercentTxt.text = "${String.format("%.2f", activity.gradePercentage)}%"
                            //Set Grade Entries Date
                            activity.dataBindingGradesAndStatus.gradeUpdateDateTxt.text =
                                Util.convertDateLocalToCSTCanvasDiscussion(
                                    Util.convertUtcToLocal(activity.gradedItemsBuffer[0].gradedAt!!, Constants.DATE_FORMAT_AM_PM)
                                )

                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                }
                Status.LOADING -> {
                    activity.showDialog()
                }
                Status.ERROR -> {
                    activity.dataBindingGradesAndStatus.noCurrentCourseGradeTxt.visibility = View.VISIBLE
                    activity.updateGradesVisibility(firstIndex, secondIndex)
                    activity.dismissDialog()

                }
            }
        }
    }
}
