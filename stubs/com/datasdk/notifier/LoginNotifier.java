/*
 * Stand-in for the channel SDK's login notifier, which is not rebuilt.
 */
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
