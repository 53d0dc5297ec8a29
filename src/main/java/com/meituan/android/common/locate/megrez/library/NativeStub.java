/*
 * Wraps the native fusion library for sending sensor data, setting the start location, reading the
 * fused result, and initializing, resetting or destroying the engine. Each public wrapper checks
 * IsNativeSoLoadedOK first. When it is false, they return false, -1 or do nothing without touching
 * any native method.
 */
package com.meituan.android.common.locate.megrez.library;

import com.meituan.android.common.locate.megrez.library.model.InertialLocation;

/**
 * native方法，用于向native发送/从native接收数据
 */

public class NativeStub {

    /**
     * Set through Engine.setNativeSoLoadedState. While false, no native method is invoked.
     */
    public static boolean IsNativeSoLoadedOK = false;

    public static void setNativeSoLoadedState(boolean state) {
        IsNativeSoLoadedOK = state;
    }

    /**
     * 引擎初始化
     *
     * @return 是否初始化成功
     */
    public static boolean initEngine(double curTimeInSecond, double uncertainty, int[] status, double[] pos) {
        boolean initResult = false;
        if (IsNativeSoLoadedOK) {
            // The native side is set up again on every initEngine call, immediately before the
            // engine is initialized.
            nativeInitNative();
            initResult = nativeInitialEngine(curTimeInSecond, uncertainty, status, pos);
        }
        return initResult;
    }

    /**
     * 复位引擎
     *
     * @param curTimeInSecond 系统时间（秒）
     * @return 是否复位成功
     */
    public static boolean resetEngine(double curTimeInSecond) {
        boolean result = false;
        if (IsNativeSoLoadedOK) {
            result = nativeResetEngine(curTimeInSecond);
        }
        return result;
    }

    /**
     * 融合引擎设置参考点
     *
     * @param curTimeInSecond 设置点时间
     * @param location        定位结果
     * @return 是否设置成功
     */
    public static boolean setStartLocation(double curTimeInSecond, InertialLocation location) {
        boolean success = false;

        if (IsNativeSoLoadedOK) {
            success = nativeSetLocation(curTimeInSecond, location);
        }

        return success;
    }

    /**
     * 传感器数据传入引擎
     *
     * @return 是否成功
     */
    public static boolean sendInertialData(double[] rawData, int[] imuSeq, Object[] outData, int flags) {
        boolean success = false;

        if (IsNativeSoLoadedOK) {
            success = nativeSendInertialData(rawData, imuSeq, outData, flags);
        }

        return success;
    }

    /**
     * The native call writes its result into the given object. When the library is not loaded, the
     * object is left untouched and false is returned.
     */
    public static boolean getLocation(InertialLocation location) {
        boolean success = false;

        if (IsNativeSoLoadedOK) {
            success = nativeGetLocation(location);
        }

        return success;
    }

    public static int getVersion() {
        if (IsNativeSoLoadedOK) {
            try {
                // Any Throwable from the native call, such as a missing symbol, is mapped to -1.
                // As a result, -1 means either "not loaded" or "call failed".
                return nativeGetVersion();
            } catch (Throwable t) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Does not change IsNativeSoLoadedOK, so later wrapper calls still reach native code.
     */
    public static void destroy() {
        if (IsNativeSoLoadedOK) {
            nativeDestroy();
        }
    }

    /**
     * IMU定位引擎初始化
     */
    private static native void nativeInitNative();

    private static native boolean nativeInitialEngine(double curTimeInSecond, double uncertainty, int[] status, double[] pos);

    private static native boolean nativeResetEngine(double curTimeInSecond);

    private static native boolean nativeSetLocation(double curTimeInSecond, InertialLocation location);

    private static native boolean nativeSendInertialData(double[] rawData, int[] imuSeq, Object[] outData, int flags);

    /**
     * 调用此方法获取当前的位置姿态信息
     *
     * @param location location parameter for outputting, must not be null
     * @return true if no error, otherwise return false
     */
    private native static boolean nativeGetLocation(InertialLocation location);

    /**
     * native版本号
     *
     * @return int 版本号
     */
    private static native int nativeGetVersion();

    private native static void nativeDestroy();
}
