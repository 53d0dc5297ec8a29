/*
 * Collects device attributes and returns each one as a string. One group of methods reads named
 * system properties through a reflective helper. Another group reports android.os.Build fields,
 * most after passing them through StringUtils.change, and cpuABI(), sim2() and serial() add their
 * own joining, splitting or version-dependent logic. Every public method except device() first
 * asks PatchProxy.isSupport, using the shared static changeQuickRedirect and a per-method key;
 * when that answers true, the value from accessDispatch is returned and the method's own body
 * never runs. Problems come back as sentinel strings rather than exceptions, and the stored
 * Context is read only by serial(), so an instance built with a null context still serves every
 * other method.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.utils.Permissions;
import com.meituan.android.common.dfingerprint.utils.log.DFPLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public class SystemProperWorker {
    /**
     * Static, so one value is passed to the PatchProxy checks of every instance and every method
     * in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the constructor receives null or when PatchProxy takes over construction;
     * only serial() reads it, and only on API 26 and above.
     */
    public Context mContext;

    public SystemProperWorker(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        // When PatchProxy takes the call the whole body is skipped, so mContext is not assigned on
        // that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a4c389002a5e173442a8c12514fab24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a4c389002a5e173442a8c12514fab24");
        } else if (context != null) {
            this.mContext = context;
        }
    }

    // Reads a system property through the hidden android.os.SystemProperties class
    private String SystemProperties(String occurDevice) {
        // Sentinel returned on any reflection failure; callers receive it in place of the property
        // value.
        String result = "ret_null";
        Object[] objArr = {occurDevice};
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "898c70b40fac38a75911a42acf734762", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "898c70b40fac38a75911a42acf734762");
        }
        try {
            // get(String) is static, so the class object passed to invoke serves only as a
            // receiver that the call ignores.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String value = (String) get.invoke(c, occurDevice);
            return value;
        } catch (Throwable e) {
            DFPLog.error(e);
            return result;
        }
    }

    public String secure() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        // Ternary form of the same PatchProxy gate: the dispatched value is cast to String, and
        // the local property read runs only when isSupport returns false.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "596f15691d3f6202f0e1e378db482f3c", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "596f15691d3f6202f0e1e378db482f3c") : SystemProperties("ro.secure");
    }

    /**
     * Reads ro.debuggable through the same helper, so a failed read also yields "ret_null".
     */
    public String debuggable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72bfb491b7204590a06cd5c7ff8414f6", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72bfb491b7204590a06cd5c7ff8414f6") : SystemProperties("ro.debuggable");
    }

    /**
     * This and the next two methods read USB-related properties; the persisted configuration, the
     * runtime configuration and the current state are separate keys, so all three are reported.
     */
    public String psuc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "806152dcb2f2a40b94d5f1172952b9d4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "806152dcb2f2a40b94d5f1172952b9d4") : SystemProperties("persist.sys.usb.config");
    }

    public String suc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b57821445f681eeb3741f40c7289236a", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b57821445f681eeb3741f40c7289236a") : SystemProperties("sys.usb.config");
    }

    public String sus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d664fe076968ae297119c68a1b019c64", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d664fe076968ae297119c68a1b019c64") : SystemProperties("sys.usb.state");
    }

    public String wi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d5183adf98f2f3c3593ebcbc932a7ae", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d5183adf98f2f3c3593ebcbc932a7ae") : SystemProperties("wifi.interface");
    }

    /**
     * The raw value can hold several comma-separated entries, which sim2() splits apart.
     */
    public String sim1() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e927df6251ba61e9b7f44787741335e4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e927df6251ba61e9b7f44787741335e4") : SystemProperties("gsm.sim.state");
    }

    public String sim2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66d8692f2a72044be258fba9d16763c5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66d8692f2a72044be258fba9d16763c5");
        }
        // Calls the public sim1(), including its own PatchProxy check, rather than reading the
        // property directly.
        String str = sim1();
        String[] sim1ss = str.split(",");
        // With "READY,ABSENT" the split gives two parts and "ABSENT" is returned. With a single
        // value such as "READY", or the "ret_null" sentinel, there is one part and the separate
        // gsm.sim.state.2 property is read instead. Only the second element is used even when more
        // are present.
        return sim1ss.length > 1 ? sim1ss[1] : SystemProperties("gsm.sim.state.2");
    }

    /**
     * This method and gvri() read telephony version properties through the same reflective helper.
     */
    public String gvb() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eeb5d24cf8bac3364b7a1717f1243208", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eeb5d24cf8bac3364b7a1717f1243208") : SystemProperties("gsm.version.baseband");
    }

    public String gvri() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f5a7186f285887cd164e5a478498a81", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f5a7186f285887cd164e5a478498a81") : SystemProperties("gsm.version.ril-impl");
    }

    /**
     * From here on most values come from android.os.Build fields and pass through
     * StringUtils.change before being returned.
     */
    public String bootloader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "45391b6c11c0d9dd21bfb4578b4eedc9", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "45391b6c11c0d9dd21bfb4578b4eedc9") : StringUtils.change(Build.BOOTLOADER);
    }

    /**
     * Unlike its neighbours, this returns Build.DEVICE as is, with no PatchProxy check and no
     * StringUtils.change call.
     */
    public String device() {
        return Build.DEVICE;
    }

    public String model() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43fb88a720494abd922cf84627c12366", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43fb88a720494abd922cf84627c12366") : StringUtils.change(Build.MODEL);
    }

    public String radio() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b3931e9f09668bc873bef59ba644f478", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b3931e9f09668bc873bef59ba644f478") : StringUtils.change(Build.RADIO);
    }

    public String version() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        // Strips every '=' and '&' from the release string and skips StringUtils.change; for
        // example "13" stays "13", while "1=2&3" becomes "123".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06b90670c8e715f8455cd7de25a92e43", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06b90670c8e715f8455cd7de25a92e43") : Build.VERSION.RELEASE.replace("=", "").replace("&", "");
    }

    public String board() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ccc411b8f99204c7d4ef20c2337d1481", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ccc411b8f99204c7d4ef20c2337d1481") : StringUtils.change(Build.BOARD);
    }

    public String brand() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94fb743a665e2fca00ebf2b38ab3ef7e", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94fb743a665e2fca00ebf2b38ab3ef7e") : StringUtils.change(Build.BRAND);
    }

    public String cpuABI() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1717020357292d131da3bd9e5f15616", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d1717020357292d131da3bd9e5f15616");
        }
        // Builds a comma-joined list. API 21 and later read the whole SUPPORTED_ABIS array, while
        // older releases offer only the primary and secondary ABI fields.
        StringBuilder abiBuffer = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 21) {
            for (String abi : Build.SUPPORTED_ABIS) {
                abiBuffer.append(abi).append(",");
            }
        } else {
            String primaryAbi = Build.CPU_ABI;
            String secondaryAbi = Build.CPU_ABI2;
            abiBuffer.append(primaryAbi).append(",");
            abiBuffer.append(secondaryAbi).append(",");
        }
        String abis = abiBuffer.toString();
        // Removes only the last trailing comma. {"arm64-v8a","armeabi-v7a"} becomes
        // "arm64-v8a,armeabi-v7a", and an empty array leaves "" untouched. On the older branch, an
        // empty CPU_ABI2 gives "armeabi-v7a,," which trims to "armeabi-v7a,".
        if (abis.endsWith(",")) {
            abis = abis.substring(0, abis.lastIndexOf(","));
        }
        return StringUtils.change(abis);
    }

    public String displayRom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1228f5d46d33e5725238b8a47c5d154e", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1228f5d46d33e5725238b8a47c5d154e") : StringUtils.change(Build.DISPLAY);
    }

    public String fingerprint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f0e8695bb32a40b2a275bf44f99a567", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f0e8695bb32a40b2a275bf44f99a567") : StringUtils.change(Build.FINGERPRINT);
    }

    public String hardware() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7ae77999a4eed187990731461d2f40f", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7ae77999a4eed187990731461d2f40f") : StringUtils.change(Build.HARDWARE);
    }

    public String host() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90937703042cd054d3200b08d47b2399", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90937703042cd054d3200b08d47b2399") : StringUtils.change(Build.HOST);
    }

    public String id() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d9dd9e0cbcb014e60bd2d780f1502a4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d9dd9e0cbcb014e60bd2d780f1502a4") : StringUtils.change(Build.ID);
    }

    public String manufacturer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b91e6ee7ceb2f1fa6ffa8a2338036941", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b91e6ee7ceb2f1fa6ffa8a2338036941") : StringUtils.change(Build.MANUFACTURER);
    }

    public String product() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5decc0a49ae9f1c738337dcfc351cb2a", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5decc0a49ae9f1c738337dcfc351cb2a") : StringUtils.change(Build.PRODUCT);
    }

    @SuppressLint({"MissingPermission"})
    public String serial() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "614f38fb2a194629e0d07e9ebe1ab8b4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "614f38fb2a194629e0d07e9ebe1ab8b4");
        }
        try {
            // Before API 26 the Build.SERIAL field is read directly, with no permission check.
            if (Build.VERSION.SDK_INT < 26) {
                return StringUtils.change(Build.SERIAL);
            }
            // From API 26 the permission check comes first, so without READ_PHONE_STATE the result
            // is "nopermission" on every newer release, including 29 and above.
            if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", this.mContext)) {
                return "nopermission";
            }
            // On API 29 and above Build.getSerial() is never called, and the fixed string
            // "ret_null" is returned even when the permission is granted.
            if (Build.VERSION.SDK_INT >= 29) {
                return "ret_null";
            }
            // Reached only on API 26 to 28 with the permission granted.
            return StringUtils.change(Build.getSerial());
        } catch (Throwable e) {
            // Any Throwable, including one from getSerial() or from the permission helper, becomes
            // "exception"; unlike the property helper, nothing is logged here.
            return "exception";
        }
    }

    /**
     * tags(), type() and user() report build metadata fields, each passed through
     * StringUtils.change like most of the Build readers above.
     */
    public String tags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b90602bafbbb4a0f94bec650bd293ef5", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b90602bafbbb4a0f94bec650bd293ef5") : StringUtils.change(Build.TAGS);
    }

    public String type() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a8dbc97eccb4462e4bb3ce97157e4811", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a8dbc97eccb4462e4bb3ce97157e4811") : StringUtils.change(Build.TYPE);
    }

    public String user() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8310a3b77ac84c72a66cde9c5c1c3b7", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8310a3b77ac84c72a66cde9c5c1c3b7") : StringUtils.change(Build.USER);
    }
}
