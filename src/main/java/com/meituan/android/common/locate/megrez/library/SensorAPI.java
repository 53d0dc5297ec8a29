/*
 * Exposes one process-wide entry point to a sensor engine. Callers first report through
 * setSoLoadReadyState whether the native library loaded. Then init checks the core sensor, that
 * load flag and the native engine start, and only after all three pass does it create the shared
 * instance. Once isReady is true, getInstance returns that instance, whose RequestManager stores
 * request configurations with their listeners. The nested Debug class forwards listener, log and
 * configuration calls to static providers. Most methods first ask PatchProxy whether a runtime
 * patch handles the call and, if it does, return the dispatched result instead of running their
 * own body.
 */
package com.meituan.android.common.locate.megrez.library;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.common.locate.megrez.library.gps.GpsDetectorProvider;
import com.meituan.android.common.locate.megrez.library.gps.algo.GNSSModelApply;
import com.meituan.android.common.locate.megrez.library.model.SensorConfig;
import com.meituan.android.common.locate.megrez.library.request.RequestListener;
import com.meituan.android.common.locate.megrez.library.request.RequestManager;
import com.meituan.android.common.locate.megrez.library.sensor.Barometers;
import com.meituan.android.common.locate.megrez.library.sensor.ErrorProvider;
import com.meituan.android.common.locate.megrez.library.sensor.SensorConfigProvider;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Static fields hold initialization state shared by all callers, while each instance owns a
 * RequestManager holding request configurations and their listeners.
 */
