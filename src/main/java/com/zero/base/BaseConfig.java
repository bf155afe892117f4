/*
 * Has only String getters, so every setting, server addresses included, comes back as text;
 * GameConfig is the implementation LZSDK holds.
 */
package com.zero.base;

/**
 * The channel configuration the game reads through LZSDK.getConfig().
 */
public interface BaseConfig {
    String getSplashName();

    String getLogoName();

    String getBgName();

    String getChannel();

    String getAccountServer();

    String getBackGroundServer();

    String getUserActionServer();

    String getUpdateServer();

    String getAppkey();

    String getAppid();

    String getAdAppKey();
}
