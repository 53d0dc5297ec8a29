/*
 * Supplies the identity values that the device-fingerprint library asks for through
 * DFPInfoProvider. PassportFingerprintPlugin passes a new instance of it to
 * MTGuard.deviceFingerprintData. Source, dpid and business return the same fixed string. Uuid,
 * channel and push token are read from AppConfig on each call, so they reflect whatever AppConfig
 * holds at that moment.
 */
package com.sankuai.moviepro.account.fingerprint;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.config.AppConfig;

public class DpFingerprintProvider implements DFPInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String source() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is installed for this method, its result is returned instead of the fixed
        // value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1111845)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1111845);
        }
        return "DP";
    }

    @Override
    public String dpid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12874611)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12874611);
        }
        return "DP";
    }

    @Override
    public String optional() {
        // No optional data is supplied: this returns null and makes no patch check.
        return null;
    }

    @Override
    public String business() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1344453)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1344453);
        }
        return "DP";
    }

    @Override
    public String getUUID() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14818979)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14818979);
        }
        // Read through AppConfig.getUuid on each call rather than cached in this class.
        return AppConfig.getUuid();
    }

    @Override
    public String getChannel() {
        // Channel and push token are read straight from AppConfig static fields with no patch
        // check, so a null field is passed on as null.
        return AppConfig.channel;
    }

    @Override
    public String getPushToken() {
        return AppConfig.pushToken;
    }

    @Override
    public String getMagicNumber() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11492758)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11492758);
        }
        return "YOUR_DFP_MAGIC_NUMBER";
    }
}
