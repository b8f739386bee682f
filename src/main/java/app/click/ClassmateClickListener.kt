/*
 * Hands the classmate at the stored position to the adapter's listener; the lookup happens at
 * click time.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasClassmatesListAdapter

class ClassmateClickListener(val adapter: CanvasClassmatesListAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.matesItemListener.onItemClicked(adapter.items[position]);
    }
}
