/*
 * Drives SDKHandler from both sides of a MainActivity. callNative plays the game's JavaScript, and
 * the notifiers left on DataSdk play the channel SDK. Answers to the game are read back from the
 * NativeLauncher log tag, each as the interface name, a space and Base64 JSON carrying callType
 * and sdkcode. Payment and role reports are checked through the ganga and DataSdk tags instead.
 */
package org.egret.launcher.zzAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Base64;

import com.datasdk.DataSdk;
import com.datasdk.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKHandlerTest {
    /**
     * Role fields shared by ORDER and ROLE_DATA, kept without braces so both can splice them in.
     */
    private static final String ROLE = "\"serverId\":\"s1\",\"serverName\":\"North\",\"gameRoleName\":\"Hero\","
            + "\"gameRoleID\":\"r9\",\"gameUserLevel\":\"12\",\"vipLevel\":\"3\",\"gameUserBalance\":\"50\","
            + "\"partyName\":\"Guild\"";
    private static final String ORDER = "{" + ROLE + ",\"cpOrderID\":\"order-7\",\"productName\":\"Gems\","
            + "\"count\":6,\"amount\":600,\"goodsID\":\"g1\",\"extrasParams\":\"x\"}";
    private static final String ROLE_DATA = "{" + ROLE + ",\"roleCreateTime\":\"100\",\"partyId\":\"p1\","
            + "\"gameRoleGender\":\"f\",\"gameRolePower\":\"900\",\"partyRoleId\":\"2\",\"partyRoleName\":\"Elder\","
            + "\"professionId\":\"5\",\"profession\":\"Mage\",\"friendlist\":\"[]\",\"isCreate\":true,\"isUpLv\":false}";

    private MainActivity activity;

    @Before
    public void startGameScreen() {
        // setup() runs onCreate, so every test starts after init has already answered the game
        // once.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What the game has received through callJSNativeFunc, oldest first. */
    private List<ShadowLog.LogItem> toGame() {
        return ShadowLog.getLogsForTag("NativeLauncher");
    }

    /** Checks the game's last callJSNativeFunc message and returns its JSON. */
    private JSONObject assertToGame(String callType, int sdkcode) throws Exception {
        List<ShadowLog.LogItem> sent = toGame();
        // The limit of 2 splits only at the first space, giving the name and then the whole data
        // string.
        String[] call = sent.get(sent.size() - 1).msg.split(" ", 2);
        assertEquals("callJSNativeFunc", call[0]);
        JSONObject answer = new JSONObject(new String(Base64.decode(call[1], Base64.DEFAULT)));
        assertEquals(callType, answer.getString("callType"));
        assertEquals(sdkcode, answer.getInt("sdkcode"));
        return answer;
    }

    private boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void clickAndIdle(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The button's listener runs from a message posted to the main looper, so idle() is needed
        // before checking its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initAnswersTheGame() throws Exception {
        // The success answer sent during setup holds just callType and sdkcode, hence exactly two
        // keys.
        assertEquals(2, assertToGame("init", 0).length());

        // Calling the stored notifier stands for the SDK reporting a failed init, which is
        // answered with sdkcode -1.
        DataSdk.getInstance().getInitNotifier().onFailed("1", "down");
        assertToGame("init", -1);
    }

    @Test
    public void loginSendsTheAccountOrItsFailure() throws Exception {
        activity.launcher.callNative("SDKLoginNative", "");
        JSONObject login = assertToGame("login", 0);
        // The stub User signs in a fresh guest named "guest_" plus the first 8 characters of a
        // random UUID. The channelId 1 matches the stub Extend's channel type.
        assertTrue(login.getString("userName").startsWith("guest_"));
        assertFalse(login.getString("userId").isEmpty());
        assertFalse(login.getString("token").isEmpty());
        assertEquals(1, login.getInt("channelId"));

        // Cancel and failure reach the game as different codes: cancel gives -1 and failure gives
        // -2.
        DataSdk.getInstance().getLoginNotifier().onCancel();
        assertToGame("login", -1);
        DataSdk.getInstance().getLoginNotifier().onFailed("7", "bad");
        assertToGame("login", -2);

        int sent = toGame().size();
        // A success without an account sends nothing, so the count of messages stays the same.
        DataSdk.getInstance().getLoginNotifier().onSuccess(null);
        assertEquals(sent, toGame().size());
    }

    @Test
    public void logoutSucceedsOnlyWhenSignedIn() throws Exception {
        activity.launcher.callNative("SDKLoginNative", "");
        activity.launcher.callNative("SDKLogoutNative", "");
        assertToGame("logout", 0);

        // Nobody is signed in now, so the stub User reports onFailed and the game gets -1.
        activity.launcher.callNative("SDKLogoutNative", "");
        assertToGame("logout", -1);
    }

    @Test
    public void switchAccountSendsTheNewAccount() throws Exception {
        // Switching starts only on the SDK side, and the account's uid, name and token arrive as
        // userId, userName and token.
        DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "second", "t2"));
        JSONObject switched = assertToGame("switchAccount", 0);
        assertEquals("u2", switched.getString("userId"));
        assertEquals("second", switched.getString("userName"));
        assertEquals("t2", switched.getString("token"));
        assertEquals(1, switched.getInt("channelId"));
    }

    @Test
    public void payReachesPaymentOnlyWithACompleteOrder() {
        // Renaming the cpOrderID key leaves the order incomplete, so no line with that text is
        // logged under ganga.
        activity.launcher.callNative("SDKPayNative", ORDER.replace("\"cpOrderID\"", "\"orderId\""));
        assertFalse(logged("ganga", "支付"));

        activity.launcher.callNative("SDKPayNative", ORDER);
        // The complete order reaches the stub Payment, which always fails it, and the logged
        // failure carries the order's cpOrderID.
        assertTrue(logged("ganga", "支付失败:pay failed,cpOrderID:order-7"));
    }

    @Test
    public void roleDataReachesTheSdkOnlyWhenComplete() {
        // Without the isUpLv key the role data is incomplete and never reaches
        // User.setGameRoleInfo.
        activity.launcher.callNative("SDKsetDataNative", ROLE_DATA.replace("\"isUpLv\"", "\"levelUp\""));
        assertTrue(ShadowLog.getLogsForTag("DataSdk").isEmpty());

        activity.launcher.callNative("SDKsetDataNative", ROLE_DATA);
        assertTrue(logged("DataSdk", "gameRoleName=Hero"));
        // The game's gameUserLevel arrives as the role's gameRoleLevel, which is 12 here.
        assertTrue(logged("DataSdk", "gameRoleLevel=12"));
        assertTrue(logged("DataSdk", "friendlist=[], isCreate=true, isUpLv=false"));
    }

    @Test
    public void exitAsksFirstAndFinishesOnConfirm() {
        activity.launcher.callNative("SDKExitNative", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        clickAndIdle(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.launcher.callNative("SDKExitNative", "");
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkExitFinishesWithoutDialog() {
        DataSdk.getInstance().getExitNotifier().onSDKExit();
        assertTrue(activity.isFinishing());
        // An exit started by the SDK finishes the activity at once, with no AlertDialog shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
