/*
 * Holds one model setup of four strings and two int flags and can travel in an Android Parcel. The
 * Parcel constructor and readFromParcel both read fields in writeToParcel's order, four strings
 * then two ints, so all three must change together.
 */
package com.cynemex.ai11_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelInfo implements Parcelable {
    private  String title;
    private String modelType;
    private String greeting;
    private String system;
    private int flagIsCreate;
    private  int isMan;

    /**
     * Leaves isMan at its default 0; the six-argument constructor sets it.
     */
    public ModelInfo(String title, String modelType, String greeting, String system,int flagIsCreate) {
        this.title = title;
        this.modelType = modelType;
        this.greeting = greeting;
        this.system = system;
        this.flagIsCreate = flagIsCreate;
    }

    public ModelInfo(String title, String modelType, String greeting, String system, int flagIsCreate, int isMan) {
        this.title = title;
        this.modelType = modelType;
        this.greeting = greeting;
        this.system = system;
        this.flagIsCreate = flagIsCreate;
        this.isMan = isMan;
    }

    public ModelInfo(Parcel in){
        this.title = in.readString();
        this.modelType = in.readString();
        this.greeting = in.readString();
        this.system = in.readString();
        this.flagIsCreate = in.readInt();
        this.isMan = in.readInt();
    }
    /**
     * Parcelable requires this public static CREATOR; Android calls createFromParcel to rebuild an
     * instance and newArray to size arrays of it.
     */
    public  final   static  Creator<ModelInfo>CREATOR=new Creator<ModelInfo>() {
        @Override
        public ModelInfo createFromParcel(Parcel source) {
            return new ModelInfo(source);
        }

        @Override
        public ModelInfo[] newArray(int size) {
            return new ModelInfo[size];
        }
    };
    public String getTitle() {
        return title;
    }

    public String getModelType() {
        return modelType;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getSystem() {
        return system;
    }

    public int getFlagIsCreate() {
        return flagIsCreate;
    }

    /**
     * 0 when the object was built with the five-argument constructor.
     */
    public int getIsMan() {
        return isMan;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setFlagIsCreate(int flagIsCreate) {
        this.flagIsCreate = flagIsCreate;
    }

    public void setIsMan(int isMan) {
        this.isMan = isMan;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string survives the round trip, since Parcel writes a null marker that readString
     * turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.modelType);
        dest.writeString(this.greeting);
        dest.writeString(this.system);
        dest.writeInt(this.flagIsCreate);
        dest.writeInt(this.isMan);
    }
    /**
     * Overwrites all six fields from the parcel's current read position, so the parcel must be
     * positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source){
        this.title = source.readString();
        this.modelType = source.readString();
        this.greeting = source.readString();
        this.system = source.readString();
        this.flagIsCreate = source.readInt();
        this.isMan = source.readInt();
    }
}
