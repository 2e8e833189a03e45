/*
 * Stand-in for the Gson helper library (com.limot.mylibrary): reads one object, or a JSON array
 * into a list, with Gson.
 */
package com.limot.mylibrary;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class ArrayGson {
    private final Gson mGson = new Gson();

    public <T> T fromJson(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(mGson.fromJson(element, cls));
        }
        return list;
    }
}
