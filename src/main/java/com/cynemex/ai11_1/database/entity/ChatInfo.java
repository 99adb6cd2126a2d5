package com.cynemex.ai11_1.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat row. role 1 is the user's question, 0 the model's answer, 2 the waiting row. id 0 marks
 * a row of the current session; a stored row reads back with the number the database gave it.
 * key groups the rows of one creation chat.
 */
@Entity(tableName = "chat_info")
public class ChatInfo {
    private String modelType;
    private int role;
    private long time;
    private String showTime;
    private String content;
    private boolean isIgnore;
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String key;

    public ChatInfo(String modelType, int role, long time, String showTime, String content, boolean isIgnore, int id, String key) {
        this.modelType = modelType;
        this.role = role;
        this.time = time;
        this.showTime = showTime;
        this.content = content;
        this.isIgnore = isIgnore;
        this.id = id;
        this.key = key;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
