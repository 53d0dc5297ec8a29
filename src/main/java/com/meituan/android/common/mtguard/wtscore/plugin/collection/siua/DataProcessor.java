/*
 * Builds a device profile string from hardware, storage, network, battery, environment and app
 * data, and packs it into a byte array through the native DataCollectionJni.packData. Both siua
 * overloads reach genSiua, which calls startCollection. startCollection registers a
 * BatteryReceiver so battery broadcasts can write the shared battery fields, appends a version
 * header and eight sections each ended by "}}", then unregisters the receiver. Inside a section,
 * values are joined by '|', and any "null" or "unknown" text is finally replaced by "-". The
 * asynchronous overload runs the same work on an executor and reports the outcome through
 * SIUACallBack.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.collection.siua;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.common.datacollection.DataCollectionJni;
import com.meituan.android.common.dfingerprint.collection.workers.AppInfoWorker;
import com.meituan.android.common.dfingerprint.collection.workers.DeviceInfoWorker;
import com.meituan.android.common.dfingerprint.collection.workers.EnvInfoWorker;
import com.meituan.android.common.dfingerprint.collection.workers.TelephonyWorker;
import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.rootdetection.RootDetectionProcessor;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.common.utils.mtguard.Permissions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.b;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Holds the most recent battery readings between a BatteryReceiver callback and getUserAction, so
 * one instance carries state across a collection run.
 */
