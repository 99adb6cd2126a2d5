/*
 * Row type of the creation record table, also passed between screens as a Parcelable. Room builds
 * rows through the public constructor, which takes every field but id, and fills id through setId.
 * The Parcel constructor and writeToParcel copy all seven fields in the same order.
 */
package com.cynemex.ai11_1.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One result of a creation form: typeId is the form's id, sendData the request built from the
 * form, result the model's answer. The Parcel order is id, typeId, title, sendData, result, time,
 * image.
 */
@Entity(tableName = "creation_record_info")
public class CreationRecordInfo implements Parcelable {
    /**
     * Left at 0 by the public constructor; with autoGenerate, Room treats 0 as unset and lets the
     * database assign the number on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int typeId;
    private String title;
    private String sendData;
    private String result;
    private long time;
    private String image;

    public CreationRecordInfo(int typeId, String title, String sendData, String result, long time, String image) {
        this.typeId = typeId;
        this.title = title;
        this.sendData = sendData;
        this.result = result;
        this.time = time;
        this.image = image;
    }

    @Ignore
    protected CreationRecordInfo(Parcel in) {
        id = in.readInt();
        typeId = in.readInt();
        title = in.readString();
        sendData = in.readString();
        result = in.readString();
        time = in.readLong();
        image = in.readString();
    }

    /**
     * Rebuilds records from a Parcel through the constructor above.
     */
    public static final Creator<CreationRecordInfo> CREATOR = new Creator<CreationRecordInfo>() {
        @Override
        public CreationRecordInfo createFromParcel(Parcel in) {
            return new CreationRecordInfo(in);
        }

        @Override
        public CreationRecordInfo[] newArray(int size) {
            return new CreationRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor: int, int, then three
        // strings, a long and a string. Because typeId and id are both ints, swapping them would
        // not fail, only mix up the two values.
        dest.writeInt(id);
        dest.writeInt(typeId);
        dest.writeString(title);
        dest.writeString(sendData);
        dest.writeString(result);
        dest.writeLong(time);
        dest.writeString(image);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendData() {
        return sendData;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
