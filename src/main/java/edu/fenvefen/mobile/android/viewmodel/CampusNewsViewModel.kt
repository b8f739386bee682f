/*
 * Offers two ways to fetch campus news from the repository as LiveData. getCampusNewsAPI wraps one
 * repository call in a loading state, then a success or error state, on the IO dispatcher.
 * getCampusNewsAPI2 instead forwards a Flow from the repository, so observers get whatever states
 * that Flow emits.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean
import kotlinx.coroutines.Dispatchers

class CampusNewsViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    fun getCampusNewsAPI(
        authToken: String,
        parserss: String,
        authType: String
    ): LiveData<Resource<CampusNewsBean>> =
        liveData<Resource<CampusNewsBean>>(Dispatchers.IO) {
            emit(com.mindorks.framework.mvvm.utils.Resource.Companion.loading(null))

            try {
                val campusBean = dataAccessRepository.getCampusNewsAPI(authToken, parserss, authType)
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.success(campusBean))
            } catch (exception: Exception) {
                // A missing exception message is replaced by fixed text, so the error state always
                // has a message.
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.error(exception.message ?: "error occured", null))
                exception.printStackTrace()
            }
        }

    fun getCampusNewsAPI2(
        authToken: String,
        parserss: String,
        authType: String
    ): LiveData<Resource<CampusNewsBean>> =
        liveData(Dispatchers.IO) {
            // No loading or error state is added here. Values reach observers only as the
            // repository Flow emits them while this LiveData is active.
            emitSource(
            dataAccessRepository.getCampusNewsAPI2(authToken, parserss, authType).asLiveData())
    }

}
