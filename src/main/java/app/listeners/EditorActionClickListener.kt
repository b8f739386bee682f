/*
 * One click listener shared by several screens, where actionType picks both the action and the
 * class target is cast to. The actions are clearing a topic title, redo in two editors, setting
 * heading level 5, opening an image picker, declining to stay signed in, or dismissing a dialog.
 * Any value above 5 lands in the dialog branch, so target must then be a Dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasCreateDiscussionTopicActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionCreatePostFacultyActivity
import edu.fenvefen.mobile.android.ui.KeepMeSignedInActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

class EditorActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val t = this.target as CanvasCreateDiscussionTopicActivity
                t.dataBindingNewDiscussionTopic.topicTitleEditTxt.text?.clear()
                // The clear button is hidden once the title is empty.
                t.dataBindingNewDiscussionTopic.btnClear.visibility = View.GONE
            }
            1 -> {
                val t = this.target as CanvasCreatePostActivity
                // editor must be non-null when this fires; !! throws otherwise.
                t.editor!!.redo()
            }
            2 -> {
                val t = this.target as CanvasEditReplyPostActivity
                t.richEditor!!.redo()
            }
            3 -> {
                val t = this.target as CanvasGroupDiscussionCreatePostActivity
                t.editor!!.setHeading(5)
            }
            4 -> {
                val t = this.target as CanvasGroupDiscussionCreatePostFacultyActivity
                t.showImagePickerDialog()
            }
            5 -> {
                val t = this.target as KeepMeSignedInActivity
                //user doesn't want save the login credentials
                Preferences.addBoolean(PreferenceKeys.KEEP_ME_SIGNED_IN, false)
                // The preference is written as false before tracking and going back, so the choice
                // persists after the screen closes.
                OmnitureTrack.trackAction("login:stay-logged-in:cancel:EMPID")
                t.goBack()
            }
            else -> {
                val t = this.target as Dialog
                // A cancel event is tracked only when a tag is set, and the tag is then reset so a
                // later dialog does not report this one's tag.
                if (DialogUtils.omnitureTag != "") {
                    OmnitureTrack.trackAction("${DialogUtils.omnitureTag}:cancel")
                }
                DialogUtils.omnitureTag = ""
                t.dismiss()
            }
        }
    }
}
