/*
 * Request body carrying one fingerprint string.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FingerprintRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fingerprint;

    /**
     * Keeps the given fingerprint unless PatchProxy reports a patch for this constructor, in which
     * case the patch runs instead.
     */
    public FingerprintRequest(String fingerprint) {
        if (PatchProxy.isSupport(new Object[]{fingerprint}, this, changeQuickRedirect, 3113537)) {
            PatchProxy.accessDispatch(new Object[]{fingerprint}, this, changeQuickRedirect, 3113537);
        } else {
            this.fingerprint = fingerprint;
        }
    }
}
