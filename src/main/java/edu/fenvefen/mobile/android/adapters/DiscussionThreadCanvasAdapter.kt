package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.utils.Util

class DiscussionThreadCanvasAdapter(context: Context, items: DiscussionThreadCanvasBean?,discussionThreadItemListener: DiscussionThreadItemListener) : RecyclerView.Adapter<DiscussionThreadViewHolder>() {
    var context = context
    var items: DiscussionThreadCanvasBean? = items
    var discussionThreadItemListener: DiscussionThreadItemListener = discussionThreadItemListener
    override fun getItemCount(): Int {
        // A null bean or a null view list both give an empty list.
        return items?.view?.size ?: 0
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(parent: DiscussionThreadViewHolder, position: Int) {

        // These two sections are hidden for every row this adapter binds.
        parent.postedEmployeeRoleLayout.visibility=View.GONE
        parent.unreadThreadReplyLayout.visibility=View.GONE

        // A holder that is never recycled keeps actualText, unRead and the icon from only its own
        // bind, so earlier rows cannot leak into it.
        parent.setIsRecyclable(false)

        if (items?.view?.get(position)!!.message != null) {

            var html = items?.view?.get(position)!!.message!!.replace("\n", "<br/>")
            if (items?.view?.get(position)!!.message!!.contains("\n") && !items?.view?.get(position)!!.message!!.contains("\n")) {
                html = items?.view?.get(position)!!.message!!.replace("\n", "<br/>")
            }


            // Newlines become <br/> first so they survive HTML parsing, which collapses raw
            // newlines. "a\nb" becomes "a<br/>b", then the text "a\nb".
            val fullString = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
            parent.actualText = fullString

        }
        // A null message leaves actualText at its "" default.
        parent.subjectTxt.text=parent.actualText

        if (!items?.view?.get(position)?.attachments.isNullOrEmpty()) {
            // Only the first attachment's filename is shown.
            parent.attachmentFileNameTxt.text =items?.view?.get(position)?.attachments?.get(0)?.filename
            parent.attachmentFileNameTxt.visibility = View.VISIBLE
        }
        else{
            parent.attachmentFileNameTxt.visibility=View.GONE
        }

        // An entry is unread when its id appears in unreadEntries.
        val isUnread = items?.unreadEntries?.find { it == items?.view?.get(position)!!.id }

        if (isUnread!=null){
            parent.unreadEmailImage.visibility=View.VISIBLE
            parent.unRead = true
        }
        else
        {
            parent.unreadEmailImage.setImageResource(R.drawable.ic_email_mark_read_36)
            parent.unRead = false
        }

        // createdAt must be non-null here or the !! throws.
        parent.postDateTxt.text= Util.getDateCanvasAPIsDateFormat(items?.view?.get(position)!!.createdAt!!.toString())

        // The author comes from participants matched by userId. With no match or an empty name,
        // postedNameTxt keeps its layout text.
        val participant = items?.participants?.find { it?.id == items?.view?.get(position)!!.userId }
        if (!participant?.displayName.isNullOrEmpty()){
            parent.postedNameTxt.text = participant?.displayName
        }

        if (items?.view?.get(position)!!.message != null) {

          // Messages with HTML show the view-formatted link instead of the plain text.
          if (Util.isHTMLFoundForFormattedView(items?.view?.get(position)!!.message)){
              parent.viewFormattedLayout.visibility=View.VISIBLE
              parent.subjectTxt.visibility=View.GONE
          }
          else{
              parent.viewFormattedLayout.visibility=View.GONE
              parent.subjectTxt.visibility=View.VISIBLE
          }

        }
        else{
            parent.viewFormattedLayout.visibility=View.GONE
            parent.subjectTxt.visibility=View.VISIBLE
        }

        parent.viewFormattedLayout.setOnClickListener {
            discussionThreadItemListener.onViewFormattedItemClicked(items?.view?.get(position)!!)
        }

        parent.discussionThreadListItem.setOnClickListener {
            discussionThreadItemListener.onItemClicked(items?.view?.get(position)!!)
        }

        // Each listener captures the position from this bind. The read callback gets the unRead
        // state set above.
        parent.unreadEmailImage.setOnClickListener {
            discussionThreadItemListener.onReadStatusItemClicked(items?.view?.get(position)!!, parent.unRead)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionThreadViewHolder {
        val inflater = LayoutInflater.from(context)
        val holder: DiscussionThreadViewHolder
        val itemView = inflater.inflate(R.layout.row_discussion_thread_canvas, parent, false)
        holder = DiscussionThreadViewHolder(itemView)
        return holder
    }


    interface DiscussionThreadItemListener {
        fun onItemClicked(entryItem: DiscussionThreadCanvasBean.View)
        fun onViewFormattedItemClicked(entryItem: DiscussionThreadCanvasBean.View)
        fun onReadStatusItemClicked(entryItem: DiscussionThreadCanvasBean.View, unRead:Boolean)
    }


}
