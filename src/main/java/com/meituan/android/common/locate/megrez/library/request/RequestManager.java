/*
 * Keeps every request and one shared engine proxy, and starts or stops the engine by how many
 * requests have actually started. add wraps each config in a GPS-driven or ordinary wrapper and
 * starts it. Wrappers then call startRealListener and stopRealListener, which track the started
 * set and move the use counter. Engine errors flow back through dispatchErrorMsg to the started
 * wrappers. Every change to either list happens under the manager's lock.
 */
package com.meituan.android.common.locate.megrez.library.request;

import com.meituan.android.common.locate.megrez.library.RequestConfig;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.android.common.locate.megrez.library.sensor.ErrorProvider;
import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.utils.UsedCounterUtils;

import java.util.ArrayList;

public class RequestManager implements MegrezRequestController {
    public final static String TAG = "RequestManager ";

    /**
     * Every added wrapper, started or not; remove matches against it by listener, and the engine
     * start searches it for a start location.
     */
    public ArrayList<BaseRequestWrapper> mAllRequestWrapper;
    /**
     * Wrappers that have called startRealListener; each appears at most once, so each adds to the
     * use counter only once.
     */
    public ArrayList<BaseRequestWrapper> mStartedRequestWrapper;
    public EngineProxy mEngineProxy;
    // Starts the engine on the first started request and stops it when the last one stops.
    public UsedCounterUtils mMegrezCoreEngineUseCounter =
            new UsedCounterUtils() {
                @Override
                public String getName() {
                    return TAG;
                }

                @Override
                public void onStop() {
                    mEngineProxy.tryStop();
                }

                @Override
                public void onStart() {
                    // Takes the start location from the first wrapper in mAllRequestWrapper that
                    // has a valid one, not necessarily the wrapper that triggered the start; with
                    // none, the engine stays stopped and only a log line is written.
                    RequestConfig.StartLocation startloc = findValidRequestConfig();
                    if (startloc == null) {
                        MegrezLogUtils.d(TAG + "Exception!!! can not find valid tryStart location");
                    } else {
                        mEngineProxy.tryStart(
                                startloc.getLatitude(),
                                startloc.getLongitude(),
                                startloc.getAltitude(),
                                startloc.getHeading(),
                                startloc.getCep(),
                                startloc.getSpeed());
                    }
                }
            };

    public RequestManager() {
        mAllRequestWrapper = new ArrayList<>();
        mStartedRequestWrapper = new ArrayList<>();
        mEngineProxy = new EngineProxy();
        mEngineProxy.setErrorListener(new ErrorProvider.ErrorHappenListener() {
            @Override
            public void onNewErrorHappended(int nError) {
                dispatchErrorMsg(nError);
            }
        });
    }

    public void add(RequestConfig cfg, RequestListener listener) {
        BaseRequestWrapper wrapper = null;
        // cfg must not be null, or isAutoMode throws NullPointerException.
        if (cfg.isAutoMode()) {
            wrapper = new GpsDriveRequestWrapper(this, listener, cfg);
        } else {
            wrapper = new OridinaryRequestWrapper(this, listener, cfg);
        }
        // Adding and starting under the lock keeps the synchronized remove from running between
        // the two steps.
        synchronized (this) {
            mAllRequestWrapper.add(wrapper);
            wrapper.start();
        }
    }

    public synchronized int remove(RequestListener requestListener) {

        int successCount = 0;
        // Collected into a separate list so that removing from mAllRequestWrapper in the loop
        // below does not disturb an iteration over it.
        ArrayList<BaseRequestWrapper> wrappers = findWrappersByRequestListener(requestListener);
        if (wrappers == null || wrappers.size() == 0) {
            return successCount;
        }

        // Each matching wrapper is stopped before removal; a listener added twice is removed twice
        // and yields 2.
        for (BaseRequestWrapper wrapper : wrappers) {
            wrapper.stop();
            mAllRequestWrapper.remove(wrapper);
            successCount++;
        }

        return successCount;
    }

    private ArrayList<BaseRequestWrapper> findWrappersByRequestListener(RequestListener listener) {
        ArrayList<BaseRequestWrapper> result = new ArrayList<>();
        for (BaseRequestWrapper wrapper : mAllRequestWrapper) {
            // Matches by reference, so an equal but distinct listener object is not found.
            if (listener == wrapper.getListener()) {
                result.add(wrapper);
            }
        }
        return result;
    }

    @Override
    public synchronized void startRealListener(BaseRequestWrapper wrapper) {
        MegrezLogUtils.d("RequestManager startRealListener");
        // The contains check makes repeated calls for one wrapper count once.
        if (!mStartedRequestWrapper.contains(wrapper)) {
            mStartedRequestWrapper.add(wrapper);
            mMegrezCoreEngineUseCounter.increase();
        }
    }

    @Override
    public InertialLocation getCurrentLocation() {
        // Not synchronized; reads straight from the engine proxy.
        return mEngineProxy.getLocation();
    }

    @Override
    public synchronized void stopRealListener(BaseRequestWrapper wrapper) {
        // Only a wrapper counted by startRealListener is decremented, so stray stops never drive
        // the counter below its starts.
        if (mStartedRequestWrapper.contains(wrapper)) {
            mStartedRequestWrapper.remove(wrapper);
            mMegrezCoreEngineUseCounter.decrease();
        }
    }

    @Override
    public String toString() {
        return "" +
                "allRequest:" + mAllRequestWrapper.size() + " " +
                "startedRequest:" + mStartedRequestWrapper.size() + " " +
                "engine started:" + mEngineProxy.isStarted();
    }

    private RequestConfig.StartLocation findValidRequestConfig() {
        for (BaseRequestWrapper wrapper : mAllRequestWrapper) {
            RequestConfig.StartLocation loc = wrapper.getRequestConfig().getStartLocation();
            if (loc != null) {
                if (isValidStartLocation(loc)) {
                    return loc;
                }
            }
        }
        return null;
    }

    private static boolean isValidStartLocation(RequestConfig.StartLocation location) {
        // A zero latitude or longitude counts as unset; for example, (31.2, 0.0) is rejected.
        return !(location == null
                || location.getLongitude() == 0
                || location.getLatitude() == 0);
    }

    public synchronized void dispatchErrorMsg(int errorCode) {
        // Only started wrappers are notified, under the lock; this is reached from the engine
        // error listener set in the constructor.
        for (BaseRequestWrapper request : mStartedRequestWrapper) {
            request.onInnerErrorHappend(errorCode);
        }
    }
}
