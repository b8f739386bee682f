package edu.fenvefen.mobile.android.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AnnouncementItems")
data class AnnouncementItems(

    @ColumnInfo(name = "courseIdentifier")
    var courseIdentifier: String,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "startDate")
    var startDate: Long,

    @ColumnInfo(name = "endDate")
    var endDate: Long,

    @ColumnInfo(name = "content")
    var content: String,

    @ColumnInfo(name = "employeeId")
    var employeeId: String,

    @ColumnInfo(name = "responseIndex")
    var responseIndex: Int,

    ) {

    /**
     * Stays null until insert, so SQLite assigns the id. Because it sits outside the constructor,
     * the data class equals, hashCode and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var myId: Long? = null
}
