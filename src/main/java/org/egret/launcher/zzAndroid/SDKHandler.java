/*
 * Bridges the Egret JavaScript game and the data SDK in both directions. setNativeLauncher stores
 * the activity and launcher, registers named native functions that JS calls to log in, log out,
 * exit, pay or report role data, and installs SDK notifiers for init, login, logout, account
 * switch, pay and exit. Most notifiers build a map with a callType and an sdkcode (0 for success,
 * -1 for cancel or for an init or logout failure, -2 for a login or switch failure) and send it
 * back through sendToJs. Every handler reads state through getInstance(), so setNativeLauncher
 * must be called on the singleton before any JS call or SDK event arrives.
 */
package org.egret.launcher.zzAndroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Base64;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeLauncher;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONObject;

/**
 * 处理所有SDK事件
 * setNativeLauncher init js function
 * sendToJs callback js function's data
 */
public class SDKHandler {
    /**
     * Lazily created single instance; every callback below reaches the activity and launcher
     * through it rather than through this.
     */
    private static SDKHandler _instance;
    /**
     * Activity passed to SDK login, logout, pay, role and exit calls and used as the dialog
     * context; it stays null until setNativeLauncher runs.
     */
    private NativeActivity nativeActivity = null;
    /**
     * Used both to register JS-callable functions and to call back into JS; set only by
     * setNativeLauncher.
     */
    private NativeLauncher launcher = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SDKHandler getInstance() {
        if (_instance == null) {
            _instance = new SDKHandler();
        }
        return _instance;
    }

