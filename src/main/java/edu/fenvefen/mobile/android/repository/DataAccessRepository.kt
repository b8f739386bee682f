/*
 * Gives view models one object that reaches every remote endpoint, each method delegating to the
 * injected APIInterface. Most methods are suspend functions that forward their arguments,
 * sometimes reordered or with a fixed extra value, and return the interface's result. Any
 * exception they hit propagates to the calling coroutine. The methods whose names end in 2 wrap
 * the same calls in a cold Flow of Resource that emits loading, then success or error, with the
 * request running on Dispatchers.IO. Two calendar methods choose between endpoint variants by
 * comparing the course id with "0", and the only state is the apiInterface property, read on every
 * call.
 */
package edu.fenvefen.mobile.android.repository

import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.AnnouncementListLMSBean
import edu.fenvefen.mobile.android.repository.model.AssignmentFileUploadBean
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CalendarTodoDeleteResponse
import edu.fenvefen.mobile.android.repository.model.CampusAlertBean
import edu.fenvefen.mobile.android.repository.model.CampusNewsBean
import edu.fenvefen.mobile.android.repository.model.CanvasAccessTokenBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentBean
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarBean
import edu.fenvefen.mobile.android.repository.model.CanvasCalendarCreateEventBean
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.repository.model.CanvasCourseDetailsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCreateCalendarEventsBean
import edu.fenvefen.mobile.android.repository.model.CanvasCurrentGradesBean
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteConversationResponse
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.CanvasDynamicCourseMenuBean
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradedAssignmentListBean
import edu.fenvefen.mobile.android.repository.model.CanvasMessagesMarkAsUnreadResponseBean
import edu.fenvefen.mobile.android.repository.model.CanvasModuleListResponseBean
import edu.fenvefen.mobile.android.repository.model.CanvasNewDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.CanvasPagesContentBean
import edu.fenvefen.mobile.android.repository.model.CanvasQuizBean
import edu.fenvefen.mobile.android.repository.model.CanvasReplyMessageResponseBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionLessUrlBean
import edu.fenvefen.mobile.android.repository.model.CanvasSessionTokenBean
import edu.fenvefen.mobile.android.repository.model.CanvasSubmitAssignmentBean
import edu.fenvefen.mobile.android.repository.model.CanvasUserActivityBean
import edu.fenvefen.mobile.android.repository.model.CanvasUserCoursesListBean
import edu.fenvefen.mobile.android.repository.model.ComposeMessageResponseBean
import edu.fenvefen.mobile.android.repository.model.CourseListBean
import edu.fenvefen.mobile.android.repository.model.CourseListBeanCanvasLMS
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import edu.fenvefen.mobile.android.repository.model.EmailCountBean
import edu.fenvefen.mobile.android.repository.model.InstructorsBean
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import edu.fenvefen.mobile.android.repository.model.MessageDetailsResponseBean
import edu.fenvefen.mobile.android.repository.model.MessagesListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.ModulesJsonResponse
import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean
import edu.fenvefen.mobile.android.repository.model.UnReadCountCanvasMessagesResponseBean
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepOneBean
import edu.fenvefen.mobile.android.viewmodel.CanvasEditReplyResponseBean
import edu.fenvefen.mobile.android.viewmodel.CanvasSelfGroupBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import java.util.ArrayList

/**
 * Handles API calls using Retrofit without View Model in Android
 */
class DataAccessRepository(var apiInterface: APIInterface) {


    /**
     * Suspends until login returns and hands the response back unchanged. Nothing is caught here,
     * so a failed request reaches the calling coroutine as an exception, unlike getLoginAPI2.
     */
    suspend fun getLoginAPI(
        username: String,
        password: String,
        authType: String
    ): LoginResponse =

        apiInterface.login(username, password, authType)

