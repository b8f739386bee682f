package com.mindorks.framework.mvvm.utils

import edu.fenvefen.mobile.android.utils.Status

/**
 * The state of a load handed from the view models to the screens: LOADING, then SUCCESS with
 * [data] or ERROR with [message].
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(status = Status.SUCCESS, data = data, message = null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(status = Status.ERROR, data = data, message = message)

        fun <T> loading(data: T?): Resource<T> = Resource(status = Status.LOADING, data = data, message = null)
    }
}
