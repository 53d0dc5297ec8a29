/*
 * Holds two link strings, avatarUrl and url, both null until set.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class UserAvatar {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatarUrl;
    public String url;
}
