/*
 * Base class for a request that feeds inertial locations to a RequestListener. start and stop run
 * the subclass hooks onStart and onStop only on a real change of isStarted. The controller is told
 * of the request through startRealMegrezRequest and stopRealMegrezRequest. Between startReportOut
 * and stopReportOut, a TimerJob asks the controller for its current location on each run and hands
 * any non-null result to the listener. Errors reach the subclass's onError first and then the
 * listener.
 */
package com.meituan.android.common.locate.megrez.library.request;

import com.meituan.android.common.locate.megrez.library.RequestConfig;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.utils.TimerJob;

public abstract class BaseRequestWrapper {
    /**
     * tag
     */
    public static final String TAG = "BaseRequestWrapper ";
    /**
     * isStarted 内部且导出的输出状态
     */
    public boolean isStarted = false;
    /**
     * listener
     */
    public RequestListener listener;
    /**
     * controller
     */
    public MegrezRequestController controller;
    /**
     * 当前存在的request配置
     */
    public RequestConfig mRequestConfig;
    /**
     * 输出到listner的定时任务
     */
    public TimerJob mTimerJob;

    /**
     * Counter cycling through 0, 1 and 2 so that logSample writes only every third report; it
     * starts at 0, so the first report is logged.
     */
    public int logTime = 0;

    public BaseRequestWrapper(MegrezRequestController controller, RequestListener listener, RequestConfig requestConfig) {
        this.listener = listener;
        this.mRequestConfig = requestConfig;
        this.controller = controller;
        // The callback interval is read once from the config passed here, so a later
        // refreshCurrentRequestConfig replaces mRequestConfig but leaves this timer's interval
        // unchanged.
        mTimerJob = new TimerJob().setInterval(requestConfig.getCallbackInterval())
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        InertialLocation location = buildResultLocation();
                        logSample(location);
                        // A null location is still counted and logged, but it is never forwarded,
                        // so the listener only receives actual results.
                        if (location != null) {
                            BaseRequestWrapper.this.listener.onDataReceive(location);
                        }
                    }
                });
    }


    /**
     * Be called when new request incoming,do the start action
     */
    public final void start() {
        if (!isStarted) {
            // isStarted is set only after onStart returns, so if onStart throws, the wrapper stays
            // stopped and a later start call runs onStart again.
            onStart();
            isStarted = true;
        }
    }

    /**
     * Be called when request outgoing,do the stop action
     */
    public final void stop() {
        if (isStarted) {
            onStop();
            isStarted = false;
        }
    }

    /**
     * error deal action
     *
     * @param code error code
     */
    public final void onInnerErrorHappend(int code) {
        MegrezLogUtils.d(TAG+"onInnerErrorHappend");
        // The subclass handles the error before the listener is notified of it.
        onError(code);
        listener.onInnerErrorHappend(code);
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onError(int code);

    public RequestListener getListener() {
        return listener;
    }

    public RequestConfig getRequestConfig() {
        return mRequestConfig;
    }

    public void refreshCurrentRequestConfig(RequestConfig requestConfig) {
        this.mRequestConfig = requestConfig;
    }

    /**
     * 获取定位结果
     *
     * @return current location from the controller
     */
    public InertialLocation buildResultLocation() {
        return controller.getCurrentLocation();
    }

    /**
     * try start action,invoke when real start megrez.
     */
    public void startRealMegrezRequest() {
        // Listener failures are caught and logged so that the controller registration below still
        // runs.
        try {
            listener.onPdrStart();
        } catch (Throwable e) {
            MegrezLogUtils.log(e);
        }
        controller.startRealListener(this);
    }

    /**
     * try stop action,invoke when real stop megrez.
     */
    public void stopRealMegrezRequest() {
        // As in startRealMegrezRequest, a throwing listener cannot prevent the controller from
        // dropping this request.
        try {
            listener.onPdrStop();
        } catch (Throwable e) {
            MegrezLogUtils.log(e);
        }
        controller.stopRealListener(this);
    }

    public void startReportOut() {
        mTimerJob.start();
    }


    public void stopReportOut() {
        mTimerJob.stop();
    }


    private void logSample(InertialLocation inertialLocation) {
        if (logTime == 0) {
            if (inertialLocation == null) {
                MegrezLogUtils.d(TAG + "report out loc lat:null");
            } else {
                MegrezLogUtils.d(TAG + "report out loc lat:"+inertialLocation.getLatitude()+" lng:" +
                        inertialLocation.getLongtitude()
                        +" motiontype:" +inertialLocation.getMotionType()+"exception:"+inertialLocation.isExceptionHappend());
            }
        }
        // Example: 0 becomes 1, 1 becomes 2, and 2 wraps back to 0, so the 1st, 4th and 7th
        // reports are logged.
        logTime = (++logTime) % 3;
    }

}
