/*
 * Exposes a user's calendar feed from the repository as a LiveData stream.
 * getCalendarEventsByUserAPI returns a new LiveData on each call. Once that LiveData has an
 * observer, its block runs on the IO dispatcher and emits loading, then either the fetched
 * CanvasCalendarBean as success or an error, never both.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import kotlinx.coroutines.Dispatchers

class CalendarViewModelCanvasLMS(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * To get the events, assignments and their parameters in a user’s calendar feed.
     */
    fun getCalendarEventsByUserAPI(
        token: String,
        courseId: String,
        userId: String,
        proxyAsUser: Boolean,
        typeEvents: String,
        typeAssignments: String,
        pageCount: String
    ): LiveData<Resource<CanvasCalendarBean>> =
        liveData<Resource<CanvasCalendarBean>>(Dispatchers.IO) {
            // This is emitted before the network call so observers see a loading state at once.
            emit(com.mindorks.framework.mvvm.utils.Resource.Companion.loading(null))

            try {

                val getCalendarEventsRs = dataAccessRepository.getCalendarEventsCanvasAPI(token, courseId, userId, proxyAsUser, typeEvents, pageCount)
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.success(getCalendarEventsRs))
            } catch (exception: Exception) {
                // Any exception becomes an error state with its own message or a fixed fallback
                // text, and the stack trace is printed only after the error is emitted.
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.error(exception.message ?: "error occured", null))
                exception.printStackTrace()
            }
        }

}
