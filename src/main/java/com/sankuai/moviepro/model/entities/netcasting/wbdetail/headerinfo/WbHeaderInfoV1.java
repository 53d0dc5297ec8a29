/*
 * Header section of a series detail page: a hot-search flag, WbHeaderBasicInfo, the bottom bar
 * tabs, a crown rank and posters.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.moviedetail.detail.PopButtons;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.Poster;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@ParseNodePath
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
//头图部分
public class WbHeaderInfoV1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Boolean, so it is null when absent; unboxing it directly would throw, so test it
     * against Boolean.TRUE.
     */
    public Boolean hotSearchStatus;//用于控制【热点新闻、搜索热度】下的加热点按钮是否显示
    public WbHeaderBasicInfo basicInfo;
    public List<HeaderBottomBar> bottomBar;//头图底部tab，优先级最高的些种模块列表 0
    public WbRankInfo crownRank;
    public List<Poster> posterList;



    /**
     * An inner, non-static class, so each instance holds a reference to an enclosing
     * WbHeaderInfoV1; the class-level SuppressFBWarnings annotation silences the
     * static-inner-class finding.
     */
    public class HeaderBottomBar {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;//头图底部tab类型 0 想法投票，1 热播动态，2 口碑动态，3 热度动态，4 综艺月份  5播放平台
        public String iconUrl;
        public String name;
        // 单类型情况下popButtons会是空，有两种类型时 一定有1个以上popButtons
        public List<PopButtons> popButtons;
        public String jumpUrl;
    }
}
