/*
 * Typed wrapper around one Gson instance per object that turns T into JSON and, within this
 * package, turns JSON back into T.
 */
package com.tortarix.storesystem.utils.lib;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils<T> {
    private Gson gson = new Gson();

    public String obj2Json(T obj) {
        if (gson == null) gson = new Gson();
        return gson.toJson(obj);
    }

    T string2Obj(String json, Type type) {
        if (gson == null) gson = new Gson();
        return gson.fromJson(json, type);
    }

}
