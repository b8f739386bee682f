package edu.fenvefen.mobile.android.repository.model

/** An in-app notification as the notification list pages them. */
typealias InappNotifications = GetAllNotificationListbean.Event
