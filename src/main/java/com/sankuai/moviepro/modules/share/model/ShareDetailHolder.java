/*
 * Bundles a show id, an int type and a ShareDetail for the share module; the constructor only
 * stores them, unless PatchProxy takes over the call and leaves all three at their defaults.
 */
package com.sankuai.moviepro.modules.share.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ShareDetail;

public class ShareDetailHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long showId;
    public int type;
    public ShareDetail detail;

    public ShareDetailHolder(long id, int type, ShareDetail detail) {
        if (PatchProxy.isSupport(new Object[]{id, type, detail}, this, changeQuickRedirect, 5035955)) {
            PatchProxy.accessDispatch(new Object[]{id, type, detail}, this, changeQuickRedirect, 5035955);
            return;
        }
        showId = id;
        this.type = type;
        this.detail = detail;
    }
}
