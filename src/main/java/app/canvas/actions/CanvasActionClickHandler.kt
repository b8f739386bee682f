/*
 * Handles one click by running the action picked by the code given at construction, after casting
 * target to the type that code expects. Codes 0, 2, 3 and 5 make a single calendar, editor or
 * time-picker call. Code 1 checks and sends a composed message, and code 4 opens the assignment
 * URL in the in-app browser. Any other code closes the web view screen.
 */
package app.canvas.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.ui.CanvasCommonInAppBrowserActivity
import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditGroupDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasGradedAssignmentDetailActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CommonWebViewActivity
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.MessageslistViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.ResourceObserver8

/**
 * target and action must match: if target is not the type the chosen branch casts to, the click
 * throws ClassCastException.
 */
class CanvasActionClickHandler(private val target: Any, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> (target as CollapsibleCalendar).prevMonth()
			1 -> (target as CanvasCreateMessageActivity).run {
				OmnitureTrack.trackState("canvas:message:compose")
				showProgress()
				// doneTapped blocks repeat sends while one is in progress; it is set before the
				// checks and cleared in this method only when the checks fail.
				if (!doneTapped) {
					doneTapped = true
					val messageSubject: String = dataBindingNewMessage.threadSubjectEditTxt.text.toString().trim()
					val messageBody: String = dataBindingNewMessage.threadBodyEditTxt.text.toString().trim()
					val messageRecipient: String = dataBindingNewMessage.recipientCompletionView.text.toString().trim()
					(dataBindingNewMessage.recipientCompletionView.context.getSystemService(
						Context.INPUT_METHOD_SERVICE
					) as InputMethodManager).hideSoftInputFromWindow(dataBindingNewMessage.recipientCompletionView.windowToken, 0)
					// Subject, body and recipient text must all be non-blank after trimming;
					// otherwise the error dialog branch runs.
					if (!Validator.isBlank(messageSubject) && !Validator.isBlank(messageBody) && !Validator.isBlank(messageRecipient)) {
						snakeDuration = 3000
						postType = postReplyThread
						successMsg = getString(R.string.compose_meesage_successfully)
						failureMsg = getString(R.string.message_saved_failure)
						recipientItems?.let {
							// Each selected recipient adds its id to receiptIds, and a null id is
							// added as 0.
							it.indices.forEach {
								receiptIds.add(recipientItems!![it].id ?: 0)
							}
						}
						messagesListViewModel = ViewModelProvider(
							this, ViewModelFactory(
								RetrofitClientCanvasLMS.getAPIService(),
								this.application
							)
						)[MessageslistViewModelCanvasLMS::class.java]
						// For courseId 42 this gives "course_42".
						val paramsCanvasCourseId = "course_$courseId"
						// With 100 or more recipients, for example 150, both flags become true;
						// below 100 they keep whatever values they already had.
						if (receiptIds.size >= 100) {
							bulkMessage = true
							groupConversation = true
						}
						// The checks used trimmed copies, but the raw subject and body text are
						// sent; ResourceObserver8 with code 1 receives the result, tied to this
						// activity's lifecycle.
						messagesListViewModel.composeMessageAPI(
							bearerAuthToken!!, paramsCanvasCourseId,
							dataBindingNewMessage.threadSubjectEditTxt.text.toString(),
							dataBindingNewMessage.threadBodyEditTxt.text.toString(),
							receiptIds,
							attachmentId,
							bulkMessage,
							groupConversation
						).observe(this, ResourceObserver8(this, 1))
					} else {
						DialogUtils.onLoginErrorDialog(this, getString(R.string.not_saved), getString(R.string.you_must_have_content_message))
						hideProgress()
						// Clearing the guard lets the user fix the fields and tap again.
						doneTapped = false
					}
				}
			}
			2 -> (target as CanvasCreatePostFacultyActivity).editor!!.setIndent()
			3 -> (target as CanvasEditGroupDiscussionTopicDraftActivity).run {
				showTimePicker(dataBindingNewDiscussionTopic.timeTxtFrom)
			}
			4 -> (target as CanvasGradedAssignmentDetailActivity).run {
				// Without intent extras the click does nothing.
				if (intent.extras != null) {
					val bundle: Bundle = intent.extras!!
					// A missing HTML_URL becomes the text "null" through toString, not a null
					// extra.
					val url = bundle.getString(Constants.HTML_URL).toString()
					startActivity(Intent(this, CanvasCommonInAppBrowserActivity::class.java).apply {
						putExtra(Constants.IN_APP_TITLE, assignmentName)
						putExtra(Constants.CANVAS_AUTH_TOKEN, authToken)
						putExtra(Constants.URL_FOR_IN_APP, url)
					})
					overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
				}
			}
			5 -> (target as CanvasGroupDiscussionCreatePostActivity).editor!!.setBold()
			else -> (target as CommonWebViewActivity).run {
				destroyWebView()
				finish()
			}
		}
	}

}
