package edu.fenvefen.mobile.android.utils

import android.util.Log

/** Logs this text as an error message together with [throwable] (e.g. `"Kill Timeout check failed ".logException(it)`). */
fun String.logException(throwable: Throwable) {
    Log.e("Capella", this, throwable)
}
