/*
 * Models real-time hot-search data: a HotSearch block with its topics, RankData with rotation and
 * real-time lists of HotSearchData, push settings, a movie type and a share URL. The nested
 * classes are inner (non-static) classes. Each instance is therefore tied to an enclosing
 * PolyHotSearchRealTimeData and is created as outer.new HotSearch(); the FindBugs suppression
 * silences the warning about this. The HotSearch and RankData constructors pass that enclosing
 * instance to the Robust hook as their only argument.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@ParseNodePath
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class PolyHotSearchRealTimeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotSearch hotSearch;
    public RankData rankData;
    public int movieType;
    public PushInfo pushInfo;
    /**
     * Plain string URL with no format check.
     */
    public String  shareUrl;

    @ParseNodePath
    public class PushInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pushState;
        public boolean pushShow;
        public String showTime;

    }

    public class HotSearch {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String hotSearchName;
        public String bid;
        public String jumpUrl;
        public String hotSearchTime;
        /**
         * Each TopicList in it is likewise bound to the same enclosing object.
         */
        public List<TopicList> topicList;
        public boolean showFlag;

        public HotSearch() {
            // The enclosing instance is the only argument offered to the patch. The body does
            // nothing else, so fields start as null or false.
            if (PatchProxy.isSupport(
                    new Object[]{PolyHotSearchRealTimeData.this},
                    this,
                    changeQuickRedirect,
                    11523411)) {
                PatchProxy.accessDispatch(
                        new Object[]{PolyHotSearchRealTimeData.this},
                        this,
                        changeQuickRedirect,
                        11523411);
            }
        }
    }

    public class RankData {


        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both lists hold HotSearchData, and either one may be null.
         */
        public List<HotSearchData> rotationList;
        public List<HotSearchData> realList;
        public boolean withinSomeDays;
        public boolean canPreviewImage;

        public RankData() {
            // As in HotSearch, the enclosing object is passed to the hook, and fields keep their
            // default values.
            if (PatchProxy.isSupport(
                    new Object[]{PolyHotSearchRealTimeData.this},
                    this,
                    changeQuickRedirect,
                    14373352)) {
                PatchProxy.accessDispatch(
                        new Object[]{PolyHotSearchRealTimeData.this},
                        this,
                        changeQuickRedirect,
                        14373352);
            }
        }
    }

    public class TopicList {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        /**
         * num and unit are strings, so the count is kept as text, not as a number.
         */
        public String num;
        public String unit;
    }

    public class HotSearchData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        /**
         * An int code shown alongside the text in topicStateDesc.
         */
        public int topicState;
        public String topicStateDesc;
        public String rankSourceName;
        public int rankNum;
        public int changeRankNum;
        public String time;
        public String topicName;
        public boolean onLine;
        public int highRankNum;
        public String rankSourceLogo;
        /**
         * Stored as a String, so it must be parsed before any numeric use.
         */
        public String timeMillis;

    }
}
