package edu.fenvefen.mobile.android.repository.model

/**
 * A course read with its total scores: the first enrollment carries the signed-in user's
 * current score and grade.
 */
data class CanvasCurrentGradesBean(
    var enrollments: List<Enrollment> = ArrayList(),
)
