/*
 * Pairs a location with its release information text, both plain nullable strings.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class ReleaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String location;
    public String releaseInfo;
}
