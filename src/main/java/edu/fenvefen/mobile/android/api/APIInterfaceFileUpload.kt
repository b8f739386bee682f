/*
 * Retrofit declarations for the second step of a file upload: both post to the same /files path
 * and parse the reply into UploadFilesStepTwoBean.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.repository.model.UploadFilesStepTwoBean
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface APIInterfaceFileUpload {


    /**
     * The file path is sent as a query value, not a body. The Authorization header carries the
     * bearer string exactly as given, so callers must include any scheme prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("/files")
    suspend fun uploadFilesAssignmentStepTwo(
        @Header("Authorization") bearerToken: String,
        @Query("token") accessToken: String,
        @Query("file")filePath:String
    ):UploadFilesStepTwoBean



    /**
     * Multipart form where the caller builds the MultipartBody.Part; the token query value reuses
     * the uploadUrl argument.
     */
    @Multipart
    @POST("/files")
    suspend fun uploadFilesStepTwoCanvas(
        @Query("token") uploadUrl: String, @Part filePath: MultipartBody.Part
    ):UploadFilesStepTwoBean
}
