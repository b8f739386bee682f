/*
 * Wraps two repository upload calls in LiveData streams whose work runs on the IO dispatcher,
 * keeping network work off the main thread. Each stream emits a loading Resource first, then
 * either success with the repository's result or error with the exception's message; the call
 * starts once the returned LiveData is observed.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.DataAccessRepositoryUploadFile

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody

class UploadFileViewModel(var dataAccessRepository: DataAccessRepositoryUploadFile, application: Application) : AndroidViewModel(application) {

    /**
     * Sends an already built multipart part to the given upload URL through the repository.
     */
    fun uploadFileStepTwoAPI(
        uploadUrl: String,
        filePath: MultipartBody.Part
    ) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val data = dataAccessRepository.uploadFileStepTwoCanvasAPI(uploadUrl, filePath)
            emit(Resource.success(data = data))
        } catch (exception: Exception) {
            // Falls back to a fixed text when the exception has no message, so the error Resource
            // always carries one.
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    fun uploadFilesAssignmentStepTwoAPI(
        bearerToken: String, uploadToken: String, filePath: String
    ) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val data = dataAccessRepository.uploadFilesAssignmentStepTwo(bearerToken, uploadToken, filePath)
            emit(Resource.success(data = data))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

}
