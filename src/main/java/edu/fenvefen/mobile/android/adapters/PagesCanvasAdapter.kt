/*
 * Lists page titles in a RecyclerView, using PagesViewHolder rows inflated from row_canvas_study.
 * Binding sets each row's title and attaches a PagesItemClickListener made from this adapter and
 * the row's position.
 */
package edu.fenvefen.mobile.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.PagesItemClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean

class PagesCanvasAdapter(var context: Context, var items: StudiesPagesCanvasBean?, var pagesItemListener: PagesItemListener) : RecyclerView.Adapter<PagesViewHolder>() {
    interface PagesItemListener {
        fun onItemClicked(pagesItem: StudiesPagesCanvasBean.StudiesPagesCanvasBeanItem)
    }

    /**
     * When items is null the list has zero rows. RecyclerView only calls onBindViewHolder for
     * positions below this count, so binding never reaches the !! while items is null.
     */
    override fun getItemCount() = items?.size ?: 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(parent: PagesViewHolder, position: Int) {
        parent.titleTxt.text = items?.get(position)!!.title
        parent.parentLayout.setOnClickListener(PagesItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_canvas_study, parent, false)
        return PagesViewHolder(view)
    }
}
