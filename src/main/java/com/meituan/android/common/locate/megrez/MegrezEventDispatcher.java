/*
 * Fans every MegrezEventListener callback out to the listeners registered on one shared instance.
 * Each event method runs the redirect guard, then loops over mListener in registration order and
 * forwards its arguments unchanged. Because the list is copy-on-write, each loop walks a snapshot:
 * listeners added or removed during a dispatch, even by a listener itself, take effect from the
 * next event, and no ConcurrentModificationException is raised. A listener that throws stops the
 * loop, so listeners after it miss that event.
 */
package com.meituan.android.common.locate.megrez;

import android.location.Location;

import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CopyOnWriteArrayList;

public class MegrezEventDispatcher implements MegrezEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly at class load, and getInstance returns this object. The public constructor
     * still allows other, separate instances.
     */
    public static MegrezEventDispatcher sInstance = new MegrezEventDispatcher();
    /**
     * Allows duplicates: a listener added twice is called twice per event, and one removeListener
     * call takes out only the first copy.
     */
    public CopyOnWriteArrayList<MegrezEventListener> mListener;

    public MegrezEventDispatcher() {
        // If a patch redirect is registered for this method key, the call goes to
        // PatchProxy.accessDispatch and the normal body is skipped. Every guarded method in these
        // files works the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d2e2847b72c1ac4df9f81d88d60b347", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d2e2847b72c1ac4df9f81d88d60b347");
            return;
        }
        mListener = new CopyOnWriteArrayList<>();
    }

    public static MegrezEventDispatcher getInstance() {
        return sInstance;
    }


    /**
     * With no listener registered the event is simply dropped; nothing is queued for listeners
     * added later.
     */
    @Override
    public void onSDKStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa0cc2f37149aa2f820c10c4b5064713", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa0cc2f37149aa2f820c10c4b5064713");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onSDKStart();
        }
    }

    /**
     * The tag is forwarded as is; MegrezInit sends "SensorUnComplete" here when sensor init
     * reports unsupported hardware.
     */
    @Override
    public void onSDKStop(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "ac76fca8ab67b8a49026d3f41869ce23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "ac76fca8ab67b8a49026d3f41869ce23");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onSDKStop(tag);
        }
    }

    /**
     * Location, altitude and floor pass through untouched; altitude and floor are boxed only for
     * the redirect check.
     */
    @Override
    public void onMegrezStart(Location location, double altitude,
                              int floor) {
        if (PatchProxy.isSupport(new Object[]{location, new Double(altitude), new Integer(floor)}, this, changeQuickRedirect, false, "74559b3b1746d886d294ca2bee22a1a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location, new Double(altitude), new Integer(floor)}, this, changeQuickRedirect, false, "74559b3b1746d886d294ca2bee22a1a8");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onMegrezStart(location, altitude, floor);
        }
    }

    @Override
    public void onMegrezStop(String stopReason) {
        if (PatchProxy.isSupport(new Object[]{stopReason}, this, changeQuickRedirect, false, "68c879ede6cf8a787d18673aa79dc4d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stopReason}, this, changeQuickRedirect, false, "68c879ede6cf8a787d18673aa79dc4d6");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onMegrezStop(stopReason);
        }
    }

    /**
     * Each call walks the whole listener snapshot, so the cost of this frequent event grows with
     * the number of registered listeners.
     */
    @Override
    public void onRunningPerSecond(InertialLocation data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cbf3591cc89cd9b80a1d71a3d34ce4f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cbf3591cc89cd9b80a1d71a3d34ce4f0");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onRunningPerSecond(data);
        }

    }

    @Override
    public void onPassiveGpsGot(Location gpsData) {
        if (PatchProxy.isSupport(new Object[]{gpsData}, this, changeQuickRedirect, false, "15f2ba3b6d78d600edd705726882732b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gpsData}, this, changeQuickRedirect, false, "15f2ba3b6d78d600edd705726882732b");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onPassiveGpsGot(gpsData);
        }
    }

    /**
     * MegrezInit's log listener reaches this method on the FakeMainThread looper, so messages
     * arriving by that path reach listeners on that thread.
     */
    @Override
    public void onReceiveMegrezMsg(String massage) {
        if (PatchProxy.isSupport(new Object[]{massage}, this, changeQuickRedirect, false, "95ff913425ffbed8a3d53ccccfdd9c81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{massage}, this, changeQuickRedirect, false, "95ff913425ffbed8a3d53ccccfdd9c81");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onReceiveMegrezMsg(massage);
        }
    }

    @Override
    public void onInnerErrorHappend(int errCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false, "04cec607b65f733b1303aa04c8abd366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false, "04cec607b65f733b1303aa04c8abd366");
            return;
        }
        for (MegrezEventListener megrezEventListener : mListener) {
            megrezEventListener.onInnerErrorHappend(errCode);
        }
    }

    /**
     * Can run alongside a dispatch on another thread; each add copies the backing array, which
     * makes reads cheap and writes costlier.
     */
    public void addListener(MegrezEventListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "b3772e96480f6d41e97a4fb0c1441579", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "b3772e96480f6d41e97a4fb0c1441579");
            return;
        }
        mListener.add(listener);
    }

    /**
     * Removes by equals, first match only; removing a listener that isn't registered does nothing.
     */
    public void removeListener(MegrezEventListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d469c3df6463f50b199cbba00f25ab1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d469c3df6463f50b199cbba00f25ab1b");
            return;
        }
        mListener.remove(listener);
    }

}
