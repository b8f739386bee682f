/*
 * Runs one of several click actions on target, chosen by the integer kind fixed at construction.
 * Kinds 0 to 7 each cast target to one specific adapter or activity, so the caller must pair each
 * kind with a matching target or the click throws a ClassCastException. Any other kind treats
 * target as a plain Activity.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasOtherGradesAdapter
import edu.fenvefen.mobile.android.ui.CanvasAssignmentsActivity
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasEditDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasProfileDetailActivity
import edu.fenvefen.mobile.android.ui.ClassmateDetailActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils

// Shared click listener; kind selects which screen action runs on target.
class ActionClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The clicked view v is only read by kind 5; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as CanvasOtherGradesAdapter
                // Builds the grades page address from the adapter's courseId as it stands at click
                // time, then opens it in the in-app browser with a fixed title.
                val url = "https://courseroom.school.example/courses/${adapter.courseId}/grades"
                val intent = Intent(adapter.context, CanvasCommonInAppBrowserActivity::class.java).apply {
                    putExtra(Constants.URL_FOR_IN_APP, url)
                    putExtra(Constants.IN_APP_TITLE, "Gradebook History")
                    // Falls back to an empty string when no access token is stored, so this extra
                    // is always a non-null String.
                    putExtra(Constants.CANVAS_AUTH_TOKEN, CapellaKeyStore.getAuthCanvasAccessToken() ?: "")
                }
                adapter.context.startActivity(intent)
            }
            1 -> {
                val act = target as CanvasAssignmentsActivity
                act.finish()
            }
            2 -> {
                val act = target as CanvasEditDiscussionTopicDraftActivity
                act.showDatePicker(act.dataBindingNewDiscussionTopic.dateTxtFrom)
            }
            3 -> {
                val act = target as CanvasGroupDiscussionCreatePostActivity
                // editor must already be set when the click arrives; a null editor throws here.
                act.editor!!.setAlignCenter()
            }
            4 -> {
                val act = target as CanvasGroupDiscussionCreatePostFacultyActivity
                act.editor!!.insertTodo()
            }
            5 -> {
                val act = target as CanvasGroupDiscussionPostRepliesActivity
                // The clicked view must carry the attachment link as a String tag; a null view or
                // a non-String tag makes the cast throw.
                act.openAttachmentLink(v?.tag as String)
            }
            6 -> {
                val act = target as CanvasProfileDetailActivity
                act.finish()
            }
            7 -> {
                val act = target as ClassmateDetailActivity
                act.finish()
            }
            else -> {
                val act = target as Activity
                // Dismisses the shared generic dialog and restores its cancel-on-outside-touch and
                // cancelable flags before the activity finishes.
                DialogUtils.genericDialog.dismiss()
                DialogUtils.genericDialog.setCanceledOnTouchOutside(true)
                DialogUtils.genericDialog.setCancelable(true)
                act.finish()
            }
        }
    }
}
