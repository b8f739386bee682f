/*
 * Binds each message of one conversation response to a list row, filling in its body, an optional
 * attachment, the converted post date, a participants line, and the author's avatar or initials.
 * onCreateViewHolder inflates the row, and getItemCount sizes the list from items.messages.
 * onBindViewHolder reads the same items together with the stored message scope preference and the
 * signed-in user id. Each bind passes the adapter and the row position to four click listener
 * classes, and MessageDetailsItemListener declares the callbacks a host supplies through
 * messageDetailsListener.
 */
package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.MessageAttachmentClickListener
import app.click.MessageDetailsClickListener
import app.click.MessageDetailsDotClickListener
import app.click.MessageReplyClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.MessageDetailsResponseBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util

/**
 * The fields are mutable, so a new response can be placed in items. The list reads it on the next
 * bind.
 */
class MessageDetailsCanvasAdapter(var context: Context, var items: MessageDetailsResponseBean?, var messageDetailsListener: MessageDetailsItemListener) :
    RecyclerView.Adapter<MessageDetailsViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MessageDetailsViewHolder, position: Int) {

        // Some branches below change visibility on only one path. For example, avatarImage is set
        // INVISIBLE and never set back to VISIBLE. Keeping holders out of reuse stops one row's
        // state from showing up in another row.
        holder.setIsRecyclable(false)

        // This throws if items or messages is null, but getItemCount returns 0 in that case, so no
        // bind reaches this line.
        val currentItem = items?.messages?.get(position)!!

        holder.messageBodyTxt.text = currentItem.body

        if (currentItem.attachments.isNullOrEmpty().not()) {
            // Each pass overwrites the same two views, so only the last attachment's name and size
            // stay on screen.
            for (i in (currentItem.attachments!!.indices)) {
                // The name's literal "%3A" becomes ":" and "+%281%29" becomes "(1)". A null
                // attachment shows as the text "null".
                holder.replyAttachmentLinkTxt.text = currentItem.attachments!![i]?.filename.toString().replace("%3A", ":").replace("+%281%29", "(1)")
                holder.replyAttachmentSizeTxt.text = currentItem.attachments!![i]?.size.toString()
            }
            holder.attachmentFileLayout.visibility = View.VISIBLE
        } else {
            holder.attachmentFileLayout.visibility = View.GONE
        }

        // createdAt must not be null. If the conversion returns null, the date is left blank.
        holder.messagePostedDateTxt.text = Util.convertDateLocalToCSTCanvasDiscussion(Util.convertUtcToLocal(currentItem.createdAt!!, Constants.DATE_FORMAT_AM_PM)) ?: ""

        // This is the participant whose id matches the message author, not just a name. When no
        // participant matches, or the name is empty, the whole participants and avatar block is
        // skipped.
        val participantName = items?.participants?.firstOrNull { it?.id == currentItem.authorId }

        if (participantName?.name.isNullOrEmpty().not()) {

            val scopeSelected = Preferences.getValue(PreferenceKeys.CANNVAS_SCOPE_MESSAGES)

            // The other participant is shown: index 1 when the first participant is the signed-in user
            when {
                // This throws if the scope preference was never stored. A scope containing "all",
                // in any case, uses the "X to me" form. Any other scope uses "me to X".
                scopeSelected!!.contains("all", ignoreCase = true) -> {
                    holder.participantsNameTxt.text = StringBuilder().apply {
                        // With 5 participants the line reads "Name, +3 others to me". The
                        // signed-in user and the one named participant are the 2 not counted.
                        if (items?.participants!!.size > 2) {
                            append(
                                items?.participants!![
                                    if ((items?.participants!![0]?.id) == CapellaKeyStore.authCanvasUserId?.toInt()) 1 else 0
                                ]?.name
                            )
                            append(", +")
                            append(items?.participants!!.size - 2)
                            append(" others to me")
                        } else {
                            append(
                                items?.participants!![
                                    if ((items?.participants!![0]?.id) == CapellaKeyStore.authCanvasUserId?.toInt()) 1 else 0
                                ]?.name
                            )
                            append(" to me")
                        }
                    }.toString()
                }
                else -> {
                    holder.participantsNameTxt.text = StringBuilder().apply {
                        // With 4 participants the line reads "me to Name, +2 others". With 2 or
                        // fewer it reads only "me to Name".
                        if (items?.participants!!.size > 2) {
                            append("me to ")
                            append(
                                items?.participants!![
                                    if ((items?.participants!![0]?.id) == CapellaKeyStore.authCanvasUserId?.toInt()) 1 else 0
                                ]?.name
                            )
                            append(", +")
                            append(items?.participants!!.size - 2)
                            append(" others")
                        } else {
                            append("me to ")
                            append(
                                items?.participants!![
                                    if ((items?.participants!![0]?.id) == CapellaKeyStore.authCanvasUserId?.toInt()) 1 else 0
                                ]?.name
                            )
                        }
                    }.toString()
                }
            }

            when {
                // A null avatarUrl becomes the string "null". That has no "thumbnail", so it falls
                // through to initials.
                participantName?.avatarUrl.toString().contains("thumbnail") -> {

                    Glide.with(holder.avatarImage)
                        .load(participantName!!.avatarUrl!!)
                        .placeholder(R.drawable.ic_user_circle_36)
                        .circleCrop()
                        .addListener(
                            object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?,
                                    target: Target<Drawable?>?, isFirstResource: Boolean,
                                ): Boolean {
                                    // The failure listener puts the default user icon back in
                                    // place of the failed image.
                                    holder.avatarImage.setImageDrawable(context.getDrawable(R.drawable.ic_user_circle_36))
                                    // Returning false lets Glide go on with its own handling of
                                    // the target after this listener runs.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                                    dataSource: DataSource?, isFirstResource: Boolean,
                                ): Boolean {
                                    // Returning false leaves it to Glide to set the loaded
                                    // drawable into the view.
                                    return false
                                }
                            },
                        ).into(holder.avatarImage)

                    // The initials view is hidden so it does not overlap the loaded avatar.
                    holder.userInitial.visibility = View.INVISIBLE
                }
                else -> {
                    // Initials come from the matched author, the same participant whose avatar
                    // would be shown.
                    val firstIndexUsersName = participantName!!.name!!.split(" ")
                    // The initials come from the first and second space-separated words. "Ada
                    // Lovelace" gives "AL", and a single word such as "Plato" gives "P".
                    val firstIndexName = firstIndexUsersName[0].take(1)
                    val secondIndexName = firstIndexUsersName.getOrNull(1)?.take(1).orEmpty()
                    holder.userInitial.visibility = View.VISIBLE
                    holder.avatarImage.visibility = View.INVISIBLE
                    holder.userInitial.text = "$firstIndexName$secondIndexName"
                    holder.userInitial.visibility = View.VISIBLE
                    holder.avatarImage.visibility = View.INVISIBLE
                }
            }
        }
        // Each listener gets this adapter and the position captured at bind time. They reach the
        // message and host callbacks from there.
        holder.dotImage.setOnClickListener(MessageDetailsDotClickListener(this, position))

        holder.mainContainer.setOnClickListener(MessageDetailsClickListener(this, position))

        holder.replyMessageBtnTxt.setOnClickListener(MessageReplyClickListener(this, position))

        holder.replyAttachmentLinkTxt.setOnClickListener(MessageAttachmentClickListener(this, position))
    }

    /**
     * onCreateViewHolder ignores viewType, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageDetailsViewHolder {
        val inflater = LayoutInflater.from(context)
        // The row is inflated with the parent for layout params but not attached. RecyclerView
        // attaches it itself.
        return MessageDetailsViewHolder(inflater.inflate(R.layout.row_message_details_canvas, parent, false))
    }

    override fun getItemCount(): Int {
        // The count is 0 when items or messages is null, so no rows are bound.
        return items?.messages?.size ?: 0
    }

    /**
     * MessageDetailsItemListener declares the callbacks the host implements and passes in as
     * messageDetailsListener. Its ids and names are nullable, except for the messageId given on a
     * dot click.
     */
    interface MessageDetailsItemListener {
        fun onMessageReplyItemClicked(contextCourseName: String?, authorId: Int?)
        fun onItemClicked(messageItem: MessageDetailsResponseBean.Message)
        fun onDotImageItemClicked(contextCourseName: String?, messageId: String, authorId: Int?, size: Int?, body: String?)
        fun onMessageAttachmentItemClicked(attachmentFileName: String?)
    }
}
