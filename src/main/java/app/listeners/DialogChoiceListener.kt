/*
 * Sends a choice from a dialog list to one of three screens, chosen by kind, where v is the index
 * of the chosen item. For kind 0, item 0 marks the post read, hides the popup layout and tracks
 * the action, and items 1 and 2 only hide the popup. For kind 1, item 0 opens the camera, item 1
 * starts a picker for audio content, and item 2 finishes the screen. For any other kind, item 0
 * loads unread entries, item 1 opens the topic editor, and item 2 shows the delete dialog. Only
 * the first two of these hide the popup. Indices outside 0 to 2 do nothing.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionPostEntriesRepliesTreesActivity
import edu.fenvefen.mobile.android.utils.OmnitureTrack

/**
 * kind must match the runtime type of target, or the cast in the chosen branch throws
 * ClassCastException.
 */
class DialogChoiceListener(
    val target: BaseActivity,
    val kind: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, v: Int) {
        when (kind) {
            0 -> {
                val thisObj = target as CanvasDiscussionPostMoreEntriesRepliesActivity
                val int = CanvasDiscussionPostMoreEntriesRepliesActivity.DEFAULT_INT
                when (v) {
                    0 -> {
                        thisObj.markAsRead(true)
                        thisObj.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                        OmnitureTrack.trackAction("canvas:discussionsreply:read")

                    }

                    1 -> {
                        thisObj.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }

                    2 -> {
                        thisObj.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }
                }

            }

            1 -> {
                val subject = target as CanvasEditReplyPostActivity
                val num = CanvasEditReplyPostActivity.UNSET_VALUE
                when (v) {
                    0 -> {
                        subject.openCamera()
                    }

                    1 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "audio/*"
                        // The picked item comes back to the activity's onActivityResult under the
                        // galleryPickRequest code.
                        subject.startActivityForResult(intent, subject.galleryPickRequest)
                    }

                    2 -> {
                        subject.finish()
                    }
                }

            }

            else -> {
                val typeOfAdapter = target as CanvasGroupDiscussionPostEntriesRepliesTreesActivity
                val int = CanvasGroupDiscussionPostEntriesRepliesTreesActivity.DEFAULT_INT
                when (v) {
                    0 -> {
                        typeOfAdapter.loadUnreadEntries()
                        typeOfAdapter.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                        OmnitureTrack.trackAction("canvas:discussionsreply:allunread")
                    }

                    1 -> {
                        typeOfAdapter.openEditTopic()
                        typeOfAdapter.dataBindingDiscussionPost.popupItemLayout.visibility = View.GONE
                    }

                    2 -> {
                        typeOfAdapter.showDeleteReplyDialog()

                    }
                }
            }
        }
    }
}
