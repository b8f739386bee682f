package edu.fenvefen.mobile.android.repository.model

/** One course page opened for display. */
data class StudiesResponseItemBodyBean(
    var title: String? = null,
    var htmlUrl: String? = null,
)
