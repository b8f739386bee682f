/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the integer
 * passed at construction picks a branch of onClick, and each branch casts the stored context to
 * the one activity class it expects and acts on that activity's fields and views. The course-menu
 * branch also switches on the clicked view's id and builds an Intent for the chosen screen,
 * copying the course id, title, access token, user id or user type and, in some cases, three
 * serialized maps from the menu activity. Other branches submit or check a new discussion topic,
 * toggle strike-through in a rich editor, clear a title field, dismiss a push coach overlay, or
 * close the current screen. No state is kept between clicks beyond the context and type fixed at
 * construction.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.drawerlayout.widget.DrawerLayout
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasAnnouncementActivity
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasClassmatesActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCourseMenuActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasMessagesActivity
import edu.fenvefen.mobile.android.ui.CanvasProfileDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity
import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity
import edu.fenvefen.mobile.android.ui.CanvasWebViewDetailActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.ui.FormatedWebViewActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Validator

/**
 * The type chosen by the caller must match the activity passed as context. For example, a listener
 * built with type 2 only works on a CanvasCreateDiscussionTopicActivity. A mismatch is not caught
 * here: the first cast in the branch throws ClassCastException at click time, not at construction.
 */
class CanvasClickListener(context: Context, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Held as Any, not Context, so each branch must cast it to its own activity class before
     * reading that activity's fields. The listener keeps a strong reference to the activity for as
     * long as the listener itself is referenced.
     */
    @JvmField
    val mContext: Any = context
    /**
     * Dispatches once per click on the constructor's type. Only type 1 looks at the clicked view;
     * every other branch ignores it and acts on the activity alone.
     */
    override fun onClick(view: View) {
        when (type) {
            // Course menu: a view id that matches none of the checks below does nothing, with no
            // default action.
            1 -> {
                val canvasCourseMenuActivity = mContext as CanvasCourseMenuActivity
                val viewId = view.id
                // The to-do screen gets the three maps in a Bundle. It also gets the course id
                // re-read from the menu activity's own launching intent rather than from its
                // courseId property.
                if (viewId == R.id.todoItemsLayout) {
                    val gradeAndStatusDetails = Intent(canvasCourseMenuActivity, CanvasTodoItemsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("HashMap", canvasCourseMenuActivity.courseHashMap)
                    bundle.putSerializable("HashMapSection", canvasCourseMenuActivity.sectionHashMap)
                    bundle.putSerializable("HashMapCourseIndex", canvasCourseMenuActivity.courseIndexHashMap)
                    gradeAndStatusDetails.putExtras(bundle)
                    // If the menu activity was started without a COURSE_ID extra, getStringExtra
                    // returns null and the to-do screen receives a null course id under that key.
                    gradeAndStatusDetails.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.intent.getStringExtra(Constants.COURSE_ID))
                    gradeAndStatusDetails.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    gradeAndStatusDetails.putExtra("CourseSection" , canvasCourseMenuActivity.courseSection)
                    gradeAndStatusDetails.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    gradeAndStatusDetails.putExtra(Constants.CANVAS_COURSE_ID , canvasCourseMenuActivity.canvasCourseId)
                    canvasCourseMenuActivity.startActivity(gradeAndStatusDetails)
                } else if (viewId == R.id.moduleLayout) {

                    // This event is recorded before the course type is tested, so both paths log
                    // it. A click on the non-"course_gp" path logs "home:GP" first and then
                    // "home:FP".
                    OmnitureTrack.trackAction("canvas:course-menu:home:GP")
                    // Only the exact string "course_gp" opens the native to-do screen. Any other
                    // value, including null, falls to the in-app browser.
                    if (canvasCourseMenuActivity.courseType == "course_gp"){
                        val gradeAndStatusDetails = Intent(canvasCourseMenuActivity, CanvasTodoItemsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("HashMap", canvasCourseMenuActivity.courseHashMap)
                        bundle.putSerializable("HashMapSection", canvasCourseMenuActivity.sectionHashMap)
                        bundle.putSerializable("HashMapCourseIndex", canvasCourseMenuActivity.courseIndexHashMap)
                        gradeAndStatusDetails.putExtras(bundle)
                        gradeAndStatusDetails.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.intent.getStringExtra(Constants.COURSE_ID))
                        gradeAndStatusDetails.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                        gradeAndStatusDetails.putExtra("CourseSection" , canvasCourseMenuActivity.courseSection)
                        gradeAndStatusDetails.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                        gradeAndStatusDetails.putExtra(Constants.CANVAS_COURSE_ID , canvasCourseMenuActivity.canvasCourseId)
                        canvasCourseMenuActivity.startActivity(gradeAndStatusDetails)

                    }else{
                        // The course id is inserted straight into the URL path, so a course id of
                        // 123 yields a URL ending in "/courses/123". A null id would produce the
                        // text "null" in its place.
                        canvasCourseMenuActivity.openInAppBrowser("https://courseroom.school.example/courses/${canvasCourseMenuActivity.courseId}","Home")
                        OmnitureTrack.trackAction("canvas:course-menu:home:FP")

                    }
                }
                else if (viewId == R.id.btnAnnouncement) {
                    // Announcements take the user id, which the to-do and messages screens do not
                    // receive.
                    val announcement = Intent(canvasCourseMenuActivity, CanvasAnnouncementActivity::class.java)
                    announcement.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    announcement.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    announcement.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                    announcement.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    canvasCourseMenuActivity.startActivity(announcement)
                }
                else if (viewId == R.id.btnAssignments) {
                    // Assignments also get "user_type", so the target screen can tell learners
                    // from faculty without a second lookup.
                    val assignments = Intent(canvasCourseMenuActivity, CanvasAssignmentsActivity::class.java)
                    assignments.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    assignments.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    assignments.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    assignments.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                    assignments.putExtra("user_type" , canvasCourseMenuActivity.userType)
                    canvasCourseMenuActivity.startActivity(assignments)
                }
                else if (viewId == R.id.discussionLayout) {
                    // Discussion topics are launched with the user type but without the user id.
                    val discussion = Intent(canvasCourseMenuActivity, CanvasDiscussionTopicActivity::class.java)
                    discussion.putExtra(Constants.COURSE_ID, canvasCourseMenuActivity.courseId)
                    discussion.putExtra("CourseTitle", canvasCourseMenuActivity.courseTitle)
                    discussion.putExtra("user_type", canvasCourseMenuActivity.userType)
                    discussion.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(discussion)
                }
                else if (viewId == R.id.discussionDraftLayout) {
                    // Drafts get only the course id, title and token, the smallest set any
                    // course-menu screen receives here.
                    val discussionDraft = Intent(canvasCourseMenuActivity, CanvasDiscussionTopicDraftActivity::class.java)
                    discussionDraft.putExtra(Constants.COURSE_ID, canvasCourseMenuActivity.courseId)
                    discussionDraft.putExtra("CourseTitle", canvasCourseMenuActivity.courseTitle)
                    discussionDraft.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(discussionDraft)
                }
                else if (viewId == R.id.layoutMarks) {
                    // This is a plain equality check against Constants.LEARNER, so every other
                    // user type, including null, takes the faculty branch.
                    if (canvasCourseMenuActivity.userType == Constants.LEARNER) {
                    val gradesAndStatus = Intent(canvasCourseMenuActivity, CanvasGradesAndStatusActivity::class.java)
                    gradesAndStatus.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    gradesAndStatus.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    gradesAndStatus.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    gradesAndStatus.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                    gradesAndStatus.putExtra("user_type" , canvasCourseMenuActivity.userType)
                    canvasCourseMenuActivity.startActivity(gradesAndStatus)
                } else {
                    // In this faculty path the title is stored under Constants.CANVAS_COURSE_NAME.
                    // The layoutMarksWeb faculty path below stores it under "CourseTitle".
                    val gradesFaculty = Intent(canvasCourseMenuActivity, CanvasGradesFacultyActivity::class.java)
                    gradesFaculty.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    gradesFaculty.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    gradesFaculty.putExtra(Constants.CANVAS_COURSE_NAME , canvasCourseMenuActivity.courseTitle)
                    gradesFaculty.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                    canvasCourseMenuActivity.startActivity(gradesFaculty)
                }
                }
                else if (viewId == R.id.layoutMarksWeb) {
                    // learners see their grades on the web site, faculty in the app
                    if (canvasCourseMenuActivity.userType == Constants.LEARNER) {
                        // For example, course id 456 gives a URL ending in "/courses/456/grades",
                        // shown in the shared in-app browser screen.
                        val url = "https://courseroom.school.example/courses/" + canvasCourseMenuActivity.courseId + "/grades"
                        // The Intent is built from the application context, but startActivity is
                        // called on the activity. The target component is resolved from the
                        // package and class, so the same screen opens. Launching from the activity
                        // keeps it in the current task.
                        val i = Intent(canvasCourseMenuActivity.applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                        i.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                        i.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                        i.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                        i.putExtra(Constants.URL_FOR_IN_APP , url)
                        i.putExtra(Constants.IN_APP_TITLE, "Grades and Status")
                        canvasCourseMenuActivity.startActivity(i)
                        // The transition override comes directly after startActivity, because
                        // Android applies it only to the transition just started. Moving it
                        // elsewhere would leave the default animation.
                        canvasCourseMenuActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                    } else {
                        // Faculty stay native here, with the same extras as the layoutMarks
                        // faculty case except for the title key.
                        val gradesFaculty = Intent(canvasCourseMenuActivity, CanvasGradesFacultyActivity::class.java)
                        gradesFaculty.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                        gradesFaculty.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                        gradesFaculty.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                        gradesFaculty.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                        canvasCourseMenuActivity.startActivity(gradesFaculty)
                    }
                }

                else if (viewId == R.id.btnCalendar) {
                    // The calendar gets both the three serialized maps and the user id and type.
                    // It is the widest set of extras any course-menu branch sends.
                    val calendar = Intent(canvasCourseMenuActivity, CanvasCalenderActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("HashMap", canvasCourseMenuActivity.courseHashMap)
                    bundle.putSerializable("HashMapSection", canvasCourseMenuActivity.sectionHashMap)
                    bundle.putSerializable("HashMapCourseIndex", canvasCourseMenuActivity.courseIndexHashMap)
                    calendar.putExtras(bundle)
                    calendar.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    calendar.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    calendar.putExtra(Constants.CANVAS_USER_ID , canvasCourseMenuActivity.canvasUserId)
                    calendar.putExtra("user_type" , canvasCourseMenuActivity.userType)
                    calendar.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(calendar)
                }
                else if (viewId == R.id.layoutStudyPage) {
                    // Study pages need only the course id, title and token.
                    val studyPage = Intent(canvasCourseMenuActivity, CanvasStudiesPagesActivity::class.java)
                    studyPage.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    studyPage.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    studyPage.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(studyPage)
                }
                else if (viewId == R.id.classmatesLayout) {
                    val classmatesActivity = Intent(canvasCourseMenuActivity, CanvasClassmatesActivity::class.java)
                    classmatesActivity.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    // Classmates receive the title under Constants.COURSE_TITLE instead of the
                    // literal "CourseTitle" used by most branches.
                    classmatesActivity.putExtra(Constants.COURSE_TITLE , canvasCourseMenuActivity.courseTitle)
                    classmatesActivity.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(classmatesActivity)
                }else if (viewId == R.id.messagesLayout) {
                    // The course id is appended after "course_" in the URL fragment. For example,
                    // id 789 gives "course=course_789", which filters the inbox shown in the
                    // in-app browser to that course.
                    val url ="https://courseroom.school.example/conversations#filter=type=inbox&course=course_"+canvasCourseMenuActivity.courseId
                    val i = Intent(canvasCourseMenuActivity.applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                    i.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    i.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    i.putExtra(Constants.URL_FOR_IN_APP , url)
                    i.putExtra(Constants.IN_APP_TITLE, "Messages")
                    canvasCourseMenuActivity.startActivity(i)
                    canvasCourseMenuActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                }else if (viewId == R.id.messagesNativeLayout) {
                    // The native messages screen is launched like the to-do screen: same maps,
                    // same course id re-read from the launching intent, plus the section.
                    val messages = Intent(canvasCourseMenuActivity, CanvasMessagesActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("HashMap", canvasCourseMenuActivity.courseHashMap)
                    bundle.putSerializable("HashMapSection", canvasCourseMenuActivity.sectionHashMap)
                    bundle.putSerializable("HashMapCourseIndex", canvasCourseMenuActivity.courseIndexHashMap)
                    messages.putExtras(bundle)
                    messages.putExtra(Constants.COURSE_ID, canvasCourseMenuActivity.intent.getStringExtra(Constants.COURSE_ID))
                    messages.putExtra("CourseTitle", canvasCourseMenuActivity.courseTitle)
                    messages.putExtra("CourseSection", canvasCourseMenuActivity.courseSection)
                    messages.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasCourseMenuActivity.canvasAccessToken)
                    canvasCourseMenuActivity.startActivity(messages)
                }else if (viewId == R.id.syllabusLayout) {
                    // The syllabus HTML already held by the menu activity is passed as
                    // "webview_content". The detail screen is handed that content rather than a
                    // URL.
                    OmnitureTrack.trackAction("canvas:syllabus")
                    val intent = Intent(canvasCourseMenuActivity.applicationContext, CanvasWebViewDetailActivity::class.java)
                    intent.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    intent.putExtra("CourseTitle", canvasCourseMenuActivity.courseTitle)
                    intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasCourseMenuActivity.canvasAccessToken)
                    intent.putExtra(Constants.CONTENT_NAME, "Syllabus")
                    intent.putExtra(Constants.TITLE, "Syllabus")
                    intent.putExtra("webview_content", canvasCourseMenuActivity.syllabusContents)
                    // The back title comes from a string resource, while the screen title and
                    // content name use the literal "Syllabus".
                    intent.putExtra(Constants.BACK_TITLE, canvasCourseMenuActivity.getString(R.string.syllabus))
                    canvasCourseMenuActivity.startActivity(intent)
                }
                else if (viewId == R.id.viewCourseLayout) {
                    // It uses the same course URL as the non-"course_gp" home path, but opens it
                    // in the shared in-app browser with its own title and tracking event.
                    val url = "https://courseroom.school.example/courses/"+canvasCourseMenuActivity.courseId
                    val ominTitle = "canvas: canvas:full:site"
                    OmnitureTrack.trackAction(ominTitle)
                    val i = Intent(canvasCourseMenuActivity.applicationContext, CanvasCommonInAppBrowserActivity::class.java)
                    i.putExtra(Constants.COURSE_ID , canvasCourseMenuActivity.courseId)
                    i.putExtra("CourseTitle" , canvasCourseMenuActivity.courseTitle)
                    i.putExtra(Constants.CANVAS_AUTH_TOKEN , canvasCourseMenuActivity.canvasAccessToken)
                    i.putExtra(Constants.URL_FOR_IN_APP , url)
                    i.putExtra(Constants.IN_APP_TITLE, "View course on full site")
                    canvasCourseMenuActivity.startActivity(i)
                    canvasCourseMenuActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
                }else if (viewId == R.id.profileLayout) {
                    // Inside apply, intent, courseId, resources and startActivity all resolve to
                    // the menu activity. The instructor id is therefore read from the menu's
                    // launching intent.
                    canvasCourseMenuActivity.apply {
                        val userDetailsCanvas = Intent(this, ClassmateDetailActivity::class.java)
                        // The primary instructor's id is passed as the employee id, so the
                        // classmate detail screen shows the instructor.
                        userDetailsCanvas.putExtra(NetworkConstants.EMP_ID, intent.getStringExtra(Constants.PRIMARY_INSTRUCTOR_ID))
                        userDetailsCanvas.putExtra(Constants.COURSE_ID, courseId)
                        userDetailsCanvas.putExtra(Constants.COURSE_TYPE, "Canvas")
                        // Kotlin string concatenation turns a missing instructor id into the text
                        // "null" appended to the base URL.
                        userDetailsCanvas.putExtra(NetworkConstants.PROFILE_IMAGE_URL, Constants.PROFILE_BASE_URL+intent.getStringExtra(Constants.PRIMARY_INSTRUCTOR_ID))
                        userDetailsCanvas.putExtra(Constants.TITLE, resources.getString(R.string.instructor))
                        startActivity(userDetailsCanvas)
                    }
                }
            }

            // Dismisses the push coach overlay on the campus screen.
            0 -> {
                // The cast target is CampusActivity, but the value is held as MenuActivity. That
                // assignment only compiles because CampusActivity is a MenuActivity, and
                // everything below uses MenuActivity's dataBinding.
                val campusActivity: MenuActivity = mContext as CampusActivity
                // The flag is stored before the views change, so the saved state reflects the
                // dismissal even though the view updates follow.
                Preferences.addBoolean(PreferenceKeys.FIRST_TIME_PUSH , true)
                campusActivity.dataBinding.coachPushView.root.visibility = View.GONE
                // While the overlay is shown, the toolbar and drawer are hidden or locked. These
                // three steps undo that in turn: show the toolbar, enable the drawer icon, and
                // unlock swipe opening.
                campusActivity.dataBinding.toolbarDrawer
                        .toolBarFrameLayout
                        .visibility = View.VISIBLE
                campusActivity.dataBinding.toolbarDrawer
                        .drawerImageView
                        .isEnabled = true
                campusActivity.dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            // Submit action of the new discussion topic screen. The spinner and touch block are
            // applied before the fields are checked, so they take effect on both the send path and
            // the blank-input path.
            2 -> {
                val threadCreateActivity = mContext as CanvasCreateDiscussionTopicActivity
                threadCreateActivity.dataBindingNewDiscussionTopic.progressBar.visibility = View.VISIBLE

                // block touches while the topic is being sent
                threadCreateActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE ,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                // Both branches check the same two fields and set the same post type. They differ
                // only in the success and failure texts: a created topic when allowPublish is
                // true, a saved draft when it is false.
                if(threadCreateActivity.allowPublish){
                    // Leading and trailing whitespace is trimmed before the check. For example, "
                    // Week 1 " becomes "Week 1", and a field of only spaces becomes empty.
                    val title: String = threadCreateActivity.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
                    val body: String = threadCreateActivity.dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
                    // Both the title and the body must pass; one blank field is enough to skip the
                    // request.
                    if (!Validator.isBlank(title) && !Validator.isBlank(body)) {
                        // The duration and message texts are stored on the activity before
                        // createDiscussionTopic is called. This listener itself displays none of
                        // them.
                        threadCreateActivity.snakeDuration =3000
                        threadCreateActivity.postType =threadCreateActivity.postThreadCreate
                        threadCreateActivity.successMsg = threadCreateActivity.getString(R.string.new_discussion_topic_created_successfully)
                        threadCreateActivity.failureMsg = threadCreateActivity.getString(R.string.new_discussion_topic_submit_failure)
                        threadCreateActivity.networkFailMsg = threadCreateActivity.getString(R.string.thread_submit_internet_failure)
                        threadCreateActivity.createDiscussionTopic()
                    } else {
                        // On blank input the spinner is hidden and a dialog is shown. No request
                        // is made.
                        threadCreateActivity.hideProgress()
                        DialogUtils.onLoginErrorDialog(threadCreateActivity ,
                                threadCreateActivity.getString(R.string.not_saved),
                                threadCreateActivity.getString(R.string.you_must_have_content))
                    }

                }else{
                    // Same trim-and-check as the publish branch, repeated for the draft case.
                    val title: String = threadCreateActivity.dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
                    val body: String = threadCreateActivity.dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
                    if (!Validator.isBlank(title) && !Validator.isBlank(body)) {
                        // Uses the same postThreadCreate type as publishing, with draft-specific
                        // success and failure texts.
                        threadCreateActivity.snakeDuration =3000
                        threadCreateActivity.postType =threadCreateActivity.postThreadCreate
                        threadCreateActivity.successMsg = threadCreateActivity.getString(R.string.draft_saved_successfully)
                        threadCreateActivity.failureMsg = threadCreateActivity.getString(R.string.draft_saved_failure)
                        threadCreateActivity.networkFailMsg = threadCreateActivity.getString(R.string.thread_submit_internet_failure)
                        threadCreateActivity.createDiscussionTopic()
                    } else {
                        // Same handling as the publish branch: hide the progress and show the
                        // "must have content" dialog.
                        threadCreateActivity.hideProgress()
                        DialogUtils.onLoginErrorDialog(threadCreateActivity ,
                                threadCreateActivity.getString(R.string.not_saved),
                                threadCreateActivity.getString(R.string.you_must_have_content))
                    }
                }
            }

            // Toggles strike-through in the create-post editor. The !! throws NullPointerException
            // if richEditor has not been set yet.
            3 ->{
                val canvasCreatePostActivity = mContext as CanvasCreatePostActivity
                canvasCreatePostActivity.richEditor!!.setStrikeThrough()
            }

            // The clear button on the edit-draft screen empties only the title field. It then
            // hides itself, since there is nothing left to clear.
            4 ->{
                val mEditThread = mContext as CanvasEditDiscussionTopicDraftActivity
                // The safe call makes this a no-op if the field's text is null. The button is
                // hidden either way.
                mEditThread.dataBindingNewDiscussionTopic.topicTitleEditTxt.text?.clear()
                mEditThread.dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
            }

            // Same strike-through toggle as type 3, for the edit-reply editor, with the same null
            // precondition on richEditor.
            5 ->{
                val editReplyPostActivity = mContext as CanvasEditReplyPostActivity
                editReplyPostActivity.richEditor!!.setStrikeThrough()
            }

            // Cancel action on the group discussion create-post screen.
            6 -> {
                val newThreadActivity = mContext as CanvasGroupDiscussionCreatePostActivity
                // createEntry selects the tracking name. For example, false logs
                // "course:discussions:new-thread:cancel", and true logs
                // "course:discussions:post:reply:cancel".
                val statusName= if (!newThreadActivity.createEntry) {
                    "course:discussions:new-thread:cancel"
                } else {
                    "course:discussions:post:reply:cancel"
                }

                // The keyboard is hidden using the preview view before finish, so the screen
                // closes without the keyboard still showing.
                newThreadActivity.hideKeyboard(newThreadActivity.dataBindingNewThread.preview)
                OmnitureTrack.trackAction( statusName)
                newThreadActivity.finish()
            }

            // Opens the topic description in the formatted web view screen.
            7 ->{
                val discussionRepliesActivity = mContext as CanvasGroupDiscussionPostMoreEntriesRepliesActivity
                // The description is passed as stored on the activity, with no processing here.
                val processedMsg = discussionRepliesActivity.topicDescription
                val i = Intent(discussionRepliesActivity , FormatedWebViewActivity::class.java)
                i.putExtra(Constants.FORMATTED_BODY, processedMsg)
                // An empty parent message id is sent alongside the body.
                i.putExtra(Constants.PARENT_MESSAGE_ID, "")
                discussionRepliesActivity.startActivity(i)
                // A slide-up entry animation, applied right after startActivity like the
                // course-menu web screens.
                discussionRepliesActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }


            // Types 8 and 9 only close their screens. Each still casts first, so a mismatched
            // context throws rather than finishing some other activity.
            8->{
                val profileDetailActivity = mContext as CanvasProfileDetailActivity
                profileDetailActivity.finish()
            }

            9 ->{
                val classmateDetailActivity = mContext as ClassmateDetailActivity
                classmateDetailActivity.finish()
            }

            else ->{
                // Fallback for every type not listed above. It dismisses the shared generic
                // dialog, makes it cancelable again, and then closes the screen that owns this
                // listener.
                DialogUtils.genericDialog.dismiss()
                DialogUtils.genericDialog.setCanceledOnTouchOutside(true)
                DialogUtils.genericDialog.setCancelable(true)
                (mContext as Activity).finish()
            }
        }
    }
}
