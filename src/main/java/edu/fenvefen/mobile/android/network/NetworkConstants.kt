package edu.fenvefen.mobile.android.network

/**
 * Server settings of the network clients: request field names and values of the sign-in flows,
 * web pages the app links out to, and the one switch that points every client at other servers.
 */
object NetworkConstants {

    /**
     * The base URL [url] of a Retrofit/OkHttp client, or, when the system property
     * "capella.server" is set (e.g. "http://127.0.0.1:8080", the stand-in servers of the tests),
     * that server with the path of [url] kept ("https://m2.school.example/mobile-feed/json/" then
     * gives "http://127.0.0.1:8080/mobile-feed/json/"). A URL taken from the property always ends
     * with "/", as Retrofit requires of base URLs with a path.
     */
    fun baseUrl(url: String): String {
        val server = System.getProperty("capella.server")
        if (server.isNullOrBlank()) {
            return url
        }
        val schemeEnd = url.indexOf("://")
        val hostStart = if (schemeEnd < 0) 0 else schemeEnd + 3
        val pathStart = url.indexOf('/', hostStart)
        var path = if (pathStart < 0) "/" else url.substring(pathStart)
        if (!path.endsWith("/")) {
            path += "/"
        }
        return server.trim().trimEnd('/') + path
    }

    // ---- mobile-feed sign-in ----

    /** Base of the mobile-feed JSON services that the background re-login calls by relative path. */
    val PINGSSO_REFRESH_TOKEN: String
        get() = baseUrl("https://m2.school.example/mobile-feed/json/")

    /** The authType form field of the mobile-feed calls (sign-in through Ping SSO). */
    var PING_SSO: String? = "PING_SSO"

    // ---- Ping SSO authentication flow ----
    const val RESPONSE_TYPE = "code"
    const val RESPONSE_MODE = "pi.flow"
    const val PING_SCOPE = "openid profile"
    const val PING_ACTION = "checkUsernamePassword"
    const val GRANT_TYPE_AUTHORIZATION = "authorization_code"
    /** JSON field names of the checkUsernamePassword body. */
    const val USER_NAME = "username"
    const val PASSWORD = "password"

    // ---- intent extras ----
    const val EMP_ID = "EMP_ID"
    const val PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL"
    const val IS_NOTIFICATION = "IS_NOTIFICATION"
    const val IS_NOTIFICATION_DISCUSSION_CANVAS = "IS_NOTIFICATION_DISCUSSION_CANVAS"

    // ---- web pages the app links out to ----
    const val CAPELLA_CAMPUS = "https://campus.university.example/"
    const val ACADEMIC_ADVISING = "https://campus.university.example/academic-advising"
    const val TECHNICAL_SUPPORT = "https://campus.university.example/technical-support"
    const val EDIT_EMAIL_ON_CAMPUS = "https://campus.university.example/profile/email"
    const val VIEW_EDIT_PROFILE_ON_CAMPUS = "https://campus.university.example/profile"
}
