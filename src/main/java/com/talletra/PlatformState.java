/*
 * Bridges a Unity game to the Quick SDK. One shared instance registers the SDK notifiers once in
 * init, then forwards login, logout, account switching, role-data reports, payment, exit and
 * Activity lifecycle events to the SDK. Results come back asynchronously through those notifiers,
 * which relay them to the listeners last passed to init or login. The first Activity handed to any
 * entry point is kept and reused for every later SDK call, so an entry point must run before the
 * lifecycle forwarders. Role and order data are pulled from the UserData and PayBeans singletons
 * at call time.
 */
package com.talletra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.talletra.base.Listener;
import com.talletra.base.LoginResult;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserExtraInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;
import com.zero.base.PayBeans;
import com.zero.base.UserData;

import java.util.Objects;

/**
 * Every field below is per-instance state shared between the public entry points and the notifier
 * callbacks registered in init.
 */
public class PlatformState {

    // 全局变量
    private static PlatformState instance;  // 单例对象
    /**
     * Refreshed from UserData.getIns() by submitExtraData and pay before use; SubmitRoleInfo reads
     * it and relies on its caller having already checked it for null.
     */
    private UserData userData;
    private String UserId = "";
    private String Token = "";
    private String UserName = "";
    /**
     * Holds the UID from the latest successful login or account switch.
     */
    private String UserId1 = "";
    private String Token1 = "";
    /**
     * Set only while still null, so the first Activity passed to init, login, logout,
     * submitExtraData, pay, exit or switchAccount is kept for the life of this instance and later
     * arguments are ignored.
     */
    private Activity mActivity;//activity

    /**
     * Becomes true on a successful login or account switch; nothing in this class resets it, not
     * even logout success.
     */
    private boolean isSuccess = false;
    /**
     * Guards init so that the notifiers and SDK init run only once; repeat calls only replace
     * mInitListener.
     */
    private boolean isInit = false;

    //监听器
    private Listener.InitListener mInitListener;
    private Listener.LoginListener mLoginListener;
    private Listener.LogoutListener mLogoutListener;
    private Listener.PayListener mPayListener;
    private Listener.ExitListener mExitListener;


