/*
 * Supplies the raw call factory for the cached network layer, backed by an NV network service.
 * init stores the application context. getCallFatory builds the factory from that context on its
 * first call and returns the same factory afterwards. The service it builds rewrites hosts through
 * HostMappingManager and adds common parameters through RxCommonParamsInterceptor.
 */
package com.sankuai.moviepro.config;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.drarevel.android.serviceimpl.cachednet.ICallFactoryProvider;
import com.meituan.metrics.traffic.reflection.NVTrafficReflection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVCallFactory;
import com.sankuai.moviepro.netconfig.interceptors.nv.RxCommonParamsInterceptor;
import com.sankuai.moviepro.netconfig.interceptors.nv.RxHostRewriteInterceptor;
import com.sankuai.moviepro.test.host.HostMappingManager;

public class MovieNVCallFactoryImpl implements ICallFactoryProvider {

    /**
     * Null until the first getCallFatory call, then reused for every later call.
     */
    public com.sankuai.meituan.retrofit2.raw.RawCall.Factory factory;
    /**
     * Set by init and read by getCallFatory when it builds, so init must come first.
     */
    public Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Lazily builds the NV-backed call factory with mocking enabled.
    @Override
    public com.sankuai.meituan.retrofit2.raw.RawCall.Factory getCallFatory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11102340)) {
            return (com.sankuai.meituan.retrofit2.raw.RawCall.Factory) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, 11102340);
        }
        if (factory == null) {
            // The mock URL is set on the global MockConfig instance before the service is built,
            // so it changes that shared config and not only this builder.
            com.dianping.nvnetwork.MockConfig.getInstance().setMockUrl("https://appmock.example");

            NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(context);
            // NVTrafficReflection.inject runs on the builder before any interceptor is added.
            NVTrafficReflection.inject(builder);

            HostMappingManager manager = HostMappingManager.getInstance();

            // Interceptors are added in this order: host rewrite first, then common params.
            builder.addRxInterceptor(new RxHostRewriteInterceptor(manager));
            builder.addRxInterceptor(new RxCommonParamsInterceptor());

            builder.enableMock(true);
            factory = NVCallFactory.create(builder.build());

        }
        return factory;
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14464809)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14464809);
            return;
        }
        this.context = context.getApplicationContext();
    }

}
