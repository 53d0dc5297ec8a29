/*
 * Request body pairing an int source with a fingerprint string.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GrayTokenRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fingerprint;
    public int source;

    /**
     * Arguments come source then fingerprint; when a patch is reported the dispatch runs and the
     * early return skips both assignments here.
     */
    public GrayTokenRequest(int source, String fingerprint) {
        if (PatchProxy.isSupport(new Object[]{new Integer(source), fingerprint}, this, changeQuickRedirect, 8640940)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(source), fingerprint}, this, changeQuickRedirect, 8640940);
            return;
        }
        this.source = source;
        this.fingerprint = fingerprint;
    }
}
