package com.cynemex.ai11_1.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved place, kept by ListCacheConfig as JSON text.
 */
public class PoiBean {
    private String name;

    public String getName() {
        return name;
    }

    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("name");
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        return jsonObject;
    }
}
