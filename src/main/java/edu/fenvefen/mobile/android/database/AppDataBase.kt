/*
 * Defines the app's Room database at schema version 10 with two registered entity classes and
 * their DAOs, and upgrades older files through nine hand-written SQL migrations covering versions
 * 1 to 10. Callers get one shared instance from getDatabase, which builds it once with every
 * migration attached and then reuses it. Room chains migrations by their start and end versions,
 * so a device on version 4 runs the 4→5 through 9→10 steps in turn. The migrations' order in the
 * array does not control the order in which they run.
 */
package edu.fenvefen.mobile.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import edu.fenvefen.mobile.android.database.dao.CanvasAssignmentGradesDao
import edu.fenvefen.mobile.android.database.dao.CanvasAssignmentStatusDao
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentDBBean
import edu.fenvefen.mobile.android.repository.model.CanvasGradesDBBean

/**
 * The version here must equal the end version of the last migration, so a schema change means
 * raising this number and adding a Migration that ends at it. exportSchema asks Room's annotation
 * processor to write out the schema for each version.
 */
@Database(
    entities = [
        CanvasAssignmentDBBean.AssignmentList::class,
        CanvasGradesDBBean.GradesList::class
    ],
    exportSchema = true, version = 10
)
/**
 * Room generates the concrete subclass and the bodies of the abstract DAO accessors below.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun canvasAssignmentStatusDao(): CanvasAssignmentStatusDao
    abstract fun canvasAssignmentGradesDao(): CanvasAssignmentGradesDao


    companion object {
        /**
         * Volatile makes the write inside the lock visible to threads that read instance on the
         * unlocked fast path.
         */
        @Volatile
        private var instance: AppDataBase? = null
        /**
         * Changing this name makes Room open a different file, so data already stored under the
         * old name would no longer be read.
         */
        val DB_NAME = "Capella.db"

        /**
         * Added entity to track assignments
         * */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Migrations run while the database opens. This creates the table for users
                // upgrading from version 1, and its column types must agree with what the later
                // steps expect.
                database.execSQL("CREATE TABLE CourseAssignment (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,instructions TEXT,instructorViewedAssignment INTEGER,learnerFullName TEXT,learnerId TEXT,link TEXT, score REAL,status TEXT,title TEXT, totalPossibleScore REAL,employeeId TEXT,courseIdentifier TEXT,read TEXT )")
            }
        }

        /**
         * Added entities to track grades
         * */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The five grade tables share most columns and differ only in extras such as
                // facultyComments or forumWebLink, so each statement must be kept in step with the
                // others.
                database.execSQL("CREATE TABLE AssignmentGrade (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,instructionLink TEXT,facultyComments TEXT,gradedDate TEXT,learnerComments TEXT, score REAL,status TEXT,submittedDate TEXT,title TEXT, totalPossibleScore REAL,webLink TEXT,employeeId TEXT,courseIdentifier TEXT,isRead TEXT )")
                database.execSQL("CREATE TABLE BlogsGrade (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,gradedDate TEXT,instructionLink TEXT,score REAL,statusDateTime TEXT,status TEXT,submittedDate TEXT,title TEXT, totalPossibleScore REAL,webLink TEXT,employeeId TEXT,courseIdentifier TEXT,isRead TEXT )")
                database.execSQL("CREATE TABLE DiscussionsGrade (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,forumWebLink TEXT,gradedDate TEXT,instructionLink TEXT,score REAL,statusDateTime TEXT,status TEXT,submittedDate TEXT,title TEXT, totalPossibleScore REAL,employeeId TEXT,courseIdentifier TEXT,isRead TEXT )")
                database.execSQL("CREATE TABLE JournalsGrade (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,gradedDate TEXT,instructionLink TEXT,score REAL,statusDateTime TEXT,status TEXT,submittedDate TEXT,title TEXT, totalPossibleScore REAL,webLink TEXT,employeeId TEXT,courseIdentifier TEXT,isRead TEXT )")
                database.execSQL("CREATE TABLE QuizzesGrade (rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT,facultyComments TEXT,gradedDate TEXT,instructionLink TEXT,score REAL,statusDateTime TEXT,status TEXT,submittedDate TEXT,title TEXT, totalPossibleScore REAL,webLink TEXT,employeeId TEXT,courseIdentifier TEXT,isRead TEXT )")
            }
        }

        /**
         * Added columns to CourseAssignment to hold statusDateTime, submittedDateTime, gradedDateTime information
         * */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ADD COLUMN adds one column per statement, hence three calls. Rows that
                // already exist get NULL in each new column.
                database.execSQL("ALTER TABLE CourseAssignment ADD COLUMN statusDateTime TEXT")
                database.execSQL("ALTER TABLE CourseAssignment ADD COLUMN submittedDateTime TEXT")
                database.execSQL("ALTER TABLE CourseAssignment ADD COLUMN gradedDateTime TEXT")
            }
        }

        /**
         * Added entity to track grade attempts
         * */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // courseId is NOT NULL, which SQLite accepts here only because the table is new
                // and has no rows.
                database.execSQL("CREATE TABLE GradeAttempt (MyId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,courseId TEXT NOT NULL,attemptId TEXT, attemptName TEXT,gradedDate TEXT,instructorComments TEXT,score TEXT,status TEXT,submittedDate TEXT,read TEXT)")
            }
        }

        /**
         * Added entity to track course announcements
         * */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE CourseAnnouncement (MyId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,courseIdentifier TEXT ,title TEXT,startDate INTEGER,endDate INTEGER,content TEXT,employeeId TEXT,read TEXT)")
            }
        }

        /**
         * Added employeeId column to GradeAttempt
         * */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite treats the COLUMN keyword as optional, so this adds employeeId just as
                // the 3→4 statements do. Existing attempts get NULL.
                database.execSQL("ALTER TABLE GradeAttempt ADD employeeId TEXT")
            }
        }

        /**
         * Added responseIndex column to CourseAnnouncement
         * */
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing announcements get NULL for responseIndex, so code reading it must allow
                // for a missing value.
                database.execSQL("ALTER TABLE CourseAnnouncement ADD responseIndex INTEGER")
            }
        }

        /**
         * Added entity to track Canvas assignment status
         * */
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // assignmentId and userId are stored as INTEGER here, while courseId stays TEXT.
                database.execSQL("CREATE TABLE CanvasAssignmentStatus (MyId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,assignmentName TEXT, assignmentId INTEGER, courseId TEXT, status TEXT, userId INTEGER, dueDate TEXT, readStatus TEXT)")
            }
        }

        /**
         * Added entity to track Grades for Canvas assignment
         * */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The two string pieces join into one statement, so the leading space in the
                // second piece keeps the column list valid.
                database.execSQL("CREATE TABLE CanvasGrades (MyId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,assignmentName TEXT,status TEXT,  gradedAt TEXT, submittedAt TEXT, courseId TEXT, userId INTEGER, " +
                        " assignmentId INTEGER, userName TEXT, readStatus TEXT)")
            }
        }

        /**
         * Migrations collection to holds information regarding schema modification in SQLite DB
         * */
        private val migrations = arrayOf<Migration>(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
        )

        /**
         * Returns the shared database instance, building it on first use
         * */
        fun getDatabase(context: Context): AppDataBase {
            // Fast path: once built, the instance is returned without taking the lock.
            val current = instance
            if (current != null) return current
            synchronized(this) {
                // Re-checking inside the lock means that when two threads both saw null, only the
                // first one builds the database.
                instance?.let { return it }
                // The application context is used so that the long-lived singleton does not keep
                // an Activity alive.
                val created = Room
                    .databaseBuilder(context.applicationContext, AppDataBase::class.java, DB_NAME)
                    .addMigrations(*migrations)
                    .build()
                // Storing the instance before returning means later callers take the fast path.
                instance = created
                return created
            }
        }

    }

}