    //backresult
    private void sendToJs(Map<String, Object> result){
        // Serializes the map to JSON text; a null map is sent as an empty string. Key order in the
        // text is not fixed, because the map is a HashMap.
        String jsonStr = result != null ? new JSONObject(result).toString(): "";
        // The bytes use the platform default charset, which is UTF-8 on Android, and
        // Base64.DEFAULT wraps long output with newlines. The JS function named callJSNativeFunc
        // receives this text and must decode it. For example, an init success arrives as the
        // Base64 of a JSON object with callType init and sdkcode 0.
        launcher.callExternalInterface("callJSNativeFunc" , Base64.encodeToString(jsonStr.getBytes(), Base64.DEFAULT));
    }
    //退出
    public void exit() {
        // Does nothing when no activity has been stored yet.
        if (SDKHandler.getInstance().nativeActivity != null) {
            // When the SDK reports that it shows its own exit dialog, exit is delegated to it;
            // otherwise a local confirmation dialog is built.
            if (Sdk.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(SDKHandler.getInstance().nativeActivity);
            } else {
                // In the local dialog the negative button has no listener, so cancelling only
                // dismisses the dialog and the game keeps running.
                new AlertDialog.Builder(SDKHandler.getInstance().nativeActivity).setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Confirming finishes the activity directly, without going
                                        // through the SDK.
                                        SDKHandler.getInstance().nativeActivity
                                                .finish();
                                    }
                                }).setNegativeButton("取消", null).show();
            }
        }
    }
    //初始化数据
    public void setNativeLauncher(NativeActivity activity, NativeLauncher launcher) {
        // Both fields are stored before the registrations below, because each callback reads them
        // through the singleton when it fires.
        this.nativeActivity = activity;
        this.launcher = launcher;

        this.launcher.setExternalInterface("SDKInitNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {

            }
        });

        // JS calls SDKLoginNative to start login. Its string argument is ignored, and the outcome
        // is reported through the LoginNotifier registered below rather than returned here.
        this.launcher.setExternalInterface("SDKLoginNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                User.getInstance().login(SDKHandler.getInstance().nativeActivity);
            }
        });

        // Logout also ignores its argument; the result comes back through the LogoutNotifier.
        this.launcher.setExternalInterface("SDKLogoutNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                User.getInstance().logout(SDKHandler.getInstance().nativeActivity);
            }
        });

        // Routes the JS exit request into exit(), which picks either the SDK dialog or the local
        // one.
        this.launcher.setExternalInterface("SDKExitNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                SDKHandler.getInstance().exit();
            }
        });

        this.launcher.setExternalInterface("SDKRoleDataNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {

            }
        });

        this.launcher.setExternalInterface("SDKPayNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                try {
                    // Expects a JSON object string. Every key read with getString or getInt is
                    // required. A missing key or non-JSON text throws, the catch prints the stack
                    // trace, pay is never called, and nothing is sent back to JS.
                    JSONObject paydataObject = new JSONObject(s);
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(paydataObject.getString("serverId"));
                    roleInfo.setServerName(paydataObject.getString("serverName"));
                    roleInfo.setGameRoleName(paydataObject.getString("gameRoleName"));
                    roleInfo.setGameRoleID(paydataObject.getString("gameRoleID"));
                    // Role level and balance come from the keys gameUserLevel and gameUserBalance,
                    // the same keys that SDKsetDataNative reads.
                    roleInfo.setGameRoleLevel(paydataObject.getString("gameUserLevel"));
                    roleInfo.setVipLevel(paydataObject.getString("vipLevel"));
                    roleInfo.setGameBalance(paydataObject.getString("gameUserBalance"));
                    roleInfo.setPartyName(paydataObject.getString("partyName"));

                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(paydataObject.getString("cpOrderID"));
                    orderInfo.setGoodsName(paydataObject.getString("productName"));
                    // getInt also accepts numbers given as strings or decimals and truncates them.
                    // For example, a count of "2" becomes 2 and an amount of 6.9 becomes 6.
                    orderInfo.setCount(paydataObject.getInt("count"));
                    orderInfo.setAmount(paydataObject.getInt("amount"));
                    orderInfo.setGoodsID(paydataObject.getString("goodsID"));
                    orderInfo.setExtrasParams(paydataObject.getString("extrasParams"));
                    // The pay outcome is reported later through the PayNotifier, which only logs
                    // it.
                    Payment.getInstance().pay(SDKHandler.getInstance().nativeActivity, orderInfo, roleInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.launcher.setExternalInterface("SDKsetDataNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                try {
                    // Besides the role keys used for pay, this also requires roleCreateTime,
                    // partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName,
                    // professionId, profession and friendlist, all read as strings. A missing key
                    // aborts the report through the catch.
                    JSONObject objectData = new JSONObject(s);
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(objectData.getString("serverId"));
                    roleInfo.setServerName(objectData.getString("serverName"));
                    roleInfo.setGameRoleName(objectData.getString("gameRoleName"));
                    roleInfo.setGameRoleID(objectData.getString("gameRoleID"));
                    roleInfo.setGameBalance(objectData.getString("gameUserBalance"));
                    roleInfo.setVipLevel(objectData.getString("vipLevel"));
                    roleInfo.setGameRoleLevel(objectData.getString("gameUserLevel"));
                    roleInfo.setPartyName(objectData.getString("partyName"));
                    roleInfo.setRoleCreateTime(objectData.getString("roleCreateTime"));
                    roleInfo.setPartyId(objectData.getString("partyId"));
                    roleInfo.setGameRoleGender(objectData.getString("gameRoleGender"));
                    roleInfo.setGameRolePower(objectData.getString("gameRolePower"));
                    roleInfo.setPartyRoleId(objectData.getString("partyRoleId"));
                    roleInfo.setPartyRoleName(objectData.getString("partyRoleName"));
                    roleInfo.setProfessionId(objectData.getString("professionId"));
                    roleInfo.setProfession(objectData.getString("profession"));
                    roleInfo.setFriendlist(objectData.getString("friendlist"));
                    // getBoolean accepts real booleans and also the strings "true" and "false" in
                    // any case; any other value throws and the role data is not reported.
                    User.getInstance().setGameRoleInfo(SDKHandler.getInstance().nativeActivity, roleInfo, objectData.getBoolean("isCreate"), objectData.getBoolean("isUpLv"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //初始化回调
        DataSdk.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.e("ganga", "初始化成功");

                // The init reply carries no user data, only callType init and sdkcode 0.
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "init");
                result.put("sdkcode", 0);

                SDKHandler.getInstance().sendToJs(result);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("ganga", "初始化失败" + ":" + code);

                // The SDK's error code is only logged; JS sees just sdkcode -1.
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "init");
                result.put("sdkcode", -1);
                SDKHandler.getInstance().sendToJs(result);
            }
        });

        //登录回调
        DataSdk.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo sends nothing, so JS gets no login reply at all in that case.
                if (userInfo != null) {
                    Log.e("ganga", "登陆成功" + "\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());

                    Map<String, Object> result = new HashMap<String, Object>();
                    // A successful login sends channelId, userId, userName, token, callType login
                    // and sdkcode 0 in one map.
                    result.put("channelId", Extend.getInstance().getChannelType());
                    result.put("userId", userInfo.getUID());
                    result.put("userName", userInfo.getUserName());
                    result.put("token", userInfo.getToken());
                    result.put("callType", "login");
                    result.put("sdkcode", 0);

                    SDKHandler.getInstance().sendToJs(result);
                }
            }

            @Override
            public void onCancel() {
                Log.e("ganga", "取消登陆");

                // Login separates cancel (-1) from failure (-2), while init and logout use -1 for
                // failure.
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "login");
                result.put("sdkcode", -1);
                SDKHandler.getInstance().sendToJs(result);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("ganga", "账户登陆失败:" + code);

                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "login");
                result.put("sdkcode", -2);
                SDKHandler.getInstance().sendToJs(result);
            }
        });

        //注销回调
        DataSdk.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                Log.e("ganga", "注销成功");

                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "logout");
                result.put("sdkcode", 0);

                SDKHandler.getInstance().sendToJs(result);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("ganga", "注销失败:" + code);

                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "logout");
                result.put("sdkcode", -1);
                SDKHandler.getInstance().sendToJs(result);
            }
        });

        //切换账号回调
        DataSdk.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Account switch mirrors login: it sends the same fields and codes under callType
                // switchAccount, and a null userInfo again sends nothing.
                if (userInfo != null) {
                    Log.e("ganga", "切换账号成功" + "\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());

                    Map<String, Object> result = new HashMap<String, Object>();
                    result.put("channelId", Extend.getInstance().getChannelType());
                    result.put("userId", userInfo.getUID());
                    result.put("userName", userInfo.getUserName());
                    result.put("token", userInfo.getToken());
                    result.put("callType", "switchAccount");
                    result.put("sdkcode", 0);

                    SDKHandler.getInstance().sendToJs(result);
                }
            }

            @Override
            public void onCancel() {
                Log.e("ganga", "取消切换账号");

                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "switchAccount");
                result.put("sdkcode", -1);
                SDKHandler.getInstance().sendToJs(result);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("ganga", "切换账号失败:" + code);

                Map<String, Object> result = new HashMap<String, Object>();
                result.put("callType", "switchAccount");
                result.put("sdkcode", -2);
                SDKHandler.getInstance().sendToJs(result);
            }
        });

        //支付回调
        DataSdk.getInstance().setPayNotifier(new PayNotifier() {

            // Pay results are only logged, extrasParams is not used, and nothing is sent to JS on
            // success, cancel or failure.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.e("ganga", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID

                );
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.e("ganga", "支付取消，cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String code, String message) {
                Log.e("ganga", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            }
        });

        //退出回调
        DataSdk.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSDKExit() {
                // Once the SDK has handled its exit, the activity is finished directly.
                SDKHandler.getInstance().nativeActivity.finish();
            }

            @Override
            public void onNoExiterProvide() {
                // When the SDK provides no exit UI of its own, control falls back to exit().
                SDKHandler.getInstance().exit();
            }
        });
    }
}
