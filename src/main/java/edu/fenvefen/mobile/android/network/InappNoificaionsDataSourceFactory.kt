/*
 * Paging factory that builds a new notifications data source on every create call, with all of
 * them sharing one network service and one disposable set. Each new source is published through
 * LiveData, so observers always see the latest one.
 */
package edu.fenvefen.mobile.android.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import edu.fenvefen.mobile.android.api.NotificationNetworkService
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import io.reactivex.disposables.CompositeDisposable

class InappNoificaionsDataSourceFactory(compositeDisposable: CompositeDisposable, networkService: NotificationNetworkService
) : DataSource.Factory<Int, GetAllNotificationListbean.Event>() {
    private val disposables:CompositeDisposable = compositeDisposable
    private val notificationService:NotificationNetworkService = networkService


    private val _newsDataSourceLiveData = MutableLiveData<InappNoificationsDataSource>()
    /**
     * The same mutable instance is exposed, so outside code can also post values.
     */
    val newsDataSourceLiveData: MutableLiveData<InappNoificationsDataSource> = _newsDataSourceLiveData
    override fun create(): DataSource<Int, GetAllNotificationListbean.Event> {
        val newsItemDataSource = InappNoificationsDataSource(notificationService,disposables)
        // postValue allows create to run off the main thread; rapid posts may deliver only the
        // last source.
        _newsDataSourceLiveData.postValue(newsItemDataSource)
        return newsItemDataSource
    }
}
