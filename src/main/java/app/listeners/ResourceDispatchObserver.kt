/*
 * Routes LiveData updates to one of several screens chosen by type: 0 submits a text assignment, 1
 * forwards the raw update to a function, 2 creates a discussion post, 3 shows a discussion thread,
 * 4 opens a module's discussion topic, and any other value checks the app version on the login
 * screen. Each branch casts the target to its activity and runs inside it, reading and writing
 * that activity's fields. LOADING usually shows a progress indicator, and SUCCESS or ERROR hide it
 * before the branch acts on the data. The private compareVersions serves only the login branch.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.ProgressBarHandler
import edu.fenvefen.mobile.android.repository.model.CanvasSubmitAssignmentBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionParticipantsCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.ui.CanvasAssignmentTextSubmissionActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity
import edu.fenvefen.mobile.android.ui.LoginActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.utils.Util

// The type selects which screen's resource updates this observer handles.
class ResourceDispatchObserver(private val target: Any, private val type: Int) : Observer<Any> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> (target as CanvasAssignmentTextSubmissionActivity).run {
                val resource = response as Resource<*>? ?: return
                when (resource.status) {
                    Status.LOADING -> dataBindingView.commonWebProgressBar.visibility = android.view.View.VISIBLE
                    Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val response1 = resource.data as CanvasSubmitAssignmentBean?
                        dataBindingView.commonWebProgressBar.visibility = android.view.View.GONE
                        // A successful submission confirms with a short toast and closes the
                        // screen.
                        Toast.makeText(this, "Assignment submitted successfully.", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    Status.ERROR -> {
                        // On ERROR the screen stays open behind a generic error dialog.
                        DialogUtils.showGenericErrorDialog(this)
                        dataBindingView.commonWebProgressBar.visibility = android.view.View.GONE
                    }
                    else -> {}
                }
            }
            // Type 1 passes the update, null included, straight to the target function, and a
            // target that is not a function throws ClassCastException here.
            1 -> (target as (Any?) -> Unit)(response)
            2 -> (target as CanvasCreatePostActivityGroupDiscussion).run {
                // This cast is not null-safe, so a null update throws instead of returning.
                val resource = response as Resource<*>
                // Only a SUCCESS update with no data is dropped; LOADING and ERROR need none.
                val response1 = resource.data as DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?
                if (response1 == null && resource.status == Status.SUCCESS) return
                when (resource.status) {
                    Status.LOADING -> showProgress()
                    Status.SUCCESS -> {
                        hideProgress()
                        try {
                            Log.d("Create post Response:", response1.toString())
                            val mIntent = Intent()
                            mIntent.putExtra(Constants.SNAKEBAR_MESSAGE, successMsg)
                            mIntent.putExtra(Constants.SNAKEBAR_MESSAGE_DURATION, snakeDuration)
                            // RESULT_OK with successMsg and snakeDuration lets the caller show a
                            // snackbar once this screen finishes.
                            setResult(Activity.RESULT_OK, mIntent)
                            finish()
                        } catch (e: Throwable) {
                            Util.trace("Serious error : $e")
                        }
                    }
                    Status.ERROR -> {
                        hideProgress()
                        DialogUtils.showGenericErrorDialog(this)
                    }
                    else -> {}
                }
            }
            3 -> (target as CanvasDiscussionPostMoreEntriesRepliesActivity).run {
                val resource = response as Resource<*>? ?: return
                when (resource.status) {
                    Status.LOADING -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = android.view.View.VISIBLE
                    Status.SUCCESS -> {
                        try {
                            dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = android.view.View.GONE
                            @Suppress("UNCHECKED_CAST")
                            discussionThreadBean = resource.data as DiscussionThreadCanvasBean?
                            try {
                                // If a list is not an ArrayList, the cast throws. The
                                // inner catch then skips showDiscussionThread, but the log line
                                // after it still runs.
                                participantsList = discussionThreadBean?.participants as ArrayList<DiscussionParticipantsCanvasBean>?
                                unreadEntriesList = discussionThreadBean?.unreadEntries as ArrayList<Int>? ?: ArrayList()
                                // Missing unread or forced entry lists become empty lists, while a
                                // missing participant list leaves participantsList null.
                                forcedEntriesList = discussionThreadBean?.forcedEntries as ArrayList<Int>? ?: ArrayList()
                                showDiscussionThread()
                            } catch (e: Throwable) {
                                Util.trace("DiscussionThreadLayout data error : $e")
                                e.printStackTrace()
                            }
                            Log.d("LMS Discussion Full Topic Response:", discussionThreadBean.toString())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    // ERROR only hides the spinner and leaves the thread view as it was.
                    Status.ERROR -> dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = android.view.View.GONE
                    else -> {}
                }
            }
            4 -> (target as CanvasModulesExpandableListActivity).run {
                val resource = response as Resource<*>? ?: return
                when (resource.status) {
                    Status.LOADING -> dataBindingModules.centerProgressBarModules.root.visibility = android.view.View.VISIBLE
                    Status.SUCCESS -> {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val response1 = resource.data as ModulesJsonResponse?
                            Log.d("LMS Module List Response:", moduleListResponse.toString())
                            dataBindingModules.centerProgressBarModules.root.visibility = android.view.View.GONE
                            // With null data the spinner is hidden but no screen opens.
                            if (response1 != null) {
                                val possibleStr =
                                    if (response1!!.assignment?.pointsPossible != null) {
                                        response1!!.assignment?.pointsPossible.toString()
                                    } else ""
                                // The intent carries the topic's fields along with this screen's
                                // course ID, course title and Canvas auth token.
                                val intent = Intent(
                                    this,
                                    CanvasDiscussionPostEntriesRepliesTreeActivity::class.java
                                )
                                intent.putExtra(Constants.TOPIC_ID, response1!!.id.toString())
                                intent.putExtra(Constants.COURSE_ID, courseId)
                                intent.putExtra("CourseTitle", courseTitle)
                                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
                                intent.putExtra("topicTitle", response1!!.title.toString())
                                intent.putExtra("topicGradedTopic", possibleStr)
                                intent.putExtra("allowRating", response1!!.allowRating)
                                intent.putExtra("allowPublish", response1!!.published)
                                intent.putExtra("requireInitialPost", response1!!.requireInitialPost)
                                intent.putExtra("topicType", response1!!.discussionType.toString())
                                intent.putExtra("topicCreatedDate", response1!!.createdAt)
                                intent.putExtra("topicUserName", response1!!.userName)
                                intent.putExtra("topicDescriptionMessage", response1!!.message.toString())
                                intent.putExtra(Constants.BACK_TITLE, getString(R.string.modules_1))
                                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of
                                // the thread screen forward instead of stacking a new one.
                                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                // The screen is started through discussionLauncher, so its result
                                // comes back to whatever callback that launcher was registered
                                // with.
                                discussionLauncher.launch(intent)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> dataBindingModules.centerProgressBarModules.root.visibility = android.view.View.GONE
                    else -> {}
                }
            }
            else -> (target as LoginActivity).run {
                // Not null-safe: a null update throws before the trace.
                val resource = response as Resource<*>
                Util.trace("AppUpdateVersion:", "${resource.data}")
                when (resource.status) {
                    Status.LOADING -> Util.trace("AppUpdateVersionProgress:", "Loading started")
                    Status.SUCCESS -> {
                        try {
                            // The data is turned into text by string templating, so null data
                            // becomes "null", whose toInt in compareVersions throws and is caught
                            // below as a version compare issue.
                            val version = "${resource.data}".toString()
                            // Versions are compared part by part as numbers.
                            val minVersion =
                                "6.8.4".split("\\s".toRegex())[0]
                            // For example "6.9.0" is greater than "6.8.4" in its second part, so an
                            // update is flagged.
                            val updateVersion = version
                            if (compareVersions(updateVersion, minVersion) > 0) {
                                // An update shows the error layout with the update message, calls
                                // setClickableUIs, announces the warning for accessibility and
                                // tracks the alert state.
                                showProgressBar()
                                isUpdateAvailable = true
                                dataBinding.errorLayout.visibility = android.view.View.VISIBLE
                                setClickableUIs()
                                dataBinding.errorMessage.text =
                                    getString(R.string.update_version_message)
                                Util.announceAda(
                                    getString(R.string.ada_warning_msg_app_update),
                                    this
                                )
                                OmnitureTrack.trackState("login:update-required-alert")
                            } else {
                                // The flag is cleared explicitly so an earlier positive check does
                                // not linger.
                                isUpdateAvailable = false
                            }
                        } catch (e: Throwable) {
                            Util.trace("Version compare issue : $e")
                            e.printStackTrace()
                        }
                    }
                    // ERROR only hides the shared progress bar and leaves isUpdateAvailable
                    // unchanged.
                    Status.ERROR -> ProgressBarHandler.hideProgressBar()
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns a negative, zero or positive value by comparing dot-separated parts as integers from
     * the left and stopping at the first difference. A missing part counts as 0, so "6.8" equals
     * "6.8.0", and "7.0" against "6.8.4" returns positive at the first part. A part that is not a
     * plain integer, such as "4-beta", throws NumberFormatException, which the login branch
     * catches.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.trim().split(".")
        val y = b.trim().split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrNull(i)?.trim()?.toInt() ?: 0).compareTo(y.getOrNull(i)?.trim()?.toInt() ?: 0)
            if (c != 0) return c
        }
        return 0
    }

}
