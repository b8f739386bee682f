/*
 * Kinds of deep link; four have a Canvas_ counterpart, Assessments does not.
 */
package edu.fenvefen.mobile.android.utils

enum class DeepLinkType {
     Announcements,
     Canvas_Announcements,
     Assessments,
     Grades,
     Canvas_Grades,
     Messages,
     Canvas_Messages,
     Discussions,
     Canvas_Discussions
}
