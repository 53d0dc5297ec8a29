/*
 * Holds account fields: id, token, user name, email, mobile, avatar type and link, an app-user
 * flag and a float value.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(
        path = ":user"
)
public class UserModifyResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int avatartype;
    public String avatarurl;
    public String email;
    public long id;
    public int isAppUser;
    public String mobile;
    public String token;
    public String username;
    public float value;

    public UserModifyResult() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Unless the patch dispatch takes the call, the five string fields start as empty strings
        // rather than null; the numeric fields keep 0.
        if (PatchProxy.isSupport(args, this, redirect, 1026065)) {
            PatchProxy.accessDispatch(args, this, redirect, 1026065);
        } else {
            this.token = "";
            this.username = "";
            this.email = "";
            this.mobile = "";
            this.avatarurl = "";
        }
    }
}
