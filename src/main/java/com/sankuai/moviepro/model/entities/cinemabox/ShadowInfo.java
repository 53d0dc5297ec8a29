/*
 * Holder marked with @ParseNodePath for shadowId, shadowName, and cinemaNum and foundingTime, both
 * kept as strings.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ShadowInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int shadowId;
    public String shadowName;
    public String cinemaNum;
    public String foundingTime;
}
