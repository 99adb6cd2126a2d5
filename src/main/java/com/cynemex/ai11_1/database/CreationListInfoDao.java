package com.cynemex.ai11_1.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai11_1.database.entity.CreationListInfo;

import java.util.List;

/**
 * The creation forms, seeded from assets/creationList.json, with their history and favourite flags.
 */
@Dao
public interface CreationListInfoDao {

    @Query("SELECT COUNT(*) FROM creation_list_info")
    int getCount();

    @Query("SELECT * FROM creation_list_info ORDER BY id ASC")
    List<CreationListInfo> getAll();

    @Insert
    void inserts(List<CreationListInfo> list);

    @Update
    void update(CreationListInfo info);

    @Update
    void update(List<CreationListInfo> list);

    @Query("SELECT * FROM creation_list_info WHERE history = 1 ORDER BY historyTime DESC")
    List<CreationListInfo> getHistoryList();

    @Query("SELECT * FROM creation_list_info WHERE collect = 1 ORDER BY collectTime DESC")
    List<CreationListInfo> getCollectList();

    // Case-sensitive (LIKE is not), as the search list marks the keyword where the title contains it.
    @Query("SELECT * FROM creation_list_info WHERE instr(title, :title) > 0 ORDER BY id ASC")
    List<CreationListInfo> searchTitle(String title);
}
