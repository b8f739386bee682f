/*
 * Creates UpdateReadStatusViewModel instances for the provider, each with its own
 * DataAccessRepositoryUpdateReadStatus built on the shared apiInterface, along with the
 * application.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.APIInterfaceUpdateReadStatus
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryUpdateReadStatus

class ViewModelFactoryUpdateReadStatus(val apiInterface: APIInterfaceUpdateReadStatus, var application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UpdateReadStatusViewModel::class.java)) {
            return UpdateReadStatusViewModel(DataAccessRepositoryUpdateReadStatus(apiInterface), application) as T
        }
        // A requested class that is neither UpdateReadStatusViewModel nor one of its supertypes
        // fails here with IllegalArgumentException.
        throw  IllegalArgumentException("Unknown name")
    }
}
