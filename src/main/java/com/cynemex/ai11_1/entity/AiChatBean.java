/*
 * Holds one chat-related record of four strings and two ints and moves it in two forms: a JSON
 * object for storage or display, and an Android Parcel for passing between components. The JSON
 * keys differ from the field names, so fromJSON and toJSON must change together, and the Parcel
 * constructor must read in the same order writeToParcel writes.
 */
package com.cynemex.ai11_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AiChatBean implements Parcelable {
    public String essentialinformation;
    public String name;
    public String content;
    public String modelType;//模型名称
    public  int isMan;
    public  int id;

    public AiChatBean() {
    }

    /**
     * Missing keys become "" for the strings and 0 for the ints, since optString and optInt fall
     * back to those, and every field is overwritten.
     */
    public void fromJSON(JSONObject jo) {
        essentialinformation = jo.optString("nameStart");
        name = jo.optString("nameEnd");
        content = jo.optString("latStart");
        modelType = jo.optString("modelType");
        isMan =jo.optInt("isMan");
        id =jo.optInt("id");
    }

    /**
     * A null string field is left out, since JSONObject.put drops the key for a null value, and
     * fromJSON later reads it back as "".
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nameStart", essentialinformation);
        jsonObject.put("nameEnd", name);
        jsonObject.put("latStart", content);
        jsonObject.put("modelType", modelType);
        jsonObject.put("isMan",isMan);
        jsonObject.put("id",id);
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

    public AiChatBean(String essentialinformation,String name, String content,String modelType,int isMan,int id){
        this.essentialinformation=essentialinformation;
        this.name=name;
        this.content=content;
        this.modelType=modelType;
        this.isMan=isMan;
        this.id=id;
    }
    /**
     * Reads four strings then two ints, the exact order writeToParcel writes; reordering either
     * side shifts every later field.
     */
    public AiChatBean(Parcel in){
        this.essentialinformation=in.readString();
        this.name=in.readString();
        this.content=in.readString();
        this.modelType=in.readString();
        this.isMan=in.readInt();
        this.id=in.readInt();
    }
    public static final Creator<AiChatBean> CREATOR = new Creator<AiChatBean>() {
        @Override
        public AiChatBean createFromParcel(Parcel source) {
            return new AiChatBean(source);
        }

        @Override
        public AiChatBean[] newArray(int size) {
            return new AiChatBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.essentialinformation);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.modelType);
        dest.writeInt(this.isMan);
        dest.writeInt(this.id);
    }
}
