/*
 * Describes two groups of entry cards: ticketing platform cards and box-office cards. Both nested
 * classes are static, plain field holders that share a core of bid, background image, label title,
 * new-icon flag and detail link. Either list stays null when nothing was assigned.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieDetailEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    //平台信息
    public List<MovieDetailEntryTicket> platGroup;
    //大盘信息
    public List<MovieDetailEntryCityBox> boxInfoGroup;

    //平台数据
    public static class MovieDetailEntryTicket {
        /**
         * newIconType is a String even though its codes are numeric, so comparisons must use the
         * string forms such as "0" and "1", not ints.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        // bid
        public String bid;
        // 背景图
        public String background;
        // tag 类型描述
        public String labelTitle;
        // tag 类型
        public int labelType;
        // 描述
        public String labelInfo;
        // 对应详情
        public String detailUrl;
        // 猫眼标识
        public boolean drarevelPlat;
        // 是否展示新增标识
        public boolean showNewIcon;
        //new_icon_type 0-文本，1-点
        public String newIconType;
    }

    //省份票房数据
    public static class MovieDetailEntryCityBox {
        /**
         * Carries the text, colour and label fields for one box-office card; sumBoxInfo is
         * preformatted text, not a number.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        // bid
        public String bid;
        // 背景图
        public String background;
        // title描述
        public String commonName;
        // 文字颜色
        public String color;
        // tag标签展示
        public String labelTitle;
        // 票房信息
        public String sumBoxInfo;
        //  0 无标签 1 分账票房
        public int labelShowId;
        //  标签top信息
        public String labelTopInfo;
        //是否展示新增红点 true：展示；false：不展示
        public boolean showNewIcon;
        // 跳转链接
        public String detailUrl;

        // tagType -> tagInfo，如果有tagInfo，优先级最高
        public String tagInfo;

    }
}
