package edu.fenvefen.mobile.android.repository.model

/**
 * Learner profile from the mobile-feed. An unknown learner comes back with errorData and no
 * profile. The whole bean is also cached as its toString() text.
 */
data class LearnerInformationBean(
    var authData: LoginResponse.AuthData? = null,
    var profileLearnerData: ProfileLearnerData? = null,
    var errorData: ErrorData? = null,
) {
    data class ProfileLearnerData(
        var profile: Profile? = null,
        var demographicInfo: DemographicInfoData? = null,
    )

    data class Profile(
        var employeeId: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var city: String? = null,
        var state: String? = null,
        var emailAddress: String? = null,
        var aboutMe: String? = null,
    )

    /** The feed nests the demographic block twice under the same name. */
    data class DemographicInfoData(
        var demographicInfo: DemographicInfo? = null,
    )

    data class DemographicInfo(
        var emailAddress: List<EmailAddress?>? = null,
    )

    /** type "Learner" marks the learner's own address. */
    data class EmailAddress(
        var type: String? = null,
        var address: String? = null,
    )
}
