/*
 * Exposes Canvas course queries to the UI as LiveData streams of Resource states. Each public
 * method passes its arguments unchanged to the matching DataAccessRepository call and wraps that
 * call in the shared fetch helper. Every call therefore returns a new LiveData, whose request runs
 * on the IO dispatcher once the LiveData is observed. Observers see loading first, then success or
 * error. Nothing is cached between calls, so calling a method twice starts two separate requests.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CanvasUserCoursesListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import kotlinx.coroutines.Dispatchers

class CanvasCourseListViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    // Emits loading, then the server result as success, or an error carrying the exception message.
    private fun <T> fetch(callServer: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
        // Loading goes out before the suspend call starts, so observers can show progress while
        // the request is in flight.
        emit(Resource.loading(null))
        try {
            // The lambda runs inside this IO coroutine, and its return value becomes the success
            // data.
            emit(Resource.success(callServer()))
        } catch (e: Exception) {
            // If the exception has no message, the fixed fallback text is used, and the error
            // carries no data.
            emit(Resource.error(e.message ?: "error occured", null))
            e.printStackTrace()
        }
    }

    fun getCanvasCourseDetails(
        accessToken: String,
        syllabusBody: String,
        totalScore: String,
        teacher: String,
        courseId: String
    ): LiveData<Resource<CanvasCourseDetailsBean>> = fetch(
        callServer = { dataAccessRepository.getCanvasCourseDetails(accessToken, syllabusBody, totalScore, teacher, courseId) }
    )
    /**
     * Unlike the other single-course calls, this one identifies the course by sisCourseId rather
     * than courseId.
     */
    fun getCanvasSingleCourse (
        accessToken: String,
        section: String,
        totalStudent: String,
        syllabusBody: String,
        totalScore: String,
        teacher: String,
        sisCourseId: String
    ): LiveData<Resource<CanvasCourseDetailsBean>> = fetch(
        callServer = { dataAccessRepository.getCanvasSingleCourse(accessToken, section, totalStudent, syllabusBody, totalScore, teacher,sisCourseId) }
    )

    fun getCanvasSingleCourseDetails (
        accessToken: String,
        totalStudent: String,
        syllabusBody: String,
        teacher: String,
        courseId: String
    ): LiveData<Resource<CanvasCourseDetailsBean>> = fetch(
        callServer = { dataAccessRepository.getCanvasSingleCourseDetails(accessToken, totalStudent, syllabusBody, teacher, courseId) }
    )

    fun getCanvasUserCourseDetails(
        accessToken: String,
        userId: String,
    ): LiveData<Resource<CanvasUserCoursesListBean>> = fetch(
        callServer = { dataAccessRepository.getCanvasUserCourseDetails(accessToken, userId) }
    )

    /**
     * Lists courses with no course id and forwards to the repository's getCanvasCoursesListAPI.
     */
    fun getCurrentCourseListAPI(
        accessToken: String,
        section: String,
        totalStudent: String,
        syllabusBody: String,
        totalScore: String,
        teacher: String
    ): LiveData<Resource<CourseListBeanCanvasLMS>> = fetch(
        callServer = { dataAccessRepository.getCanvasCoursesListAPI(accessToken, section, totalStudent, syllabusBody, totalScore, teacher) }
    )
}
