package com.cynemex.ai11_1.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai11_1.database.entity.ChatInfo;

import java.util.List;

/**
 * Chat rows per model type. Stored rows read back with their own row id, so they never pass for
 * rows of the current session (id 0).
 */
@Dao
public abstract class ChatInfoDao {

    @Insert
    public abstract void insert(ChatInfo info);

    @Query("DELETE FROM chat_info WHERE time = :time")
    public abstract int delete(long time);

    @Query("DELETE FROM chat_info WHERE `key` = :key")
    public abstract int deleteByKey(String key);

    @Query("SELECT COUNT(*) FROM chat_info WHERE modelType = :modelType")
    public abstract int getModelTypeCount(String modelType);

    @Query("SELECT * FROM chat_info WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    public abstract List<ChatInfo> getModelTypeLast(String modelType);

    /**
     * Rows up to lastId, oldest first, skipping offset rows from the oldest; a negative offset
     * counts as 0.
     */
    @Query("SELECT * FROM chat_info WHERE modelType = :modelType AND id <= :lastId ORDER BY id ASC LIMIT :limit OFFSET :offset")
    public abstract List<ChatInfo> getInfoInModelTypePage(String modelType, int lastId, int limit, int offset);
}
