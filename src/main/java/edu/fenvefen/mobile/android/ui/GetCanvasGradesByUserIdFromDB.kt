package edu.fenvefen.mobile.android.ui

/**
 * Receives the stored read states of the submissions on the faculty grades screen and shows the
 * submitted items with them.
 */
typealias GetCanvasGradesByUserIdFromDB = GradedAssignmentsResourceObserver
