/*
 * Maps a course to its short course id, returning "0" when that id is null; the companion holds a
 * shared instance to pass as a function.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.CustomCourseDetails

class ShortCourseIdExtractor : (CustomCourseDetails) -> String {
    companion object {
        val shortCourseIdMapper = ShortCourseIdExtractor()
    }

    override fun invoke(courseDetails: CustomCourseDetails): String {
        return courseDetails.shortCourseId ?: "0"
    }
}
