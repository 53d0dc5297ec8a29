/*
 * Provides one shared call factory for network requests, built lazily through a holder class.
 * CallFactoryHolder's static initializer runs the first time its getCallFactory is reached, so the
 * network service is assembled once, on first use, and JVM class initialization keeps that setup
 * single and thread-safe. The outer getCallFactory is the public entry point and defers to the
 * holder unless a registered patch answers.
 */
package com.sankuai.moviepro.netconfig;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.g_2;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.NVCandyInterceptor;
import com.meituan.metrics.traffic.reflection.d_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.c_2;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.netconfig.interceptors.nv.RxCacheInterceptor;
import com.sankuai.moviepro.netconfig.interceptors.nv.RxCommonParamsInterceptor;
import com.sankuai.moviepro.netconfig.interceptors.nv.RxHostRewriteInterceptor;
import com.sankuai.moviepro.test.host.HostMappingManager;

public class NetworkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Builds the shared call factory on first access.
    public static class CallFactoryHolder {
        public static ChangeQuickRedirect changeQuickRedirect = null;
        public static final c_2.a_2 callFactory;

        public static c_2.a_2 getCallFactory() {
            return callFactory;
        }

        static {
            // The application context must already exist when the holder first initializes, which
            // is at the first getCallFactory call rather than at app start.
            Context appContext = MovieProApplication.getAppContext();
            g_2.a().e("https://appmock.example");
            NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(appContext);
            d_2.a(builder);
            HostMappingManager hostMappingManager = HostMappingManager.getInstance();
            // The four Rx interceptors are registered in this order: host rewrite, common params,
            // cache, then NVCandyInterceptor; keep the order in mind when inserting a new one.
            builder.addRxInterceptor(new RxHostRewriteInterceptor(hostMappingManager));
            builder.addRxInterceptor(new RxCommonParamsInterceptor());
            builder.addRxInterceptor(new RxCacheInterceptor());
            builder.addRxInterceptor(new NVCandyInterceptor(appContext));
            // Mock support is enabled on every build here, regardless of the flag that MockManager
            // stores in preferences.
            builder.enableMock(true);
            // If any step above throws, class initialization fails and later accesses get
            // NoClassDefFoundError, so building the factory cannot be retried in the same process.
            callFactory = com.sankuai.meituan.retrofit2.callfactory.nvnetwork.a_2.a(builder.build());
        }
    }

    public static c_2.a_2 getCallFactory() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, 10120501) ? (c_2.a_2) PatchProxy.accessDispatch(args, null, redirect, 10120501) : CallFactoryHolder.getCallFactory();
    }
}
