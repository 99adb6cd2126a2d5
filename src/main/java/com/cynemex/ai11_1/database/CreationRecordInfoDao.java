package com.cynemex.ai11_1.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai11_1.database.entity.CreationRecordInfo;

import java.util.List;

/**
 * Results of the creation forms; typeId is the id of the form they came from.
 */
@Dao
public interface CreationRecordInfoDao {

    @Insert
    void insert(CreationRecordInfo info);

    @Query("DELETE FROM creation_record_info WHERE time = :time")
    int delete(long time);

    @Query("DELETE FROM creation_record_info WHERE typeId = :typeId")
    int delete(int typeId);

    @Query("DELETE FROM creation_record_info")
    int deleteAll();

    @Query("SELECT * FROM creation_record_info WHERE typeId = :typeId ORDER BY time DESC")
    List<CreationRecordInfo> getInfoInTypeAll(int typeId);
}
