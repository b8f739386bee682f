/*
 * Keeps at most one to-do group open through this listener: expanding a group collapses the one
 * recorded in selectedIndex, if any (-1 means none) and different, then records the new group.
 */
package app.listeners

import android.widget.ExpandableListView

import edu.fenvefen.mobile.android.ui.CanvasTodoItemsActivity

class TodoGroupExpandListener(
    private val activity: CanvasTodoItemsActivity,
    private val listView: ExpandableListView
) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        if (activity.selectedIndex != -1 && groupPosition != activity.selectedIndex) {
            listView.collapseGroup(activity.selectedIndex)
        }
        activity.selectedIndex = groupPosition
    }
}
