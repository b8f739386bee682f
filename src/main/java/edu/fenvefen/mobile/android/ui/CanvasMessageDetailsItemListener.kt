/*
 * Forwards taps from the message details list adapter to CanvasMessageDetailsActivity, writing the
 * tapped message's id into the activity before its menu opens.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.adapters.MessageDetailsCanvasAdapter
import edu.fenvefen.mobile.android.repository.model.MessageDetailsResponseBean

class CanvasMessageDetailsItemListener(val activity: CanvasMessageDetailsActivity) :
    MessageDetailsCanvasAdapter.MessageDetailsItemListener {
    override fun onDotImageItemClicked(
        contextCourseName: String?, messageId: String, authorId: Int?, size: Int?,
        body: String?
    ) {
        activity.messageId = messageId
        // messageId is set first, so it names the tapped message while that message's menu is
        // open.
        activity.openPopupItemDialog(size, authorId, body)
    }

    override fun onItemClicked(messageItem: MessageDetailsResponseBean.Message) {
        activity.messageId = messageItem.getId().toString()
    }

    override fun onMessageAttachmentItemClicked(attachmentFileName: String?) {
        // Null attachment names are ignored. Otherwise the string is passed on as the URL to open
        // after confirmation.
        if (attachmentFileName != null) {
            activity.openAttachmentLink(attachmentFileName)
        }
    }

    override fun onMessageReplyItemClicked(contextCourseName: String?, authorId: Int?) {
        activity.openOuterMenuReplyView(contextCourseName, authorId)
    }
}
