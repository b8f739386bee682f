package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.MessagesListClickListener
import com.bumptech.glide.Glide
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS.MessagesListCanvasLMSItem
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/**
 * One row per conversation of the inbox: the other participants, subject, last message, date,
 * attachment mark, unread dot and star. A tap reports the conversation through the listener.
 */
class MessagesListCanvasAdapter(
    var context: Context,
    var items: List<MessagesListCanvasLMSItem?>?,
    var messagesItemListener: MessagesListItemListener
) : RecyclerView.Adapter<MessagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
        val inflater = LayoutInflater.from(context)
        return MessagesViewHolder(inflater.inflate(R.layout.messages_list_row_canvas, parent, false))
    }

    override fun onBindViewHolder(holder: MessagesViewHolder, position: Int) {
        val currentItem = items?.get(position) ?: return

        // The signed-in user is left out of the names, so a two-person conversation shows the
        // other person only.
        val myId = CapellaKeyStore.authCanvasUserId
        val others = currentItem.participants?.filter { it.id?.toString() != myId } ?: emptyList()
        holder.participantsName.text = others.joinToString(", ") { it.name ?: "" }
        holder.messageSubjectTitle.text = currentItem.subject
        holder.messagesDescription.text = currentItem.lastMessage
        val date = currentItem.lastAuthoredMessageAt ?: currentItem.lastMessageAt
        holder.dateText.text = Util.convertUtcToLocal(date, Constants.DATE_FORMAT) ?: ""

        holder.attachmentIcon.visibility =
            if (currentItem.properties?.contains("attachments") == true) View.VISIBLE else View.INVISIBLE
        holder.blueDotImage.visibility =
            if (currentItem.workflowState == "unread") View.VISIBLE else View.INVISIBLE
        holder.starIcon.setTextColor(
            context.getColor(if (currentItem.starred == true) R.color.blueBackButton else R.color.grayColor)
        )

        // A real picture is loaded; the default avatar falls back to the initials of the first
        // other participant ("First Second" gives "FS").
        if (currentItem.avatarUrl.toString().contains("thumbnail")) {
            Glide.with(holder.avatarImage)
                .load(currentItem.avatarUrl)
                .placeholder(R.drawable.ic_user_circle_36)
                .circleCrop()
                .into(holder.avatarImage)
            holder.avatarImage.visibility = View.VISIBLE
            holder.userInitial.visibility = View.INVISIBLE
        } else {
            val words = (others.firstOrNull()?.name ?: "").split(" ").filter { it.isNotEmpty() }
            holder.userInitial.text = words.take(2).joinToString("") { it.take(1) }
            holder.userInitial.visibility = View.VISIBLE
            holder.avatarImage.visibility = View.INVISIBLE
        }

        holder.parentLayout.setOnClickListener(MessagesListClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface MessagesListItemListener {
        fun onItemClicked(messageName: MessagesListCanvasLMSItem)
    }
}
