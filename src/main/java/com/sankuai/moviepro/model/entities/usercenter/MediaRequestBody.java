/*
 * Carries four strings (source, encrypted token, timestamp, user id) for a request body.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaRequestBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String source;
    public String timestamp;
    public String userId;
    public String encryptToken;

    /**
     * Parameters come in the order source, encryptToken, timestamp, userId, which differs from the
     * field order, so callers must pass the token second.
     */
    public MediaRequestBody(String source, String encryptToken, String timestamp, String userId) {
        Object[] args = {source, encryptToken, timestamp, userId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15137499)) {
            PatchProxy.accessDispatch(args, this, redirect, 15137499);
            return;
        }
        this.source = source;
        this.encryptToken = encryptToken;
        this.timestamp = timestamp;
        this.userId = userId;
    }
}
