/*
 * Routes a toolbar or submit click by the integer given at construction. The stored activity is
 * cast to the screen type that the action expects. Action 0 applies heading level 5 and action 1
 * toggles bullets in the rich editor. Any other value submits a new group discussion entry.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.DiscussionsViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

// Click handler shared by several editor screens; [action] selects which screen's handler runs.
class ToolbarClickListener5(activity: BaseActivity, @JvmField val action: Int) : View.OnClickListener {
    @JvmField
    val target: Any
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setHeading(5)
            1 -> (target as CanvasCreatePostFacultyActivity).richEditor!!.setBullets()
            else -> (target as CanvasGroupDiscussionCreatePostActivity).let {
                it.showProgressBar()
                Util.hideSoftKeyboard(it)
                // The trimmed text is used only for the blank check. When it is blank, the
                // progress bar is hidden again and an error dialog is shown, and no request is
                // made.
                val enterMessage = it.dataBindingNewThread.preview.text.toString().trim()
                it.hideKeyboard(it.dataBindingNewThread.preview)
                if (Validator.isBlank(enterMessage)) {
                    it.hideProgressBar()
                    DialogUtils.onLoginErrorDialog(it, it.getString(R.string.not_saved),
                            it.getString(R.string.you_must_have_content))
                } else {
                    // Sets the snackbar duration, post type and message texts on the activity
                    // before the request starts.
                    it.snakeDuration = 3000
                    it.POST_TYPE = it.POST_THREAD_CREATE
                    it.successMsg = it.getString(R.string.new_entry_submitted_successfully)
                    it.failureMsg = it.getString(R.string.entry_submit_failure)
                    it.networkFailMsg = it.getString(R.string.thread_submit_internet_failure)
                    // fails fast when the topic id is missing
                    it.topicId!!
                    val viewModelFactory = ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), it.application)
                    it.discussionsViewModelCanvas = ViewModelProvider(it, viewModelFactory).get(DiscussionsViewModelCanvasLMS::class.java)
                    // The untrimmed preview text is sent. The bearer token, group id and group
                    // topic id must all be non-null, or the !! throws after the progress bar is
                    // already showing.
                    it.discussionsViewModelCanvas.getCreateGroupDiscussionPostEntryCanvasAPI(it.bearerAuthToken!!, it.groupId!!, it.groupTopicId!!,
                            it.dataBindingNewThread.preview.text.toString())
                            .observe(it, SwitchingObserver2(it, 1))
                }
                // This runs after both branches, so a blank submission that was rejected is also
                // tracked as a submit.
                OmnitureTrack.trackAction("course:discussions:new-thread:submit")
            }
        }
    }

    init {
        target = activity
    }
}
