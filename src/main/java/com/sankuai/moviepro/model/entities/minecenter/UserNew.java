/*
 * User profile holder: a nickname plus a temporary nickname with an int status, an avatar with an
 * edit flag, a background color, a scheme URL, and cancel and password flags.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class UserNew {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean cancelStatus;
    public String tmpNickName;
    public int nickNameStatus;
    public String avatar;
    public boolean canEditAvatar;

    public String bgColor;

    public String nickname;

    public String schemeUrl;
    public boolean hasPassword;
}
