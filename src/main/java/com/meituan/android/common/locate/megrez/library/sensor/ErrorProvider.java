/*
 * Records the most recent engine error code in process-wide static state and sends it to
 * registered listeners. setExceptionHolder sets the flag and the code, then calls dispatchError,
 * and reset clears the flag. A listener is either an ErrorHappenListener, called directly, or any
 * object whose own class declares onNewErrorHappended(int), called through reflection.
 */
package com.meituan.android.common.locate.megrez.library.sensor;

import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorProvider {

    public static boolean isExceptionHappend = false;
    public static int sReasonCode;


    /**
     * Copy-on-write list: dispatch iterates a snapshot, so listeners may be added or removed
     * during a callback. Duplicates are kept, and each entry is called once per dispatch.
     */
    public static CopyOnWriteArrayList<Object> mErrorListeners = new CopyOnWriteArrayList<>();

    public static int getReasonCode() {
        return sReasonCode;
    }


    public static boolean isExceptionHappend() {
        return isExceptionHappend;
    }

    public static void setExceptionHolder(int code) {
        isExceptionHappend = true;
        sReasonCode = code;
        dispatchError(code);
    }

    public static void addListener(ErrorHappenListener listener) {
        MegrezLogUtils.d("addlistener errorlistener");
        mErrorListeners.add(listener);
    }

    /**
     * Accepts only objects whose class itself declares onNewErrorHappended(int). getDeclaredMethod
     * does not see inherited methods, so such objects return false. A null argument throws
     * NullPointerException at getClass.
     */
    public static boolean addListener(Object object) {
        MegrezLogUtils.d("addlistener obj");
        if (getTargetMethod(object) == null)
            return false;
        mErrorListeners.add(object);
        return true;
    }


    public static boolean removeListener(Object object) {
        MegrezLogUtils.d("removeListener obj");
        return mErrorListeners.remove(object);
    }

    public interface ErrorHappenListener {
        void onNewErrorHappended(int reasonCode);
    }


    private static Method getTargetMethod(Object object) {
        Method method = null;
        Class<?> clazz = object.getClass();
        try {
            method = clazz.getDeclaredMethod("onNewErrorHappended", Integer.TYPE);
        } catch (Throwable t) {
            MegrezLogUtils.d("ErrorProvider" + t.getMessage());
        }
        return method;
    }

    /**
     * A listener that throws is logged and skipped, so the remaining listeners still receive the
     * code.
     */
    public static void dispatchError(int reasonCode) {
        MegrezLogUtils.d("dispatchError error");
        for (Object object : mErrorListeners) {
            try {
                if (object instanceof ErrorHappenListener) {
                    ((ErrorHappenListener) object).onNewErrorHappended(reasonCode);
                    continue;
                }
            } catch (Throwable t) {
                MegrezLogUtils.log(t);
                continue;
            }
            Method method = getTargetMethod(object);
            if (method != null) {
                try {
                    // setAccessible lets a private or package-private handler method be invoked.
                    if (!method.isAccessible())
                        method.setAccessible(true);
                    method.invoke(object, reasonCode);
                } catch (Throwable t) {
                    MegrezLogUtils.log(t);
                }
            }
        }
    }

    public static void reset() {
        isExceptionHappend = false;
        sReasonCode = 1;
    }

    public static void test() {
        dispatchError(1);
    }


}
