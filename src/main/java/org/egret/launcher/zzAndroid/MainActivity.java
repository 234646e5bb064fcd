/*
 * Builds the game screen in a fixed order: layout first so rootLayout exists, then the launcher
 * and its game view, then SDKHandler's wiring, and last the SDK's init, which answers through that
 * wiring.
 */
package org.egret.launcher.zzAndroid;

import android.os.Bundle;

import com.datasdk.Sdk;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeLauncher;

/**
 * The game screen: the engine's launcher draws the game into rootLayout, and SDKHandler joins it
 * to the channel SDK.
 */
public class MainActivity extends NativeActivity {
    /**
     * Package-private, so tests in this package can reach it to call callNative.
     */
    NativeLauncher launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launcher = new NativeLauncher(this);
        launcher.initViews(findViewById(R.id.rootLayout));
        // setNativeLauncher registers the InitNotifier that answers the game, so init comes after.
        SDKHandler.getInstance().setNativeLauncher(this, launcher);
        Sdk.getInstance().init(this);
    }
}