public class DataProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String NULL;
    /**
     * Written only through setLevel, setScale, setStatus and setPlugged from BatteryReceiver; read
     * by getUserAction; starts at 0.
     */
    public int batteryLevel;

    public int batteryPlugged;
    /**
     * Defaults to 100 so the percentage division in getUserAction has a nonzero divisor until a
     * broadcast supplies the real scale.
     */
    public int batteryScale;
    public int batteryStatus;

    /**
     * Receives battery change broadcasts while startCollection runs and copies the raw extras into
     * the owning DataProcessor as normalized values.
     */
    class BatteryReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DataProcessor dataProcessor;
        public int level;
        public int plugged;
        public int scale;
        public int status;

        /**
         * Defaults mirror the fallbacks used when reading the intent extras, so a missing extra
         * and an unset field look the same.
         */
        public BatteryReceiver(DataProcessor dataProcessor) {
            Object[] objArr = {DataProcessor.this, dataProcessor};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports a replacement for this method, the call goes to
            // PatchProxy.accessDispatch and the body below is skipped; the other methods that open
            // with this check follow the same rule, returning the dispatched value where they have
            // a result.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e438f4655a1aae9ea9861035edc7ac7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e438f4655a1aae9ea9861035edc7ac7");
                return;
            }
            this.dataProcessor = null;
            this.level = 0;
            this.scale = 100;
            this.status = -1;
            this.plugged = 0;
            this.dataProcessor = dataProcessor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] objArr = {context, intent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8913cc7f86720496afd95eae16c338e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8913cc7f86720496afd95eae16c338e8");
                return;
            }
            try {
                if (intent != null) {
                    // Ignores any other action, so only battery intents touch the shared fields.
                    if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                        // Each extra falls back to the same default the constructor uses, for
                        // example "scale" missing gives 100.
                        this.level = intent.getIntExtra("level", 0);
                        this.scale = intent.getIntExtra("scale", 100);
                        this.status = intent.getIntExtra("status", -1);
                        this.plugged = intent.getIntExtra("plugged", 0);
                        this.dataProcessor.setLevel(this.level);
                        this.dataProcessor.setScale(this.scale);
                        // In BatteryManager terms, status 2 is charging and plugged 2 is the USB
                        // source, so status is stored as 1 only when charging over USB; charging
                        // on AC (plugged 1) stores 0.
                        if (this.status == 2 && this.plugged == 2) {
                            this.dataProcessor.setStatus(1);
                        } else {
                            this.dataProcessor.setStatus(0);
                        }
                        // Plugged is reduced to a flag: 1 for USB, 0 for AC, wireless or
                        // unplugged.
                        if (this.plugged == 2) {
                            this.dataProcessor.setPlugged(1);
                        } else {
                            this.dataProcessor.setPlugged(0);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Battery fields start at level 0 and scale 100, which gives a 0 percentage until a broadcast
     * arrives.
     */
    public DataProcessor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bb32fd019c6160221d699bc712ad833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bb32fd019c6160221d699bc712ad833");
            return;
        }
        this.batteryLevel = 0;
        this.batteryScale = 100;
        this.batteryStatus = 0;
        this.batteryPlugged = 0;
        this.NULL = "null";
    }

    /**
     * Synchronous entry point; runs collection and packing on the calling thread and may return
     * null when packing fails.
     */
    public byte[] siua(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcc3ee2602968d437d5afff3d64c98e5", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcc3ee2602968d437d5afff3d64c98e5");
        }
        return genSiua(context);
    }

    /**
     * Asynchronous entry point; the callback gets either the packed bytes or an error code with a
     * message.
     */
    public void siua(Context context, SIUACallBack sIUACallBack) {
        Object[] objArr = {context, sIUACallBack};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad7801dec0ee9a8d8869a2cdf51c7e47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad7801dec0ee9a8d8869a2cdf51c7e47");
            return;
        }
        Executor executor = b.b();
        // No executor means nothing is scheduled; failure code -1 is reported at once on the
        // caller's thread.
        if (executor == null) {
            sIUACallBack.onFailed(-1, "empty executor");
        } else {
            executor.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Object[] runArgs = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(runArgs, this, changeQuickRedirect3, false, "4decbe4cf0385031eedaf50471670750", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(runArgs, this, changeQuickRedirect3, false, "4decbe4cf0385031eedaf50471670750");
                        return;
                    }
                    // Runs on the executor's thread, so both callback methods are also invoked
                    // there, not on the caller's thread.
                    byte[] genSiua = DataProcessor.this.genSiua(context);
                    // A null result from genSiua, whether from a thrown error or a null from
                    // packData, maps to failure code -2.
                    if (genSiua == null) {
                        sIUACallBack.onFailed(-2, "gen siua internal error");
                    } else {
                        sIUACallBack.onSuccess(genSiua);
                    }
                }
            });
        }
    }

    /**
     * Returns the native packing of the collected string, or null after logging any Throwable
     * raised while collecting or packing.
     */
    private byte[] genSiua(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69120d01267903cf22e48c3913ba5f4a", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69120d01267903cf22e48c3913ba5f4a");
        }
        byte[] bArr = null;
        try {
            String startCollection = startCollection(context);
            // The string is encoded twice with the platform default charset; the second encoding
            // only supplies the byte length passed alongside the data.
            bArr = DataCollectionJni.packData(context, startCollection.getBytes(), startCollection.getBytes().length);
            return bArr;
        } catch (Throwable th) {
            MTGuardLog.error(th);
            return bArr;
        }
    }

    /**
     * Always yields "-" as the user field of the user-action section.
     */
    private String getUser(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b228528438eb96f8dde6d7aab40594f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b228528438eb96f8dde6d7aab40594f");
        }
        return "-";
    }

    /**
     * Null context or receiver is silently ignored, and a registration exception is swallowed, so
     * collection continues without battery updates.
     */
    private void registerBroadCast(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        Object[] objArr = {context, broadcastReceiver, intentFilter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e253af4dce14934b9ebb6c0ed5543b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e253af4dce14934b9ebb6c0ed5543b1");
        } else if (context != null && broadcastReceiver != null) {
            try {
                context.registerReceiver(broadcastReceiver, intentFilter);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Mirrors registerBroadCast; unregistering a receiver that was never registered throws, and
     * that exception is swallowed here.
     */
    private void unregisterBroadCast(Context context, BroadcastReceiver broadcastReceiver) {
        Object[] objArr = {context, broadcastReceiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2658c04859f71e10b7a9bcca58416909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2658c04859f71e10b7a9bcca58416909");
        } else if (context != null && broadcastReceiver != null) {
            try {
                context.unregisterReceiver(broadcastReceiver);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Produces "1.2}}" followed by eight sections in fixed order, each ending in "}}"; the
     * receiver above depends on that order, since downstream positions are fixed.
     */
    private String startCollection(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a622a498b4f0dda5a319a6a37dd2c3a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a622a498b4f0dda5a319a6a37dd2c3a");
        }
        // Registered before any section is built so the battery fields can be updated before
        // getUserAction reads them.
        BatteryReceiver batteryReceiver = new BatteryReceiver(this);
        registerBroadCast(context, batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        StringBuilder sb = new StringBuilder();
        sb.append("1.2");
        sb.append("}}");
        // An exception from any section stops all later sections but keeps what was already
        // appended, so the result may hold fewer than eight sections.
        try {
            sb.append(getHWProperty(context));
            sb.append("}}");
            sb.append(getHWStatus(context));
            sb.append("}}");
            sb.append(getHWEquipmentInfo(context));
            sb.append("}}");
            sb.append(getExternalEquipmentInfo(context));
            sb.append("}}");
            sb.append(getUserAction(context));
            sb.append("}}");
            sb.append(getEnvironmentInfo(context));
            sb.append("}}");
            sb.append(getPlatformInfo(context));
            sb.append("}}");
            sb.append(getLocationInfo(context));
            sb.append("}}");
        } catch (Exception unused) {
        }
        // Runs whether or not a section threw, because the catch above does not return.
        unregisterBroadCast(context, batteryReceiver);
        // replaceAll works on substrings, so "null" or "unknown" inside a longer value is also
        // replaced; for example "null|null|" becomes "-|-|".
        return sb.toString().replaceAll("null", "-").replaceAll("unknown", "-");
    }

    /**
     * Joins Build constants, the configuration locale and a native value with '|'; every field but
     * the final native one is followed by a separator.
     */
    private String getHWProperty(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aabe2f92bfda86cc1785ec0175be5ce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aabe2f92bfda86cc1785ec0175be5ce");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BOARD);
        sb.append('|');
        sb.append(Build.BRAND);
        sb.append('|');
        sb.append(Build.PRODUCT);
        sb.append('|');
        sb.append(Build.DEVICE);
        sb.append('|');
        sb.append(Build.ID);
        sb.append('|');
        // A missing locale or a failure while reading it gives two "null" placeholders, keeping
        // the language and country field count fixed at two.
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale == null) {
                sb.append("null");
                sb.append('|');
                sb.append("null");
                sb.append('|');
            } else {
                sb.append(locale.getLanguage());
                sb.append('|');
                sb.append(locale.getCountry());
                sb.append('|');
            }
        } catch (Exception unused) {
            sb.append("null");
            sb.append('|');
            sb.append("null");
            sb.append('|');
        }
        sb.append(Build.MANUFACTURER);
        sb.append('|');
        sb.append(Build.MODEL);
        sb.append('|');
        sb.append(Build.VERSION.RELEASE);
        sb.append('|');
        sb.append(Build.VERSION.SDK_INT);
        sb.append('|');
        sb.append(Build.TAGS);
        sb.append('|');
        sb.append(Build.FINGERPRINT);
        sb.append('|');
        sb.append(Build.HARDWARE);
        sb.append('|');
        sb.append(Build.HOST);
        sb.append('|');
        sb.append(Build.TYPE);
        sb.append('|');
        // Native property index 0 ends the section with no trailing separator.
        sb.append(DataCollectionJni.getHWProperty(0));
        return sb.toString();
    }

    /**
     * Starts with native property index 1, then appends PackageManager feature flags as 1 or 0
     * joined by '|', with no separator after the last flag.
     */
    private String getHWStatus(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b353feb95fd2df6080b1fee6d23b93f2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b353feb95fd2df6080b1fee6d23b93f2");
        }
        StringBuilder sb = new StringBuilder();
        PackageManager packageManager = context.getPackageManager();
        // The native value is concatenated directly before the first feature flag; no '|' is
        // inserted between them here.
        sb.append(DataCollectionJni.getHWProperty(1));
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.wifi")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.bluetooth")));
        sb.append('|');
        // The bluetooth_le feature name exists only from API 18, so older releases get a fixed 0
        // to keep the flag positions unchanged.
        if (Build.VERSION.SDK_INT < 18) {
            sb.append(0);
            sb.append('|');
        } else {
            sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.bluetooth_le")));
            sb.append('|');
        }
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.telephony")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.usb.accessory")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.location.gps")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.nfc")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.sensor.accelerometer")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.sensor.accelerometer")));
        sb.append('|');
        sb.append(boolean2Integer(packageManager.hasSystemFeature("android.hardware.sensor.gyroscope")));
        return sb.toString();
    }

    /**
     * Reads /proc/cpuinfo for processor details and core count, then adds accelerometer and
     * gravity sensor names and vendors.
     */
    private String getHWEquipmentInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e1c9ce05ab0ec5998229a03f8adf6c7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e1c9ce05ab0ec5998229a03f8adf6c7");
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            // Decided by a separate earlier pass over /proc/cpuinfo; an empty type matches neither
            // branch below, so only the core count is kept.
            String cpuInfoType = getCpuInfoType();
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            int i = 0;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.startsWith("processor")) {
                    i++;
                } else if (cpuInfoType.compareToIgnoreCase("arm") == 0) {
                    if (readLine.startsWith("Processor") || readLine.startsWith("Hardware")) {
                        sb.append(readLine.substring(readLine.lastIndexOf(':') + 2));
                        sb.append('|');
                    }
                } else if (cpuInfoType.compareToIgnoreCase("x86") == 0 && (readLine.startsWith("model name") || readLine.startsWith("cpu MHz"))) {
                    // For x86, values are taken only while exactly one "processor" line has been
                    // seen, so only the first core's model name and MHz are recorded.
                    if (i == 1) {
                        sb.append(readLine.substring(readLine.lastIndexOf(':') + 2));
                        sb.append('|');
                    }
                }
            }
            sb.append(i);
            sb.append('|');
            bufferedReader.close();
            // A missing SensorManager yields four "-" fields, matching the name and vendor of both
            // sensors.
            SensorManager sensorManager2 = (SensorManager) context.getApplicationContext().getSystemService("sensor");
            if (sensorManager2 == null) {
                sb.append("-");
                sb.append('|');
                sb.append("-");
                sb.append('|');
                sb.append("-");
                sb.append('|');
                sb.append("-");
                sb.append('|');
            } else {
                // Sensor type 1 is the accelerometer.
                Sensor defaultSensor = sensorManager2.getDefaultSensor(1);
                if (defaultSensor != null) {
                    sb.append(defaultSensor.getName());
                    sb.append('|');
                    sb.append(defaultSensor.getVendor());
                    sb.append('|');
                } else {
                    sb.append("-");
                    sb.append('|');
                    sb.append("-");
                    sb.append('|');
                }
                // Sensor type 9 is gravity; when it is present its vendor ends the section without
                // a trailing separator.
                Sensor defaultSensor2 = sensorManager2.getDefaultSensor(9);
                if (defaultSensor2 != null) {
                    sb.append(defaultSensor2.getName());
                    sb.append('|');
                    sb.append(defaultSensor2.getVendor());
                } else {
                    sb.append("-");
                    sb.append('|');
                    sb.append("-");
                    sb.append('|');
                }
            }
        } catch (Throwable th) {
            MTGuardLog.error(th);
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
        }
        return sb.toString();
    }

    @SuppressLint({"MissingPermission"})
    private String getExternalEquipmentInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "719bc6eb8ea6e9cbd87d163da2c981df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "719bc6eb8ea6e9cbd87d163da2c981df");
        }
        StringBuilder sb = new StringBuilder();
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService("window");
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        // Without READ_PHONE_STATE or a TelephonyManager, both identifier fields become "null",
        // which later turns into "-".
        if (Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", context) && telephonyManager != null) {
            // Each identifier has its own try, so a SecurityException from one still lets the
            // other be read.
            try {
                sb.append(telephonyManager.getDeviceId());
            } catch (SecurityException unused) {
                sb.append("null");
            }
            sb.append('|');
            try {
                sb.append(telephonyManager.getSubscriberId());
            } catch (SecurityException unused) {
                sb.append("null");
            }
            sb.append('|');
        } else {
            sb.append("null");
            sb.append('|');
            sb.append("null");
            sb.append('|');
        }
        // Fixed "-" field that keeps later positions stable.
        sb.append("-");
        sb.append('|');
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            // Written as height*width in pixels, for example "1920*1080".
            sb.append(defaultDisplay.getHeight());
            sb.append('*');
            sb.append(defaultDisplay.getWidth());
            sb.append('|');
        } else {
            sb.append("null");
            sb.append('|');
            sb.append("null");
            sb.append('|');
        }
        sb.append(getTotalInternalMemorySize());
        sb.append('|');
        sb.append(getTotalExternalMemorySize());
        sb.append('|');
        // The MAC field needs ACCESS_WIFI_STATE and a WifiManager; otherwise it is "null".
        if (Permissions.isPermissionGranted("android.permission.ACCESS_WIFI_STATE", context) && wifiManager != null) {
            sb.append(wifiManager.getConnectionInfo().getMacAddress());
            sb.append('|');
        } else {
            sb.append("null");
            sb.append('|');
        }
        // Read without a permission check; falls back to "null" only when no TelephonyManager is
        // available.
        sb.append(telephonyManager != null ? telephonyManager.getSimOperator() : "null");
        sb.append('|');
        // Ends the section with no trailing separator.
        sb.append(getAccessSubType(context));
        return sb.toString();
    }

    /**
     * Combines user placeholder, battery percentage, a fixed "1", charge and plug flags, a "-"
     * placeholder, a fresh UUID and data activity.
     */
    private String getUserAction(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "317959a7a36e9b52349a587a17d32658", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "317959a7a36e9b52349a587a17d32658");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getUser(context));
        sb.append("|");
        // Integer percentage: level 57 over scale 100 gives 57, level 150 over scale 200 gives 75.
        sb.append((getLevel() * 100) / getScale());
        sb.append("|1|");
        sb.append(getStatus());
        sb.append("|");
        sb.append(getPlugged());
        sb.append("|");
        sb.append("-");
        sb.append("|");
        // A new random UUID on each call makes every collected string differ even on an unchanged
        // device.
        sb.append(UUID.randomUUID().toString());
        sb.append("|");
        sb.append(TelephonyWorker.getDataActivity(context));
        return sb.toString();
    }

    /**
     * Joins root, malware, emulator, proxy, VPN, brightness, volume, accessibility and click-count
     * results from other components, separated by '|'.
     */
    private String getEnvironmentInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "483d7381d52515ec4955e6b4a92b3fd8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "483d7381d52515ec4955e6b4a92b3fd8");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(RootDetectionProcessor.getIsRoot());
        sb.append("|");
        sb.append(RootDetectionProcessor.getHasMalWare());
        sb.append("|");
        sb.append(EmulatorDetectionProcessor.getIsEmulator());
        sb.append("|");
        sb.append(EmulatorDetectionProcessor.getEmulatorInfo());
        sb.append("|");
        sb.append(EnvInfoWorker.isProxy());
        sb.append("|");
        sb.append(EnvInfoWorker.isVPN());
        sb.append("|");
        sb.append(DeviceInfoWorker.brightness(context));
        sb.append("|");
        sb.append(DeviceInfoWorker.systemVolume(context));
        sb.append("|");
        sb.append(MTGuard.isAccessibilityEnable());
        sb.append("|");
        sb.append(MTGuard.uiAutomatorClickCount());
        return sb.toString();
    }

    /**
     * Lists platform name, package, version, SDK string, a placeholder, current time, app counts
     * and memory figures, and first launch time.
     */
    private String getPlatformInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1313ffbb652d010662b55c96472d2bcf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1313ffbb652d010662b55c96472d2bcf");
        }
        StringBuilder sb = new StringBuilder();
        PackageManager packageManager = context.getPackageManager();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:sss", Locale.getDefault());
        // getPackageInfo can throw NameNotFoundException; the catch logs it and keeps the fields
        // already appended.
        try {
            sb.append("Android");
            sb.append('|');
            sb.append(context.getPackageName());
            sb.append('|');
            sb.append(packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
            sb.append('|');
            sb.append(Build.VERSION.SDK);
            sb.append('|');
            sb.append("-");
            sb.append('|');
            // Time is formatted with the device default locale at the moment of collection.
            sb.append(simpleDateFormat.format(new Date()));
            sb.append('|');
            sb.append(AppInfoWorker.androidAppCnt(context));
            sb.append('|');
            sb.append(AppInfoWorker.appCache(context));
            sb.append('|');
            sb.append(DeviceInfoWorker.availableSystem());
            sb.append('|');
            sb.append(DeviceInfoWorker.totalMemory());
            sb.append('|');
            sb.append(AppInfoWorker.getFirstLaunchTime(context));
            sb.append('|');
            // These two "null" fields end up as "-" after the replacement in startCollection.
            sb.append("null");
            sb.append('|');
            sb.append("null");
        } catch (Exception e) {
            MTGuardLog.error(e);
        }
        return sb.toString();
    }

    @SuppressLint({"MissingPermission"})
    private String getLocationInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa1eccdfb9de4599ec96b513a3a8382f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa1eccdfb9de4599ec96b513a3a8382f");
        }
        StringBuilder sb = new StringBuilder();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
        // Longitude and latitude are fixed at 0.0, so the section always starts "0.0|0.0|".
        sb.append(getLongitude());
        sb.append('|');
        sb.append(getLatitude());
        sb.append('|');
        if (Permissions.isPermissionGranted("android.permission.ACCESS_WIFI_STATE", context) && wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            String ssid = connectionInfo.getSSID();
            // Wi-Fi details are used only when the active network is Wi-Fi and the SSID is not
            // empty; otherwise the fields are "-", "-", "0", "-".
            if (getAccessSubType(context).equalsIgnoreCase("wifi") && !ssid.isEmpty()) {
                // strip the surrounding quotes of the SSID
                sb.append(ssid, 1, ssid.length() - 1);
                sb.append('|');
                sb.append(connectionInfo.getBSSID());
                sb.append('|');
                // The "1" flag marks that Wi-Fi details were filled; the fallback branches write
                // "0" here.
                sb.append("1");
                sb.append('|');
                sb.append(connectionInfo.getRssi());
                sb.append('|');
            } else {
                sb.append("-");
                sb.append('|');
                sb.append("-");
                sb.append('|');
                sb.append("0");
                sb.append('|');
                sb.append("-");
                sb.append('|');
            }
        } else {
            sb.append("-");
            sb.append('|');
            sb.append("-");
            sb.append('|');
            sb.append("0");
            sb.append('|');
            sb.append("-");
            sb.append('|');
        }
        if (telephonyManager != null) {
            String networkOperator = telephonyManager.getNetworkOperator();
            // An operator such as "46001" splits into "460" and "01"; an empty operator gives two
            // "-" fields.
            if (!networkOperator.isEmpty()) {
                // MCC followed by MNC
                sb.append(networkOperator, 0, 3);
                sb.append('|');
                sb.append(networkOperator.substring(3));
                sb.append('|');
            } else {
                sb.append("-");
                sb.append('|');
                sb.append("-");
                sb.append('|');
            }
        } else {
            sb.append("-");
            sb.append('|');
            sb.append("-");
            sb.append('|');
        }
        // Closing "-" field plus separator, so this section ends with '|'.
        sb.append("-");
        sb.append('|');
        return sb.toString();
    }

    private int getLevel() {
        return this.batteryLevel;
    }

    private int getScale() {
        return this.batteryScale;
    }

    private int getStatus() {
        return this.batteryStatus;
    }

    private int getPlugged() {
        return this.batteryPlugged;
    }

    /**
     * Returns 0.0 with no lookup; getLatitude does the same.
     */
    private double getLongitude() {
        return 0.0d;
    }

    private double getLatitude() {
        return 0.0d;
    }

    private void setLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    private void setScale(int batteryScale) {
        this.batteryScale = batteryScale;
    }

    private void setStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    private void setPlugged(int batteryPlugged) {
        this.batteryPlugged = batteryPlugged;
    }

    /**
     * Block size times block count is computed in long; 4096 bytes times 15,000,000 blocks is
     * 61,440,000,000, far beyond the int range.
     */
    private String getTotalInternalMemorySize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c309804c0e88d1fc4a1bb6d4cef91150", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c309804c0e88d1fc4a1bb6d4cef91150");
        }
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return fileSize(((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount()));
    }

    private String getTotalExternalMemorySize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "978e73e5ec60446293d35cfb07dc1549", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "978e73e5ec60446293d35cfb07dc1549");
        } else if (!Environment.getExternalStorageState().equals("mounted")) {
            return "";
        } else {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return fileSize(((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount()));
        }
    }

    /**
     * Scans /proc/cpuinfo until the first "Processor" line, which gives "arm", or the first "model
     * name" line, which gives "x86"; if neither appears, or on error, it returns "".
     */
    private String getCpuInfoType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd09a88a53eb999c6b949c5755ad6e6e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd09a88a53eb999c6b949c5755ad6e6e");
        }
        String cpuType = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    cpuType = "";
                    break;
                } else if (readLine.startsWith("Processor")) {
                    cpuType = "arm";
                    break;
                } else if (readLine.startsWith("model name")) {
                    cpuType = "x86";
                    break;
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            MTGuardLog.error(e);
        }
        return cpuType;
    }

    /**
     * Divides by 1024 up to three times and appends the matching unit, capping at GB;
     * 61,440,000,000 gives 60,000,000 KB, then 58,593 MB, then "57GB", while 512 stays "512" with
     * no unit.
     */
    private String fileSize(long size) {
        Object[] objArr = {new Long(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77b11293f0a9e185eaa4e847681e58f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77b11293f0a9e185eaa4e847681e58f1");
        }
        StringBuilder sb = new StringBuilder();
        String str = "";
        if (size >= 1024) {
            str = "KB";
            size /= 1024;
            if (size >= 1024) {
                str = "MB";
                size /= 1024;
                if (size >= 1024) {
                    str = "GB";
                    size /= 1024;
                }
            }
        }
        sb.append(size);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Maps true to 1 and false to 0 so feature flags print as digits.
     */
    private int boolean2Integer(boolean value) {
        Object[] objArr = {new Byte(value ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b127b69d41bd24316d9d976bcfc6f40", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b127b69d41bd24316d9d976bcfc6f40")).intValue();
        } else if (value) {
            return 1;
        } else {
            return 0;
        }
    }

    @SuppressLint({"MissingPermission"})
    private String getAccessSubType(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2318debd6218c19d7a3c087151aa5aff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2318debd6218c19d7a3c087151aa5aff");
        }
        NetworkInfo networkInfo = null;
        if (!Permissions.isPermissionGranted("android.permission.ACCESS_NETWORK_STATE", context)) {
            return "null";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo == null) {
            return "null";
        }
        if (networkInfo.getType() == 1) {
            return "wifi";
        }
        if (networkInfo.getType() == 0) {
            int subtype = networkInfo.getSubtype();
            // Subtypes 4, 1 and 2 are CDMA, GPRS and EDGE.
            if (subtype == 4 || subtype == 1 || subtype == 2) {
                return "2G";
            }
            // Subtypes 3, 8, 6, 5 and 12 are UMTS, HSDPA and the EVDO variants.
            if (subtype == 3 || subtype == 8 || subtype == 6 || subtype == 5 || subtype == 12) {
                return "3G";
            }
            // Subtype 13 is LTE; any other mobile subtype falls through to "".
            if (subtype == 13) {
                return "4G";
            }
        }
        return "";
    }
}
