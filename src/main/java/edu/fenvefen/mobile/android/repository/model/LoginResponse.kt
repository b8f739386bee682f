package edu.fenvefen.mobile.android.repository.model

/**
 * Answer of the mobile-feed login and refresh calls. A successful sign-in carries authData; a
 * refused one carries errorData instead (a null errorData is read as success).
 */
data class LoginResponse(
    var authData: AuthData? = null,
    var errorData: ErrorData? = null,
) {
    data class AuthData(
        var token: String? = null,
        var refreshToken: String? = null,
        var employeeId: EmployeeId? = null,
    )

    /** The employee id comes wrapped in an object; value holds the id itself. */
    data class EmployeeId(
        var value: String? = null,
    )
}
