/*
 * Forwards a read-state change for one message in a course to the interface, passing token, course
 * id, read flag, message id and auth type unchanged and in that order.
 */
package edu.fenvefen.mobile.android.repository

import edu.fenvefen.mobile.android.api.APIInterfaceUpdateReadStatus
import edu.fenvefen.mobile.android.repository.model.UpdateReadStatusBean

class DataAccessRepositoryUpdateReadStatus(var apiInterface: APIInterfaceUpdateReadStatus) {

    suspend fun updateReadStatusAPI(
        token: String,
        courseId: String,
        isRead: Boolean,
        messageid: String,
        authType: String
    ):
            UpdateReadStatusBean {
        return apiInterface.updateReadStatus(token, courseId, isRead, messageid, authType)
    }
}
