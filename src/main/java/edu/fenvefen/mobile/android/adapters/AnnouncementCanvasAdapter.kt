package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.click.AnnouncementItemClickListener

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.utils.Util

class AnnouncementCanvasAdapter(
    var context: Context,
    var items: AnnouncementListLMSBean?,
    var announcementItemListener: AnnouncementItemListener
) : RecyclerView.Adapter<AnnouncementViewHolder>() {

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder only runs once items is non-null,
        // which the !! calls below rely on.
        return items?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        // Only the exact value "unread" shows the dot and update label. Null or any other state
        // hides both, and both branches set visibility because holders are recycled.
        if (items?.get(position)?.readState == "unread") {
            holder.blueDotImage.visibility = View.VISIBLE
            holder.updateText.visibility = View.VISIBLE
        } else {
            holder.blueDotImage.visibility = View.GONE
            holder.updateText.visibility = View.GONE
        }
        holder.titleTxt.text = items!![position].title
        // An empty postedAt counts as missing and is never passed to the date parser.
        val hasCanvasDiscussionPostedAt = (items!![position].postedAt != null) && items!![position].postedAt!!.isNotEmpty()
        holder.dateTxt.visibility = View.VISIBLE
        if (hasCanvasDiscussionPostedAt) {
            holder.dateTxt.text = Util.getDateCanvasAPIsDateFormat(items!![position].postedAt!!).toString()
        }
        // The click listener gets the adapter and position, not the item itself.
        holder.parentLayout.setOnClickListener(
            AnnouncementItemClickListener(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.announcements_row, parent, false)
        return AnnouncementViewHolder(inflatedView)
    }

    interface AnnouncementItemListener {
        fun onItemClicked(announcementItem: AnnouncementListLMSBean.AnnouncementListLMSItem)
    }
}
