package edu.fenvefen.mobile.android.repository.model

/**
 * Instructors per course: instructorsData maps each course identifier to its instructors.
 * errorData is set instead when none is found.
 */
data class InstructorsBean(
    var instructorsData: HashMap<String, List<Instructor>>? = null,
    var errorData: ErrorData? = null,
) {
    data class Instructor(
        var employeeId: String? = null,
        var fullName: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var emailAddress: String? = null,
    )
}