    /**
     * Created lazily on the first call and then returned unchanged.
     */
    public static PlatformState getInstance() {
        if (instance == null) {
            instance = new PlatformState();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param activity
     * @param initListener
     */
    public void init(Activity activity, Listener.InitListener initListener) {
        // Assigned before the isInit check, so a second init call still swaps the listener that
        // receives logout success.
        mInitListener = initListener;

        if (mActivity == null) {
            mActivity = activity;
        }
        if (isInit) return;
        isInit = true;

        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("my_prefs", Activity.MODE_PRIVATE);
        boolean isInstalled = sharedPreferences.getBoolean("isInstalled", false);

        // 如果isInstalled值为false，表示这是第一次安装应用程序
        if (!isInstalled) {
            // 标记应用程序已安装
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Written once on first launch; on later launches the stored true value skips this
            // block.
            editor.putBoolean("isInstalled", true);
            editor.apply();
        }

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // On success the Unity side is notified through UnitySendMessage with an empty
                // message argument.
                Log.e("gameCode", "sdk初始化成功");
                //初始化成功
                UnityPlayer.UnitySendMessage("TBWzv", "Hxct", "");
            }

            @Override
            public void onFailed(String message, String trace) {
                //初始化失败
                Log.e("gameCode", "SDK日志 init failed" + message + "," + trace);
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //登录成功
                isSuccess = true;
                // Records the UID and hands UID plus token to the login listener; if login has not
                // yet stored a listener, the result is dropped after UserId1 and isSuccess are
                // updated.
                UserId1 = userInfo.getUID();
                LoginResult result = new LoginResult();
                result.userId = userInfo.getUID();
                result.token = userInfo.getToken();
                if (mLoginListener != null) {
                    mLoginListener.onLoginSuccess(result);
                }
            }

            @Override
            public void onCancel() {
                //登录取消
                if (mLoginListener != null) {
                    mLoginListener.onLoginCancel();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                //登录失败
                if (mLoginListener != null) {
                    // Failure is reported with code 0 in every case, and the SDK message and trace
                    // are discarded.
                    mLoginListener.onloginFailed(0);
                }
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                //注销成功
                UserId = "";
                UserName = "";
                // Logout success is reported to the init listener, not to mLogoutListener.
                if (mInitListener != null) {
                    mInitListener.onLogoutSuccess();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                //注销失败
            }
        });

        //切换用户回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //登录成功
                isSuccess = true;
                    // Handled exactly like login success: the new account's UID and token go to
                    // mLoginListener, so the game treats a switch as a fresh login.
                    UserId1 = userInfo.getUID();
                    LoginResult result = new LoginResult();
                    result.userId = userInfo.getUID();
                    result.token = userInfo.getToken();
                    if (mLoginListener != null) {
                        mLoginListener.onLoginSuccess(result);
                    }
            }

            @Override
            public void onCancel() {
                //登录取消
            }

            @Override
            public void onFailed(String message, String trace) {
                //登录失败
            }
        });

        //设置支付
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                //支付成功
            }

            @Override
            public void onFailed(String cpOrderId, String message, String trace) {
                //支付失败
            }

            @Override
            public void onCancel(String cpOrderId) {
                //支付取消
            }
        });

        //设置退出回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // SDK exit success ends the whole process immediately; exit() below only starts
                // this path.
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
        // Called after all notifiers are set, so any callback fired by init or by later SDK calls
        // already finds its handler.
        Sdk.getInstance().init(mActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");

        Sdk.getInstance().onCreate(mActivity);
    }


    /**
     * 登录
     *
     * @param activity
     * @param extra          扩展参数
     * @param loginListener
     */
    public void login(Activity activity, String extra, Listener.LoginListener loginListener) {
        // Only the latest listener is kept, and results reach it through the login or
        // switch-account notifier set up in init, so init must have run first.
        mLoginListener = loginListener;
        if (mActivity == null) {
            mActivity = activity;
        }
        User.getInstance().login(mActivity);
    }

    /**
     * 注销登录
     *
     * @param activity
     * @param logoutListener
     */
    public void logout(Activity activity, Listener.LogoutListener logoutListener) {
        if (mActivity == null) {
            mActivity = activity;
        }
        mLogoutListener = logoutListener;
        // Logout success flows back through the logout notifier to mInitListener.
        User.getInstance().logout(mActivity);
    }

    /**
     * 扩展接口
     *
     * @param activity
     * @param type          类型
     * @param extra         扩展参数
     */
    public void submitExtraData(final Activity activity, String type, String extra) {
        if (mActivity == null) {
            mActivity = activity;
        }
        if (extra != null){
        }

        // Objects.equals tolerates a null type, but the switch further down requires a non-null
        // type once UserData exists.
        if(Objects.equals(type, "UserCenter")){
            //UI打开用户中心
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //调用用户中心
                    if (Extend.getInstance().isFunctionSupported(109)) {
                        // Each function code is checked with isFunctionSupported before it is
                        // called; the Runnable uses the activity argument rather than mActivity,
                        // and when neither code is supported the fallback is a logout.
                        Extend.getInstance().callFunction(activity, 109);
                    } else if (Extend.getInstance().isFunctionSupported(102)) {
                        //游戏直接调用用户中心
                        Extend.getInstance().callFunction(activity, 102);
                    } else {
                        User.getInstance().logout(activity);
                    }
                }
            });
        }
        if(Objects.equals(type, "AIHELP")){
        }

        // Re-read on every call; without UserData nothing below runs, so role events are silently
        // skipped, while any UserCenter request above has already been posted.
        userData = UserData.getIns();
        if (userData == null) {
            return;
        }

        // Types with no case, including UserCenter and AIHELP, do nothing here. For example, type
        // LevelUp submits role info with type code 3.
        switch (type) {
            case "CreateAccount":
                SubmitRoleInfo(1);
                break;
            case "EnterGame":
                SubmitRoleInfo(2);
                break;
            case "LevelUp":
                SubmitRoleInfo(3);
                break;
            case "VIPLevelUp":
                SubmitRoleInfo(5);
                break;
            case "GuideFinish":
                SubmitRoleInfo(7);
                break;
            case "OpenSchemeUrl": {
                //跳转APP
                String schemeUrl = extra;
                Log.e("GameCode", "schemeUrl：" + schemeUrl);
                // The extra string is passed on as the scheme URL only when the SDK supports this
                // function code; otherwise the request is ignored.
                if (Extend.getInstance().isFunctionSupported(17284)) {
                    Extend.getInstance().callFunctionWithParams(activity, 17284, schemeUrl);
                }
                break;
            }
            case "OpenChargeShop":
                SubmitRoleInfo(10);
                break;
        }
    }


    /**
     * 扩展参数
     *
     * @param type 获取类型
     */
    public String GetExtraData(String type) {
        // Unknown types fall through to the empty-string return, and a null type would throw from
        // the switch.
        switch (type){
            case "GetChannelType":
                // The numeric channel type is turned into its decimal string by concatenation with
                // an empty string.
                return Extend.getInstance().getChannelType() + "";
            case "ISInstallYiYuan":
                if (Extend.getInstance().isFunctionSupported(17283)) {
                    // Returns whatever string the SDK function yields; when the function is
                    // unsupported, the literal false is returned instead.
                    return Extend.getInstance().callFunction(mActivity,17283);
                }
                return  "false";
            default:
                break;
        }
        return "";
    }
    /**
     * 调用quick上传UserData角色数值
     * type 1为创建角色，2为进入游戏，3为升级，5为VIP升级，7新手指引，10充值商店
     *
     * @param type 类型
     */

    private void SubmitRoleInfo(int type) {
        // Numeric UserData values become strings through concatenation, so a server id of 12
        // becomes the text 12; the level, however, is passed to setLevel straight from
        // getRoleLevel.
        final String mServerID = userData.getServerId() + "";
        final String mServerName = userData.getServerName();
        final String mRoleName = userData.getRoleName();
        final String mRoleID = userData.getRoleId() + "";
        final String mVipLevel = userData.getVipLevel() + "";
        final String mRoleLevel = userData.getRoleLevel() + "";
        final String mPartyName = userData.getParty();
        final String mPartyId = userData.getGangId() + "";
        final long mRoleCTime = userData.getRoleCreateTime();
        final String mPower = userData.getFightValue() + "";

        final UserExtraInfo info = new UserExtraInfo();
        info.setServerId(mServerID);
        info.setServerName(mServerName);
        info.setRoleId(mRoleID);
        info.setRoleName(mRoleName);
        info.setVip(mVipLevel);
        info.setPower(mPower);
        info.setLevel(userData.getRoleLevel());
        info.setRoleCreateTime(mRoleCTime);
        info.setType(type);
        User.getInstance().submitGameInfo(mActivity, info);
    }


    /**
     * 支付
     *
     * @param activity
     * @param extra         扩展参数
     */
    public void pay(Activity activity, String extra, Listener.PayListener payListener) {
        mPayListener = payListener;
        if (mActivity == null) {
            mActivity = activity;
        }
        // If either the order bean or the role data is missing, pay returns without contacting the
        // SDK and without calling the pay listener.
        PayBeans payBeans = PayBeans.getBean();
        if (payBeans == null) {
            return;
        }
        userData = UserData.getIns();
        if (userData == null) {
            return;
        }
        //把游戏的数据(UserData UserData)传递到通道中
        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(userData.getServerId() + "");
        roleInfo.setServerName(userData.getServerName());
        roleInfo.setGameRoleName(userData.getRoleName());
        roleInfo.setGameRoleID(userData.getRoleId() + "");
        roleInfo.setRoleCreateTime(userData.getRoleCreateTime() + "");
        roleInfo.setGameUserLevel(userData.getRoleLevel() + "");
        roleInfo.setVipLevel(userData.getVipLevel() + "");
        roleInfo.setGameBalance(userData.getCurrentGold() + "");
        roleInfo.setPartyName(userData.getParty());

        //请求quicksdk的商品下单支付
        final OrderInfo orderInfo = new OrderInfo();
        // The game's order id serves both as the CP order id and as the pass-through extras, and
        // the same price fills both amount and price.
        orderInfo.setCpOrderID(payBeans.getOrderId());
        orderInfo.setGoodsName(payBeans.getProductName());
        orderInfo.setAmount(payBeans.getPrice());
        orderInfo.setGoodsID(payBeans.getProductId());
        orderInfo.setGoodsDesc(payBeans.getProductDesc());
        orderInfo.setPrice(payBeans.getPrice());
        orderInfo.setExtrasParams(payBeans.getOrderId());//数据透传
        // The outcome goes to the pay notifier registered in init.
        Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
    }

    /**
     * 退出
     *
     * @param activity
     * @param exitListener
     */
    public void exit(Activity activity, Listener.ExitListener exitListener) {
        // When the SDK shows its own exit dialog, exit goes straight to the SDK using the activity
        // argument; otherwise a local confirm dialog is shown, only its positive button reaches
        // the SDK, and cancel just dismisses it.
        mExitListener = exitListener;
        if (mActivity == null) {
            mActivity = activity;
        }
        //调用sdk的退出方法
        if (QuickSDK.getInstance().isShowExitDialog()) {
            //如果有退出框则调用Quicksdk的退出
            Sdk.getInstance().exit(activity);
        } else {
            //如果没有，游戏需要自行处理。
            new AlertDialog.Builder(mActivity).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Uses mActivity rather than the activity argument; the process itself
                        // ends later, in the exit notifier's onSuccess.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //确定退出后 真正退出时调用sdk 的退出方法
                            Sdk.getInstance().exit(mActivity);
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }
    }

    /**
     * 切换账号
     *
     * @param activity
     * @param logoutListener
     */
    public void switchAccount(Activity activity, Listener.LogoutListener logoutListener) {
        if (mActivity == null) {
            mActivity = activity;
        }
        mLogoutListener = logoutListener;
            // Identical to logout(): it stores the listener and asks the SDK to log out, with
            // success reported through the logout notifier.
            User.getInstance().logout(mActivity);
    }

    /**
     * 各种生命周期
     * start 、onRestart 、pause、resume、stop、destroy、onNewIntent、newconfig、activityResult、requestPermissionsResult
     */
    public void onStart() {
        // Each lifecycle forwarder passes the stored mActivity, so none of them should run before
        // an entry point has set it.
        Sdk.getInstance().onStart(mActivity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    public void onNewIntent(Intent intent) {
        // The only forwarder that passes no Activity to the SDK.
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards all result arguments unchanged, together with the stored Activity.
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Sdk.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }


}
