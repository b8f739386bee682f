/*
 * Routes a click to one of six behaviours, chosen by the type given at construction, and each is
 * tied to one activity class. The behaviours are outdenting in the group discussion editor, a
 * link-insert dialog in the faculty post editor, submitting an edited reply, going back, dialing a
 * contact number and opening push notification settings. The activity is cast to the class for its
 * type, so a mismatched pair throws ClassCastException on the first click.
 */
package app.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider


import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.ui.PushNotificationsSettingsActivity
import edu.fenvefen.mobile.android.ui.SettingActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

class MultiActionClickListener(private val activity: BaseActivity,private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 to 4 are matched exactly; any other value, negatives included, falls to the
        // SettingActivity branch.
        when (type) {
            0 -> {
                (activity as CanvasCreatePostActivityGroupDiscussion).apply {
                    // richEditor must be set before a click, since !! throws a
                    // NullPointerException when it is null.
                    richEditor!!.setOutdent()
                }
            }
            1 -> {
               (activity as CanvasCreatePostFacultyActivity).apply {
                   val builder = AlertDialog.Builder(activity)
                   builder.setTitle("Create a youtube Link")
                   // Set up the input
                   val input = EditText(activity)
                   // Plain single-line text input
                   input.inputType = InputType.TYPE_CLASS_TEXT
                   builder.setView(input)
                   // Set up the buttons
                   builder.setPositiveButton("OK") { dialog: DialogInterface?, which: Int -> richEditor?.insertLink(input.text.toString(), "New Link") }
                   builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> dialog.cancel() })
                   builder.show()
                }
            }
            2 -> {
              (activity as CanvasEditReplyPostActivity).apply {
                  // The progress indicator is shown first but is hidden in this method only on the
                  // blank path.
                  showProgress()
                  // Trimmed only for the emptiness check: a preview of only spaces counts as
                  // blank, while the request below sends the untrimmed text.
                  val previewText = dataBindingNewThread.preview.text.toString().trim()
                  if (Validator.isBlank(previewText)) {
                      hideProgress()
                      DialogUtils.onLoginErrorDialog(activity, getString(R.string.not_saved), getString(R.string.you_must_have_content))
                  } else {
                      // These messages and the 3000 ms duration are stored on the activity before
                      // the request starts, so they are set before any response arrives.
                      snakeDuration = 3000
                      postType = postThreadCreate
                      successMsg = getString(R.string.new_reply_submitted_successfully)
                      failureMsg = getString(R.string.reply_submit_failure)
                      networkFailMsg = getString(R.string.thread_submit_internet_failure)
                      val courseId = courseId
                      // topicId and threadId must be non-null here or !! throws; topicId is
                      // required even on the group branch, which does not use it.
                      val topicId = topicId!!
                      val threadId = threadId!!
                      val apiService = RetrofitClientCanvasLMS.getAPIService()
                      val factory = ViewModelFactory(apiService, application)
                      // ViewModelProvider keeps one DiscussionsViewModelCanvasLMS per activity, so
                      // repeated submits reuse the same instance.
                      discussionsViewModelCanvas = ViewModelProvider(activity, factory)[DiscussionsViewModelCanvasLMS::class.java]
                      // The result is observed with mode 4 of ResponseObserver, tied to this
                      // activity's lifecycle.
                      // An entry of a group topic is edited through the group's endpoint.
                      if (groupId.isNotEmpty()) discussionsViewModelCanvas.getCreateGroupDiscussionEditPostReplyCanvasAPI(bearerAuthToken!!, groupId, groupTopicId, threadId, dataBindingNewThread.preview.text.toString()).observe(activity, ResponseObserver(activity, 4))
                      else discussionsViewModelCanvas.getCreateEditPostReplyCanvasAPI(bearerAuthToken!!, courseId, topicId, threadId, dataBindingNewThread.preview.text.toString()).observe(activity, ResponseObserver(activity, 4))
                      OmnitureTrack.trackAction("canvas:discussions:edit")
                  }
                  // Keyboard hiding and the submit tracking key run on both paths, including when
                  // the reply was rejected as blank.
                  Util.hideSoftKeyboard(activity)
                  OmnitureTrack.trackAction("course:discussions:new-thread:submit")
              }
}
            3 -> {
                (activity as CanvasGroupDiscussionEntriesActivity).apply {
                    onBackPressed()
                }

            }
            4 -> {
                (activity as ContactUsActivity).apply {
                    Util.dialNumber(activity, getString(R.string.capella_contact))
                    OmnitureTrack.trackAction("contact:phone-linkout")

                }
            }
            else -> {
                (activity as SettingActivity).apply {
                    startActivity(Intent(activity, PushNotificationsSettingsActivity::class.java))

                }
            }
        }
    }
}
