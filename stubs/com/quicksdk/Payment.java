// Stand-in for the QuickSDK channel SDK's billing (not rebuilt): answers unpaid unless a test made it paid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static Payment instance;

    private boolean paid = false;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    /** Only a test calls it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay " + orderInfo + " " + roleInfo);
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess("", "", "");
        } else {
            QuickSDK.getInstance().payNotifier.onFailed("", "unpaid", "");
        }
    }
}
