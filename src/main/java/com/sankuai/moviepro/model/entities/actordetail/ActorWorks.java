/*
 * One page of an actor's works: the ActorWork list, its page info, a jump link and a worksShowType
 * code.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

@ParseNodePath
@Keep
public class ActorWorks {
    public String jumpUrl;
    public int worksShowType;
    public PageInfo paging;
    public List<ActorWork> movies;

    public static ChangeQuickRedirect changeQuickRedirect;

}
