/*
 * Tells the passport module how to reach its servers. It adds no extra interceptors, derives an
 * environment number from the host-mapping test screen's envIndex, and uses the call factory from
 * NetworkConfig, so passport requests follow the app's network setup.
 */
package com.sankuai.moviepro.account.passportimpl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.z;
import com.sankuai.moviepro.netconfig.NetworkConfig;
import com.sankuai.moviepro.test.host.HostMappingConfigFragment;

import java.util.Collections;
import java.util.List;

public class PassportHostConfigPlugin extends com.movie.passport.plugins.AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<z> getInterceptors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6434541)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6434541);
        }
        // Immutable empty list, so the passport module adds no interceptors of its own.
        return Collections.emptyList();
    }

    @Override
    public int getEnvironment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4183019)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4183019)).intValue();
        }
        int envIndex = HostMappingConfigFragment.envIndex;
        // Maps envIndex to the passport environment: 0 gives 1, 1 gives 2, and any other value,
        // negatives included, gives 3. For example, envIndex 2 returns 3.
        if (envIndex == 0) {
            return 1;
        }
        return envIndex == 1 ? 2 : 3;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.c_2.a_2 getCallFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16025830)) {
            return (com.sankuai.meituan.retrofit2.raw.c_2.a_2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16025830);
        }
        // Delegates to NetworkConfig, so passport calls use whatever factory the app's network
        // setup returns.
        return NetworkConfig.getCallFactory();
    }
}
