package org.egret.launcher.zzAndroid;

import android.content.Intent;

import com.datasdk.DataSdkSplashActivity;

public class MySplashActivity extends DataSdkSplashActivity {

    /**
     * -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
     */
    @Override
    public int getBackgroundColor() {
        // 返回闪屏背景色
        return -1;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finish so that Back does not return to the splash.
        finish();
    }
}
