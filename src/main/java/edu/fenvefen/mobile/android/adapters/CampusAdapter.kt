/*
 * Binds a mixed list of alerts and news items to one row layout that holds both an alert section
 * and a news section. Each bind picks the section by the item's runtime type, shows it, hides the
 * other, fills it and attaches a click listener built from this adapter and the item. An item of
 * any other type gets no branch, so its row keeps whatever the recycled holder last showed.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.CampusAlertClickListener
import app.click.CampusNewsClickListener
import edu.fenvefen.mobile.android.databinding.CampusRowBinding
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean
import edu.fenvefen.mobile.android.repository.model.EventMessage
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

/**
 * The campus home list: campus alerts ([EventMessage]) first, then news items
 * ([CampusNewsBean.NewsItem]), each in a campus_row.
 */
class CampusAdapter(
    val context: Context,
    var items: ArrayList<Any>,
    val listener: CampusItemListener
) : RecyclerView.Adapter<CampusAdapter.CampusViewHolder>() {

    interface CampusItemListener {
        fun onNewsItemClicked(newsItem: CampusNewsBean.NewsItem)
        fun onAlertItemClicked(eventMessage: EventMessage)
    }

    /**
     * A single holder type serves both item kinds, so viewType is ignored and any recycled row can
     * take either kind.
     */
    class CampusViewHolder(val binding: CampusRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusViewHolder {
        return CampusViewHolder(CampusRowBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CampusViewHolder, position: Int) {
        val item = items[position]
        // Both visibilities are set on every bind because holders are recycled: a row last used
        // for news must have its news section hidden again when it shows an alert.
        if (item is EventMessage) {
            holder.binding.alertParentLayout.visibility = View.VISIBLE
            holder.binding.newsParentLayout.visibility = View.GONE
            holder.binding.alertTxt.text = item.title
            holder.binding.alertParentLayout.setOnClickListener(CampusAlertClickListener(this, item))
        } else if (item is CampusNewsBean.NewsItem) {
            holder.binding.alertParentLayout.visibility = View.GONE
            holder.binding.newsParentLayout.visibility = View.VISIBLE
            holder.binding.titleTxt.text = item.title
            // A null publish date is passed to Util.getDate as 0 rather than skipped.
            holder.binding.dateTxt.text = Util.getDate(item.itemPublishDate ?: 0, Constants.DATE_FORMAT)
            holder.binding.newsParentLayout.setOnClickListener(CampusNewsClickListener(this, item))
        }
    }
}
