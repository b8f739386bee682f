/*
 * Room DAO over the CanvasAssignmentStatus table, with rows mapped to AssignmentList. It reads by
 * user and course or by course alone, and deletes by user and course or by user and assignment.
 * Writes go through @Insert with REPLACE for entity objects, or through a raw INSERT for separate
 * values.
 */
package edu.fenvefen.mobile.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean.AssignmentList

@Dao
interface CanvasAssignmentStatusDao {
    /**
     * Runs the same filter as getAllAssignmentGradesById and getListOfAllAssignmentGrades; only
     * the return type differs, an immutable List.
     */
    @Query("select *from CanvasAssignmentStatus WHERE  userId=:employeeId AND courseId=:courseId")
    fun getAssignmentStatusById(employeeId: Int, courseId: String): List<AssignmentList>

    @Query("DELETE FROM CanvasAssignmentStatus WHERE userId=:employeeId AND courseId=:courseId")
    fun deleteExistingRecordsByUserId(employeeId: Int, courseId: String)

    @Query("DELETE FROM CanvasAssignmentStatus WHERE userId=:employeeId AND assignmentId=:assignmentId")
    fun deleteExistingRecordsByUserIdAndAssignmentId(employeeId: Int, assignmentId: Int)

    /**
     * Has no user filter, so it returns every user's rows for the course.
     */
    @Query("select *from CanvasAssignmentStatus WHERE courseId=:courseId")
    fun getAllAssignmentGrades(courseId: String): MutableList<AssignmentList>

    /**
     * With REPLACE, an incoming row whose key matches a stored row deletes the stored one and
     * writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAssignmentGrades(allGrades: List<AssignmentList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingleAssignmentGrades(singleGrade: AssignmentList)

    @Query("select *from CanvasAssignmentStatus WHERE userId=:employeeId AND courseId=:courseId")
    fun getAllAssignmentGradesById(employeeId: Int, courseId: String): MutableList<AssignmentList>


    @Query("select *from CanvasAssignmentStatus WHERE userId=:employeeId AND courseId=:courseId")
    fun getListOfAllAssignmentGrades(employeeId: Int, courseId: String): MutableList<AssignmentList>

    /**
     * A plain INSERT with no conflict clause, so a key clash fails the statement instead of
     * replacing the row. Values bind by name even though assignmentName comes before userId in the
     * signature.
     */
    @Query("INSERT INTO CanvasAssignmentStatus(status, assignmentId, courseId, userId,assignmentName, dueDate, readStatus) VALUES(:status, :assignmentId, :courseId, :userId, :assignmentName, :dueDate, :readStatus)")
    fun updateCanvasAssignmentStatus(status: String, assignmentId: Int, courseId: String, assignmentName: String, userId: Int, dueDate: String, readStatus: String)

}
