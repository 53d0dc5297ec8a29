/*
 * Collects the arguments of a verification step through chained setters and packs them into an
 * Android Bundle under fixed arg_ keys in build(). The setters only store fields, and nothing is
 * written to a bundle until build runs. A preset bundle field is reused and filled, so it keeps
 * any keys it already held.
 */
package com.movie.passport.utils;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerifyArgsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional starting bundle; when it is null, build creates a fresh one. When set, build writes
     * into and returns this same instance.
     */
    public Bundle bundle;
    public int bindThirdPlatform;
    public String countryCode;
    public String extra;
    public String mobile;
    public String verifyCode;
    public int verifyType;

    public Bundle build() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyArgsBuilder.changeQuickRedirect;
        // If a patch is present, it supplies the whole result.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1942176)) {
            return (Bundle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1942176);
        }
        Bundle bundle = this.bundle;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Unset strings go in as null and unset ints as 0, so all six keys are present in every
        // bundle that build fills.
        bundle.putString("arg_country_code", this.countryCode);
        bundle.putInt("arg_bind_third_platform", this.bindThirdPlatform);
        bundle.putInt("arg_verify_type", this.verifyType);
        bundle.putString("arg_mobile", this.mobile);
        bundle.putString("arg_verify_code", this.verifyCode);
        bundle.putString("arg_extra", this.extra);
        return bundle;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * VerifyArgsBuilder().setMobile(m).setVerifyType(t).build().
     */
    public VerifyArgsBuilder setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public VerifyArgsBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public VerifyArgsBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VerifyArgsBuilder setBindThirdPlatform(int bindThirdPlatform) {
        this.bindThirdPlatform = bindThirdPlatform;
        return this;
    }

    public VerifyArgsBuilder setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyArgsBuilder setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }
}
