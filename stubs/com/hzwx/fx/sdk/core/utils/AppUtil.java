// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;

public class AppUtil {
    private static final Gson GSON = new Gson();

    /** The application's meta-data value as a string, whatever its type; def where the key is missing. */
    public static String getMetaData(Context context, String key, String def) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? def : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
