// Stand-in for the QuickSDK channel SDK's extension functions (not rebuilt): supports only the
// functions and the channel type a test sets.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Extend {

    private static Extend instance;

    private final Map<Integer, String> functions = new HashMap<>();
    private int channelType = 0;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /** Makes a function supported, with the result callFunction gives; only a test calls it. */
    public void setFunction(int id, String result) {
        functions.put(id, result);
    }

    /** Only a test calls it. */
    public void setChannelType(int type) {
        channelType = type;
    }

    public boolean isFunctionSupported(int id) {
        return functions.containsKey(id);
    }

    public String callFunction(Activity activity, int id) {
        Log.i("QuickSDK", "callFunction " + id);
        return functions.get(id);
    }

    public void callFunctionWithParams(Activity activity, int id, Object... params) {
        Log.i("QuickSDK", "callFunctionWithParams " + id + " " + Arrays.toString(params));
    }

    public int getChannelType() {
        return channelType;
    }
}
