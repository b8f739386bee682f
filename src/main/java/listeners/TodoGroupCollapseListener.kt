package listeners

import android.widget.ExpandableListView

/**
 * A module group of the to-do list that closes needs nothing more; TodoGroupExpandListener keeps
 * track of the open one.
 */
object TodoGroupCollapseListener : ExpandableListView.OnGroupCollapseListener {
    override fun onGroupCollapse(groupPosition: Int) {}
}
