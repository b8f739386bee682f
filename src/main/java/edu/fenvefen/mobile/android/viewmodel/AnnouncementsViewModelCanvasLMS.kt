/*
 * Wraps two repository fetches of course announcements, the full list and the unread list, in
 * LiveData that observers watch for status. Each method returns a new LiveData whose block runs on
 * the IO dispatcher once it is observed. The block emits loading, then success with the repository
 * result or error with a message.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean

import kotlinx.coroutines.Dispatchers

/**
 * View model to fetch List of Announcements from Canvas
 */
class AnnouncementsViewModelCanvasLMS (var dataAccessRepository: DataAccessRepository, application: Application) : AndroidViewModel(application) {
    /**
     * Method Annoucements List from CanvasLMS
     */
    fun getAnnouncementListAPI(bearerToken: String, courseId: String): LiveData<Resource<AnnouncementListLMSBean?>> =liveData(Dispatchers.IO) {
        // Observers see a loading state with null data before the repository call starts.
        emit(Resource.loading(data = null))
        try {
            // A throw here skips the success emit, so only loading and then error reach observers.
            val announcementListLMSBean=dataAccessRepository.getAnnouncementListAPI(bearerToken,courseId)
            emit(Resource.success(data = announcementListLMSBean))
        } catch (exception: Exception) {
            // An exception without a message falls back to "error occured", and data stays null.
            emit(Resource.error(data = null, message = exception.message?: "error occured"))
            exception.printStackTrace()
        }
    }
    /**
     * Method Unread Annoucements List from CanvasLMS
     */
    fun getUnreadAnnouncementListAPI(bearerToken: String, courseId: String):LiveData<Resource<AnnouncementListLMSBean?>> =liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // This follows the same steps as the full list and calls only a different repository
            // method.
            val announcementListLMSBean=dataAccessRepository.getUnreadAnnouncementListAPI(bearerToken,courseId)
            emit(Resource.success(data = announcementListLMSBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message?: "error occured"))
            exception.printStackTrace()
        }
    }

}
