/*
 * Stand-in for the channel SDK's logout notifier, which is not rebuilt.
 */
package com.datasdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
