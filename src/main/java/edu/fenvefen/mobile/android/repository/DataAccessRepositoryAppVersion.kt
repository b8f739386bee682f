/*
 * Wraps the app-version update interface so that callers get its reply as a plain String from
 * suspend functions.
 */
package edu.fenvefen.mobile.android.repository

import edu.fenvefen.mobile.android.api.APIInterfaceAppverionUpdate

class DataAccessRepositoryAppVersion(var apiInterface: APIInterfaceAppverionUpdate) {
    suspend fun getAppVersionUpdateAPI():String{
        return apiInterface.appUpdateVersion()
    }

    /**
     * This differs from the method above only in which interface method it calls, and the string
     * comes back unparsed.
     */
    suspend fun getAppVersionUpdateAPIProd():String{
        return apiInterface.appUpdateVersionProd()
    }
}
