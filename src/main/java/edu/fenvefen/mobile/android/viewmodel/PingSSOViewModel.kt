package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryPing
import edu.fenvefen.mobile.android.repository.model.PingAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.PingSSOAuthCodeBean
import kotlinx.coroutines.Dispatchers

/**
 * View model of the Ping single sign-on used before opening protected web pages: flow id, then
 * authorization code, then access token. Each call returns a new LiveData that runs on the IO
 * dispatcher once observed; the methods map one to one onto [DataAccessRepositoryPing].
 */
class PingSSOViewModel(var dataAccessRepository: DataAccessRepositoryPing, application: Application) :
    AndroidViewModel(application) {

    /**
     * Starts the Ping sign-on flow and returns its flow id
     */
    fun getInitialFlowIdAPI(
        response_type: String,
        client_id: String,
        redirect_uri: String,
        scope: String,
        response_mode: String
    ): LiveData<Resource<PingSSOFlowIdBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getInitialFlowIdAPI(response_type, client_id, redirect_uri, scope, response_mode)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Sends the stored credentials (already serialized as JSON) to the flow and returns the authorization code
     */
    fun getAuthUserCodeAPI(
        flowId: String,
        action: String,
        jsonBody: String
    ): LiveData<Resource<PingSSOAuthCodeBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getAuthUserCodeAPI(flowId, action, jsonBody)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Exchanges the authorization code for the Ping access token
     */
    fun getAuthTokenAPI(
        grantType: String,
        code: String,
        redirectUri: String,
        authorization: String
    ): LiveData<Resource<PingAccessTokenBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getAuthTokenAPI(grantType, code, redirectUri, authorization)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

}
