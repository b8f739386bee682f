/*
 * Binds DrawerItem entries to row_item_drawer with title, icon and content description, and adds a
 * badge only to the entry whose id matches the notifications or e-mail screen. The counts are
 * plain vars read during bind, so a new count appears only after the rows are bound again. Clicks
 * go through a listener built from this adapter and the row position.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.MenuItemClickListener
import edu.fenvefen.mobile.android.databinding.RowItemDrawerBinding
import edu.fenvefen.mobile.android.ui.MenuActivity

/**
 * Rows of the drawer menu. The notification row shows [notificationCount] and the e-mail row
 * [emailCount] as badges; a count of 0 hides the badge.
 */
class MenuAdapter(
    val context: Context,
    var drawerIcons: ArrayList<DrawerItem>,
    var onItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Any non-zero value shows the badge, negative ones included.
     */
    var notificationCount = 0
    var emailCount = 0

    /** One drawer entry: [id] is the screen the entry opens (MenuActivity.MENU_*). */
    data class DrawerItem(val id: Int, val title: String, val icon: Int)

    interface OnItemClickListener {
        fun onItemClicked(item: DrawerItem)
    }

    class MenuViewHolder(val binding: RowItemDrawerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(RowItemDrawerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = drawerIcons.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = drawerIcons[position]
        holder.binding.menuName.text = item.title
        holder.binding.menuIcon.setImageResource(item.icon)
        // The title doubles as the content description, so screen readers announce the entry by
        // name.
        holder.binding.menuName.contentDescription = item.title
        // Both badges are hidden first because holders are recycled and a row may have shown a
        // badge for another entry.
        holder.binding.notificationCount.visibility = View.GONE
        holder.binding.emailCount.visibility = View.GONE
        if (item.id == MenuActivity.MENU_NOTIFICATIONS && notificationCount != 0) {
            holder.binding.notificationCount.visibility = View.VISIBLE
            // A count of 5 shows as "5+" here, while an e-mail count of 5 shows as plain "5".
            holder.binding.notificationCount.text = "" + notificationCount + "+"
        }
        if (item.id == MenuActivity.MENU_EMAIL && emailCount != 0) {
            holder.binding.emailCount.visibility = View.VISIBLE
            holder.binding.emailCount.text = emailCount.toString()
        }
        holder.binding.parentLinearLayout.setOnClickListener(MenuItemClickListener(this, position))
    }
}
