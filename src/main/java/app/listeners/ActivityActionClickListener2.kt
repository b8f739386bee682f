/*
 * A single click handler whose action is chosen by the integer type given at construction. Each
 * branch casts the held activity to one screen class, so a type paired with the wrong screen
 * throws ClassCastException on click. Types 1 and 2 apply rich-editor formatting, 3 finishes the
 * grades screen, and any value not matched goes back on the pages screen. Type 0 reads the
 * assignment's submission settings and either loads a discussion through the view model or starts
 * a submission screen or chooser.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class ActivityActionClickListener2(private val activity: BaseActivity, private val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            1 -> {
                val a = activity as CanvasCreatePostActivityGroupDiscussion
                // The non-null assertion throws if the editor has not been set up when the button
                // is tapped.
                a.richEditor!!.setHeading(4)
            }

            2 -> {
                val activity = activity as CanvasCreatePostFacultyActivity
                activity.richEditor!!.setBlockquote()
            }

            3 -> {
                val activity = activity as CanvasGradesActivity
                activity.finish()
            }

            0 -> {
                val activity = activity as CanvasAssignmentDetailsActivity

                // Count the submission types in the comma-separated list
                val type = activity.submissionTypeLabel
                var countSubmisstion = 0
                // Kotlin's Regex.split with limit 0 applies no limit and keeps empty pieces, so
                // the count is the number of commas plus one: "online_upload,online_text_entry"
                // gives 2, and an empty label still gives 1.
                val types = Regex(",").split(type, 0).toTypedArray()
                for (submission in types) {
                    println(submission)
                    countSubmisstion++
                }

                // Discussion assignments bypass the submission-count logic entirely and never
                // reach the chooser below.
                if (activity.submissionType == "discussion_topic") {
                    val discussionUrl = activity.intent.extras?.getString(
                        Constants.DISCUSSION_URL
                    )
                    // Throws if the intent carries no discussion URL extra.
                    if (discussionUrl!!.contains("discussion_topics", ignoreCase = true)) {
                        // For ".../courses/5/discussion_topics/42" the pieces are
                        // [".../courses/5/", "42"], so detailId is "42"; a URL that contains
                        // "discussion_topics" but not the slash yields one piece and the handler
                        // returns.
                        val discussionId = discussionUrl.split("discussion_topics/", ignoreCase = true)
                        val detailId = discussionId.getOrNull(1) ?: return
                        val factory = ViewModelFactory(
                            RetrofitClientCanvasLMS.getAPIService(),
                            activity.application
                        )
                        // The view model is created through the factory and stored on the activity
                        // before use, because the request below is issued through that field.
                        activity.canvasViewModel =
                            ViewModelProvider(activity, factory).get(CanvasViewModel::class.java)
                        // Token and course id are asserted non-null; the result is delivered to a
                        // DiscussionModuleObserver of type 0 for as long as the activity's
                        // lifecycle allows.
                        activity.canvasViewModel.getDiscussionModuleResponseFromJson(
                            activity.bearerAuthToken!!,
                            activity.courseId!!, detailId
                        ).observe(
                            activity, DiscussionModuleObserver(activity, 0)
                        )
                    }
                } else {
                    // File upload mode is checked before the submission type, so it wins even when
                    // the type is online_text_entry.
                    if (activity.submissionMode.contains("File Upload")) {
                        if (countSubmisstion == 1) {
                            activity.startSubmissionActivity()
                            return
                        }
                    } else if (activity.submissionType == "online_text_entry") {
                        if (countSubmisstion == 1) {
                            activity.startTextSubmissionActivity()
                            return
                        }
                    } else {
                        // Any type other than the three handled here returns without showing a
                        // chooser.
                        if (activity.submissionType != "online_upload") {
                            return
                        }
                        if (countSubmisstion == 1) {
                            activity.startSubmissionActivity()
                            return
                        }
                    }
                    // Reached only when one of the three matching branches found more than one
                    // listed type.
                    activity.showSubmissionChooser()
                }
            }

            else -> {
                // Handles every type value not listed above, including negatives.
                val activity = activity as CanvasStudiesPagesActivity
                activity.onBackPressed()
            }
        }
    }
}
