/*
 * Activity that bridges Unity script calls to the LZSDK and User singletons and sends SDK results
 * back to Unity as text messages. Most actions are posted through LZSDK.runOnMainThread and then
 * forwarded to User, while the lifecycle callbacks are handed straight to LZSDK. Role data stored
 * by SdkSubmitExtendData is shared by the event-reporting methods, which do nothing until it has
 * been set. onCreate also reads the notch geometry into AreaSize, which GetSafeAreaSize later
 * reports. Many other entry points return fixed values or have empty bodies.
 */
package com.talletra.play;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talletra.base.LZSDK;
import com.talletra.base.Logger;
import com.talletra.base.User;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.teamtop3.Defenders.DeviceHelper;
import com.teamtop3.Defenders.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.zero.base.PayBeans;
import com.zero.base.UserData;
import com.zero.util.Helper;

import org.json.JSONObject;

public class LZUnityContext extends UnityPlayerActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	static final String TAG = "com.u3d.plugins";
	/**
	 * sendCallback always targets this GameObject name and method; the Unity scene must contain a
	 * matching object for messages to arrive.
	 */
	public static final String CALLBACK_GAMEOBJECT_NAME  = "SDK_CALLBACK";
	public static final String CALLBACK_GAMEOBJECT_FUNC  = "SDKCallMessage";
	
	/**
	 * Null until SdkSubmitExtendData runs, and each role-dependent report returns early while it
	 * is null.
	 */
	UserData userData;
	/**
	 * Filled asynchronously by the notch callback in onCreate and stays (0, 0) when the device
	 * reports no notch.
	 */
	Point AreaSize;
    private NotchScreenManager notchScreenManager;
	private static String DEVICE_ID_IMEI_1= "";
	private static String DEVICE_ID_IMEI_2= "";
	private static int REQUEST_READ_PHONE_STATE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notchScreenManager = NotchScreenManager.getInstance();

		RequestPermission();


		// Allocated before getNotchInfo so the callback always has a Point to write into, even if
		// it runs right away.
		AreaSize = new Point();
		//设置页面显示到刘海区域
		notchScreenManager.setDisplayInNotch(this);
		//获取刘海信息
		notchScreenManager.getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
			@Override
			public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
				// When several notch rectangles are reported, each loop pass overwrites the
				// values, so only the last one is kept. The width is doubled: an 80x30 rect gives
				// x=160, y=30.
				if(notchScreenInfo.hasNotch)
				{
					for (Rect rect : notchScreenInfo.notchRects) {
						AreaSize.x = rect.width()*2;
						AreaSize.y = rect.height();
					}
				}
			}
		});

		// Static, so it refers to the most recently created instance of this activity.
		context = this;

		initSDK();
	}

	/**
	 * Uses Point.toString, so Unity receives text such as "Point(160, 30)", or "Point(0, 0)"
	 * before the notch callback has run or when there is no notch.
	 */
	public String GetSafeAreaSize()
	{
		return  AreaSize.toString();
	}

	private static PowerManager.WakeLock wakeLock ;//声明一个 WakeLock
	private static Context context;

	private void RequestPermission()
	{
		ContextCompat.checkSelfPermission(LZUnityContext.this, Manifest.permission.READ_EXTERNAL_STORAGE);
	}



	/**
	 * The listener that receives SDK results is attached before LZSDK.init is called; log mode is
	 * switched on only after init returns.
	 */
	public void initSDK() {
		LZSDK.getInstance().setSDKListener(new LZSDKListener(LZUnityContext.this));
		LZSDK.getInstance().init(this);
		Logger.setLogMode(true);
	}
	
	/**
	 * Joins both parts with "~" and turns a null second part into an empty string. For example,
	 * ("login", "abc") sends "login~abc" and ("logout", null) sends "logout~".
	 */
	public void sendCallback(String arg1 , String arg2){
		UnityPlayer.UnitySendMessage(
				CALLBACK_GAMEOBJECT_NAME,
				CALLBACK_GAMEOBJECT_FUNC, arg1 + "~" + (arg2 == null ? "" : arg2));
	}
	
	/**
	 * arg is final so the Runnable can capture it. The login itself runs later through
	 * runOnMainThread, so this returns before login finishes.
	 */
	public void login(final String arg)
    {
    	LZSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				User.getInstance().login(arg);
			}
		});
    }
	
	public void switchLogin() {
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				User.getInstance().switchLogin();  
			}
		});
	}
	
	@Override
	public void showAccountCenter() {
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				User.getInstance().showAccountCenter();  
			}
		});
	}

	public void submitExtraData(final String method,final String data) {
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().submitExtraData(method,data);
			}
		});
	}
	
	/**
	 * Unlike submitExtraData, this runs synchronously on the caller's thread because Unity needs
	 * the returned value.
	 */
	public String GetExtraData(String method) {
		return User.getInstance().GetExtraData(method);
	}
	
	public void logout() {
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout();
			}
		});
	}
	
	public void exit() {
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().exit();
			}
		});
	}
	
	public void pay(final String params)
	{
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().pay(params);
			}
		});
	}

	public void commonCall(final String method ,final String data)
	{
		LZSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().commonCall(method, data);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		LZSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onPause() {
		LZSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		LZSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onNewIntent(Intent intent) {
		LZSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onStop() {
		LZSDK.getInstance().onStop();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		LZSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		LZSDK.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	public void onConfigurationChanged (Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LZSDK.getInstance().onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Reads only "createTime" as an int into the stored role. Parse errors and non-integer values
	 * are caught and logged. If no role is stored, the JSON is never parsed.
	 */
	public void SubmitDataForJosn(String json) {
		try {

			if (userData == null) {
				return;
			}

			JSONObject data = new JSONObject(json);

			if (data.has("createTime")) {
				userData.setRoleCreateTime(data.getInt("createTime"));
			}
		}
		catch (Exception e)
		{
			Logger.e("SubmitDataForJosn", e.toString());
		}
	}

	/**
	 * Reports "EnterGame" with the stored role's text form, or sends nothing if no role has been
	 * stored.
	 */
	public void LoginSuccess() {
		if (userData == null) {
			return;
		}

		submitExtraData("EnterGame", userData.toString());
	}

	public String GetChannelType() {
		return GetExtraData("GetChannelType");
	}

	public String ISInstallYiYuan() {
		return GetExtraData("ISInstallYiYuan");
	}

	public String GetGameSecret() {
		return LZSDK.getInstance().getGameSecret();
	}

	/**
	 * Only logs the call; the single branch is empty, so no method has any effect.
	 */
	public void SDKCall(String method, String data)
	{
		Log.d("Unity", "SDKCall: "+method+" data = "+ data);

		if(method.equalsIgnoreCase(""))
		{

		}
	}

	/**
	 * Checks method names in order without regard to case and returns on the first match; any
	 * unmatched name returns "".
	 */
	public String SDKCallWithRet(String method, String data)
	{
		Log.d("Unity", "SDKCallWithRet: "+method+" data = "+ data);
		if(method.equalsIgnoreCase("metadata"))
		{
			// This key's metadata value is inverted: "1" gives "0", and any other value gives "1".
			// Every other key returns the metadata value unchanged.
			if (data.equals("adjust.Debug")) {
				String meteData = Helper.getMeteDataByKey(this, data);
				if (meteData.equals("1")) {
					return "0";
				} else {
					return "1";
				}
			} else {
				return Helper.getMeteDataByKey(this, data);
			}
		}
		if(method.equalsIgnoreCase("solist"))
		{
			return DeviceHelper.getCurrentLoadedSo();
		}

		if(method.equalsIgnoreCase("hbdw_unit"))
		{
			return  "USD";
		}


		if(method.equalsIgnoreCase("HOT_DLL_NAME"))
		{
			return  "HotFix_Project.dll.bytes";
		}

		if(method.equalsIgnoreCase("HOT_JSON_NAME"))
		{
			return  "ILRunTimeList.json.bytes";
		}

		// This and the following branches return fixed strings set in code for each name; they are
		// not read from metadata or LZSDK config.
		if(method.equalsIgnoreCase("HotFix"))
		{
			return  "JV5YXKMKNAS9LEC9M8GTGNLS5XX8FNOP";
		}

		if(method.equalsIgnoreCase("HybridMain"))
		{
			return  "6LVTDE7WBIZGGCC224TRLKRD7VG8Q3KJ";
		}

		if(method.equalsIgnoreCase("mscorlib"))
		{
			return  "QF93X259Y21ADG3OAA0RSXQN1QJ8IIY6";
		}

		if(method.equalsIgnoreCase("mygame"))
		{
			return  "UZ5EQYZ571GHY6KB6I3C0D80UHDYMJB2";
		}

		if(method.equalsIgnoreCase("System.Core"))
		{
			return  "XDF1IUVWHZ46Q71WTFLW8R79KQBOWMWL";
		}

		if(method.equalsIgnoreCase("System"))
		{
			return  "QUYMH47GX9DRD16D4CI64QBGGSOIMYXV";
		}

		if(method.equalsIgnoreCase("logo_and_updater"))
		{
			return  "okyb6tjy8wf0l747ntunh7vgffel95ma";
		}

		if(method.equalsIgnoreCase("game"))
		{
			return  "8gwxs5is9p4bspt9ksm1zg7tw3k7s7in";
		}
		return "";
	}

	/**
	 * Logs the payload and always returns an empty string.
	 */
	public String GuideEvent(String data) {
		Logger.d("GuideEvent", data);
		return "";
	}

	@Override
	public boolean UseFeiliuSdk() {
		return false;
	}

	public String GetLVL() {

		return "";
	}

	public String GetLogoIconRaw() {
		return "";
	}

	public String GetSplashImageRaw() {
		return "";
	}

	public String GetSplashImageSecondRaw() {
		return "";
	}

	/**
	 * Starts a login with the fixed argument "default".
	 */
	public void sdkLogin() {
		login("default");
	}

	public void sdkExit() {
		exit();
	}

	/**
	 * These getters and the server getters below read their values from LZSDK's config on each
	 * call.
	 */
	public String GetSdkChannel() {
		return LZSDK.getInstance().getConfig().getChannel();
	}

	public String GetAdAppKey() {
		return LZSDK.getInstance().getConfig().getAdAppKey();
	}

	public String GetGameLogoName() {
		return LZSDK.getInstance().getConfig().getLogoName();
	}

	public String GetGameBgName() {
		return LZSDK.getInstance().getConfig().getBgName();
	}

	public String GetGameSplashName() {
		return LZSDK.getInstance().getConfig().getSplashName();
	}

	/**
	 * Uses the UserData passed in, not the stored userData, so it works before SdkSubmitExtendData
	 * has run.
	 */
	public void _createRole(UserData data) {
		submitExtraData("CreateAccount", data.toString());
	}

	/**
	 * Builds the pay payload only from the stored role. Nothing from payBeans is copied, so with
	 * no stored role, pay receives "{}".
	 */
	public void _charge(PayBeans payBeans) {
		try {
			JSONObject data = new JSONObject();
			if (this.userData != null) {
				data.put("roleId", userData.getRoleId());
				data.put("roleName", userData.getRoleName());
				data.put("roleLevel", userData.getRoleLevel());
				data.put("serverId", userData.getServerId());
			}

			// The fields added here also come from the stored role data, so they need it too.
			if (payBeans != null && this.userData != null) {

				data.put("serverName", userData.getServerName());
				data.put("vipLevel", userData.getVipLevel());
				data.put("currentGold", userData.getCurrentGold());
				data.put("currentDiamond", userData.getCurrentDiamond());
			}

			// JSONException from put is caught below and logged, in which case pay is never
			// called.
			pay(data.toString());
		}
		catch (Exception e)
		{
			Logger.e("PayBeans tostring failed:  " + e.toString());
		}
	}

	public void _reConnection() {}

	public void Init() {}

	/**
	 * Switching account is done only by logging out; switchLogin is not used here.
	 */
	public void SwitchAccount() {
		logout();
	}

	public void _sdkLogout() {
		logout();
	}

	public void _PurchaseSuccess(int amount) {}

	public void _popCommunityView() {}

	public String getAccountServer() {
		return LZSDK.getInstance().getConfig().getAccountServer();
	}

	public String getBackGroundServer() {
		return LZSDK.getInstance().getConfig().getBackGroundServer();
	}

	public String getUpdateServer() {
		return LZSDK.getInstance().getConfig().getUpdateServer();
	}

	public String getUserActionServer() {
		return LZSDK.getInstance().getConfig().getUserActionServer();
	}

	public String isAppstore() {
		return null;
	}

	public String isChannelNone() {
		return "false";
	}

	public String IsShowShare() {
		return "false";
	}

	public void ShareToQQ(String path) {

	}

	public void ShareToQzone(String path) {

	}

	public void ShareImageToQQ(String path) {

	}

	public String IsShowPrivacyPolicy() {
		return "true";
	}

	public String IsShowForum() {
		return "false";
	}


	public void _GuideFinish() {
		// Sends a null payload to submitExtraData, as the other one-off events near the end of
		// this class also do.
		submitExtraData("GuideFinish", null);
	}


	/**
	 * roleInfo is ignored; the stored userData is what gets reported.
	 */
	public void _RoleUpgrade(String roleInfo) {
		if (userData == null) {
			return;
		}

		submitExtraData("LevelUp", userData.toString());
	}

	public void _EnterChallenge() {
		if (userData == null) {
			return;
		}

		submitExtraData("EnterCopy", userData.toString());
	}

	public boolean _showContactWay() {
		return false;
	}

	/**
	 * The URL itself becomes the event payload.
	 */
	public void _OpenSchemeUrl(String url) {
		submitExtraData("OpenSchemeUrl", url);
	}
	public void _UserCenter() {
		submitExtraData("UserCenter", "");
	}
	public void _AIHELP() {
		submitExtraData("AIHELP", "");
	}


	public void _VIPUpgrade(String vipInfo) {
		if (userData == null) {
			return;
		}

		submitExtraData("VIPLevelUp", userData.toString());
	}

	public boolean _isCPLogin() {
		return false;
	}


	public boolean _UseSdk() {
		return true;
	}

	public void InitInUnity() {

	}

	/**
	 * Stores the role that the later event reports and the pay payload read. Calling it again
	 * replaces the earlier role.
	 */
	public void SdkSubmitExtendData(UserData userData) {
		this.userData = userData;
	}

	/**
	 * payId and result are not forwarded; only the stored role is reported as "PaySucc".
	 */
	public void _onOrderPaySucc(String payId, String result)
	{
		if (userData == null) {
			return;
		}

		submitExtraData("PaySucc", userData.toString());
	}

	@Override
	public void _getFacebookFriends() {

	}

	@Override
	public void _facebookFriendsInvite() {

	}

	@Override
	public void _shareToFacebook(String title, String text, String picUrl, String shareUrl) {

	}

	@Override
	public void _showFacebook() {

	}

	/**
	 * These events carry no payload; only the event name reaches submitExtraData.
	 */
	@Override
	public void _firstCharge() {
		submitExtraData("FirstCharge", null);
	}

	@Override
	public void resourceLoadComplete() {
		submitExtraData("ResourceLoadComplete", null);
	}

	@Override
	public void _firstConstraintGuide() {
		submitExtraData("FirstConstraintGuide", null);
	}

}
