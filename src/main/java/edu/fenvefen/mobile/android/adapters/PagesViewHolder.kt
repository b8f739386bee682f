/*
 * Holds the title text and the clickable parent layout of one pages row; both views are looked up
 * once, when the holder is created.
 */
package edu.fenvefen.mobile.android.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.widgets.CPTextView

class PagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: CPTextView = view.findViewById(R.id.pagesTitleTxt)
    val parentLayout: LinearLayout = view.findViewById(R.id.studyParentCanvasLayout)
}
