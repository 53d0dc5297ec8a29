/*
 * Pairs a nickname with an avatar URL.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BAvatarNick {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatarUrl;
    public String nickName;

    /**
     * Arguments come nickname first, then avatar URL; both fields are set only when PatchProxy
     * reports no patch for this constructor, otherwise the patched code runs instead.
     */
    public BAvatarNick(String nickName, String avatarUrl) {
        if (PatchProxy.isSupport(new Object[]{nickName, avatarUrl}, this, changeQuickRedirect, 15139208)) {
            PatchProxy.accessDispatch(new Object[]{nickName, avatarUrl}, this, changeQuickRedirect, 15139208);
        } else {
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
        }
    }
}
