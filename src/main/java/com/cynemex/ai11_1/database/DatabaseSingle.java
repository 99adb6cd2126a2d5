package com.cynemex.ai11_1.database;

import androidx.room.Room;

import com.cynemex.ai11_1.MyApplication;

/**
 * Holds the app's one Room database. Kotlin callers reach it both as DatabaseSingle.instance.db and
 * as DatabaseSingle.getInstance().db. The database is built on first use from
 * MyApplication.getInstance(), and queries may run on the main thread, where the screens call them.
 */
public class DatabaseSingle {
    public static final DatabaseSingle instance = new DatabaseSingle();

    private AppDatabase db;
    private MyApplication app;

    public static DatabaseSingle getInstance() {
        return instance;
    }

    /**
     * Built again only when the Application object is a new one (a host may create several in one
     * process), so the database always belongs to the running Application.
     */
    public synchronized AppDatabase getDb() {
        if (db == null || app != MyApplication.getInstance()) {
            app = MyApplication.getInstance();
            db = Room.databaseBuilder(app, AppDatabase.class, "ai_tool.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return db;
    }
}
