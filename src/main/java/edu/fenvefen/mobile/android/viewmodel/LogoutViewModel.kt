/*
 * Turns one logout request into observable state: getLogoutAPI passes the credentials to the
 * repository inside a coroutine LiveData builder and reports loading, then success or error, to
 * whoever observes the result.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import kotlinx.coroutines.Dispatchers.Main

class LogoutViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * Logout API Response
     */
    fun getLogoutAPI(
        username: String,
        authToken: String,
        authType: String
    ): LiveData<Resource<Unit>> {
        // The block starts only when the returned LiveData gets an active observer, so each call
        // yields a new, independent request.
        return liveData(Main) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getLogoutAPI(username, authToken, authType)
                val userResponse: Unit =
                    Unit
                emit(Resource.success(userResponse))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }
    }
}
