/*
 * Delivers course lists and instructor lookups from DataAccessRepository to observers as LiveData
 * of Resource. Each method builds a new liveData block on Dispatchers.IO. The block emits loading,
 * then calls one repository method and emits either success with its result or error. The block
 * runs once the returned LiveData gains an active observer, so callers must observe it to start
 * the request, and every call makes a new request.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import kotlinx.coroutines.Dispatchers

public class CourseListViewModel constructor(
    var dataAccessRepository: DataAccessRepository,
    application: Application
) : AndroidViewModel(application) {


    fun getCurrentCourseListAPI(
        authToken: String,
        action: String,
        noBase: String,
        profile: String,
        authType: String,
        includeCanvas: String
    ): LiveData<Resource<CourseListBean>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the blocking repository call so observers can show
            // progress while it runs.
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = dataAccessRepository.getCoursesListAPINew(
                            authToken,
                            action,
                            noBase,
                            profile,
                            authType
                        )
                    )
                )
            } catch (exception: Exception) {
                // A null exception message becomes the fixed text "error occured", so observers
                // always get a non-null message.
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Fetches instructors for the given course ids, using the same loading, then success or error
     * sequence as the course-list methods.
     */
    fun getInstructorsAPI(authToken:String, courseIds:ArrayList<String>): LiveData<Resource<InstructorsBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = dataAccessRepository.getInstructorsAPI(
                            authToken ,courseIds
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Calls the same repository method as getCurrentCourseListAPI, so the two results differ only
     * by the arguments the caller passes, such as action.
     */
    fun getPreviousCourseListAPI(
        authToken: String,
        action: String,
        noBase: String,
        profile: String,
        authType: String,
        includeCanvas: String
    ): LiveData<Resource<CourseListBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = dataAccessRepository.getCoursesListAPINew(
                            authToken,
                            action,
                            noBase,
                            profile,
                            authType
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }


}
