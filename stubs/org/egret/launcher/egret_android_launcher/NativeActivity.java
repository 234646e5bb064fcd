/*
 * Stand-in for the game engine's activity, which is not rebuilt: a plain Activity for the game
 * screen to extend.
 */
package org.egret.launcher.egret_android_launcher;

import android.app.Activity;

public class NativeActivity extends Activity {
}
