// Stand-in for the QuickSDK channel SDK (sign-in and billing service, not rebuilt): logs what reaches it.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

/**
 * Only init and exit call back: init reports success to QuickSDK's init notifier at once without
 * checking the product code or key, exit reports success to its exit notifier, and every other
 * method only logs.
 */
public class Sdk {

    private static Sdk instance;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i("QuickSDK", "init " + productCode + " " + productKey);
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.i("QuickSDK", "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i("QuickSDK", "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i("QuickSDK", "onRestart");
    }

    public void onPause(Activity activity) {
        Log.i("QuickSDK", "onPause");
    }

    public void onResume(Activity activity) {
        Log.i("QuickSDK", "onResume");
    }

    public void onStop(Activity activity) {
        Log.i("QuickSDK", "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i("QuickSDK", "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i("QuickSDK", "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("QuickSDK", "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i("QuickSDK", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public void exit(Activity activity) {
        Log.i("QuickSDK", "exit");
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
