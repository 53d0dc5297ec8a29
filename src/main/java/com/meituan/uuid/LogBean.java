/*
 * Captures a snapshot of the running process for a log record. The constructor reads everything
 * from the given Context and stamps the current time, a call-stack string, app and SDK details,
 * process, user and thread ids, network availability, stored identifiers, device details and six
 * permission flags. Fields such as dpid, unionid, clazz, lineNumber and errorInfo are left at
 * their defaults for the caller to fill. Because getStackTrace runs during construction, the trace
 * it records includes the constructor frame itself.
 */
package com.meituan.uuid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.MessageFormat;

public class LogBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    public long timestamp;
    public String dpid;
    public String unionid;
    public String uniqueId;
    public String uuid;
    public String localId;
    public String stackTrace;
    public String clazz;
    public String appName;
    public String appVersion;
    public String packageName;
    public String sdkVersion;
    public int pid;
    public int uid;
    public int tid;
    public String threadName;
    public boolean network;
    public String imei;
    public String sn;
    public boolean blueTooth;
    public boolean wifiAccessState;
    public boolean accessNetworkState;
    public boolean storageWrite;
    public boolean storageRead;
    public boolean readPhoneState;
    public String platform;
    public String brand;
    public String osName;
    public String osVersion;
    public int lineNumber;

    public String[] errorInfo;

    public LogBean(Context context) {
        // If the patch hook handles construction it returns at once, leaving every field null, 0
        // or false.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f32328eaf5e0e43774fc77ad371b1090", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f32328eaf5e0e43774fc77ad371b1090");
            return;
        }
        tag = "uuid_log";
        // Milliseconds since the epoch, taken at the moment the object is built.
        timestamp = System.currentTimeMillis();
        uniqueId = "";
        stackTrace = getStackTrace();
        appName = AppUtil.getApp(context);
        appVersion = AppUtil.getVersion(context);
        packageName = AppUtil.getPackageName(context);
        sdkVersion = AppUtil.getSdkVersion(context);
        pid = Process.myPid();
        uid = Process.myUid();
        tid = Process.myTid();
        threadName = Thread.currentThread().getName();
        network = AppUtil.getNetWorkAvailable(context);
        uuid = AppUtil.getLocalUUID(context);
        localId = AppUtil.getLocalId(context);
        // Each flag is true only when c.b for the named permission string returns
        // PERMISSION_GRANTED; any other result gives false.
        storageWrite = android.support.v4.content.c.b(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        storageRead = android.support.v4.content.c.b(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        wifiAccessState = android.support.v4.content.c.b(context, "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED;
        blueTooth = android.support.v4.content.c.b(context, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED;
        readPhoneState = android.support.v4.content.c.b(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        accessNetworkState = android.support.v4.content.c.b(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        platform = "android";
        brand = AppUtil.getBrand(context);
        osName = AppUtil.getOSName(context);
        osVersion = AppUtil.getOSVersion(context);
        imei = AppUtil.getIMEI1(context);
        sn = AppUtil.getSerialNumber(context);
    }

    public String getStackTrace() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e83c62813a0d4bdd085e2800b357a8b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e83c62813a0d4bdd085e2800b357a8b1");
        }
        // The top frames come from Thread.getStackTrace and this method, so they appear ahead of
        // the callers.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder result = new StringBuilder();
        for (StackTraceElement trace : stack) {
            // The separator goes before every entry except the first, so two frames give "A.run()
            // 10 <- ", then a line break, then "B.call() 20".
            if (result.length() > 0) {
                result.append(" <- ").append(System.getProperty("line.separator"));
            }
            result.append(MessageFormat.format("{0}.{1}() {2}", trace.getClassName(),
                    trace.getMethodName(), trace.getLineNumber()));
        }
        return result.toString();
    }

}
