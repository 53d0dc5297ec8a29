package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Event carrying a numeric code and an optional message. LoginClickListener runs its pending
 * action only when code is 0.
 */
public class CodeMessageEvent {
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

    public CodeMessageEvent(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16536393)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16536393);
            return;
        }
        this.code = i;
        this.message = str;
    }
}
