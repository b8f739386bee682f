/*
 * Turns several repository calls used by the menu screens into observable request states. Every
 * method follows one pattern: it returns a new LiveData whose builder emits a loading Resource,
 * waits on one repository call, then emits success with the result or error with the exception's
 * message. The methods share no state beyond the injected repository, so they may be called in any
 * order, and each observed LiveData runs its own request.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.AirshipNamedUsersBean
import edu.fenvefen.mobile.android.repository.model.AirshipTemplatesBean
import edu.fenvefen.mobile.android.repository.model.CampusAlertBean
import edu.fenvefen.mobile.android.repository.model.EmailCountBean
import kotlinx.coroutines.Dispatchers.Main

class MenuViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
        AndroidViewModel(application) {

    /**
     * Airship in-app template API Response
     */
    fun getAirshipInappTemplateAPI(
            airshipHeader: String,
            airshipAuthorizationHeader: String,
            templatedId: String
    ): LiveData<Resource<AirshipTemplatesBean>> {
        // If every observer leaves before the call returns, the builder cancels this block after
        // its timeout. When the LiveData is observed again, the block reruns from loading.
        return liveData(Main) {
            emit(Resource.loading(data = null))
            try {
                // The result goes to success as returned, even when null, so observers of a
                // success state must allow for missing data.
                val userResponse: AirshipTemplatesBean? =
                        dataAccessRepository.getAirshipInappTemplateAPI(airshipHeader,airshipAuthorizationHeader, templatedId)
                emit(Resource.success(userResponse))
            } catch (exception: Exception) {
                // On failure data is always null, and the fallback text is used only when the
                // exception carries no message.
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }
    }

    fun getAirshipNamedUser(
            airshipAuthorizationHeader: String,
            empId: String
    ): LiveData<Resource<AirshipNamedUsersBean>> {
        return liveData(Main) {
            emit(Resource.loading(data = null))
            try {
                val userResponse: AirshipNamedUsersBean =
                        dataAccessRepository.getAirshipNamedUser(airshipAuthorizationHeader, empId)
                emit(Resource.success(userResponse))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }
    }

        /**
     * Logout API Response
     */
    fun getLogoutAPI(
        username: String,
        authToken: String,
        authType: String
    ): LiveData<Resource<Unit>> {
        // This follows the same flow as LogoutViewModel. The repository result is not used, so
        // success carries only Unit and means the call returned without throwing.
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

    /**
     * Unread e-mail count and mail login URL of the learner (Mule), for the drawer's e-mail badge.
     */
    fun getUnreadEmailCountAPI(token: String, empId: String): LiveData<Resource<EmailCountBean>> {
        return liveData(Main) {
            emit(Resource.loading(data = null))
            try {
                // Calling the repository inside the success argument means a thrown exception
                // skips this emit, so the observer sees loading followed by error.
                emit(Resource.success(dataAccessRepository.getUnreadEmailAPI(token, empId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }
    }

    /**
     * Current campus alerts (Mule), for the campus home.
     */
    fun getCampusAlertAPI(token: String, empId: String): LiveData<Resource<CampusAlertBean>> {
        return liveData(Main) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(dataAccessRepository.getCampusAlertAPI(token, empId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }
    }
}
