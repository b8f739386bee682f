/*
 * Describes the JSON shape of a list response so Gson can turn a top-level array straight into
 * typed objects: the outer class is itself an ArrayList, and each element is a
 * CanvasCalendarBeanItem carrying discussion-style fields, an optional author, rubric criteria and
 * an optional nested Assignment. Nothing here parses or validates; Gson fills the vars by matching
 * each @SerializedName key and skips JSON keys that have no matching property. Every property is
 * nullable, so a key that is missing or null in the JSON leaves null, and callers must null-check
 * before use. Timestamps and URLs stay as raw strings.
 */
package edu.fenvefen.mobile.android.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson create this class through its
 * no-argument constructor and resolve the element type from the supertype, so callers can pass
 * CanvasCalendarBean::class.java instead of building a TypeToken. Equality and hashing are those
 * of the list, comparing items in order.
 */
class CanvasCalendarBean : ArrayList<CanvasCalendarBean.CanvasCalendarBeanItem>(){
    /**
     * One array element. The constructor has no default values, so Kotlin gives it no no-argument
     * constructor and Gson builds instances without running it, setting only keys present in the
     * JSON. All properties are vars in the primary constructor, so equals and hashCode cover every
     * one of them and change when a field is mutated; an item changed while held in a HashSet or
     * used as a map key can no longer be found. The String-typed id and courseId also accept a
     * JSON number, kept as its text, e.g. 512 becomes "512". The rubric list uses the Rubric
     * declared inside this item, not the one inside Assignment.
     */
    data class CanvasCalendarBeanItem (

        @SerializedName("description")                  var description                  : String?                ,
        @SerializedName("created_at")                   var createdAt                    : String?                ,
        @SerializedName("id")                           var id                           : String?                ,
        @SerializedName("html_url")                     var htmlUrl                      : String?                ,
        @SerializedName("course_id")                    var courseId                     : String?                ,
        @SerializedName("important_dates")              var importantDates               : Boolean?               ,
        @SerializedName("end_at")                       var endAt                        : String?                ,
        @SerializedName("published")                    var published                    : Boolean?               ,
        @SerializedName("posted_at")                    var postedAt                     : String?                ,
        @SerializedName("pinned")                       var pinned                       : Boolean?               ,
        @SerializedName("author")                       var author                       : Author?                ,
        @SerializedName("require_initial_post")         var requireInitialPost           : Boolean?               ,
        @SerializedName("title")                        var title                        : String?                ,
        @SerializedName("last_reply_at")                var lastReplyAt                  : String?                ,
        @SerializedName("discussion_type")              var discussionType               : String?                ,
        @SerializedName("discussion_subentry_count")    var discussionSubentryCount      : Int?                   ,
        @SerializedName("user_name")                    var userName                     : String?                ,
        @SerializedName("read_state")                   var readState                    : String?                ,
        @SerializedName("unread_count")                 var unreadCount                  : Int?                   ,
        @SerializedName("url")                          var url                          : String?                ,
        @SerializedName("discussion_topic_id")          var discussionTopicId            : String?                ,
        @SerializedName("start_at")                     var startAt                      : String?                ,
        @SerializedName("rubric")                       var rubric                       : List<Rubric>?          ,
        @SerializedName("rubric_settings")              var rubricSettings               : RubricSettings?        ,
        @SerializedName("context_code")                 var contextCode                  : String?                ,
        @SerializedName("workflow_state")               var workflowState                : String?                ,
        @SerializedName("assignment")                   var assignment                   : Assignment?            ,
        @SerializedName("allow_rating")                 var allowRating                  : Boolean?               ,

    ){
        // Nested author object. Unlike the item's own id, id here is an Int, so it must be a whole
        // JSON number or a numeric string; a value such as "abc" makes Gson fail the whole parse
        // with a JsonSyntaxException.
        data class Author (

            @SerializedName("id")           var id           : Int?    ,
            @SerializedName("display_name") var displayName  : String? ,
            @SerializedName("avatar_image_url") var avatarImageUrl : String? ,
            @SerializedName("html_url")         var htmlUrl        : String?

        )

        // Shared by the item and by Assignment: Assignment declares no RubricSettings of its own,
        // so its rubricSettings property resolves to this class. pointsPossible is a String, so a
        // JSON number is kept as its text, e.g. 10.0 arrives as "10.0" and 10 as "10", and it must
        // be parsed before any arithmetic.
        data class RubricSettings (

            @SerializedName("id")                         var id                         : String?  ,
            @SerializedName("points_possible")            var pointsPossible             : String?  ,
            @SerializedName("free_form_criterion_comments") var freeFormCriterionComments : Boolean?
        )

        // Nested assignment record attached to an item. Properties typed Any? take whatever JSON
        // value arrives through Gson's object adapter: a number becomes a Double, a string a
        // String, an object a map and an array a list, so an id sent as 7 comes back as 7.0 and
        // needs converting before comparison with Int ids. pointsPossible is a Double, so
        // fractional scores such as 2.5 survive, whereas position, graderCount and the other Int
        // fields need whole numbers. Inside this class the name Rubric means the nested
        // Assignment.Rubric, while rubricSettings uses the item-level RubricSettings.
        data class Assignment (

            @SerializedName("id")                                    var id                                    : Int?                ,
            @SerializedName("description")                           var description                           : String?             ,
            @SerializedName("due_at")                                var dueAt                                 : String?             ,
            @SerializedName("unlock_at")                             var unlockAt                              : Any?                ,
            @SerializedName("lock_at")                               var lockAt                                : Any?                ,
            @SerializedName("points_possible")                       var pointsPossible                        : Double?             ,
            @SerializedName("grading_type")                          var gradingType                           : String?             ,
            @SerializedName("assignment_group_id")                   var assignmentGroupId                     : Int?                ,
            @SerializedName("grading_standard_id")                   var gradingStandardId                     : Any?                ,
            @SerializedName("created_at")                            var createdAt                             : String?             ,
            @SerializedName("updated_at")                            var updatedAt                             : String?             ,
            @SerializedName("peer_reviews")                          var peerReviews                           : Boolean?            ,
            @SerializedName("automatic_peer_reviews")                var automaticPeerReviews                  : Boolean?            ,
            @SerializedName("position")                              var position                              : Int?                ,
            @SerializedName("grade_group_students_individually")     var gradeGroupStudentsIndividually        : Boolean?            ,
            @SerializedName("anonymous_peer_reviews")                var anonymousPeerReviews                  : Boolean?            ,
            @SerializedName("group_category_id")                     var groupCategoryId                       : Any?                ,
            @SerializedName("post_to_sis")                           var postToSis                             : Boolean?            ,
            @SerializedName("moderated_grading")                     var moderatedGrading                      : Boolean?            ,
            @SerializedName("omit_from_final_grade")                 var omitFromFinalGrade                    : Boolean?            ,
            @SerializedName("intra_group_peer_reviews")              var intraGroupPeerReviews                 : Boolean?            ,
            @SerializedName("anonymous_instructor_annotations")      var anonymousInstructorAnnotations        : Boolean?            ,
            @SerializedName("anonymous_grading")                     var anonymousGrading                      : Boolean?            ,
            @SerializedName("graders_anonymous_to_graders")          var gradersAnonymousToGraders             : Boolean?            ,
            @SerializedName("grader_count")                          var graderCount                           : Int?                ,
            @SerializedName("grader_comments_visible_to_graders")    var graderCommentsVisibleToGraders        : Boolean?            ,
            @SerializedName("final_grader_id")                       var finalGraderId                         : Any?                ,
            @SerializedName("grader_names_visible_to_final_grader")  var graderNamesVisibleToFinalGrader       : Boolean?            ,
            @SerializedName("allowed_attempts")                      var allowedAttempts                       : Int?                ,
            @SerializedName("annotatable_attachment_id")             var annotatableAttachmentId               : Any?                ,
            @SerializedName("secure_params")                         var secureParams                          : String?             ,
            @SerializedName("lti_context_id")                        var ltiContextId                          : String?             ,
            @SerializedName("course_id")                             var courseId                              : Int?                ,
            @SerializedName("name")                                  var name                                  : String?             ,
            @SerializedName("submission_types")                      var submissionTypes                       : List<String>?       ,
            @SerializedName("has_submitted_submissions")             var hasSubmittedSubmissions               : Boolean?            ,
            @SerializedName("due_date_required")                     var dueDateRequired                       : Boolean?            ,
            @SerializedName("max_name_length")                       var maxNameLength                         : Int?                ,
            @SerializedName("in_closed_grading_period")              var inClosedGradingPeriod                 : Boolean?            ,
            @SerializedName("user_submitted")                        var userSubmitted                         : Boolean?            ,
            @SerializedName("is_quiz_assignment")                    var isQuizAssignment                      : Boolean?            ,
            @SerializedName("can_duplicate")                         var canDuplicate                          : Boolean?            ,
            @SerializedName("original_course_id")                    var originalCourseId                      : Any?                ,
            @SerializedName("original_assignment_id")                var originalAssignmentId                  : Any?                ,
            @SerializedName("original_lti_resource_link_id")         var originalLtiResourceLinkId             : Any?                ,
            @SerializedName("original_assignment_name")              var originalAssignmentName                : Any?                ,
            @SerializedName("original_quiz_id")                      var originalQuizId                        : Int?                ,
            @SerializedName("workflow_state")                        var workflowState                         : String?             ,
            @SerializedName("important_dates")                       var importantDates                        : Boolean?            ,
            @SerializedName("muted")                                 var muted                                 : Boolean?            ,
            @SerializedName("html_url")                              var htmlUrl                               : String?             ,
            @SerializedName("has_overrides")                         var hasOverrides                          : Boolean?            ,
            @SerializedName("needs_grading_count")                   var needsGradingCount                     : Int?                ,
            @SerializedName("sis_assignment_id")                     var sisAssignmentId                       : Any?                ,
            @SerializedName("integration_id")                        var integrationId                         : Any?                ,
            @SerializedName("integration_data")                      var integrationData                       : IntegrationData?    ,
            @SerializedName("use_rubric_for_grading")                var useRubricForGrading                   : Boolean?            ,
            @SerializedName("free_form_criterion_comments")          var freeFormCriterionComments             : Boolean?            ,
            @SerializedName("rubric")                                var rubric                                : List<Rubric>?       ,
            @SerializedName("rubric_settings")                       var rubricSettings                        : RubricSettings?     ,
            @SerializedName("discussion_topic")                      var discussionTopic                       : DiscussionTopic?    ,
            @SerializedName("published")                             var published                             : Boolean?            ,
            @SerializedName("unpublishable")                         var unpublishable                         : Boolean?            ,
            @SerializedName("only_visible_to_overrides")             var onlyVisibleToOverrides                : Boolean?            ,
            @SerializedName("locked_for_user")                       var lockedForUser                         : Boolean?            ,
            @SerializedName("submissions_download_url")              var submissionsDownloadUrl                : String?             ,
            @SerializedName("post_manually")                         var postManually                          : Boolean?            ,
            @SerializedName("anonymize_students")                    var anonymizeStudents                     : Boolean?            ,
            @SerializedName("require_lockdown_browser")              var requireLockdownBrowser                : Boolean?

        ){
            // Criterion shape used only by Assignment.rubric. It differs from the item-level
            // Rubric: it has no learning_outcome_id or ignore_for_scoring, and its Ratings lack
            // long_description, so the two lists are distinct types even when the JSON is
            // identical. points is an Int, so a criterion worth 2.5 fails the parse rather than
            // being rounded.
            data class Rubric (

                @SerializedName("id")                         var id                         : String?  ,
                @SerializedName("description")                var description                : String?  ,
                @SerializedName("points")                     var points                     : Int?     ,
                @SerializedName("long_description")           var longDescription            : String?  ,
                @SerializedName("criterion_use_range")        var criterionUseRange          : Boolean? ,
                @SerializedName("ratings")                    var ratings                    : List<Ratings>?

            ){
                /**
                 * One rating level of an assignment criterion, keyed by a string id; a
                 * long_description key in the JSON is skipped because no property maps to it.
                 */
                data class Ratings (
                    @SerializedName("id")          var id          : String? ,
                    @SerializedName("description") var description : String? ,
                    @SerializedName("points")      var points      : Int?
                )

            }

            // Minimal view of the discussion linked from an assignment; only these four keys are
            // read and every other key in that JSON object is skipped. Its id is an Int while the
            // item's discussionTopicId is a String, so matching the two needs a conversion, e.g.
            // 88 against "88".
            data class DiscussionTopic (
                @SerializedName("id")             var id             : Int?     ,
                @SerializedName("title")          var title          : String?  ,
                @SerializedName("discussion_type") var discussionType : String?  ,
                @SerializedName("pinned")         var pinned         : Boolean?
            )

            // Has no properties, so Gson creates an empty instance for any JSON object under
            // integration_data and skips all of its keys, while a JSON null leaves the property
            // null. The object's contents are therefore never available from this model, and a
            // string or array in that position fails the parse because an object is expected.
            class IntegrationData

        }

        // Criterion shape used by the item's rubric list. ignoreForScoring is only carried as
        // sent; nothing in this model applies it, so any total summed from points has to check it
        // separately. learningOutcomeId is a String, so a numeric outcome id is kept as its text.
        data class Rubric (

            @SerializedName("points")      var points      : Int?                ,
            @SerializedName("id")          var id          : String?             ,
            @SerializedName("learning_outcome_id") var learningOutcomeId : String?             ,
            @SerializedName("ignore_for_scoring")  var ignoreForScoring  : Boolean?            ,
            @SerializedName("description")         var description       : String?             ,
            @SerializedName("long_description")    var longDescription   : String?             ,
            @SerializedName("criterion_use_range") var criterionUseRange : Boolean?            ,
            @SerializedName("ratings")             var ratings           : List<Ratings>?

        ){
            /**
             * One rating level of an item-level criterion; unlike Assignment.Rubric.Ratings it
             * keeps long_description. points is an Int, so a level worth 0.5 points cannot be
             * read.
             */
            data class Ratings (

                @SerializedName("description") var description : String?,
                @SerializedName("long_description") var longDescription : String?,
                @SerializedName("points") var points : Int?,
                @SerializedName("id") var id : String?

            )

        }

    }
}