public class SensorAPI {
    /**
     * Thrown by init when the engine reports that its core sensor is unavailable.
     */
    public static class UnsupportedHardwareException extends Exception {
        /**
         * Patch hook that PatchProxy.isSupport consults before the methods of this class run their
         * own code.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Thrown by init when the native library is not flagged as loaded, or when starting the native
     * engine throws.
     */
    public static class SoNotReadyException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SoNotReadyException(String msg) {
            super(msg);
            Object[] objArr = {msg};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Java requires super(msg) to run first, so here a patch can only add work after
            // construction and cannot replace it; the dispatch result is ignored.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a2f325b644dd9c4d3928029bf0f1964", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a2f325b644dd9c4d3928029bf0f1964");
            }
        }
    }

    /**
     * Stays null until init fully succeeds, so getInstance returns null before that point.
     */
    public static SensorAPI sInstance = null;
    public static final int LAUNCH_MODE_AUTO = 1;
    public static final int LAUNCH_MODE_FORCE = 2;
    /**
     * Set only after the native engine started and the instance was created; once true, later init
     * calls skip every check and return true.
     */
    public static boolean isInited = false;
    /**
     * Written only by setSoLoadReadyState; init throws SoNotReadyException while it is false.
     */
    public static boolean isSoLoadedOK = false;
    /**
     * Becomes the SoNotReadyException message when it is non-empty.
     */
    public static String SoLoadFailedMsg;
    public static ChangeQuickRedirect changeQuickRedirect;
    public RequestManager requestManager;

    /**
     * Static synchronized, so concurrent first calls are serialized on the class and cannot both
     * pass the isInited check and build two instances.
     */
    public static synchronized boolean init(Context context, Looper callbackLooper) throws UnsupportedHardwareException, SoNotReadyException {
        boolean ret;
        Object[] objArr = {context, callbackLooper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e7a4863f63cbda9af725837f8ea9fe8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e7a4863f63cbda9af725837f8ea9fe8")).booleanValue();
        }
        // Starts as true so that a call made after a successful init returns true without doing
        // any work.
        ret = true;
        if (!isInited) {
            // Engine must be set up before Engine.getInstance is asked for it.
            Engine.ensureInit(context, callbackLooper);
            Engine engine = Engine.getInstance();
            // The hardware check comes before the library check, so on a device without the core
            // sensor UnsupportedHardwareException is thrown even when the library also failed to
            // load.
            if (!engine.isCoreSensorAvailable()) {
                throw new UnsupportedHardwareException();
            } else if (!isSoLoadedOK) {
                // TextUtils.isEmpty treats null as empty, so when no failure message was given
                // (including when setSoLoadReadyState was never called) the caller gets a hint
                // about what to call.
                if (TextUtils.isEmpty(SoLoadFailedMsg)) {
                    throw new SoNotReadyException("you should call method setSoHasLoadReady if you has load so dynamically");
                }
                throw new SoNotReadyException(SoLoadFailedMsg);
            } else {
                // Any Throwable from the native start, including link errors, is turned into
                // SoNotReadyException, and the original cause is not attached.
                try {
                    ret = engine.initNativeEngine();
                } catch (Throwable t) {
                    throw new SoNotReadyException("ensureInit so not complete");
                }
                // When initNativeEngine returns false nothing is recorded and false is returned,
                // so the next init call runs the whole sequence again.
                if (ret) {
                    // The GPS detector is set up before the instance is published, so a caller who
                    // sees isReady true finds it already initialized.
                    GpsDetectorProvider.ensureInit(context, callbackLooper);
                    sInstance = new SensorAPI();
                    // Set last, so isReady cannot report true while sInstance is still null.
                    isInited = true;
                }
            }
        }
        return ret;
    }

    public static boolean isReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e9609163f2c3ae004a471d81339d9970", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e9609163f2c3ae004a471d81339d9970")).booleanValue();
        }
        // True only when both the flag and the instance are set, which happens together at the end
        // of a successful init.
        return isInited && sInstance != null;
    }

    public static void setSoLoadReadyState(boolean isReady, String failedMsg) {
        // The boolean goes into the patch argument array as a Byte holding 1 or 0.
        Object[] objArr = {new Byte(isReady ? (byte) 1 : 0), failedMsg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cae9932b3ca9920d4c510a4fe45dd5e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cae9932b3ca9920d4c510a4fe45dd5e6");
            return;
        }
        // The flag is kept both here and in Engine. The message is stored even when isReady is
        // true, and none of it affects anything once init has succeeded.
        isSoLoadedOK = isReady;
        Engine.setNativeSoLoadedState(isReady);
        SoLoadFailedMsg = failedMsg;
    }

    /**
     * Diagnostic entry points. Apart from getInnerState, they forward to static providers and do
     * not need init to have run first.
     */
    public static class Debug {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This overload returns ErrorProvider's result. Passing an ErrorHappenListener selects the
         * more specific overload below instead, which discards the result.
         */
        public static boolean addMegrezErrorListener(Object clientData) {
            Object[] objArr = {clientData};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b7c97dcdc497678a6d88d83e87c83ed6", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b7c97dcdc497678a6d88d83e87c83ed6")).booleanValue();
            }
            return ErrorProvider.addListener(clientData);
        }

        public static void addMegrezErrorListener(ErrorProvider.ErrorHappenListener l) {
            Object[] objArr = {l};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "441a892b15c0975abbce61309c6e9a10", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "441a892b15c0975abbce61309c6e9a10");
            } else {
                ErrorProvider.addListener(l);
            }
        }

        /**
         * Takes Object, so it accepts listeners added through either overload.
         */
        public static void removeMegrezErrorListener(Object clientData) {
            Object[] objArr = {clientData};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5e3527fe90559c572cb422630ff71689", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5e3527fe90559c572cb422630ff71689");
            } else {
                ErrorProvider.removeListener(clientData);
            }
        }

        public static void addDebugLogHandler(MegrezLogUtils.LogHandler handler) {
            Object[] objArr = {handler};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b5cacfb9823f0803a450717cd2a934ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b5cacfb9823f0803a450717cd2a934ca");
            } else {
                MegrezLogUtils.setLogHandler(handler);
            }
        }

        /**
         * Clears the handler by installing null in MegrezLogUtils.
         */
        public static void removeDebugLogHandler() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e2da1af5d5ea0dd5182836d123d997d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e2da1af5d5ea0dd5182836d123d997d");
            } else {
                MegrezLogUtils.setLogHandler(null);
            }
        }

        public static GNSSModelApply.GNSSModelValue getGNSSModelValue() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "42783b007cb454d4e24dd4822f34d069", 4611686018427387904L) ? (GNSSModelApply.GNSSModelValue) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "42783b007cb454d4e24dd4822f34d069") : GNSSModelApply.getModelValue();
        }

        public static void setLogEnable(boolean enable) {
            Object[] objArr = {new Byte(enable ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eabb797a94f18cb3e6325246c67111d6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eabb797a94f18cb3e6325246c67111d6");
            } else {
                MegrezLogUtils.setLogEnable(enable);
            }
        }

        /**
         * Calls toString on getInstance(), so it needs a successful init first; before that,
         * getInstance() returns null.
         */
        public static String getInnerState() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd049d2003f6479dee6dad3635ac5d5b", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd049d2003f6479dee6dad3635ac5d5b") : getInstance().toString();
        }

        public static void addMegrezLogListener(LogInfoProvider.Listener l) {
            Object[] objArr = {l};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31c248fb238c307c2d4f28744aee7256", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "31c248fb238c307c2d4f28744aee7256");
            } else {
                LogInfoProvider.addListener(l);
            }
        }

        /**
         * Asks the native stub directly for its version number.
         */
        public static int getMegrezSoVersion() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f479a22b18db680a6109c961a0aa84d1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f479a22b18db680a6109c961a0aa84d1")).intValue() : NativeStub.getVersion();
        }

        public static void removeMegrezLogListener(LogInfoProvider.Listener l) {
            Object[] objArr = {l};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3c1f158aff9a6cbba26089004063690c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3c1f158aff9a6cbba26089004063690c");
            } else {
                LogInfoProvider.removeListener(l);
            }
        }

        public static SparseArray<SensorConfig> getSensorConfigs() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "464763ab979ef6ab4d0c439a6f9fe3c9", 4611686018427387904L) ? (SparseArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "464763ab979ef6ab4d0c439a6f9fe3c9") : SensorConfigProvider.getSensorConfigs();
        }
    }

    /**
     * Each SensorAPI gets its own RequestManager. The one used through getInstance is the instance
     * init creates.
     */
    public SensorAPI() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79addc2d8bf2606f56fa0b255e8a4671", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79addc2d8bf2606f56fa0b255e8a4671");
        } else {
            this.requestManager = new RequestManager();
        }
    }

    /**
     * Has no patch check and returns the field as it is, which is null before a successful init.
     */
    public static SensorAPI getInstance() {
        return sInstance;
    }

    /**
     * Checks run in order: null config, then null listener (both logged), then config validity
     * (rejected without a log here). Only a request that passes all three is stored, and then true
     * is returned.
     */
    public boolean requestUpdate(RequestConfig requestConfig, RequestListener listener) {
        Object[] objArr = {requestConfig, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c471c58da47514ef36e2dd89826a762a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c471c58da47514ef36e2dd89826a762a")).booleanValue();
        }
        if (requestConfig == null) {
            MegrezLogUtils.d("exception:config null");
            return false;
        } else if (listener == null) {
            MegrezLogUtils.d("exception:listener null");
            return false;
        } else if (!requestConfig.checkValid()) {
            return false;
        } else {
            this.requestManager.add(requestConfig, listener);
            return true;
        }
    }

    public boolean removeUpdate(RequestListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2998c9818e7a4db0d3cc10206f122f34", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2998c9818e7a4db0d3cc10206f122f34")).booleanValue();
        }
        // Null short-circuits before the manager is called. Otherwise remove returns a count, so a
        // listener that was never added gives 0 and the method returns false.
        if (listener == null || this.requestManager.remove(listener) <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates to the manager's text form, which is what Debug.getInnerState reports.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80befaa47f5b79c3fd56acdb9906d3b9", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80befaa47f5b79c3fd56acdb9906d3b9") : this.requestManager.toString();
    }

    /**
     * Reads the static Barometers value, so the result does not depend on this instance or its
     * requests.
     */
    public float getAltitude() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dbbdaeb9d364ab9af8900990698f1e2f", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dbbdaeb9d364ab9af8900990698f1e2f")).floatValue() : Barometers.getAltitude();
    }
}
