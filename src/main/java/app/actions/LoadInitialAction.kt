/*
 * Packages the first paging request as an RxJava Action; running it asks the notifications data
 * source to load the initial page for params and report it through callback.
 */
package app.actions

import androidx.paging.PageKeyedDataSource
import edu.fenvefen.mobile.android.network.InappNoificationsDataSource
import edu.fenvefen.mobile.android.repository.model.InappNotifications
import io.reactivex.functions.Action

class LoadInitialAction(
    val dataSource: InappNoificationsDataSource,
    val params: PageKeyedDataSource.LoadInitialParams<Int>,
    val callback: PageKeyedDataSource.LoadInitialCallback<Int, InappNotifications>
) : Action {

    override fun run() {
        dataSource.loadInitial(params, callback)
    }
}
