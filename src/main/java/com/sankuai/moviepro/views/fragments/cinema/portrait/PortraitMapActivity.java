/*
 * Shows an AMap map page centred at zoom 19 on fixed default coordinates, and closes the page on a
 * one-second timer. onCreate picks a mode from the "name" intent extra. With a non-empty name, the
 * title shows that name and zoom, gesture and my-location controls are all off. Without one, a
 * fixed title is used and those controls are on. The timer closes the page once dataReady is true
 * from tick 2 on, or at tick 10 regardless; the lifecycle overrides pass each callback on to the
 * MapView, and onDestroy also stops the timer.
 */
package com.sankuai.moviepro.views.fragments.cinema.portrait;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.presenters.cinema.PortraitMapPresenter;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.block.cinema.UserPortraitChoiceBlock;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 热力图
 */
public class PortraitMapActivity extends BaseActivity3 implements PortraitMapPresenter.View {

    /**
     * Static hook read by every PatchProxy guard in this class: when a guard's isSupport call
     * returns true, the arguments go to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    MapView mapView = null;
    private AMap map;
    private UiSettings uiSettings;
    PortraitMapPresenter presenter;
    UserPortraitChoiceBlock choiceBlock;
    /**
     * Read by both the filter and the subscriber of the close timer; once true, the next passing
     * tick numbered 2 or more closes the page.
     */
    boolean dataReady;
    /**
     * Kept so onDestroy can stop the timer; otherwise ticks could still reach finish() after the
     * page is gone.
     */
    private Subscription intervalSubscription;
    double default_latitude = 39.904979, default_longitude = 116.409640;
    /**
     * True when the page opened without a usable "name" extra; it decides whether the map controls
     * are switched on.
     */
    boolean defaultMode;

    //设置渐变的颜色
    private static final int[] gradientColors = {
            Color.argb(0, 0, 255, 255),
            Color.argb(170, 0, 255, 0),
            Color.rgb(125, 191, 0),
            Color.rgb(185, 71, 0),
            Color.rgb(255, 0, 0) //red
    };

    //设置渐变颜色起始值
    public static final float[] gradientPositions = {0.0f, 0.1f, 0.2f, 0.6f, 1f};

    /**
     * Each colour pairs with the position at the same index, so both arrays must stay the same
     * length (five here); the 0.0 stop is fully transparent (alpha 0), the 0.1 stop has alpha 170,
     * and the rest are opaque, ending in red at 1.0.
     */
    public static final Gradient heatGradient = new Gradient(gradientColors, gradientPositions);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 13785, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 13785, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portrait_map);
        // A null intent and an empty or absent "name" both take the default branch; opening with
        // name "X" sets the title "X" and locks the map.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("name"))){
            getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
            defaultMode = false;
        }else {
            getSupportActionBar().setTitle("热力图");
            defaultMode = true;
        }
        mapView = (MapView) findViewById(R.id.map);
        choiceBlock = (UserPortraitChoiceBlock) findViewById(R.id.choiceBar);

        // The MapView has to get onCreate, with the bundle onSaveInstanceState filled, before
        // getMap is read below.
        mapView.onCreate(savedInstanceState);

        map = mapView.getMap();
        uiSettings = map.getUiSettings();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(default_latitude,default_longitude),19f);
        map.moveCamera(cameraUpdate);

        // In named mode the user cannot zoom, pan or jump to their location, so the view stays on
        // the default coordinates.
        if (defaultMode) {
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setAllGesturesEnabled(true);
            uiSettings.setMyLocationButtonEnabled(true);
        }else {
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setAllGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }

        // 每秒检查一次，数据就绪后关闭页面
        intervalSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .filter(new Func1<Long, Boolean>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public Boolean call(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, patchRedirect, false, 13756, new Class[]{Long.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{aLong}, this, patchRedirect, false, 13756, new Class[]{Long.class}, Boolean.class);
                        }
                        // Ticks pass while dataReady is true, or from value 10 on. Other ticks are
                        // dropped, not queued.
                        return dataReady || aLong >= 10;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    public static ChangeQuickRedirect patchRedirect;

                    // Runs on the Android main thread because of observeOn, so finish() is called
                    // from the UI thread.
                    @Override
                    public void call(Long aLong) {
                        // Tick values start at 0 one second after subscribing, so value 2 arrives
                        // at about three seconds. The page closes on the first passing tick whose
                        // value is 2 or more with dataReady set, or at value 10 regardless.
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, patchRedirect, false, 13757, new Class[]{Long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{aLong}, this, patchRedirect, false, 13757, new Class[]{Long.class}, Void.TYPE);
                        } else if (aLong >= 2 && dataReady) {
                            // Worked case: if dataReady is already true at tick 1, the filter lets
                            // tick 1 through but neither branch acts on it, so the page closes on
                            // tick 2.
                            finish();
                        } else if (aLong >= 10) {
                            // Fallback when dataReady never turns true: tick 10 passes the filter
                            // and ends the page.
                            finish();
                        }

                    }
                }, new Action1<Throwable>() {
                    // The handler is empty, so an error ends the timer without closing the page.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

       
        presenter = new PortraitMapPresenter(this);

    }



    /**
     * 以下生命周期同步转发给 MapView
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13787, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13787, new Class[0], Void.TYPE);
            return;
        }
        // Stopped before super.onDestroy so no later tick can call finish(); the null check covers
        // an onCreate taken over by its guard, which never assigns the subscription.
        if (intervalSubscription != null) {
            intervalSubscription.unsubscribe();
        }
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13788, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13788, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13789, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13789, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, patchRedirect, false, 13790, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, patchRedirect, false, 13790, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // The map writes its own state into outState, which comes back to onCreate and from there
        // to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

}
