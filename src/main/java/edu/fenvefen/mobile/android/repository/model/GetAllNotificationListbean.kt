/*
 * Describes the JSON shape of a notification list response as nested Kotlin data classes that Gson
 * fills by matching @SerializedName keys. The root holds an optional list of events. Each event
 * carries flat identifiers plus an optional request object, and that object nests item details and
 * display names. All fields but MyId are nullable vars, so keys absent from the JSON leave null,
 * and callers can assign values after parsing, such as the read marker and alert text that sit
 * beside the mapped fields.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Root object. A response without an events key leaves events as null rather than an empty list,
 * so readers must handle both.
 */
data class GetAllNotificationListbean(
    @SerializedName("events"                ) var events                : List<Event>? = null
) {
    /**
     * One notification entry. MyId, employeeId, IsRead and templateAlertMessage have no
     * SerializedName, so any JSON key they match is the property name as the Gson instance's
     * naming policy maps it. IsRead defaults to the string Unread only when an Event is built
     * through this constructor. The eventTypeId, eventSourceId, longCourseId and eventDateTime
     * fields also appear inside eventRequest, and nothing here keeps the two copies in step.
     */
    data class Event (
        var MyId                    : Long,
        @SerializedName("notificationId"        ) var notificationId        : Long?    = null,
        @SerializedName("eventDateTime"         ) var eventDateTime         : String?           = null,
        @SerializedName("eventTypeId"           ) var eventTypeId           : String?           = null,
        @SerializedName("eventSourceId"         ) var eventSourceId         : String?           = null,
        @SerializedName("longCourseId"          ) var longCourseId          : String?           = null,
        @SerializedName("tag"                   ) var tag                   : String?           = null,
        @SerializedName("status"                ) var status                : String?           = null,
        @SerializedName("templateId"            ) var templateId            : String?           = null,
        @SerializedName("categoryId"            ) var categoryId            : String?           = null,
        @SerializedName("eventRequest"          ) var eventRequest          : EventRequest?     = null,
        var employeeId: String? = null,
        var IsRead: String? = "Unread",
        var templateAlertMessage: String? = null
    ) {
        /**
         * Nested request data for the event. Its employeeId is mapped from the JSON key
         * employeeId, unlike the unannotated employeeId on the enclosing Event. Both detail
         * objects stay null when their keys are missing.
         */
        data class EventRequest (
            @SerializedName("employeeId"            ) var employeeId           : String?           = null,
            @SerializedName("eventGuId"             ) var eventGuId            : String?           = null,
            @SerializedName("eventTypeId"           ) var eventTypeId          : String?           = null,
            @SerializedName("eventSourceId"         ) var eventSourceId        : String?           = null,
            @SerializedName("longCourseId"          ) var longCourseId         : String?           = null,
            @SerializedName("eventDateTime"         ) var eventDateTime        : String?           = null,
            @SerializedName("notificationData"      ) var notificationData     : NotificationData? = null,
            @SerializedName("mobileAppData"         ) var mobileAppData        : MobileAppData?    = null
        ) {
            /**
             * Display names tied to the notification. The snake_case JSON keys faculty_name,
             * student_name and poster_name map to camelCase properties. value is kept as a plain
             * string with no parsing.
             */
            data class MobileAppData (
                @SerializedName("faculty_name"          ) var facultyName          : String?    = null,
                @SerializedName("student_name"          ) var studentName            : String?    = null,
                @SerializedName("poster_name"           ) var posterName           : String?    = null,
                @SerializedName("value"                 ) var value                : String?    = null
            )

            /**
             * Context for the item the notification points at. Every key is snake_case except
             * courseStartDate and courseEndDate. course_catalog maps to canvasCourseCatlog and
             * discussion_topics_id maps to discussionTopicId, so searching for the JSON key will
             * not find the property name. Dates and ids all stay strings, so any date or number
             * handling is left to callers.
             */
            data class NotificationData(
                @SerializedName("course_id"             ) var courseId             : String?    = null,
                @SerializedName("long_course_id"        ) var longCourseId          : String?    = null,
                @SerializedName("courseStartDate"       ) var courseStartDate          : String?    = null,
                @SerializedName("courseEndDate"         ) var courseEndDate          : String?    = null,
                @SerializedName("item_type"             ) var itemType             : String?    = null,
                @SerializedName("item_id"               ) var itemId               : String?    = null,
                @SerializedName("item_name"             ) var itemName             : String?    = null,
                @SerializedName("forum_id"              ) var forumId              : String?    = null,
                @SerializedName("thread_id"             ) var threadId             : String?    = null,
                @SerializedName("reply_id"              ) var replyId              : String?    = null,
                @SerializedName("posted_employee_id"    ) var postedEmployeeId     : String?    = null,
                @SerializedName("employee_role"         ) var employeeRole         : String?    = null,
                @SerializedName("forum_description"     ) var forumDescription     : String?    = null,
                @SerializedName("forum_title"           ) var forumTitle           : String?    = null,
                @SerializedName("thread_poster_name"   ) var threadPosterName      : String?    = null,
                @SerializedName("canvas_course_id"      ) var canvasCourseId       : String?    = null,
                @SerializedName("course_catalog"        ) var canvasCourseCatlog   : String?    = null,
                @SerializedName("discussion_topics_id"  ) var discussionTopicId    : String?    = null,
                @SerializedName("message_id"            ) var messageId            : String?    = null,
                @SerializedName("topic_id"              ) var topicId              : String?    = null,
                @SerializedName("topic_title"           ) var topicTitle           : String?    = null,
                @SerializedName("parent_id"             ) var parentId             : String?    = null
            )
        }
    }

}
