/*
 * Stand-in for the accessibility and intent engine's Gson helper (com.xiaoyi.intentsdklibrary.Utils):
 * reads a JSON array into a list of the given class with Gson (an empty list for empty input, null for
 * text that is no JSON array of that class).
 */
package com.xiaoyi.intentsdklibrary.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class ArrayGson {
    private final Gson mGson = new Gson();

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(mGson.fromJson(element, cls));
            }
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
        return list;
    }
}
