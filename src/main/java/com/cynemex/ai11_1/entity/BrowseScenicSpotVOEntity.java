package com.cynemex.ai11_1.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseScenicSpotVOEntity implements Serializable {
    public String title;
    public String url;
    public String poster;
    public boolean vip=false;
    public int openType;
    public double longitude;
    public double latitude;
    public String panoId;
    public void fromJSON(JSONObject jsonObject) {
        title = jsonObject.optString("title");
        url = jsonObject.optString("url");
        poster = jsonObject.optString("poster");
        vip = jsonObject.optBoolean("vip");
        openType = jsonObject.optInt("openType");
        // These getters throw on a missing or mistyped key, and the first throw skips the rest.
        // Without longitude, latitude and panoId stay 0.0, 0.0 and null.
        try {
            longitude = jsonObject.getDouble("longitude");
            latitude = jsonObject.getDouble("latitude");
            panoId = jsonObject.getString("panoId");
        } catch (JSONException e) {

        }
    }

    /**
     * JSONObject.put with a null value removes the key, so a null field is left out here and read
     * back as a default.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("url", url);
        jsonObject.put("poster", poster);
        jsonObject.put("vip", vip);
        jsonObject.put("openType", openType);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("panoId", panoId);
        return jsonObject;
    }

    /** Pages with the same title are the same page: ListCacheConfig finds and removes them so. */
    @Override
    public boolean equals(Object o) {
        return o instanceof BrowseScenicSpotVOEntity && java.util.Objects.equals(title, ((BrowseScenicSpotVOEntity) o).title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(title);
    }

}