    /**
     * Makes the same login call as getLoginAPI but reports it as a Flow, so the caller can show
     * progress and errors without a try block. Nothing is sent until the flow is collected, and
     * each new collection sends a new request.
     */
    fun getLoginAPI2(
        username: String,
        password: String,
        authType: String
    ): Flow<Resource<LoginResponse>> = flow {
        // Emitted before the request starts, so each collection yields exactly two values: loading
        // first, then either success or error.
        emit(Resource.loading(data = null))
        try {
            // Because of flowOn(Dispatchers.IO) below, this call and the emits run on the IO
            // dispatcher, while the collector stays in its own context.
            val response = apiInterface.login(username, password, authType)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // The elvis fallback gives the error Resource a non-null message even when the
            // exception has none. Data stays null, so a collector cannot confuse an error with a
            // result.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            // The exception is not rethrown, so the flow completes normally after the error value.
            // This trace is the only record of the exception's type.
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the refresh token through apiInterface.refresh and reports the new LoginResponse with
     * the same loading, success and error sequence as getLoginAPI2.
     */
    fun getRefresh(refreshToken: String): Flow<Resource<LoginResponse>> = flow {
        // Loading comes first here too, so a collector sees two values per refresh attempt.
        emit(Resource.loading(data = null))
        try {
            val response = apiInterface.refresh(refreshToken)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // Uses the same fallback text as the other flow methods when the exception message is
            // null.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Sends the logout call and discards its result, so the caller learns only whether it threw.
     */
    suspend fun getLogoutAPI(
        username: String,
        authToken: String,
        authType: String
    ) {
        apiInterface.logout(username, authToken, authType)
    }


    /**
     * The header and employee id pass straight through. The return type is not declared and is
     * inferred from apiInterface.airshipNamedUser.
     */
    suspend fun getAirshipNamedUser(airshipAuthorizationHeader: String, empId: String) =
        apiInterface.airshipNamedUser(airshipAuthorizationHeader, empId)


    /**
     * Both header values and the template id are forwarded in the order received. The result type
     * is inferred, as in getAirshipNamedUser.
     */
    suspend fun getAirshipInappTemplateAPI(
        airshipHeader: String,
        airshipAuthorizationHeader: String,
        templateId: String
    ) =
        apiInterface.airshipInappTemplate(
            airshipHeader,
            airshipAuthorizationHeader,
            templateId
        )


    /**
     * The declared return type is nullable, so callers must handle a null list as well as a thrown
     * exception.
     */
    suspend fun getCoursesListAPI(
        authToken: String,
        action: String,
        noBase: String,
        profile: String,
        authType: String,
        includeCanvas: String
    ): CourseListBean? =
        apiInterface.coursesList(authToken, action, noBase, profile, authType, includeCanvas)


    /**
     * Matches getCoursesListAPI but calls coursesListNew and sends no includeCanvas value.
     */
    suspend fun getCoursesListAPINew(
        authToken: String,
        action: String,
        noBase: String,
        profile: String,
        authType: String
    ): CourseListBean? =
        apiInterface.coursesListNew(authToken, action, noBase, profile, authType)


    /**
     * PING_SSO is read from NetworkConstants at call time. The !! throws NullPointerException
     * before the interface method is reached if that value is still null, so it must be set before
     * this runs. The course ids go to the interface as one list.
     */
    suspend fun getInstructorsAPI(
        authToken: String,
        courseIds: ArrayList<String>
    ): InstructorsBean =
        apiInterface.instructors(authToken, courseIds, NetworkConstants.PING_SSO!!)


    /**
     * Classmate lists and group user lists (see getGroupUsersAPI) share the CanvasClassmatesBean
     * type, so the same handling code can take either.
     */
    suspend fun getClassmatesListAPI(
        bearerToken: String,
        courseId: String
    ): CanvasClassmatesBean =
        apiInterface.classmatesList(bearerToken, courseId)

    /**
     * courseGroupAPI, selfGroupAPI and selfGroupAPIForFPRandomization all return
     * CanvasSelfGroupBean. Only this one takes a course id.
     */
    suspend fun courseGroupAPI(
        bearerToken: String,
        courseId: String
    ): CanvasSelfGroupBean =
        apiInterface.courseGroup(bearerToken, courseId)

    /**
     * Needs only the bearer token.
     */
    suspend fun selfGroupAPI(
        bearerToken: String
    ): CanvasSelfGroupBean =
        apiInterface.selfGroup(bearerToken)

    /**
     * Same shape and return type as selfGroupAPI but calls selfGroupForFPRandomization, so callers
     * pick the endpoint by choosing the method.
     */
    suspend fun selfGroupAPIForFPRandomization(
        bearerToken: String
    ): CanvasSelfGroupBean =
        apiInterface.selfGroupForFPRandomization(bearerToken)

    /**
     * groupId is an Int here, while the group discussion methods below take group ids as String,
     * so a value moved between them needs converting.
     */
    suspend fun getGroupUsersAPI(
        bearerToken: String,
        groupId: Int
    ): CanvasClassmatesBean =
        apiInterface.groupUsersList(bearerToken, groupId)


    /**
     * Returns CanvasCurrentGradesBean rather than the assignment-list type used by the other grade
     * methods.
     */
    suspend fun getCurrentCourseGradeAPI(
        bearerToken: String,
        courseId: String
    ): CanvasCurrentGradesBean =
        apiInterface.getCurrentCourseGrade(bearerToken, courseId)


    /**
     * Takes only the course id and returns the same list type as getAllGradesAPI, which also needs
     * a user id.
     */
    suspend fun getGradesForFacultyAPI(
        bearerToken: String,
        courseId: String
    ): CanvasGradedAssignmentListBean =
        apiInterface.getGradesForFaculty(bearerToken, courseId)


    /**
     * The parameters arrive as userId then courseId but are forwarded as courseId then userId. The
     * compiler catches a swap only because userId is Int and courseId is String.
     */
    suspend fun getAllGradesAPI(
        bearerToken: String,
        userId: Int,
        courseId: String
    ): CanvasGradedAssignmentListBean =
        apiInterface.getAllGrades(bearerToken, courseId, userId)


    /**
     * Uses the same courseId, userId reordering as getAllGradesAPI, with assignmentId appended
     * last. It still returns the list type even though one assignment is requested.
     */
    suspend fun getSingleGradesAPI(
        bearerToken: String,
        userId: Int,
        courseId: String,
        assignmentId: Int,
    ): CanvasGradedAssignmentListBean =
        apiInterface.getSingleGrades(bearerToken, courseId, userId, assignmentId)


    /**
     * Returns the full announcement list for the course. getUnreadAnnouncementListAPI returns the
     * same type from the unread endpoint.
     */
    suspend fun getAnnouncementListAPI(
        bearerToken: String,
        courseId: String
    ): AnnouncementListLMSBean =
        apiInterface.announcementList(bearerToken, courseId)

    /**
     * Same arguments and return type as getAnnouncementListAPI, so the result shape alone cannot
     * tell the two apart.
     */
    suspend fun getUnreadAnnouncementListAPI(
        bearerToken: String,
        courseId: String
    ): AnnouncementListLMSBean =
        apiInterface.announcementUnreadList(bearerToken, courseId)


    /**
     * The six values are forwarded in the order declared, with the access token first.
     */
    suspend fun getCanvasCoursesListAPI(
        accessToken: String,
        section: String,
        totalStudent: String,
        syllabusBody: String,
        totalScore: String,
        teacher: String
    ): CourseListBeanCanvasLMS =
        apiInterface.canvasCoursesList(
            accessToken,
            section,
            totalStudent,
            syllabusBody,
            totalScore,
            teacher
        )

    /**
     * canvasSingleCourse receives sisCourseId first and accessToken last, an order different from
     * this method's own parameter list. Keep the two lists aligned by name, not by position, when
     * editing.
     */
    suspend fun getCanvasSingleCourse(
        accessToken: String,
        section: String,
        totalStudent: String,
        syllabusBody: String,
        totalScore: String,
        teacher: String,
        sisCourseId: String
    ): CanvasCourseDetailsBean =
        apiInterface.canvasSingleCourse(
            sisCourseId,
            totalStudent,
            syllabusBody,
            teacher,
            accessToken
        )

    /**
     * Puts the course id first and the access token last, as getCanvasSingleCourse does. It
     * differs from getCanvasSingleCourseDetails only in calling canvasCourseDetails.
     */
    suspend fun getCanvasCourseDetails(
        accessToken: String,
        totalStudent: String,
        syllabusBody: String,
        teacher: String,
        courseId: String
    ): CanvasCourseDetailsBean =
        apiInterface.canvasCourseDetails(
            courseId,
            totalStudent,
            syllabusBody,
            teacher,
            accessToken
        )

    /**
     * Identical in arguments and return type to getCanvasCourseDetails, but calls
     * canvasSingleCourseDetail.
     */
    suspend fun getCanvasSingleCourseDetails(
        accessToken: String,
        totalStudent: String,
        syllabusBody: String,
        teacher: String,
        courseId: String
    ): CanvasCourseDetailsBean =
        apiInterface.canvasSingleCourseDetail(
            courseId,
            totalStudent,
            syllabusBody,
            teacher,
            accessToken
        )

    /**
     * Sends userId first and the token second, the reverse of the parameter order.
     */
    suspend fun getCanvasUserCourseDetails(
        accessToken: String,
        userId: String
    ): CanvasUserCoursesListBean =
        apiInterface.canvasUserCourseDetail(userId, accessToken)


    /**
     * Forwards the token and course id and returns the course's assignments as
     * AssignmentListCanvasLMS.
     */
    suspend fun getAssignmentListCanvasAPI(
        bearerToken: String,
        courseId: String
    ): AssignmentListCanvasLMS =
        apiInterface.assignmentListCanvas(
            bearerToken,
            courseId
        )


    /**
     * assignmentId is an Int, while the course id stays a String.
     */
    suspend fun getAssignmentDetailCanvasAPI(
        bearerToken: String,
        courseId: String,
        assignmentId: Int
    ): CanvasAssignmentBean =
        apiInterface.assignmentDetailCanvas(bearerToken, courseId, assignmentId)

    /**
     * quizId is an Int, like the assignment ids.
     */
    suspend fun getQuizAPI(
        bearerToken: String,
        courseId: String,
        quizId: Int
    ): CanvasQuizBean =
        apiInterface.getQuiz(bearerToken, courseId, quizId)

    /**
     * Returns the assignment groups for the course in one bean.
     */
    suspend fun getAssignmentGroupCanvasAPI(
        bearerToken: String,
        courseId: String
    ): CanvasAssignmentGroupsBean =
        apiInterface.assignmentGroupCanvas(bearerToken, courseId)


    /**
     * The submission type is fixed to "online_text_entry", so this path sends only typed text.
     * File submissions go through the upload methods that follow.
     */
    suspend fun submitAssignmentAPI(
        bearerToken: String,
        courseId: String,
        assignmentId: Int,
        submittedText: String
    ): CanvasSubmitAssignmentBean =
        apiInterface.assignmentSubmit(bearerToken, courseId, assignmentId, submittedText, "online_text_entry")

    /**
     * Forwards the token, file name, size and path, and returns an UploadFilesStepOneBean for the
     * caller to use in the following upload calls.
     */
    suspend fun uploadFileStepOneCanvasAPI(
        bearerToken: String,
        courseId: String,
        fileName: String,
        fileSize: String,
        fileType: String,
        filePath: String,
    ): UploadFilesStepOneBean =
        apiInterface.uploadFilesStepOneCanvas(
            bearerToken,
            fileName,
            fileSize,
            filePath
        )


    /**
     * Returns the same UploadFilesStepOneBean type as uploadFileStepOneCanvasAPI. The course,
     * assignment and user ids go first in declared order, with filePath last.
     */
    suspend fun uploadAssignmentFileAPI(
        token: String,
        courseId: String,
        assignmentId: Int,
        userId: Int,
        filePath: String
    ): UploadFilesStepOneBean =
        apiInterface.uploadAssignmentFile(
            token,
            courseId,
            assignmentId,
            userId,
            filePath
        )


    /**
     * Forwards the course, the assignment, an uploadedId Int that the caller must already hold,
     * and the submission type, and returns AssignmentFileUploadBean.
     */
    suspend fun uploadAssignmentStepThree(
        token: String,
        courseId: String,
        assignmentId: Int,
        uploadedId: Int,
        submissionType: String
    ): AssignmentFileUploadBean =
        apiInterface.uploadAssignmentFileStepThree(
            token,
            courseId,
            assignmentId,
            uploadedId,
            submissionType
        )


    /**
     * The nullable return type means callers must handle a missing profile as well as exceptions.
     */
    suspend fun getLearnerProfileAPI(
        authToken: String,
        empId: String,
        authType: String
    ): LearnerInformationBean? =
        apiInterface.learnerProfileInfo(authToken, empId, authType)


    /**
     * Wraps learnerProfileInfo in the loading, success and error flow used by the other 2 methods.
     */
    fun getLearnerProfileAPI2(
        authToken: String,
        empId: String,
        authType: String
    ): Flow<Resource<LearnerInformationBean>> = flow {
        // Lets a screen show progress before the profile request begins.
        emit(Resource.loading(data = null))
        try {
            val response = apiInterface.learnerProfileInfo(authToken, empId, authType)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // On failure the Resource carries only the message, and its data is null.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Whatever learnerProfileImage returns is discarded, so this method reports only failure, by
     * throwing.
     */
    suspend fun getLearnerProfileImageAPI(
        empId: String,
        authToken: String
    ) {
        apiInterface.learnerProfileImage(empId, authToken)
    }


    /**
     * items and contentDetails are passed as strings in that order after the course id.
     */
    suspend fun getModuleListCanvasAPI(
        bearerToken: String,
        courseId: String,
        items: String,
        contentDetails: String
    ): CanvasModuleListResponseBean =
        apiInterface.moduleListCanvas(bearerToken, courseId, items, contentDetails)


    /**
     * Needs only the token and course id, yet returns the same CanvasModuleListResponseBean as
     * getModuleListCanvasAPI.
     */
    suspend fun getModulesAPIForToDoList(
        token: String,
        courseId: String
    ): CanvasModuleListResponseBean =
        apiInterface.modulesForToDo(token, courseId)


    /**
     * pageCount is a String and is forwarded unchanged, so any numeric check is left to the
     * caller.
     */
    suspend fun getPagesListCanvasAPI(
        bearerToken: String,
        courseId: String,
        pageCount: String
    ): StudiesPagesCanvasBean =
        apiInterface.pagesListCanvas(bearerToken, courseId, pageCount)


    /**
     * pagesUrl names the page whose content is fetched within the course.
     */
    suspend fun getPagesContentAPI(
        bearerToken: String,
        courseId: String,
        pagesUrl: String
    ): CanvasPagesContentBean =
        apiInterface.pagesContentCanvas(bearerToken, courseId, pagesUrl)


    /**
     * Suspend form; a failed request throws to the caller.
     */
    suspend fun getUserActivityListCanvasAPI(
        bearerToken: String,
        userId: String
    ): CanvasUserActivityBean =
        apiInterface.userActivityListCanvas(bearerToken, userId)


    /**
     * Flow form of getUserActivityListCanvasAPI, emitting loading, then success or error, on the
     * IO dispatcher.
     */
    fun getUserActivityListCanvasAPI2(
        bearerToken: String,
        userId: String
    ): Flow<Resource<CanvasUserActivityBean>> = flow {
        // Loading is emitted before the activity request is made.
        emit(Resource.loading(data = null))
        try {
            val response = apiInterface.userActivityListCanvas(bearerToken, userId)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // Uses the same fallback message when the exception carries none.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The third argument is a fixed string literal written here rather than a parameter.
     * getCampusAlertAPI passes the same literal, so changing it means editing both.
     */
    suspend fun getUnreadEmailAPI(
        token: String,
        empId: String
    ): EmailCountBean =
        apiInterface.unreadEmailCount(token, empId, "YOUR_PING_API_KEY")


    /**
     * courseId and pageCount are strings and allEvents is a Boolean. All are forwarded in the
     * declared order.
     */
    suspend fun getCalendarEventsCanvasAPI(
        token: String,
        userId: String,
        courseId: String,
        allEvents: Boolean,
        eventType: String,
        pageCount: String
    ): CanvasCalendarBean =
        apiInterface.calendarEventsListCanvas(
            token,
            userId,
            courseId,
            allEvents,
            eventType,
            pageCount
        )


    /**
     * Takes courseId as a list, unlike getCalendarEventsCanvasAPI, so one call can cover several
     * courses. Both return CanvasCalendarBean.
     */
    suspend fun getCalendarAssignmentsCanvasAPI(
        token: String,
        userId: String,
        courseId: ArrayList<String>,
        allEvents: Boolean,
        undated: Boolean,
        assignmentType: String,
        pageCount: String
    ): CanvasCalendarBean =
        apiInterface.calendarAssignmentsListCanvas(
            token,
            userId,
            courseId,
            allEvents,
            undated,
            assignmentType,
            pageCount
        )


    /**
     * Needs only the token and page count. Its result shares CanvasCalendarBean with the event and
     * assignment calls.
     */
    suspend fun getCalendarTodoCanvasAPI(
        token: String,
        pageCount: String
    ): CanvasCalendarBean =
        apiInterface.calendarTodoListCanvas(
            token,
            pageCount
        )


    suspend fun deleteCalendarTodoCanvasAPI(
        bearerToken: String,
        todoItemId: String
    ): CalendarTodoDeleteResponse =
        apiInterface.deleteCalendarTodoCanvas(
            bearerToken,
            todoItemId
        )


    /**
     * eventDeleteReason is forwarded after the event id.
     */
    suspend fun deleteCalendarEventCanvasAPI(
        bearerToken: String,
        eventItemId: String,
        eventDeleteReason: String
    ): CalendarTodoDeleteResponse =
        apiInterface.deleteCalendarEventCanvas(
            bearerToken,
            eventItemId,
            eventDeleteReason
        )


    /**
     * The course id picks the endpoint. With courseId "0", createCalendarTodoCanvas2 receives four
     * arguments and no course. With "512", createCalendarTodoCanvas receives five arguments ending
     * in "512". The test is exact string equality, so values such as "00" take the course branch.
     */
    suspend fun getCreateCalendarCanvasAPI(
        bearerToken: String,
        title: String,
        bodyText: String,
        dateTxt: String,
        courseId: String
    ): CanvasCreateCalendarEventsBean {

        return if (courseId != "0") {
            apiInterface.createCalendarTodoCanvas(
                bearerToken,
                title,
                bodyText,
                dateTxt,
                courseId
            )
        } else {
            apiInterface.createCalendarTodoCanvas2(
                bearerToken,
                title,
                bodyText,
                dateTxt
            )
        }
    }


    /**
     * contextCode is the last parameter but becomes the second argument, after the token. allDay
     * is sent as a Boolean.
     */
    suspend fun getCreateCalendarEventCanvasAPI(
        bearerToken: String,
        title: String,
        bodyText: String,
        startDateTxt: String,
        endDateTxt: String,
        allDay: Boolean,
        locationTxt: String,
        contextCode: String
    ): CanvasCalendarCreateEventBean =
        apiInterface.createCalendarEventsCanvas(
            bearerToken,
            contextCode,
            title,
            bodyText,
            startDateTxt,
            endDateTxt,
            allDay,
            locationTxt
        )

    /**
     * Sends only the title, body and date to createCalendarEventsCanvas1, with no branch on the
     * course id.
     */
    suspend fun getCreateCalendarCanvasAPI1(
        bearerToken: String,
        title: String,
        bodyText: String,
        dateTxt: String,
        courseId: String
    ): CanvasCreateCalendarEventsBean =
        apiInterface.createCalendarEventsCanvas1(
            bearerToken,
            title,
            bodyText,
            dateTxt
        )


    /**
     * eventItemId and then contextCode are placed ahead of the title, so the argument order
     * differs from the parameter order.
     */
    suspend fun getEditCalendarEventCanvasAPI(
        bearerToken: String,
        eventItemId: String,
        title: String,
        bodyText: String,
        startDateTxt: String,
        endDateTxt: String,
        locationTxt: String,
        contextCode: String
    ): CanvasCalendarCreateEventBean =
        apiInterface.editCalendarEventsCanvas(
            bearerToken,
            eventItemId,
            contextCode,
            title,
            bodyText,
            startDateTxt,
            endDateTxt,
            locationTxt
        )


    /**
     * courseId is nullable and compared with "0". A null is not equal to "0", so it takes the
     * first branch and is passed on as null. With "0", editCalendarEventsCanvas2 gets an empty
     * string as the final argument. With "77", editCalendarEventsCanvas gets "77".
     */
    suspend fun getEditCalendarCanvasAPI(
        bearerToken: String,
        title: String,
        bodyText: String,
        dateTxt: String,
        courseId: String?,
        todoItemId: String
    ): CanvasCreateCalendarEventsBean {

        return if (courseId != "0") {
            // This is a different editCalendarEventsCanvas overload from the one
            // getEditCalendarEventCanvasAPI uses; the compiler picks it by argument count and
            // types.
            apiInterface.editCalendarEventsCanvas(
                bearerToken,
                todoItemId,
                title,
                bodyText,
                dateTxt,
                courseId
            )
        } else {
            apiInterface.editCalendarEventsCanvas2(
                bearerToken,
                todoItemId,
                title,
                bodyText,
                dateTxt,
                ""
            )
        }
    }


    /**
     * Forwards the course id and tool id with the token and returns CanvasSessionLessUrlBean.
     */
    suspend fun getSessionLessUrl(
        bearerToken: String,
        courseId: String,
        toolId: String
    ): CanvasSessionLessUrlBean =
        apiInterface.sessionLessUrl(bearerToken, courseId, toolId)


    /**
     * targetUrl is passed through unchanged to sessionUrl.
     */
    suspend fun getLoggedInSessionUrl(
        bearerToken: String,
        targetUrl: String
    ): CanvasSessionTokenBean =
        apiInterface.sessionUrl(bearerToken, targetUrl)


    /**
     * Seven string values are forwarded in the declared order, with the token first.
     */
    suspend fun getDiscussionTopicCanvasAPI(
        token: String,
        courseId: String,
        allDates: String,
        sections: String,
        overrides: String,
        sectionsUserCount: String,
        pageCount: String
    ): DiscussionCanvasTopicBean =
        apiInterface.discussionTopicCanvas(
            token,
            courseId,
            allDates,
            sections,
            overrides,
            sectionsUserCount,
            pageCount
        )

    /**
     * The course id comes before the topic id, matching the call.
     */
    suspend fun getDiscussionThreadAPI(
        token: String,
        courseId: String,
        topicId: String
    ): DiscussionThreadCanvasBean =
        apiInterface.discussionThreadCanvas(
            token,
            courseId,
            topicId
        )


    /**
     * Unlike the other group methods, which take the group id before the topic id, this one takes
     * topicId before groupId, in both the parameters and the call.
     */
    suspend fun getGroupDiscussionThreadAPI(
        token: String,
        topicId: String,
        groupId: String
    ): DiscussionThreadCanvasBean =
        apiInterface.groupDiscussionThreadCanvas(
            token,
            topicId,
            groupId
        )


    /**
     * Same arguments as getDiscussionThreadAPI but returns DiscussionSingleTopicResponseBean.
     */
    suspend fun getDiscussionThreadSingleTopicAPI(
        token: String,
        courseId: String,
        topicId: String
    ): DiscussionSingleTopicResponseBean =
        apiInterface.discussionThreadCanvasSingleTopic(
            token,
            courseId,
            topicId
        )

    /**
     * Course-scoped delete. deleteGroupDiscussionTopicAPI addresses the topic through a group
     * instead.
     */
    suspend fun deleteDiscussionTopicAPI(
        token: String,
        courseId: String,
        topicId: String
    ): CanvasDeleteDiscussionTopicBean =
        apiInterface.deleteDiscussionCanvasTopic(
            token,
            courseId,
            topicId
        )

    /**
     * The group id comes before the group topic id.
     */
    suspend fun deleteGroupDiscussionTopicAPI(
        token: String,
        groupId: String,
        groupTopicId: String
    ): CanvasDeleteDiscussionTopicBean =
        apiInterface.deleteGroupDiscussionCanvasTopic(
            token,
            groupId,
            groupTopicId
        )

    /**
     * Returns the raw Response<Unit?> with no decoded body, so callers inspect the Response to
     * learn the outcome.
     */
    suspend fun deleteDiscussionEntryAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String
    ): Response<Unit?> =
        apiInterface.deleteDiscussionCanvasEntry(
            token,
            courseId,
            topicId,
            entryId
        )

    /**
     * Group counterpart of deleteDiscussionEntryAPI, also returning the raw Response.
     */
    suspend fun deleteGroupDiscussionEntryAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String
    ): Response<Unit?> =
        apiInterface.deleteGroupDiscussionCanvasEntry(
            token,
            groupId,
            groupTopicId,
            entryId
        )

    /**
     * The three Boolean flags are forwarded in the order allowLiking, requireInitialPost,
     * published.
     */
    suspend fun getCreateCanvasNewTopicAPI(
        token: String,
        courseId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): CanvasNewDiscussionTopicBean =
        apiInterface.createCanvasNewTopic(
            token,
            courseId,
            titleTxt,
            bodyText,
            discussionType,
            allowLiking,
            requireInitialPost,
            published
        )


    /**
     * Flow version of getCreateCanvasNewTopicAPI with identical arguments. A collector sees
     * loading, then either the created topic or an error.
     */
    fun getCreateCanvasNewTopicAPI2(
        token: String,
        courseId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): Flow<Resource<CanvasNewDiscussionTopicBean>> = flow {
        // Loading is emitted before the create request runs.
        emit(Resource.loading(data = null))
        try {
            val response = apiInterface.createCanvasNewTopic(
                token,
                courseId,
                titleTxt,
                bodyText,
                discussionType,
                allowLiking,
                requireInitialPost,
                published
            )
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // A failed create yields an error Resource with null data and does not rethrow.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Adds topicId after courseId and otherwise sends the same fields as
     * getCreateCanvasNewTopicAPI, returning the same bean.
     */
    suspend fun createDraftCanvasNewTopicAPI(
        token: String,
        courseId: String,
        topicId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): CanvasNewDiscussionTopicBean =
        apiInterface.createDraftCanvasNewTopic(
            token,
            courseId,
            topicId,
            titleTxt,
            bodyText,
            discussionType,
            allowLiking,
            requireInitialPost,
            published
        )


    /**
     * The group form sends only the title, body and published flag, with none of the type, liking
     * or initial-post options.
     */
    suspend fun createGroupDiscussionCanvasNewTopicAPI(token: String, groupId: String, titleTxt: String, bodyText: String, published: Boolean): CanvasNewDiscussionTopicBean =
        apiInterface.createGroupDiscussionCanvasNewTopic(token, groupId, titleTxt, bodyText, published)

    /**
     * Group counterpart of createDraftCanvasNewTopicAPI, with groupId and groupTopicId taking the
     * place of courseId and topicId.
     */
    suspend fun createDraftCanvasGroupDiscussionNewTopicAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): CanvasNewDiscussionTopicBean =
        apiInterface.createDraftGroupDiscussionCanvasNewTopic(
            token,
            groupId,
            groupTopicId,
            titleTxt,
            bodyText,
            discussionType,
            allowLiking,
            requireInitialPost,
            published
        )

    /**
     * Returns the raw Response<Unit?>, so the caller checks the response itself to see whether the
     * read status was recorded.
     */
    suspend fun getAnnouncementReadStatus(
        bearerToken: String,
        courseId: String,
        announcementId: String
    ): Response<Unit?> =
        apiInterface.announcementReadStatus(bearerToken, courseId, announcementId)


    /**
     * Forwards the course and topic ids and returns ModulesJsonResponse.
     */
    suspend fun getDiscussionModuleJsonResponse(
        token: String,
        courseId: String,
        topicId: String
    ): ModulesJsonResponse =
        apiInterface.discussionModuleJsonCanvas(token, courseId, topicId)


    /**
     * Returns the menu entries for one course.
     */
    suspend fun getDynamicCourseMeuListCanvasAPI(
        bearerToken: String,
        courseId: String
    ): CanvasDynamicCourseMenuBean =
        apiInterface.dynamicCourseMenuListCanvas(bearerToken, courseId)


    /**
     * The return type is inferred from discussionAllEntriesReadCanvas. This applies to every read
     * and unread method below that has no declared type.
     */
    suspend fun getDiscussionAllEntriesReadAPI(
        token: String,
        courseId: String,
        topicId: String
    ) =
        apiInterface.discussionAllEntriesReadCanvas(token, courseId, topicId)

    /**
     * Group form, with groupId and groupTopicId in place of courseId and topicId.
     */
    suspend fun getGroupDiscussionAllEntriesReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String
    ) =
        apiInterface.groupDiscussionAllEntriesReadCanvas(token, groupId, groupTopicId)


    /**
     * forcedEntry is forwarded as the last argument.
     */
    suspend fun getDiscussionAllEntriesForcedReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.discussionAllEntriesForcedReadCanvas(
            token,
            courseId,
            topicId,
            forcedEntry
        )


    /**
     * Group form of the forced-read call, with the same trailing flag.
     */
    suspend fun getGroupDiscussionAllEntriesForcedReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.groupDiscussionAllEntriesForcedReadCanvas(
            token,
            groupId,
            groupTopicId,
            forcedEntry
        )

    /**
     * Same arguments as the forced-read call but sent to the unread endpoint.
     */
    suspend fun getDiscussionAllEntriesUnReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.discussionAllEntriesUnReadCanvas(
            token,
            courseId,
            topicId,
            forcedEntry
        )


    /**
     * Group form of the unread-all call.
     */
    suspend fun getGroupDiscussionAllEntriesUnReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.groupDiscussionAllEntriesUnReadCanvas(
            token,
            groupId,
            groupTopicId,
            forcedEntry
        )


    /**
     * Targets one entry by id, with the forced flag last.
     */
    suspend fun getDiscussionEntryReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.discussionEntryReadCanvas(
            token,
            courseId,
            topicId,
            entryId,
            forcedEntry
        )


    /**
     * Group form of the single-entry read.
     */
    suspend fun getGroupDiscussionEntryReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.groupDiscussionEntryReadCanvas(
            token,
            groupId,
            groupTopicId,
            entryId,
            forcedEntry
        )


    /**
     * The rating is a String and is forwarded unchanged.
     */
    suspend fun getDiscussionRateEntryAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        rating: String
    ) =
        apiInterface.discussionRateEntryCanvas(
            token,
            courseId,
            topicId,
            entryId,
            rating
        )


    /**
     * Group form of the rating call.
     */
    suspend fun getGroupDiscussionRateEntryAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        rating: String
    ) =
        apiInterface.groupDiscussionRateEntryCanvas(
            token,
            groupId,
            groupTopicId,
            entryId,
            rating
        )


    /**
     * Marks a thread unread with the forced flag. getDiscussionThreadNonForcedUnReadAPI omits the
     * flag.
     */
    suspend fun getDiscussionThreadUnReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.discussionThreadUnReadCanvas(
            token,
            courseId,
            topicId,
            entryId,
            forcedEntry
        )


    /**
     * This five-argument overload carries forcedEntry. The four-argument overload further down has
     * none.
     */
    suspend fun getGroupDiscussionThreadUnReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        apiInterface.groupDiscussionThreadUnReadCanvas(
            token,
            groupId,
            groupTopicId,
            entryId,
            forcedEntry
        )


    /**
     * Has no forcedEntry parameter and calls the separate non-forced endpoint.
     */
    suspend fun getDiscussionThreadNonForcedUnReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String
    ) =
        apiInterface.discussionThreadNonForcedUnReadCanvas(
            token,
            courseId,
            topicId,
            entryId
        )


    /**
     * The parserss value is forwarded between the token and the auth type.
     */
    suspend fun getCampusNewsAPI(
        authToken: String,
        parserss: String,
        authType: String
    ): CampusNewsBean =
        apiInterface.campusnews(authToken, parserss, authType)


    /**
     * Flow form of getCampusNewsAPI on the IO dispatcher, emitting loading, then success or error.
     */
    fun getCampusNewsAPI2(
        authToken: String,
        parserss: String,
        authType: String
    ): Flow<Resource<CampusNewsBean>> = flow {
        // Loading is emitted before the news request starts.
        emit(Resource.loading(data = null))
        try {
            val response = apiInterface.campusnews(authToken, parserss, authType)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            // News failures become an error Resource carrying the message or the fixed fallback
            // text.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Returns a single DiscussionCreatePostCanvasBeanItem, the nested item type, not the outer
     * list bean.
     */
    suspend fun getCreateCanvasPostEntryAPI(
        token: String,
        courseId: String,
        topicId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createCanvasPostEntry(
            token,
            courseId,
            topicId,
            bodyText
        )

    /**
     * Same parameters as getCreateGroupDiscussionCanvasPostEntryAPI but calls
     * createCanvasGroupPostEntry, a different interface method.
     */
    suspend fun getCreateCanvasGroupPostEntryAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createCanvasGroupPostEntry(
            token,
            groupId,
            groupTopicId,
            bodyText
        )

    /**
     * threadId goes between topicId and the body text.
     */
    suspend fun getCreateCanvasPostReplyAPI(
        token: String,
        courseId: String,
        topicId: String,
        threadId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createCanvasPostReply(
            token,
            courseId,
            topicId,
            threadId,
            bodyText
        )

    /**
     * Mirrors getCreateGroupDiscussionCanvasPostReplyAPI in parameters but calls
     * createCanvasGroupPostReply.
     */
    suspend fun getCreateCanvasGroupPostReplyAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createCanvasGroupPostReply(
            token,
            groupId,
            groupTopicId,
            threadId,
            bodyText
        )

    /**
     * Returns CanvasEditReplyResponseBean rather than the post item type used by the create calls.
     */
    suspend fun getCreateCanvasEditPostReplyAPI(
        token: String,
        courseId: String,
        topicId: String,
        threadId: String,
        bodyText: String
    ): CanvasEditReplyResponseBean =
        apiInterface.createCanvasEditPostReply(
            token,
            courseId,
            topicId,
            threadId,
            bodyText
        )

    /**
     * Group form of the edit call, returning the same edit bean.
     */
    suspend fun getCreateGroupDiscussionCanvasEditPostReplyAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): CanvasEditReplyResponseBean =
        apiInterface.createGroupDiscussionCanvasEditPostReply(
            token,
            groupId,
            groupTopicId,
            threadId,
            bodyText
        )


    /**
     * Calls createGroupDiscussionCanvasPostEntry. Callers choose between this and
     * getCreateCanvasGroupPostEntryAPI by method, since their arguments are identical.
     */
    suspend fun getCreateGroupDiscussionCanvasPostEntryAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createGroupDiscussionCanvasPostEntry(
            token,
            groupId,
            groupTopicId,
            bodyText
        )

    /**
     * Calls createGroupDiscussionCanvasPostReply, the counterpart of
     * getCreateCanvasGroupPostReplyAPI with the same arguments.
     */
    suspend fun getCreateGroupDiscussionCanvasPostReplyAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem =
        apiInterface.createGroupDiscussionCanvasPostReply(
            token,
            groupId,
            groupTopicId,
            threadId,
            bodyText
        )

    /**
     * Passes the same fixed literal as getUnreadEmailAPI as the third argument.
     */
    suspend fun getCampusAlertAPI(
        token: String,
        empId: String
    ): CampusAlertBean =
        apiInterface.campusAlert(token, empId, "YOUR_PING_API_KEY")


    /**
     * scope is forwarded as given.
     */
    suspend fun getMessagesListCanvasAPI(
        bearerToken: String,
        scope: String
    ): MessagesListCanvasLMS =
        apiInterface.messagesListCanvas(bearerToken, scope)


    /**
     * courseIdSelected is declared nullable, but the !! throws NullPointerException before any
     * request if it is null, so callers must pass a value.
     */
    suspend fun getMessagesListCanvasAPIByCourseId(
        bearerToken: String,
        scope: String,
        courseIdSelected: kotlin.String?
    ): MessagesListCanvasLMS =
        apiInterface.messagesListCanvasByCourse(bearerToken, scope, courseIdSelected!!)


    /**
     * Forwards the message id with the token.
     */
    suspend fun getMessageDetailsCanvasAPI(
        bearerToken: String,
        messageId: String
    ): MessageDetailsResponseBean =
        apiInterface.messageDetailsCanvas(
            bearerToken,
            messageId
        )


    /**
     * Needs only the bearer token.
     */
    suspend fun unreadCountCanvasAPI(
        bearerToken: String
    ): UnReadCountCanvasMessagesResponseBean =
        apiInterface.unReadCountCanvas(bearerToken)


    /**
     * unRead is a String, while markedAsStarredAPI takes its flag as a Boolean. Both return
     * CanvasMessagesMarkAsUnreadResponseBean.
     */
    suspend fun markedAsUnreadAPI(
        bearerToken: String,
        conversationId: String,
        unRead: String
    ): CanvasMessagesMarkAsUnreadResponseBean =
        apiInterface.markAsUnreadCanvas(
            bearerToken,
            conversationId,
            unRead
        )


    /**
     * The starred flag is sent as a Boolean.
     */
    suspend fun markedAsStarredAPI(
        bearerToken: String,
        conversationId: String,
        starred: Boolean
    ): CanvasMessagesMarkAsUnreadResponseBean =
        apiInterface.markAsStarredCanvas(
            bearerToken,
            conversationId,
            starred
        )


    /**
     * Deleting a whole conversation and deleting one message both return
     * CanvasDeleteConversationResponse.
     */
    suspend fun deleteConversationCanvasAPI(
        bearerToken: String,
        conversationId: String
    ): CanvasDeleteConversationResponse =
        apiInterface.deleteConversationCanvas(bearerToken, conversationId)


    /**
     * The message id follows the conversation id.
     */
    suspend fun deleteMessageCanvasAPI(
        bearerToken: String,
        conversationId: String,
        messageId: String
    ): CanvasDeleteConversationResponse =
        apiInterface.deleteMessageCanvas(
            bearerToken,
            conversationId,
            messageId
        )


    /**
     * Recipients are a list of nullable Int and attachment ids are a single String.
     * getCreateMessageCanvasAPI uses non-null Int lists for both.
     */
    suspend fun addMessageReplyCanvasAPI(
        bearerToken: String,
        messageId: String,
        bodyText: String,
        listOfRecipients: ArrayList<Int?>,
        listOfAttachmentsIds: String
    ): CanvasReplyMessageResponseBean =
        apiInterface.replyMessageCanvas(
            bearerToken,
            messageId,
            bodyText,
            listOfRecipients,
            listOfAttachmentsIds
        )


    /**
     * perPage is a String, forwarded after the course id.
     */
    suspend fun recipientsListCanvasAPI(
        bearerToken: String,
        courseId: String,
        perPage: String
    ): CanvasFindRecipientsBean =
        apiInterface.recipientsListCanvas(
            bearerToken,
            courseId,
            perPage
        )


    /**
     * The recipient and attachment ids are non-null Int lists, and the bulk and group flags come
     * last in that order.
     */
    suspend fun getCreateMessageCanvasAPI(
        bearerToken: String,
        courseId: String,
        subject: String,
        bodyText: String,
        listOfRecipients: ArrayList<Int>,
        listOfAttachmentsIds: ArrayList<Int>,
        bulkMessage: Boolean,
        groupConversation: Boolean
    ): ComposeMessageResponseBean =
        apiInterface.createMessageCanvas(
            bearerToken,
            courseId,
            subject,
            bodyText,
            listOfRecipients,
            listOfAttachmentsIds,
            bulkMessage,
            groupConversation
        )

    /**
     * Group thread read. It has no forcedEntry, like the four-argument unread overload below.
     */
    suspend fun getGroupDiscussionThreadReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String
    ) =
        apiInterface.groupDiscussionThreadReadCanvas(
            token,
            groupId,
            groupTopicId,
            entryId
        )


    /**
     * Overloads the five-argument getGroupDiscussionThreadUnReadAPI. Kotlin picks this one when no
     * forcedEntry is passed, and it calls the four-argument groupDiscussionThreadUnReadCanvas.
     */
    suspend fun getGroupDiscussionThreadUnReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String
    ) =
        apiInterface.groupDiscussionThreadUnReadCanvas(
            token,
            groupId,
            groupTopicId,
            entryId
        )


    /**
     * Takes the five fields of an OAuth 2.0 authorization-code token request and forwards them in
     * the same order.
     */
    suspend fun getCanvasAccessTokenAPI(
        grantType: String,
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        authCode: String
    ): CanvasAccessTokenBean =
        apiInterface.canvasAccessTokenAPI(
            grantType,
            clientId,
            clientSecret,
            redirectUri,
            authCode
        )


    /**
     * expireSessions is a String, and the raw Response<Unit?> comes back for the caller to
     * inspect.
     */
    suspend fun performCanvasLogoutAPI(
        accessToken: String,
        expireSessions: String
    ): Response<Unit?> =
        apiInterface.performCanvasLogout(accessToken, expireSessions)

}
