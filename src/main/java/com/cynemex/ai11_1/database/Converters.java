/*
 * Lets Room store a list of form items as one JSON text column, writing and reading it with one
 * shared Gson.
 */
package com.cynemex.ai11_1.database;

import androidx.room.TypeConverter;

import com.cynemex.ai11_1.entity.CreationContentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a creation form's items as one JSON column.
 */
public class Converters {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromContent(List<CreationContentInfo> content) {
        return gson.toJson(content);
    }

    @TypeConverter
    public static List<CreationContentInfo> toContent(String json) {
        // The anonymous TypeToken carries the List element type that erasure would otherwise drop.
        return gson.fromJson(json, new TypeToken<List<CreationContentInfo>>() {
        }.getType());
    }
}
