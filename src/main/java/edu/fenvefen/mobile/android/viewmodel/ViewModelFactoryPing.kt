/*
 * Supplies PingSSOViewModel instances, each given a new DataAccessRepositoryPing around the stored
 * apiInterface plus the application.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.APIInterfacePing
import edu.fenvefen.mobile.android.repository.DataAccessRepositoryPing

class ViewModelFactoryPing(val apiInterface: APIInterfacePing,var application: Application): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PingSSOViewModel::class.java)) {
            return PingSSOViewModel(DataAccessRepositoryPing(apiInterface), application) as T
        }
        // Requests for any class that PingSSOViewModel cannot be assigned to end in this
        // exception.
        throw  IllegalArgumentException("Unknown name")
    }
}
