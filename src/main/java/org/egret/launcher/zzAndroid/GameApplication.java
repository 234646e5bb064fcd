/*
 * Application class whose whole behavior comes from the data SDK's application base.
 */
package org.egret.launcher.zzAndroid;

import com.datasdk.DataSdkApplication;

public class GameApplication extends DataSdkApplication {
}
