package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

// A list of calendar items and the item record that holds each calendar entry's fields.
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>() {
    data class CanvasCalendarBeanItem(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("todo_date")
        var todoDate: String? = null,
        @SerializedName("todo_context_name")
        var todoContextName: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("details")
        var details: String? = null,
        @SerializedName("submission_types")
        var submissionTypes: String? = null,
        @SerializedName("workflow_state")
        var workflowState: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("all_day")
        var allDay: Boolean? = null,
        @SerializedName("all_day_date")
        var allDayDate: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("assignment")
        var assignment: Assignment? = null,
        @SerializedName("html_url")
        var htmlUrl: String? = null,
        @SerializedName("context_code")
        var contextCode: String? = null,
        @SerializedName("context_name")
        var contextName: String? = null,
        @SerializedName("course_id")
        var courseId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("context_color")
        var contextColor: Any? = null,
        @SerializedName("end_at")
        var endAt: String? = null,
        @SerializedName("start_at")
        var startAt: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("location_address")
        var locationAddress: String? = null,
        @SerializedName("location_name")
        var locationName: String? = null,
        @SerializedName("important_dates")
        var importantDates: Boolean? = null
    )
}
