/*
 * Room DAO over the CanvasGrades table, with rows mapped to CanvasGradesDBBean.GradesList. It
 * reads rows by user and course or by status and course, and deletes by user and course, by user
 * and assignment, or by assignment alone. Three raw INSERTs each write a different set of columns.
 * None of the functions suspend, so each is a blocking call, and Room rejects it on the main
 * thread unless the database builder allows that.
 */
package edu.fenvefen.mobile.android.database.dao

import androidx.room.Dao
import androidx.room.Query
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean

@Dao
interface CanvasAssignmentGradesDao {

    /**
     * `*from` still parses as `select * from`. A row must match both user and course, and no match
     * gives an empty list.
     */
    @Query("select *from CanvasGrades WHERE courseId=:courseId AND userId=:employeeId")
    fun getAllCanvasGradesById(employeeId: Int, courseId: String): List<CanvasGradesDBBean.GradesList>

    @Query("DELETE FROM CanvasGrades WHERE userId=:employeeId AND courseId=:courseId")
    fun deleteExistingGradesByUserId(employeeId: Int, courseId: String)

    /**
     * Course is not in the filter, so this clears the assignment's rows for that user in every
     * course.
     */
    @Query("DELETE FROM CanvasGrades WHERE userId=:employeeId AND assignmentId=:assignmentId")
    fun deleteExistingGradesByUserIdAndAssignmentId(employeeId: Int, assignmentId: Int)

    /**
     * With no user filter, this removes the assignment's rows for every user.
     */
    @Query("DELETE FROM CanvasGrades WHERE assignmentId=:assignmentId")
    fun deleteExistingGradesByAssignmentId(assignmentId: Int)

    /**
     * assignmentName is not written, so it takes whatever default the table defines. There is no
     * conflict clause, so a key clash makes the insert fail.
     */
    @Query("INSERT INTO CanvasGrades(status, assignmentId, courseId, userId, gradedAt, submittedAt, readStatus, userName) VALUES(:status, :assignmentId, :courseId, :userId,:gradedAt, :submittedAt, :readStatus, :userName)")
    fun insertCanvasGradeStatus(
        status: String,
        assignmentId: Int,
        courseId: String,
        userId: Int,
        gradedAt: String,
        submittedAt: String,
        readStatus: String,
        userName: String
    )


    /**
     * Parameters bind by name, so the column list order (userId before courseId) does not have to
     * match the order used in insertCanvasGradeStatus.
     */
    @Query("INSERT INTO CanvasGrades(status, assignmentId, userId, courseId, assignmentName, gradedAt, submittedAt, readStatus, userName) VALUES(:status, :assignmentId, :userId, :courseId, :assignmentName, :gradedAt, :submittedAt, :readStatus, :userName)")
    fun insertGradedStatus(
        status: String,
        assignmentId: Int,
        userId: Int,
        courseId: String,
        assignmentName: String,
        gradedAt: String,
        submittedAt: String,
        readStatus: String,
        userName: String
    )


    /**
     * userId is never written, so these rows match the userId filters above only if the column's
     * default equals the id passed in.
     */
    @Query("INSERT INTO CanvasGrades(status, assignmentId, courseId, assignmentName, gradedAt, submittedAt, readStatus, userName) VALUES(:status, :assignmentId, :courseId, :assignmentName, :gradedAt, :submittedAt, :readStatus, :userName)")
    fun insertSubmittedStatus(
        status: String,
        assignmentId: Int,
        courseId: String,
        assignmentName: String,
        gradedAt: String,
        submittedAt: String,
        readStatus: String,
        userName: String
    )


    /**
     * Matches on the exact status string and ignores userId, so it returns rows from every user in
     * the course.
     */
    @Query("select *from CanvasGrades WHERE status=:status AND courseId=:courseId")
    fun getAllSubmittedStatusByCourseId(status: String, courseId: String): List<CanvasGradesDBBean.GradesList>

}
