/*
 * Pages in-app notification events from the network service into a Paging data source and keeps
 * only events dated 192 days or fewer from today, in either direction. Each load posts LOADING and
 * then DONE or ERROR to state. On failure it stores a Completable that replays the same load,
 * which retry() subscribes. Every subscription goes into the caller's CompositeDisposable.
 * Preferences under "InappNotification" plus the id hold each event's read flag: new ids start
 * false, and loadAfter can flip known ids to true.
 */
package edu.fenvefen.mobile.android.network

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import edu.fenvefen.mobile.android.api.NotificationNetworkService
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.repository.model.InappNotificationsState
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

/**
 * dataSource for paging the inapp notification list
 */
class InappNoificationsDataSource(
    private val networkService: NotificationNetworkService,
    private val disposables: CompositeDisposable
) : PageKeyedDataSource<Int, GetAllNotificationListbean.Event>() {

    /**
     * Null until a load fails; then it holds that exact load, with its params and callback, for
     * retry() to replay.
     */
    private var retryAction: Completable? = null
    /**
     * Uses postValue, so it can be set from whatever thread runs the subscription callbacks.
     */
    var state = MutableLiveData<InappNotificationsState>()
    /**
     * Each successful load replaces this with a fresh ArrayList of only that page's kept events;
     * the casts below rely on that.
     */
    var filteredNotificationList: List<GetAllNotificationListbean.Event>? = null
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, GetAllNotificationListbean.Event>
    ) {
//        api call
        state.postValue(InappNotificationsState.LOADING)
        // The first page asks for range 0 to requestedLoadSize; loadAfter passes an inclusive end
        // index instead.
        networkService.getEvents(
            Util.getHeaderForNotification(CapellaKeyStore.authToken ?: ""),
            0,
            params.requestedLoadSize
        ).subscribe(
            { chatList ->
                state.postValue(InappNotificationsState.DONE)
                // A response with no events list gives an empty first page with no next key.
                chatList.events?.let { notifList ->
                    filteredNotificationList = arrayListOf()
                    for (event in notifList) {
                        // Both dates go through dd/MM/yyyy text and are parsed back, so the gap is
                        // counted in whole calendar days and the time of day is dropped.
                        val dateStr = Util.formatedDateNotification(event?.eventDateTime ?: "")
                        val currentDate =
                            SimpleDateFormat("dd/MM/yyyy").format(Date());
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val currentDateS = sdf.parse(currentDate)
                        // The formatted event date must match dd/MM/yyyy, or parse throws inside
                        // this success lambda.
                        val eventDate = sdf.parse(dateStr)

                        val diff: Long = currentDateS.time - eventDate.time
                        // Example: an event three days ago gives diff = 3 × 86,400,000 ms, so days
                        // = 3; abs makes a date three days ahead count the same.
                        val days = Math.abs(diff / (1000 * 60 * 60 * 24)).toInt()
                        if (days <= 192) {
                            // Null events are skipped by let, not added.
                            event?.let { (filteredNotificationList as ArrayList<GetAllNotificationListbean.Event>).add(it) }
                        }
                    }

                    Log.d("filteredListSize", filteredNotificationList?.size.toString())

                    filteredNotificationList?.let { filteredNotifList ->
                        if (filteredNotifList?.isNotEmpty() == true) {
                            for (item in filteredNotifList) {
                                // Only unseen ids are stored, as unread; ids already present keep
                                // any read state saved earlier.
                                if (!Preferences.isNotificationIdContains("InappNotification"+item?.notificationId)) {
                                    Preferences.addBoolean("InappNotification"+item?.notificationId, false)

                                }

                            }
                        }
                    }
                    // The null previous key means the Paging library never calls loadBefore.
                    callback.onResult(
                        filteredNotificationList!!, null, 21
                    )
                } ?: callback.onResult(emptyList(), null, null)

            }, {
                // update state and keep a retry for the first load
                state.postValue(InappNotificationsState.ERROR)
                // The closure captures this call's params and callback, so a retry resumes the
                // same page request.
                retryAction = Completable.fromAction { loadInitial(params, callback) }
            }
        ).apply {
            disposables.add(this)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, GetAllNotificationListbean.Event>
    ) {
        // previous pages are not loaded
    }

    /**
     * params.key is the start offset; the request spans key to key + requestedLoadSize - 1, e.g.
     * key 21 and size 10 ask for 21 to 30.
     */
    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, GetAllNotificationListbean.Event>
    ) {
        state.postValue(InappNotificationsState.LOADING)
        networkService.getEvents(
            Util.getHeaderForNotification(CapellaKeyStore.authToken ?: ""),
            params.key,
            params.key + params.requestedLoadSize - 1

        ).subscribe(
            { chat ->
                state.postValue(InappNotificationsState.DONE)
                chat.events?.let { notifList ->

                    filteredNotificationList = arrayListOf()
                    for (event in notifList) {
                        val dateStr = Util.formatedDateNotification(event?.eventDateTime ?: "")
                        val currentDate =
                            SimpleDateFormat("dd/MM/yyyy").format(Date());
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val currentDateS = sdf.parse(currentDate)
                        val eventDate = sdf.parse(dateStr)

                        val diff: Long = currentDateS.time - eventDate.time
                        val days = Math.abs(diff / (1000 * 60 * 60 * 24)).toInt()


                        if (days <= 192) {
                            event?.let { (filteredNotificationList as ArrayList<GetAllNotificationListbean.Event>).add(it) }
                        }
                    }

                    // Counted after the date filter: 12 fetched with 4 older than 192 days leaves
                    // 8, so the flag becomes true.
                    filteredNotificationList?.size?.let { listSize ->
                        if (listSize < 10) {
                            // set data source empty for paging
                            Preferences.addBoolean("NO_LOAD_MORE_NOTIFICATION", true)
                        } else {
                            Preferences.addBoolean("NO_LOAD_MORE_NOTIFICATION", false)
                        }
                    }



                    // Unlike the first page, known ids are set to read when MARK_ALL_AS_READ is
                    // on; new ids are still stored as unread.
                    for (item in filteredNotificationList!!) {
                        if (Preferences.isNotificationIdContains("InappNotification"+item?.notificationId) && Preferences.getBoolean("MARK_ALL_AS_READ")) {
                            // all notifications were marked as read
                            Preferences.addBoolean("InappNotification"+item?.notificationId, true)
                        }
                        else if (!Preferences.isNotificationIdContains("InappNotification"+item?.notificationId)) {
                            Preferences.addBoolean("InappNotification"+item?.notificationId, false)
                        }

                    }

                    // The next key grows by 10 whatever requestedLoadSize or the kept count was,
                    // e.g. 21 becomes 31.
                    callback.onResult(
                        filteredNotificationList!!, params.key + 10
                    )

                } ?: callback.onResult(emptyList(), null) // no events list: an empty last page
            },
            {
                // update state for retry to load more data if it get failed
                state.postValue(InappNotificationsState.ERROR)
                retryAction = Completable.fromAction { loadAfter(params, callback) }
            }).apply {
            disposables.add(this)
        }
    }

    /**
     * method for retry if loading failed
     */
    fun retry() {
        // retryAction is not cleared after it runs, so calling retry() again replays the same
        // failed load again.
        if (retryAction != null) {
            // Sharing the data source's CompositeDisposable means that clearing it also cancels a
            // retry still in progress.
            disposables.add(
                retryAction!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }
}
