/*
 * Handles LiveData results for three screens, chosen by screen: 0 is the assignment list, 1 is a
 * discussion thread, and any other value is the login screen. Each branch casts activity to that
 * screen's activity class and the emitted value to Resource, so a screen number that does not
 * match the activity throws ClassCastException. Within a branch, LOADING shows the screen's
 * progress bar and ERROR hides it. SUCCESS writes the payload into the activity's fields, or
 * passes it to activity methods that render it or start the next request.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

class CanvasResourceObserver2(val activity: BaseActivity, val screen: Int) :
    Observer<Any> {

    override fun onChanged(t: Any?) {
        when(screen){
            0->{
                val b = activity as CanvasAssignmentsActivity
                val resource = t as Resource<*>?
                val defaultSortPosition = CanvasAssignmentsActivity.defaultSortPosition
                // A null emission is ignored in this branch.
                if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            val mergedAssignmentBean : ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem>
                            val assignmentsResponse = resource.data as AssignmentListCanvasLMS?
                            if (b.sortByTime) {
                                // SORT BY TIME REPS
                                val tempAssignmentList: ArrayList<String> = ArrayList()
                                tempAssignmentList.clear()
                                // A null payload makes this !! throw. The catch at the end of the
                                // SUCCESS block only prints the trace, so nothing is rendered.
                                for (assignment in assignmentsResponse!!) {
                                    // Each assignment with a due date adds its label, unless that
                                    // label is already one of the existing headers.
                                    run {
                                        if (assignment.dueAt != null) {
                                            val dueDate = Util
                                                .convertDateLocalToCSTCanvasDiscussion(
                                                    Util.convertUtcToLocal(assignment.dueAt, Constants.DATE_FORMAT_AM_PM)
                                                )
                                            // Assignments that are already past due add no header.
                                            // The label is checked only against headers already
                                            // stored on the activity from earlier emissions.
                                            if(!Util.isPastDate(assignment.dueAt!!) && !b.sortByTimeGroupHeader.contains(dueDate!!)){
                                                tempAssignmentList.add(dueDate!!)
                                            }
                                        }
                                    }
                                }
                                // distinct is needed because the check above looks only at stored
                                // headers, not at labels added in this loop. Three future
                                // assignments due on the same day add that label three times, and
                                // distinct cuts it to one.
                                val uniquTempAssignmentList = tempAssignmentList.distinct()
                                // Headers build up on the activity across emissions, and nothing
                                // here clears them.
                                b.sortByTimeGroupHeader.addAll(uniquTempAssignmentList)
                                val mergedAssignment =
                                    b.mergeAssignments(assignmentsResponse)
                                b.renderGroupedAssignments(mergedAssignment)
                            } else {
                                // SORT BY GROUP REPS
                                mergedAssignmentBean =
                                    b.mergeAssignments(assignmentsResponse)

                                // Group mode needs a second request: the merged list goes to
                                // AssignmentListObserver, which receives the assignment groups for
                                // this course. A null token or course id throws at the !! and ends
                                // up in the catch below.
                                b.canvasViewModel.getAssignmentGroupCanvasAPI(
                                        b.bearerAuthToken!!,
                                        b.courseId!!
                                    ).observe(
                                        b,
                                        AssignmentListObserver(b,mergedAssignmentBean))
                            }
                            Log.d("LMS Assignment Response:", assignmentsResponse.toString())
                        } catch (exp: Throwable) {
                            exp.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        // On error the spinner is hidden and no message is shown.
                        b.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        b.dataBindingCanvas.centerProgressBarAssignments.root.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            }
            1->{
                val b = activity as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val resource = t as Resource<*>?
                val defaultInt = CanvasGroupDiscussionPostEntriesRepliesTreesActivity.DEFAULT_INT
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            try {
                                // The spinner is hidden first, so it disappears even if the
                                // parsing below fails.
                                b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                b.discussionThread = resource.data as DiscussionThreadCanvasBean?
                                try {
                                    b.participants = b.discussionThread?.participants as java.util.ArrayList<DiscussionThreadCanvasBean.Participant>?
                                    b.discussionViews = b.discussionThread?.view
                                    // unreadEntries is stored in readPostIds and forcedEntries in
                                    // unreadPostIds. Both casts are non-null, so a missing list
                                    // throws into the inner catch.
                                    b.readPostIds = b.discussionThread?.unreadEntries as java.util.ArrayList<kotlin.Int>
                                    b.unreadPostIds = b.discussionThread?.forcedEntries as java.util.ArrayList<kotlin.Int>
                                    // The toolbar dot appears only when the thread has at least
                                    // one view entry, and nothing here hides it again.
                                    if(b.discussionViews != null && b.discussionViews!!.isNotEmpty()){
                                        b.dataBindingDiscussionPost.discussionPostToolbar.dotImg.visibility = View.VISIBLE
                                    }
                                    // Runs last, after all the fields above are assigned.
                                    b.loadSingleTopic()
                                }catch (exp: Throwable){
                                    Util.trace("DiscussionThreadLayout data error : $exp")
                                    exp.printStackTrace()
                                }
                                Log.d("LMS Discussion Full Topic Response:", b.discussionThread.toString())
                            } catch (exp: Throwable) {
                                exp.printStackTrace()
                            }
                        }
                        Status.ERROR -> {
                            b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        }

                    }
                }
            }
            else->{
                // Any screen value other than 0 or 1 lands here.
                val b = activity as LoginActivity
                // This cast is non-nullable, so a null emission throws here instead of being
                // skipped.
                val resource = t as Resource<LoginResponse>
                val companion = LoginActivity.Companion
                val loginDataClass : LoginResponse? = resource.data
                when (resource.status) {
                    Status.SUCCESS -> {
                        b.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                        // A response without errorData counts as a successful login and is passed
                        // on with the credentials held in CapellaKeyStore. With errorData, the
                        // login flow starts again through setUpLoginAPIViewModel with the same
                        // credentials and PING_SSO. Null data or null stored credentials make the
                        // !! throw, and this branch has no try.
                        if(loginDataClass!!.errorData == null) {
                            b.handleLoginSuccess(
                                loginDataClass,
                                CapellaKeyStore.userName!!,
                                CapellaKeyStore.password!!
                            )
                        }else{
                            b.setUpLoginAPIViewModel(CapellaKeyStore.userName!!,CapellaKeyStore.password!!,NetworkConstants.PING_SSO!!)
                        }
                    }
                    Status.ERROR -> {
                        // Failure hides both the shared progress bar and the splash overlay before
                        // the error is shown.
                        ProgressBarHandler.hideProgressBar()
                        b.dataBinding.splashIllusionLayout.visibility = View.GONE
                        // The tracked action carries the response's string form, which is "null"
                        // when no data came back.
                        OmnitureTrack.trackAction("Refresh token login:unsuccessful:$loginDataClass")
                        // The message passed may be null when there is no data or no errorData.
                        b.showLoginError(loginDataClass?.errorData?.message)

                    }
                    Status.LOADING -> {
                        Util.trace("Refresh API loading...")
                        b.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
