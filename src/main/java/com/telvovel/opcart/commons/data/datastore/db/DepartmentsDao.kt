/*
 * Room data access for the Department table: bulk insert, clear every row, and read all rows back
 * in one list.
 */
package com.telvovel.opcart.commons.data.datastore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvovel.opcart.commons.domain.model.catalog.Department

@Dao
interface DepartmentsDao {

    /**
     * Rows whose key already exists are overwritten, so re-inserting a list refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Department>)

    @Query("DELETE FROM ${Department.TABLE_NAME}")
    fun deleteAll()

    @Query("SELECT * FROM ${Department.TABLE_NAME}")
    fun all(): List<Department>

}
