/*
 * One page of an actor's awards. Each Item names a prize, film and festival with dates, counts and
 * links, and Paging gives the page's offset, limit, total and whether more entries follow.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@Keep
@ParseNodePath
public class ActorAwards {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Item> awards;
    public Paging paging;

    @Keep
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String prizeName;
        public String movieName;
        public long festivalValue;
        public String desc;
        public long movieId;
        public long festSessionId;
        /**
         * The held date appears both as text and as a separate int year; neither is derived from
         * the other here.
         */
        public String heldDate;
        public int heldYear;
        public long id;
        public String img;
        public String proJumpUrl;
        public String icon;
        public String festivalName;
        public int awardCount;
        public int nominationCount;
        public String award;
        public String pubYear;
        public int awardType;
        public int sessionNum;

    }

    @Keep
    public static class Paging {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * hasMore is read from the payload, not computed from offset, limit and total.
         */
        public boolean hasMore;
        public int limit;
        public int offset;
        public int total;
    }
}
