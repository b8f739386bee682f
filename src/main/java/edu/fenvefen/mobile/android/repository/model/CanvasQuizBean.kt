/*
 * Holds a quiz record that Gson fills from JSON, with each snake_case key mapped to a camelCase
 * property.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is missing leaves its property null rather
 * than zero.
 */
data class CanvasQuizBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("mobile_url")
    var mobileUrl: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("allowed_attempts")
    var allowedAttempts: Int? = null,
    @SerializedName("time_limit")
    var timeLimit: Int? = null,
    @SerializedName("question_count")
    var questionCount: Int? = null,
)
