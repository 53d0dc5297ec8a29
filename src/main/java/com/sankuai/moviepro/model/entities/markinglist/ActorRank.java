/*
 * Holds a rank and a type. Rank starts at -1 rather than 0 when it is not assigned.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ActorRank {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rank = -1;
    public int type;
}
