/*
 * Mutable snapshot of a login session: user id, tokens, open id, nickname and a refresh flag.
 * Callers fill the fields after construction, and the snapshot starts as logged out.
 */
package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionInfoEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean loggedIn;
    public long userId;
    public String pushToken;
    public String token;
    public String accessToken;
    public String openId;
    public String nick;
    public boolean needSessionRefresh;

    public SessionInfoEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16182205)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16182205);
            return;
        }
        // False is already the field default; a patched constructor skips this line as well.
        this.loggedIn = false;
    }
}
