/*
 * Turns the repository's user-activity lookups into LiveData that a screen can observe. Each call
 * builds a new LiveData whose block runs on the IO dispatcher once it has an active observer.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CanvasUserActivityBean
import kotlinx.coroutines.Dispatchers.IO

class CanvasUserActivityViewModel(
    var dataAccessRepository: DataAccessRepository,
    application: Application
                                 ) : AndroidViewModel(application)
{

    fun getUserHistoryActivityListCanvasAPI(bearerToken: String, userId: String) = liveData(IO)
    {
        // Observers see loading first, then either success or error.
        emit(Resource.loading(data = null))
        try
        {
            val userActivityBean: CanvasUserActivityBean =
                dataAccessRepository.getUserActivityListCanvasAPI(bearerToken, userId)
            emit(Resource.success(data = userActivityBean))
        }
        catch (exception: Exception)
        {
            // A null exception message is replaced by fixed text, so Resource.error always
            // receives a string.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }


    fun getUserHistoryActivityListCanvasAPI2(bearerToken: String, userId: String) = liveData(IO)
    {
        // Relays whatever the repository's Flow produces, converted with asLiveData; no loading or
        // error wrapping is added here.
        emitSource(dataAccessRepository.getUserActivityListCanvasAPI2(bearerToken, userId).asLiveData())
    }
}
