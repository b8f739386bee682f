/*
 * Keeps one module group expanded at a time: expanding group 5 while group 2 is open collapses 2
 * and records 5, with -1 meaning none open.
 */
package app.listeners

import android.widget.ExpandableListView
import edu.fenvefen.mobile.android.ui.CanvasModulesExpandableListActivity

class ModulesGroupExpandListener(private val activity: CanvasModulesExpandableListActivity, private val listView: ExpandableListView) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        if (activity.expandedGroup != -1 && groupPosition != activity.expandedGroup) {
            listView.collapseGroup(activity.expandedGroup)
        }
        activity.expandedGroup = groupPosition
    }
}
