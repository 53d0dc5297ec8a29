/*
 * Paged list of honor events. Paging reports offset, limit, total and whether more pages remain.
 * Each Item has a time with its text, a description, a type, and an optional MomentMovie summary
 * with score, box office, wish count, avatar and link.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class HonoraryEvent {

    public Paging paging;
    public List<Item> data;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static class Paging {
        public boolean hasMore;
        public int offset;
        public int total;
        public int limit;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Keep
    public static class Item {
        public long honorMomentTime;
        public String honorMomentTimeDesc;
        public MomentMovie movie;
        public String desc;
        public int type;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Keep
    public static class MomentMovie {
        public String name;
        public int movieType;
        public String movieTypeDesc;
        /**
         * The score as a float, next to scoreDesc as ready-made text.
         */
        public float score;
        public String scoreDesc;
        public String rt;
        public String categoryDesc;
        public String roleTypeDesc;
        public String totalMboxValue;
        public String totalMboxValueUnit;
        public String wishNumValue;
        public String wishNumValueUnit;
        public String avatar;
        public String url;
        public long movieId;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
