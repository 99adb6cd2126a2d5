/*
 * Describes one form item that a multi-type list adapter can show and that can be passed between
 * Android components as a Parcel. The no-argument constructor leaves every field at its default:
 * 0, null or false. In this class, only the Parcel constructor assigns the fields. It and
 * writeToParcel must handle the same thirteen values with the same types.
 */
package com.cynemex.ai11_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One item of a creation form. itemType 1 is an option grid (data, spanCount), 2 free text and 3 a
 * short or number input. maxType2 / maxType3 of -1 mean no length cap; the min / max pairs are
 * checked only when both are above 0. The Parcel order is the field order.
 */
public class CreationContentInfo implements MultiItemEntity, Parcelable {
    private int itemType;
    private String title;
    private List<String> data;
    private int spanCount;
    private boolean notNull;
    private String inputPrompt;
    private boolean showClearTextType2;
    private boolean showNumType2;
    private int minType2;
    private int maxType2;
    private boolean showNumType3;
    private int minType3;
    private int maxType3;

    public CreationContentInfo() {
    }

    /**
     * Each boolean travels as one byte, written as 1 for true, and any non-zero byte reads back as
     * true. A new field must go at the same position here and in writeToParcel, or every later
     * value is read from the wrong bytes.
     */
    protected CreationContentInfo(Parcel in) {
        itemType = in.readInt();
        title = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        data = in.createStringArrayList();
        spanCount = in.readInt();
        notNull = in.readByte() != 0;
        inputPrompt = in.readString();
        showClearTextType2 = in.readByte() != 0;
        showNumType2 = in.readByte() != 0;
        minType2 = in.readInt();
        maxType2 = in.readInt();
        showNumType3 = in.readByte() != 0;
        minType3 = in.readInt();
        maxType3 = in.readInt();
    }

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an array of nulls.
     */
    public static final Creator<CreationContentInfo> CREATOR = new Creator<CreationContentInfo>() {
        @Override
        public CreationContentInfo createFromParcel(Parcel in) {
            return new CreationContentInfo(in);
        }

        @Override
        public CreationContentInfo[] newArray(int size) {
            return new CreationContentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeStringList(data);
        dest.writeInt(spanCount);
        dest.writeByte((byte) (notNull ? 1 : 0));
        dest.writeString(inputPrompt);
        dest.writeByte((byte) (showClearTextType2 ? 1 : 0));
        dest.writeByte((byte) (showNumType2 ? 1 : 0));
        dest.writeInt(minType2);
        dest.writeInt(maxType2);
        dest.writeByte((byte) (showNumType3 ? 1 : 0));
        dest.writeInt(minType3);
        dest.writeInt(maxType3);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getData() {
        return data;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean getNotNull() {
        return notNull;
    }

    public String getInputPrompt() {
        return inputPrompt;
    }

    public boolean getShowClearTextType2() {
        return showClearTextType2;
    }

    public boolean getShowNumType2() {
        return showNumType2;
    }

    public int getMinType2() {
        return minType2;
    }

    public int getMaxType2() {
        return maxType2;
    }

    public boolean getShowNumType3() {
        return showNumType3;
    }

    public int getMinType3() {
        return minType3;
    }

    public int getMaxType3() {
        return maxType3;
    }
}
