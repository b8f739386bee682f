/*
 * Reports a tap on a group's arrow to expandCollapseListener. It passes the group position, the
 * parent and the expanded flag, all fixed when the listener was built rather than read at click
 * time.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import edu.fenvefen.mobile.android.adapters.CanvasModulesTodoExpandableListAdapter

class ModulesTodoArrowClickListener(private val adapter: CanvasModulesTodoExpandableListAdapter, private val position: Int, private val parent: ViewGroup, private val isExpanded: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.expandCollapseListener.onArrowClicked(position, parent, isExpanded)
    }
}
