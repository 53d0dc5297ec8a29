/*
 * Holds a meta bundle's name and version and fetches its zip0 md5 through BundleMd5Helper when
 * constructed.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import util.BundleMd5Helper;

/**
 * mrn的meta bundle信息
 */
@Keep
public class MetaBundleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;
    public String version;
    public String bundleVersion;
    public String zip0Md5;
    public MetaBundleInfo(String bundleName, String version){
        Object[] args = {bundleName, version};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78e33e1586f558c080c720c98ef88ba6", 4611686018427387904L)) {
            // On redirect the early return leaves every field null.
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78e33e1586f558c080c720c98ef88ba6");
            return;
        }
        this.bundleName = bundleName;
        this.version =version;
        // The same argument fills both version and bundleVersion, so after normal construction the
        // two are identical.
        this.bundleVersion = version;
        // A failed lookup is reported under a fixed tag and leaves zip0Md5 null instead of
        // throwing.
        try {
            this.zip0Md5 = BundleMd5Helper.getZip0Md5(bundleName, version);
        } catch (Exception e) {
            zip0Md5 = null;
            com.facebook.react.util.b.a("mrn_bundle_getZip0Md5_report_error",e);
        }
    }
}
