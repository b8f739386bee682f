/*
 * Builds a paged, observable list of in-app notifications and exposes the loading state of
 * whichever data source currently backs it. The factory gets the network service and the shared
 * disposable container and creates data sources for the pager. refresh and retry act on the
 * factory's current source, and onCleared disposes the container.
 */
package edu.fenvefen.mobile.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import edu.fenvefen.mobile.android.api.NotificationNetworkService
import edu.fenvefen.mobile.android.network.InappNoificaionsDataSourceFactory
import edu.fenvefen.mobile.android.network.InappNoificationsDataSource
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.repository.model.InappNotificationsState
import io.reactivex.disposables.CompositeDisposable

class NoificationsListViewModel: ViewModel() {

    private val notificationService = NotificationNetworkService.getService()

    private val disposables = CompositeDisposable()

    private val dataSourceFactory: InappNoificaionsDataSourceFactory
            = InappNoificaionsDataSourceFactory(disposables, notificationService)

    var notificationsList: LiveData<PagedList<GetAllNotificationListbean.Event>>

    init {
        // With placeholders off, the list grows as pages arrive: the first load asks for 20 items,
        // and each later page asks for 10.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .setPageSize(10)
            .build()
        notificationsList = LivePagedListBuilder(dataSourceFactory,config).build()
    }

    /**
     * switchMap moves observers to the new source's state whenever the factory's LiveData holds a
     * different source, such as after refresh.
     */
    fun getState(): LiveData<InappNotificationsState> = Transformations.switchMap<InappNoificationsDataSource,
            InappNotificationsState>(dataSourceFactory.newsDataSourceLiveData,
        InappNoificationsDataSource::state)

    fun listIsEmpty(): Boolean {
        // Returns true before the first list has been delivered.
        return notificationsList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun refresh() {
        dataSourceFactory.newsDataSourceLiveData.value?.invalidate()
    }

    fun retry() {
        dataSourceFactory.newsDataSourceLiveData.value?.retry()
    }


}
