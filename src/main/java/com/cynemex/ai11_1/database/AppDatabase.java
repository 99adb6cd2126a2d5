package com.cynemex.ai11_1.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cynemex.ai11_1.database.entity.ChatInfo;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.database.entity.CreationRecordInfo;

/**
 * Chat rows, the creation forms with their history and favourite flags, and the creation records.
 */
@Database(entities = {ChatInfo.class, CreationListInfo.class, CreationRecordInfo.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChatInfoDao chatInfoDao();

    public abstract CreationListInfoDao creationListInfoDao();

    public abstract CreationRecordInfoDao creationRecordInfoDao();
}
