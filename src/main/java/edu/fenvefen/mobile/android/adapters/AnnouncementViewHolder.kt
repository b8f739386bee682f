package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R

/**
 * A row of the Canvas announcement list (announcements_row); every id must be in the layout.
 */
class AnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val parentLayout: LinearLayout = view.findViewById(R.id.parentLayout)
    val blueDotImage: ImageView = view.findViewById(R.id.blueDot_image)
    val updateText: TextView = view.findViewById(R.id.updateText)
    val titleTxt: TextView = view.findViewById(R.id.titleTxt)
    val dateTxt: TextView = view.findViewById(R.id.dateTxt)
}
