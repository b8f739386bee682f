/*
 * Builds the app's screen view models for ViewModelProvider from one apiInterface and the
 * application. create tests the requested class against each supported view model in a fixed order
 * and returns on the first match. Because the test is isAssignableFrom, a requested class that is
 * a supertype of a listed view model also matches, so the earliest such branch wins. Each returned
 * instance gets its own DataAccessRepository, and an unlisted class ends in an
 * IllegalArgumentException.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.fenvefen.mobile.android.api.APIInterface
import edu.fenvefen.mobile.android.repository.DataAccessRepository

class ViewModelFactory(val apiInterface: APIInterface, var application: Application) : ViewModelProvider.Factory {
    /**
     * For example, a request for AnnouncementsViewModelCanvasLMS fails the first six checks and
     * returns from the seventh; each as T cast follows a check that modelClass accepts that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            // A new repository is built on every call, so separately created view models never
            // share one, though all of them share apiInterface.
            return LoginViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(MenuViewModel::class.java)) {
            return MenuViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CampusNewsViewModel::class.java)) {
            return CampusNewsViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CourseListViewModel::class.java)) {
            return CourseListViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CourseAttributesViewModel::class.java)) {
            return CourseAttributesViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CanvasCourseListViewModel::class.java)) {
            return CanvasCourseListViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(AnnouncementsViewModelCanvasLMS::class.java)) {
            return AnnouncementsViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CanvasViewModel::class.java)) {
            return CanvasViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(DiscussionsViewModelCanvasLMS::class.java)) {
            return DiscussionsViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(AssignmentlistViewModelCanvasLMS::class.java)) {
            return AssignmentlistViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(StudiesViewModelCanvasLMS::class.java)) {
            return StudiesViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(MessageslistViewModelCanvasLMS::class.java)) {
            return MessageslistViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CalendarViewModelCanvasLMS::class.java)) {
            return CalendarViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CalendarViewModelCanvasLMS::class.java)) {
            return CalendarViewModelCanvasLMS(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(LogoutViewModel::class.java)) {
            return LogoutViewModel(DataAccessRepository(apiInterface), application) as T
        }
        if (modelClass.isAssignableFrom(CanvasUserActivityViewModel::class.java)) {
            return CanvasUserActivityViewModel(DataAccessRepository(apiInterface), application) as T
        }
        // Reached only when no listed view model is assignable to modelClass; the exception
        // propagates to whatever asked the provider for the view model.
        throw  IllegalArgumentException("Unknown name")
    }
}
