/*
 * Turns two repository requests for course pages into LiveData streams, each running on the IO
 * dispatcher inside a liveData builder. Every call builds a new stream that first emits loading,
 * then either success with the repository result or error with a message, so observers always see
 * a loading state before the outcome.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CanvasPagesContentBean
import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean
import kotlinx.coroutines.Dispatchers

class StudiesViewModelCanvasLMS(
    var dataAccessRepository: DataAccessRepository,
    application: Application ) : AndroidViewModel(application) {


    /**
     * Fetches the page list; bearerToken, courseId and pageCount go to the repository unchanged,
     * pageCount staying a string.
     */
    fun getPagesListAPI(bearerToken:String, courseId: String, pageCount: String): LiveData<Resource<StudiesPagesCanvasBean>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {

            val responseData = dataAccessRepository.getPagesListCanvasAPI(bearerToken, courseId, pageCount)
            emit(Resource.success(data = responseData))
        } catch (exception:Exception) {
            // A null exception message falls back to fixed text, and data stays null so no partial
            // result reaches observers.
            emit(Resource.error(message = exception.message?:"error occured", data = null))
            exception.printStackTrace()
        }
    }
    /**
     * Same loading, success and error sequence as the list call, but pageUrl selects one page
     * whose content bean is returned.
     */
    fun getPagesHtmlContent(bearerToken:String, courseId: String, pageUrl: String):LiveData<Resource<CanvasPagesContentBean>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            val responseData = dataAccessRepository.getPagesContentAPI(bearerToken, courseId, pageUrl)

            emit(Resource.success(data = responseData))
        }

        catch (exception:Exception){
            emit(Resource.error(message = exception.message?:"error occured", data = null))
            exception.printStackTrace()
        }
    }
}
