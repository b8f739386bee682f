package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasTodoOverDueAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean

/**
 * Position is fixed at bind time, and an index outside items throws on click.
 */
class TodoOverDueClickListener(adapter: CanvasTodoOverDueAdapter, position: Int) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    /**
     * The cast throws unless the item is a module list Item.
     */
    override fun onClick(v: View?) = adapter.todoOverDueItemListener.onItemClicked(adapter.items[position] as CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item)
}
