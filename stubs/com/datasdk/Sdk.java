/*
 * Stand-in for the channel SDK's init and exit, which are not rebuilt: init always succeeds, and
 * this channel has no exit dialog of its own.
 */
package com.datasdk;

import android.app.Activity;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        DataSdk.getInstance().getInitNotifier().onSuccess();
    }

    public boolean isShowExitDialog() {
        return false;
    }

    public void exit(Activity activity) {
        DataSdk.getInstance().getExitNotifier().onNoExiterProvide();
    }
}
