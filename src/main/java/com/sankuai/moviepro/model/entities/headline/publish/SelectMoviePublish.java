/*
 * Paged response for choosing a movie to publish: paging info, a success flag, and a
 * MoviePublishList that splits movies into recent, remote and invalid lists with a sumCount total.
 * MoviePublish is Serializable, and each of its fields is a primitive or a String, which keeps it
 * serializable.
 */
package com.sankuai.moviepro.model.entities.headline.publish;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SelectMoviePublish {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageInfo paging;
    public MoviePublishList data;
    public boolean success;

    public static class MoviePublishList {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int sumCount;
        public List<MoviePublish> recent;
        public List<MoviePublish> remote;
        public List<MoviePublish> invalid;
    }

    public static class MoviePublish implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id;
        public String name;
        public String imageUrl;
        public boolean isSelect;
        public int type;
        public int leftCount;
        public int releaseTime;
        public String releaseTimeInfo;

        /**
         * Sets name to the empty string instead of null. If a patch is active, it returns first
         * and name stays null.
         */
        public MoviePublish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13685738)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13685738);
                return;
            }
            name = "";
        }
    }

}
