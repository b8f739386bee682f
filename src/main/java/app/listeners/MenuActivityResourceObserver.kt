/*
 * Dispatches Resource updates for two screens by branch number, casting the held MenuActivity to
 * the screen's type; the branch must match the activity's real class or the cast throws. Branch 0
 * reports a finished discussion action back to the calling screen and closes. Any other branch
 * builds the list of submitted assignments for the faculty grades screen, then starts a database
 * query whose results go to another observer.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity
import edu.fenvefen.mobile.android.ui.GetCanvasGradesByUserIdFromDB
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

import retrofit2.Response

// The branch decides which activity this observer reports to
class MenuActivityResourceObserver(val activity: MenuActivity, val branch: Int): Observer<Any> {
    override fun onChanged(obj : Any?) {
        when (branch) {
            0 -> {
                var observedActivity = activity as CanvasDiscussionPostEntriesRepliesTreeActivity

                // This branch casts to a non-null type, so a null value throws instead of being
                // ignored.
                val response = obj as Resource<*>

                val likesUnlikesResponse = response.data as Response<*>?

                if (likesUnlikesResponse != null || response.status != Status.SUCCESS) {
                    when (response.status) {
                        Status.LOADING -> observedActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE

                        Status.SUCCESS -> try {
                            Log.d("Discussion topic delete Response:", likesUnlikesResponse.toString())
                            observedActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE

                            // The result intent carries the activity's success message and its
                            // duration for the screen that receives the result. finish() then
                            // closes this screen.
                            val intent = Intent()
                            intent.putExtra(Constants.SNAKEBAR_MESSAGE, observedActivity.successMsg)
                            intent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, observedActivity.snakeDuration)
                            observedActivity.setResult(Activity.RESULT_OK, intent)
                            observedActivity.finish()

                        } catch (e: Throwable) {
                            // Failures are only traced; the progress bar may already be hidden by
                            // then.
                            Util.trace("Serious error : $e")
                        }

                        Status.ERROR -> {
                            observedActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                            DialogUtils.showGenericErrorDialog(observedActivity)
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                var observedActivity = activity as CanvasGradesFacultyActivity

                val response = obj as Resource<*>?

                if (response != null) {
                    when (response.status) {
                        Status.LOADING -> observedActivity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.VISIBLE

                        Status.SUCCESS -> try {
                            observedActivity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                            // The cast is to a non-null type; null data throws and is caught
                            // below, after the progress bar has been hidden.
                            val gradedAssignmentListLMSBean = response.data as CanvasGradedAssignmentListBean

                            for (gradedAssignment in gradedAssignmentListLMSBean) {
                                // Only items whose workflowState is exactly "submitted" are kept.
                                // They are appended to the activity's gradedAssignments, which
                                // this method does not clear.
                                if (gradedAssignment.workflowState == "submitted") {
                                    observedActivity.gradedAssignments.add(gradedAssignment)
                                }
                            }
                            // Sorting runs after all appends, so the whole list follows
                            // GradedAssignmentComparator2's order before it is shown.
                            observedActivity.gradedAssignments.sortWith(GradedAssignmentComparator2)
                            if (observedActivity.gradedAssignments.isNotEmpty()) {
                                observedActivity.dataBindingCanvas.noAssignmentsLayout.visibility = View.GONE
                                observedActivity.dataBindingCanvas.assignmentsListLayout.visibility = View.VISIBLE
                                // courseId!! throws if the activity has no course id, and the
                                // catch below handles it. The query is observed under the
                                // activity's lifecycle, and the sorted list reaches ResultObserver
                                // branch 0 through GetCanvasGradesByUserIdFromDB.
                                observedActivity.gradesViewModel.getSubmittedStatusByCourseId(observedActivity.courseId!!).observe(observedActivity,
                                        ResultObserver(GetCanvasGradesByUserIdFromDB(observedActivity,observedActivity.gradedAssignments), 0)
                                )
                            } else {
                                // With no submitted items, the empty layout replaces the list and
                                // no database query is started.
                                observedActivity.dataBindingCanvas.noAssignmentsLayout.visibility = View.VISIBLE
                                observedActivity.dataBindingCanvas.assignmentsListLayout.visibility = View.GONE
                            }
                            Log.d("LMS Assignment Response:", gradedAssignmentListLMSBean.toString())

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // On error only the progress bar is hidden; unlike branch 0, no dialog is
                        // shown.
                        Status.ERROR -> observedActivity.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                        else -> {}
                    }
                }
            }
        }
    }
}
