/*
 * Feeds an ExpandableListView, with modules as the groups and each module's items as their
 * children. A group row shows the module name in bold, and a child row shows the item title. Both
 * view methods reuse convertView when it is given and inflate a layout only when it is null. Ids
 * are just positions, and hasStableIds returns false. A module whose items list is null reports
 * zero children.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem.Item

class CanvasModulesExpandableListAdapter(
    private val context: Context,
    private val titleList: ArrayList<CanvasModuleListResponseBeanItem>
) : BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): Item? {

        // This returns null when the module's items list is null. Indexes stay in range as long as
        // callers keep within getChildrenCount.
        return this.titleList[listPosition].items?.get(expandedListPosition)

    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // The id is the child's index within its group, so children of different groups share the
        // same ids.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?, parent: ViewGroup

    ): View {
        var convertView = convertView
        var currentItem: Item? =
            getChild(listPosition, expandedListPosition)
        if (convertView == null) {
            val layoutInflater =
                context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null root means the layout_ attributes on the row's root are not
            // resolved against the parent.
            convertView = layoutInflater.inflate(R.layout.module_list_items, null)
        }
        val expandedListTextView =
            convertView!!.findViewById<View>(R.id.expandedListItem) as TextView

        // A null child or a null title leaves the text empty.
        expandedListTextView.text = currentItem?.title

        return convertView!!
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // A null items list counts as zero children, so the group expands to show nothing.
        return this.titleList[listPosition].items?.size ?: 0
    }

    override fun getGroup(listPosition: Int): CanvasModuleListResponseBeanItem {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val listTitle = getGroup(listPosition)
        if (convertView == null) {
            val layoutInflater =
                context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.module_list_group, null)
        }
        val listTitleTextView = convertView!!.findViewById<View>(R.id.listTitle) as TextView
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle.name
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Returning false tells the list that the position-based ids above are not promised to
        // stay with the same data after it changes.
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        // Every child is selectable, so a tap on a child row can reach the list's child click
        // listener.
        return true
    }
}
