/*
 * Holds the parsed form of a JSON response describing a push message template, with Gson filling
 * each property from the key named in its @SerializedName annotation. The outer bean carries an ok
 * flag and one template. The template nests its variables and a push payload split into
 * notification, in-app and options parts, each with alert text, an open action and course extras.
 * Every property is a nullable var defaulting to null, so keys missing from the JSON stay null and
 * callers must null-check at each level.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use before it sets the fields by reflection.
 */
data class AirshipTemplatesBean(

	@SerializedName("ok")
	var ok: Boolean? = null,

	@SerializedName("template")
	var template: Template? = null
) {
	/**
	 * createdAt, modifiedAt and lastUsed stay raw strings, and no date parsing happens here.
	 */
	data class Template(

		@SerializedName("id")
		var id: String? = null,

		@SerializedName("name")
		var name: String? = null,

		@SerializedName("description")
		var description: String? = null,

		@SerializedName("variables")
		var variables: List<Variable>? = null,

		@SerializedName("created_at")
		var createdAt: String? = null,

		@SerializedName("modified_at")
		var modifiedAt: String? = null,

		@SerializedName("push")
		var push: Push? = null,

		@SerializedName("last_used")
		var lastUsed: String? = null
	) {
		/**
		 * Each variable pairs a key with a default value as text; nothing here substitutes
		 * variables into the alert strings.
		 */
		data class Variable(

			@SerializedName("key")
			var key: String? = null,

			@SerializedName("name")
			var name: String? = null,

			@SerializedName("description")
			var description: String? = null,

			@SerializedName("default_value")
			var defaultValue: String? = null
		)

		data class Push(

			@SerializedName("notification")
			var notification: Notification? = null,

			@SerializedName("in_app")
			var inApp: InApp? = null,

			@SerializedName("options")
			var options: Options? = null
		) {
			/**
			 * Ios and Android have the same shape but are separate types, so a value of one cannot
			 * be assigned to the other.
			 */
			data class Notification(

				@SerializedName("ios")
				var ios: Ios? = null,

				@SerializedName("android")
				var android: Android? = null
			) {
				data class Ios(

					@SerializedName("template")
					var template: Template? = null,

					@SerializedName("actions")
					var actions: Actions? = null,

					@SerializedName("extra")
					var extra: Extra? = null
				) {
					data class Template(

						@SerializedName("fields")
						var fields: Fields? = null
					) {
						data class Fields(

							@SerializedName("alert")
							var alert: String? = null
						)
					}

					data class Actions(

						@SerializedName("open")
						var open: Open? = null
					) {
						data class Open(

							@SerializedName("type")
							var type: String? = null,

							@SerializedName("content")
							var content: String? = null
						)
					}

					/**
					 * Here the course ids sit directly on each platform's extra, whereas in-app
					 * extras split them by platform one level deeper.
					 */
					data class Extra(

						@SerializedName("course_id")
						var courseId: String? = null,

						@SerializedName("long_course_id")
						var longCourseId: String? = null
					)
				}

				data class Android(

					@SerializedName("template")
					var template: Template? = null,

					@SerializedName("actions")
					var actions: Actions? = null,

					@SerializedName("extra")
					var extra: Extra? = null
				) {
					data class Template(

						@SerializedName("fields")
						var fields: Fields? = null
					) {
						data class Fields(

							@SerializedName("alert")
							var alert: String? = null
						)
					}

					data class Actions(

						@SerializedName("open")
						var open: Open? = null
					) {
						data class Open(

							@SerializedName("type")
							var type: String? = null,

							@SerializedName("content")
							var content: String? = null
						)
					}

					data class Extra(

						@SerializedName("course_id")
						var courseId: String? = null,

						@SerializedName("long_course_id")
						var longCourseId: String? = null
					)
				}
			}

			/**
			 * displayType and display.position are free strings, and no set of allowed values is
			 * checked here.
			 */
			data class InApp(

				@SerializedName("alert")
				var alert: String? = null,

				@SerializedName("display_type")
				var displayType: String? = null,

				@SerializedName("display")
				var display: Display? = null,

				@SerializedName("actions")
				var actions: Actions? = null,

				@SerializedName("extra")
				var extra: Extra? = null
			) {
				data class Display(

					@SerializedName("position")
					var position: String? = null
				)

				data class Actions(

					@SerializedName("open")
					var open: Open? = null
				) {
					data class Open(

						@SerializedName("type")
						var type: String? = null,

						@SerializedName("content")
						var content: String? = null
					)
				}

				data class Extra(

					@SerializedName("ios")
					var ios: Ios? = null,

					@SerializedName("android")
					var android: Android? = null
				) {
					data class Ios(

						@SerializedName("course_id")
						var courseId: String? = null,

						@SerializedName("long_course_id")
						var longCourseId: String? = null
					)

					data class Android(

						@SerializedName("course_id")
						var courseId: String? = null,

						@SerializedName("long_course_id")
						var longCourseId: String? = null
					)
				}
			}

			data class Options(

				@SerializedName("__ui_id")
				var uiId: String? = null
			)
		}
	}
}
