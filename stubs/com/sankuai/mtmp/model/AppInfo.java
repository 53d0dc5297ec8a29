// Stand-in for the MTMP push SDK's record of an app on the device that uses the push channel.
package com.sankuai.mtmp.model;

public class AppInfo {
    public final String packageName;
    public final int versionCode;

    public AppInfo(String packageName, int versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
