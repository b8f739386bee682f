package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.repository.model.AirshipNamedUsersBean
import edu.fenvefen.mobile.android.repository.model.AirshipTemplatesBean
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

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface APIInterface {

    /**
     * The relative path has no leading slash, so it is appended under whatever path the base URL
     * carries. The fixed Accept header pins the response format version, and empId goes out as
     * ?id=. A non-2xx reply throws instead of returning.
     */
    @GET("api/named_users/")
    @Headers("Content-Type: application/json","Accept: application/vnd.urbanairship+json; version=3","version: 3")
    suspend fun airshipNamedUser(
        @Header("Authorization") airshipAuthorizationHeader: String,
        @Query("id") empId:String
    ): AirshipNamedUsersBean


    /**
     * The Accept value is chosen per call, alongside the fixed JSON and no-cache headers. The
     * nullable return lets a reply with no body, such as a 204, come back as null instead of
     * failing the non-null conversion.
     */
    @GET("/api/templates/{templateId}")
    @Headers("Content-Type: application/json","Cache-Control: no-cache")
    suspend fun airshipInappTemplate(
        @Header("Accept") airshipHeader: String,
        @Header("Authorization") airshipAuthorizationHeader: String,
        @Path("templateId") templateId:String
    ): AirshipTemplatesBean?

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/login.feed")
    suspend fun login(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("authType") authType: String
    ): LoginResponse

    /**
     * Sends the same form post as login, but returns an RxJava 1 Observable of the full Response.
     * Nothing is sent until subscription, every HTTP status arrives through onNext so callers must
     * check isSuccessful, and only transport failures reach onError. No Content-Type header is
     * declared, but form encoding sets one itself.
     */
    @FormUrlEncoded
    @POST("/mobile-feed/json/login.feed")
    fun loginToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("authType") authType: String
    ): Observable<Response<LoginResponse>>


    /**
     * Sends a refresh token as the only form field. The result is nullable, so an empty reply body
     * yields null, and a caller has to handle that case before reading any field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/refresh.feed")
    suspend fun refresh(
        @Field("refreshToken") refreshToken: String
    ): LoginResponse?


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/mobile-feed/json/logout.feed")
    suspend fun logout(
        @Field("username") userName: String,
        @Field("token") token: String,
        @Field("authType") authType: String
    )


    /**
     * The action selector is fixed in the query string of the path, while token, empId and
     * authType go in the form body, so both reach the server in one POST. An empty body returns
     * null.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/mobile-feed/json/LearnerProfileView.feed?action=learnerinfo")
    suspend fun learnerProfileInfo(
        @Field("token") token: String,
        @Field("empId") empId: String,
        @Field("authType") authType: String
    ): LearnerInformationBean?


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/mobile-feed/profile/pic.run")
    suspend fun learnerProfileImage(
        @Field("employeeId") userName: String,
        @Field("token") token: String
    )


    /**
     * Mixes a form body with a repeated query key. Token and authType are form fields, and each
     * non-null entry of courseIds adds its own courseId pair in order. For example, ["A", null,
     * "B"] gives ?courseId=A&courseId=B. An empty list adds no courseId at all.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/instructor.feed")
    suspend fun instructors(
        @Field("token") token: String,
        @Query("courseId") courseIds: List<String?>,
        @Field("authType") authType: String
    ): InstructorsBean


    /**
     * Posts three form fields and returns the parsed news model. Because the return type is
     * non-null, a non-2xx status or a missing body surfaces as an exception, not a null result.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/mobile-feed/json/news.feed")
    suspend fun campusnews(
        @Field("token") token: String,
        @Field("parserss") parserss: String,
        @Field("authType") authType: String
    ): CampusNewsBean

    /**
     * Observable form of campusnews, with the same path and fields. It follows the same RxJava 1
     * rules as loginToken, so an HTTP error comes back as a Response that must be checked.
     */
    @FormUrlEncoded
    @POST("/mobile-feed/json/news.feed")
    fun campusnewsMock(
        @Field("token") token: String,
        @Field("parserss") parserss: String,
        @Field("authType") authType: String
    ): Observable<Response<CampusNewsBean>>


    /**
     * Sends six form fields, and the result is nullable for an empty body. coursesListNew below
     * posts the same action to the same path but leaves out includecanvas, so the two requests
     * differ only in whether that field is present.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/newcourseroom.feed")
    suspend fun coursesList(
        @Field("token") token: String,
        @Field("action") action: String,
        @Field("noBase64") noBase64: String,
        @Field("includeinstructorprofile") includeinstructorprofile: String,
        @Field("authType") authType: String,
        @Field("includecanvas") includecanvas: String
    ): CourseListBean?


    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/newcourseroom.feed")
    suspend fun coursesListNew(
        @Field("token") token: String,
        @Field("action") action: String,
        @Field("noBase64") noBase64: String,
        @Field("includeinstructorprofile") includeinstructorprofile: String,
        @Field("authType") authType: String
    ): CourseListBean?

    @GET("/mobile-ext/notifications/mobile-alert?messageType=MOBILE_ALERT&messageStatus=CURRENT")
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache",
        "HubbleServiceClientId:MOBILECLIENT"
    )
    /**
     * The message type and status filters are fixed in the path. The token, employee id and client
     * id travel as per-call headers, and the Authorization string is sent unchanged next to the
     * fixed client header.
     */
    suspend fun campusAlert(
        @Header("Authorization") access_token: String,
        @Header("employeeId") empId: String,
        @Header("client_id") clientId: String
    ): CampusAlertBean

    /**
     * Takes the same three per-call headers as campusAlert and returns the parsed count model. Any
     * non-2xx reply throws HttpException, so a caller that shows this count must catch the
     * exception or it propagates.
     */
    @GET("/mobile-ext/learner/emaildetails")
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache",
        "HubbleServiceClientId:MOBILECLIENT",
        "Cache-Control: no-cache"
    )
    suspend fun unreadEmailCount(
        @Header("Authorization") access_token: String,
        @Header("employeeId") empId: String,
        @Header("client_id") clientId: String
    ): EmailCountBean

    /**
     * The rating value goes in the query string, and the POST carries no body. Because the return
     * type is Response<Unit?>, a non-2xx status does not throw; callers read code() or
     * isSuccessful to learn whether the request succeeded.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasEntryId}/rating.json")
    suspend fun discussionRateEntryCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("rating") rating: String
    ): Response<Unit?>

    /**
     * Group counterpart of discussionRateEntryCanvas, with the same rating query and status-only
     * result. The first two path segments come from a group and its topic instead of a course.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasEntryId}/rating.json")
    suspend fun groupDiscussionRateEntryCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("rating") rating: String
    ): Response<Unit?>

    /**
     * Sends a DELETE on an entry's read resource, the inverse verb of the PUT in
     * discussionEntryReadCanvas, with forced_read_state written as true or false.
     * discussionThreadNonForcedUnReadCanvas targets the same URL without that parameter.
     */
    @DELETE("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasEntryId}/read")
    suspend fun discussionThreadUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>

    /**
     * Lists the groups visible to the token's owner. selfGroupForFPRandomization and courseGroup
     * below parse their replies into the same CanvasSelfGroupBean, so that model must fit all
     * three lists.
     */
    @GET("/api/v1/users/self/groups")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun selfGroup(
        @Header("Authorization") bearerToken: String
    ): CanvasSelfGroupBean

    /**
     * Same request as selfGroup, but context_type=Course is part of the path template, so callers
     * cannot change or drop this filter. Use selfGroup for the unfiltered list.
     */
    @GET("/api/v1/users/self/groups?context_type=Course")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun selfGroupForFPRandomization(
        @Header("Authorization") bearerToken: String
    ): CanvasSelfGroupBean

    /**
     * courseId is path-encoded, so it must be a plain id value. The reply shares its model with
     * the user's own group lists.
     */
    @GET("/api/v1/courses/{courseId}/groups")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun courseGroup(
        @Header("Authorization") bearerToken: String,
        @Path("courseId") courseId: String
    ): CanvasSelfGroupBean


    /**
     * groupId is an Int, written into the path with toString. The fixed per_page=100 caps one
     * reply at that size and avatar_url is always requested; no page parameter is exposed, so each
     * call returns a single page.
     */
    @GET("/api/v1/groups/{groupId}/users?per_page=100&include[]=avatar_url")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun groupUsersList(
        @Header("Authorization") bearerToken: String,
        @Path("groupId") groupId: Int
    ): CanvasClassmatesBean

    /**
     * Posts a reply under an existing entry: threadId names the parent entry, and the text goes in
     * the message form field. createCanvasPostEntry below posts a top-level entry to the topic
     * instead.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasThreadId}/replies")
    suspend fun createCanvasPostReply(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasThreadId") threadId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem

    /**
     * Posts a top-level entry on a course topic, using the same form body as createCanvasPostReply
     * without the thread segment, and returns the single created item type.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries")
    suspend fun createCanvasPostEntry(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem


    /**
     * Group form of createCanvasPostReply. createGroupDiscussionCanvasPostReply below builds the
     * same URL and body from four values of the same kinds.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/groups/{groupId}/discussion_topics/{groupTopicId}/entries/{canvasThreadId}/replies")
    suspend fun createCanvasGroupPostReply(
        @Header("Authorization") bearerToken: String,
        @Path("groupId") groupId: String,
        @Path("groupTopicId") groupTopicId: String,
        @Path("canvasThreadId") threadId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem

    /**
     * Builds the same request as createGroupDiscussionCanvasPostEntry below: a POST to a group
     * topic's entries with one message field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/groups/{groupId}/discussion_topics/{groupTopicId}/entries")
    suspend fun createCanvasGroupPostEntry(
        @Header("Authorization") bearerToken: String,
        @Path("groupId") groupId: String,
        @Path("groupTopicId") groupTopicId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem

    /**
     * The placeholder names differ from createCanvasGroupPostEntry, but for the same arguments the
     * resolved URL and form body are identical.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries")
    suspend fun createGroupDiscussionCanvasPostEntry(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem

    /**
     * The argument named courseId fills the group segment and topicId fills the group topic
     * segment, so callers must pass group ids here despite the names.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasThreadId}/replies")
    suspend fun createGroupDiscussionCanvasPostReply(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("canvasGroupTopicId") topicId: String,
        @Path("canvasThreadId") threadId: String,
        @Field("message") bodyText: String
    ): DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem


    /**
     * Every value, including the message body, goes in the URL query string, because this POST has
     * no form body. Each list element adds its own key: recipients [5, 9] gives
     * recipients[]=5&recipients[]=9, and an empty attachment list adds no attachment_ids[] key at
     * all. Both booleans are written as true or false.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/conversations")
    suspend fun createMessageCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("context_code") courseId: String,
        @Query("subject") subject: String,
        @Query("body") bodyText: String,
        @Query("recipients[]") listOfRecipients: ArrayList<Int>,
        @Query("attachment_ids[]") listOfAttachmentsIds: ArrayList<Int>,
        @Query("bulk_message") bulkMessage: Boolean,
        @Query("group_conversation") groupConversation: Boolean
    ): ComposeMessageResponseBean

    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than from the
     * host root. All four values go in the query string; createCalendarTodoCanvas2 is the same
     * call without course_id.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v1/planner_notes")
    suspend fun createCalendarTodoCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("title") title: String,
        @Query("details") bodyText: String,
        @Query("todo_date") dateText: String,
        @Query("course_id") courseId: String
    ): CanvasCreateCalendarEventsBean

    /**
     * Same as createCalendarTodoCanvas but without course_id. createCalendarEventsCanvas1 below
     * sends an identical request.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v1/planner_notes")
    suspend fun createCalendarTodoCanvas2(
        @Header("Authorization") bearerToken: String,
        @Query("title") title: String,
        @Query("details") bodyText: String,
        @Query("todo_date") dateText: String
    ): CanvasCreateCalendarEventsBean

    /**
     * Posts to calendar_events rather than planner_notes. Each field is nested as
     * calendar_event[...] in the query string, and all_day is written as true or false. The start
     * and end strings are sent as given, so their format is up to the caller. The reply uses a
     * different model from the planner calls.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v1/calendar_events")
    suspend fun createCalendarEventsCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("calendar_event[context_code]") contextCode: String,
        @Query("calendar_event[title]") title: String,
        @Query("calendar_event[description]") bodyText: String,
        @Query("calendar_event[start_at]") startDateTxt: String,
        @Query("calendar_event[end_at]") endDateTxt: String,
        @Query("calendar_event[all_day]") allDay: Boolean,
        @Query("calendar_event[location_name]") locationTxt: String
    ):CanvasCalendarCreateEventBean

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v1/planner_notes")
    suspend fun createCalendarEventsCanvas1(
        @Header("Authorization") bearerToken: String,
        @Query("title") title: String,
        @Query("details") bodyText: String,
        @Query("todo_date") dateText: String
    ):CanvasCreateCalendarEventsBean

    /**
     * This overload sends a PUT to a planner note, while the nine-argument overload below sends a
     * PUT to a calendar event. Kotlin chooses between them by argument list, so their parameter
     * lists must stay distinct for calls to keep binding to the intended endpoint. A null courseId
     * leaves course_id out of the query.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("api/v1/planner_notes/{todoItemId}")
    suspend fun editCalendarEventsCanvas( @Header("Authorization") bearerToken: String,
                                          @Path("todoItemId") todoItemId: String,
                                          @Query("title") title: String,
                                          @Query("details") bodyText: String,
                                          @Query("todo_date") dateText: String,
                                          @Query("course_id") courseId: String?):CanvasCreateCalendarEventsBean

    /**
     * Builds exactly the same request as the planner-note overload of editCalendarEventsCanvas,
     * and also drops course_id when it is null.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("api/v1/planner_notes/{todoItemId}")
    suspend fun editCalendarEventsCanvas2( @Header("Authorization") bearerToken: String,
                                          @Path("todoItemId") todoItemId: String,
                                          @Query("title") title: String,
                                          @Query("details") bodyText: String,
                                          @Query("todo_date") dateText: String,
                                          @Query("course_id") courseId: String?):CanvasCreateCalendarEventsBean


    /**
     * Calendar-event overload of editCalendarEventsCanvas. eventItemId fills the path and the
     * fields go as calendar_event[...] query values. Unlike createCalendarEventsCanvas, it sends
     * no all_day value.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("api/v1/calendar_events/{eventItemId}")
    suspend fun editCalendarEventsCanvas( @Header("Authorization") bearerToken: String,
                                          @Path("eventItemId") eventItemId: String,
                                          @Query("calendar_event[context_code]") contextCode: String,
                                          @Query("calendar_event[title]") title: String,
                                          @Query("calendar_event[description]") bodyText: String,
                                          @Query("calendar_event[start_at]") startDateTxt: String,
                                          @Query("calendar_event[end_at]") endDateTxt: String,
                                          @Query("calendar_event[location_name]") locationTxt: String):CanvasCalendarCreateEventBean

    /**
     * Deletes a whole conversation by id and returns the parsed reply on success. A failed status
     * throws.
     */
    @DELETE("/api/v1/conversations/{conversationId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteConversationCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("conversationId") conversationId: String
    ): CanvasDeleteConversationResponse

    /**
     * Sends a DELETE for one planner note by id. The reply shares its model with
     * deleteCalendarEventCanvas.
     */
    @DELETE("/api/v1/planner_notes/{todoItemId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteCalendarTodoCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("todoItemId") todoItemId: String
    ): CalendarTodoDeleteResponse


    @DELETE("/api/v1/calendar_events/{eventItemId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteCalendarEventCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("eventItemId") todoItemId: String,
        @Query("cancel_reason") cancelReason: String
    ): CalendarTodoDeleteResponse

    /**
     * Adds a message to an existing conversation. Each non-null recipient id adds a recipients[]
     * key and nulls are skipped, so [3, null, 7] gives recipients[]=3&recipients[]=7.
     * attachment_ids[] is a single string and is sent even when empty.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/conversations/{canvasMessageId}/add_message")
    suspend fun replyMessageCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasMessageId") messageId: String,
        @Query("body") bodyText: String,
        @Query("recipients[]") listOfRecipients: ArrayList<Int?>,
        @Query("attachment_ids[]") listOfAttachmentsIds: String
    ): CanvasReplyMessageResponseBean

    /**
     * Removes a message from a conversation with a POST that carries a single remove[] query
     * value, so each call names one message.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/conversations/{conversationId}/remove_messages")
    suspend fun deleteMessageCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("conversationId") conversationId: String,
        @Query("remove[]") messageId: String
    ): CanvasDeleteConversationResponse


    /**
     * Despite the name, this sends a PUT to an existing topicId rather than a POST to the
     * collection. All six settings go in the query string, unlike createCanvasNewTopic, which
     * posts them as form fields.
     */
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun createDraftCanvasNewTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Query("title") titleTxt: String,
        @Query("message") bodyText: String,
        @Query("discussion_type") commentText: String,
        @Query("allow_rating") allowLiking: Boolean,
        @Query("require_initial_post") requireInitialPost: Boolean,
        @Query("published") published: Boolean
    ): CanvasNewDiscussionTopicBean

    /**
     * Sends a PUT on an existing course entry with the new text as the message form field, and
     * parses the reply into CanvasEditReplyResponseBean.
     */
    @FormUrlEncoded
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasThreadId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun createCanvasEditPostReply(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasThreadId") threadId: String,
        @Field("message") bodyText: String
    ): CanvasEditReplyResponseBean

    /**
     * Group form of createCanvasEditPostReply. The arguments named courseId and topicId fill the
     * group and group topic segments.
     */
    @FormUrlEncoded
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasThreadId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun createGroupDiscussionCanvasEditPostReply(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("canvasGroupTopicId") topicId: String,
        @Path("canvasThreadId") threadId: String,
        @Field("message") bodyText: String
    ): CanvasEditReplyResponseBean

    /**
     * Group form of createDraftCanvasNewTopic: a PUT to an existing group topic with the same six
     * query values.
     */
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun createDraftGroupDiscussionCanvasNewTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Query("title") titleTxt: String,
        @Query("message") bodyText: String,
        @Query("discussion_type") commentText: String,
        @Query("allow_rating") allowLiking: Boolean,
        @Query("require_initial_post") requireInitialPost: Boolean,
        @Query("published") published: Boolean
    ): CanvasNewDiscussionTopicBean

    /**
     * Creates a course topic with a form-encoded body. The booleans are written as true or false
     * form values, and discussion_type takes the argument named commentText.
     */
    @FormUrlEncoded
    @POST("/api/v1/courses/{canvasCourseId}/discussion_topics")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun createCanvasNewTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Field("title") titleTxt: String,
        @Field("message") bodyText: String,
        @Field("discussion_type") commentText: String,
        @Field("allow_rating") allowLiking: Boolean,
        @Field("require_initial_post") requireInitialPost: Boolean,
        @Field("published") published: Boolean
    ): CanvasNewDiscussionTopicBean

    /** New topic in a group (group post composer); same form fields as the course topic. */
    @FormUrlEncoded
    @POST("/api/v1/groups/{canvasGroupId}/discussion_topics")
    suspend fun createGroupDiscussionCanvasNewTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Field("title") titleTxt: String,
        @Field("message") bodyText: String,
        @Field("published") published: Boolean
    ): CanvasNewDiscussionTopicBean


    /**
     * Lists a course's users: one page of up to 100, with avatar_url included. It shares
     * CanvasClassmatesBean with groupUsersList, but here the id is a String.
     */
    @GET("/api/v1/courses/{courseId}/users?per_page=100&include[]=avatar_url")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun classmatesList(
        @Header("Authorization") bearerToken: String,
        @Path("courseId") courseId: String
    ): CanvasClassmatesBean

    /**
     * The fixed per_page=100 is kept and scope is appended after it, so scope x gives
     * ?per_page=100&scope=x.
     */
    @GET("/api/v1/conversations?per_page=100")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun messagesListCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("scope") scope: String
    ): MessagesListCanvasLMS

    /**
     * Authenticates with access_token in the query string instead of an Authorization header. Each
     * of the five arguments adds an include[] pair in declaration order, so their names only
     * document intent and any value can be passed in any slot.
     */
    @GET("/api/v1/courses")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun canvasCoursesList(
        @Query("access_token") accessToken: String,
        @Query("include[]") section: String,
        @Query("include[]") totalStudent: String,
        @Query("include[]") syllabusBody: String,
        @Query("include[]") totalScore: String,
        @Query("include[]") teacher: String
    ): CourseListBeanCanvasLMS

    /**
     * Uses the same query style as canvasCoursesList for one course: three include[] values, then
     * access_token. canvasSingleCourseDetail builds the identical request.
     */
    @GET("/api/v1/courses/{courseId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun canvasCourseDetails(
        @Path("courseId") courseId: String,
        @Query("include[]") totalStudent: String,
        @Query("include[]") syllabusBody: String,
        @Query("include[]") teacher: String,
        @Query("access_token") accessToken: String
    ): CanvasCourseDetailsBean

    /**
     * Looks a course up by SIS id. The literal sis_course_id: prefix is in the template and the
     * value is path-encoded after it, so "ABC 1" becomes sis_course_id:ABC%201.
     */
    @GET("/api/v1/courses/sis_course_id:{sisCourseId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun canvasSingleCourse(
        @Path("sisCourseId") sisCourseId: String,
        @Query("include[]") totalStudent: String,
        @Query("include[]") syllabusBody: String,
        @Query("include[]") teacher: String,
        @Query("access_token") accessToken: String
    ): CanvasCourseDetailsBean

    /**
     * Same URL, queries and model as canvasCourseDetails. The argument named sisCourseId is used
     * as a plain course id, without the sis_course_id: prefix.
     */
    @GET("/api/v1/courses/{courseId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun canvasSingleCourseDetail(
        @Path("courseId") sisCourseId: String,
        @Query("include[]") totalStudent: String,
        @Query("include[]") syllabusBody: String,
        @Query("include[]") teacher: String,
        @Query("access_token") accessToken: String
    ): CanvasCourseDetailsBean

    /**
     * Lists courses for the given user id, again authenticating with the access_token query rather
     * than a header.
     */
    @GET("/api/v1/users/{userId}/courses")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun canvasUserCourseDetail(
        @Path("userId") userId: String,
        @Query("access_token") accessToken: String
    ): CanvasUserCoursesListBean

    /**
     * Adds a single filter[] pair, taken from the argument named courseId, after per_page and
     * scope, narrowing the same conversation list that messagesListCanvas returns.
     */
    @GET("/api/v1/conversations?per_page=100")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun messagesListCanvasByCourse(
        @Header("Authorization") bearerToken: String,
        @Query("scope") scope: String,
        @Query("filter[]") courseId: String
    ): MessagesListCanvasLMS

    /**
     * Takes no parameters besides the Authorization header and returns only the unread count
     * model.
     */
    @GET("/api/v1/conversations/unread_count")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun unReadCountCanvas(
        @Header("Authorization") bearerToken: String
    ): UnReadCountCanvasMessagesResponseBean

    /**
     * Fetches one conversation by id and parses it into MessageDetailsResponseBean.
     */
    @GET("/api/v1/conversations/{canvasMessageId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun messageDetailsCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasMessageId") messageId: String
    ): MessageDetailsResponseBean


    /**
     * Returns one page of up to 50 assignments, fixed by the path. Because the method returns only
     * the model and not a Response, reply headers such as paging links cannot be read by the
     * caller.
     */
    @GET("/api/v1/courses/{canvasCourseId}/assignments?per_page=50")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun assignmentListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): AssignmentListCanvasLMS

    /**
     * assignmentId is an Int, written into the path by toString. An unknown assignment yields a
     * non-2xx status and therefore an HttpException.
     */
    @GET("/api/v1/courses/{canvasCourseId}/assignments/{assignmentId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun assignmentDetailCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("assignmentId") assignmentId: Int
    ): CanvasAssignmentBean

    /**
     * Lists a course's assignment groups, with no query parameters beyond the Authorization
     * header.
     */
    @GET("/api/v1/courses/{canvasCourseId}/assignment_groups")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun assignmentGroupCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): CanvasAssignmentGroupsBean

    /**
     * context and per_page are both passed as Strings, so the caller supplies the page size as
     * text, for example "50".
     */
    @GET("/api/v1/search/recipients")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun recipientsListCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("context") courseId: String,
        @Query("per_page") perPage: String
    ): CanvasFindRecipientsBean

    /**
     * Submits text through the query string of a POST: submission[body] carries the text and
     * submission[submission_type] its type. The fixed per_page=50 is sent in the same query.
     */
    @POST("/api/v1/courses/{canvasCourseId}/assignments/{canvasAssignmentId}/submissions?per_page=50")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun assignmentSubmit(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasAssignmentId") assignmentId: Int,
        @Query("submission[body]") submittedText: String,
        @Query("submission[submission_type]") submissionType: String
    ): CanvasSubmitAssignmentBean

    /**
     * Requests submissions filtered by one student id and one assignment id. Each Int becomes a
     * single array-style query key.
     */
    @GET("/api/v1/courses/{canvasCourseId}/students/submissions")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getSingleGrades(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("student_ids[]") student_id: Int,
        @Query("assignment_ids[]") assignment_id: Int
    ): CanvasGradedAssignmentListBean

    /**
     * Returns all submissions for one student, up to 100 per reply, in the same model as
     * getSingleGrades.
     */
    @GET("/api/v1/courses/{canvasCourseId}/students/submissions?per_page=100")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getAllGrades(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("student_ids[]") user_id: Int
    ): CanvasGradedAssignmentListBean

    /**
     * Reads the gradebook history feed instead of the submissions endpoint, but parses it into the
     * same CanvasGradedAssignmentListBean, so that model must fit both reply shapes.
     */
    @GET("/api/v1/courses/{canvasCourseId}/gradebook_history/feed?per_page=100")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getGradesForFaculty(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): CanvasGradedAssignmentListBean

    /**
     * return_to is query-encoded, so a full target URL containing its own & or = can be passed
     * unchanged without breaking the outer query.
     */
    @GET("/api/v1/login/session_token?")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun sessionUrl(
        @Header("Authorization") bearerToken: String,
        @Query("return_to") targetUrl: String
    ): CanvasSessionTokenBean

    /**
     * Asks for a launch URL for the external tool whose id is sent as ?id=, scoped to the course
     * in the path.
     */
    @GET("/api/v1/courses/{canvasCourseId}/external_tools/sessionless_launch")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun sessionLessUrl(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("id") toolId: String
    ): CanvasSessionLessUrlBean


    /**
     * total_scores is fixed in the template's query. The reply is parsed into
     * CanvasCurrentGradesBean rather than the course detail model used by the other single-course
     * calls.
     */
    @GET("/api/v1/courses/{canvasCourseId}/?include[]=total_scores")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getCurrentCourseGrade(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): CanvasCurrentGradesBean


    /**
     * quizId is an Int placed in the path under the course, so the course id and quiz id must
     * refer to the same course.
     */
    @GET("/api/v1/courses/{canvasCourseId}/quizzes/{canvasQuizId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getQuiz(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasQuizId") quizId: Int
    ): CanvasQuizBean


    /**
     * Both context code parameters share the key context_codes[]. The single userId value comes
     * first, then each non-null courseId entry, so userId u with courseIds [a, null, b] gives the
     * three codes u, a and b. all_events, undated, type and per_page follow, with the booleans
     * written as true or false.
     */
    @GET("/api/v1/calendar_events")
    @Headers("Content-Type: application/json")
    suspend fun calendarAssignmentsListCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("context_codes[]") userId: String,
        @Query("context_codes[]") courseId: List<String?>,
        @Query("all_events") allEvents: Boolean,
        @Query("undated") undated: Boolean,
        @Query("type") assignmentType: String,
        @Query("per_page") pageCount: String
    ): CanvasCalendarBean

    /**
     * Per-user event list with a single context code. The user id fills the path, and no undated
     * flag is sent.
     */
    @GET("/api/v1/users/{canvasUserId}/calendar_events")
    @Headers("Content-Type: application/json")
    suspend fun calendarEventsListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasUserId") userId: String,
        @Query("context_codes[]") courseId: String,
        @Query("all_events") allEvents: Boolean,
        @Query("type") eventType: String,
        @Query("per_page") pageCount: String
    ): CanvasCalendarBean

    /**
     * Lists planner notes with only a page size, parsed into the same CanvasCalendarBean as the
     * two event lists above, so one model covers all three replies.
     */
    @GET("/api/v1/planner_notes")
    @Headers("Content-Type: application/json")
    suspend fun calendarTodoListCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("per_page") pageCount: String
    ): CanvasCalendarBean

    /**
     * Returns up to 400 modules in one reply. The two include[] values are appended after the
     * fixed per_page, in argument order.
     */
    @GET("/api/v1/courses/{canvasCourseId}/modules?per_page=400")
    @Headers("Content-Type: application/json")
    suspend fun moduleListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("include[]") items: String,
        @Query("include[]") contentDetails: String
    ): CanvasModuleListResponseBean

    /**
     * Performs an OAuth 2.0 authorization-code exchange as a POST with every value, client secret
     * included, in the query string. Under that standard the code may be used only once, and
     * redirect_uri must match the one used when the code was obtained.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/login/oauth2/token")
    suspend fun canvasAccessTokenAPI(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code") authCode: String
    ): CanvasAccessTokenBean

    /**
     * Sends a DELETE on the same token endpoint, naming the token by the access_token query and
     * passing expire_sessions as a string. The status-only Response does not throw on an error
     * reply, so callers decide from code() how to continue.
     */
    @DELETE("/login/oauth2/token")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun performCanvasLogout(
        @Query("access_token") accessToken: String,
        @Query("expire_sessions") expireSessions: String
    ): Response<Unit?>

    /**
     * Sends a PUT on an entry's read resource with forced_read_state. It pairs with the DELETE in
     * discussionThreadUnReadCanvas on the identical URL.
     */
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasEntryId}/read")
    suspend fun discussionEntryReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>

    /**
     * Group form of discussionEntryReadCanvas, with the same forced_read_state query and
     * status-only result.
     */
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasEntryId}/read")
    suspend fun groupDiscussionEntryReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>

    /**
     * Sends a PUT on a course topic's read_all with no query. discussionAllEntriesForcedReadCanvas
     * below targets the same URL and only adds forced_read_state.
     */
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/read_all")
    suspend fun discussionAllEntriesReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String
    ): Response<Unit?>

    /**
     * Same URL as discussionAllEntriesReadCanvas, with the forced_read_state flag added.
     */
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/read_all")
    suspend fun discussionAllEntriesForcedReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>

    /**
     * Group read_all without a flag. The arguments named courseId and topicId fill the group and
     * group topic segments.
     */
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/read_all")
    suspend fun groupDiscussionAllEntriesReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("canvasGroupTopicId") topicId: String
    ): Response<Unit?>

    /**
     * Group read_all with forced_read_state, using the same segment mapping as
     * groupDiscussionAllEntriesReadCanvas.
     */
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/read_all")
    suspend fun groupDiscussionAllEntriesForcedReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("canvasGroupTopicId") topicId: String,
        @Query("forced_read_state") forcedEntry: Boolean,
    ): Response<Unit?>

    /**
     * Sends a DELETE on a course topic's read_all, the inverse verb of
     * discussionAllEntriesReadCanvas. A forced_read_state value is always sent, because the
     * parameter is a non-null Boolean.
     */
    @DELETE("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/read_all")
    suspend fun discussionAllEntriesUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>

    /**
     * Group form of discussionAllEntriesUnReadCanvas. courseId and topicId again carry the group
     * ids.
     */
    @DELETE("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/read_all")
    suspend fun groupDiscussionAllEntriesUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("canvasGroupTopicId") topicId: String,
        @Query("forced_read_state") forcedEntry: Boolean,
    ): Response<Unit?>

    /**
     * The page size is passed as a String, so "100" adds ?per_page=100. The result is the page
     * list for the course.
     */
    @GET("/api/v1/courses/{canvasCourseId}/pages")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun pagesListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("per_page") pageCount: String
    ): StudiesPagesCanvasBean


    /**
     * pagesUrl is encoded as one path segment, so a value containing a slash is sent as %2F rather
     * than as a nested path.
     */
    @GET("/api/v1/courses/{canvasCourseId}/pages/{pagesUrl}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun pagesContentCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("pagesUrl") pagesUrl: String
    ): CanvasPagesContentBean

    /**
     * Every query value is fixed: up to 400 modules filtered by search_term=week, with items and
     * content details included. Only the course id varies.
     */
    @GET("/api/v1/courses/{canvasCourseId}/modules?per_page=400&search_term=week&include[]=content_details&include[]=items")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun modulesForToDo(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): CanvasModuleListResponseBean

    /**
     * Sends a PUT on the conversation collection that applies the event value to the single id
     * given in conversation_ids[]. The argument named unRead supplies the event string.
     */
    @PUT("/api/v1/conversations")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun markAsUnreadCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("conversation_ids[]") conversationId: String,
        @Query("event") unRead: String
    ): CanvasMessagesMarkAsUnreadResponseBean

    /**
     * Sets the starred flag of one conversation through the conversation[starred] query, written
     * as true or false. It reuses the reply model of markAsUnreadCanvas.
     */
    @PUT("/api/v1/conversations/{conversationId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun markAsStarredCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("conversationId") conversationId: String,
        @Query("conversation[starred]") starred: Boolean
    ): CanvasMessagesMarkAsUnreadResponseBean


    /**
     * The four include[] values are appended in argument order, followed by per_page. Because only
     * the model is returned, reply paging headers cannot be read by the caller.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics")
    @Headers("Content-Type: application/json")
    suspend fun discussionTopicCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Query("include[]") allDates: String,
        @Query("include[]") sections: String,
        @Query("include[]") overrides: String,
        @Query("include[]") sectionsUserCount: String,
        @Query("per_page") pageCount: String
    ): DiscussionCanvasTopicBean


    /**
     * Sends the same GET as discussionThreadCanvasSingleTopic but parses the reply into
     * ModulesJsonResponse, so the caller chooses the model by choosing the method.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}")
    @Headers("Content-Type: application/json")
    suspend fun discussionModuleJsonCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String
    ): ModulesJsonResponse


    /**
     * Fetches the view sub-resource of a course topic into DiscussionThreadCanvasBean.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/view")
    @Headers("Content-Type: application/json")
    suspend fun discussionThreadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String
    ): DiscussionThreadCanvasBean


    /**
     * Same URL as discussionModuleJsonCanvas, with DiscussionSingleTopicResponseBean as the reply
     * model.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}")
    @Headers("Content-Type: application/json")
    suspend fun discussionThreadCanvasSingleTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String
    ): DiscussionSingleTopicResponseBean

    /**
     * The parameter order differs from the path: topicId comes before groupId. Since both are
     * Strings, a swapped call still compiles but requests a different resource.
     */
    @GET("/api/v1/groups/{groupId}/discussion_topics/{groupTopicId}/view")
    @Headers("Content-Type: application/json")
    suspend fun groupDiscussionThreadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("groupTopicId") topicId: String,
        @Path("groupId") groupId: String
    ): DiscussionThreadCanvasBean

    /**
     * Overload of groupDiscussionThreadUnReadCanvas without forced_read_state; the overload below
     * adds that flag. It sends a DELETE on a group entry's read resource and pairs with
     * groupDiscussionThreadReadCanvas.
     */
    @DELETE("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasEntryId}/read")
    suspend fun groupDiscussionThreadUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Path("canvasEntryId") entryId: String
    ): Response<Unit?>

    /**
     * Sends a PUT on a group entry's read resource without a forced flag, unlike
     * groupDiscussionEntryReadCanvas on the same URL.
     */
    @PUT("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasEntryId}/read")
    suspend fun groupDiscussionThreadReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Path("canvasEntryId") entryId: String
    ): Response<Unit?>

    /**
     * Course-level DELETE of an entry's read resource without forced_read_state, unlike
     * discussionThreadUnReadCanvas on the same URL.
     */
    @DELETE("/api/v1/courses/{canvasCourseId}/discussion_topics/{canvasTopicId}/entries/{canvasEntryId}/read")
    suspend fun discussionThreadNonForcedUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("canvasTopicId") topicId: String,
        @Path("canvasEntryId") entryId: String
    ): Response<Unit?>

    /**
     * Five-argument overload of groupDiscussionThreadUnReadCanvas. Passing a Boolean as the last
     * argument selects this overload, which adds forced_read_state.
     */
    @DELETE("/api/v1/groups/{canvasGroupId}/discussion_topics/{canvasGroupTopicId}/entries/{canvasEntryId}/read")
    suspend fun groupDiscussionThreadUnReadCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("canvasGroupTopicId") groupTopicId: String,
        @Path("canvasEntryId") entryId: String,
        @Query("forced_read_state") forcedEntry: Boolean
    ): Response<Unit?>


    /**
     * Reads the course's tabs list into CanvasDynamicCourseMenuBean.
     */
    @GET("/api/v1/courses/{canvasCourseId}/tabs")
    @Headers("Content-Type: application/json")
    suspend fun dynamicCourseMenuListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): CanvasDynamicCourseMenuBean

    /**
     * Deleting a topic returns a parsed model and throws on error, whereas the entry deletions
     * below return a status-only Response.
     */
    @DELETE("/api/v1/courses/{canvasCourseId}/discussion_topics/{topicId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteDiscussionCanvasTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("topicId") topicId: String
    ): CanvasDeleteDiscussionTopicBean

    /**
     * Entry deletion reports only the status, so callers check isSuccessful rather than catching
     * an exception.
     */
    @DELETE("/api/v1/courses/{canvasCourseId}/discussion_topics/{topicId}/entries/{entryId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteDiscussionCanvasEntry(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("topicId") topicId: String,
        @Path("entryId") entryId: String
    ): Response<Unit?>

    /**
     * Group form of deleteDiscussionCanvasEntry, with the same status-only result.
     */
    @DELETE("/api/v1/groups/{canvasGroupId}/discussion_topics/{groupTopicId}/entries/{entryId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteGroupDiscussionCanvasEntry(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") groupId: String,
        @Path("groupTopicId") groupTopicId: String,
        @Path("entryId") entryId: String
    ): Response<Unit?>

    /**
     * The argument named courseId carries the group id, and topicId carries the group topic id.
     */
    @DELETE("/api/v1/groups/{canvasGroupId}/discussion_topics/{groupTopicId}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun deleteGroupDiscussionCanvasTopic(
        @Header("Authorization") bearerToken: String,
        @Path("canvasGroupId") courseId: String,
        @Path("groupTopicId") topicId: String
    ): CanvasDeleteDiscussionTopicBean

    /**
     * The argument named courseId fills the user segment, so a user id must be passed here.
     */
    @GET("/api/v1/users/{canvasUserId}/history")
    @Headers("Content-Type: application/json")
    suspend fun userActivityListCanvas(
        @Header("Authorization") bearerToken: String,
        @Path("canvasUserId") courseId: String
    ): CanvasUserActivityBean

    /**
     * Fixed filters limit the reply to announcements, at most 25 per reply. announcementUnreadList
     * adds filter_by=unread on top.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics?only_announcements=true&per_page=25")
    @Headers("Content-Type: application/json")
    suspend fun announcementList(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): AnnouncementListLMSBean


    /**
     * Same as announcementList with filter_by=unread added, still capped at 25 per reply.
     */
    @GET("/api/v1/courses/{canvasCourseId}/discussion_topics?only_announcements=true&filter_by=unread&per_page=25")
    @Headers("Content-Type: application/json")
    suspend fun announcementUnreadList(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String
    ): AnnouncementListLMSBean

    /**
     * Sends a PUT on the topic's read resource with only_announcements=true fixed in the query,
     * and returns the status only.
     */
    @PUT("/api/v1/courses/{canvasCourseId}/discussion_topics/{announcementId}/read?only_announcements=true")
    suspend fun announcementReadStatus(
        @Header("Authorization") bearerToken: String,
        @Path("canvasCourseId") courseId: String,
        @Path("announcementId") topicId: String
    ): Response<Unit?>


    /**
     * Starts a file upload for a submission under the given course, assignment and user, with
     * filePath sent as a query value. The reply shares UploadFilesStepOneBean with
     * uploadFilesStepOneCanvas.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/courses/{courseId}/assignments/{canvasAssignmentId}/submissions/{userId}/files")
    suspend fun uploadAssignmentFile(
        @Header("Authorization") bearerToken: String,
        @Path("courseId") courseId: String,
        @Path("canvasAssignmentId") assignmentId: Int,
        @Path("userId") userId: Int,
        @Query("filePath") filePath: String
    ): UploadFilesStepOneBean


    /**
     * Starts an upload into the token owner's own files. The name, the size as a String and
     * parent_folder_path all go in the query string.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/users/self/files")
    suspend fun uploadFilesStepOneCanvas(
        @Header("Authorization") bearerToken: String,
        @Query("name") fileName: String,
        @Query("size") fileSize: String,
        @Query("parent_folder_path") filePath: String
    ): UploadFilesStepOneBean

    /**
     * Submits an already uploaded file id as submission[file_ids][] together with the submission
     * type, so it can only run after an earlier upload has produced that id.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/api/v1/courses/{courseId}/assignments/{canvasAssignmentId}/submissions?")
    suspend fun uploadAssignmentFileStepThree(
        @Header("Authorization") bearerToken: String,
        @Path("courseId") courseId: String,
        @Path("canvasAssignmentId") assignmentId: Int,
        @Query("submission[file_ids][]") uploadedId: Int,
        @Query("submission[submission_type]") submissionType: String
    ): AssignmentFileUploadBean
}
