/*
 * Shows the SDK splash on a white background, then opens MainActivity and finishes itself so Back
 * cannot return to the splash.
 */
package org.egret.launcher.zzAndroid;

import android.content.Intent;
import android.graphics.Color;

import com.datasdk.DataSdkSplashActivity;

public class MySplashActivity extends DataSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        // 返回闪屏背景色
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
