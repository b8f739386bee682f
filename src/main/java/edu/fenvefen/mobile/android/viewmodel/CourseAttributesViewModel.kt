package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import edu.fenvefen.mobile.android.repository.DataAccessRepository

/**
 * View model for course attributes, held by the deep-link router. Nothing in the app calls a
 * method on it yet, so it only carries the repository like the other view models.
 */
class CourseAttributesViewModel(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application)
