// Stand-in for the Unity engine (not rebuilt): logs each message sent to the game's C# side.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Only logs here, unlike Unity, which calls the named C# method on that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
