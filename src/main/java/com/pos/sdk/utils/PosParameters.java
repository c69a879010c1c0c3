package com.pos.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

// Key/value settings of a POS service, carried to and from it as one JSON string
public class PosParameters {
    private JSONObject mMap = new JSONObject();

    public String flatten() {
        return mMap.toString();
    }

    public void unflatten(String flattened) {
        try {
            mMap = flattened == null ? new JSONObject() : new JSONObject(flattened);
        } catch (JSONException e) {
            mMap = new JSONObject();
        }
    }

    public int getInt(String key) {
        return mMap.optInt(key);
    }

    public boolean getBoolean(String key) {
        return mMap.optBoolean(key);
    }

    public void set(String key, int value) {
        try {
            mMap.put(key, value);
        } catch (JSONException e) {
            // a null key: nothing to set
        }
    }

    public void set(String key, boolean value) {
        try {
            mMap.put(key, value);
        } catch (JSONException e) {
            // a null key: nothing to set
        }
    }
}
