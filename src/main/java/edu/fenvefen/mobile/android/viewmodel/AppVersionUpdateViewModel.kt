package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.DataAccessRepositoryAppVersion
import edu.fenvefen.mobile.android.utils.Util

import kotlinx.coroutines.Dispatchers

class AppVersionUpdateViewModel(var dataAccessRepositoryAppVersion: DataAccessRepositoryAppVersion, application: Application) : AndroidViewModel(application) {
    /* first: Creating a execute(LiveDataScope) method & body of this scope will be execute
       when LiveData is initialize*/
    fun getAppVersionUpdateAPI() = liveData(Dispatchers.IO) {
        // 1- make a status as loading
        emit(Resource.loading(data = null))
        // 2- This time will take to make a request & get data
        try {
            // Runs on Dispatchers.IO, so the network call stays off the main thread.
            val appVerUpdate = dataAccessRepositoryAppVersion.getAppVersionUpdateAPI()
            // 3- Make a status as Success & on attach your data
            emit(Resource.success(data = appVerUpdate))
        } catch (exception: Exception) {
            // 4- If something went wrong make a status as Error
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }
    /**
     * Same loading, success, error sequence as getAppVersionUpdateAPI; only the repository call
     * differs.
     */
    fun getAppVersionUpdateAPIProd() = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {

            val appVerUpdate = dataAccessRepositoryAppVersion.getAppVersionUpdateAPIProd()
            emit(Resource.success(data = appVerUpdate))
            // Tracing runs after success is emitted, so observers already hold the result; an
            // exception here would still follow it with an error state.
            Util.trace("AppUpdateVersion:",appVerUpdate.toString())
        } catch (exception: Exception) {
            // The fallback text keeps the message non-null when the exception has none.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }
}
