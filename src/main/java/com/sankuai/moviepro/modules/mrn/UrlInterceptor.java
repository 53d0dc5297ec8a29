package com.sankuai.moviepro.modules.mrn;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d_2;
import com.sankuai.meituan.retrofit2.z;
import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.IOException;

/**
 * Points the hosts of MRN page requests at the ones the host mapping names, as the app's own
 * host-rewrite interceptors do.
 */
public class UrlInterceptor implements z {
    public final HostMappingManager hostResolver;

    public UrlInterceptor(HostMappingManager hostResolver) {
        this.hostResolver = hostResolver;
    }

    @Override
    public d_2 intercept(z.a_2 chain) throws IOException {
        Request request = chain.request();
        String url = hostResolver.rewriteHosts(request.url());
        return chain.a(request.newBuilder().url(url).build());
    }
}
