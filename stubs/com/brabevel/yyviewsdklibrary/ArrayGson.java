/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): Gson helpers that read a JSON
 * array into a typed list and write an object as JSON.
 */
package com.brabevel.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ArrayGson {

    private final Gson mGson = new Gson();

    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(mGson.fromJson(element, cls));
        }
        return list;
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }
}
