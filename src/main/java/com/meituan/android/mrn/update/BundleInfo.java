/*
 * Holds a bundle's id, version and meta list. At construction it also looks up the zip0 md5 for
 * that id and version through BundleMd5Helper.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import util.BundleMd5Helper;

/**
 * bundle版本详情
 */
@Keep
public class BundleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String version;
    public List<MetaBundleInfo> meta;


    public String zip0Md5;
    public BundleInfo(String id, String version, List<MetaBundleInfo> meta){
        Object[] args = {id, version, meta};
        // On redirect the constructor returns early, leaving every field, zip0Md5 included, null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eb10b3bd380a6de18155e8a85e7108e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eb10b3bd380a6de18155e8a85e7108e7");
            return;
        }
        this.id = id;
        this.version = version;
        this.meta = meta;
        // Any exception from the lookup is passed with a fixed tag to com.facebook.react.util.b.a
        // and leaves zip0Md5 null, so the constructor does not throw from here.
        try {
            zip0Md5 = BundleMd5Helper.getZip0Md5(id, version);
        } catch (Exception e) {
            zip0Md5 = null;
            com.facebook.react.util.b.a("mrn_bundle_getZip0Md5_report_error",e);
        }
    }
}
