/*
 * Exposes Canvas LMS requests and locally stored read states to the course screens as LiveData of
 * Resource values. Every method builds a fresh liveData block on the IO dispatcher that first
 * emits loading, then a success value carrying the repository or Room result, or an error value
 * carrying the exception message. Network methods pass their arguments unchanged to
 * DataAccessRepository. The make*, save* and get*ByUserId/ByCourseId methods rewrite or read rows
 * through the two DAOs of AppDataBase, and they agree with one another through the READ, UNREAD
 * and SUBMITTED constants of the companion object. The view model caches nothing, so every call
 * starts its own request once its LiveData is observed.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.database.AppDataBase
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.AssignmentFileUploadBean
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CalendarTodoDeleteResponse
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.CanvasQuizBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.repository.model.CanvasSubmitAssignmentBean
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Util
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

/**
 * Top-level property: one list shared by every caller in the process.
 */
var assignmentItems: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem> = ArrayList()

/**
 * View model of the Canvas course screens (assignments, grades, calendar, modules, sessions).
 * Each call returns a new LiveData that runs on the IO dispatcher once observed and emits loading,
 * then success or error. The network methods map one to one onto [DataAccessRepository]; the
 * read-state methods keep what the user has seen in the Room database ([AppDataBase]).
 */
class CanvasViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * Submits an online text entry for the assignment
     */
    fun assignmentSubmitAPI(
        bearerToken: String,
        courseId: String,
        assignmentId: Int,
        submittedText: String
    ): LiveData<Resource<CanvasSubmitAssignmentBean>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the request starts so the screen can show progress. emit
            // hands each value to the main thread, so observers see loading first, then the
            // success or the error value.
            emit(Resource.loading(data = null))
            try {
                // The text is sent exactly as given. This method does no trimming and no empty
                // check, so an empty submittedText reaches the repository unchanged.
                dataAccessRepository.submitAssignmentAPI(bearerToken, courseId, assignmentId, submittedText)
                    .also {
                        // also is used only to emit the returned body. Nothing is stored or
                        // transformed before the screen receives it.
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                // Any exception thrown inside the try ends here, whether from the network call or
                // from reading its response. The elvis operator replaces a null message with fixed
                // text, so the error value carries a string even when the exception has no
                // message.
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                // The stack trace is printed after the error is emitted, so the observer is
                // notified before logging happens.
                exception.printStackTrace()
            }
        }

    /**
     * Deletes a calendar event; the reason is sent with the request
     */
    fun deleteCalendarEventAPI(
        bearerToken: String,
        eventItemId: String,
        eventDeleteReason: String
    ): LiveData<Resource<CalendarTodoDeleteResponse>> =
        liveData(Dispatchers.IO) {
            // This is a write. If the screen stops observing for longer than the liveData timeout
            // before the block finishes, the block is cancelled. It is then re-run when the
            // LiveData is observed again, so the delete request can be sent a second time.
            emit(Resource.loading(data = null))
            try {
                // eventDeleteReason is forwarded unchanged. The view model does not check for an
                // empty reason.
                dataAccessRepository.deleteCalendarEventCanvasAPI(bearerToken, eventItemId, eventDeleteReason)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Deletes a planner to-do item
     */
    fun deleteCalendarTodoAPI(
        bearerToken: String,
        todoItemId: String
    ): LiveData<Resource<CalendarTodoDeleteResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.deleteCalendarTodoCanvasAPI(bearerToken, todoItemId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * All submissions (grades) of the user in the course
     */
    fun getAllGradesAPI(
        bearerToken: String,
        userId: Int,
        courseId: String
    ): LiveData<Resource<CanvasGradedAssignmentListBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // userId is an Int here while courseId is a String, and both go unchanged to the
                // repository. makeReadStatusForCanvasGrades makes this same request before it
                // writes read states.
                dataAccessRepository.getAllGradesAPI(bearerToken, userId, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks an announcement as read on Canvas; the raw response carries only the status
     */
    fun getAnnouncementReadStatus(
        bearerToken: String,
        courseId: String,
        announcementId: String
    ) =
        liveData(Dispatchers.IO) {
            // No return type is declared, so the LiveData's value type is inferred from what the
            // repository's getAnnouncementReadStatus returns. Changing that return type changes
            // what observers receive without any edit here.
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getAnnouncementReadStatus(bearerToken, courseId, announcementId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Details of one assignment
     */
    fun getAssignmentDetailAPI(
        bearerToken: String,
        courseId: String,
        assignmentId: Int
    ): LiveData<Resource<CanvasAssignmentBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // makeAssignmentStatusRead uses the same repository call. This variant only
                // returns the assignment and writes nothing to Room.
                dataAccessRepository.getAssignmentDetailCanvasAPI(bearerToken, courseId, assignmentId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Assignment groups of the course
     */
    fun getAssignmentGroupCanvasAPI(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<CanvasAssignmentGroupsBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Only the token and the course id are sent. This method adds no further
                // parameters.
                dataAccessRepository.getAssignmentGroupCanvasAPI(bearerToken, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Assignments of the course
     */
    fun getAssignmentListAPI(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<AssignmentListCanvasLMS>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The list is only emitted. The top-level assignmentItems property is not written
                // by this method, so whatever it holds is set elsewhere.
                dataAccessRepository.getAssignmentListCanvasAPI(bearerToken, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Calendar items of the user for the given course contexts; type is "assignment" or "event"
     */
    fun getCalendarAssignmentsByUserAPI(
        token: String,
        userId: String,
        courseId: ArrayList<String>,
        allEvents: Boolean,
        undated: Boolean,
        assignmentType: String,
        pageCount: String
    ): LiveData<Resource<CanvasCalendarBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // courseId is a whole list of course ids passed as one argument. allEvents,
                // undated, assignmentType and pageCount are forwarded unchanged, so the caller
                // drives paging by passing the page count as a String.
                dataAccessRepository.getCalendarAssignmentsCanvasAPI(token, userId, courseId, allEvents, undated, assignmentType, pageCount)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Planner to-do items of the user
     */
    fun getCalendarTodoByUserAPI(
        token: String,
        pageCount: String
    ): LiveData<Resource<CanvasCalendarBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Only the token and the page count are sent. Unlike
                // getCalendarAssignmentsByUserAPI, no course list and no type filter is applied,
                // and both calls return the same CanvasCalendarBean type.
                dataAccessRepository.getCalendarTodoCanvasAPI(token, pageCount)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Exchanges the Canvas OAuth code for an access token
     */
    fun getCanvasAccessTokenAPI(
        grantType: String,
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        authCode: String
    ): LiveData<Resource<CanvasAccessTokenBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This is the only network method here without a bearer token, because it is the
                // call that obtains one. All five values are forwarded unchanged, and a failed
                // exchange reaches the error branch like any other call.
                dataAccessRepository.getCanvasAccessTokenAPI(grantType, clientId, clientSecret, redirectUri, authCode)
                    .also {
                        // The returned token bean is only emitted. Keeping the token for the
                        // bearerToken arguments of later calls is up to the observer.
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Users of the course
     */
    fun getClassmatesListAPI(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<CanvasClassmatesBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getClassmatesListAPI(bearerToken, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Current grade of the learner in the course
     */
    fun getCurrentCourseGrade(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<CanvasCurrentGradesBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Only the token and the course id are sent. The result is emitted as is, with no
                // mapping of grade fields in the view model.
                dataAccessRepository.getCurrentCourseGradeAPI(bearerToken, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Module item sequence of a discussion topic
     */
    fun getDiscussionModuleResponseFromJson(
        token: String,
        courseId: String,
        topicId: String
    ): LiveData<Resource<ModulesJsonResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The typed ModulesJsonResponse comes back from the repository already parsed, and
                // it is emitted unchanged.
                dataAccessRepository.getDiscussionModuleJsonResponse(token, courseId, topicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Submissions of the whole course, as the faculty sees them
     */
    fun getGradesFacultyView(
        bearerToken: String,
        courseId: String
    ): LiveData<Resource<CanvasGradedAssignmentListBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // No user id is passed here, unlike getAllGradesAPI. getSubmittedStatusByCourseId
                // returns the stored read states for the same course.
                dataAccessRepository.getGradesForFacultyAPI(bearerToken, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Authenticated session URL for a Canvas page
     */
    fun getLoginSessionAPI(
        bearerToken: String,
        targetUrl: String
    ): LiveData<Resource<CanvasSessionTokenBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // targetUrl is forwarded unchanged, and the session bean is emitted as returned.
                dataAccessRepository.getLoggedInSessionUrl(bearerToken, targetUrl)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Modules of the course with their items
     */
    fun getModuleListCanvasAPI(
        bearerToken: String,
        courseId: String,
        items: String,
        contentDetails: String
    ): LiveData<Resource<CanvasModuleListResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // items and contentDetails are String values passed through exactly as the caller
                // gives them. getModulesAPIForToDoList is the variant that sends neither.
                dataAccessRepository.getModuleListCanvasAPI(bearerToken, courseId, items, contentDetails)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Modules of the course for the to-do list
     */
    fun getModulesAPIForToDoList(
        token: String,
        courseId: String
    ): LiveData<Resource<CanvasModuleListResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.getModulesAPIForToDoList(token, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Quiz settings (allowed attempts)
     */
    fun getQuizAPI(
        bearerToken: String,
        courseId: String,
        quizId: Int
    ): LiveData<Resource<CanvasQuizBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // quizId is an Int while courseId is a String, matching the repository call's
                // parameters.
                dataAccessRepository.getQuizAPI(bearerToken, courseId, quizId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Members of a group
     */
    fun getUsersInGroupAPI(
        bearerToken: String,
        groupId: Int
    ): LiveData<Resource<CanvasClassmatesBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This returns the same CanvasClassmatesBean type as getClassmatesListAPI, so a
                // single observer type can handle both course users and group members.
                dataAccessRepository.getGroupUsersAPI(bearerToken, groupId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Revokes the Canvas access token; the raw response carries only the status
     */
    fun performCanvasLogoutAPI(
        accessToken: String,
        expireSessions: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The token is passed as accessToken rather than bearerToken. expireSessions is a
                // String forwarded unchanged.
                dataAccessRepository.performCanvasLogoutAPI(accessToken, expireSessions)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Last step of an assignment file upload: submits the uploaded file
     */
    fun uploadAssignmentStepThree(
        token: String,
        courseId: String,
        assignmentId: Int,
        uploadedId: Int,
        submissionType: String
    ): LiveData<Resource<AssignmentFileUploadBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // uploadedId must be the id of a file that earlier upload steps already produced.
                // This view model has no method for those steps, and submissionType is forwarded
                // unchanged.
                dataAccessRepository.uploadAssignmentStepThree(token, courseId, assignmentId, uploadedId, submissionType)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }


    /**
     * Stored read states of the user's late / due assignments in the course (Room, no network).
     */
    fun getAllAssignmentStatusByUserId(
        userId: Int,
        courseId: String
    ): LiveData<Resource<List<CanvasAssignmentDBBean.AssignmentList>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // getDatabase is called on each run with the application from AndroidViewModel.
                // The query runs on this block's IO dispatcher, off the main thread.
                AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentStatusDao()
                    .getAssignmentStatusById(userId, courseId)
                    .also {
                        // A List result from Room is empty, not null, when no rows match. A user
                        // with no stored states therefore gets a success value holding an empty
                        // list.
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Stored read states of the user's grades in the course (Room, no network).
     */
    fun getAllCanvasGradeByUserId(
        userId: Int,
        courseId: String
    ): LiveData<Resource<List<CanvasGradesDBBean.GradesList>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Rows in this table are written by makeReadStatus, makeReadStatusForCanvasGrades,
                // makeReadStatusForSubmittedAssignments and saveSingleGrades. The result can
                // therefore mix read and unread rows.
                AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                    .getAllCanvasGradesById(userId, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Stored read states of the submissions the faculty has seen in the course (Room, no network).
     */
    fun getSubmittedStatusByCourseId(
        courseId: String
    ): LiveData<Resource<List<CanvasGradesDBBean.GradesList>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                    .getAllSubmittedStatusByCourseId(SUBMITTED, courseId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Fetches the assignment and stores its current due state (late, due today, due soon) as read
     * for the user, so the blue dot of that state is no longer shown. An assignment in none of
     * these states stores nothing.
     */
    fun makeAssignmentStatusRead(
        bearerToken: String,
        courseId: String,
        userId: Int,
        assignmentId: Int
    ): LiveData<Resource<CanvasAssignmentBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The assignment is fetched again instead of being taken from the caller, so the
                // stored due state is based on the dueAt that the server currently returns.
                dataAccessRepository.getAssignmentDetailCanvasAPI(bearerToken, courseId, assignmentId)
                    .also {
                        // it is handled as nullable. A null body or a null dueAt both lead to a
                        // null status, so nothing is stored, and the body is still emitted as
                        // success.
                        val dueDate = it?.dueAt
                        // Same order and checks as the grades screens that read these rows.
                        val status = when {
                            // when takes the first branch that holds, so this order settles
                            // overlaps. A date that passes both the late check and the due-soon
                            // check is stored as LATE, and a date that is both due today and due
                            // soon is stored as DUE_TODAY.
                            dueDate == null -> null
                            Util.isCanvasDateLateWithinThreeDay(dueDate) -> Constants.LATE
                            Util.isCanvasDateDueToday(dueDate) -> Constants.DUE_TODAY
                            Util.isCanvasDateDueWithinThreeDays(dueDate) -> Constants.DUE_SOON
                            else -> null
                        }
                        // If no status matched, no delete runs, so any state stored earlier for
                        // this assignment stays as it was.
                        if (status != null) {
                            val statusDao = AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentStatusDao()
                            // Deleting before inserting keeps a single row per user and
                            // assignment. Without the delete, each visit would add another row for
                            // the same assignment.
                            statusDao.deleteExistingRecordsByUserIdAndAssignmentId(userId, assignmentId)
                            // dueDate cannot be null here, because a non-null status means the
                            // first branch, dueDate == null, did not match. A missing assignment
                            // name is stored as an empty string.
                            statusDao.updateCanvasAssignmentStatus(status, assignmentId, courseId, it?.name ?: "", userId, dueDate!!, READ)
                        }
                        // Success is emitted only after the Room writes. An observer that reloads
                        // getAllAssignmentStatusByUserId on success therefore sees the new row.
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Fetches the user's submissions of one assignment and stores them as read, replacing the
     * stored rows of that assignment.
     */
    fun makeReadStatus(
        bearerToken: String,
        userId: Int,
        assignmentId: Int,
        courseId: String
    ): LiveData<Resource<CanvasGradedAssignmentListBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The result is iterated below, so a single assignment can yield several stored
                // rows, one for each returned submission.
                dataAccessRepository.getSingleGradesAPI(bearerToken, userId, courseId, assignmentId)
                    .also {
                        val gradesDao = AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                        // The old rows of this user and assignment are removed before any insert.
                        // If the response is null or empty, the assignment is left with no stored
                        // rows at all.
                        gradesDao.deleteExistingGradesByUserIdAndAssignmentId(userId, assignmentId)
                        it?.forEach { grade ->
                            gradesDao.insertCanvasGradeStatus(
                                grade.workflowState ?: "", assignmentId, courseId, userId,
                                grade.gradedAt ?: "", grade.submittedAt ?: "", READ, grade.userName ?: ""
                            )
                        }
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Fetches the user's grades of the course and stores the listed graded items as read,
     * replacing the stored rows of each listed assignment.
     */
    fun makeReadStatusForCanvasGrades(
        bearerToken: String,
        userId: Int,
        courseId: String,
        gradedItems: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>
    ): LiveData<Resource<CanvasGradedAssignmentListBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The fetched grades are only emitted. The rows written below come from the
                // gradedItems the caller passes in, not from this response.
                dataAccessRepository.getAllGradesAPI(bearerToken, userId, courseId)
                    .also {
                        val gradesDao = AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                        // Each listed item replaces its assignment's rows with a single read row.
                        // If two items share an assignment id, only the later one remains, because
                        // its delete removes the row the earlier item inserted.
                        for (gradedItem in gradedItems) {
                            // An item without an assignment id is skipped entirely: nothing is
                            // deleted or inserted for it.
                            val assignmentId = gradedItem.assignmentId ?: continue
                            gradesDao.deleteExistingGradesByUserIdAndAssignmentId(userId, assignmentId)
                            gradesDao.insertCanvasGradeStatus(
                                gradedItem.workflowState ?: "", assignmentId, courseId, userId,
                                gradedItem.gradedAt ?: "", gradedItem.submittedAt ?: "", READ, gradedItem.userName ?: ""
                            )
                        }
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Stores the listed submissions (faculty view) as read: the stored rows of each listed
     * assignment are replaced by one "submitted" row per listed learner. Room only; the token is
     * not used.
     */
    fun makeReadStatusForSubmittedAssignments(
        bearerToken: String,
        courseId: String,
        gradedAssignments: ArrayList<CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem>
    ): LiveData<Resource<Unit>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val gradesDao = AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                // All old rows go first, so two learners' submissions of one assignment both stay.
                gradedAssignments.mapNotNull { it.assignmentId }.distinct()
                    .forEach { gradesDao.deleteExistingGradesByAssignmentId(it) }
                // For example, items A/learner1, A/learner2 and B/learner1 first delete A once and
                // B once, then insert three rows. Deleting inside this loop instead would leave
                // only learner2's row for A.
                for (gradedAssignment in gradedAssignments) {
                    // continue inside the argument list skips an item whose assignmentId is null.
                    // mapNotNull already dropped that id above, so no delete ran for it either.
                    gradesDao.insertSubmittedStatus(
                        SUBMITTED, gradedAssignment.assignmentId ?: continue, courseId,
                        gradedAssignment.assignmentName ?: "", gradedAssignment.gradedAt ?: "",
                        gradedAssignment.submittedAt ?: "", READ, gradedAssignment.userName ?: ""
                    )
                }
                // Success carries Unit because there is no response to return. The rows are
                // already written when this value is emitted.
                emit(Resource.success(data = Unit))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Stores one graded item that the user has not seen yet as "unread" (its new-grade marker),
     * replacing the stored rows of that assignment. Room only; the result carries no content.
     */
    fun saveSingleGrades(
        userId: Int,
        courseId: String,
        gradedItem: CanvasGradedAssignmentListBean.GradedAssignmentListLMSItem
    ): LiveData<Resource<Void?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val gradesDao = AppDataBase.getDatabase(getApplication<Application>()).canvasAssignmentGradesDao()
                // A missing assignment id falls back to 0. Such an item is then deleted and stored
                // under assignment id 0 rather than skipped, which differs from the make* methods.
                val assignmentId = gradedItem.assignmentId ?: 0
                // The delete and insert leave one UNREAD row for this user and assignment. A later
                // makeReadStatus or makeReadStatusForCanvasGrades for that assignment replaces it
                // with a read row.
                gradesDao.deleteExistingGradesByUserIdAndAssignmentId(userId, assignmentId)
                // The parameter order differs from insertCanvasGradeStatus: userId comes before
                // courseId, and the assignment name is included.
                gradesDao.insertGradedStatus(
                    gradedItem.workflowState ?: "", assignmentId, userId, courseId, gradedItem.assignmentName ?: "",
                    gradedItem.gradedAt ?: "", gradedItem.submittedAt ?: "", UNREAD, gradedItem.userName ?: ""
                )
                // The explicit Void? type argument is needed because the null data gives the
                // compiler no type to infer.
                emit(Resource.success<Void?>(data = null))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    // These strings are written into Room rows and matched against them later. Changing a value
    // leaves rows written before the change holding the old text, which no longer equals the
    // constant.
    companion object {
        /** Read state stored once the user has seen an item; unseen items are stored as "unread". */
        const val READ = "read"
        /** Read state of a graded item the user has not seen yet. */
        const val UNREAD = "unread"
        /** Workflow state of a submission that is not graded yet. */
        const val SUBMITTED = "submitted"
    }

    /**
     * The course's navigation tabs (course home menu)
     */
    fun getDynamicCourseMenuListAPI(bearerToken: String, courseId: String) = liveData(Dispatchers.IO) {
        // This method and getSessionLessUrlAPI pass the repository result straight to emit instead
        // of going through also. Observers see the same loading, then success or error.
        emit(Resource.loading(data = null))
        try {
            // No return type is declared, so the value type is inferred from the repository call's
            // return type.
            emit(Resource.success(data = dataAccessRepository.getDynamicCourseMeuListCanvasAPI(bearerToken, courseId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * Sessionless launch URL of an external tool of the course
     */
    fun getSessionLessUrlAPI(bearerToken: String, courseId: String, toolId: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // toolId and courseId are forwarded unchanged, and the returned URL bean is emitted as
            // is for the caller to open.
            emit(Resource.success(data = dataAccessRepository.getSessionLessUrl(bearerToken, courseId, toolId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }
}
