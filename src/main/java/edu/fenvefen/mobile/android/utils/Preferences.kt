package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.content.SharedPreferences
import edu.fenvefen.mobile.android.app.CapellaApplication

/**
 * The app's key/value store, kept in private SharedPreferences of the application context.
 * Typed keys (PreferenceKeys) are stored under their name; the in-app notification read flags are
 * stored under free string keys ("InappNotification<id>", "MARK_ALL_AS_READ", ...) in the same file.
 * Airship template texts live in a second file so that they can be cleared on their own.
 */
object Preferences {

    private const val PREFERENCES_NAME = "CapellaPreferences"
    private const val TEMPLATE_PREFERENCES_NAME = "CapellaTemplatePreferences"

    private val preferences: SharedPreferences
        get() = CapellaApplication.appContext!!.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val templatePreferences: SharedPreferences
        get() = CapellaApplication.appContext!!.getSharedPreferences(TEMPLATE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun addValue(key: PreferenceKeys, value: String?) {
        preferences.edit().putString(key.toString(), value).apply()
    }

    /** A key never written reads as "". */
    fun getValue(key: PreferenceKeys): String? {
        return preferences.getString(key.toString(), "")
    }

    fun addBoolean(key: PreferenceKeys, value: Boolean) {
        addBoolean(key.toString(), value)
    }

    fun addBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** A key never written reads as false. */
    fun getBoolean(key: PreferenceKeys): Boolean {
        return getBoolean(key.toString())
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun addInt(key: PreferenceKeys, value: Int) {
        preferences.edit().putInt(key.toString(), value).apply()
    }

    /** A key never written reads as 0. */
    fun getInt(key: PreferenceKeys): Int {
        return preferences.getInt(key.toString(), 0)
    }

    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** Every key stored in the main preferences; callers pick the "InappNotification" ones. */
    val allNotificationIds: Set<String>
        get() = HashSet(preferences.all.keys)

    fun isNotificationIdContains(key: String): Boolean {
        return preferences.contains(key)
    }

    fun setCurrentScreenId(screenId: String) {
        addValue(PreferenceKeys.CURRENT_SCREEN_ID, screenId)
    }

    /** The cached alert text of an Airship template; "" when the template was never fetched. */
    fun getTemplateValue(templateId: String): String {
        return templatePreferences.getString(templateId, "") ?: ""
    }

    fun setTemplateValue(templateId: String, value: String) {
        templatePreferences.edit().putString(templateId, value).apply()
    }

    fun clearTemplateSharePreference() {
        templatePreferences.edit().clear().apply()
    }
}
