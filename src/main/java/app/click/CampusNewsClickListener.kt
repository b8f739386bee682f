/*
 * Forwards a click to the campus adapter's listener with the news item captured at construction,
 * not one looked up by position.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CampusAdapter
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean

class CampusNewsClickListener(val adapter: CampusAdapter, val newsItem: CampusNewsBean.NewsItem) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onNewsItemClicked(newsItem)
    }
}
