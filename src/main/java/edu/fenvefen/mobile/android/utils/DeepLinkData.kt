/*
 * Serializable holder of string identifiers for a deep link, tagged with a DeepLinkType; every id
 * field starts null until a caller sets it.
 */
package edu.fenvefen.mobile.android.utils

import java.io.Serializable

class DeepLinkData(deepLinkType: DeepLinkType) : Serializable {
        var  longCourseId: String?=null
        var  canvasCourseId: String?=null
        var  discussionTopicsId: String?=null
        var  assignmentId: String?=null
        var  topicId: String?=null
        var  parentId: String?=null
        var  messageId: String?=null
        var  itemId: String?=null
        var  itemType: String?=null
        var  forumId: String?=null
        var  threadId: String?=null
        var  postReplyId: String?=null
        var  postedEmployeeRole: String?=null
        var  postedEmployeeId: String?=null
        var  forumTitle: String?=null
        var  forumDescription: String?=null
        var  courseType: String?=null

    /**
     * Set from the constructor argument in init, but nullable and writable, so it can later be
     * reassigned or cleared.
     */
    var deepLinkType: DeepLinkType? = null

    init {
        this.deepLinkType = deepLinkType
    }

}
