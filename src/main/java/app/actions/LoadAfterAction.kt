/*
 * Packages a "load next page" paging request as an RxJava Action; running it asks the
 * notifications data source to load the page after params' key and deliver it through callback.
 */
package app.actions

import androidx.paging.PageKeyedDataSource
import edu.fenvefen.mobile.android.network.InappNoificationsDataSource
import edu.fenvefen.mobile.android.repository.model.InappNotifications
import io.reactivex.functions.Action

class LoadAfterAction(
    val dataSource: InappNoificationsDataSource,
    val params: PageKeyedDataSource.LoadParams<Int>,
    val callback: PageKeyedDataSource.LoadCallback<Int, InappNotifications>
) : Action {

    override fun run() {
        dataSource.loadAfter(params, callback)
    }
}
