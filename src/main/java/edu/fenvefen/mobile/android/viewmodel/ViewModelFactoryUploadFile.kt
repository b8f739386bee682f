/*
 * Creates the UploadFileViewModel for the provider, handing it a new
 * DataAccessRepositoryUploadFile over the file-upload apiInterface together with the application.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.APIInterfaceFileUpload
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryUploadFile

class ViewModelFactoryUploadFile(val apiInterface: APIInterfaceFileUpload,var application: Application): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UploadFileViewModel::class.java)) {
            return UploadFileViewModel(DataAccessRepositoryUploadFile(apiInterface), application) as T
        }
        // Any class that UploadFileViewModel is not assignable to gets this exception instead of a
        // view model.
        throw  IllegalArgumentException("Unknown name")
    }
}
