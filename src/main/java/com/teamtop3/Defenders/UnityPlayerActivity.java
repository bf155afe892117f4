/*
 * Every hook is abstract, so only a concrete subclass can be launched. The class adds nothing to
 * Activity except the requirement to implement these nine methods.
 */
package com.teamtop3.Defenders;

import android.app.Activity;

/**
 * The activity Unity runs the game in; its subclass answers the hooks the game calls.
 */
public abstract class UnityPlayerActivity extends Activity {

    public abstract void showAccountCenter();

    public abstract boolean UseFeiliuSdk();

    public abstract void _getFacebookFriends();

    public abstract void _facebookFriendsInvite();

    public abstract void _shareToFacebook(String title, String text, String picUrl, String shareUrl);

    public abstract void _showFacebook();

    public abstract void _firstCharge();

    public abstract void resourceLoadComplete();

    public abstract void _firstConstraintGuide();
}
