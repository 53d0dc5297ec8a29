/*
 * Supplies the ChinaMobileApi interface class and a base URL chosen by an integer code to the
 * AbsApiFactory base, through one lazily created shared instance. Each method first asks
 * PatchProxy whether a replacement is registered and, if so, returns that dispatched result
 * instead of running its own body.
 */
package com.meituan.passport.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChinaMobileApiFactory extends AbsApiFactory<ChinaMobileApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChinaMobileApiFactory sInstance;

    public static ChinaMobileApiFactory getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "749aa9393bb1a8d7af597f4425c5625d", 4611686018427387904L)) {
            return (ChinaMobileApiFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "749aa9393bb1a8d7af597f4425c5625d");
        }
        // The null check runs twice, outside and inside the class lock, so threads racing on the
        // first call do not each construct a factory, and calls after creation skip locking.
        if (sInstance == null) {
            synchronized (ChinaMobileApiFactory.class) {
                if (sInstance == null) {
                    sInstance = new ChinaMobileApiFactory();
                }
            }
        }
        return sInstance;
    }

    @Override // com.meituan.passport.api.AbsApiFactory
    public String getBaseUrl(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b439bbc0f50fb958e2337de7b2e474b2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b439bbc0f50fb958e2337de7b2e474b2");
        }
        // Codes 2 and 3 share the plain-http host; any other code, for example 0 or a negative
        // value, falls through to the https host.
        switch (i) {
            case 2:
            case 3:
                return "http://passport-dev.example/user/api/";
            default:
                return "https://passport.example/user/api/";
        }
    }

    @Override // com.meituan.passport.api.AbsApiFactory
    public Class<ChinaMobileApi> getApiClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "552269702436d88ac9f9ff1228b8afb5", 4611686018427387904L) ? (Class) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "552269702436d88ac9f9ff1228b8afb5") : ChinaMobileApi.class;
    }
}
