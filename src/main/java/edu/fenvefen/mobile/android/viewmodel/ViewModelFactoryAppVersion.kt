/*
 * Supplies the provider with AppVersionUpdateViewModel instances, each wrapping a new
 * DataAccessRepositoryAppVersion over the given apiInterface and receiving the application.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.APIInterfaceAppverionUpdate
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryAppVersion

class ViewModelFactoryAppVersion(val apiInterface: APIInterfaceAppverionUpdate, var application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AppVersionUpdateViewModel::class.java)) {
            return AppVersionUpdateViewModel(DataAccessRepositoryAppVersion(apiInterface), application) as T
        }
        // Any other requested class, unless it is a supertype of AppVersionUpdateViewModel, is
        // rejected with this exception.
        throw  IllegalArgumentException("Unknown name")
    }

}
