/*
 * Wraps a WantChart with its reference and wish date ranges, an integer type, user-permission and
 * release flags, and an identify URL.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WantData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReferRange referRange;
    public WishRange wishRange;
    public int type;
    public WantChart data;
    public boolean userPermission;
    public boolean hasRelease;
    public String identifyUrl;
}
