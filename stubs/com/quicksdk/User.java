// Stand-in for the QuickSDK channel SDK (sign-in service, not rebuilt): the account comes from the
// system properties quicksdk.uid and quicksdk.token; without them, login is cancelled.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserExtraInfo;
import com.quicksdk.entity.UserInfo;

public class User {

    private static User instance;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void login(Activity activity) {
        String uid = System.getProperty("quicksdk.uid", "");
        Log.i("QuickSDK", "login " + uid);
        if (uid.isEmpty()) {
            QuickSDK.getInstance().loginNotifier.onCancel();
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setToken(System.getProperty("quicksdk.token", ""));
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i("QuickSDK", "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void submitGameInfo(Activity activity, UserExtraInfo info) {
        Log.i("QuickSDK", "submitGameInfo " + info);
    }
}
