/*
 * Stand-in for the channel SDK's sign-in service, which is not rebuilt: login signs in a guest
 * account made here, and role reports go to the log instead of the SDK's server.
 */
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "DataSdk";
    private static final User INSTANCE = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        String uid = UUID.randomUUID().toString();
        userInfo = new UserInfo(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString());
        DataSdk.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            DataSdk.getInstance().getLogoutNotifier().onFailed("-1", "nobody is signed in");
            return;
        }
        userInfo = null;
        DataSdk.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate, boolean isUpLv) {
        Log.i(TAG, "role " + roleInfo + ", isCreate=" + isCreate + ", isUpLv=" + isUpLv);
    }
}
