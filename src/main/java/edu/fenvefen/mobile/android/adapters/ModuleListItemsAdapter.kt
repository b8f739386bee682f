/*
 * Displays module items in a RecyclerView list, inflating one row per entry of the supplied list
 * and showing that entry's title. Each bound row gets a new ModuleListItemsClickListener built
 * from this adapter and the row's position. The adapter holds the caller's
 * ModuleListItemsEventListener in its listener property.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.click.ModuleListItemsClickListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.widgets.CPTextView

class ModuleListItemsAdapter(val context: Context, val moduleItemsList: ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>, val listener: ModuleListItemsEventListener):
    RecyclerView.Adapter<ModuleListItemsAdapter.ModuleListItemsViewHolder>() {
    interface ModuleListItemsEventListener {
        fun onModuleListItemsClick(moduleListItems: String?, title: String?)
    }

    /**
     * The row count follows the list's live size, so any change to moduleItemsList needs a
     * RecyclerView notify call before the view shows it.
     */
    override fun getItemCount() = moduleItemsList.size

    override fun onBindViewHolder(holder: ModuleListItemsViewHolder, position: Int) {
        holder.moduleListItemsTitle.text = moduleItemsList[position].title
        // The listener is rebuilt on every bind because a recycled holder may now be showing a
        // different position.
        holder.moduleListItemsRowParent.setOnClickListener(ModuleListItemsClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleListItemsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.module_list_items_row_layout, parent, false)
        return ModuleListItemsViewHolder(view)
    }

    class ModuleListItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val moduleListItemsTitle: CPTextView = view.findViewById(R.id.moduleListItemsTitle)
        val moduleListItemsRowParent: LinearLayout = view.findViewById(R.id.moduleListItemsRowParent)
    }
}
