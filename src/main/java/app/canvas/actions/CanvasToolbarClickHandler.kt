/*
 * Handles toolbar clicks by action code. Code 0 steps the calendar back one week, and codes 1, 2
 * and any other code apply editor formatting. Code 3 saves a discussion topic draft: it shows
 * progress, blocks window touches, checks title and body, sets the message texts, then calls
 * createDraftTopic.
 */
package app.canvas.actions

import android.view.View
import android.view.WindowManager

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Validator

class CanvasToolbarClickHandler(private val target: Any, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		// The action code picks both the branch and the type target is cast to; a target of the
		// wrong type throws ClassCastException.
		when (action) {
			0 -> (target as CollapsibleCalendar).prevWeek()
			1 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setUnderline()
			2 -> (target as CanvasCreatePostFacultyActivity).editor!!.setAlignLeft()
			3 -> (target as CanvasEditGroupDiscussionTopicDraftActivity).run {
				dataBindingNewDiscussionTopic.progressBar.visibility = View.VISIBLE
				// Passing FLAG_NOT_TOUCHABLE as both flag and mask makes the whole window ignore
				// touches while the save is pending; this method never clears it.
				window.setFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				)
				// allowPublish only changes the success and failure texts; both branches run the
				// same checks and call createDraftTopic.
				if (allowPublish) {
					val discussionTitle: String = dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
					val discussionBody: String = dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
					// Title and body must both be non-blank after trimming.
					if (!Validator.isBlank(discussionTitle) && !Validator.isBlank(discussionBody)) {
						snakeDuration = 3000
						POST_TYPE = POST_THREAD_CREATE
						successMsg = getString(R.string.new_discussion_topic_created_successfully)
						failureMsg = getString(R.string.new_discussion_topic_submit_failure)
						networkFailMsg = getString(R.string.thread_submit_internet_failure)
						createDraftTopic()
					} else {
						// When a field is blank, the progress bar is hidden before the error
						// dialog is shown.
						hideProgressBar()
						DialogUtils.onLoginErrorDialog(this, getString(R.string.not_saved), getString(R.string.you_must_have_content))
					}
				} else {
					val discussionTitle: String = dataBindingNewDiscussionTopic.topicTitleEditTxt.text.toString().trim()
					val discussionBody: String = dataBindingNewDiscussionTopic.topicBodyEditTxt.text.toString().trim()
					if (!Validator.isBlank(discussionTitle) && !Validator.isBlank(discussionBody)) {
						snakeDuration = 3000
						POST_TYPE = POST_THREAD_CREATE
						successMsg = getString(R.string.draft_saved_successfully)
						failureMsg = getString(R.string.draft_saved_failure)
						networkFailMsg = getString(R.string.thread_submit_internet_failure)
						createDraftTopic()
					} else {
						hideProgressBar()
						DialogUtils.onLoginErrorDialog(this, getString(R.string.not_saved), getString(R.string.you_must_have_content))
					}
				}
			}
			else -> (target as CanvasGroupDiscussionCreatePostActivity).editor!!.setSubscript()
		}
	}

}
