/*
 * Hands the page at the captured position to pagesItemListener. items must be non-null, or the !!
 * assertion throws.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.PagesCanvasAdapter

class PagesItemClickListener(private val adapter: PagesCanvasAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.pagesItemListener.onItemClicked(adapter.items!![position])
    }
}
