/*
 * Declares the category cache queries: a batch insert that replaces rows with the same id, a full
 * delete, reads of all, featured or top-level categories, and a row count. It follows the
 * BrandsDao pattern with one added parent lookup.
 */
package com.telvovel.opcart.commons.data.datastore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvovel.opcart.commons.domain.model.catalog.Category

@Dao
interface CategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Category>)

    @Query("DELETE FROM ${Category.TABLE_NAME}")
    fun deleteAll()

    @Query("SELECT * FROM ${Category.TABLE_NAME}")
    fun all(): List<Category>

    @Query("SELECT * FROM ${Category.TABLE_NAME} WHERE featured = 1")
    fun featured(): List<Category>

    /** Top-level categories: those with no parent. */
    @Query("SELECT * FROM ${Category.TABLE_NAME} WHERE parentId IS NULL")
    fun parent(): List<Category>

    @Query("SELECT COUNT(*) FROM ${Category.TABLE_NAME}")
    fun count(): Int
}
