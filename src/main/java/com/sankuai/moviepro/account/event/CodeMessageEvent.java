package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Event carrying a numeric code and an optional message (0 logged in, 1 logged out; the message is
 * the id of the page that asked for the login). LoginClickListener runs its pending
 * action only when code is 0.
 */
public class CodeMessageEvent extends AccountEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;

    /**
     * The hook check below runs after this(i, null) has already set both fields, so message stays
     * null here.
     */
    public CodeMessageEvent(int i) {
        this(i, null);
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12216058)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12216058);
        }
    }

    public CodeMessageEvent(int code, String str) {
        // Also an AccountEvent (type = code, target = message), for pages that listen for that.
        super(code, str);
        Object[] objArr = {new Integer(code), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16536393)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16536393);
            return;
        }
        this.code = code;
        this.message = str;
    }
}
