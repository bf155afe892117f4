/*
 * Groups the callback interfaces as nested types; only InitListener and LoginListener declare
 * methods, and LZSDKListener implements all five.
 */
package com.talletra.base;

/**
 * The callbacks PlatformState reports the channel's results through.
 */
public class Listener {

    public interface InitListener {
        void onLogoutSuccess();
    }

    public interface LoginListener {
        void onLoginSuccess(LoginResult result);

        void onLoginCancel();

        void onloginFailed(int code);
    }

    public interface LogoutListener {
    }

    public interface PayListener {
    }

    public interface ExitListener {
    }
}
