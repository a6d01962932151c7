/*
 * Declares the brand cache queries: a batch insert in which a row with an existing id replaces the
 * old one, a full delete, reads of all brands or only featured ones, and a row count.
 */
package com.telvovel.opcart.commons.data.datastore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvovel.opcart.commons.domain.model.catalog.Brand

@Dao
interface BrandsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Brand>)

    @Query("DELETE FROM ${Brand.TABLE_NAME}")
    fun deleteAll()

    @Query("SELECT * FROM ${Brand.TABLE_NAME}")
    fun all(): List<Brand>

    @Query("SELECT * FROM ${Brand.TABLE_NAME} WHERE featured = 1")
    fun featured(): List<Brand>

    @Query("SELECT COUNT(*) FROM ${Brand.TABLE_NAME}")
    fun count(): Int
}
