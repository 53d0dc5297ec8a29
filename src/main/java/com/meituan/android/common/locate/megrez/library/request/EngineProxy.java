/*
 * Wraps the Engine singleton with a started flag, so that start and stop reach the engine only on
 * a real state change and location reads return null while stopped. On construction it subscribes
 * to ErrorProvider. Any reported error stops the engine and is then passed on to the listener
 * given to setErrorListener, if one is set.
 */
package com.meituan.android.common.locate.megrez.library.request;

import com.meituan.android.common.locate.megrez.library.Engine;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.sensor.ErrorProvider;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;

public class EngineProxy {
    public static final String TAG= "EngineProxy ";
    /**
     * 运行状态标志位
     */
    public boolean isStarted;
    /**
     * 异常监听器
     */
    public ErrorProvider.ErrorHappenListener mErrorListener;


    public EngineProxy() {
        registerInnerErrorListener();
    }

    public void setErrorListener(ErrorProvider.ErrorHappenListener listener) {
        this.mErrorListener = listener;
    }

    /**
     * This is a field initializer, so it is already assigned when the constructor body registers
     * it.
     */
    public ErrorProvider.ErrorHappenListener errorHappenListener=new ErrorProvider.ErrorHappenListener() {
        @Override
        public void onNewErrorHappended(int code) {
            // The engine is stopped before outside listeners react; if it is already stopped,
            // tryStop only logs and returns false.
            tryStop();
            if(mErrorListener!=null){
                mErrorListener.onNewErrorHappended(code);
            }
        }
    };


    private void registerInnerErrorListener() {

        ErrorProvider.addListener(errorHappenListener);
    }


    public boolean tryStart(double baroFactor, double latitude, double longtitude, double height, double confidence, double coordinateType) {
        if(isStarted){
            MegrezLogUtils.d(TAG+"tryStart:has Started!");
            return false;
        }
        MegrezLogUtils.d(TAG+"do start action");
        // The flag takes the engine's own result, so a failed start leaves the proxy stopped and
        // tryStart can be called again.
        isStarted = Engine.getInstance().start(baroFactor, latitude, longtitude, height, confidence, coordinateType);
        return isStarted;
    }

    public boolean tryStop() {
        if(!isStarted){
            MegrezLogUtils.d(TAG+"tryStop:has stopped!");
            return false;
        }
        MegrezLogUtils.d(TAG+"do stop action");
        Engine.getInstance().stop();
        isStarted = false;
        return true;
    }

    public InertialLocation getLocation() {
        // While stopped, null is returned without querying the engine at all.
        if (!isStarted) {
            return null;
        }
        return Engine.getInstance().getLocation();
    }

    public boolean isStarted() {
        return isStarted;
    }
}
