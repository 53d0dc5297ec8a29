/*
 * Describes one downloadable bundle and lets callers pick a download address and matching md5 for
 * a given BundlePayloadType. DIFF, WHOLE and LEGACY each map to their own pair of fields. The DIFF
 * pair is only handed out once hasDiff confirms that all the patch data is present. Identity, used
 * by equals, hashCode and getUniqueKey, rests on bundleName and bundleVersion alone. Every method
 * first asks PatchProxy whether the shared changeQuickRedirect hook takes over; if it does, the
 * dispatched result replaces the method body.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Bundle下载信息
 */
@Keep
public class Bundle implements Serializable {
    /**
     * Static, so a single hook covers every instance; PatchProxy.isSupport consults it at the top
     * of each method and constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;
    public String bundleVersion;
    @Deprecated
    public String url; //LEGACY类型的下载地址
    public String md5;  //LEGACY类型的md5

    public String version;
    /**
     * Download address returned by getUrl(WHOLE); hasZip0Zip9 does not check it, so it can be null
     * even when that method returns true.
     */
    public String zip0zip9Url;
    public String md5Zip0Zip9;

    public String tags; //标签
    public List<String> tagList; //标签列表
    public boolean isMetaType = false; //标记是否meta包

    /**
     * Required by both hasDiff and hasZip0Zip9, although neither getUrl nor getHash ever returns
     * it.
     */
    public String md5Zip0; //zip0的md5
    public List<Bundle> meta; //meta信息

    /**
     * Sets nothing beyond the field initialisers, so every string starts null and isMetaType
     * starts false.
     */
    public Bundle() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b3058e274f14f172f64882bb08d104b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b3058e274f14f172f64882bb08d104b4");
        }
    }

    @Keep
    public static class BundleDiff implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String oldOriginMd5;
        public String diffUrl;
        public String diffMd5;

        /**
         * When the redirect takes over, the early return skips the assignments and all three
         * fields stay null.
         */
        public BundleDiff(String oldOriginMd5, String diffUrl, String diffMd5) {
            Object[] args = {oldOriginMd5, diffUrl, diffMd5};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eb715431e7a4a63ec6805b9919a62958", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eb715431e7a4a63ec6805b9919a62958");
                return;
            }
            this.oldOriginMd5 = oldOriginMd5;
            this.diffUrl = diffUrl;
            this.diffMd5 = diffMd5;
        }
    }

    //diff信息
    public BundleDiff diff;

    /**
     * Needs diff to be non-null and four strings to be non-empty (TextUtils.isEmpty treats null
     * and "" alike), one of which is this bundle's own md5Zip0. For example, a diff with url, md5
     * and old md5 all set but md5Zip0 null gives false, and getUrl(DIFF) then returns null.
     */
    public boolean hasDiff() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "98c2ea4c9a6f5957d853c5b3e540812f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "98c2ea4c9a6f5957d853c5b3e540812f");
        }
        if (diff != null && !TextUtils.isEmpty(diff.oldOriginMd5) && !TextUtils.isEmpty(md5Zip0) && !TextUtils.isEmpty(diff.diffUrl) && !TextUtils.isEmpty(diff.diffMd5)) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the two md5 values, not zip0zip9Url.
     */
    public boolean hasZip0Zip9() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f247464b808f7ccf634e89f0c8dde80f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f247464b808f7ccf634e89f0c8dde80f");
        }
        if (!TextUtils.isEmpty(md5Zip0Zip9) && !TextUtils.isEmpty(md5Zip0)) {
            return true;
        }
        return false;
    }

    /**
     * WHOLE and LEGACY return their fields unchecked, so they may be null. A null type throws
     * NullPointerException at the switch, and any constant other than these three yields null.
     */
    public String getUrl(BundlePayloadType type) {
        Object[] args = {type};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "35a7eb8b11fa2719372cb5b93a0514f6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "35a7eb8b11fa2719372cb5b93a0514f6");
        }
        switch (type) {
            case DIFF:
                return hasDiff() ? diff.diffUrl : null;
            case WHOLE:
                return zip0zip9Url;
            case LEGACY:
                return url;
            default:
                return null;
        }
    }

    /**
     * Mirrors getUrl case for case, so a given type's address and md5 come from the same source;
     * DIFF is gated by the same hasDiff check.
     */
    public String getHash(BundlePayloadType type) {
        Object[] args = {type};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "60982860944934775f9e504ea584cfc3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "60982860944934775f9e504ea584cfc3");
        }
        switch (type) {
            case DIFF:
                return hasDiff() ? diff.diffMd5 : null;
            case WHOLE:
                return md5Zip0Zip9;
            case LEGACY:
                return md5;
            default:
                return null;
        }
    }

    /**
     * Compares only bundleName and bundleVersion; URLs, md5 values, tags and diff are ignored. The
     * exact-class check means a subclass instance never equals a plain Bundle. Two null names or
     * two null versions count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e084520652270d4a866abb8218fc408d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e084520652270d4a866abb8218fc408d");
        }
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Bundle bundle = (Bundle) obj;
        if (bundleName == null ? (bundle.bundleName != null) : !bundleName.equals(bundle.bundleName)) {
            return false;
        }
        if (bundleVersion != null) {
            return bundleVersion.equals(bundle.bundleVersion);
        } else {
            return bundle.bundleVersion == null;
        }
    }

    @Override
    public int hashCode() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "264b3ece2ce16e5bf0c38d61efb915b4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "264b3ece2ce16e5bf0c38d61efb915b4")).intValue();
        }
        // Built from the same two fields as equals so that equal bundles hash alike. Example: with
        // bundleName null and bundleVersion "1", this gives 31*0 + "1".hashCode() = 49.
        int result = bundleName != null ? bundleName.hashCode() : 0;
        result = 31 * result + (bundleVersion != null ? bundleVersion.hashCode() : 0);
        return result;
    }

    public String getShortBundleInfo() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fbd6a2c2fcdd6e24dff9630f840ab657", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fbd6a2c2fcdd6e24dff9630f840ab657");
        }
        // String concatenation renders a null field as "null", so name "a" with version null
        // yields "a_null".
        return bundleName + "_" + bundleVersion;
    }

    public String getUniqueKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bfc4df505209da44160caab57255946d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bfc4df505209da44160caab57255946d");
        }
        // Same text as getShortBundleInfo, so two bundles that are equal under equals share this
        // key.
        return getShortBundleInfo();
    }
}
