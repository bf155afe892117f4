/*
 * Turns each PlatformState result into a named message for Unity. The callback name goes to
 * LZUnityContext.sendCallback with a string payload: empty for logout and cancel, a JSON object
 * for login success, and the decimal code for failure. The test expects these to arrive as the
 * prefix, then the name, then "~", then the payload.
 */
package com.talletra.play;

import com.talletra.base.Listener;
import com.talletra.base.LoginResult;
import com.talletra.base.Logger;

import org.json.JSONObject;

/**
 * Hands PlatformState's results to Unity through LZUnityContext.sendCallback, each under the
 * callback's own name.
 */
public class LZSDKListener implements Listener.InitListener, Listener.LoginListener, Listener.LogoutListener,
        Listener.PayListener, Listener.ExitListener {

    private final LZUnityContext context;

    public LZSDKListener(LZUnityContext context) {
        this.context = context;
    }

    @Override
    public void onLogoutSuccess() {
        context.sendCallback("onLogoutSuccess", "");
    }

    @Override
    public void onLoginSuccess(LoginResult result) {
        // If result is null or the JSON cannot be built, the exception is logged under the tag
        // onLoginSuccess (only while log mode is on), and Unity gets no callback at all.
        try {
            JSONObject data = new JSONObject();
            // With Android's org.json, putting a null value removes the name, so a null userId or
            // token leaves that key out of the payload.
            data.put("userId", result.userId);
            data.put("token", result.token);
            context.sendCallback("onLoginSuccess", data.toString());
        } catch (Exception e) {
            Logger.e("onLoginSuccess", e.toString());
        }
    }

    @Override
    public void onLoginCancel() {
        context.sendCallback("onLoginCancel", "");
    }

    @Override
    public void onloginFailed(int code) {
        context.sendCallback("onloginFailed", String.valueOf(code));
    }
}
