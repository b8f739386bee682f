/*
 * Keeps at most one course group expanded: each expand collapses the group stored in
 * activity.lastExpandedGroup and then stores the new group position there.
 */
package app.listeners

import android.widget.ExpandableListView
import edu.fenvefen.mobile.android.ui.CanvasCoursesActivity

class GroupExpandListener(val activity: CanvasCoursesActivity, val expandableListView: ExpandableListView) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPos: Int) {
        // -1 means no group is expanded yet
        if (activity.lastExpandedGroup != -1 && groupPos != activity.lastExpandedGroup) {
            expandableListView.collapseGroup(activity.lastExpandedGroup)
        }
        activity.lastExpandedGroup = groupPos
    }
}
