/*
 * Reacts to Resource updates for five screens, picking the screen by the branch number given at
 * construction and casting the held BaseActivity to that screen's type. The branch must match the
 * activity's real class, or the cast throws ClassCastException. Each branch reads the Resource
 * status: LOADING usually shows a progress indicator, SUCCESS fills views from the payload or from
 * activity state, and ERROR hides the indicator and sometimes shows a generic error dialog.
 * Branches 0 to 3 update a course spinner, a discussion thread, an assignment comment and a course
 * list. Any other value carries on a sign-on flow by requesting a token and handing that request's
 * results to another observer.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientPing
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import edu.fenvefen.mobile.android.ui.CanvasCreateCalendarEventsActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.ui.CoursesActivity
import edu.fenvefen.mobile.android.ui.SelfGroupItemSelectedListener
import edu.fenvefen.mobile.android.ui.UnitWebViewActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import edu.fenvefen.mobile.android.viewmodel.PingSSOViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryPing

import retrofit2.Response

// The branch decides which activity this observer reports to
class ActivityResourceObserver4(val activity: BaseActivity, val branch: Int) : Observer<Any> {
    /**
     * LiveData calls this on the main thread with each new value. The parameter is typed Any so
     * one class can observe several LiveData types, and each branch casts it to Resource itself.
     */
    override fun onChanged(obj : Any?) {
        when (branch) {
            0 -> {
                var observedActivity = activity as CanvasCreateCalendarEventsActivity

                // The cast to a nullable Resource lets null through, and the check below then
                // ignores it; a non-null value of another type throws.
                val response = obj as Resource<*>?

                if (response != null) {
                    when(response.status) {
                        Status.LOADING -> observedActivity.showProgress()

                        Status.SUCCESS -> try {
                            observedActivity.hideProgress()
                            response.data as CanvasSelfGroupBean?
                            val dataAdapter = ArrayAdapter(observedActivity, android.R.layout.simple_spinner_dropdown_item, observedActivity.customCourseDetailsList!!)
                            observedActivity.dataBindingNewCalendarEvents.spinnerFrom.adapter = dataAdapter
                            observedActivity.dataBindingNewCalendarEvents.spinnerFrom.onItemSelectedListener = SelfGroupItemSelectedListener(observedActivity)

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // On error only the progress is hidden; the spinner keeps whatever adapter
                        // it had before.
                        Status.ERROR -> observedActivity.hideProgress()
                        else -> {}
                    }
                }
            }

            1 -> {
                var observedActivity = activity as CanvasDiscussionPostEntriesRepliesTreeActivity

                val response = obj as Resource<*>?

                if (response != null) {
                    when (response.status) {
                        // Only SUCCESS and ERROR are handled here, so a LOADING update changes
                        // nothing on this screen.
                        Status.SUCCESS -> try {

                            val discussionPostReadStatusResponse = response.data as Response<*>?
                            try {
                                // A failure in loadDiscussionThread is caught by the inner try, so
                                // the read-status log below still runs.
                                observedActivity.loadDiscussionThread()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Log.d("LMS Discussion Post Read Status Response:", discussionPostReadStatusResponse.toString())

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // On error the centered progress bar is hidden and no dialog is shown.
                        Status.ERROR -> observedActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        else -> {}
                    }
                }
            }

            2 -> {
                var observedActivity = activity as CanvasSubmissionAndRubricActivity

                val response = obj as Resource<*>?

                if (response != null) {
                    when (response.status) {
                        Status.LOADING -> observedActivity.dataBindingView.commonWebProgressBar.visibility = View.VISIBLE

                        Status.SUCCESS -> {
                            observedActivity.dataBindingView.commonWebProgressBar.visibility = View.GONE
                            // The cast is to a non-null type and this SUCCESS branch has no try,
                            // so null or wrongly typed data throws out of onChanged.
                            val canvasGradesListingResponse = response.data as CanvasGradedAssignmentListBean
                            // The loop looks for the item whose assignmentId equals the activity's
                            // canvasAssignmentId. A match with a null body writes the placeholder
                            // and the scan goes on, so a later match with a body replaces it and
                            // stops the loop. For example, matches with bodies [null, "Good work"]
                            // end up showing "Good work". If nothing matches, the text view keeps
                            // its earlier text.
                            for (gradedAssignmentListLMSItem in canvasGradesListingResponse) {
                                val assignmentId: Int = observedActivity.canvasAssignmentId
                                if (gradedAssignmentListLMSItem.assignmentId != null && assignmentId == gradedAssignmentListLMSItem.assignmentId) {
                                    if (gradedAssignmentListLMSItem.body == null)
                                        observedActivity.dataBindingView.commentTextView.text = "No comments available"
                                    else {
                                        observedActivity.dataBindingView.commentTextView.text = gradedAssignmentListLMSItem.body
                                        break
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            // On error the generic dialog is shown and the web progress bar is
                            // hidden.
                            DialogUtils.showGenericErrorDialog(observedActivity)
                            observedActivity.dataBindingView.commonWebProgressBar.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }

            3 -> {
                var observedActivity = activity as CoursesActivity
                val countErrorLayout: Int
                // This branch does not check for null; a null value fails this non-null cast and
                // throws.
                val resource = obj as Resource<CourseListBean>
                val pcourselist = resource.data
                when (resource.status) {
                    Status.LOADING -> observedActivity.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.VISIBLE

                    Status.SUCCESS -> {
                        observedActivity.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE
                        try {
                            // Server-reported errorData takes precedence: the error layout is
                            // shown and the method returns before any list handling, so the other
                            // layouts keep their state.
                            if (pcourselist?.errorData != null) {
                                countErrorLayout = R.id.previousNoCourseErrorLayout
                                observedActivity.findViewById<LinearLayout>(countErrorLayout).visibility = View.VISIBLE
                                return
                            }
                            val courseEnrollments = pcourselist?.newCourseroomData
                            if (courseEnrollments?.courseEnrollments != null) {
                                // The size checked next is that of currentCourseList, read after
                                // updateCourseList has run with the enrollments.
                                observedActivity.updateCourseList(courseEnrollments.courseEnrollments!!)
                                if (observedActivity.currentCourseList.size > 0) {
                                    OmnitureTrack.trackAction("courses:courses-current")
                                    // If the adapter is still null, the tracking call has run but
                                    // no visibility changes.
                                    if (observedActivity.courseListAdapter != null) {
                                        observedActivity.courseListAdapter!!.notifyDataSetChanged()
                                        observedActivity.findViewById<RecyclerView>(R.id.previousCourseListView).visibility = View.VISIBLE
                                        observedActivity.findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility = View.GONE
                                    }
                                } else {
                                    OmnitureTrack.trackAction("courses:courses-no-active-current")
                                    observedActivity.findViewById<LinearLayout>(R.id.previousNoCourseLayout).visibility = View.VISIBLE
                                    observedActivity.findViewById<RecyclerView>(R.id.previousCourseListView).visibility = View.GONE
                                }
                            } else {
                                // If the enrollment list is missing, the no-course layout is shown
                                // and no tracking call is made.
                                countErrorLayout = R.id.previousNoCourseLayout
                                observedActivity.findViewById<LinearLayout>(countErrorLayout).visibility = View.VISIBLE
                            }
                        } catch (e: Throwable) {
                            // Any exception while laying out the list is only traced; the progress
                            // bar was already hidden above.
                            Util.trace("Serious error : $e")
                        }
                    }

                    Status.ERROR -> {
                        observedActivity.findViewById<ProgressBar>(R.id.progress_bar_pcourselist).visibility = View.GONE
                        observedActivity.findViewById<LinearLayout>(R.id.previousNoCourseErrorLayout).visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }

            else -> {
                // Every branch value other than 0 to 3 lands here.
                var observedActivity = activity as UnitWebViewActivity

                val response = obj as Resource<*>
                // The data is cast to a nullable type, so a LOADING or ERROR Resource without data
                // passes this line.
                val pingAuthCode = response.data as PingSSOAuthCodeBean?

                when(response.status) {
                    Status.SUCCESS -> {
                        if (pingAuthCode != null) {
                            // code is null when either authorizeResponse or its code is missing.
                            // The view model is still set up below, but no token request is made.
                            val code = pingAuthCode.authorizeResponse?.code
                            val mService = RetrofitClientPing.getAPIService()

                            val factory = ViewModelFactoryPing(mService, observedActivity.application)
                            // ViewModelProvider returns the instance already stored for this
                            // activity if one exists, so repeated successes reuse one view model.
                            // The field is assigned before its use in the token call.
                            observedActivity.pingSSOViewModel = ViewModelProvider(observedActivity, factory).get(PingSSOViewModel::class.java)

                            // The authorization code is exchanged for an access token
                            if (code != null) {
                                // The token request's LiveData is observed under the activity's
                                // lifecycle, and its results go to ActivityResourceObserver with
                                // branch 5.
                                observedActivity.pingSSOViewModel.getAuthTokenAPI(NetworkConstants.GRANT_TYPE_AUTHORIZATION, code, "https://signon.campus.example", NetworkHandler.authorizationHeaderForPingAccessToken)
                                    .observe(observedActivity, ActivityResourceObserver(observedActivity, 5))
                            }
                        }
                    }
                    Status.ERROR -> {
                        // On error the progress bar is hidden first and then the generic error
                        // dialog is shown.
                        observedActivity.findViewById<ProgressBar>(R.id.commonWebProgressBar).visibility = View.GONE
                        DialogUtils.showGenericErrorDialog(observedActivity)
                    }
                    else -> {}
                }
            }
        }
    }
}
