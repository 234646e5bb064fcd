/*
 * Stand-in for the channel SDK's Application, which is not rebuilt: it sets nothing up.
 */
package com.datasdk;

import android.app.Application;

public class DataSdkApplication extends Application {
}
