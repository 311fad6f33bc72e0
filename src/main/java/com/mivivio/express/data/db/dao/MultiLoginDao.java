/*
 * Room access to the multi_login table: read all rows, match rows by username pattern, insert, and
 * delete.
 */
package com.mivivio.express.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.mivivio.express.data.db.entity.MultiLogin;

import java.util.List;

@Dao
public interface MultiLoginDao {

    @Query("SELECT * FROM multi_login")
    List<MultiLogin> getAll();

    /**
     * searchText is used as a LIKE pattern, so callers add % themselves to get partial matches.
     */
    @Query("SELECT * FROM multi_login where username LIKE :searchText")
    List<MultiLogin> getAllByUsername(String searchText);

    /**
     * Returns the first matching row, or null when none match.
     */
    @Query("SELECT * FROM multi_login where username LIKE :searchText")
    MultiLogin getByUsername(String searchText);

    @Insert
    void insertAll(MultiLogin... multiLogins);

    @Delete
    void delete(MultiLogin multiLogin);

}
