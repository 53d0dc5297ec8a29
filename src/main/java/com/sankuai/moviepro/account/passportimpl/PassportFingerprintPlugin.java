/*
 * Produces the device fingerprint the passport module asks for. It hands a new
 * DpFingerprintProvider to MTGuard, which reads the uuid, channel and push token from it.
 */
package com.sankuai.moviepro.account.passportimpl;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.fingerprint.DpFingerprintProvider;

import java.io.IOException;

public class PassportFingerprintPlugin extends com.movie.passport.plugins.FingerprintPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getFingerprint() throws IOException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8377083)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8377083);
        }
        // A fresh provider is built on each call; it holds no state, so nothing carries over
        // between calls.
        return MTGuard.deviceFingerprintData(new DpFingerprintProvider());
    }
}
