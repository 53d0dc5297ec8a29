/*
 * Describes a data-source note with three parts. The head part has a prefix, a suffix and a logo
 * URL. A list of named words has descriptions, and a tail description follows. The sample values
 * show 数据基于 as prefix and 得出 as suffix.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DataSourceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * prefix : 数据基于
     * suffix : 得出
     */

    public HeadInfo headInfo;
    /**
     * name : 形态指数
     */
    public List<WordInfo> wordInfo;
    public String tailDesc;

    public static class HeadInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String prefix;
        public String suffix;
        public String logoUrl;
    }

    public static class WordInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String desc;
    }
}
