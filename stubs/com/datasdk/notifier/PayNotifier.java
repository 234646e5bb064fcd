/*
 * Stand-in for the channel SDK's payment notifier, which is not rebuilt.
 */
package com.datasdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String code, String message);
}
