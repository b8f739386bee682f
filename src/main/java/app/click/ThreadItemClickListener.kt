/*
 * Reports a thread row click to discussionThreadItemListener.onItemClicked, then saves the clicked
 * position in preferences under CANVAS_POSITION.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.DiscussionThreadCanvasAdapter
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences

class ThreadItemClickListener(adapter: DiscussionThreadCanvasAdapter, position: Int) : View.OnClickListener {
    private val position = position
    private val adapter = adapter
    override fun onClick(v: View?) {
        adapter.discussionThreadItemListener.onItemClicked(adapter.items!!.view?.get(position)!!)
        // This runs after the listener call, so a listener that throws leaves the stored position
        // unchanged.
        Preferences.addInt(PreferenceKeys.CANVAS_POSITION, position)
    }
}
