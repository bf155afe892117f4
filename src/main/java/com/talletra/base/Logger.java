/*
 * Drops every message until setLogMode(true) is called, because logMode starts false; the
 * one-argument e logs under the fixed tag LZSDK.
 */
package com.talletra.base;

import android.util.Log;

/**
 * Logs through android.util.Log while log mode is on.
 */
public class Logger {
    private static final String TAG = "LZSDK";
    private static boolean logMode = false;

    public static void setLogMode(boolean mode) {
        logMode = mode;
    }

    public static void d(String tag, String msg) {
        if (logMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logMode) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
