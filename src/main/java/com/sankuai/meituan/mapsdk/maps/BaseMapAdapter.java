/*
 * Holds a delegate that implements the same interface and forwards every call to it. Each
 * getInnerMapView overload first stores the context and then calls the abstract decideMapAdapter,
 * so that a subclass can pick the delegate. getMapView, getMap and getMapType do not pick a
 * delegate themselves, so they rely on an earlier getInnerMapView call having set
 * mDelegateAdapter.
 */
package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.meituan.mapsdk.maps.interfaces.f;
import com.sankuai.meituan.mapsdk.maps.interfaces.g;

public abstract class BaseMapAdapter implements f {

    public static final int INTENT_FORCE = 1;

    public static final int INTENT_FADING = 2;

    public static final int INTENT_AMAP_TO_TENCENT = 11;

    public int mapType;
    public Context mContext;

    public f mDelegateAdapter;

    @Override
    public View getInnerMapView(Context context) {
        // This is set before deciding because subclasses read mContext inside decideMapAdapter.
        mContext = context;
        decideMapAdapter();
        return mDelegateAdapter.getInnerMapView(context);
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet) {
        mContext = context;
        decideMapAdapter();
        return mDelegateAdapter.getInnerMapView(context, attributeSet);
    }

    @Override
    public View getInnerMapView(Context context, AttributeSet attributeSet, int i) {
        mContext = context;
        decideMapAdapter();
        return mDelegateAdapter.getInnerMapView(context, attributeSet, i);
    }

    @Override
    public g getMapView() {
        return mDelegateAdapter.getMapView();
    }

    @Override
    public MTMap getMap() {
        return mDelegateAdapter.getMap();
    }

    @Override
    public int getMapType() {
        return mDelegateAdapter.getMapType();
    }

    public abstract void decideMapAdapter();
}
