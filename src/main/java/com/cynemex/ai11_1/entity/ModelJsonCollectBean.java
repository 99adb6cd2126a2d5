/*
 * Holds one collected model entry, with a title, text, time, model type and collect flag, and
 * converts it to and from JSON and an Android Parcel. The JSON key for title is "typeStart", and
 * the Parcel order is title, context, time, modelType, isCollect.
 */
package com.cynemex.ai11_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelJsonCollectBean implements Parcelable   {
    public String title;
    public String context;
    public  long  time;
    public  String modelType;
    public int isCollect;//是否收藏
    public ModelJsonCollectBean() {
    }

    /**
     * Missing keys give "" for the strings and 0 for time and isCollect.
     */
    public void fromJSON(JSONObject jsonObject) {
        title = jsonObject.optString("typeStart");
        context = jsonObject.optString("context");
        time = jsonObject.optLong("time");
        modelType = jsonObject.optString("modelType");
        isCollect = jsonObject.optInt("isCollect");
    }
    /**
     * Null strings are left out of the object, and fromJSON reads them back as "".
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("typeStart", title);
        jsonObject.put("context", context);
        jsonObject.put("time",time);
        jsonObject.put("modelType", modelType);
        jsonObject.put("isCollect", isCollect);
        return jsonObject;
    }
    /**
     * Falls back to Object's identity string if building the JSON throws.
     */
    @Override
    public String toString() {
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }
    /**
     * The arguments take isCollect before modelType, the reverse of the JSON and Parcel order.
     */
    public ModelJsonCollectBean(String title,String context,long time,int isCollect,String modelType){
        this.title=title;
        this.modelType=modelType;
        this.context=context;
        this.time=time;
        this.isCollect=isCollect;
    }
    /**
     * Must read string, string, long, string, int to match writeToParcel.
     */
    public ModelJsonCollectBean(Parcel in){
        this.title=in.readString();
        this.context=in.readString();
        this.time=in.readLong();
        this.modelType=in.readString();
        this.isCollect=in.readInt();
    }
    public static final Creator<ModelJsonCollectBean> CREATOR = new Creator<ModelJsonCollectBean>() {
        @Override
        public ModelJsonCollectBean createFromParcel(Parcel source) {
            return new ModelJsonCollectBean(source);
        }

        @Override
        public ModelJsonCollectBean[] newArray(int size) {
            return new ModelJsonCollectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.context);
        dest.writeLong(this.time);
        dest.writeString(this.modelType);
        dest.writeInt(this.isCollect);
    }
}
