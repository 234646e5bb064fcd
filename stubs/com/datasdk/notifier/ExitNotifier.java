/*
 * Stand-in for the channel SDK's exit notifier, which is not rebuilt.
 */
package com.datasdk.notifier;

public interface ExitNotifier {
    void onSDKExit();

    void onNoExiterProvide();
}
