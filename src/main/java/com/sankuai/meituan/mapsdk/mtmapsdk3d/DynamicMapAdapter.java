/*
 * Forwards the map adapter calls to a concrete adapter picked when the map view is created. Each
 * getInnerMapView overload stores the context and calls checkActualMapAdapter, which builds a
 * fresh Gaode or Tencent adapter from MapsInitializer.getMapType(); it then asks that delegate for
 * the view. getMapView and getMap only forward to the delegate built last, so one getInnerMapView
 * overload must run before them. Most methods first ask PatchProxy whether a redirect is
 * registered and, if so, return its result instead of running the body.
 */
package com.sankuai.meituan.mapsdk.mtmapsdk3d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapAdapter;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapView;
import com.sankuai.meituan.mapsdk.tencentadapter.TencentMapAdapter;

/**
 * 动态代理模式，内部维持一个实质的MapAdapter对象，并把请求转交给该adapter来处理
 */
public class DynamicMapAdapter implements IMapAdapter{
    /**
     * Redirect holder that every PatchProxy check in this class reads; this class itself does not
     * assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a getInnerMapView overload runs and replaced on each such call, so getMapView and
     * getMap always reflect the adapter behind the most recently created view.
     */
    private IMapAdapter mDelegateAdapter;
    private Context mContext;

    @Override
    public View getInnerMapView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5102, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5102, new Class[]{Context.class}, View.class);
        }
        mContext = context;
        // The delegate is rebuilt before the view is requested, so a map type changed through
        // MapsInitializer takes effect on the next view creation.
        checkActualMapAdapter();
        return mDelegateAdapter.getInnerMapView(context);
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 5103, new Class[]{Context.class, AttributeSet.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 5103, new Class[]{Context.class, AttributeSet.class}, View.class);
        }

        mContext = context;
        checkActualMapAdapter();

        return mDelegateAdapter.getInnerMapView(context, attributeSet);
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet, int i) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, 5104, new Class[]{Context.class, AttributeSet.class, int.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, 5104, new Class[]{Context.class, AttributeSet.class, int.class}, View.class);
        }
        mContext = context;
        checkActualMapAdapter();

        return mDelegateAdapter.getInnerMapView(context, attributeSet, i);
    }

    @Override
    public IMapView getMapView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5105, new Class[0], IMapView.class)) {
            return (IMapView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5105, new Class[0], IMapView.class);
        }
        // Throws NullPointerException if called before any getInnerMapView overload, since
        // mDelegateAdapter is still null.
        return mDelegateAdapter.getMapView();
    }

    @Override
    public MTMap getMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], MTMap.class)) {
            return (MTMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], MTMap.class);
        }
        return mDelegateAdapter.getMap();
    }

    @Override
    public boolean isTencent() {
        return false;
    }

    private void checkActualMapAdapter(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5107, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5107, new Class[0], void.class);
            return;
        }
        // map type 0 selects the Gaode map, anything else the Tencent map
        if(MapsInitializer.getMapType() == 0){
            // A new instance each time: the previous delegate, and the view, MTMap and IMapView it
            // held, are dropped rather than reused.
            mDelegateAdapter = new GaodeMapAdapter();
        } else{
            mDelegateAdapter = new TencentMapAdapter();
        }
    }
}
