/*
 * Implements MRNRequestInterceptor.a() by returning two entries: a UrlInterceptor built on the
 * HostMappingManager singleton and a HeaderInterceptor built on the application's account service.
 * createPlayer-style on-demand construction applies here too, since both are built anew on each
 * call.
 */
package com.sankuai.moviepro.modules.mrn;

import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.z;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.test.host.HostMappingManager;

import java.util.ArrayList;
import java.util.List;

public class MovieProMrnInterceptor implements MRNRequestInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<z> a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11353936)) {
            return (List<z>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11353936);
        }
        HostMappingManager _instance = HostMappingManager.getInstance();
        // A fresh list is built on each call, with the URL entry always before the header entry.
        List<z> interceptors = new ArrayList<>();
        interceptors.add(new UrlInterceptor(_instance));
        // The account service is read from MovieProApplication.instance at call time, so that
        // instance must be set before a() runs.
        interceptors.add(new HeaderInterceptor(MovieProApplication.instance.accountService));
        return interceptors;
    }
}
