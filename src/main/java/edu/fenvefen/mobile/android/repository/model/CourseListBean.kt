package edu.fenvefen.mobile.android.repository.model

/**
 * Course enrolments from the mobile-feed. The current-courses call fills
 * currentCourseEnrollments and the previous-courses call fills courseEnrollments; both hold the
 * same item type. errorData is set instead when the feed fails.
 */
data class CourseListBean(
    var newCourseroomData: NewCourseroomData? = null,
    var errorData: ErrorData? = null,
) {
    data class NewCourseroomData(
        var currentCourseEnrollments: List<CurrentCourseEnrollment>? = null,
        var courseEnrollments: List<CurrentCourseEnrollment>? = null,
    ) {
        data class CurrentCourseEnrollment(
            var courseIdentifier: String? = null,
            var courseSection: CourseSection? = null,
        )
    }

    data class CourseSection(
        var section: String? = null,
        var startDate: String? = null,
        var course: Course? = null,
        var instructor: InstructorsBean.Instructor? = null,
    )

    /** courseModel is one of GuidedPath, GuidedPath2, FlexPath or FlexPath2. */
    data class Course(
        var title: String? = null,
        var catalogNumber: String? = null,
        var courseModel: String? = null,
    )
}
