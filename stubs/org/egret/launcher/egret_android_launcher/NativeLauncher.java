/*
 * Stand-in for the game engine's native launcher, which is not rebuilt: it keeps the interfaces
 * that the game's JavaScript calls, logs what is sent to the game, and puts a placeholder where
 * the game would draw.
 */
package org.egret.launcher.egret_android_launcher;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.egret.runtime.launcherInterface.INativePlayer;

public class NativeLauncher {
    private static final String TAG = "NativeLauncher";
    private final Activity activity;
    private final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<>();

    public NativeLauncher(Activity activity) {
        this.activity = activity;
    }

    // The game's view goes into rootLayout; here a dark placeholder stands where the game draws.
    public void initViews(ViewGroup rootLayout) {
        View gameView = new View(activity);
        gameView.setBackgroundColor(Color.DKGRAY);
        rootLayout.addView(gameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        externalInterfaces.put(name, callback);
    }

    // The game's receiving end: the name and the data, as the game would get them, go to the log.
    public void callExternalInterface(String name, String data) {
        Log.i(TAG, name + " " + data);
    }

    // The game's side: its JavaScript calls the interface kept under this name with a payload.
    public void callNative(String name, String payload) {
        INativePlayer.INativeInterface callback = externalInterfaces.get(name);
        if (callback != null) {
            callback.callback(payload);
        }
    }
}
