/*
 * Serializes an object with Gson as type cls, keeping only fields marked @Expose, and returns an
 * empty string if Gson yields null.
 */
package com.brimemex.onesdk.selftest.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonHelper {

    public static <T> String toJson(Object src, Class<T> cls) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String result = gson.toJson(src, cls);
        if (result == null) {
            result = "";
        }
        return result;
    }

}
