/*
 * Feeds an expandable list in which each group is a module from titleList and each child is one of
 * that module's items, skipping the module's first item. Group rows show the module name in bold
 * with an up or down arrow, and pass arrow and title clicks to the ExpandCollapseListener with the
 * position, parent and expanded state captured at bind time. Child rows show the item title, an
 * optional converted due date, and an icon plus strike-through that reflect the item type and its
 * completion flags. getChild, getChildId and getChildrenCount all apply the same offset of one, so
 * they must change together.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean.CanvasModuleListResponseBeanItem
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util

class CanvasModulesTodoExpandableListAdapter(
    private val context: Context,
    private val titleList: ArrayList<CanvasModuleListResponseBeanItem>,
    overDueFilteredItemList: ArrayList<CanvasModuleListResponseBeanItem.Item>,
    var expandCollapseListener: ExpandCollapseListener
) : BaseExpandableListAdapter() {

    /**
     * Only the strike-through bit is added or cleared, so other paint flags already on the view
     * are kept.
     */
    private fun setStrikeThrough(view: TextView, isStrikeThrough: Boolean) {
        val paintFlags = view.paintFlags
        view.paintFlags = if (isStrikeThrough) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    // The first item of each module is not listed as a child.
    override fun getChild(listPosition: Int, expandedListPosition: Int): CanvasModuleListResponseBeanItem.Item? {
        // Child 0 reads items[1] and child 2 reads items[3]; a null items list returns null
        // instead of throwing.
        return titleList[listPosition].items?.get(expandedListPosition + 1)
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Uses the same offset as getChild, so child 0 gets id 1; ids repeat across groups.
        return expandedListPosition.toLong() + 1
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        var convertViewVar: View? = convertView
        val item = getChild(listPosition, expandedListPosition)
        // A recycled row is reused as is, which is why every field it may show is reset or set
        // below.
        if (convertViewVar == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewVar = infalInflater.inflate(R.layout.module_todo_list_items, null)
        }
        val txtListChild = convertViewVar!!.findViewById<TextView>(R.id.expandedListItem)
        val dueDate = convertViewVar.findViewById<TextView>(R.id.dueDate)
        val prepareImg = convertViewVar.findViewById<ImageView>(R.id.idIVCourseImage)
        txtListChild.text = item?.title
        // A due date is shown only when dueAt is non-empty; it is turned into a local calendar and
        // then formatted by Util, and the !! throws if that formatting returns null.
        if (!item?.contentDetails?.dueAt.isNullOrEmpty()) {
            dueDate.visibility = View.VISIBLE
            val canvasUtcDate = Util.convertUtcToLocalCalendar(
                item?.contentDetails?.dueAt,
                Constants.DATE_FORMAT_AM_PM
            )
            dueDate.text = Util.convertDateLocalToCSTCanvasNotification(canvasUtcDate)!!
        } else {
            dueDate.visibility = View.GONE
        }
        // The default icon and plain text are reset first, so a recycled row never keeps another
        // item's checked state.
        prepareImg.setImageResource(R.drawable.ic_baseline_trip_origin_36)
        setStrikeThrough(txtListChild, false)
        // The three when blocks run in order and each matches the type with contains, so a type
        // holding several keywords ends with the last matching block; a null completed flag
        // matches no branch and leaves the defaults.
        when {
            item?.type?.contains("Page") == true && item.completionRequirement?.completed == true -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_check_circle_24)
                setStrikeThrough(txtListChild, true)
            }
            item?.type?.contains("Page") == true && item.completionRequirement?.completed == false -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_trip_origin_36)
                setStrikeThrough(txtListChild, false)
            }
        }
        when {
            item?.type?.contains("Discussion") == true && item.completionRequirement?.completed == true -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_check_circle_24)
                setStrikeThrough(txtListChild, true)
            }
            item?.type?.contains("Discussion") == true && item.completionRequirement?.completed == false -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_trip_origin_36)
                setStrikeThrough(txtListChild, false)
            }
        }
        when {
            // Checked before completion, so an assignment with canView true is shown as done even
            // when completed is false.
            item?.type?.contains("Assignment") == true && (item.contentDetails?.lockInfo?.canView == true) -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_check_circle_24)
                setStrikeThrough(txtListChild, true)
            }
            item?.type?.contains("Assignment") == true && item.completionRequirement?.completed == true -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_check_circle_24)
                setStrikeThrough(txtListChild, true)
            }
            item?.type?.contains("Assignment") == true && item.completionRequirement?.completed == false -> {
                prepareImg.setImageResource(R.drawable.ic_baseline_trip_origin_36)
                setStrikeThrough(txtListChild, false)
            }
        }
        return convertViewVar
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Removes the skipped first item: 3 items give 2 children, and a null list gives 0;
        // coerceAtLeast turns the -1 from an empty list into 0.
        return ((titleList[listPosition].items?.size
            ?: 1) - 1).coerceAtLeast(0)
    }

    override fun getGroup(listPosition: Int): CanvasModuleListResponseBeanItem {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        var convertViewVar: View? = convertView
        val listTitle = getGroup(listPosition)
        if (convertViewVar == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewVar = layoutInflater.inflate(R.layout.module_todo_list_group, null)
        }
        val listTitleTextView = convertViewVar!!.findViewById<TextView>(R.id.listTitle)
        val ivDown = convertViewVar.findViewById<ImageView>(R.id.downImg)
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle.name
        if (isExpanded) {
            ivDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
        } else {
            ivDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_36)
        }
        // The selected state mirrors the arrow icon, so a selector drawable would match
        // isExpanded.
        ivDown.isSelected = isExpanded
        ivDown.tag = listPosition
        // Listeners are replaced on each bind and capture this bind's isExpanded, so a click
        // reports the state from when the row was last drawn.
        ivDown.setOnClickListener {
            expandCollapseListener.onArrowClicked(listPosition, parent, isExpanded)
        }
        listTitleTextView.setOnClickListener {
            expandCollapseListener.onGroupTextClicked(listPosition, parent, isExpanded)
        }
        return convertViewVar
    }

    override fun hasStableIds(): Boolean {
        // Ids come from positions and child ids repeat across groups, so they are not reported as
        // stable.
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Nothing in the adapter expands or collapses a group, so the implementer must act on these
     * callbacks itself.
     */
    interface ExpandCollapseListener {
        fun onArrowClicked(listPosition: Int, parent: ViewGroup, isExpanded: Boolean)
        fun onGroupTextClicked(listPosition: Int, parent: ViewGroup, isExpanded: Boolean)
    }

}
