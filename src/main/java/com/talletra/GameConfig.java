/*
 * Supplies fixed build configuration to the base framework through the BaseConfig getters, each of
 * which returns one static constant: the channel identifier, four server hosts, app credentials
 * and three asset names. Nothing is computed or changed at run time, so editing a constant is the
 * only way to retarget a build.
 */
package com.talletra;

import com.zero.base.BaseConfig;

public class GameConfig implements BaseConfig {

    /**
     * Shared by the account, background and user action servers, so changing it moves all three at
     * once.
     */
    private static final String Hosts=  "server.example";

    public static final String channel  = "jm01_hy_cn_an12" ;//渠道标识符

    public static final String Hosts_accountServer  = Hosts ;
    public static final String Hosts_backGroundServer   = Hosts ;
    /**
     * Only the update server carries an explicit port, 8085, and it does not follow changes to
     * Hosts.
     */
    public static final String Hosts_updateServer       = "server.example:8085";
    public static final String Hosts_userActionServer   = Hosts ;

    // channel params

    public static final String showPrivacyPolicy ="true";
    public static final String appId = "";
    public static final String appKey = "";
    public static final String ironSourceAppKey = "";
    public static final String game_secret = "";


    //====================kyzh====================
    public static final String bg_name = "";
    public static final String logo_name = "";
    public static final String splash_name = "";

    @Override
    public String getSplashName() {
        return splash_name;
    }

    @Override
    public String getLogoName() {
        return logo_name;
    }

    @Override
    public String getBgName() {
        return bg_name;
    }
    //====================kyzh====================
    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getAccountServer() {
        return Hosts_accountServer;
    }

    @Override
    public String getBackGroundServer() {
        return Hosts_backGroundServer;
    }

    @Override
    public String getUserActionServer() {
        return Hosts_userActionServer;
    }

    @Override
    public String getUpdateServer() {
        return Hosts_updateServer;
    }

    @Override
    public String getAppkey() {
        return appKey;
    }

    @Override
    public String getAppid() {
        return appId;
    }

    /**
     * The ad key comes from the ironSourceAppKey constant.
     */
    @Override
    public String getAdAppKey() {
        return ironSourceAppKey;
    }


}
