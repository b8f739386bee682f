/*
 * Sends a read or unread status change through the repository and reports it as a LiveData stream
 * built on the IO dispatcher. The stream emits loading, then success with the repository's
 * response bean, or error when the call throws.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryUpdateReadStatus
import edu.fenvefen.mobile.android.repository.model.UpdateReadStatusBean
import kotlinx.coroutines.Dispatchers

class UpdateReadStatusViewModel(
    var dataAccessRepository: DataAccessRepositoryUpdateReadStatus,
    application: Application
) : AndroidViewModel(application) {


    fun getUpdateReadStatusAPI(
        token: String, courseId: String,
        isRead: Boolean,
        messageid: String,
        authType: String
    ): LiveData<Resource<UpdateReadStatusBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {

                // All five arguments are forwarded in the same order, with isRead passed through
                // as given.
                val responseData = dataAccessRepository.updateReadStatusAPI(
                    token,
                    courseId,
                    isRead,
                    messageid,
                    authType
                )
                emit(Resource.success(data = responseData))
            } catch (exception: Exception) {
                // The error carries the exception message, or fixed text when that message is
                // null.
                emit(
                    Resource.error(
                        message = exception.message ?: "error occured",
                        data = null
                    )
                )
                // The stack trace prints after the error is emitted, so observers are already
                // notified.
                exception.printStackTrace()
            }
        }

}
