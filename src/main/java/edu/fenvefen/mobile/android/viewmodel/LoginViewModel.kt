/*
 * Exposes login, logout, profile, profile-image and token-refresh requests to the UI as LiveData
 * streams of Resource states, with each request made through DataAccessRepository on the IO
 * dispatcher. Some methods build the states themselves: they emit loading, call a suspending
 * repository method, then emit success or turn any thrown Exception into an error. The methods
 * ending in 2, and the refresh method, instead forward a repository Flow, so the repository
 * decides which states appear. Each call returns a new LiveData whose request starts only once it
 * is observed, so calling a method again repeats the request.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import kotlinx.coroutines.Dispatchers

/**
 * This class is used for interacting with the UI component and injects the [DataAccessRepository] class
 * */
class LoginViewModel(
    var dataAccessRepository: DataAccessRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Method to be invoked for getting the User Profile information
     */
    fun getLearnerProfileAPI(
        authToken: String,
        empId: String,
        authType: String
    ): LiveData<Resource<LearnerInformationBean>> =
        liveData(Dispatchers.IO) {
            // Loading goes out first so an observer can show progress while the repository call
            // suspends.
            emit(Resource.loading(data = null))
            try {
                // The repository result is passed through unchanged as the success payload by the
                // also block below.
                dataAccessRepository.getLearnerProfileAPI(authToken, empId, authType)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                // Any Exception becomes an error state; when the exception has no message, the
                // fixed fallback text is used instead.
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Method is invoked to communicate between the UI and the class holding the API reference
     */
    fun getLearnerProfileAPI2(
        authToken: String,
        empId: String,
        authType: String
    ): LiveData<Resource<LearnerInformationBean>> =
        liveData(Dispatchers.IO) {
            // The repository Flow is converted and forwarded, so this method adds no loading state
            // or exception handling of its own.
            emitSource(
                dataAccessRepository.getLearnerProfileAPI2(authToken, empId, authType)
                    .asLiveData()
            )
        }

    /**
     * Method is used to fetch the User Profile image
     */
    fun getLearnerProfileImageAPI(
        userId: String,
        authToken: String
    ): LiveData<Resource<Unit>> =
        liveData(Dispatchers.IO) {
            // Follows the same loading, success or error sequence as the profile request above.
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getLearnerProfileImageAPI(userId, authToken)
                    .also {
                        // The repository result is discarded, so success signals only that the
                        // call returned without throwing.
                        emit(Resource.success(data = Unit))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Method is used to initiate the login process
     */
    fun getLoginAPI(
        username: String,
        password: String,
        authType: String
    ): LiveData<Resource<LoginResponse>> =
        liveData(Dispatchers.IO) {
            // The login response follows the same path: loading first, then success carrying the
            // response or an error with a message.
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getLoginAPI(username, password, authType)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Method is used to initiate the login process
     */
    fun getLoginAPI2(
        username: String,
        password: String,
        authType: String
    ): LiveData<Resource<LoginResponse>> =
        liveData(Dispatchers.IO) {
            // Forwards the repository's own login Flow, unlike the method above, which builds its
            // states here.
            emitSource(
                dataAccessRepository.getLoginAPI2(username, password, authType)
                    .asLiveData()
            )
        }

    /**
     * Method is used for logging out the user
     */
    fun getLogoutAPI(
        username: String,
        authToken: String,
        authType: String
    ): LiveData<Resource<Unit>> =
        liveData(Dispatchers.IO) {
            // Logout uses the same sequence, but its success carries Unit rather than data.
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getLogoutAPI(username, authToken, authType)
                    .also {
                        emit(Resource.success(data = Unit))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Method is used for making a call to the refresh token service
     */
    fun getRefreshToken(refreshToken: String): LiveData<Resource<LoginResponse>> =
        liveData(Dispatchers.IO) {
            // Token refresh is forwarded in the same way, so its states come only from the
            // repository Flow.
            emitSource(
                dataAccessRepository.getRefresh(refreshToken)
                    .asLiveData()
            )
        }
}
