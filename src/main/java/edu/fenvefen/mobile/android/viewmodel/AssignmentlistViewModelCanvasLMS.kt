/*
 * Wraps the repository call that fetches a course's assignment list in a LiveData stream for the
 * UI. Each call to getAssignmentListAPI builds a new LiveData. Once that LiveData is observed, its
 * block runs on the IO dispatcher and emits a loading state, then one success or one error state.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import kotlinx.coroutines.Dispatchers

class AssignmentlistViewModelCanvasLMS(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * To get the Assignment list by course Id
     */
    fun getAssignmentListAPI(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<AssignmentListCanvasLMS>> =
        liveData<Resource<AssignmentListCanvasLMS>>(Dispatchers.IO) {
            // Loading goes out first so observers can show progress before the blocking repository
            // call starts.
            emit(com.mindorks.framework.mvvm.utils.Resource.Companion.loading(null))

            try {
                val getExamsRs =
                        dataAccessRepository.getAssignmentListCanvasAPI(bearerToken, courseId)
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.success(getExamsRs))
            } catch (exception: Exception) {
                // A null exception message falls back to fixed text, and the error carries no
                // data.
                emit(com.mindorks.framework.mvvm.utils.Resource.Companion.error(exception.message ?: "error occured", null))
                exception.printStackTrace()
            }
        }

}
