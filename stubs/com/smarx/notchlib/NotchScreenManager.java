// Stand-in for the notch library (a device feature): reports the notch rectangles a test set, none by default.
package com.smarx.notchlib;

import android.app.Activity;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotchScreenManager {

    private static NotchScreenManager instance;

    private List<Rect> notchRects = new ArrayList<>();

    public static NotchScreenManager getInstance() {
        if (instance == null) {
            instance = new NotchScreenManager();
        }
        return instance;
    }

    /** Only a test calls it. */
    public void setNotchRects(Rect... rects) {
        notchRects = Arrays.asList(rects);
    }

    /**
     * This does nothing in the stub, unlike the library, which lets the window draw into the
     * notch.
     */
    public void setDisplayInNotch(Activity activity) {
    }

    public void getNotchInfo(Activity activity, INotchScreen.NotchScreenCallback callback) {
        INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
        info.hasNotch = !notchRects.isEmpty();
        info.notchRects = notchRects;
        callback.onResult(info);
    }
}
