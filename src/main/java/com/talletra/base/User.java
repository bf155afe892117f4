/*
 * Looks up the activity and the listener in LZSDK on every call instead of caching them, so
 * LZSDK.init must have run first or PlatformState receives a null activity.
 */
package com.talletra.base;

import com.talletra.PlatformState;

/**
 * Single instance that hands Unity's account, role and payment calls to PlatformState, with the
 * activity and the listener that LZSDK keeps.
 */
public class User {

    private static User instance;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void login(String arg) {
        PlatformState.getInstance().login(LZSDK.getInstance().getActivity(), arg, LZSDK.getInstance().getSDKListener());
    }

    public void switchLogin() {
        PlatformState.getInstance().switchAccount(LZSDK.getInstance().getActivity(), LZSDK.getInstance().getSDKListener());
    }

    public void logout() {
        PlatformState.getInstance().logout(LZSDK.getInstance().getActivity(), LZSDK.getInstance().getSDKListener());
    }

    public void exit() {
        PlatformState.getInstance().exit(LZSDK.getInstance().getActivity(), LZSDK.getInstance().getSDKListener());
    }

    public void pay(String params) {
        PlatformState.getInstance().pay(LZSDK.getInstance().getActivity(), params, LZSDK.getInstance().getSDKListener());
    }

    /**
     * Unlike login, logout, exit and pay, this passes PlatformState no listener, only the
     * activity, the method name and the data.
     */
    public void submitExtraData(String method, String data) {
        PlatformState.getInstance().submitExtraData(LZSDK.getInstance().getActivity(), method, data);
    }

    /**
     * Has the same effect as submitExtraData, with the same method name and data.
     */
    public void commonCall(String method, String data) {
        submitExtraData(method, data);
    }

    /**
     * Opens the account center by sending the method name UserCenter with empty data.
     */
    public void showAccountCenter() {
        submitExtraData("UserCenter", "");
    }

    public String GetExtraData(String method) {
        return PlatformState.getInstance().GetExtraData(method);
    }
}
