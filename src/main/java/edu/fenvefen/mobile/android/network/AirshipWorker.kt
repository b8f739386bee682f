/*
 * Looks up an employee's named-user record through GetNamedUserService and reduces the JSON reply
 * to either a tag array or an error message for the caller's completion. Every branch calls
 * completion with exactly one non-null argument.
 */
package edu.fenvefen.mobile.android.network

import android.app.Application
import android.content.Context
import org.json.JSONObject
import unnamed.GetNamedUserService

object AirshipWorker {
    fun getTags(
        application: Application,
        context: Context,
        employeeId: String,
        completion: (Array<String>?, String?) -> Unit
    ) {
        val getNamedUserService = GetNamedUserService()
        getNamedUserService.getNamedUserDetails(
            application,
            context,
            employeeId
        ) { result, error ->
            if (error != null) {
                completion(null, error)
            } else if (result != null) {
                val response = result
                // Read the named user from the response
                val namedUser = response["named_user"] as? JSONObject
                // Checks run in a fixed order: service error, missing result, missing named_user,
                // new user, missing tags or user_pref, empty tag list.
                if (namedUser != null) {
                    // Check if the user is new
                    val created = namedUser["created"]
                    val lastModified = namedUser["last_modified"]
                    // Equal creation and last-modified values mark a record unchanged since
                    // creation, so its tags are skipped and only new_user is reported.
                    if (created == lastModified) {
                        completion(arrayOf("new_user"), null)
                    } else {
                        // Get available tags
                        val tagGroups = namedUser["tags"] as? JSONObject
                        if (tagGroups != null) {
                            // The has check keeps a missing user_pref key from reaching
                            // getJSONArray, which would throw.
                            val userPrefArray = if (tagGroups.has("user_pref")) {
                                tagGroups.getJSONArray("user_pref")
                            } else {
                                null
                            }

                            if (userPrefArray != null) {
                                val tags = Array(userPrefArray.length()) { i ->
                                    userPrefArray.getString(i)
                                }
                                // An empty user_pref array counts as an error, not as an empty
                                // success.
                                if (tags.isEmpty()) {
                                    completion(null, "No tags available.")
                                } else {
                                    completion(tags, null)
                                }
                            } else {
                                completion(null, "No tag groups available.")
                            }
                        } else {
                            // A missing tags object gives the same message as a missing user_pref
                            // array, so the caller cannot tell the two apart.
                            completion(null, "No tag groups available.")
                        }
                    }
                } else {
                    completion(null, "Named user not available.")
                }
            } else {
                // Reached when the service returns neither a result nor an error.
                completion(null, "An unknown error!")
            }
        }
    }
}
