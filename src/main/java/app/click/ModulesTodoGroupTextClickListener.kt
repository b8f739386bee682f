/*
 * Reports a tap on a group's title text to onGroupTextClicked. It passes the position, the parent
 * and the expanded flag, all fixed when the listener was created.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import edu.fenvefen.mobile.android.adapters.CanvasModulesTodoExpandableListAdapter

class ModulesTodoGroupTextClickListener(private val adapter: CanvasModulesTodoExpandableListAdapter, private val position: Int, private val parent: ViewGroup, private val isExpanded: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.expandCollapseListener.onGroupTextClicked(position, parent, isExpanded)
    }
}
