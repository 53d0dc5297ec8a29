/*
 * Numbers for one celebrity: box rank and work count are ints, while box, discussion and follower
 * totals use long, so they can hold larger values.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class QuantityInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int boxRank;
    public int worksNum;
    public long boxNum;
    public long discussNum;
    public long wbFollowerNum;
    public long celebrityId;
    public String role;
}
