package app.ui.clicks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.urbanairship.messagecenter.MessageItemView

import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.utils.DialogUtils

// Shared click listener; actionIndex selects which screen action runs on target.
class ActivityClickHandler(@JvmField val target: Any, @JvmField val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val messageItemView = target as MessageItemView
                messageItemView.h?.onClick(messageItemView)
            }
            1 -> (target as CanvasCreatePostActivity).editor!!.setHeading(2)
            2 -> (target as CanvasCreatePostActivityGroupDiscussion).richEditor!!.setBlockquote()
            3 -> (target as CanvasCreatePostFacultyActivity).editor!!.insertTodo()
            // Goes through onBackPressed, so any back handling that the draft screen defines still
            // runs.
            4 -> (target as CanvasDiscussionTopicDraftActivity).onBackPressed()
            5 -> (target as CanvasEditReplyPostActivity).editor!!.setHeading(2)
            6 -> (target as CanvasGradesAndStatusActivity).finish()
            7 -> (target as Dialog).dismiss()
            8 -> { val canvasSubmissionAndRubricActivity = target as CanvasSubmissionAndRubricActivity
                    val intent1 = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                    try {
                        // The chosen file comes back through onActivityResult tagged with
                        // galleryRequestCode, which the submission screen must match.
                        canvasSubmissionAndRubricActivity.startActivityForResult(Intent.createChooser(
                            intent1,
                            "Select a File"
                        ), canvasSubmissionAndRubricActivity.galleryRequestCode)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(
                            canvasSubmissionAndRubricActivity, "Please install a File Manager.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            else -> { val contactUsActivity = target as ContactUsActivity
                       // The DialogUtils screen name prefix is set first, before openLink runs.
                       DialogUtils.setScreenNamePrefix("contact:northfield-campus")
                    contactUsActivity.openLink(
                        contactUsActivity,
                        NetworkConstants.CAPELLA_CAMPUS,
                        "Northfield Campus"
                    )
                }
        }
    }

}
