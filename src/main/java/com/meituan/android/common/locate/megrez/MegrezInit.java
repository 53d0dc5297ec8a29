/*
 * Decides whether the Megrez sensor module may start, and brings it up once. onSdkStart wires
 * MegrezLogManager into the dispatcher, records the pid, clears any native library marked for
 * deletion, then calls ensureInit and broadcasts onSDKStart whatever the outcome. ensureInit
 * passes a fixed chain of gates: config switch, hardware flag, native library load, then SensorAPI
 * init. Only on full success does it record the library version, hook the native log listener and
 * set MegrezInitOk. onSdkStart, ensureInit and isReady share the class lock.
 */
package com.meituan.android.common.locate.megrez;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.megrez.library.LogInfoProvider;
import com.meituan.android.common.locate.megrez.library.SensorAPI;
import com.meituan.android.common.locate.provider.ProcessInfoProvider;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * megrez模块前置条件控制
 */

public class MegrezInit {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MegrezInit ";

    // megrez so ready state
    public static boolean MegrezInitOk = false;
    // 是否支持megrez功能
    public static boolean isHardwareSupport = true;

    /**
     * Empty until a successful init, and left empty when the library reports version -1.
     */
    public static String sSoVersion = "";

    public synchronized static void onSdkStart(Context context, int pid) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(pid)}, null, changeQuickRedirect, true, "d8d89516f0a071355068e02ce7cbb914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(pid)}, null, changeQuickRedirect, true, "d8d89516f0a071355068e02ce7cbb914");
            return;
        }
        // 1.init common module
        MegrezEventDispatcher.getInstance().addListener(new MegrezLogManager());
        // The log manager is registered above, before the onSDKStart broadcast below, so it
        // receives that event; each call registers a fresh instance.
        MegrezLogManager.PID = pid;
        // Pending deletion runs before ensureInit, so the update and load steps there see the
        // library state after it.
        MegrezNativeLibManager.deleteSoIfMarked(context);

        // 2.init Megrez module
        ensureInit(context);
        // Broadcast even when ensureInit returned false. After an unsupported-hardware failure,
        // listeners therefore see onSDKStop before onSDKStart.
        MegrezEventDispatcher.getInstance().onSDKStart();

    }

    /**
     * 保证初始化成功，后续可以使用
     */
    public synchronized static boolean ensureInit(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9d002e914969db96dc99e501bf9094bf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9d002e914969db96dc99e501bf9094bf");
        }
        boolean result = false;
        // Once set, the flag short-circuits every later call, so later config or hardware changes
        // don't undo an earlier success.
        if (MegrezInitOk) {
            LogUtils.d(TAG + "has inited,won't do again");
            return true;
        }
        if (!isConfigEnableMegrez(context)) {
            LogUtils.d(TAG + "config not enable the megrez module,won't init");
            return result;
        }
        // Cleared only when SensorAPI.init throws UnsupportedHardwareException and never reset in
        // this class, so after that every call stops here.
        if (!isHardwareSupport) {
            LogUtils.d(TAG + "sensor not support,init failed");
            return result;
        }
        MegrezNativeLibManager.updateNativeLib(context);
        boolean loadstate = false;
        // Catching Throwable keeps link errors from escaping. Such a failure returns false, and a
        // later call tries the update and load again.
        try {
            loadstate = MegrezNativeLibManager.loadNativeLibrary(context);
            LogUtils.d(TAG + "loadNativeLibrary state:" + loadstate);
        } catch (Throwable e) {
            return result;
        }
        if (!loadstate) {
            return result;
        }

        SensorAPI.setSoLoadReadyState(true, null);
        try {
            SensorAPI.init(context, FakeMainThread.getInstance().getLooper());
            result = true;
        } catch (SensorAPI.UnsupportedHardwareException e) {
            // Missing sensors turn the module off for the rest of the process through this flag,
            // and listeners are told through onSDKStop.
            isHardwareSupport = false;
            MegrezEventDispatcher.getInstance().onSDKStop("SensorUnComplete");
            return false;
        } catch (SensorAPI.SoNotReadyException e) {
            return false;

        } catch (Throwable e) {
            return false;
        }
        // Version and log listener are set up before the flag is raised, and the fast path at the
        // top then blocks re-registration.
        if (!MegrezInitOk) {
            refreshSoVersion(SensorAPI.Debug.getMegrezSoVersion());
            registerSensorSDKMsgListener();
            MegrezInitOk = true;
        }

        return result;
    }

    public synchronized static boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0c672b93f3cc74ab8e813a41d80c3137", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0c672b93f3cc74ab8e813a41d80c3137");
        }

        // Both conditions must hold, so this can still be false after a successful ensureInit if
        // SensorAPI reports not ready.
        if (!MegrezInitOk || !SensorAPI.isReady()) {
            return false;
        }
        return true;
    }


    public static String getSoVersion() {
        return sSoVersion;
    }

    /**
     * 由配置控制开关
     */
    private static boolean isConfigEnableMegrez(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6d07e1782cc8bdf0311a629f7f76a491", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6d07e1782cc8bdf0311a629f7f76a491");
        }

        // Missing keys read as false, so with no stored config the module stays off.
        boolean result = false;
        final SharedPreferences configSharePreference = ConfigCenter.getConfigSharePreference(context);

        // Outside the main process, enable_megrez_1 decides alone. In the main process,
        // enable_subprocess_megrez must also be true: with it false there, the result is false
        // whatever enable_megrez_1 holds.
        if (!ProcessInfoProvider.getInstance(context).isInMainProcess() || configSharePreference.getBoolean("enable_subprocess_megrez", false)) {
            result = configSharePreference.getBoolean("enable_megrez_1", false);
            LogUtils.d("is megrez enable by config:" + result);
        }
        return result;
    }

    private static void refreshSoVersion(int version) {
        if (PatchProxy.isSupport(new Object[]{new Integer(version)}, null, changeQuickRedirect, true, "a915de4ba279f5757cb4d7c7c540bbfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(version)}, null, changeQuickRedirect, true, "a915de4ba279f5757cb4d7c7c540bbfd");
            return;
        }

        // -1 maps to an empty string; any other value, including 0, is stored as its decimal text.
        if (version == -1) {
            sSoVersion = "";
        } else {
            sSoVersion = String.valueOf(version);
        }
        LogUtils.d(TAG + "so ver:" + sSoVersion);
    }


    private static void registerSensorSDKMsgListener() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf74a2f865fd59d34930a14c595ab1b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf74a2f865fd59d34930a14c595ab1b0");
            return;
        }

        SensorAPI.Debug.addMegrezLogListener(megrezLogListener);
    }

    /**
     * Log lines from SensorAPI are reposted to the FakeMainThread looper, the same one passed to
     * SensorAPI.init, and dispatched there as onReceiveMegrezMsg.
     */
    public static LogInfoProvider.Listener megrezLogListener = new LogInfoProvider.Listener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNewInfoGot(final String massage) {
            if (PatchProxy.isSupport(new Object[]{massage}, this, changeQuickRedirect, false, "32b433931acc9bbf1003591ac9adc0c0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{massage}, this, changeQuickRedirect, false, "32b433931acc9bbf1003591ac9adc0c0");
                return;
            }

            FakeMainThread.getInstance().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c17694a48f475ba79fe0a401eb7155be", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c17694a48f475ba79fe0a401eb7155be");
                        return;
                    }

                    MegrezEventDispatcher.getInstance().onReceiveMegrezMsg(massage);
                }
            });
        }
    };
}
