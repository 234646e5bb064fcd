/*
 * Stand-in for the channel SDK's payment, which is not rebuilt: billing is not available, so
 * every order is answered unpaid.
 */
package com.datasdk;

import android.app.Activity;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        DataSdk.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "-1", "unpaid: billing is not available");
    }
}
