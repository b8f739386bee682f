/*
 * Declares a single call that marks a discussion message as read or unread.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.repository.model.UpdateReadStatusBean
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterfaceUpdateReadStatus {


    /**
     * The action is fixed in the path's query string, and Retrofit appends token,
     * courseidentifier, isread, messageid and authType after it. isread is sent as the text true
     * or false.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/mobile-feed/json/discussions.feed?action=setmessagereadstatus")
    suspend fun updateReadStatus(@Query("token") token: String,
                         @Query("courseidentifier")courseidentifier:String,
                         @Query("isread")isread:Boolean,
                         @Query("messageid")messageid:String,
                         @Query("authType")authType:String
    ):UpdateReadStatusBean

}
