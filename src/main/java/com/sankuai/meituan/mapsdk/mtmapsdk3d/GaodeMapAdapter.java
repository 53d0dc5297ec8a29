/*
 * Adapts the AMap MapView to the shared map interface. Each getInnerMapView overload builds a new
 * MapView with the given arguments, wraps it in a GaodeMapView for getMapView, clears the cached
 * GaodeMTMap and returns the raw MapView for the caller to add to its layout. getMap wraps
 * mThirdMapView.getMap() in a GaodeMTMap on first use and caches it until the next view is
 * created. As a result, the three fields always describe the most recently created view.
 */
package com.sankuai.meituan.mapsdk.mtmapsdk3d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.MapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapAdapter;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapView;

public class GaodeMapAdapter implements IMapAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a getInnerMapView overload runs; getMapView returns it as is, so callers see null
     * before that.
     */
    private IMapView mapView;
    /**
     * The raw AMap view; getMap reads its map, so it must be set before getMap is called.
     */
    private MapView mThirdMapView;
    private GaodeMTMap gaodeMTMap;

    @Override
    public View getInnerMapView(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5197, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5197, new Class[]{Context.class}, View.class);
        }
        mThirdMapView = new MapView(context);
        mapView = new GaodeMapView(mThirdMapView);
        // The cached wrapper belongs to the previous MapView; clearing it makes the next getMap
        // wrap the map of this new view instead.
        gaodeMTMap = null;
        return mThirdMapView;
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet){
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 5198, new Class[]{Context.class, AttributeSet.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 5198, new Class[]{Context.class, AttributeSet.class}, View.class);
        }
        mThirdMapView = new MapView(context, attributeSet);
        mapView = new GaodeMapView(mThirdMapView);
        gaodeMTMap = null;
        return mThirdMapView;
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet, int i){
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, 5199, new Class[]{Context.class, AttributeSet.class, int.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, 5199, new Class[]{Context.class, AttributeSet.class, int.class}, View.class);
        }
        mThirdMapView = new MapView(context, attributeSet, i);
        mapView = new GaodeMapView(mThirdMapView);
        gaodeMTMap = null;
        return mThirdMapView;
    }

    /**
     * Unlike the other methods, this getter has no PatchProxy check.
     */
    @Override
    public IMapView getMapView(){
        return mapView;
    }


    @Override
    public MTMap getMap(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5200, new Class[0], MTMap.class)) {
            return (MTMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5200, new Class[0], MTMap.class);
        }
        // Built lazily from the current MapView; each getInnerMapView call discards it so the
        // next call rebuilds it. Throws NullPointerException if no getInnerMapView overload has run
        // yet.
        if(gaodeMTMap == null){
            gaodeMTMap = new GaodeMTMap(mThirdMapView.getMap());
        }
        return gaodeMTMap;
    }

    @Override
    public boolean isTencent() {
        // False because this adapter only builds AMap views, never Tencent ones.
        return false;
    }
}
