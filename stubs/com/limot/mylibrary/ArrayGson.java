/*
 * Stand-in for the Gson helper library (com.limot.mylibrary): reads one object with Gson.
 */
package com.limot.mylibrary;

import com.google.gson.Gson;

public class ArrayGson {
    private final Gson mGson = new Gson();

    public <T> T fromJson(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }
}
