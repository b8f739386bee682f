/*
 * Binds each group entry to a recipient row that shows the group's name, a member count label, an
 * initials badge and a checkbox, and passes row taps to a listener. The secondary constructor sets
 * the context, item list and listener. These lateinit fields must be set before the RecyclerView
 * calls getItemCount, onCreateViewHolder or onBindViewHolder. onCreateViewHolder inflates a row,
 * and RecipientsViewHolder looks up its views once. onBindViewHolder then only sets text,
 * visibility and the click handler on them.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean.GroupList
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasGroupRecipientsListAdapter() :
    RecyclerView.Adapter<CanvasGroupRecipientsListAdapter.RecipientsViewHolder>() {

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException. The
     * no-arg constructor leaves them all unset.
     */
    lateinit var context: Context
    lateinit var picLoader: PictureLoader
    lateinit var items: ArrayList<GroupList>
    lateinit var matesItemListener: MatesItemListener

    constructor(ctx: Context, item_s: ArrayList<*>, matesItemListener_: MatesItemListener) : this() {
        this.context = ctx
        // The cast checks only that the list is an ArrayList. Element types are not checked until
        // items are read during binding.
        items = item_s as ArrayList<GroupList>
        matesItemListener = matesItemListener_
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(parent: RecipientsViewHolder, position: Int) {

        // Both branches set the checkbox visibility because a recycled holder keeps whatever state
        // it had for its previous row. INVISIBLE still reserves the checkbox's space.
        if (items[position].membersCount != 0) {
            parent.checkBox.visibility = View.VISIBLE
            parent.membersCount.text = "${items[position].membersCount} people"
        } else {
            parent.membersCount.text = "${items[position].membersCount} groups"
            parent.checkBox.visibility = View.INVISIBLE

        }
        parent.groupInitial.visibility = View.VISIBLE
        // A null name throws NullPointerException here. So the null-safe calls on name below only
        // run for a non-null name.
        val name = items[position].name!!
        parent.groupName.text = name

        // The listener is set again on every bind because holders are reused. It sends the item at
        // the position captured at this bind.
        parent.parentLayout.setOnClickListener {
            matesItemListener.onItemClicked(items[position])
        }
        // Initials: first letters of the first two words, or the first letter of a single word
        val initials: String
        // Example: "Art History Club" splits into Art, History and Club, giving "AH". " Math "
        // contains a space, but filtering out empty parts leaves only "Math", so lastName is ""
        // and the badge shows "M".
        if (items.get(position).name?.contains(" ") == true) {
            val firstName: String = items.get(position).name?.split(" ")?.filter { it.isNotEmpty() }?.getOrNull(0) ?: ""
            val lastName: String = items.get(position).name?.split(" ")?.filter { it.isNotEmpty() }?.getOrNull(1) ?: ""
            val fC: Char? = firstName.firstOrNull()
            val lC: Char? = lastName.firstOrNull()
            val fn = StringBuilder().append(fC ?: "").append(lC ?: "").toString()
            initials = fn
            parent.groupInitial.text = initials
        } else {
            // A name without spaces uses its first character, so "Biology" gives "B". An empty
            // name makes substring(0, 1) throw StringIndexOutOfBoundsException.
            val fC: Char? = items.get(position).name?.substring(0, 1)?.firstOrNull()
            val fn = StringBuilder().append(fC).toString()
            initials = fn
            parent.groupInitial.text = initials
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientsViewHolder {
        // With attachToRoot false, the parent supplies layout params but the RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.group_recipients_layout_row,
            parent,
            false
        )
        return RecipientsViewHolder(view)
    }

    class RecipientsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupName: CPTextView = view.findViewById(R.id.groupName)
        val membersCount: CPTextView = view.findViewById(R.id.membersCount)
        val groupInitial: CPTextView = view.findViewById(R.id.groupInitial)
        val parentLayout: LinearLayout = view.findViewById(R.id.parentLayout)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)

    }

    /**
     * Callback for row taps. It receives the GroupList bound to the tapped row.
     */
    interface MatesItemListener {
        fun onItemClicked(value: GroupList)
    }
}
