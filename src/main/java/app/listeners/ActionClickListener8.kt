/*
 * Routes a click to one of several screens' handlers, chosen by the integer given at construction.
 * The stored activity is cast to the type that the action expects, so each listener must be built
 * with the matching screen. Action 0 opens the course filter, and 1 fetches a single course.
 * Actions 2 to 5 cancel or close an editor, 6 and 7 start a new post or reply, and any other value
 * dials a phone number. Most branches also send an analytics action name.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails
import edu.fenvefen.mobile.android.ui.CanvasCalendarCourseFilterActivity
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity.CustomTag
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasCourseListViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.widgets.CPTextView

// Click handler shared by several activities; [action] selects which activity's handler runs.
class ActionClickListener8(activity: BaseActivity, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Held as Any and cast in each branch. Building the listener with an action that does not
     * match this activity's type throws ClassCastException on the first click.
     */
    @JvmField
    val target: Any
    /**
     * Every branch runs on the main thread as a View click callback, so each one may start
     * activities and touch views directly.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CanvasCalenderActivity).let {
                // Only courses with a non-empty course code are listed. For example, codes [A,
                // null, B] give a list of two entries, and an empty or null course list sends an
                // empty list.
                val courseFilterList = java.util.ArrayList<CustomCourseDetails>()
                if (it.canvasUserCourses != null && it.canvasUserCourses!!.isNotEmpty()) {
                    for (i in it.canvasUserCourses!!.indices) {
                        if (it.canvasUserCourses!![i].courseCode.isNullOrEmpty()) {
                            continue
                        }
                        // The numeric id becomes a string through concatenation, and the course
                        // name fills both name slots. The last argument is always false here.
                        val customCourseDetails = CustomCourseDetails(
                                "" + it.canvasUserCourses!![i].id, "", it.canvasUserCourses!![i].name,
                                it.canvasUserCourses!![i].name, false)
                        courseFilterList.add(customCourseDetails)
                    }
                }
                // The three maps travel as Serializable values in one bundle, next to the
                // parcelable list. The token, title, course id and back label are added as
                // separate extras.
                val intent = Intent(it, CanvasCalendarCourseFilterActivity::class.java)
                val b = Bundle()
                b.putParcelableArrayList("CourseDetailsList", courseFilterList)
                b.putSerializable("HashMap", it.courseMap)
                b.putSerializable("HashMapSection", it.sectionMap)
                b.putSerializable("HashMapCourseIndex", it.courseIndexMap)
                intent.putExtras(b)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, it.authToken)
                intent.putExtra("CourseTitle", it.courseTitle)
                intent.putExtra(Constants.COURSE_ID, it.courseId)
                intent.putExtra(Constants.BACK_TITLE, it.getString(R.string.back))
                // REORDER_TO_FRONT brings an existing filter screen forward instead of stacking a
                // second copy. The launch goes through the activity's result launcher so that its
                // result is delivered back to that screen.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                it.markAsLaucher.launch(intent)
            }
            1 -> (target as CanvasCoursesActivity).let {
                // The view model is fetched from a fresh factory on each click. ViewModelProvider
                // returns the instance already scoped to this activity if one exists.
                val viewModelFactory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), it.application)
                it.canvasCourseListViewModel = ViewModelProvider(it, viewModelFactory).get(CanvasCourseListViewModel::class.java)
                // A missing stored token is sent as an empty string. The string arguments name the
                // extra course fields to request, and the LiveData is observed with this activity
                // as its lifecycle owner.
                it.canvasCourseListViewModel.getCanvasSingleCourse(CapellaKeyStore.authCanvasAccessToken ?: "", "sections", "total_students",
                        "syllabus_body", "total_scores","teachers",  it.courseId)
                        .observe(it, ResourceObserver3(it, 1))
            }
            2 -> (target as CanvasCreatePostActivity).let {
                // The keyboard is hidden before finishing. The analytics name depends on whether
                // the screen was opened as a reply or as a new thread.
                it.hideKeyboard(it.dataBindingNewThread.preview)
                if(!it.isReply) OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                else OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                it.finish()
            }
            3 -> (target as CanvasCreatePostActivityGroupDiscussion).let {
                if(!it.isReplyScreen) OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                else OmnitureTrack.trackAction("course:discussions:post:reply:cancel")
                it.finish()
            }
            4 -> (target as CanvasCreatePostFacultyActivity).closeScreen()
            5 -> (target as CanvasEditReplyPostActivity).let {
                OmnitureTrack.trackAction("course:discussions:new-thread:cancel")
                it.finish()
            }
            6 -> (target as CanvasGroupDiscussionEntriesActivity).launchCreatePost()
            7 -> (target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity).let {
                val holder = it.findViewById<CPTextView>(R.id.replyPostBtnTxt)
                // The reply button's tag must already hold a CustomTag, because its avatar, parent
                // id, subject, author name, text and date fill the reply extras.
                val tag = holder.tag as CustomTag
                val intent = Intent(it, CanvasGroupDiscussionCreatePostActivity::class.java)
                intent.putExtra(Constants.CREATE_ENTRY, true)
                intent.putExtra(Constants.CANVAS_AUTH_TOKEN, it.canvasAuthToken)
                intent.putExtra("MessageContent", it.topicDescription)
                intent.putExtra(Constants.ITEM_TITLE, it.topicTitle)
                intent.putExtra(Constants.COURSE_ID, it.courseId)
                intent.putExtra("CourseTitle", it.courseTitle)
                intent.putExtra(Constants.CANVAS_GROUP_TOPIC_ID, it.groupTopicId)
                intent.putExtra(Constants.CANVAS_GROUP_ID, it.groupId)
                intent.putExtra(Constants.CANVAS_TOPIC_ID, it.topicId)
                intent.putExtra(Constants.CANVAS_THREAD_ID, it.entryId)
                intent.putExtra(Constants.POSTS_TITLE, it.postingTitle)
                intent.putExtra("avatarImageUrl", tag.avatarImageUrl)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(Constants.PARENT_MESSAGE_ID, tag.parentId)
                intent.putExtra(Constants.SUBJECT, tag.subject)
                intent.putExtra(Constants.USER_GIVEN_NAME, tag.userGivenName)
                intent.putExtra(Constants.REPLY_TOPIC_DESCRIPTION, tag.userGivenDescription)
                intent.putExtra(Constants.REPLY_DATE, tag.userGivendate)
                intent.putExtra(Constants.BACK_TITLE, it.getString(R.string.cancel))
                // The new entry screen is started through the thread result launcher, and the
                // reply action is tracked only after the launch call.
                it.threadResultLauncher.launch(intent)
                OmnitureTrack.trackAction("course:discussions:post:reply")
            }
            else -> (target as ContactUsActivity).let {
                // Dials whatever text the international number view currently shows.
                Util.dialNumber(it, (it.findViewById<View>(R.id.internationalNo) as CPTextView).text.toString())
                OmnitureTrack.trackAction("contact:phone-linkout")
            }
        }
    }

    init {
        target = activity
    }
}
