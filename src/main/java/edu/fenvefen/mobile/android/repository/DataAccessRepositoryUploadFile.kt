/*
 * Forwards the second upload step to the interface in one of two forms: a multipart file part sent
 * to an upload URL the caller gives, or a plain file path sent with two tokens.
 */
package edu.fenvefen.mobile.android.repository

import edu.fenvefen.mobile.android.api.APIInterfaceFileUpload
import edu.fenvefen.mobile.android.repository.model.UploadFilesStepTwoBean

import okhttp3.MultipartBody

class DataAccessRepositoryUploadFile(var apiInterface: APIInterfaceFileUpload) {

    suspend fun uploadFileStepTwoCanvasAPI(
        uploadUrl: String,
        filePath: MultipartBody.Part,
    ): UploadFilesStepTwoBean {
        return apiInterface.uploadFilesStepTwoCanvas(
            uploadUrl,
            filePath
        )
    }

    suspend fun uploadFilesAssignmentStepTwo(
        token: String,
        uploadToken: String,
        filePath: String
    ): UploadFilesStepTwoBean {
        // Here the file is named by a path string instead of being sent as a part, yet both
        // methods yield the same bean type.
        return apiInterface.uploadFilesAssignmentStepTwo(token, uploadToken, filePath)
    }
}
