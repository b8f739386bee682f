/*
 * Forwards a module item tap to the listener with the htmlUrl and title of the moduleItemsList
 * entry at the captured position.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.ModuleListItemsAdapter

class ModuleListItemsClickListener(private val adapter: ModuleListItemsAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onModuleListItemsClick(adapter.moduleItemsList[position].htmlUrl, adapter.moduleItemsList[position].title)
    }

}
