/*
 * Stand-in for the channel SDK's init notifier, which is not rebuilt.
 */
package com.datasdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
