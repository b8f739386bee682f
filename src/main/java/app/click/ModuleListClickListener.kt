/*
 * Opens a module's contents by passing its name and its items to moduleListener. The cast needs
 * items to be an ArrayList at runtime, or it throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.ModuleListAdapter
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean

class ModuleListClickListener(private val adapter: ModuleListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.moduleListener.onModuleListItemClick(
            adapter.moduleList[position].items as ArrayList<CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item>, adapter.moduleList[position].name
        )
    }

}
