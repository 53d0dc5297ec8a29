/*
 * Holds a headline section for one date: scheduled movies, ranked movies and status lines.
 * MovieRank.getMovieRankTags turns a movie's indexList codes into MovieRankTag objects. Each tag
 * holds a text color, a background color and a label, and only codes 0 to 5, the values of the
 * constants below, produce tags.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;
import java.util.List;

@ParseNodePath
public class HeadLineVO {

    //想看人数
    public static final int WISH_NUM = 0;
    // 物料播放
    public static final int WULIAO_PLAY = 2;
    //首日预售票房
    public static final int PRE_SELL_BOX = 1;

    /**
     * WEIBO_INDEX, WEIXIN_INDEX and BAIDU_INDEX follow as codes 3, 4 and 5. getMovieRankTags tests
     * the literal numbers, not these names, so renumbering a constant does not change which tags
     * appear.
     */
    public static final int WEIBO_INDEX = 3;

    public static final int WEIXIN_INDEX = 4;

    public static final int BAIDU_INDEX = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;

    public List<ScheduleMovieVO> movieList;
    public List<MovieRank> rankList;
    public List<MovieStatus> statusList;

    public static class MovieStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long movieId;
        public String name;
        public String desc;

    }

    public static class MovieRank {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long movieId;
        public String name;
        //海报url
        public String imageUrl;
        //1:首日预售第一，2：物料第一
        public List<Integer> indexList;
        public String releaseInfo;

        /**
         * Returns null, not an empty list, when indexList is null or empty, so callers must check
         * for null. Tags come out in fixed code order 0 through 5 whatever order indexList has. A
         * repeated code still gives one tag, and codes outside 0 to 5 give none. For example,
         * indexList [5, 1, 1, 9] gives two tags: first-day presale No.1, then Baidu heat No.1. A
         * list holding only unknown codes returns an empty list.
         */
        public List<MovieRankTag> getMovieRankTags() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16557365)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16557365);
            } else if (this.indexList != null && this.indexList.size() != 0) {
                ArrayList<MovieRankTag> tags = new ArrayList<>();
                if (this.indexList.contains(0)) {
                    tags.add(new HeadLineVO.MovieRankTag("#FFA200", "#14FF9900", "想看人数 第1"));
                }

                if (this.indexList.contains(1)) {
                    tags.add(new HeadLineVO.MovieRankTag("#FFA200", "#14FF9900", "首日预售票房 第1"));
                }

                if (this.indexList.contains(2)) {
                    tags.add(new HeadLineVO.MovieRankTag("#E300CC", "#14E300CC", "物料播放 第1"));
                }

                if (this.indexList.contains(3)) {
                    tags.add(new HeadLineVO.MovieRankTag("#EB0029", "#14EB0029", "微博热度 第1"));
                }

                if (this.indexList.contains(4)) {
                    tags.add(new HeadLineVO.MovieRankTag("#27A343", "#1427A343", "微信热度 第1"));
                }

                if (this.indexList.contains(5)) {
                    tags.add(new HeadLineVO.MovieRankTag("#0A56DD", "#140A56DD", "百度热度 第1"));
                }

                return tags;
            } else {
                return null;
            }

        }
    }

    public static class MovieRankTag {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String textColor;
        public String backgroundColor;
        public String text;

        public MovieRankTag(String textColor, String backgroundColor, String text) {
            if (PatchProxy.isSupport(new Object[]{textColor, backgroundColor, text}, this, changeQuickRedirect, 10372327)) {
                PatchProxy.accessDispatch(new Object[]{textColor, backgroundColor, text}, this, changeQuickRedirect, 10372327);
                return;
            }
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.text = text;
        }

    }
}
