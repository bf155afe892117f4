/*
 * Reads one value from the application's manifest meta-data through the package manager.
 */
package com.zero.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Helper {

    /**
     * The application's manifest meta-data value for key, as a String; "" when it is absent.
     */
    public static String getMeteDataByKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, so a missing bundle and a missing
            // key both give "". String.valueOf turns non-string values into text, so an integer 1
            // becomes "1".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
