/*
 * Row type of the creation form table that also travels between screens as a Parcelable. Room
 * builds it through the no-argument constructor and the setters. The Parcel constructor and
 * writeToParcel copy every field in one fixed order, so the two must change together.
 */
package com.cynemex.ai11_1.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.cynemex.ai11_1.entity.CreationContentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One creation form: its title, drawable name, introduction and form items, plus the history flag
 * (with the last request and its time) and the favourite flag (with its time). The field names
 * are also the keys of assets/creationList.json. The Parcel order is the field order.
 */
@Entity(tableName = "creation_list_info")
public class CreationListInfo implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String image;
    private String introduction;
    /**
     * Starts empty, so a form built with the no-argument constructor returns a list, not null,
     * before setContent is called.
     */
    private List<CreationContentInfo> content = new ArrayList<>();
    private boolean history;
    private long historyTime;
    private String messageContent;
    private boolean collect;
    private long collectTime;

    public CreationListInfo() {
    }

    @Ignore
    protected CreationListInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        introduction = in.readString();
        // Pairs with writeTypedList below; each item is rebuilt through the item type's CREATOR.
        content = in.createTypedArrayList(CreationContentInfo.CREATOR);
        // Booleans travel as one byte, written as 1 or 0; any non-zero byte reads back as true.
        history = in.readByte() != 0;
        historyTime = in.readLong();
        messageContent = in.readString();
        collect = in.readByte() != 0;
        collectTime = in.readLong();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<CreationListInfo> CREATOR = new Creator<CreationListInfo>() {
        @Override
        public CreationListInfo createFromParcel(Parcel in) {
            return new CreationListInfo(in);
        }

        @Override
        public CreationListInfo[] newArray(int size) {
            return new CreationListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must sit at the same position as its read in the Parcel constructor;
        // swapping two writes of the same type, such as title and image, would not fail but would
        // silently swap the values.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeTypedList(content);
        dest.writeByte((byte) (history ? 1 : 0));
        dest.writeLong(historyTime);
        dest.writeString(messageContent);
        dest.writeByte((byte) (collect ? 1 : 0));
        dest.writeLong(collectTime);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<CreationContentInfo> getContent() {
        return content;
    }

    public void setContent(List<CreationContentInfo> content) {
        this.content = content;
    }

    /**
     * Kotlin callers write both info.history and info.isHistory.
     */
    public boolean getHistory() {
        return history;
    }

    @Ignore
    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }
}
