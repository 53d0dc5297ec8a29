/*
 * Starts the Horn remote-configuration client and subscribes to two keys in one init call.
 * Horn.init gets a configuration that hands over the shared push, UUID and monitor services plus a
 * fixed device level, and the two Horn.register calls follow it. The "metricx" callback ignores
 * every update, while the "moviepro_mayconnect_monitor" callback parses its JSON into
 * HornModel.MayConnectMonitor and passes it to SampleRateHolder.
 */
package com.sankuai.moviepro.lauch.sdks.init;

import android.app.Application;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushServiceMgr;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.extra.uuid.UUIDServiceMgr;
import com.meituan.android.common.horn.monitor.HornMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.lauch.sdks.init.horn.HornModel;
import com.sankuai.moviepro.lauch.sdks.init.horn.SampleRateHolder;
import com.sankuai.moviepro.lauch.sdks.manager.AbstractSdkInitializer;

/***
 * 远程配置
 */
public class HornInit extends AbstractSdkInitializer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String tag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6228662) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6228662) : HornInit.class.getSimpleName();
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 2438017)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 2438017);
            return;
        }
        super.init(application);
        Horn.init(application, new HornConfiguration() {
            //获取推送单例服务
            @Override
            public ISharkPushService sharkPushService() {
                return SharkPushServiceMgr.get().service();
            }

            //获取UUID单例服务
            @Override
            public IUUIDService uuidService() {
                return UUIDServiceMgr.get().service();
            }

            //使用Horn基础监控功能
            @Override
            public IHornMonitorService monitorService() {
                return HornMonitor.getInstance();
            }

            //传入设备等级
            @Override
            public int getDeviceLevel() {
                // A constant 3 is reported whatever device the app runs on.
                return 3;
            }
        });

        // Registered with an empty callback, so changes to this key cause nothing in this class.
        Horn.register("metricx", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
            }
        });


        Horn.register("moviepro_mayconnect_monitor", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // Acts only when b is true and a payload string exists; otherwise SampleRateHolder
                // is not touched.
                if (b && s != null) {
                    try {
                        // Any exception from Gson parsing or from updateSampleRate is caught and
                        // dropped, so a malformed payload leaves the held sample rate as it was.
                        HornModel.MayConnectMonitor data = new Gson().fromJson(s, HornModel.MayConnectMonitor.class);
                        SampleRateHolder.updateSampleRate(data);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
