/*
 * Feeds a natively drawn share page with a category label, a page title and a table title. It adds
 * the header row as strings, body rows of ShortPlayShare, and a text for the latest update.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 原生分享页面数据结构
 */
public class NativeShareData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 分类
     */
    public String comeTypeStr;
    /**
     * 页面描述
     */
    public String sharePubTopTitle;
    /**
     * 表格的标题
     */
    public String listTitle;
    /**
     * 表格头行
     */
    public List<String> tableTitles;
    /**
     * 表格主体内容
     */
    public List<ShortPlayShare> list;
    /**
     * 更新昨日情况
     */
    public String updateDateDesc;
}
