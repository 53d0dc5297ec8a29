/*
 * One artist row on a ranking board, holding ranks, display text and a tag.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ActorBoard {
    public static ChangeQuickRedirect changeQuickRedirect;
    //艺人ID
    public int id;
    //排名
    public int soarRank;
    public int occupyScreenRank;
    //名称
    public String name;
    //作品名
    public String works;
    //头像
    public String avatar;

    public ActorTag tag;

    public String occupyScreenDesc;

    /**
     * Boxed Integer, so it can stay null when no value is set, unlike the int ranks, which default
     * to 0.
     */
    public Integer riseRank;

}
