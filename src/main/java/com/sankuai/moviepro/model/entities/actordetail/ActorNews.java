/*
 * Model of a paged list of actor news entries, each of which may carry a movie summary. paging
 * holds the page info, and @Keep keeps all three classes from being removed or renamed by code
 * shrinking.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

@Keep
public class ActorNews {
    public PageInfo paging;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this list from the JSON key "data" rather than "news".
     */
    @SerializedName("data")
    public List<ActorNewsItem> news;

    @Keep
    public static class ActorNewsItem {
        public long newsTime;//对应的时间戳
        public String newsTimeDesc;
        public String proJumpUrl;
        public String desc;
        public String title;
        public int type;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Movie summary shown with the entry; Gson leaves it null when the JSON has no movie
         * object.
         */
        public ActorNewsMovie movie;
    }

    @Keep
    public static class ActorNewsMovie {
        /**
         * Wish count and box office each arrive as a value string plus a separate unit string.
         */
        public String wishNumValue;
        public String wishNumValueUnit;
        public String mboxValue;
        public String mboxValueUnit;
        public String rt;
        public String categoryDesc;
        public String roleTypeDesc;
        public String movieTypeDesc;
        public String name;
        public long id;
        public int movieType;
        public String avatar;
        public String url;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
