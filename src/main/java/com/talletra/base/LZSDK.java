/*
 * Keeps one process-wide holder for the game activity, the Unity listener and a GameConfig, and
 * passes every Android lifecycle callback unchanged to PlatformState's single instance. The order
 * of calls matters: init passes on whatever listener is set at that moment, so setSDKListener must
 * come first. User reads the activity and the listener from here on each account and payment call.
 */
package com.talletra.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.talletra.GameConfig;
import com.talletra.PlatformState;
import com.talletra.play.LZSDKListener;
import com.zero.base.BaseConfig;

/**
 * Single instance that keeps the activity and the listener, and hands the activity's lifecycle on
 * to PlatformState.
 */
public class LZSDK {

    private static LZSDK instance;
    private final BaseConfig config = new GameConfig();
    private Activity mActivity;
    private LZSDKListener mListener;

    /**
     * Built on the first call and kept for the rest of the process; the field is never reset here.
     */
    public static LZSDK getInstance() {
        if (instance == null) {
            instance = new LZSDK();
        }
        return instance;
    }

    public void setSDKListener(LZSDKListener listener) {
        mListener = listener;
    }

    public LZSDKListener getSDKListener() {
        return mListener;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The activity is stored before PlatformState.init runs. The listener handed over is the one
     * set now, or null if setSDKListener has not been called. A later setSDKListener reaches
     * User's calls but not this init.
     */
    public void init(Activity activity) {
        mActivity = activity;
        PlatformState.getInstance().init(activity, mListener);
    }

    /**
     * Posts to the main looper's queue, so the runnable always runs later, never inside this call,
     * even when the caller is already on the main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public BaseConfig getConfig() {
        return config;
    }

    /**
     * Reads the static field directly rather than going through the config object that getConfig
     * returns.
     */
    public String getGameSecret() {
        return GameConfig.game_secret;
    }

    public void onStart() {
        PlatformState.getInstance().onStart();
    }

    public void onRestart() {
        PlatformState.getInstance().onRestart();
    }

    public void onPause() {
        PlatformState.getInstance().onPause();
    }

    public void onResume() {
        PlatformState.getInstance().onResume();
    }

    public void onStop() {
        PlatformState.getInstance().onStop();
    }

    public void onDestroy() {
        PlatformState.getInstance().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        PlatformState.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        PlatformState.getInstance().onConfigurationChanged(newConfig);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PlatformState.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PlatformState.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
