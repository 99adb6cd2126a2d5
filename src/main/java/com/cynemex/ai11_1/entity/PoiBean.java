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

    /** Places with the same name are the same place: ListCacheConfig finds and removes them so. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PoiBean && java.util.Objects.equals(name, ((PoiBean) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        return jsonObject;
    }
}
