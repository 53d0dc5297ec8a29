/*
 * Extra profile data: an int identity with its text, a role list, auth and show status ints, and
 * nested CelebrityExtend counts.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Extend {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int identity;
    public String identityInfo;
    public List<String> roles;
    public int authStatus;
    public int extendShowStatus;
    public CelebrityExtend celebrityExtend;
}
